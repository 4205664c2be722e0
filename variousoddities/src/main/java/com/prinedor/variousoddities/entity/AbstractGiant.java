/*
 * Base class for giant mobs. It sets a 2.4 by 6 block hitbox and a 1.5-block step, adds a melee
 * attack task, and raises health, attack and speed. The number of extra heads is kept in synced
 * entity data. That count and the small-arms flag, which subclasses store, are written to and read
 * from NBT. Each step plays a deep sound, and drops come from the giant loot table.
 */
package com.prinedor.variousoddities.entity;

import net.minecraft.block.Block;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Huge bipeds with one or more heads and heavy steps */
public abstract class AbstractGiant extends EntityOddity
{
	/**
	 * Synced key for the extra-head count. The entity-data setup registers it with a starting
	 * value of 0.
	 */
	public static final DataParameter<Integer> HEADS = EntityDataManager.<Integer>func_187226_a(AbstractGiant.class, DataSerializers.field_187192_b);
	
	public AbstractGiant(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(2.4F, 6.0F);
		// Lets the giant walk up 1.5 blocks without jumping.
		this.field_70138_W = 1.5F;
	}
	
	public void func_70088_a()
	{
		super.func_70088_a();
		func_184212_Q().func_187214_a(HEADS, 0);
	}
	
	protected void func_184651_r()
	{
		super.func_184651_r();
		// Added at priority 2, after the parent's tasks are registered.
		this.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, false));
	}
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// Base health 80, attack damage 10, movement speed 0.3.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(80D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
	}
	
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		// Saved through the getters, so the tags hold the clamped head count and the subclass's
		// arm flag.
		compound.func_74768_a("Heads", getHeadCount());
		compound.func_74757_a("SmallArms", hasSmallArms());
	}
	
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		// setHeadCount clamps the value, so a saved 5 loads as 3. A missing tag reads as 0, which
		// gives one head.
		setHeadCount(compound.func_74762_e("Heads"));
		setSmallArms(compound.func_74767_n("SmallArms"));
	}
	
	/** Extra heads beside the first, 0 to 3 */
	public int getHeadCount(){ return func_184212_Q().func_187225_a(HEADS).intValue(); }
	
	/**
	 * Clamped to 0 to 3 before storing. For example, -2 stores 0.
	 */
	public void setHeadCount(int count){ func_184212_Q().func_187227_b(HEADS, Math.max(0, Math.min(3, count))); }
	
	public abstract boolean hasSmallArms();
	
	public abstract void setSmallArms(boolean smallArms);
	
	/**
	 * Looks up the iron golem step sound by name. The registry gives null when the name is
	 * unknown, and the step handler checks for that.
	 */
	public SoundEvent getStepSound(){ return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.irongolem.step")); }
	
	protected void func_180429_a(BlockPos pos, Block blockIn)
	{
		SoundEvent step = getStepSound();
		// Volume 1 and pitch 0.5, which plays the sound an octave lower.
		if(step != null)
			this.func_184185_a(step, 1.0F, 0.5F);
	}
	
	/**
	 * Every giant subclass uses this loot table unless it overrides the method.
	 */
	protected ResourceLocation func_184647_J(){ return LootTableHandler.ENTITIES_GIANT; }
}
