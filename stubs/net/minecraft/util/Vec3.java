// A plain stand-in for Minecraft 1.8.9's point, not the game.
package net.minecraft.util;

public class Vec3
{
    /**
     * The coordinates are dropped here, whereas Minecraft stores them.
     */
    public Vec3(double x, double y, double z)
    {
    }
}
