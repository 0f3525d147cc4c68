// A plain stand-in for Minecraft 1.8.9's game settings, not the game: only its key bindings.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class GameSettings
{
    public final KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
    public final KeyBinding field_74311_E = new KeyBinding("key.sneak", 42, "key.categories.movement");

    /**
     * The bindings the game delivers key presses to.
     */
    public final List<KeyBinding> keyBindings = new ArrayList<KeyBinding>();

    public GameSettings()
    {
        this.keyBindings.add(this.field_74313_G);
        this.keyBindings.add(this.field_74311_E);
    }
}
