package com.prinedor.variousoddities.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.BlockCauldron;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * Four one-item slots. Each brew period raises an item's damage by one until it reaches 3, and
 * only then can the item be extracted.
 */
public abstract class TileEntityCentrifuge extends TileEntitySpinning implements ISidedInventory
{
	/**
	 * This array is shared by every side and every instance, so callers must not modify it. Its
	 * length must match the slot count.
	 */
	protected static final int[] ALL_SLOTS = new int[] {0, 1, 2, 3};

	protected NonNullList<ItemStack> containedItemStacks = NonNullList.<ItemStack>func_191197_a(4, ItemStack.field_190927_a);
	
	/** Get the formatted Name of this object */
	public String func_70005_c_()
	{
		return "varodd:centrifuge";
	}
	
		/** return true if this thing is named */
	public boolean func_145818_k_() { return false; }	// Containers arbitrarily have no names
	
	/** Get the size of the side inventory */
	public int func_70302_i_() { return this.containedItemStacks.size(); }
	
	/** Read the TileEntity's NBT data */
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		// A fresh list is created so that slots missing from the tag load as empty instead of
		// keeping earlier stacks.
		this.containedItemStacks = NonNullList.<ItemStack>func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
		ItemStackHelper.func_191283_b(compound, this.containedItemStacks);
	}
	
	/** Write data to the TileEntity */
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		ItemStackHelper.func_191282_a(compound, this.containedItemStacks);
		return compound;
	}
	
	public ITextComponent func_145748_c_()
	{
		return new TextComponentTranslation("tile.varodd:centrifuge.name");
	}
	
	/** Returns true if all of the slots in the inventory are empty */
	public boolean func_191420_l()
	{
		for(ItemStack itemstack : this.containedItemStacks)
			if (!itemstack.func_190926_b())
				return false;
		
		return true;
	}
	
	/**
	 * Returns the stack in the given slot.
	 */
	public ItemStack func_70301_a(int index)
	{
		return this.containedItemStacks.get(index);
	}
	
	/**
	 * Removes up to a specified number of items from an inventory slot and returns them in a new stack.
	 */
	public ItemStack func_70298_a(int index, int count)
	{
		return ItemStackHelper.func_188382_a(this.containedItemStacks, index, count);
	}
	
	/**
	 * Removes a stack from the given slot and returns it.
	 */
	public ItemStack func_70304_b(int index)
	{
		return ItemStackHelper.func_188383_a(this.containedItemStacks, index);
	}
	
	/**
	 * Sets the given item stack to the specified slot in the inventory (can be crafting or armor sections).
	 */
	public void func_70299_a(int index, ItemStack stack)
	{
		ItemStack stackInSlot = this.containedItemStacks.get(index);
		// flag is true only when a non-empty stack matches the old one under both comparisons. In
		// that case nothing is marked dirty or synced.
		boolean flag = !stack.func_190926_b() && stack.func_77969_a(stackInSlot) && ItemStack.func_77970_a(stack, stackInSlot);
		this.containedItemStacks.set(index, stack);

		// The stored object is the one being trimmed, so the slot also ends up holding at most one
		// item.
		if (stack.func_190916_E() > this.func_70297_j_())
			stack.func_190920_e(this.func_70297_j_());

		// Marking dirty also pushes an update packet to nearby players; see func_70296_d.
		if (!flag)
			this.func_70296_d();
	}

	
	/** Get the maximum stack size for this thing */
	public int func_70297_j_() { return 1; }
	
	/** Called when a player opens this inventory */
	public void func_174889_b(EntityPlayer player) { }
	
	/** Called when a player closes this inventory */
	public void func_174886_c(EntityPlayer player) { }
	
	/** Get the value of some field ID */
	public int func_174887_a_(int id) { return 0; }
	
	/** Set the value of some field ID */
	public void func_174885_b(int id, int value) { }
	
	/** Get the number of fields */
	public int func_174890_g() { return 0; }
	
	/** Empties all slots in the inventory */
	public void func_174888_l()
	{
		this.containedItemStacks.clear();
	}
	
	public void onBrewPeriod()
	{
		// The copy goes through the slot setter, so the change is marked and synced. Starting from
		// damage 0, an item reaches 3 after three periods, which is 180 working ticks.
		for(int slot=0; slot<this.containedItemStacks.size(); slot++)
		{
			ItemStack stackInSlot = this.func_70301_a(slot);
			if(!stackInSlot.func_190926_b() && stackInSlot.func_77960_j() < 3)
			{
				ItemStack shakenStack = stackInSlot.func_77946_l();
				shakenStack.func_77964_b(stackInSlot.func_77952_i() + 1);
				this.func_70299_a(slot, shakenStack);
			}
		}
		
		// Reduce layers of water in cauldron, if present
		BlockPos cauldronPos = this.func_174877_v().func_177972_a(EnumFacing.DOWN);
		IBlockState cauldron = this.func_145831_w().func_180495_p(cauldronPos);
		if(cauldron.func_177230_c() == Blocks.field_150383_bp)
		{
			// Subtracting the sign lowers the value by one and stops at 0: 3 becomes 2, and 0
			// stays 0.
			int level = cauldron.func_177230_c().func_176201_c(cauldron);
			level = (int) (level - Math.signum(level));
			this.func_145831_w().func_175656_a(cauldronPos, cauldron.func_177226_a(BlockCauldron.field_176591_a, level));
		}
	}
	
	/** Whether any contained item still needs spinning */
	public boolean hasWork()
	{
		// This uses the same threshold of 3 as onBrewPeriod and the extraction check, so all three
		// must change together.
		for(ItemStack stack : this.containedItemStacks)
			if(!stack.func_190926_b() && stack.func_77960_j() < 3)
				return true;
		
		return false;
	}
	
	/** Returns true if the centrifuge has fire to power it and water to give off to the items in it */
	public boolean canWork()
	{
		BlockPos pos = this.func_174877_v();
		// Work needs a cauldron directly below with a non-zero value. Any other block there, or a
		// zero value, stops work, and the brew time then resets to 0.
		IBlockState downState = this.func_145831_w().func_180495_p(pos.func_177972_a(EnumFacing.DOWN));
		if(downState.func_177230_c() == Blocks.field_150383_bp)
		{
			if(downState.func_177230_c().func_176201_c(downState) == 0)
				return false;
			
			IBlockState downTwoState = this.func_145831_w().func_180495_p(pos.func_177967_a(EnumFacing.DOWN, 2));
			return downTwoState.func_177230_c() == Blocks.field_150480_ab;
		}
		return false;
	}
	
	/**
	 * Get the slots associated with this side
	 * <p>
	 * 
	 * @param side The side to query
	 * @return And int array representing all slots associated with this side
	 */
	public int[] func_180463_a(EnumFacing side) { return ALL_SLOTS; }
	
	/**
	 * Get if the item can be inserted into the container.
	 * <p>
	 * Defers to func_94041_b.
	 */
	public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction) { return this.func_94041_b(index, itemStackIn); }
	
	/**
	 * Get if the item can be extracted from the container.
	 * <p>
	 * Only once its damage is greater than 2
	 */
	public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) { return stack.func_77960_j() >= 3; }
	
	/** Marks the state as dirty.
	 * Must be called after changes in the state are complete so that the game can properly save the data
	 * to disk and update any neighbors of the updated information */
	
	public void func_70296_d()
	{
		super.func_70296_d();

		// Updates are sent only on the server with a world set, to players within 64 blocks. The
		// squared distance is compared with 64 * 64.
		if(this.func_145831_w() != null && !this.func_145831_w().field_72995_K)
			for(EntityPlayer player : this.func_145831_w().field_73010_i)
				if(player.func_174818_b(this.func_174877_v()) < 64D * 64D)
					((EntityPlayerMP)player).field_71135_a.func_147359_a(this.func_189518_D_());
	}
	
	/** Runs when an update packet is received */
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
	{
		// The client loads the full tag through the normal read path, so slots and brew time both
		// come from the server's write.
		this.func_145839_a(pkt.func_148857_g());
	}
	
	/** Packet sent to clients to synchronise this tile entity */
	@Nullable
	public SPacketUpdateTileEntity func_189518_D_()
	{
		return new SPacketUpdateTileEntity(this.field_174879_c, 3, this.func_189517_E_());
	}
	
	public NBTTagCompound func_189517_E_()
	{
		// This is the full save data, so the chunk sync carries the items and brew time as well.
		return this.func_189515_b(new NBTTagCompound());
	}
	
	/** Get the Container corresponding to this TileEntity */
	public abstract Container getContainer(InventoryPlayer playerInventory);
}
