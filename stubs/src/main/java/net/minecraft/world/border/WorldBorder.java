// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.border;

import net.minecraft.util.math.BlockPos;

/** The square edge of the world around a centre (60 million blocks across by default). */
public class WorldBorder
{
    private double centerX;
    private double centerZ;
    private double diameter = 6.0E7D;

    public boolean func_177746_a(BlockPos pos)
    {
        return pos.func_177958_n() + 1 > this.func_177726_b() && pos.func_177958_n() < this.func_177728_d() && pos.func_177952_p() + 1 > this.func_177736_c() && pos.func_177952_p() < this.func_177733_e();
    }

    public double func_177726_b() { return Math.max(this.centerX - this.diameter / 2.0D, -2.9999984E7D); }

    public double func_177736_c() { return Math.max(this.centerZ - this.diameter / 2.0D, -2.9999984E7D); }

    public double func_177728_d() { return Math.min(this.centerX + this.diameter / 2.0D, 2.9999984E7D); }

    public double func_177733_e() { return Math.min(this.centerZ + this.diameter / 2.0D, 2.9999984E7D); }

    public double func_177731_f() { return this.centerX; }

    public double func_177721_g() { return this.centerZ; }

    /**
     * Unlike the real border, neither this setter nor the size setter below tells any border
     * listener of the change.
     */
    public void func_177739_c(double x, double z) { this.centerX = x; this.centerZ = z; }

    public double func_177741_h() { return this.diameter; }

    public void func_177750_a(double newSize) { this.diameter = newSize; }
}
