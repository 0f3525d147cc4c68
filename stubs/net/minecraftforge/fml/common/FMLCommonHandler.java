// A plain stand-in for Forge Mod Loader's common handler for Minecraft 1.8.9, not Forge.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class FMLCommonHandler
{
    public static FMLCommonHandler instance = new FMLCommonHandler();

    private final EventBus bus = new EventBus();

    public static FMLCommonHandler instance()
    {
        return instance;
    }

    public EventBus bus()
    {
        return this.bus;
    }
}
