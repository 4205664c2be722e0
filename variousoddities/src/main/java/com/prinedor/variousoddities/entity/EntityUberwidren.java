/*
 * A large boss monster whose four synced boolean flags (MEDITATING, FLOATING, POSING, HEADS) start
 * random and are saved to and loaded from NBT under matching keys. Getter/setter pairs read and
 * write those flags through DataHelper.Booleans. Each living update sets its height from the
 * meditating flag. It fights with a melee task. When ConfigVO.General.baseAI is on, func_70619_bc
 * also fires a wither skull every 40 ticks. func_70619_bc also regenerates it and feeds its health
 * fraction to a boss bar, which gains players in func_184178_b and loses them in func_184203_c.
 */
package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.entity.inter.IOddityInfo;
import com.prinedor.variousoddities.utility.DataHelper;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityWitherSkull;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.World;

public class EntityUberwidren extends EntityOddity implements IOddityInfo, IRangedAttackMob
{
	/**
	 * Each flag is carried as a Byte entry, and this class only reads and writes these keys
	 * through the DataHelper.Booleans byte-to-boolean helpers.
	 */
	public static final DataParameter<Byte> MEDITATING = EntityDataManager.func_187226_a(EntityUberwidren.class, DataSerializers.field_187191_a);
	public static final DataParameter<Byte> FLOATING = EntityDataManager.func_187226_a(EntityUberwidren.class, DataSerializers.field_187191_a);
	public static final DataParameter<Byte> POSING = EntityDataManager.func_187226_a(EntityUberwidren.class, DataSerializers.field_187191_a);
	public static final DataParameter<Byte> HEADS = EntityDataManager.func_187226_a(EntityUberwidren.class, DataSerializers.field_187191_a);
	
	/**
	 * Width is fixed, while func_70636_d switches height between SIT_HEIGHT when meditating and
	 * STAND_HEIGHT otherwise.
	 */
	private static final float WIDTH = 2.8F;
	private static final float SIT_HEIGHT = 3.5F;
	private static final float STAND_HEIGHT = 6.0F;
	
	/**
	 * The bar title is taken from the display name at construction, so func_96094_a and
	 * func_70037_a copy the name over again whenever it can have changed.
	 */
	private final BossInfoServer bossInfo = (BossInfoServer)new BossInfoServer(this.func_145748_c_(), BossInfo.Color.WHITE, BossInfo.Overlay.PROGRESS).func_186741_a(true).func_186743_c(true);
	
	public EntityUberwidren(World par1World)
	{
		super(par1World);
		// The entity starts at standing height, and func_70636_d shrinks it on its first update if
		// the random meditating flag came up true.
		this.func_70105_a(WIDTH, STAND_HEIGHT);
	}
	
	public void func_70088_a()
	{
		super.func_70088_a();
		// Each flag gets a random starting value, so a new entity takes a random pose, and
		// func_70037_a overwrites all four when the entity is loaded.
		DataHelper.Booleans.registerBooleanByte(this.func_184212_Q(), MEDITATING, this.field_70146_Z.nextBoolean());
		DataHelper.Booleans.registerBooleanByte(this.func_184212_Q(), FLOATING, this.field_70146_Z.nextBoolean());
		DataHelper.Booleans.registerBooleanByte(this.func_184212_Q(), POSING, this.field_70146_Z.nextBoolean());
		DataHelper.Booleans.registerBooleanByte(this.func_184212_Q(), HEADS, this.field_70146_Z.nextBoolean());
	}
	
