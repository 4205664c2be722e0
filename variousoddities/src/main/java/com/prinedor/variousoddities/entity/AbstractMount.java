/*
 * Abstract base for a tameable, rideable creature with a small inventory whose slot 0 holds the
 * saddle. The tamed, saddled and chested flags and the owner id live in synced entity data
 * registered in func_70088_a, and the flags are read and written through DataHelper. Interaction
 * fits a saddle or chest or seats the player, and NBT save and load mirror the flags and the
 * saddle stack. func_76316_a re-derives the saddled flag from slot 0 after inventory changes, and
 * death drops every stored stack. Subclasses supply the GUI id, the mountability rule and the
 * chest rule.
 */
package com.prinedor.variousoddities.entity;

import com.google.common.base.Optional;
import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.inventory.InventoryMount;
import com.prinedor.variousoddities.item.ItemEggVO;
import com.prinedor.variousoddities.utility.DataHelper;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IJumpingMount;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.IInventoryChangedListener;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class AbstractMount extends EntityOddity implements IJumpingMount, IInventoryChangedListener 
{
	/**
	 * Stored as an Optional so that "no owner" can be synced: getOwnerUniqueId turns absent into
	 * null, and setOwnerUniqueId turns null back into absent.
	 */
	protected static final DataParameter<Optional<UUID>> OWNER_UUID = EntityDataManager.<Optional<UUID>>func_187226_a(AbstractMount.class, DataSerializers.field_187203_m);
	
	/**
	 * These Byte parameters hold booleans through DataHelper, so each must be registered in
	 * func_70088_a before any getter or setter reads it.
	 */
	protected static final DataParameter<Byte> TAMED = EntityDataManager.<Byte>func_187226_a(AbstractMount.class, DataSerializers.field_187191_a);
	
	/**
	 * Default 0.7, with bounds 0 and 2.
	 */
	protected static final IAttribute JUMP_STRENGTH = new RangedAttribute((IAttribute)null, "mount.jumpStrength", 0.7D, 0.0D, 2.0D).func_111117_a("Jump Strength").func_111112_a(true);
	
	protected static final DataParameter<Byte> SADDLED = EntityDataManager.<Byte>func_187226_a(AbstractMount.class, DataSerializers.field_187191_a);
	protected static final DataParameter<Byte> CHESTED = EntityDataManager.<Byte>func_187226_a(AbstractMount.class, DataSerializers.field_187191_a);
	
	/**
	 * Slot 0 is the saddle slot: getSaddle reads it, and updateSlots derives the saddled flag from
	 * it.
	 */
	protected InventoryMount mountChest;
	
	public AbstractMount(World worldIn) 
	{
		super(worldIn);
		// Runs inside the constructor, before any subclass field initialisers, so an override of
		// getInventorySize must not depend on subclass fields.
		initInventory();
	}
	
	@Override
	public void func_70088_a()
	{
		super.func_70088_a();
		func_110140_aT().func_111150_b(JUMP_STRENGTH);
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), TAMED);
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), SADDLED, false);
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), CHESTED, false);
		// Starts absent, so a new mount has no owner until setTamedBy or loading sets one.
		field_70180_af.func_187214_a(OWNER_UUID, Optional.<UUID>absent());
	}
	
	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.22499999403953552D);
	}
	
	/** Gets the GUI ID used when opening this mount's inventory */
	public abstract int getGuiID();
	
	public void openGUI(EntityPlayer player)
	{
		// The GUI opens only when field_72995_K is false and the mount is tame, and then only if
		// func_184207_aI() is false or the player passes func_184196_w.
		if(!field_70170_p.field_72995_K && (!func_184207_aI() || func_184196_w(player)) && isTame())
		{
			mountChest.func_110133_a(func_70005_c_());
			player.openGui(VariousOddities.instance, getGuiID(), field_70170_p, func_145782_y(), 0, 0);
		}
	}
	
	public abstract boolean isMountable();
	
	protected float jumpPower = 0F;
	protected boolean field_70703_bu = false;
	protected boolean allowStandSliding = false;
	
	/** Defines interaction when the player right-clicks on the mount */
	@Override
	public boolean func_184645_a(EntityPlayer player, EnumHand hand)
	{
		ItemStack heldStack = player.func_184586_b(hand);
		// Held items of these kinds bypass the mount logic and go to the superclass handling, even
		// on an untamed mount.
		if(!heldStack.func_190926_b() && (heldStack.func_77973_b() == Items.field_151063_bx || heldStack.func_77973_b() instanceof ItemEggVO))
			return super.func_184645_a(player, hand);
		
		if(isTame())
		{
			if(player.func_70093_af())
			{
				// At most one fitting happens per click, with the saddle checked before the chest.
				// The held stack shrinks by one only when something was fitted and func_184812_l_
				// is false.
				boolean success = false;
				if(!isSaddled() && heldStack.func_77973_b() == Items.field_151141_av)
				{
					mountChest.func_70299_a(0, heldStack.func_77946_l());
					setSaddled(true);
					success = true;
				}
				else if(canBeChested() && !hasChest() && heldStack.func_77973_b() == Item.func_150898_a(Blocks.field_150486_ae))
				{
					setChested(true);
					success = true;
				}
				
				if(success && !player.func_184812_l_())
				{
					heldStack.func_190918_g(1);
				}
				return success;
			}
			
			// A tame mount that isn't being fitted is always mounted, whatever is held; an untamed
			// one returns false.
			mountTo(player);
			return true;
		}
		
		return false;
	}
	
	/** Write this entity instance to NBT for loading in future. */
	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74757_a("Tame", isTame());
		// The owner is written only when present; loading treats an empty string as no owner.
		if(getOwnerUniqueId() != null)
			compound.func_74778_a("OwnerUUID", getOwnerUniqueId().toString());
		
		if(!getSaddle().func_190926_b())
			compound.func_74782_a("SaddleItem", getSaddle().func_77955_b(new NBTTagCompound()));
		
		// Loading checks only that this key exists, not its value.
		if(hasChest())
			compound.func_74768_a("HasChest", 1);
	}
	
	/** Load this entity instance from NBT */
	@Override
	public void func_70037_a(NBTTagCompound data)
	{
		super.func_70037_a(data);
		setIsTame(data.func_74767_n("Tame"));
		String s = "";
		
		// Tag type 8 is a string. Without OwnerUUID, the older Owner name goes through
		// PreYggdrasilConverter, and an empty result leaves the owner unset.
		if (data.func_150297_b("OwnerUUID", 8))
			s = data.func_74779_i("OwnerUUID");
		else
		{
			String name = data.func_74779_i("Owner");
			s = PreYggdrasilConverter.func_187473_a(func_184102_h(), name);
		}
		
		if (!s.isEmpty())
			setOwnerUniqueId(UUID.fromString(s));
		
		// Tag type 10 is a compound. The stack goes into slot 0 only if it is the saddle item, so
		// any other stored item is not restored.
		if (data.func_150297_b("SaddleItem", 10))
		{
			ItemStack storedItem = new ItemStack(data.func_74775_l("SaddleItem"));
			if (storedItem.func_77973_b() == Items.field_151141_av)
			{
				mountChest.func_70299_a(0, storedItem);
				setSaddled(true);
			}
		}
		
		// Chested is true whenever the key exists, so a stored 0 would still load as chested.
		setChested(data.func_74764_b("HasChest"));
	}
	
	/** Mounts the player onto this entity, matching its facing */
	protected void mountTo(EntityPlayer player)
	{
		// Facing is copied on both sides, but func_184220_m runs only where field_72995_K is
		// false.
		player.field_70177_z = field_70177_z;
		player.field_70125_A = field_70125_A;
		if(!field_70170_p.field_72995_K)
			player.func_184220_m(this);
	}
	
	/** Sets the jump power from the given charge amount. Only works on client side. */
	@SideOnly(Side.CLIENT)
	public void func_110206_u(int jumpPowerIn)
	{
		if (isSaddled())
		{
			// A negative charge is clamped to 0; only a non-negative charge sets
			// allowStandSliding.
			if(jumpPowerIn < 0)
				jumpPowerIn = 0;
			else
				allowStandSliding = true;
			
			// Charge maps linearly from 0.4 at 0 to just under 0.8 at 89, then to 1.0 from 90 up.
			// For example, 45 gives 0.4 + 0.4 × 0.5 = 0.6, and -5 becomes 0 and gives 0.4. An
			// unsaddled mount keeps its old value.
			jumpPower = jumpPowerIn >= 90 ? 1.0F : 0.4F + 0.4F * (float)jumpPowerIn / 90.0F;
		}
	}
	
	public boolean func_184776_b()
	{
		return isSaddled();
	}
	
	public void func_184775_b(int jumpPowerIn)
	{
		allowStandSliding = true;
	}
	
	public void func_184777_r_(){}
	
	/** Sets the jump strength based on provided value */
	public void setJumpStrength(double value)
	{
		func_110148_a(JUMP_STRENGTH).func_111128_a((double)JUMP_STRENGTH.func_111109_a(value));
	}
	
	/** Get the jump strength */
	public double getJumpStrength()
	{ return func_110148_a(JUMP_STRENGTH).func_111126_e(); }
	
	/**
	 * Requires both the saddle flag and a first passenger that is an EntityLivingBase.
	 */
	public boolean func_82171_bF(){ return isSaddled() && func_184179_bs() instanceof EntityLivingBase; }
	
	@Override
	protected boolean func_70610_aX() { return super.func_70610_aX() && func_184207_aI() && isSaddled(); }
	
	public boolean func_70104_M(){ return !func_184207_aI(); }
	
	/** Sets whether this entity is tamed or not */
	public void setIsTame(boolean tamed){ DataHelper.Booleans.setBooleanByte(func_184212_Q(), tamed, TAMED); }
	
	/**
	 * Sets the owner and the tamed flag directly, passes byte 7 to func_72960_a, and always
	 * returns true.
	 */
	public boolean setTamedBy(EntityPlayer player)
	{
		setOwnerUniqueId(player.func_110124_au());
		DataHelper.Booleans.setBooleanByte(func_184212_Q(), true, TAMED);
		field_70170_p.func_72960_a(this, (byte)7);
		return true;
	}
	
	public boolean isTame() { return DataHelper.Booleans.getBooleanByte(func_184212_Q(), TAMED); }
	
	@Nullable
	public UUID getOwnerUniqueId() { return (UUID)((Optional)this.field_70180_af.func_187225_a(OWNER_UUID)).orNull(); }
	
	public void setOwnerUniqueId(@Nullable UUID uniqueId) { this.field_70180_af.func_187227_b(OWNER_UUID, Optional.fromNullable(uniqueId)); }
	
	/** Match this entity's body yaw to that of a living rider */
	@Override
	public void func_184232_k(Entity passenger)
	{
		super.func_184232_k(passenger);
		if(passenger instanceof EntityLiving)
		{
			EntityLiving living = (EntityLiving)passenger;
			this.field_70761_aq = living.field_70761_aq;
		}
	}
	
	@Nullable
	public Entity func_184179_bs() { return func_184188_bt().isEmpty() ? null : (Entity)func_184188_bt().get(0); }
	
	@SideOnly(Side.CLIENT)
	protected void spawnTamingParticles(boolean tamed)
	{
		EnumParticleTypes particleType = tamed ? EnumParticleTypes.HEART : EnumParticleTypes.SMOKE_NORMAL;
		
		// Seven particles, hearts when tamed and smoke otherwise. Each sits within field_70130_N
		// either side of the position on X and Z, and between 0.5 and 0.5 plus field_70131_O above
		// it, with Gaussian motion scaled by 0.02.
		for (int i = 0; i < 7; ++i)
		{
			double d0 = this.func_70681_au().nextGaussian() * 0.02D;
			double d1 = this.func_70681_au().nextGaussian() * 0.02D;
			double d2 = this.func_70681_au().nextGaussian() * 0.02D;
			double d3 = this.field_70165_t + (double)(this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F) - (double)this.field_70130_N;
			double d4 = this.field_70163_u + 0.5D + (double)(this.field_70146_Z.nextFloat() * this.field_70131_O);
			double d5 = this.field_70161_v + (double)(this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F) - (double)this.field_70130_N;
			this.field_70170_p.func_175688_a(particleType, d3, d4, d5, d0, d1, d2, new int[0]);
		}
	}
	
	/** Whether this mount can currently be fitted with a chest */
	public abstract boolean canBeChested();
	
	/** Returns true if the entity has a chest storage upgrade */
	public boolean hasChest(){ return DataHelper.Booleans.getBooleanByte(func_184212_Q(), CHESTED); }
	
	/** Set whether the entity can store items or not */
	public void setChested(boolean chested){ DataHelper.Booleans.setBooleanByte(func_184212_Q(), chested, CHESTED); }
	
	protected int getInventorySize()
	{
		// One slot holds only the saddle; a larger value from an override adds slots after it.
		return 1;
	}
	
	protected void initInventory()
	{
		// The old inventory, if any, is kept so its contents survive the rebuild. Only the first
		// min(old, new) slots are copied, so shrinking from 16 slots to 1 keeps just the saddle
		// slot.
		InventoryMount inventory = this.mountChest;
		this.mountChest = new InventoryMount("MountChest", getInventorySize(), this);
		this.mountChest.func_110133_a(this.func_70005_c_());
		if (inventory != null)
		{
			int i = Math.min(inventory.func_70302_i_(), this.mountChest.func_70302_i_());
			for (int j = 0; j < i; ++j)
			{
				ItemStack stackInSlot = inventory.func_70301_a(j);
				if (!stackInSlot.func_190926_b())
					this.mountChest.func_70299_a(j, stackInSlot.func_77946_l());
			}
		}
		updateSlots();
	}
	
	/**
	 * Updates the saddled state from the inventory contents
	 */
	protected void updateSlots()
	{
		// Clients leave the flag to synced data. On the server, a saddle in slot 0 counts only
		// while the mount is tame, so an untamed mount holding a saddle reads as unsaddled.
		if(this.field_70170_p != null && !this.field_70170_p.field_72995_K)
			this.setSaddled(!this.getSaddle().func_190926_b() && this.isTame());
	}
	
	public InventoryMount getInventory()
	{
		// Lazily rebuilds a null inventory, so getSaddle never reads from null.
		if(this.mountChest == null)
			initInventory();
		return this.mountChest;
	}
	
	/**
	 * React to changes to the inventory contents.
	 */
	public void func_76316_a(IInventory invBasic)
	{
		// Capturing the flag before updateSlots lets the sound play only on a false-to-true
		// change. The check that field_70173_aa is above 20 keeps it silent during the first
		// ticks.
		boolean wasSaddled = isSaddled();
		updateSlots();
		
		if (this.field_70173_aa > 20 && !wasSaddled && isSaddled())
			func_184185_a(SoundEvents.field_187726_cu, 0.5F, 1.0F);
	}
	
	public ItemStack getSaddle(){ return this.getInventory().func_70301_a(0); }
	
	public boolean isSaddled() { return DataHelper.Booleans.getBooleanByte(func_184212_Q(), SADDLED); }
	
	public boolean canBeSaddled() { return isTame(); }
	
	public void setSaddled(boolean saddle) { DataHelper.Booleans.setBooleanByte(func_184212_Q(), saddle, SADDLED); }
	
	/**
	 * On death, drop the contents of the mount's inventory
	 */
	@Override
	public void func_70645_a(DamageSource source)
	{
		super.func_70645_a(source);
		// Drops happen only where field_72995_K is false, one call per non-empty slot, including
		// the saddle slot.
		if (!this.field_70170_p.field_72995_K && this.mountChest != null)
		{
			for (int i = 0; i < this.mountChest.func_70302_i_(); ++i)
			{
				ItemStack stack = this.mountChest.func_70301_a(i);
				
				if (!stack.func_190926_b())
					this.func_70099_a(stack, 0.0F);
			}
		}
	}
}
