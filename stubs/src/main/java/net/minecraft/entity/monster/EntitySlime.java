// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** A slime of a size (1, 2, 4...): bigger ones have more health, and split into smaller ones on death. */
public class EntitySlime extends EntityLiving implements IMob
{
    private int slimeSize = 1;
    private int jumpDelay;

    public EntitySlime(World worldIn)
    {
        super(worldIn);
        // The game picks the size on first spawn, with a bump from difficulty, and syncs it as
        // entity data; this stub rolls 1, 2 or 4 here into a plain field.
        this.func_70799_a(1 << (worldIn == null ? 0 : worldIn.field_73012_v.nextInt(3)), true);
    }

    public void func_70799_a(int size, boolean resetHealth)
    {
        this.slimeSize = size;
        this.func_70105_a(0.51000005F * size, 0.51000005F * size);
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double)(size * size));
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a((double)(0.2F + 0.1F * size));
        if (resetHealth) this.func_70606_j(this.func_110138_aP());
        this.field_70728_aV = size;
    }

    public int func_70809_q() { return this.slimeSize; }
    public boolean func_189101_db() { return this.slimeSize <= 1; }
    protected EntitySlime func_70802_j() { return new EntitySlime(this.field_70170_p); }


    /**
     * The game hops slimes through dedicated AI tasks and a move helper; this stub hops here
     * instead.
     */
    protected void func_70619_bc()
    {
        if (this.field_70122_E && this.jumpDelay-- <= 0)
        {
            this.jumpDelay = this.field_70146_Z.nextInt(20) + 10;
            this.func_70683_ar().func_75660_a();
            if (this.func_70638_az() != null) this.func_70625_a(this.func_70638_az(), 10.0F, 10.0F);
            else this.field_70177_z += this.field_70146_Z.nextFloat() * 90.0F - 45.0F;
            this.func_191989_p(1.0F);
            this.func_70659_e((float)this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
        }
        else if (this.field_70122_E) this.func_70659_e(0.0F);
    }

    public void func_70106_y()
    {
        int size = this.func_70809_q();
        if (!this.field_70170_p.field_72995_K && size > 1 && this.func_110143_aJ() <= 0.0F)
        {
            int n = 2 + this.field_70146_Z.nextInt(3);
            for (int i = 0; i < n; ++i)
            {
                EntitySlime child = this.func_70802_j();
                // Unlike the game, children do not inherit the parent's persistence.
                if (this.func_145818_k_()) child.func_96094_a(this.func_95999_t());
                child.func_70799_a(size / 2, true);
                child.func_70012_b(this.field_70165_t + ((i % 2) - 0.5F) * size / 4.0F, this.field_70163_u + 0.5D, this.field_70161_v + ((i / 2) - 0.5F) * size / 4.0F, this.field_70146_Z.nextFloat() * 360.0F, 0.0F);
                this.field_70170_p.func_72838_d(child);
            }
        }
        super.func_70106_y();
    }

    public void func_70100_b_(net.minecraft.entity.player.EntityPlayer player)
    {
        if (this.func_70809_q() > 1 && this.func_70685_l(player) && this.func_70068_e(player) < 0.6D * this.func_70809_q() * 0.6D * this.func_70809_q()
            && player.func_70097_a(DamageSource.func_76358_a(this), (float)this.func_70809_q()))
            this.func_174815_a(this, player);
    }

    public void func_70014_b(NBTTagCompound c)
    {
        super.func_70014_b(c);
        c.func_74768_a("Size", this.func_70809_q() - 1);
    }

    public void func_70037_a(NBTTagCompound c)
    {
        super.func_70037_a(c);
        this.func_70799_a(Math.max(0, c.func_74762_e("Size")) + 1, false);
    }

    public float func_70047_e() { return 0.625F * this.field_70131_O; }
}
