package com.prinedor.variousoddities.tileentity;

import com.google.common.base.Predicate;
import com.prinedor.variousoddities.api.entity.IMysticMob;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.inventory.container.ContainerInkTable;
import com.prinedor.variousoddities.item.ItemSpellContainer;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IInteractionObject;

/**
 * Six-slot ink mixing table. Automation can insert into slots 0–4 only and never extract.
 */
public class TileEntityInkTable extends TileEntity implements ISidedInventory, IInteractionObject
{
	/**
	 * Slot 5, the spell container, is left out, so sides cannot reach it.
	 */
	private static final int[] ALL_SLOTS = new int[] {0, 1, 2, 3, 4};
	
    /** The ItemStacks that hold the items currently being used in the ink-mixing. **/
	private NonNullList<ItemStack> containedItemStacks = NonNullList.<ItemStack>func_191197_a(6, ItemStack.field_190927_a);
    /** A Container that is bound to this TileEntity. **/
	private Container parentContainer = null;
	
	/**
	 * Counts only mobs that are IMysticMob and report that they can provide power.
	 */
	private Predicate<EntityLivingBase> mysticFilter = new Predicate<EntityLivingBase>()
	{
		public boolean apply(final EntityLivingBase input)
		{
			return input instanceof IMysticMob && ((IMysticMob)input).canProvidePower();
		}
	};
	
	@Override
	public int func_70302_i_() { return containedItemStacks.size(); }
	
