package ru.welrevex;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.lwjgl.input.Keyboard;

@Mod(
    modid = SafeWalkMod.MOD_ID,
    name = SafeWalkMod.MOD_NAME,
    version = SafeWalkMod.VERSION,
    acceptedMinecraftVersions = "[1.8.9]",
    clientSideOnly = true
)
public class SafeWalkMod
{
    public static final String MOD_ID = "safewalk";
    public static final String MOD_NAME = "SafeWalk";
    public static final String VERSION = "beta-9.0";
    public static final String AUTHOR = "ExampleAuthor";

    public static KeyBinding toggleKey;

    private SafeWalkConfig config;
    private SafeWalkController controller;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        // The config is created here, because init builds the controller and command from it.
        this.config = new SafeWalkConfig(event.getSuggestedConfigurationFile());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        // Static so the controller can poll it every tick. It is assigned before the controller is
        // registered, so tick handling never sees null.
        toggleKey = new KeyBinding("key.safewalk.toggle", Keyboard.KEY_V, "key.categories.safewalk");

        ClientRegistry.registerKeyBinding(toggleKey);

        this.controller = new SafeWalkController(this.config);
        FMLCommonHandler.instance().bus().register(this.controller);

        // The command shares the same config and controller instances as tick handling.
        ClientCommandHandler.instance.func_71560_a(new SafeWalkCommand(this.config, this.controller));
    }
}
