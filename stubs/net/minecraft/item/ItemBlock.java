// A plain stand-in for Minecraft 1.8.9's block item, not the game.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item
{
    private final Block block;

    public ItemBlock(Block block)
    {
        this.block = block;
    }

    public Block func_179223_d()
    {
        return this.block;
    }
}
