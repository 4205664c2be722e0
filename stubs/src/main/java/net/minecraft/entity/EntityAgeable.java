// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** Age below 0 is a child growing up; above 0 is the breeding cooldown. */
public abstract class EntityAgeable extends EntityCreature
{
    protected int field_70756_c;   // growingAge
    protected int field_175502_bs; // forcedAge
    protected int field_175503_c;  // forcedAgeTimer
    private float ageWidth = -1.0F, ageHeight;

    public EntityAgeable(World worldIn) { super(worldIn); }

    @Nullable public abstract EntityAgeable func_90011_a(EntityAgeable ageable);

    /**
     * Always gives false in this stub, unlike Minecraft, where a matching spawn egg held by the
     * player spawns a child of this entity.
     */
    public boolean func_184645_a(EntityPlayer player, EnumHand hand) { return false; }

    public int func_70874_b() { return this.field_70756_c; }

    public void func_175501_a(int growthSeconds, boolean updateForcedAge)
    {
        int age = this.func_70874_b();
        int old = age;
        age += growthSeconds * 20;
        if (age > 0)
        {
            age = 0;
            if (old < 0) this.func_175500_n();
        }
        int diff = age - old;
        this.func_70873_a(age);
        if (updateForcedAge)
        {
            this.field_175502_bs += diff;
            if (this.field_175503_c == 0) this.field_175503_c = 40;
        }
        if (this.func_70874_b() == 0) this.func_70873_a(this.field_175502_bs);
    }

    public void func_110195_a(int growthSeconds) { this.func_175501_a(growthSeconds, false); }

    public void func_70873_a(int age)
    {
        this.field_70756_c = age;
        this.func_98054_a(age < 0);
    }

    public boolean func_70631_g_() { return this.func_70874_b() < 0; }

    public void func_70636_d()
    {
        super.func_70636_d();
        // The forced-age timer set in func_175501_a never counts down here, unlike Minecraft,
        // which lowers it each client tick while showing growth particles.
        if (!this.field_70170_p.field_72995_K)
        {
            int age = this.func_70874_b();
            if (age < 0)
            {
                ++age;
                this.func_70873_a(age);
                if (age == 0) this.func_175500_n();
            }
            else if (age > 0)
            {
                --age;
                this.func_70873_a(age);
            }
        }
    }

    protected void func_175500_n() { }

    public void func_98054_a(boolean child) { this.func_98055_j(child ? 0.5F : 1.0F); }

    protected final void func_70105_a(float width, float height)
    {
        boolean first = this.ageWidth > 0.0F;
        this.ageWidth = width;
        this.ageHeight = height;
        if (!first) this.func_98055_j(1.0F);
    }

    protected final void func_98055_j(float scale) { super.func_70105_a(this.ageWidth * scale, this.ageHeight * scale); }

    public void func_70014_b(NBTTagCompound c)
    {
        super.func_70014_b(c);
        c.func_74768_a("Age", this.func_70874_b());
        c.func_74768_a("ForcedAge", this.field_175502_bs);
    }

    public void func_70037_a(NBTTagCompound c)
    {
        super.func_70037_a(c);
        this.func_70873_a(c.func_74762_e("Age"));
        this.field_175502_bs = c.func_74762_e("ForcedAge");
    }
}
