/*
 * A giant that only fights back: its one target task answers whoever hurt it and calls others of
 * its kind. Each giant rolls at setup whether it has small arms, held as a synced byte-backed
 * boolean, and gets a random head count on first spawn. It spawns only where the sky check and the
 * parent both allow.
 */
package com.prinedor.variousoddities.entity.passive;

import com.prinedor.variousoddities.entity.AbstractGiant;
import com.prinedor.variousoddities.utility.DataHelper;

import javax.annotation.Nullable;

import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

/** A living giant: leaves others be until it is hurt */
public class EntityGiant extends AbstractGiant
{
	public static final DataParameter<Byte> SMALL_ARMS = EntityDataManager.<Byte>func_187226_a(EntityGiant.class, DataSerializers.field_187191_a);
	
	public EntityGiant(World worldIn)
	{
		super(worldIn);
	}
	
	public void func_70088_a()
	{
		super.func_70088_a();
		// Rolled as the default when the synced data is set up, so every giant starts with a
		// coin-flip value.
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), SMALL_ARMS, this.field_70146_Z.nextBoolean());
	}
	
	public void initBaseAI()
	{
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
	}
	
	public boolean hasSmallArms(){ return DataHelper.Booleans.getBooleanByte(func_184212_Q(), SMALL_ARMS); }
	
	public void setSmallArms(boolean smallArms){ DataHelper.Booleans.setBooleanByte(func_184212_Q(), smallArms, SMALL_ARMS); }
	
	@Nullable
	public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata)
	{
		livingdata = super.func_180482_a(difficulty, livingdata);
		// nextInt(4) gives a head count from 0 to 3.
		setHeadCount(this.field_70146_Z.nextInt(4));
		return livingdata;
	}
	
	public boolean func_70601_bi(){ return hasSky() && super.func_70601_bi(); }
}
