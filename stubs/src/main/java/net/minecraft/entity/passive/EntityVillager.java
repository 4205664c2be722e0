// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityVillager extends EntityAgeable
{
    private int profession;

    public EntityVillager(World worldIn) { this(worldIn, 0); }

    public EntityVillager(World worldIn, int professionId)
    {
        super(worldIn);
        this.profession = professionId;
        this.func_70105_a(0.6F, 1.95F);
    }

    protected void func_184651_r()
    {
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(9, new EntityAIWatchClosest(this, EntityPlayer.class, 3.0F, 1.0F));
        this.field_70714_bg.func_75776_a(9, new EntityAIWanderAvoidWater(this, 0.6D));
        this.field_70714_bg.func_75776_a(10, new EntityAILookIdle(this));
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
    }

    public int func_70946_n() { return this.profession; }
    public void func_70938_b(int id) { this.profession = id; }
    public float func_70047_e() { return this.func_70631_g_() ? 0.81F : 1.62F; }

    /**
     * The game runs initial-spawn setup on the child, giving it a random profession; here it stays
     * 0.
     */
    public EntityVillager func_90011_a(EntityAgeable ageable) { return new EntityVillager(this.field_70170_p); }

    public void func_70014_b(NBTTagCompound c)
    {
        super.func_70014_b(c);
        // Only the profession is saved; the game also writes career, riches, trades and inventory.
        c.func_74768_a("Profession", this.profession);
    }

    public void func_70037_a(NBTTagCompound c)
    {
        super.func_70037_a(c);
        this.profession = c.func_74762_e("Profession");
    }
}
