/*
 * Builds a changeling that links itself to a rift. On first spawn it finds the nearest rift at any
 * distance and stores that rift's position as its parent in synced entity data. The parent
 * position is also written to and read from save. A second synced value drives an idle wing-flap
 * timer that is advanced each tick. Shared changeling behaviours and attributes come from
 * IChangeling helpers, called in the constructor and during attribute setup.
 */
package com.prinedor.variousoddities.entity.changeling;

import com.google.common.base.Optional;
import com.prinedor.variousoddities.entity.passive.IChangeling;
import com.prinedor.variousoddities.tileentity.hive.TileEntityRiftChangeling;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

/** A changeling in its own shape, as it hatches. It joins the nearest rift when it spawns */
public class EntityChangeling extends EntityCreature implements IChangeling
{
	/**
	 * Synced to clients. Absent means the changeling has no parent rift.
	 */
	public static final DataParameter<Optional<BlockPos>> PARENT_RIFT = EntityDataManager.<Optional<BlockPos>>func_187226_a(EntityChangeling.class, DataSerializers.field_187201_k);
	/**
	 * Ticks left in the current flap, or 0 when not flapping.
	 */
	public static final DataParameter<Integer> FLAP_TIME = EntityDataManager.<Integer>func_187226_a(EntityChangeling.class, DataSerializers.field_187192_b);
	
	public EntityChangeling(World worldIn)
	{
		super(worldIn);
		// The shared changeling tasks are added only after the superclass constructor has
		// finished.
		IChangeling.<EntityChangeling>addChangelingBehaviours(this);
	}
	
	protected void func_184651_r()
	{
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(6, new EntityAIWanderAvoidWater(this, 1.0D));
		this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
	}
	
	public void func_70088_a()
	{
		super.func_70088_a();
		// Both values need defaults here before they can be read or set: the rift starts absent
		// and the flap timer starts at 0.
		this.func_184212_Q().func_187214_a(PARENT_RIFT, Optional.<BlockPos>absent());
		this.func_184212_Q().func_187214_a(FLAP_TIME, 0);
	}
	
	public void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
		// The shared changeling attributes are applied last, after this class sets health and
		// speed.
		IChangeling.<EntityChangeling>setChangelingAttributes(this);
	}
	
	@Nullable
	public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata)
	{
		// Double.MAX_VALUE removes any distance limit, so any rift counts. If none is found, the
		// parent stays absent.
		TileEntityRiftChangeling rift = TileEntityRiftChangeling.getNearestRift(func_180425_c(), this.field_70170_p, Double.MAX_VALUE);
		if(rift != null)
			setParentHive(rift.func_174877_v());
		return super.func_180482_a(difficulty, livingdata);
	}
	
	public BlockPos getParentHivePos() { return this.func_184212_Q().func_187225_a(PARENT_RIFT).orNull(); }
	
	/**
	 * Passing null clears the parent, since fromNullable turns it into absent.
	 */
	public void setParentHive(BlockPos hivePos) { this.func_184212_Q().func_187227_b(PARENT_RIFT, Optional.fromNullable(hivePos)); }
	
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// When not flapping, a 1-in-80 chance each tick starts a 20-tick flap. While flapping, the
		// count drops by one per tick, from 20 down to 0.
		if(!this.isFlapping())
		{
			if(this.func_70681_au().nextInt(80) == 0)
				this.func_184212_Q().func_187227_b(FLAP_TIME, 20);
		}
		else
			this.func_184212_Q().func_187227_b(FLAP_TIME, getFlappingTime()-1);
	}
	
	public int getFlappingTime() { return this.func_184212_Q().func_187225_a(FLAP_TIME).intValue(); }
	
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		// The key is written only when a parent exists.
		if(hasParentHive())
			compound.func_74782_a("ParentRift", NBTUtil.func_186859_a(getParentHivePos()));
	}
	
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		// Checking the key first means saves without a rift keep the absent default.
		if(compound.func_74764_b("ParentRift"))
			setParentHive(NBTUtil.func_186861_c(compound.func_74775_l("ParentRift")));
	}
}
