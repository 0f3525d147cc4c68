// A plain stand-in for Minecraft 1.8.9's entry point, not the game: it makes a small world, loads
// SafeWalk as Forge does, then runs one game tick for each line of the player's input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.lwjgl.input.Keyboard;

import ru.welrevex.SafeWalkMod;

public class Main
{
    private static final int USE_BUTTON = -99;

    /**
     * Reads the player's input a line a tick: "/..." typed in chat, "v" presses V, "w" holds W,
     * "jump", "fall" one block, "use" holds the right button, "aim X Y Z FACE" puts the crosshair
     * on a block's face, and an empty line is no input.
     */
    public static void main(String[] args) throws IOException, InterruptedException
    {
        Minecraft mc = start(new File("run"));
        EntityPlayerSP player = mc.field_71439_g;
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        int tick = 0;

        for (String line; (line = input.readLine()) != null; )
        {
            // The game runs 20 ticks a second.
            Thread.sleep(50L);
            String[] words = line.trim().split(" +");
            mc.setKeyDown(Keyboard.KEY_V, false);
            mc.setKeyDown(USE_BUTTON, false);
            player.field_71158_b.field_78900_b = 0.0F;
            player.field_71158_b.field_78901_c = false;
            player.field_70159_w = 0.0D;
            player.field_70181_x = 0.0D;
            player.field_70179_y = 0.0D;

            if (line.startsWith("/"))
            {
                ClientCommandHandler.instance.executeCommand(player, line);
            }
            else if ("v".equals(words[0]))
            {
                mc.setKeyDown(Keyboard.KEY_V, true);
            }
            else if ("w".equals(words[0]))
            {
                double yaw = Math.toRadians(player.field_70177_z);
                player.field_71158_b.field_78900_b = 1.0F;
                player.field_70159_w = 0.0D - Math.sin(yaw) * 0.3D;
                player.field_70179_y = Math.cos(yaw) * 0.3D;
            }
            else if ("jump".equals(words[0]))
            {
                player.field_71158_b.field_78901_c = true;
            }
            else if ("fall".equals(words[0]))
            {
                player.field_70181_x = -1.0D;
            }
            else if ("use".equals(words[0]))
            {
                mc.setKeyDown(USE_BUTTON, true);
            }
            else if ("aim".equals(words[0]) && words.length == 5)
            {
                BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                EnumFacing face = EnumFacing.valueOf(words[4].toUpperCase(Locale.ROOT));
                mc.field_71476_x = new MovingObjectPosition(new Vec3(pos.func_177958_n() + 0.5D + face.func_82601_c() * 0.5D,
                        pos.func_177956_o() + 0.5D + face.func_96559_d() * 0.5D, pos.func_177952_p() + 0.5D + face.func_82599_e() * 0.5D), face, pos);
            }
            else if (!line.trim().isEmpty())
            {
                System.out.println("Unknown input: " + line);
            }

            mc.field_71442_b.placed.clear();
            mc.func_71407_l();
            System.out.printf(Locale.ROOT, "tick %d: at (%.2f, %.2f, %.2f), motion (%.2f, %.2f), %d in hand, sneak %s, placed %s%n",
                    ++tick, player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70159_w, player.field_70179_y,
                    player.heldItem.field_77994_a, mc.field_71474_y.field_74311_E.func_151470_d() ? "held" : "up", mc.field_71442_b.placed);
        }
    }

    /**
     * Makes the game, loads the mod as Forge does (pre-init, then init), then joins a world: a
     * stone floor at y 63 from 0 to 4 on x and z, and the player on it at its south edge, facing
     * south, with 64 stone in hand.
     */
    public static Minecraft start(File gameDir)
    {
        Minecraft mc = new Minecraft();
        SafeWalkMod mod = new SafeWalkMod();
        I18n.load(SafeWalkMod.MOD_ID);
        mod.preInit(new FMLPreInitializationEvent(gameDir, SafeWalkMod.MOD_ID));
        mod.init(new FMLInitializationEvent());

        mc.field_71441_e = new WorldClient();

        for (int x = 0; x <= 4; x++)
        {
            for (int z = 0; z <= 4; z++)
            {
                mc.field_71441_e.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
            }
        }

        mc.field_71439_g = new EntityPlayerSP(2.5D, 64.0D, 4.5D, 0.0F);
        mc.field_71439_g.heldItem = new ItemStack(new ItemBlock(Blocks.field_150348_b), 64);
        return mc;
    }
}
