// A plain stand-in for Minecraft 1.8.9's player controller, not the game: right-click placement only.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;

public class PlayerControllerMP
{
    /**
     * Each block placed, in order.
     */
    public final List<BlockPos> placed = new ArrayList<BlockPos>();

    /**
     * Always places beside the clicked face, ignoring hit; the game may activate the clicked block
     * or fill it when replaceable.
     */
    public boolean func_178890_a(EntityPlayerSP player, WorldClient world, ItemStack stack, BlockPos clicked, EnumFacing side, Vec3 hit)
    {
        BlockPos target = clicked.func_177972_a(side);

        if (stack == null || !(stack.func_77973_b() instanceof ItemBlock) || stack.field_77994_a <= 0
                || !world.func_180495_p(target).func_177230_c().func_176200_f(world, target))
        {
            return false;
        }

        world.func_175656_a(target, ((ItemBlock)stack.func_77973_b()).func_179223_d().func_176223_P());
        stack.field_77994_a--;
        this.placed.add(target);
        return true;
    }
}
