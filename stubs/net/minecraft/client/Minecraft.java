// A plain stand-in for Minecraft 1.8.9's game, not the game: no renderer, physics or ray trace.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Minecraft
{
    private static Minecraft instance;

    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    public final PlayerControllerMP field_71442_b = new PlayerControllerMP();
    public MovingObjectPosition field_71476_x;
    public final GameSettings field_71474_y = new GameSettings();

    /**
     * A new game: no command, tick handler, key or button state is left from an earlier one.
     */
    public Minecraft()
    {
        instance = this;
        ClientCommandHandler.instance = new ClientCommandHandler();
        FMLCommonHandler.instance = new FMLCommonHandler();
        Keyboard.keyDown = new boolean[256];
        Mouse.buttonDown = new boolean[16];
    }

    public static Minecraft func_71410_x()
    {
        return instance;
    }

    /**
     * The game's input: a key, or a mouse button as its number less 100, goes down or up. A key
     * going down queues a press on the bindings the game knows for it.
     */
    public void setKeyDown(int keyCode, boolean down)
    {
        if (keyCode < 0)
        {
            Mouse.buttonDown[keyCode + 100] = down;
        }
        else
        {
            Keyboard.keyDown[keyCode] = down;
        }

        for (KeyBinding binding : this.field_71474_y.keyBindings)
        {
            if (down && binding.func_151463_i() == keyCode)
            {
                binding.pressTime++;
            }
        }

        KeyBinding.func_74510_a(keyCode, down);
    }

    /**
     * One game tick: the client tick START, the player's move by its motion, then END.
     */
    public void func_71407_l()
    {
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        EntityPlayerSP player = this.field_71439_g;

        if (player != null)
        {
            player.field_70167_r = player.field_70163_u;
            player.field_70165_t += player.field_70159_w;
            player.field_70163_u += player.field_70181_x;
            player.field_70161_v += player.field_70179_y;
        }

        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
