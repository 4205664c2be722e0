/*
 * Base for pet entities. An owner UUID and a despawn timer live in the entity's synced data and
 * are saved to and loaded from NBT only as a pair, when an owner exists. Each tick the pet joins
 * its loaded owner's scoreboard team if their teams differ, then hands itself to
 * PetHandler.updatePet. Abandonment and death both end by removing the entity.
 */
package com.prinedor.variousoddities.entity.pet;

import com.google.common.base.Optional;
import com.prinedor.variousoddities.api.entity.IPetEntity;
import com.prinedor.variousoddities.utility.bus.PetHandler;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

public abstract class EntityPet extends Entity implements IPetEntity
{
	/**
	 * Wrapped in Optional so that a pet with no owner syncs as absent rather than null.
	 */
	public static final DataParameter<Optional<UUID>> OWNER_UNIQUE_ID = EntityDataManager.<Optional<UUID>>func_187226_a(EntityPet.class, DataSerializers.field_187203_m);
	/**
	 * Starts at -1 and is written to NBT only while the pet has an owner.
	 */
	public static final DataParameter<Integer> DESPAWN = EntityDataManager.<Integer>func_187226_a(EntityPet.class, DataSerializers.field_187192_b);
	
	public EntityPet(World worldIn)
	{
		super(worldIn);
	}
	
	/**
	 * Returns the UUID of the owner, if any
	 */
	@Nullable
	public UUID getOwnerUUID()
	{
		// An absent Optional, which is the registered default, comes back as null.
		return (UUID)((Optional<?>)this.func_184212_Q().func_187225_a(OWNER_UNIQUE_ID)).orNull();
	}

	/**
	 * Sets the UUID of the owner
	 */
	public void setOwnerUUID(UUID uuidIn)
	{
		this.func_184212_Q().func_187227_b(OWNER_UNIQUE_ID, Optional.fromNullable(uuidIn));
	}
	
	@Override
	protected void func_70088_a()
	{
		// Both parameters must be registered here before any getter or setter runs, or the data
		// manager has no entry for them.
		this.func_184212_Q().func_187214_a(OWNER_UNIQUE_ID, Optional.<UUID>absent());
		this.func_184212_Q().func_187214_a(DESPAWN, -1);
	}
	
	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		if(compound.func_186855_b("OwnerUUID"))
		{
			this.setOwnerUUID(compound.func_186857_a("OwnerUUID"));
			// The timer is read only together with the owner, so a tag with no owner leaves it at
			// the -1 default.
			this.setTimeSinceOwner(compound.func_74762_e("DespawnTimer"));
		}
	}
	
	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		if(this.hasOwner())
		{
			compound.func_186854_a("OwnerUUID", this.getOwnerUUID());
			compound.func_74768_a("DespawnTimer", this.getTimeSinceOwner());
		}
	}
	
	@Override
	public int getTimeSinceOwner()
	{
		return ((Integer)this.func_184212_Q().func_187225_a(DESPAWN));
	}
	
	@Override
	public void setTimeSinceOwner(int par1Int)
	{
		this.func_184212_Q().func_187227_b(DESPAWN, par1Int);
	}
	
	public void func_70030_z()
	{
		super.func_70030_z();
		
		if(this.getOwnerUUID() != null)
		{
			// The lookup yields null when the owner is not in this world, and then the team is
			// left unchanged.
			EntityPlayer owner = this.func_130014_f_().func_152378_a(this.getOwnerUUID());
			if(owner != null && owner.func_96124_cp() != null && !owner.func_96124_cp().func_142054_a(this.func_96124_cp()))
			{
				// The pet is taken out of any team, keyed by its UUID string, before it joins the
				// owner's team.
				this.func_130014_f_().func_96441_U().func_96524_g(this.func_189512_bd());
				this.func_130014_f_().func_96441_U().func_151392_a(this.func_189512_bd(), owner.func_96124_cp().func_96661_b());
			}
		}
		
		// Runs every tick, whether or not the pet has an owner.
		PetHandler.updatePet(this);
	}
	
	/**
	 * Called when the entity dies.
	 * Should have overrides on implementations to add special death actions.
	 */
	public void onDeath()
	{
		this.func_70106_y();
	}
	
	public void onAbandonment(AbandonedCause causeIn)
	{
		// The cause is not used here, so by default abandonment is treated as a death.
		this.onDeath();
	}
}
