// A plain stand-in for Minecraft 1.8.9's block state, not the game: only its block.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState
{
    Block func_177230_c();
}
