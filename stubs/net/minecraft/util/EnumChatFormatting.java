// A plain stand-in for Minecraft 1.8.9's chat formatting codes, not the game.
package net.minecraft.util;

public enum EnumChatFormatting
{
    AQUA('b'),
    GREEN('a'),
    RED('c'),
    WHITE('f'),
    GRAY('7');

    private final char code;

    EnumChatFormatting(char code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "\u00a7" + this.code;
    }
}
