// A plain stand-in for Minecraft 1.8.9's block, not the game.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class Block
{
    private final Material material;
    /**
     * Holds only the block; game states also carry property values.
     */
    private final IBlockState defaultState = () -> this;

    public Block(Material material)
    {
        this.material = material;
    }

    public IBlockState func_176223_P()
    {
        return this.defaultState;
    }

    public Material func_149688_o()
    {
        return this.material;
    }

    public boolean func_176200_f(World world, BlockPos pos)
    {
        return this.material.func_76222_j();
    }
}
