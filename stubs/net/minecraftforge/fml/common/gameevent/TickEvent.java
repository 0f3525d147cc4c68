// A plain stand-in for Forge Mod Loader's tick events for Minecraft 1.8.9, not Forge.
package net.minecraftforge.fml.common.gameevent;

public class TickEvent
{
    public final Phase phase;

    public TickEvent(Phase phase)
    {
        this.phase = phase;
    }

    public enum Phase
    {
        START,
        END
    }

    public static class ClientTickEvent extends TickEvent
    {
        public ClientTickEvent(Phase phase)
        {
            super(phase);
        }
    }
}