	/** Reads a tile entity from NBT. */
    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        // Rebuilds the list at full size before loading, so slots missing from the saved data end
        // up empty instead of keeping old stacks.
        containedItemStacks = NonNullList.<ItemStack>func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(compound, containedItemStacks);
    }
    
    /** Writes a tile entity to NBT. */
    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        ItemStackHelper.func_191282_a(compound, containedItemStacks);
        return compound;
    }

    @Override
    public ITextComponent func_145748_c_() { return new TextComponentTranslation("tile.varodd:ink_table.name"); }
    
    public List<EntityLivingBase> getMysticCreatures()
    {
    	// Box 12 wide by 4 high by 12 deep around the block corner. For example, a table at (10,
    	// 64, 10) covers x 4–16, y 62–66, z 4–16.
    	final List<EntityLivingBase> living = func_145831_w().<EntityLivingBase>func_175647_a(EntityLivingBase.class, new AxisAlignedBB(func_174877_v().func_177958_n()-6, func_174877_v().func_177956_o()-2, func_174877_v().func_177952_p()-6, func_174877_v().func_177958_n()+6, func_174877_v().func_177956_o()+2, func_174877_v().func_177952_p()+6), mysticFilter);
    	return living;
    }

	@Override
	public boolean func_191420_l()
	{
		for(ItemStack itemstack : this.containedItemStacks)
			if(!itemstack.func_190926_b())
				return false;
		return true;
	}
	
	@Override
	public ItemStack func_70301_a(int index) { return containedItemStacks.get(index); }
	
	/** Removes up to a specified number of items from an inventory slot and returns them in a new stack.
     * @param count How many items to remove. If more than exist in the slot, the new stack will only contain what exists in the slot. */
	@Override
	public ItemStack func_70298_a(int index, int count) { return ItemStackHelper.func_188382_a(containedItemStacks, index, count); }
	
	/** Removes a stack from the given slot and returns it. */
    public ItemStack func_70304_b(int index) { return ItemStackHelper.func_188383_a(containedItemStacks, index); }
	
    /** Set the given itemstack to be this slot, replacing whatever else was there. 
	 * @param index - The slot in which this stack is being placed.
	 * @param stack - The stack being placed.*/
    public void func_70299_a(int index, ItemStack stack)
    {
        // Captured before the set so the new stack can be compared with the old one.
        ItemStack stackInSlot = this.containedItemStacks.get(index);
        // True only when the new stack is non-empty and matches the old one by both comparisons.
        boolean shouldUpdate = !stack.func_190926_b() && stack.func_77969_a(stackInSlot) && ItemStack.func_77970_a(stack, stackInSlot);
        containedItemStacks.set(index, stack);

        // The same stored stack is trimmed to 64.
        if (stack.func_190916_E() > func_70297_j_())
            stack.func_190920_e(func_70297_j_());
        
        // Only a changed item triggers the save-and-sync path. A count change on a matching stack
        // sends no packet.
        if (!shouldUpdate)
            func_70296_d();
        
        // Only the one container most recently set is told about the change.
        if(parentContainer != null)
        	parentContainer.func_75130_a(this);
    }
    
    public int func_70297_j_() { return 64; }
    
    /** Only usable while this is still the tile entity at its position and the player is within 8 blocks */
	public boolean func_70300_a(EntityPlayer player)
	{
		if(field_145850_b.func_175625_s(field_174879_c) != this)
	        return false;
	    return player.func_70092_e((double)field_174879_c.func_177958_n() + 0.5D, (double)field_174879_c.func_177956_o() + 0.5D, (double)field_174879_c.func_177952_p() + 0.5D) <= 64D;
	}
	
	@Override
	public void func_174889_b(EntityPlayer player) { }

	@Override
	public void func_174886_c(EntityPlayer player) { }
	
    /** Returns true if automation is allowed to insert the given stack (ignoring stack size) into the given slot. For guis use Slot.isItemValid
	 * @param index - The index of the slot being inserted to.
	 * @param stack - The stack being inserted.*/
    public boolean func_94041_b(int index, ItemStack stack)
    {
    	switch(index)
    	{
	    	// Each ink slot accepts exactly one metadata value of MAGIC_INK.
	    	case 0 : return stack.func_77973_b() == Items.field_151121_aF;
	    	case 1 : return stack.func_77973_b() == VOItems.MAGIC_INK && stack.func_77960_j() == 0;
	    	case 2 : return stack.func_77973_b() == VOItems.MAGIC_INK && stack.func_77960_j() == 13;
	    	case 3 : return stack.func_77973_b() == VOItems.MAGIC_INK && stack.func_77960_j() == 11;
	    	case 4 : return stack.func_77973_b() == VOItems.MAGIC_INK && stack.func_77960_j() == 14;
	    	
	    	// A spell container counts only if a spell is stored on it.
	    	case 5 : return stack.func_77973_b() instanceof ItemSpellContainer && ItemSpellContainer.getSpell(stack) != null;
	    	default: return false;
    	}
    }
    
    // TileEntity Interface //
    
    /** Get the field value based on an index.
	 * @param id - The index of the field to be returned.*/
	public int func_174887_a_(int id) { return 0; }
	
	/** Set the field value based on an index. 
	 * @param id - The index of the field.
	 * @param value - The value to be set.*/
    public void func_174885_b(int id, int value) { }
    
    /** Returns the number of fields on the IInventory. */
    public int func_174890_g() { return 0; }
    
    /** Clear the IInventory. */
    public void func_174888_l() { containedItemStacks.clear(); }

    // Name methods //
    
	@Override
	public String func_70005_c_() { return "container.ink_table"; }
	
	@Override
	public boolean func_145818_k_() { return false; }
	
	//Sided //
    
	@Override
	public int[] func_180463_a(EnumFacing side) { return ALL_SLOTS; }

	@Override
	public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction) { return this.func_94041_b(index, itemStackIn); }

	@Override
	public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) { return false; }

	// Container Interface //
    
	@Override
	public Container func_174876_a(final InventoryPlayer playerInventory, final EntityPlayer playerIn)
	{
		return new ContainerInkTable(playerInventory, this);
	}

	@Override
	public String func_174875_k() { return "varodd:ink_table"; }
	
	public void setContainer(final Container containerIn) { parentContainer = containerIn; }
	
	@Override
	public void func_70296_d()
	{
		super.func_70296_d();
		// Beyond the base behaviour, pushes the full state to server-side players within 64 blocks
		// (4096 = 64²).
		if(func_145831_w() != null && !func_145831_w().field_72995_K)
            for (final EntityPlayer player : func_145831_w().field_73010_i)
            	if(player.func_174818_b(this.func_174877_v()) < 4096)
            		((EntityPlayerMP)player).field_71135_a.func_147359_a(this.func_189518_D_());
	}
	
	public void onDataPacket(final NetworkManager net, final SPacketUpdateTileEntity pkt)
    {
        // Loads the full packet state, inventory included, over the current stacks.
        func_145839_a(pkt.func_148857_g());
    }
    
    @Nullable
    public SPacketUpdateTileEntity func_189518_D_()
    {
    	return new SPacketUpdateTileEntity(field_174879_c, 3, func_189517_E_());
    }
    
    public NBTTagCompound func_189517_E_()
    {
        return func_189515_b(new NBTTagCompound());
    }
}
