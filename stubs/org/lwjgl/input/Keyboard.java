// A plain stand-in for LWJGL 2's keyboard in Minecraft 1.8.9, not LWJGL: no native display.
package org.lwjgl.input;

public class Keyboard
{
    public static final int KEY_V = 47;

    /**
     * The physical state of each key, which the game's input sets.
     */
    public static boolean[] keyDown = new boolean[256];

    public static boolean isKeyDown(int key)
    {
        return keyDown[key];
    }
}
