/*
 * A pig with changeling state: an optional position under PARENT_RIFT and a flap countdown under
 * FLAP_TIME, both held in the data manager from func_184212_Q. IChangeling supplies its behaviours
 * and attributes, and each func_70071_h_ call may start or advance the countdown.
 */
package com.prinedor.variousoddities.entity.changeling;

import com.google.common.base.Optional;
import com.prinedor.variousoddities.entity.passive.IChangeling;

import net.minecraft.entity.passive.EntityPig;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityChangelingPig extends EntityPig implements IChangeling
{
	public static final DataParameter<Optional<BlockPos>> PARENT_RIFT = EntityDataManager.<Optional<BlockPos>>func_187226_a(EntityChangelingPig.class, DataSerializers.field_187201_k);
	public static final DataParameter<Integer> FLAP_TIME = EntityDataManager.<Integer>func_187226_a(EntityChangelingPig.class, DataSerializers.field_187192_b);
	
	public EntityChangelingPig(World worldIn)
	{
		super(worldIn);
		IChangeling.<EntityChangelingPig>addChangelingBehaviours(this);
	}
	
	public void func_70088_a()
	{
		super.func_70088_a();
		// Both parameters get their starting values here: no position, and a count of 0.
		this.func_184212_Q().func_187214_a(PARENT_RIFT, Optional.<BlockPos>absent());
		this.func_184212_Q().func_187214_a(FLAP_TIME, 0);
	}
	
	public void func_110147_ax()
	{
		super.func_110147_ax();
		IChangeling.<EntityChangelingPig>setChangelingAttributes(this);
	}
	
	public BlockPos getParentHivePos()
	{
		// An absent position is returned as null.
		return this.func_184212_Q().func_187225_a(PARENT_RIFT).orNull();
	}
	
	public void setParentHive(BlockPos hivePos)
	{
		// fromNullable means passing null clears the stored position.
		this.func_184212_Q().func_187227_b(PARENT_RIFT, Optional.fromNullable(hivePos));
	}
	
	public void func_70071_h_()
	{
		super.func_70071_h_();
		
		// When not flapping, nextInt(80) returning 0 sets the count to 20. Otherwise each call
		// lowers it by one, so it goes 20, 19, 18 and so on.
		if(!this.isFlapping())
		{
			if(this.func_70681_au().nextInt(80) == 0)
				this.func_184212_Q().func_187227_b(FLAP_TIME, 20);
		}
		else
			this.func_184212_Q().func_187227_b(FLAP_TIME, getFlappingTime()-1);
	}
	
	public int getFlappingTime() { return this.func_184212_Q().func_187225_a(FLAP_TIME).intValue(); }
}
