// A plain stand-in for Minecraft 1.8.9's item, not the game.
package net.minecraft.item;

public class Item
{
}
