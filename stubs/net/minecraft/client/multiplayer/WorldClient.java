// A plain stand-in for Minecraft 1.8.9's client world, not the game.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World
{
}
