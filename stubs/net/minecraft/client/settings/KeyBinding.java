// A plain stand-in for Minecraft 1.8.9's key binding, not the game.
package net.minecraft.client.settings;

import net.minecraft.client.Minecraft;

public class KeyBinding
{
    private final int keyCode;
    private boolean pressed;

    /**
     * Presses queued since the binding was last asked.
     */
    public int pressTime;

    /**
     * Description and category are dropped; the game keeps both and registers the binding
     * globally.
     */
    public KeyBinding(String description, int keyCode, String category)
    {
        this.keyCode = keyCode;
    }

    public boolean func_151468_f()
    {
        if (this.pressTime == 0)
        {
            return false;
        }

        this.pressTime--;
        return true;
    }

    public boolean func_151470_d()
    {
        return this.pressed;
    }

    public int func_151463_i()
    {
        return this.keyCode;
    }

    public static void func_74510_a(int keyCode, boolean pressed)
    {
        for (KeyBinding binding : Minecraft.func_71410_x().field_71474_y.keyBindings)
        {
            if (binding.keyCode == keyCode)
            {
                binding.pressed = pressed;
            }
        }
    }
}
