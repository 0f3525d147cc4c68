// A plain stand-in for Minecraft 1.8.9's world, not the game: a map of blocks, air where nothing was put.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;

public class World
{
    private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();

    public IBlockState func_180495_p(BlockPos pos)
    {
        IBlockState state = this.blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    /**
     * Stores the state without Minecraft's neighbour updates.
     */
    public void func_175656_a(BlockPos pos, IBlockState state)
    {
        this.blocks.put(pos, state);
    }
}
