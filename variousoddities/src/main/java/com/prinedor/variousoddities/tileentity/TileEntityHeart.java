/*
 * Stands in as a block for a living owner identified by UUID: each tick it mirrors the owner's
 * health fraction to clients, drains its single potion slot into the owner, and passes on the
 * effects of every powered beacon whose range covers it. getOwner looks the owner up from the
 * world on every call, so all owner-dependent steps are skipped while the owner cannot be found.
 * Inventory, cooldown and health fraction round-trip through the same NBT that serves saves and
 * client update packets. Chunk loading goes through ChunkManager tickets keyed on this heart.
 */
package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.block.IChunkLoader;
import com.prinedor.variousoddities.config.MobTypes;
import com.prinedor.variousoddities.magic.SpellChunkLoad;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.particle.PacketTameParticles;
import com.prinedor.variousoddities.utility.registry.ChunkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.ForgeChunkManager;

public class TileEntityHeart extends TileEntity implements ITickable, ISidedInventory, IChunkLoader
{
	/** ID for the entity which owns this heart **/
	private UUID ownerID;
	
	/**
	 * Owner health divided by max health, so 1 means full; it is the last value sent to clients
	 * and is compared each server tick to detect change.
	 */
	private float prevHealth = 1F;
	
	/**
	 * Cleared only by setSafe; notSafe reports it.
	 */
	private boolean shareDeath = true;
	
	private Random rand = new Random();
	/**
	 * These start at random offsets below 1000 (tickCountY at 0), and all advance by one every
	 * tick; no method here reads them.
	 */
	public int tickCountSize = rand.nextInt(1000);
	public int tickCountYaw = rand.nextInt(1000);
	public int tickCountX = rand.nextInt(1000);
	public int tickCountY = 0;
	public int tickCountZ = rand.nextInt(1000);
	
	/**
	 * One slot, and func_70297_j_ caps it at one item.
	 */
	protected NonNullList<ItemStack> containedItemStacks = NonNullList.<ItemStack>func_191197_a(1, ItemStack.field_190927_a);
	/**
	 * Ticks left before the held potion may be applied; it counts down only while the slot is
	 * filled.
	 */
	private int applicationCooldown = 20;
	
	public TileEntityHeart(UUID uuid)
	{
		ownerID = uuid;
	}
	
	public TileEntityHeart()
	{
		this((UUID)null);
	}
	
	public TileEntityHeart(EntityLivingBase player)
	{
		this(player.func_110124_au());
		// Starting fraction, e.g. 10 health of 20 max gives 0.5.
		prevHealth = player.func_110143_aJ() / player.func_110138_aP();
	}
	
	@Override
	public String func_70005_c_() { return getOwner() == null ? "varodd:disembodied_heart" : getOwner().func_70005_c_(); }
	
