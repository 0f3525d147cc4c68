// A plain stand-in for Forge Mod Loader's pre-initialisation event for Minecraft 1.8.9, not Forge.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent
{
    private final File configFile;

    public FMLPreInitializationEvent(File gameDir, String modId)
    {
        this.configFile = new File(gameDir, "config/" + modId + ".cfg");
    }

    public File getSuggestedConfigurationFile()
    {
        return this.configFile;
    }
}
