// A plain stand-in for Minecraft 1.8.9's crosshair hit, not the game: set by the start, no ray trace.
package net.minecraft.util;

public class MovingObjectPosition
{
    public MovingObjectType field_72313_a;
    public EnumFacing field_178784_b;
    public Vec3 field_72307_f;
    private final BlockPos blockPos;

    /**
     * A hit on the face of a block.
     */
    public MovingObjectPosition(Vec3 hit, EnumFacing side, BlockPos blockPos)
    {
        this.field_72313_a = MovingObjectType.BLOCK;
        this.field_178784_b = side;
        this.field_72307_f = hit;
        this.blockPos = blockPos;
    }

    public BlockPos func_178782_a()
    {
        return this.blockPos;
    }

    public enum MovingObjectType
    {
        /**
         * Only BLOCK exists here; the game also has MISS and ENTITY.
         */
        BLOCK
    }
}
