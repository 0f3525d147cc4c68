// A plain stand-in for Minecraft 1.8.9's block position, not the game.
package net.minecraft.util;

public class BlockPos
{
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z)
    {
        this((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z));
    }

    public int func_177958_n()
    {
        return this.x;
    }

    public int func_177956_o()
    {
        return this.y;
    }

    public int func_177952_p()
    {
        return this.z;
    }

    public BlockPos func_177972_a(EnumFacing facing)
    {
        return new BlockPos(this.x + facing.func_82601_c(), this.y + facing.func_96559_d(), this.z + facing.func_82599_e());
    }

    public BlockPos func_177984_a()
    {
        return this.func_177972_a(EnumFacing.UP);
    }

    public BlockPos func_177977_b()
    {
        return this.func_177972_a(EnumFacing.DOWN);
    }

    public BlockPos func_177978_c()
    {
        return this.func_177972_a(EnumFacing.NORTH);
    }

    public BlockPos func_177968_d()
    {
        return this.func_177972_a(EnumFacing.SOUTH);
    }

    public BlockPos func_177976_e()
    {
        return this.func_177972_a(EnumFacing.WEST);
    }

    public BlockPos func_177974_f()
    {
        return this.func_177972_a(EnumFacing.EAST);
    }

    @Override
    public boolean equals(Object other)
    {
        // Equal only to another BlockPos; the game compares coordinates with any Vec3i.
        return other instanceof BlockPos && ((BlockPos)other).x == this.x && ((BlockPos)other).y == this.y && ((BlockPos)other).z == this.z;
    }

    @Override
    public int hashCode()
    {
        return (this.y + this.z * 31) * 31 + this.x;
    }

    @Override
    public String toString()
    {
        // Prints (x, y, z); the game's form is BlockPos{x=…, y=…, z=…}.
        return "(" + this.x + ", " + this.y + ", " + this.z + ")";
    }
}
