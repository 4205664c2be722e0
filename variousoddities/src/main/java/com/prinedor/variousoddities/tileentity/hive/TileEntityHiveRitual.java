/*
 * Collects up to six single items, one per slot, pulled from hive pots in its rift's storage
 * rooms, and turns a full load into a chance to grow a rift. Each tick on the server,
 * transferCooldown counts down. While the ritual is not full, every countdown ending pulls one
 * item from the first non-empty pot. Once it is full, the next countdown ending rolls
 * getInventoryValue against a random float, may grow the nearest rift, then clears the slots and
 * waits 300 ticks. On the client, a full ritual only spawns particles. Contents reach clients
 * through the same packet path that func_70296_d triggers.
 */
package com.prinedor.variousoddities.tileentity.hive;

import com.prinedor.variousoddities.init.VOItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;

public class TileEntityHiveRitual extends TileEntity implements IInventory, ITickable
{
	protected NonNullList<ItemStack> containedItemStacks = NonNullList.<ItemStack>func_191197_a(func_70302_i_(), ItemStack.field_190927_a);
	/**
	 * Starts at 200, so the first pull waits 200 ticks. After that it is reset to 100 after each
	 * check, and to 300 after a full load is consumed.
	 */
	private int transferCooldown = 200;
	/**
	 * Only ever incremented, once per tick, and never saved to NBT.
	 */
	public int activeTime = 0;
	
	public String func_70005_c_() { return "hive_ritual"; }
	
	public boolean func_145818_k_() { return false; }
	
	public int func_70302_i_() { return 6; }
	
	public boolean isFull()
	{
		for(ItemStack stack : containedItemStacks)
			if(stack.func_190926_b())
				return false;
		return true;
	}
	
	public boolean func_191420_l()
	{
		for(ItemStack stack : containedItemStacks)
			if(!stack.func_190926_b())
				return false;
		
		return true;
	}
	
	/**
	 * Indices wrap modulo 6, so index 7 reads slot 1; func_70299_a wraps the same way.
	 */
	public ItemStack func_70301_a(int index) { return containedItemStacks.get(index % func_70302_i_()); }
	
	/**
	 * Removal always yields an empty stack and leaves the slot as it is, so slots empty only
	 * through func_174888_l.
	 */
	public ItemStack func_70298_a(int index, int count) { return ItemStack.field_190927_a; }
	
	public ItemStack func_70304_b(int index) { return ItemStack.field_190927_a; }
	
	public void func_70299_a(int index, ItemStack stack)
	{
		containedItemStacks.set(index % func_70302_i_(), stack);
		this.func_70296_d();
	}
	
	/**
	 * One item per slot; the tick pulls this count from a pot.
	 */
	public int func_70297_j_() { return 1; }
	
	@SuppressWarnings("unused")
	public boolean func_70300_a(EntityPlayer player) { return false; }
	
	@SuppressWarnings("unused")
	public void func_174889_b(EntityPlayer player) { }
	
	@SuppressWarnings("unused")
	public void func_174886_c(EntityPlayer player) { }
	
	@SuppressWarnings("unused")
	public boolean func_94041_b(int index, ItemStack stack) { return true; }
	
	public int func_174887_a_(int id) { return 0; }
	
	public void func_174885_b(int id, int value) { }
	
	public int func_174890_g() { return 0; }
	
	public void func_174888_l()
	{
		this.containedItemStacks.clear();
		this.func_70296_d();
	}
	
