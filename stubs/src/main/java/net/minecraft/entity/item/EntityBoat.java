// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A boat: floats on water, falls elsewhere, carries riders. */
public class EntityBoat extends Entity
{
    public EntityBoat(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(1.375F, 0.5625F);
    }

    public EntityBoat(World worldIn, double x, double y, double z)
    {
        this(worldIn);
        this.func_70107_b(x, y, z);
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
    }

    protected void func_70088_a() { }
    public boolean func_70067_L() { return !this.field_70128_L; }
    public boolean func_70104_M() { return true; }
    public double func_70042_X() { return -0.1D; }

    public void func_70071_h_()
    {
        super.func_70071_h_();
        // Vanilla 1.12.2 drives the boat through its water state, paddling rider, momentum and
        // damage. This stub only floats up in water, falls elsewhere and slows sideways motion.
        if (this.func_70090_H()) this.field_70181_x = Math.min(this.field_70181_x + 0.04D, 0.1D);
        else if (!this.func_189652_ae()) this.field_70181_x -= 0.04D;
        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70159_w *= 0.9D;
        this.field_70179_y *= 0.9D;
        for (Entity p : this.func_184188_bt()) this.func_184232_k(p);
    }

    protected boolean func_184219_q(Entity passenger) { return this.func_184188_bt().size() < 2; }
    protected void func_70014_b(NBTTagCompound compound) { }
    protected void func_70037_a(NBTTagCompound compound) { }
}
