// A plain stand-in for Minecraft 1.8.9's command sender, not the game.
package net.minecraft.command;

import net.minecraft.util.ChatComponentText;

public interface ICommandSender
{
    void func_145747_a(ChatComponentText message);
}
