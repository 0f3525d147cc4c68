/*
 * Keeps the mod's settings in fields backed by a Forge Configuration file under the general
 * category. The constructor loads at once, so the getters work immediately and never reread the
 * file. Every setter or toggle updates its field and calls save, which rewrites all six keys and
 * saves unconditionally. Load saves only when reading changed the configuration.
 */
package ru.welrevex;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public final class SafeWalkConfig {
    private static final String CATEGORY_GENERAL = "general";

    private final Configuration configuration;
    private boolean enabled;
    private SafeWalkMode mode;
    private boolean autoClick;
    private boolean disableOnJump;
    private boolean disableOnFall;
    private int forwardLength;

    public SafeWalkConfig(File file) {
        this.configuration = new Configuration(file);
        load();
    }

    public void load() {
        // Reading the file first makes the getters below return stored values. Keys absent from it
        // are created with the given default and comment.
        configuration.load();

        enabled = configuration.getBoolean("enabled", CATEGORY_GENERAL, false,
            "Whether SafeWalk is enabled.");
        // The mode is stored as its display name and converted back by fromConfig. A missing key
        // starts as Sneak.
        mode = SafeWalkMode.fromConfig(configuration.getString("mode", CATEGORY_GENERAL, SafeWalkMode.SNEAK.getDisplayName(),
            "SafeWalk mode: Scaffold, Breezly, Sneak, Forward."));
        autoClick = configuration.getBoolean("autoClick", CATEGORY_GENERAL, false,
            "Automatically place blocks while aiming at a block face in Sneak mode.");
        disableOnJump = configuration.getBoolean("disableOnJump", CATEGORY_GENERAL, false,
            "Disable SafeWalk automatically when the player jumps.");
        disableOnFall = configuration.getBoolean("disableOnFall", CATEGORY_GENERAL, false,
            "Disable SafeWalk automatically when the player falls.");
        // The clamp keeps the field within 1 to 3 whatever getInt returns, so a stored 0 becomes 1
        // and 9 becomes 3.
        forwardLength = clampForwardLength(configuration.getInt("forwardLength", CATEGORY_GENERAL, 3, 1, 3,
            "Forward placement length, from 1 to 3 blocks."));

        // Avoids rewriting a file that already held every key unchanged.
        saveIfChanged();
    }

    /**
     * Each get fetches the property, creating it with the current value if it is absent, and set
     * then overwrites it. The file therefore always mirrors the fields before the write.
     */
    public void save() {
        configuration.get(CATEGORY_GENERAL, "enabled", enabled).set(enabled);
        configuration.get(CATEGORY_GENERAL, "mode", mode.getDisplayName()).set(mode.getDisplayName());
        configuration.get(CATEGORY_GENERAL, "autoClick", autoClick).set(autoClick);
        configuration.get(CATEGORY_GENERAL, "disableOnJump", disableOnJump).set(disableOnJump);
        configuration.get(CATEGORY_GENERAL, "disableOnFall", disableOnFall).set(disableOnFall);
        configuration.get(CATEGORY_GENERAL, "forwardLength", forwardLength).set(forwardLength);
        configuration.save();
    }

    private void saveIfChanged() {
        if (configuration.hasChanged()) {
            configuration.save();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        save();
    }

    public SafeWalkMode getMode() {
        return mode;
    }

    public SafeWalkMode cycleMode() {
        mode = mode.next();
        save();
        return mode;
    }

    public boolean isAutoClick() {
        return autoClick;
    }

    public boolean toggleAutoClick() {
        autoClick = !autoClick;
        save();
        return autoClick;
    }

    public boolean isDisableOnJump() {
        return disableOnJump;
    }

    public boolean toggleDisableOnJump() {
        disableOnJump = !disableOnJump;
        save();
        return disableOnJump;
    }

    public boolean isDisableOnFall() {
        return disableOnFall;
    }

    public boolean toggleDisableOnFall() {
        disableOnFall = !disableOnFall;
        save();
        return disableOnFall;
    }

    public int getForwardLength() {
        return forwardLength;
    }

    /**
     * Returns the clamped value so callers can report what was stored; for example, 7 is saved and
     * returned as 3.
     */
    public int setForwardLength(int forwardLength) {
        this.forwardLength = clampForwardLength(forwardLength);
        save();
        return this.forwardLength;
    }

    private int clampForwardLength(int value) {
        if (value < 1) {
            return 1;
        }
        if (value > 3) {
            return 3;
        }
        return value;
    }
}
