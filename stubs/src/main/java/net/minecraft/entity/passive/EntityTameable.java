// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.passive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.scoreboard.Team;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal implements IEntityOwnable
{
    private boolean tamed, sitting;
    private UUID ownerId;

    public EntityTameable(World worldIn)
    {
        super(worldIn);
        this.func_175544_ck();
    }

    protected void func_175544_ck() { }

    public boolean func_70909_n() { return this.tamed; }
    public void func_70903_f(boolean tamed) { this.tamed = tamed; this.func_175544_ck(); }
    public boolean func_70906_o() { return this.sitting; }
    public void func_70904_g(boolean sitting) { this.sitting = sitting; }
    @Nullable public UUID func_184753_b() { return this.ownerId; }
    public void func_184754_b(@Nullable UUID id) { this.ownerId = id; }

    @Nullable public EntityLivingBase func_70902_q()
    {
        if (this.ownerId == null) return null;
        return this.field_70170_p.func_152378_a(this.ownerId);
    }

    public boolean func_152114_e(EntityLivingBase entity) { return entity == this.func_70902_q(); }

    public Team func_96124_cp()
    {
        if (this.func_70909_n())
        {
            EntityLivingBase owner = this.func_70902_q();
            if (owner != null) return owner.func_96124_cp();
        }
        return super.func_96124_cp();
    }

    public boolean func_184191_r(net.minecraft.entity.Entity other)
    {
        if (this.func_70909_n())
        {
            EntityLivingBase owner = this.func_70902_q();
            if (other == owner) return true;
            if (owner != null) return owner.func_184191_r(other);
        }
        return super.func_184191_r(other);
    }

    public boolean func_142018_a(EntityLivingBase target, EntityLivingBase owner) { return true; }

    public void func_70014_b(NBTTagCompound c)
    {
        super.func_70014_b(c);
        c.func_74778_a("OwnerUUID", this.ownerId == null ? "" : this.ownerId.toString());
        c.func_74757_a("Sitting", this.sitting);
    }

    public void func_70037_a(NBTTagCompound c)
    {
        super.func_70037_a(c);
        // Unlike the game, there is no fallback to the older Owner key, so saves that only have
        // that key load untamed.
        String s = c.func_74779_i("OwnerUUID");
        if (!s.isEmpty())
        {
            try
            {
                this.func_184754_b(UUID.fromString(s));
                this.func_70903_f(true);
            }
            catch (IllegalArgumentException e) { this.func_70903_f(false); }
        }
        this.sitting = c.func_74767_n("Sitting");
    }
}