	public void initBaseAI()
	{
		this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.0D, true));
		// The ranged attack (interval 40, range 20) runs alongside the melee task in
		// func_70619_bc: as a task it shared the melee task's mutex bits and never ran.
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true));
	}
	
	/**
	 * The entity is not a natural spawner, so getDefaultSpawns gives null rather than a spawn
	 * list.
	 */
	public boolean canSpawnNaturally(){return false;}
	public List<Integer[]> getDefaultSpawns(){return null;}
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(400.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
		this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(18.0D);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(8.0D);
	}
	
	protected SoundEvent func_184639_G(){ return SoundEvents.field_187925_gy; }
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) { return SoundEvents.field_187851_gB; }
	protected SoundEvent func_184615_bR(){ return SoundEvents.field_187849_gA; }
	
	public EnumCreatureType getCreatureType() {
		return EnumCreatureType.MONSTER;
	}
	
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		// The keys match the parameter names and are read back in func_70037_a, where a missing
		// key reads as false.
		compound.func_74757_a("MEDITATING", this.getMeditating());
		compound.func_74757_a("FLOATING", this.getFloating());
		compound.func_74757_a("POSING", this.getPosing());
		compound.func_74757_a("HEADS", this.getHeads());
	}
	
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.setMeditating(compound.func_74767_n("MEDITATING"));
		this.setFloating(compound.func_74767_n("FLOATING"));
		this.setPosing(compound.func_74767_n("POSING"));
		this.setHeads(compound.func_74767_n("HEADS"));
		// A custom name loaded by the super call would otherwise not reach the bar title set at
		// construction.
		if(this.func_145818_k_())
			this.bossInfo.func_186739_a(this.func_145748_c_());
	}
	
	public void func_96094_a(String name)
	{
		super.func_96094_a(name);
		this.bossInfo.func_186739_a(this.func_145748_c_());
	}
	
	public boolean getMeditating(){return DataHelper.Booleans.getBooleanByte(this.func_184212_Q(), MEDITATING);}
	public void setMeditating(boolean value){DataHelper.Booleans.setBooleanByte(this.func_184212_Q(), value, MEDITATING);}
	
	public boolean getFloating(){return DataHelper.Booleans.getBooleanByte(this.func_184212_Q(), FLOATING);}
	public void setFloating(boolean value){DataHelper.Booleans.setBooleanByte(this.func_184212_Q(), value, FLOATING);}
	
	public boolean getPosing(){return DataHelper.Booleans.getBooleanByte(this.func_184212_Q(), POSING);}
	public void setPosing(boolean value){DataHelper.Booleans.setBooleanByte(this.func_184212_Q(), value, POSING);}
	
	public boolean getHeads(){return DataHelper.Booleans.getBooleanByte(this.func_184212_Q(), HEADS);}
	public void setHeads(boolean value){DataHelper.Booleans.setBooleanByte(this.func_184212_Q(), value, HEADS);}
	
	public void func_70636_d()
	{
		super.func_70636_d();
		// Check meditating
		float targetHeight = this.getMeditating() ? SIT_HEIGHT : STAND_HEIGHT;
		// The entity is resized only when the height differs, and exact float comparison holds
		// because this method sets height only from the two constants.
		if(this.field_70131_O != targetHeight)
			this.func_70105_a(WIDTH, targetHeight);
	}
	
	public List<EnumOddityInfo> getOptions(){return Arrays.asList(EnumOddityInfo.DISPLAY_OPTIONS);}
	
	@Nullable
	protected ResourceLocation func_184647_J(){return LootTableHandler.ENTITIES_UBERBOSS;}
	
	// Attack stuff
	public void func_82196_d(EntityLivingBase target, float distanceFactor)
	{
		// distanceFactor is ignored, and each ranged attack is a single skull aimed at the target.
		this.launchWitherSkullToEntity(target);
	}
	
	private void launchWitherSkullToEntity(EntityLivingBase entityIn)
	{
		// The skull aims at half the target's eye height, and roughly one shot in a thousand
		// (nextFloat below 0.001) passes invulnMod as true.
		this.launchWitherSkullToCoords(entityIn.field_70165_t, entityIn.field_70163_u + entityIn.func_70047_e() * 0.5D, entityIn.field_70161_v, this.field_70146_Z.nextFloat() < 0.001F);
	}

	/**
	 * Launches a Wither skull toward (x, y, z). If invulnMod is true the
	 * skull will be invulnerable.
	 */
	private void launchWitherSkullToCoords(double x, double y, double z, boolean invulnMod)
	{
		this.field_70170_p.func_180498_a((EntityPlayer)null, 1024, new BlockPos(this), 0);
		double startX = this.field_70165_t;
		// The skull starts at 1.5 times the eye height above the entity's feet, and the aim vector
		// runs from that point to the target.
		double startY = this.field_70163_u + (double)(this.func_70047_e() * 1.5F);
		double startZ = this.field_70161_v;
		double vectorX = x - startX;
		double vectorY = y - startY;
		double vectorZ = z - startZ;
		EntityWitherSkull theSkull = new EntityWitherSkull(this.field_70170_p, this, vectorX, vectorY, vectorZ);
		theSkull.func_82343_e(invulnMod);
		// The skull is placed at the same start point the vector was computed from, so its path
		// heads at the aimed coordinates.
		theSkull.func_70107_b(startX, startY, startZ);
		this.field_70170_p.func_72838_d(theSkull);
	}
	
	public void func_184724_a(boolean argetValue){}
	/**
	 * This returns the inverse of ConfigVO.General.baseAI, the same switch that enables the skull
	 * volley in func_70619_bc.
	 */
	public boolean func_184222_aU(){return !ConfigVO.General.baseAI;}
	
	protected void func_70619_bc()
	{
		super.func_70619_bc();
		
		// The entity heals one point per 20-tick cycle.
		if(this.field_70173_aa % 20 == 0)
			this.func_70691_i(1.0F);
		
		EntityLivingBase target = this.func_70638_az();
		// The volley fires at most once per 40 ticks, only within 20 blocks (squared distance 400)
		// and only if func_70635_at reports the target visible; a target unseen on the check tick
		// waits a full cycle.
		if(ConfigVO.General.baseAI && target != null && this.field_70173_aa % 40 == 0 && this.func_70068_e(target) <= 400D && this.func_70635_at().func_75522_a(target))
			this.func_82196_d(target, 1F);
		
		// The bar shows the health fraction, so 100 health of 400 gives a quarter-full bar.
		this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
	}
	
	/**
	 * The boss bar's viewer list follows the players passed here and to func_184203_c.
	 */
	public void func_184178_b(EntityPlayerMP player)
	{
		super.func_184178_b(player);
		this.bossInfo.func_186760_a(player);
	}
	
	public void func_184203_c(EntityPlayerMP player)
	{
		super.func_184203_c(player);
		this.bossInfo.func_186761_b(player);
	}
	
	/**
	 * Returns true if the entity must always be tracked, even if there is no
	 * player nearby.
	 */
	public boolean func_98052_bS()
	{
		return false;
	}
}