	/**
	 * Returns the stack unchanged when full. Otherwise it puts the single item split off by
	 * func_77979_a(1) into the first empty slot and returns what is left of the passed stack.
	 */
	public ItemStack addStackToInventory(ItemStack stack)
	{
		if(this.isFull())
			return stack;
		
		for(int i=0; i<func_70302_i_(); i++)
		{
			if(this.func_70301_a(i).func_190926_b())
			{
				this.func_70299_a(i, stack.func_77979_a(1));
				break;
			}
		}
		this.func_70296_d();
		return stack;
	}
	
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		// Replaces the list with six fresh empty slots before loading, so slots absent from the
		// tag end up empty.
		this.containedItemStacks = NonNullList.<ItemStack>func_191197_a(func_70302_i_(), ItemStack.field_190927_a);
		ItemStackHelper.func_191283_b(compound, containedItemStacks);
	}
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		ItemStackHelper.func_191282_a(compound, containedItemStacks);
		return compound;
	}
	
	
	/**
	 * Runs every tick on both sides. The client only draws particles; all inventory and rift
	 * changes happen on the server branches.
	 */
	public void func_73660_a()
	{
		activeTime++;
		
		// When full: particles on the client, chance to grow the nearest rift on the server
		if(this.isFull())
		{
			if(this.func_145831_w().field_72995_K)
			{
				Random rand = func_145831_w().field_73012_v;
				for(int x=-1; x<2; x++)
				{
					for(int y=-1; y<2; y++)
					{
						for(int z=-1; z<2; z++)
						{
							// Each of the 27 offsets in the 3x3x3 grid spawns a particle with a
							// one-in-three chance. Each particle starts at the block centre two
							// blocks up and moves toward its offset. Its vertical speed falls
							// between y-2 and y-1, so every particle heads down.
							if(rand.nextInt(3) > 0) continue;
							
							double velX = x + rand.nextFloat() - 0.5;
							double velY = y - rand.nextFloat() - 1F;
							double velZ = z + rand.nextFloat() - 0.5;
							func_145831_w().func_175688_a(EnumParticleTypes.ENCHANTMENT_TABLE, (double)this.field_174879_c.func_177958_n() + 0.5, (double)this.field_174879_c.func_177956_o() + 2, (double)this.field_174879_c.func_177952_p() + 0.5, velX, velY, velZ, new int[0]);
						}
					}
				}
			}
			else if(--transferCooldown == 0)
			{
				if(func_145831_w().field_73012_v.nextFloat() <= getInventoryValue())
				{
					TileEntityRift nearestRift = TileEntityRiftChangeling.getNearestRift(field_174879_c, func_145831_w(), 32D);
					if(nearestRift != null)
						nearestRift.grow();
				}
				
				// The items are used up whether or not the roll succeeded or a rift was found.
				this.func_174888_l();
				transferCooldown = 300;
			}
		}
		else if(!func_145831_w().field_72995_K)
		{
			// Nothing happens until the countdown runs out. Without a parent rift, it waits
			// another 100 ticks.
			if(--transferCooldown > 0) return;
			TileEntityRift rift = this.getParentRift();
			if(rift == null) { transferCooldown = 100; return; }
			
			if(rift.hasRoom(EnumHiveRoom.STORAGE))
			{
				List<BoxRoom> storageRooms = rift.getRoomsOfType(EnumHiveRoom.STORAGE);
				for(BoxRoom storage : storageRooms)
				{
					List<TileEntityHivePot> pots = getPotsInRoom(storage);
					for(TileEntityHivePot pot : pots)
					{
						if(pot.func_191420_l()) continue;
						for(int i=0; i<pot.func_70302_i_(); i++)
						{
							if(!pot.func_70301_a(i).func_190926_b())
							{
								// Takes at most one item per countdown, from the first non-empty
								// slot of the first non-empty pot in the first storage room, then
								// stops.
								this.addStackToInventory(pot.func_70298_a(i, this.func_70297_j_()));
								transferCooldown = 100;
								return;
							}
						}
					}
				}
			}
			transferCooldown = 100;
		}
	}
	
	/**
	 * Walks every entry of func_145831_w().field_147482_g and keeps hive pots whose position lies
	 * inside the room's box.
	 */
	private List<TileEntityHivePot> getPotsInRoom(BoxRoom room)
	{
		List<TileEntityHivePot> pots = new ArrayList<>();
		for(TileEntity tile : func_145831_w().field_147482_g)
			if(tile instanceof TileEntityHivePot && room.contains(tile.func_174877_v()))
				pots.add((TileEntityHivePot)tile);
		return pots;
	}
	
	/**
	 * Returns the first rift whose room at this position has the RITUAL function, or null if no
	 * world is set or no rift matches.
	 */
	public TileEntityRift getParentRift()
	{
		if(func_145831_w() == null) return null;
		
		// Find the rift whose ritual room contains this tile
		for(TileEntity tile : func_145831_w().field_147482_g)
		{
			if(TileEntityRift.class.isAssignableFrom(tile.getClass()))
			{
				TileEntityRift rift = (TileEntityRift)tile;
				if(rift.hasRoomAt(this.func_174877_v()) && rift.getRoomAt(this.func_174877_v()).getFunction() == EnumHiveRoom.RITUAL)
					return rift;
			}
		}
		return null;
	}
	
	/**
	 * Zero unless all six slots are filled. Each group of stacks with the same item and
	 * func_77952_i value adds its getItemValue once; every extra member of a group goes into
	 * duplicateItems. The sum is divided by one more than that count. Six diamonds give 0.04 / 6,
	 * about 0.0067. Six different common items give 0.06 / 1. Six different epic items give 0.42,
	 * capped to 0.3.
	 */
	public float getInventoryValue()
	{
		if(!this.isFull()) return 0F;
		
		float value = 0F;
		List<ItemStack> duplicateItems = new ArrayList<>();
		for(int index=0; index<func_70302_i_(); index++)
		{
			ItemStack stack = this.func_70301_a(index);
			if(stack.func_190926_b() || duplicateItems.contains(stack)) continue;
			value += getItemValue(stack);
			
			for(int index2=0; index2<func_70302_i_(); index2++)
			{
				if(index2 == index) continue;
				
				ItemStack stack2 = this.func_70301_a(index2);
				if(!stack2.func_190926_b() && !duplicateItems.contains(stack2))
					if(stack.func_77973_b() == stack2.func_77973_b() && stack.func_77952_i() == stack2.func_77952_i())
						duplicateItems.add(stack2);
			}
		}
		return Math.min(0.3F, value / (duplicateItems.size() + 1));
	}
	
	/**
	 * Four specific items get fixed values. Anything else is scored by its func_77953_t rarity,
	 * with common and unlisted values worth 0.01.
	 */
	public float getItemValue(ItemStack stack)
	{
		if(stack.func_77973_b() == Items.field_151166_bC)
			return 0.05F;
		else if(stack.func_77973_b() == Items.field_151045_i)
			return 0.04F;
		else if(stack.func_77973_b() == VOItems.GEM)
			return 0.03F;
		else if(stack.func_77973_b() == Items.field_151043_k)
			return 0.02F;
		
		switch(stack.func_77953_t())
		{
			case EPIC : return 0.07F;
			case RARE : return 0.045F;
			case UNCOMMON : return 0.02F;
			case COMMON : default : return 0.01F;
		}
	}
	
	public void func_70296_d()
	{
		super.func_70296_d();
		if (func_145831_w() != null && !func_145831_w().field_72995_K)
	    {
			for (EntityPlayer entityplayer : this.func_145831_w().field_73010_i)
			{
				if (entityplayer.func_174818_b(this.func_174877_v()) < 64.0D * 64.0D)
				{
					((EntityPlayerMP)entityplayer).field_71135_a.func_147359_a(this.func_189518_D_());
				}
			}
	    }
	}
	
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) { this.func_145839_a(pkt.func_148857_g()); }
	
	@Nullable
	public SPacketUpdateTileEntity func_189518_D_() { return new SPacketUpdateTileEntity(this.field_174879_c, 3, this.func_189517_E_()); }
	
	public NBTTagCompound func_189517_E_() { return this.func_189515_b(new NBTTagCompound()); }
}