	@Override
	public boolean func_145818_k_() { return getOwner() != null; }
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		// A heart set without a placer (a command, a structure) has no owner yet
		if(ownerID != null)
			compound.func_186854_a("OwnerID", ownerID);
		compound.func_74768_a("Cooldown", applicationCooldown);
		compound.func_74776_a("Health", prevHealth);
		ItemStackHelper.func_191282_a(compound, containedItemStacks);
		return compound;
	}
	
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		ownerID = compound.func_186857_a("OwnerID");
		applicationCooldown = compound.func_74762_e("Cooldown");
		prevHealth = compound.func_74760_g("Health");
		// Clear before loading so that a slot absent from the tag ends up empty rather than
		// keeping the old stack.
		containedItemStacks.clear();
		ItemStackHelper.func_191283_b(compound, containedItemStacks);
	}
	
	public void func_73660_a()
	{
		tickCountSize++;
		tickCountYaw++;
		tickCountX++;
		tickCountY++;
		tickCountZ++;
		
		EntityLivingBase owner = getOwner();
		if(owner != null)
		{
			// Health sync runs only on the server; clients receive prevHealth through the update
			// packet read in onDataPacket.
			if(!func_145831_w().field_72995_K)
			{
				float health = owner.func_110143_aJ() / owner.func_110138_aP();
				// Keep heart in sync with owned entity for use on client
				if(prevHealth != health)
				{
					prevHealth = health;
					// Notifies neighbours of a block change, then pushes the new NBT to nearby
					// players.
					func_145831_w().func_175685_c(field_174879_c, func_145838_q(), true);
					updateClients();
				}
			}
			
			/* Contain potion item, dispense as potion effects to owner */
			if(!func_191420_l())
			{
				// Steps one toward zero whatever the sign: 20 becomes 19, and a negative value
				// read from NBT climbs to 0.
				applicationCooldown = (int)(applicationCooldown - Math.signum(applicationCooldown));
				
				ItemStack itemStack = func_70301_a(0);
				// With a potion held from a full cooldown, the first application comes 20 ticks
				// later, and the cooldown then resets to 20.
				if(canApplyPotionToOwner(itemStack) && applicationCooldown<=0)
				{
					applicationCooldown = 20;
					applyPotionToOwner(itemStack);
					for(int i=0;i<4;i++)
						PacketHandler.sendToNearby(new PacketTameParticles(
							func_174877_v().func_177958_n()+0.5 + (rand.nextDouble()-0.5)/2D,
							func_174877_v().func_177956_o()+0.5 + (rand.nextDouble()-0.5)/2D,
							func_174877_v().func_177952_p()+0.5 + (rand.nextDouble()-0.5)/2D,
							true),
						func_145831_w(), func_174877_v());
					
					// Replaces the potion with the one item that func_180461_b lets automation
					// pull out.
					func_70299_a(0, new ItemStack(Items.field_151069_bo));
				}
			}
			
			/* Owner effect sources based on beacons */
			if(owner.func_70089_S())
			{
				for(TileEntityBeacon beacon : getValidBeacons())
				{
					int levels = beacon.func_174887_a_(0);
					Potion primary = Potion.func_188412_a(beacon.func_174887_a_(1));
					Potion secondary = Potion.func_188412_a(beacon.func_174887_a_(2));
					// A matching primary and secondary at four or more levels gives amplifier 1,
					// one stronger effect instead of two.
					int amplifier = (levels>=4 && primary == secondary) ? 1 : 0;
					if(primary != null)
						applyPotionToOwner(new PotionEffect(primary, (9 + (levels * 2)) * 20, amplifier, true, true));
					// The secondary applies only at four or more levels and only when it differs
					// from the primary, so a matching pair is not applied twice.
					if(levels>=4 && primary != secondary && secondary != null)
						applyPotionToOwner(new PotionEffect(secondary, (9 + (levels * 2)) * 20, amplifier, true, true));
				}
			}
		}
	}
	
	public EntityLivingBase getOwner()
	{
		// Null when there is no owner ID or no world yet, e.g. before the heart is placed.
		return ownerID == null || func_145831_w() == null ? null : func_145831_w().func_152378_a(ownerID);
	}
	
	public float getHealth() { return prevHealth; }
	
	/**
	 * False for a stack with no effects or with no living owner. Effects the owner rejects through
	 * func_70687_e are skipped, and any accepted effect that the per-effect check refuses rejects
	 * the whole stack.
	 */
	public boolean canApplyPotionToOwner(ItemStack potionItem)
	{
		if(PotionUtils.func_185189_a(potionItem).isEmpty() || getOwner() == null || !getOwner().func_70089_S())
			return false;
		
		EntityLivingBase owner = getOwner();
		for(PotionEffect effect : PotionUtils.func_185189_a(potionItem))
			if(owner.func_70687_e(effect))
			{
				if(!canApplyPotionToOwner(effect))
					return false;
			}
		
		return true;
	}
	
	/**
	 * Expects a non-null owner, which only the stack overload's earlier check guarantees. Instant
	 * effects are refused only when the owner is at full health and the effect is the one
	 * getHealPotion picks. Lasting effects are refused when the owner already has the same potion
	 * at an equal or higher amplifier, e.g. an active level 1 blocks a new level 0 or 1.
	 */
	public boolean canApplyPotionToOwner(PotionEffect effect)
	{
		final EntityLivingBase owner = getOwner();
		final Potion potion = effect.func_188419_a();
		if(potion.func_76403_b())
		{
			if(owner.func_110143_aJ() >= owner.func_110138_aP() && potion == getHealPotion())
				return false;
		}
		else if(owner.func_70644_a(potion))
		{
			final PotionEffect activeEffect = owner.func_70660_b(potion);
			if(activeEffect.func_76458_c() >= effect.func_76458_c())
				return false;
		}
		return true;
	}
	
	public void applyPotionToOwner(ItemStack potionItem)
	{
		final List<PotionEffect> effects = PotionUtils.func_185189_a(potionItem);
		for(PotionEffect effect : effects)
			applyPotionToOwner(effect);
	}
	
	/**
	 * Instant effects fire once at multiplier 1, with the owner as source, user and target. For an
	 * owner that MobTypes marks undead, field_76433_i and field_76432_h are swapped through
	 * getHealPotion and getHarmPotion. Lasting effects are re-created with the ambient flag
	 * cleared.
	 */
	public void applyPotionToOwner(PotionEffect effect)
	{
		final EntityLivingBase owner = getOwner();
		if(owner == null || !owner.func_70089_S())
			return;
		
		if(effect.func_188419_a().func_76403_b())
		{
			Potion potion = effect.func_188419_a();
			if(potion == MobEffects.field_76433_i && MobTypes.isUndead(owner))
				getHealPotion().func_180793_a(owner, owner, owner, effect.func_76458_c(), 1D);
			else if(potion == MobEffects.field_76432_h && MobTypes.isUndead(owner))
				getHarmPotion().func_180793_a(owner, owner, owner, effect.func_76458_c(), 1D);
			else
				potion.func_180793_a(owner, owner, owner, effect.func_76458_c(), 1D);
		}
		else
			owner.func_70690_d(new PotionEffect(effect.func_188419_a(), effect.func_76459_b(), effect.func_76458_c(), false, effect.func_188418_e()));
	}
	
	public Potion getHealPotion()
	{
		boolean ownerUndead = MobTypes.isUndead(getOwner());
		boolean ownerEntityUndead = getOwner().func_70668_bt() == EnumCreatureAttribute.UNDEAD;
		// Both arms of ownerUndead hold the same pair, so the result follows the creature
		// attribute alone: UNDEAD gives field_76433_i, anything else gives field_76432_h.
		// getHarmPotion below returns the opposite.
		return ownerUndead ? (ownerEntityUndead ? MobEffects.field_76433_i : MobEffects.field_76432_h) : (ownerEntityUndead ? MobEffects.field_76433_i : MobEffects.field_76432_h);
	}
	
	public Potion getHarmPotion()
	{
		boolean ownerUndead = MobTypes.isUndead(getOwner());
		boolean ownerEntityUndead = getOwner().func_70668_bt() == EnumCreatureAttribute.UNDEAD;
		return ownerUndead ? (ownerEntityUndead ? MobEffects.field_76432_h : MobEffects.field_76433_i) : (ownerEntityUndead ? MobEffects.field_76432_h : MobEffects.field_76433_i);
	}
	
	public List<TileEntityBeacon> getValidBeacons()
	{
		List<TileEntityBeacon> beacons = new ArrayList<>();
		Vec3d heartPos = new Vec3d(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p());
		// Scans every loaded tile entity in the world, so cost grows with the world's tile entity
		// count, not only with nearby beacons.
		for(TileEntity tile : func_145831_w().field_147482_g)
			if(tile instanceof TileEntityBeacon)
			{
				TileEntityBeacon beacon = (TileEntityBeacon)tile;
				int levels = beacon.func_174887_a_(0);
				if(levels > 0 && beacon.func_145831_w() == func_145831_w())
				{
					// Range in blocks: levels 2 gives 30, so the box is the beacon block grown by
					// 30 on every side, then stretched upward by the world height.
					double range = (levels * 10) + 10;
					int beaconX = beacon.func_174877_v().func_177958_n();
					int beaconY = beacon.func_174877_v().func_177956_o();
					int beaconZ = beacon.func_174877_v().func_177952_p();
					AxisAlignedBB affectedRegion = new AxisAlignedBB(beaconX, beaconY, beaconZ, beaconX + 1, beaconY + 1, beaconZ + 1).func_186662_g(range).func_72321_a(0D, beacon.func_145831_w().func_72800_K(), 0D);
					// Tests the heart's block corner, not its centre.
					if(affectedRegion.func_72318_a(heartPos))
						beacons.add(beacon);
				}
			}
		return beacons;
	}
	
	/** Whether this heart should share the fate of its owner */
	public boolean notSafe() { return shareDeath; }
	public void setSafe() { shareDeath = false; }
	
	/** Destroys the heart without it sharing the fate of its owner */
	public void breakSafely()
	{
		// Must come before the block is destroyed, so whatever handles the break sees notSafe as
		// false.
		this.setSafe();
		func_145831_w().func_175655_b(func_174877_v(), true);
	}

	@Override
	public boolean func_191420_l()
	{
		for(ItemStack stack : containedItemStacks)
		{
			if(!stack.func_190926_b())
				return false;
		}
		return true;
	}

	@Override
	public ItemStack func_70301_a(int index) { return containedItemStacks.get(index); }

	@Override
	public ItemStack func_70298_a(int index, int count) { return ItemStackHelper.func_188382_a(containedItemStacks, index, count); }

	@Override
	public ItemStack func_70304_b(int index) { return ItemStackHelper.func_188383_a(containedItemStacks, index); }

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		containedItemStacks.set(index, stack);
		// The stack is stored first and then trimmed in place to one item.
		if(stack.func_190916_E() > func_70297_j_())
			stack.func_190920_e(func_70297_j_());
	}

	@Override
	public int func_70297_j_() { return 1; }

	@Override
	public boolean func_70300_a(EntityPlayer player) { return true; }

	@Override
	public void func_174889_b(EntityPlayer player) { }

	@Override
	public void func_174886_c(EntityPlayer player) { }

	@Override
	public boolean func_94041_b(int index, ItemStack stack)
	{
		// Accepts only into an empty slot, and only the field_151068_bn item carrying at least one
		// effect.
		if(this.func_70301_a(index).func_190926_b() && this.func_70301_a(index).func_190916_E() < this.func_70297_j_())
			return stack.func_77973_b() == Items.field_151068_bn && !PotionUtils.func_185189_a(stack).isEmpty();
		return false;
	}

	@Override
	public int func_174887_a_(int id) { return 0; }

	@Override
	public void func_174885_b(int id, int value) { }

	@Override
	public int func_174890_g() { return 0; }

	@Override
	public void func_174888_l() { containedItemStacks.clear(); }

	@Override
	public int func_70302_i_() { return containedItemStacks.size(); }

	@Override
	public int[] func_180463_a(EnumFacing side)
	{
		return new int[] {0};
	}

	@Override
	public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction)
	{
		// Automation must also pass the owner check, so a potion the owner cannot use right now
		// stays out.
		return this.func_94041_b(index, itemStackIn) && canApplyPotionToOwner(itemStackIn);
	}

	@Override
	public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction)
	{
		return stack.func_77973_b() == Items.field_151069_bo;
	}
	
	public void loadChunks()
	{
		// Without a ticket for this heart there is nothing to load under.
		if(ChunkManager.getTicket(this) == null)
			return;
		final ForgeChunkManager.Ticket chunkTicket = ChunkManager.getTicket(this);
		// NORMAL selects the set of chunks around the heart's position.
		for(final ChunkPos chunk : SpellChunkLoad.LoadType.NORMAL.getSurroundingChunks(func_174877_v(), func_145831_w()))
			ChunkManager.loadChunk(chunkTicket, chunk);
	}
	
	public void unloadChunks()
	{
		if(ChunkManager.getTicket(this) == null)
			return;
		final ForgeChunkManager.Ticket chunkTicket = ChunkManager.getTicket(this);
		// Releases every chunk on the ticket, not only those that loadChunks added.
		for(final ChunkPos chunk : chunkTicket.getChunkList())
			ChunkManager.unloadChunk(chunkTicket, chunk);
	}
	
	public void updateClients()
	{
		// Runs on the server only; players within 64 blocks (squared distance 4096) get the full
		// tag through func_189518_D_.
		if(func_145831_w() != null && !func_145831_w().field_72995_K)
            for (final EntityPlayer player : func_145831_w().field_73010_i)
                if(player.func_174818_b(this.func_174877_v()) < 4096)
                    ((EntityPlayerMP)player).field_71135_a.func_147359_a(this.func_189518_D_());
	}
	
	public void onDataPacket(final NetworkManager net, final SPacketUpdateTileEntity pkt)
    {
        // Reads the whole tag, so owner, cooldown, health fraction and slot all update on the
        // client.
        func_145839_a(pkt.func_148857_g());
    }
    
    @Nullable
    public SPacketUpdateTileEntity func_189518_D_()
    {
    	// The packet carries the same tag written for saving.
    	return new SPacketUpdateTileEntity(field_174879_c, 3, func_189517_E_());
    }
    
    public NBTTagCompound func_189517_E_()
    {
        return func_189515_b(new NBTTagCompound());
    }
}
