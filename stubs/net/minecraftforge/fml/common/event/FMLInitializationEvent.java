// A plain stand-in for Forge Mod Loader's initialisation event for Minecraft 1.8.9, not Forge.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent
{
}
