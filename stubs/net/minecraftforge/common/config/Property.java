// A plain stand-in for Forge's config setting for Minecraft 1.8.9, not Forge.
package net.minecraftforge.common.config;

public class Property
{
    String value;
    String comment;
    boolean changed;

    Property(String value, boolean changed)
    {
        this.value = value;
        this.changed = changed;
    }

    public void set(String value)
    {
        this.value = value;
        this.changed = true;
    }

    public void set(boolean value)
    {
        this.set(String.valueOf(value));
    }

    public void set(int value)
    {
        this.set(String.valueOf(value));
    }
}
