/*
 * A large monster whose age is a synced integer. A negative age marks a hatchling and counts up by
 * one each server tick until it reaches zero, when it is an adult. Age is saved and restored under
 * "Age", so growth resumes after a reload. Both stages keep the same targeting tasks, but a
 * hatchling's melee hit only lands on the entity that last hurt it.
 */
package com.prinedor.variousoddities.entity.hostile;

import com.prinedor.variousoddities.entity.EntityOddity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

/** The land shark: a hatchling grows for a while, an adult hunts whatever walks its plains */
public class EntityBulette extends EntityOddity
{
	/**
	 * Synced so both sides agree on whether it is a hatchling. It starts at 0, which is an adult.
	 */
	public static final DataParameter<Integer> AGE = EntityDataManager.<Integer>func_187226_a(EntityBulette.class, DataSerializers.field_187192_b);
	
	public EntityBulette(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(2.0F, 1.6F);
	}
	
	public void func_70088_a()
	{
		super.func_70088_a();
		func_184212_Q().func_187214_a(AGE, 0);
	}
	
	protected void func_184651_r()
	{
		super.func_184651_r();
		this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2D, false));
	}
	
	public void initBaseAI()
	{
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
		// Priority 3 makes animals a fallback: a player in sight, at priority 2, wins over them.
		this.field_70715_bh.func_75776_a(3, new EntityAINearestAttackableTarget<>(this, EntityAnimal.class, true));
	}
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(60D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10D);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(8D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
	}
	
	public EnumCreatureType getCreatureType(){ return EnumCreatureType.MONSTER; }
	
	/** Ticks a hatchling takes to grow up */
	public int getMaxAge(){ return 24000; }
	
	public int getAge(){ return func_184212_Q().func_187225_a(AGE).intValue(); }
	
	public void setAge(int age){ func_184212_Q().func_187227_b(AGE, age); }
	
	/**
	 * Only negative ages count as a hatchling, so one freshly set up at 0 is already grown.
	 */
	public boolean func_70631_g_(){ return getAge() < 0; }
	
	public void func_70636_d()
	{
		super.func_70636_d();
		// Only the server advances the age, and the synced value carries it to clients. At age -3
		// it takes three ticks to reach 0, and then it stops changing.
		if(!this.field_70170_p.field_72995_K && getAge() < 0)
			setAge(getAge() + 1);
	}
	
	/** A hatchling does not hunt, only bites back */
	public boolean func_70652_k(Entity entityIn)
	{
		// An adult goes straight to the parent's attack. A hatchling goes there only when the
		// target is the one that last hurt it; otherwise the hit returns false.
		return (!func_70631_g_() || entityIn == this.func_70643_av()) && super.func_70652_k(entityIn);
	}
	
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74768_a("Age", getAge());
	}
	
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		setAge(compound.func_74762_e("Age"));
	}
}
