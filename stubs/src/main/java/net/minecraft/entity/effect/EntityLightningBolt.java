// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.effect;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

/** Strikes the entities within three blocks once, then goes away after a few ticks. */
public class EntityLightningBolt extends EntityWeatherEffect
{
    private int lightningState = 2;
    public long field_70264_a;   // boltVertex
    private final boolean effectOnly;

    public EntityLightningBolt(World worldIn, double x, double y, double z, boolean effectOnlyIn)
    {
        super(worldIn);
        this.func_70012_b(x, y, z, 0.0F, 0.0F);
        this.field_70264_a = this.field_70146_Z.nextLong();
        this.effectOnly = effectOnlyIn;
    }

    protected void func_70088_a() { }

    public void func_70071_h_()
    {
        super.func_70071_h_();
        // Vanilla 1.12.2 strikes on each tick while the state is not negative, flashes again a few
        // times and places fire. This stub strikes only once and does neither.
        if (this.lightningState == 2 && !this.field_70170_p.field_72995_K && !this.effectOnly)
        {
            AxisAlignedBB box = new AxisAlignedBB(this.field_70165_t - 3.0D, this.field_70163_u - 3.0D, this.field_70161_v - 3.0D, this.field_70165_t + 3.0D, this.field_70163_u + 6.0D + 3.0D, this.field_70161_v + 3.0D);
            List<Entity> list = this.field_70170_p.func_72839_b(this, box);
            for (Entity e : list) e.func_70077_a(this);
        }
        if (--this.lightningState < 0) this.func_70106_y();
    }

    protected void func_70037_a(NBTTagCompound compound) { }
    protected void func_70014_b(NBTTagCompound compound) { }
}
