// A plain stand-in for LWJGL 2's mouse in Minecraft 1.8.9, not LWJGL: no native display.
package org.lwjgl.input;

public class Mouse
{
    /**
     * The physical state of each button, which the game's input sets.
     */
    public static boolean[] buttonDown = new boolean[16];

    public static boolean isButtonDown(int button)
    {
        return buttonDown[button];
    }
}
