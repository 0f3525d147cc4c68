// A plain stand-in for Minecraft 1.8.9's block material, not the game.
package net.minecraft.block.material;

public class Material
{
    public static final Material field_151579_a = new Material(false, true);
    public static final Material field_151576_e = new Material(true, false);

    private final boolean solid;
    private final boolean replaceable;

    /**
     * Game's constructor takes a map colour; these flags are set directly.
     */
    public Material(boolean solid, boolean replaceable)
    {
        this.solid = solid;
        this.replaceable = replaceable;
    }

    public boolean func_76220_a()
    {
        return this.solid;
    }

    public boolean func_76222_j()
    {
        return this.replaceable;
    }
}
