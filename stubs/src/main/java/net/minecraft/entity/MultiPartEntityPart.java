// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;

/** A part of a bigger entity: hits on it go to the parent. */
public class MultiPartEntityPart extends Entity
{
    public final IEntityMultiPart field_70259_a;
    public final String field_146032_b;

    public MultiPartEntityPart(IEntityMultiPart parent, String partName, float width, float height)
    {
        super(parent.func_82194_d());
        this.func_70105_a(width, height);
        this.field_70259_a = parent;
        this.field_146032_b = partName;
    }

    protected void func_70088_a() { }
    protected void func_70037_a(NBTTagCompound compound) { }
    protected void func_70014_b(NBTTagCompound compound) { }
    public boolean func_70067_L() { return true; }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        return !this.func_180431_b(source) && this.field_70259_a.func_70965_a(this, source, amount);
    }

    public boolean func_70028_i(Entity other) { return this == other || this.field_70259_a == other; }
}
