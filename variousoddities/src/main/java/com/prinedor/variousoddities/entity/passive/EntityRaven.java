/*
 * A small bird whose flight is set on the server each tick. It takes off with an upward push when
 * a player comes within 6 blocks, and lands once no player is near and it is on the ground. Of its
 * three synced flags, wings mirrors flying and magical, rolled one time in twenty, is the only one
 * saved. Gravity is off while it flies, falls never hurt it, and a custom move helper steers it.
 */
package com.prinedor.variousoddities.entity.passive;

import com.prinedor.variousoddities.entity.EntityOddity;
import com.prinedor.variousoddities.entity.IFlyingMob;
import com.prinedor.variousoddities.entity.LootTableHandler;
import com.prinedor.variousoddities.entity.ai.EntityMoveHelperRaven;
import com.prinedor.variousoddities.utility.DataHelper;
import com.prinedor.variousoddities.utility.EnumFlyingState;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** A black bird that takes wing when players come near. Some few are magical */
public class EntityRaven extends EntityOddity implements IFlyingMob
{
	public static final DataParameter<Byte> FLYING = EntityDataManager.<Byte>func_187226_a(EntityRaven.class, DataSerializers.field_187191_a);
	public static final DataParameter<Byte> WINGS = EntityDataManager.<Byte>func_187226_a(EntityRaven.class, DataSerializers.field_187191_a);
	/**
	 * Rolled once at setup; reading saved data then overwrites the roll with the stored value.
	 */
	public static final DataParameter<Byte> MAGICAL = EntityDataManager.<Byte>func_187226_a(EntityRaven.class, DataSerializers.field_187191_a);
	
	public EntityRaven(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.4F, 0.5F);
		this.field_70765_h = new EntityMoveHelperRaven(this);
	}
	
	public void func_70088_a()
	{
		super.func_70088_a();
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), FLYING, false);
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), WINGS, false);
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), MAGICAL, this.field_70146_Z.nextInt(20) == 0);
	}
	
	public void initBaseAI()
	{
		// This goes on the movement task list, not the target list: it flees players within 8
		// blocks at speed 1.0 when far and 1.2 when near.
		this.field_70714_bg.func_75776_a(1, new EntityAIAvoidEntity<>(this, EntityPlayer.class, 8.0F, 1.0D, 1.2D));
	}
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(4D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
	}
	
	/** Takes off when a player comes close, lands again once on the ground and alone */
	public void func_70636_d()
	{
		super.func_70636_d();
		if(this.field_70170_p.field_72995_K) return;
		// Any player within 6 blocks counts, whatever the raven's own state.
		boolean threatened = this.field_70170_p.func_72890_a(this, 6D) != null;
		if(threatened && !getIsFlying())
		{
			setIsFlying(true);
			// A one-off upward kick, so it leaves the ground before gravity is switched off below.
			this.field_70181_x = 0.4D;
		}
		else if(!threatened && getIsFlying() && this.field_70122_E)
			setIsFlying(false);
		setWings(getIsFlying());
		// Gravity follows the flag, so a landed raven falls normally.
		this.func_189654_d(getIsFlying());
	}
	
	/**
	 * Left empty, so falls never hurt it.
	 */
	public void func_180430_e(float distance, float damageMultiplier){ }
	
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74757_a("Magical", isMagical());
	}
	
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		setMagical(compound.func_74767_n("Magical"));
	}
	
	public EnumFlyingState getFlyState()
	{
		if(!getIsFlying()) return EnumFlyingState.STATIC;
		// Compares squared horizontal speed with 1.0E-4, that is, under 0.01 per tick. Motion of
		// 0.005 on both axes gives 0.00005, which counts as hovering.
		return this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y < 1.0E-4D ? EnumFlyingState.HOVERING : EnumFlyingState.FLYING;
	}
	
	public boolean getIsFlying(){ return DataHelper.Booleans.getBooleanByte(func_184212_Q(), FLYING); }
	
	public void setIsFlying(boolean isFlying){ DataHelper.Booleans.setBooleanByte(func_184212_Q(), isFlying, FLYING); }
	
	public boolean getWings(){ return DataHelper.Booleans.getBooleanByte(func_184212_Q(), WINGS); }
	
	public void setWings(boolean toSet){ DataHelper.Booleans.setBooleanByte(func_184212_Q(), toSet, WINGS); }
	
	public boolean isMagical(){ return DataHelper.Booleans.getBooleanByte(func_184212_Q(), MAGICAL); }
	
	public void setMagical(boolean magical){ DataHelper.Booleans.setBooleanByte(func_184212_Q(), magical, MAGICAL); }
	
	protected ResourceLocation func_184647_J(){ return LootTableHandler.ENTITIES_RAVEN; }
}
