/*
 * Defines a gravity-free undead skull that flies with its own move helper and shoots skull
 * fireballs at players through the ranged-attack task. Its look is a synced skull type, rolled
 * once at data registration and saved as an ordinal that loading clamps back into range. Spawning
 * needs a non-peaceful world, darkness and the inherited spawn checks.
 */
package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.entity.ai.EntityAISkullFly;
import com.prinedor.variousoddities.entity.projectile.EntitySkullFireball;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackRanged;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

/** A floating skull that drifts about and spits fire at players */
public class EntitySkull extends EntityOddity implements IRangedAttackMob
{
	public static final DataParameter<Integer> TYPE = EntityDataManager.<Integer>func_187226_a(EntitySkull.class, DataSerializers.field_187192_b);
	
	public EntitySkull(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.5F, 0.5F);
		this.func_189654_d(true);
		// Movement requests are handled by SkullMoveHelper below, in all three dimensions.
		this.field_70765_h = new SkullMoveHelper(this);
	}
	
	public void func_70088_a()
	{
		super.func_70088_a();
		// One skull in four is a wither type, the rest skeleton type. Subclasses may overwrite
		// this roll afterwards.
		func_184212_Q().func_187214_a(TYPE, this.field_70146_Z.nextInt(4) == 0 ? EnumSkullType.WITHER.ordinal() : EnumSkullType.SKELETON.ordinal());
	}
	
	public void initBaseAI()
	{
		// Uses an attack interval of 40 ticks and a range of 16 blocks. Like the other tasks here,
		// it is present only while base AI is enabled.
		this.field_70714_bg.func_75776_a(2, new EntityAIAttackRanged(this, 1.0D, 40, 16F));
		this.field_70714_bg.func_75776_a(5, new EntityAISkullFly(this));
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
	}
	
	/**
	 * Keeps the parent from adding its swimming and ground-wandering tasks.
	 */
	public boolean shouldUseDefaultMoveAI(){ return false; }
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10D);
		this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(32D);
	}
	
	public EnumCreatureType getCreatureType(){ return EnumCreatureType.MONSTER; }
	
	public EnumCreatureAttribute func_70668_bt(){ return EnumCreatureAttribute.UNDEAD; }
	
	/**
	 * An empty override, so falling never hurts the skull.
	 */
	public void func_180430_e(float distance, float damageMultiplier){ }
	
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74768_a("Type", getSkullType().ordinal());
	}
	
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		// A negative saved ordinal becomes the first type and a too-large one the last. A missing
		// key reads as 0.
		setSkullType(EnumSkullType.values()[MathHelper.func_76125_a(compound.func_74762_e("Type"), 0, EnumSkullType.values().length - 1)]);
	}
	
	public EnumSkullType getSkullType(){ return EnumSkullType.values()[func_184212_Q().func_187225_a(TYPE).intValue()]; }
	
	public void setSkullType(EnumSkullType type){ func_184212_Q().func_187227_b(TYPE, type.ordinal()); }
	
	public void func_82196_d(EntityLivingBase target, float distanceFactor)
	{
		double dx = target.field_70165_t - this.field_70165_t;
		// Measured from the skull's middle to the target's middle, so the shot aims at the body's
		// centre, not its feet.
		double dy = target.func_174813_aQ().field_72338_b + target.field_70131_O / 2F - (this.field_70163_u + this.field_70131_O / 2F);
		double dz = target.field_70161_v - this.field_70161_v;
		EntitySkullFireball fireball = new EntitySkullFireball(this.field_70170_p, this, dx, dy, dz);
		fireball.field_70163_u = this.field_70163_u + this.field_70131_O / 2F;
		this.field_70170_p.func_72838_d(fireball);
	}
	
	public void func_184724_a(boolean swingingArms){ }
	
	public boolean func_70601_bi()
	{
		return this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL && this.isValidMobLightLevel() && super.func_70601_bi();
	}
	
	protected ResourceLocation func_184647_J(){ return LootTableHandler.ENTITIES_SKULL; }
	
	/** Flies straight at the move target, slowing in the air */
	static class SkullMoveHelper extends EntityMoveHelper
	{
		public SkullMoveHelper(EntityLiving skullIn){ super(skullIn); }
		
		public void func_75641_c()
		{
			if(this.field_188491_h != EntityMoveHelper.Action.MOVE_TO) return;
			double dx = this.field_75646_b - this.field_75648_a.field_70165_t;
			double dy = this.field_75647_c - this.field_75648_a.field_70163_u;
			double dz = this.field_75644_d - this.field_75648_a.field_70161_v;
			double distance = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
			// Within one block it stops steering by switching to WAIT, which also avoids dividing
			// by a near-zero distance.
			if(distance < 1D)
			{
				this.field_188491_h = EntityMoveHelper.Action.WAIT;
				return;
			}
			// Dividing by distance turns dx, dy and dz into a unit direction scaled by 0.02 times
			// speed. With 0.9 decay per tick, velocity settles where v = 0.9v + 0.02s, that is
			// 0.2s: a speed of 1 tops out near 0.2 blocks per tick.
			double speed = 0.02D * this.field_75645_e / distance;
			this.field_75648_a.field_70159_w = this.field_75648_a.field_70159_w * 0.9D + dx * speed;
			this.field_75648_a.field_70181_x = this.field_75648_a.field_70181_x * 0.9D + dy * speed;
			this.field_75648_a.field_70179_y = this.field_75648_a.field_70179_y * 0.9D + dz * speed;
			// Faces the direction of travel. For a target straight along +z, dx is 0 and atan2
			// gives 0, so yaw is 0.
			this.field_75648_a.field_70177_z = this.field_75648_a.field_70761_aq = -(float)MathHelper.func_181159_b(dx, dz) * (180F / (float)Math.PI);
		}
	}
}
