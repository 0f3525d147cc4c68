// A plain stand-in for Minecraft 1.8.9's local player, not the game: no physics.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MovementInput;

public class EntityPlayerSP implements ICommandSender
{
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70167_r;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public boolean field_70122_E = true;
    public final MovementInput field_71158_b = new MovementInput();

    public ItemStack heldItem;

    /**
     * Each chat line received, with its formatting codes.
     */
    public final List<String> chat = new ArrayList<String>();

    public EntityPlayerSP(double x, double y, double z, float yaw)
    {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70167_r = y;
        this.field_70161_v = z;
        this.field_70177_z = yaw;
    }

    public float func_70047_e()
    {
        // Fixed here; the game lowers eye height while sneaking.
        return 1.62F;
    }

    public ItemStack func_70694_bm()
    {
        return this.heldItem;
    }

    /**
     * Does nothing here; the game swings the arm.
     */
    public void func_71038_i()
    {
    }

    public void func_145747_a(ChatComponentText message)
    {
        this.chat.add(message.func_150260_c());
        System.out.println(message.func_150260_c().replaceAll("\u00a7.", ""));
    }
}
