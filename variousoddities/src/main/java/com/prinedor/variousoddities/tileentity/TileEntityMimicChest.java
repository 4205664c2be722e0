/*
 * The mimic lives either as saved NBT in mimicData or, once getMimic runs with a world present, as
 * a live entity in mimic; the host is the chest holding either one. Inventory methods forward to
 * the mimic's chest inventory, or to an empty one without a mimic. On the server the host's tick
 * counts hideTimer down, and at zero unhideMimic removes the chest blocks and spawns the mimic.
 */
package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.block.BlockMimicChest;
import com.prinedor.variousoddities.entity.EntityMimic;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityLockable;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

/**
 * The chest a mimic hides as. The host tile keeps the hidden mimic and shows its inventory as the
 * chest's; the mimic wakes up when its hide timer runs out or when it is unhidden.
 */
public class TileEntityMimicChest extends TileEntityLockable implements ITickable
{
	/**
	 * Zero-slot inventory returned when no mimic is held, so the forwarding methods need no null
	 * checks.
	 */
	private static final IInventory EMPTY = new InventoryBasic("container.chest", false, 0);
	
	private NBTTagCompound mimicData = null;
	private EntityMimic mimic = null;
	/**
	 * -1 means no countdown; the tick ignores any negative value.
	 */
	private int hideTimer = -1;
	
	/** True if this chest holds the mimic; the other half of a large mimic does not */
	public boolean getIsHost(){ return mimicData != null || mimic != null; }
	
	/** Keeps the mimic as its saved data, taken before the hiding mimic leaves the world */
	public void setMimicOwner(EntityMimic mimicIn)
	{
		// Drops any live mimic and keeps only the freshly written data, so this chest becomes the
		// host even if it held another mimic.
		mimic = null;
		mimicData = new NBTTagCompound();
		mimicIn.func_70039_c(mimicData);
		func_70296_d();
	}
	
	public void setHideTimer(int ticks)
	{
		hideTimer = ticks;
		func_70296_d();
	}
	
	private EntityMimic getMimic()
	{
		// Builds the entity from its data the first time a world is available and drops the data,
		// so the live entity becomes the only copy.
		if(mimic == null && mimicData != null && func_145831_w() != null)
		{
			mimic = (EntityMimic)EntityList.func_75615_a(mimicData, func_145831_w());
			mimicData = null;
		}
		return mimic;
	}
	
	private IInventory getInventory()
	{
		EntityMimic theMimic = getMimic();
		return theMimic == null ? EMPTY : theMimic.getChestInventory();
	}
	
	/** Turns the chest (both halves) back into the mimic, in the world, and returns it */
	public EntityMimic unhideMimic()
	{
		// A non-host half looks for a neighbouring host and hands the call over; with no host
		// beside it, it just removes itself and returns null.
		if(!getIsHost())
		{
			for(EnumFacing face : EnumFacing.Plane.HORIZONTAL)
			{
				BlockPos next = field_174879_c.func_177972_a(face);
				if(func_145831_w().func_175625_s(next) instanceof TileEntityMimicChest && ((TileEntityMimicChest)func_145831_w().func_175625_s(next)).getIsHost())
					return ((TileEntityMimicChest)func_145831_w().func_175625_s(next)).unhideMimic();
			}
			func_145831_w().func_175698_g(field_174879_c);
			return null;
		}
		EntityMimic theMimic = getMimic();
		// Cleared first, so this tile no longer holds the entity that is about to be spawned.
		mimic = null;
		theMimic.func_70012_b(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o(), field_174879_c.func_177952_p() + 0.5D, theMimic.field_70177_z, 0F);
		// Removes each neighbouring mimic chest block, then this one, and only then adds the mimic
		// to the world at the host's position.
		for(EnumFacing face : EnumFacing.Plane.HORIZONTAL)
			if(func_145831_w().func_180495_p(field_174879_c.func_177972_a(face)).func_177230_c() instanceof BlockMimicChest)
				func_145831_w().func_175698_g(field_174879_c.func_177972_a(face));
		func_145831_w().func_175698_g(field_174879_c);
		func_145831_w().func_72838_d(theMimic);
		return theMimic;
	}
	
	public Container getContainer(EntityPlayer player){ return func_174876_a(player.field_71071_by, player); }
	
	public void func_73660_a()
	{
		// Only the host counts down; a non-host half never unhides on its own.
		if(func_145831_w().field_72995_K || hideTimer < 0 || !getIsHost())
			return;
		if(--hideTimer <= 0)
			unhideMimic();
	}
	
	public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn)
	{
		EntityMimic theMimic = getMimic();
		return theMimic == null ? null : theMimic.createContainer(playerInventory, playerIn);
	}
	
	public String func_174875_k(){ return "minecraft:chest"; }
	public String func_70005_c_(){ return "container.chest"; }
	public boolean func_145818_k_(){ return false; }
	
	public int func_70302_i_(){ return getInventory().func_70302_i_(); }
	public boolean func_191420_l(){ return getInventory().func_191420_l(); }
	public ItemStack func_70301_a(int index){ return getInventory().func_70301_a(index); }
	public ItemStack func_70298_a(int index, int count){ return getInventory().func_70298_a(index, count); }
	public ItemStack func_70304_b(int index){ return getInventory().func_70304_b(index); }
	public void func_70299_a(int index, ItemStack stack){ getInventory().func_70299_a(index, stack); }
	public int func_70297_j_(){ return 64; }
	public boolean func_70300_a(EntityPlayer player){ return player.func_174818_b(field_174879_c) <= 64D; }
	public void func_174889_b(EntityPlayer player){ }
	public void func_174886_c(EntityPlayer player){ }
	public boolean func_94041_b(int index, ItemStack stack){ return true; }
	public int func_174887_a_(int id){ return 0; }
	public void func_174885_b(int id, int value){ }
	public int func_174890_g(){ return 0; }
	public void func_174888_l(){ getInventory().func_174888_l(); }
	
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		mimic = null;
		mimicData = compound.func_74764_b("Mimic") ? compound.func_74775_l("Mimic") : null;
		hideTimer = compound.func_74762_e("HideTimer");
	}
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		// A live mimic is written fresh, so inventory changes since it was built are kept;
		// otherwise the stored data is written back as it came.
		if(mimic != null)
		{
			NBTTagCompound data = new NBTTagCompound();
			mimic.func_70039_c(data);
			compound.func_74782_a("Mimic", data);
		}
		else if(mimicData != null)
			compound.func_74782_a("Mimic", mimicData);
		compound.func_74768_a("HideTimer", hideTimer);
		return compound;
	}
	
	/** The client's chest needs the mimic too, to build the same chest screen as the server */
	public NBTTagCompound func_189517_E_(){ return func_189515_b(new NBTTagCompound()); }
}
