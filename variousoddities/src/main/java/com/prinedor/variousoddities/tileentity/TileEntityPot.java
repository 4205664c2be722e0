/*
 * An 18-slot storage block that, on the server, keeps its block state's BlockPot.FULL flag
 * matching whether at least 9 slots are occupied. While not full, every ninth tick it pulls in one
 * item entity lying just above it, through TileEntityHopper.func_145898_a. It can hold a loot
 * table that is rolled into the slots the first time any slot is read, set, removed from or
 * cleared. Saving writes either that table reference or the items, together with the custom name
 * and the lock flag. Hopper-style access lets every side insert into every slot and no side
 * extract.
 */
package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.block.BlockPot;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.ILootContainer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;

public class TileEntityPot extends TileEntity implements ITickable, ISidedInventory, ILootContainer
{
	/**
	 * Every slot starts empty. The size of 18 has to match the indices in ALL_SLOTS.
	 */
	private NonNullList<ItemStack> contents = NonNullList.<ItemStack>func_191197_a(18, ItemStack.field_190927_a);
	private static final int[] ALL_SLOTS = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};
	/**
	 * Offsets from the block origin: inset by 0.09375 (3/32) on x and z, and running from the
	 * block floor up to 1.5, so the box also covers half a block above the pot.
	 */
	private static AxisAlignedBB vacuum = new AxisAlignedBB(0.09375D, 0.D, 0.09375D, 0.90625D, 1.5D, 0.90625D);
	
	protected String customName;
	protected ResourceLocation lootTable;
	protected long lootTableSeed;
	
	/**
	 * Starting at -1 makes the first tick decrement to -2 and try to collect straight away.
	 */
	private int collectionTimer = -1;
	public boolean isLocked = false;
	
	// Set when a creative player breaks the pot; an empty, unnamed pot then drops nothing
	private boolean destroyedByCreativePlayer;
	
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		loadFromNbt(compound);
	}
	
    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        return saveToNbt(compound);
    }
    
    public void loadFromNbt(NBTTagCompound compound)
    {
		// Replaces the list before reading, so slots missing from the tag end up empty.
		// func_70302_i_ gives 18 here because the list is fresh.
		this.contents = NonNullList.<ItemStack>func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
		// Items are only read when there is no loot table. Tag type 9 is a list and 8 is a string.
		if (!this.checkLootAndRead(compound) && compound.func_150297_b("Items", 9))
		{
			ItemStackHelper.func_191283_b(compound, this.contents);
		}
		
		if(compound.func_150297_b("CustomName", 8))
		{
			this.customName = compound.func_74779_i("CustomName");
		}
		
		isLocked = compound.func_74767_n("Locked");
    }
    
    public NBTTagCompound saveToNbt(NBTTagCompound compound)
    {
        // A pot whose loot has not been rolled saves only the table reference, not its item list.
        if (!this.checkLootAndWrite(compound))
        {
            ItemStackHelper.func_191281_a(compound, this.contents, false);
        }

        if (this.func_145818_k_())
        {
            compound.func_74778_a("CustomName", this.customName);
        }
        
        compound.func_74757_a("Locked", isLocked);
        
        return compound;
    }

	public void func_73660_a()
	{
		if (this.func_145831_w().field_72995_K)
			return;
		IBlockState state = this.func_145831_w().func_180495_p(this.func_174877_v());
		// Stops if the block at this position is no longer a pot, for example right after it was
		// replaced.
		if(!(state.func_177230_c() instanceof BlockPot))
			return;
		
		boolean full = isFull();
		// Writes the state only when the flag differs, so a steady pot causes no block updates.
		if(state.func_177229_b(BlockPot.FULL).booleanValue() != full)
			setFull(state, full);
		
		// After being reset to 8, the timer counts down 7 to 0 and goes below zero on the ninth
		// tick, so collection runs once every 9 ticks.
		if(--collectionTimer < 0)
		{
			// Try to collect nearby items every few ticks
			collectionTimer = 8;
			if(!full)
			{
				BlockPos pos = this.func_174877_v();
				// For a pot at (5,70,5) the box runs from (5.09375,70,5.09375) to
				// (5.90625,71.5,5.90625).
				AxisAlignedBB vacuumArea = new AxisAlignedBB(
						pos.func_177958_n()+vacuum.field_72340_a, pos.func_177956_o()+vacuum.field_72338_b, pos.func_177952_p()+vacuum.field_72339_c, 
						pos.func_177958_n()+vacuum.field_72336_d, pos.func_177956_o()+vacuum.field_72337_e, pos.func_177952_p()+vacuum.field_72334_f);
				
				for(EntityItem item : this.func_145831_w().func_72872_a(EntityItem.class, vacuumArea))
					if (TileEntityHopper.func_145898_a((IInventory)null, this, item))
						return;	// Don't vacuum in multiple items per tick
			}
		}
	}
	
    /**
     * True only when every slot is empty. shouldDrop relies on it.
     */
    public boolean func_191420_l()
    {
        for (ItemStack itemstack : this.contents)
        {
            if (!itemstack.func_190926_b())
            {
                return false;
            }
        }

        return true;
    }
    
	/**
	 * Counts occupied slots rather than items, so nine stacks of one item count as full while a
	 * single stack of 64 does not.
	 */
	public boolean isFull()
	{
		int occupiedSlots = 0;
		for(ItemStack item : this.contents)
		{
			if(!item.func_190926_b())
				++occupiedSlots;
		}
		return occupiedSlots >= 9;
	}
	
	public void setFull(IBlockState state, boolean full)
	{
		// After the state change, validates this instance and registers it at its position again,
		// so the contents stay with the block.
		this.func_145831_w().func_175656_a(this.func_174877_v(), state.func_177226_a(BlockPot.FULL, full));
		this.func_145829_t();
		this.func_145831_w().func_175690_a(this.func_174877_v(), this);
	}
	
	public ItemStack func_70301_a(int slot)
	{
		// Any pending loot is rolled before the slot is read, so the first access already sees the
		// generated items.
		this.fillWithLoot((EntityPlayer)null);
		return this.contents.get(slot);
	}
	
	public void func_70299_a(int slot, ItemStack stack)
	{
		this.fillWithLoot((EntityPlayer)null);
		this.contents.set(slot, stack);
	}
	
	public String func_70005_c_()
	{
		Block block = this.func_145831_w().func_180495_p(this.func_174877_v()).func_177230_c();
        // Without a custom name it returns a translation key such as tile.a:b.name for a block
        // whose registry name is a:b.
        return this.func_145818_k_() ? this.customName : "tile." + block.getRegistryName() + ".name";
	}

	public void setCustomName(String nameIn)
    {
        this.customName = nameIn;
    }
	
	public boolean func_145818_k_()
    {
        return this.customName != null && !this.customName.isEmpty();
    }
	
	public ITextComponent func_145748_c_()
    {
        // A custom name is shown as written, while the default key is passed to translation.
        return (ITextComponent)(this.func_145818_k_() ? new TextComponentString(this.func_70005_c_()) : new TextComponentTranslation(this.func_70005_c_(), new Object[0]));
    }
    
    public int func_70302_i_()
	{
		return this.contents.size();
	}

	public ItemStack func_70298_a(int index, int count)
	{
		this.fillWithLoot((EntityPlayer)null);
		// Takes up to count items from the slot and marks the tile dirty only when something was
		// actually removed.
		ItemStack itemstack = ItemStackHelper.func_188382_a(this.contents, index, count);

		if (!itemstack.func_190926_b())
        {
            this.func_70296_d();
        }

        return itemstack;
	}

	public ItemStack func_70304_b(int index)
	{
		this.fillWithLoot((EntityPlayer)null);
		return ItemStackHelper.func_188383_a(this.contents, index);
	}

	public int func_70297_j_()
	{
		return 64;
	}

	public boolean func_70300_a(EntityPlayer player)
	{
        // Usable only while func_174818_b for the block position is below 9.
        return player.func_174818_b(this.func_174877_v()) < 9.0D;
	}

	public void func_174889_b(EntityPlayer player)
    {
    }

    public void func_174886_c(EntityPlayer player)
    {
    }
	
	/**
	 * Any stack is accepted in any slot.
	 */
	public boolean func_94041_b(int index, ItemStack stack)
	{
		return true;
	}

	public int func_174887_a_(int id)
	{
		return 0;
	}

	public void func_174885_b(int id, int value)
    {
    }

	public int func_174890_g()
	{
		return 0;
	}

	public void func_174888_l()
	{
		this.fillWithLoot((EntityPlayer)null);
		this.contents.clear();
	}
	
	public ResourceLocation func_184276_b()
	{
		return this.lootTable;
	}
	
	/**
	 * Clears lootTable before generating, so the table is rolled only once. Any slot access made
	 * while the table fills this inventory finds no table and does not start another roll. Every
	 * call in this class passes a null player.
	 */
	public void fillWithLoot(@Nullable EntityPlayer player)
	{
		if (this.lootTable != null)
		{
			LootTable loottable = this.field_145850_b.func_184146_ak().func_186521_a(this.lootTable);
			this.lootTable = null;
			Random random;
			// A seed of 0 means unseeded, so the loot differs each time. Any other seed gives a
			// repeatable result.
			if (this.lootTableSeed == 0L)
				random = new Random();
			else
				random = new Random(this.lootTableSeed);

			LootContext.Builder lootcontext$builder = new LootContext.Builder((WorldServer)this.field_145850_b);

            if (player != null)
            {
                // With a player, its luck and the player itself are added to the loot context.
                lootcontext$builder.func_186469_a(player.func_184817_da()).func_186470_a(player);
            }

            loottable.func_186460_a(this, random, lootcontext$builder.func_186471_a());
		}
	}
	
	 /**
     * Reads the loot table and its seed from the given nbt data, returning false if the
     * supplied tag doesn't specify a loot table.
     */
    protected boolean checkLootAndRead(NBTTagCompound compound)
    {
        if (compound.func_150297_b("LootTable", 8))
        {
        	this.lootTable = new ResourceLocation(compound.func_74779_i("LootTable"));
        	// A missing seed reads as 0, which fillWithLoot treats as unseeded.
        	this.lootTableSeed = compound.func_74763_f("LootTableSeed");
        	return true;
        }
        return false;
    }

    /**
     * Writes the loot table and its seed to the given nbt data, returning false if
     * this pot has no loot table.
     */
    protected boolean checkLootAndWrite(NBTTagCompound compound)
    {
        if (this.lootTable != null)
        {
            compound.func_74778_a("LootTable", this.lootTable.toString());

            // A seed of 0 is not written, which matches the read side, where an absent seed
            // becomes 0.
            if (this.lootTableSeed != 0L)
                compound.func_74772_a("LootTableSeed", this.lootTableSeed);

            return true;
        }
        return false;
    }
    
    @Override
	public int[] func_180463_a(EnumFacing side)
	{
		// The same array is returned for every side, so hoppers see all 18 slots.
		return this.ALL_SLOTS;
	}

	@Override
	public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction)
	{
		// Insertion is allowed from every side into any slot, and extraction is always refused
		// below.
		return true;
	}

	@Override
	public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction)
	{
		return false;
	}
	
    public boolean isDestroyedByCreativePlayer()
    {
        return this.destroyedByCreativePlayer;
    }

    public void setDestroyedByCreativePlayer(boolean destroyed)
    {
        this.destroyedByCreativePlayer = destroyed;
    }
    
    public boolean shouldDrop()
    {
        // Returns false only when a creative player broke a pot that is empty, unnamed and has no
        // loot table. For example, the same creative break with one item inside still drops.
        return !this.isDestroyedByCreativePlayer() || !this.func_191420_l() || this.func_145818_k_() || this.lootTable != null;
    }
}
