package ru.welrevex;

public enum SafeWalkMode
{
    SCAFFOLD("Scaffold"),
    BREEZLY("Breezly"),
    SNEAK("Sneak"),
    FORWARD("Forward");

    private final String displayName;

    SafeWalkMode(String displayName)
    {
        this.displayName = displayName;
    }

    public String getDisplayName()
    {
        return this.displayName;
    }

    /**
     * Cycles in declaration order, wrapping from FORWARD back to SCAFFOLD.
     */
    public SafeWalkMode next()
    {
        SafeWalkMode[] values = values();
        return values[(this.ordinal() + 1) % values.length];
    }

    /**
     * Matches the constant name or the display name, ignoring case. Null or unknown values give
     * SNEAK.
     */
    public static SafeWalkMode fromConfig(String value)
    {
        if (value != null)
        {
            for (SafeWalkMode mode : values())
            {
                if (mode.name().equalsIgnoreCase(value) || mode.displayName.equalsIgnoreCase(value))
                {
                    return mode;
                }
            }
        }

        return SNEAK;
    }
}
