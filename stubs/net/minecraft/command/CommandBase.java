// A plain stand-in for Minecraft 1.8.9's command, not the game.
package net.minecraft.command;

import java.util.List;

public abstract class CommandBase
{
    public abstract String func_71517_b();

    /**
     * Abstract in this stub; the game's CommandBase defaults to no aliases.
     */
    public abstract List<String> func_71514_a();

    public abstract String func_71518_a(ICommandSender sender);

    public abstract int func_82362_a();

    public abstract boolean func_71519_b(ICommandSender sender);

    public abstract void func_71515_b(ICommandSender sender, String[] args);
}
