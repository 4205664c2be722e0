/*
 * Runs a coin-changing screen for a merchant. A three-slot InventoryCoinage holds an input coin
 * stack and two offers: nine coins of the tier below, or one coin of the tier above. Whenever the
 * input changes, resetRecipeAndSlots recomputes both offers, and taking an offer through
 * SlotCoinOutput removes its cost from the input, which triggers that recomputation again. The
 * player's main inventory and hotbar follow the three coin slots, shift-clicks move stacks between
 * these ranges, and on close the offers are discarded and only the input is handed back.
 */
package com.prinedor.variousoddities.inventory.container;

import com.prinedor.variousoddities.entity.passive.EntityLimMerchant;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.item.ItemCoin;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public class ContainerCoinage extends Container
{
	private final EntityLimMerchant merchant;
	private final World world;
	private final InventoryCoinage coinInventory;
	
	/**
	 * Container indices follow the order of addition: 0 is the input, 1 the scale-down offer, 2
	 * the scale-up offer, 3 to 29 the main inventory and 30 to 38 the hotbar.
	 */
	Slot inputSlot;
	Slot scaleDownSlot;
	Slot scaleUpSlot;
	
	public ContainerCoinage(InventoryPlayer playerInventory, EntityLimMerchant merchant, World worldIn)
	{
		this.merchant = merchant;
		this.world = worldIn;
		this.coinInventory = new InventoryCoinage();
		
		int slotWidth = 18;
		// Here centre is 4 * 18 + 8 = 80, and the offers sit (int)(18 * 2.2) = 39 pixels to either
		// side, at x = 41 and x = 119.
		int centre = (4 * slotWidth) + 8;
		int yPos = 33;
		inputSlot = this.func_75146_a(new SlotCoin(coinInventory, 0, centre, yPos));
		// The last argument is the number of input coins charged when the offer is taken: one coin
		// for nine of the lower tier, nine coins for one of the higher.
		scaleDownSlot = this.func_75146_a(new SlotCoinOutput(coinInventory, 1, centre - (int)(slotWidth*2.2), yPos, 1));
		scaleUpSlot = this.func_75146_a(new SlotCoinOutput(coinInventory, 2, centre + (int)(slotWidth*2.2), yPos, 9));
		
        for(int i = 0; i < 3; ++i)
            for(int j = 0; j < 9; ++j)
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));

        for(int k = 0; k < 9; ++k)
            this.func_75146_a(new Slot(playerInventory, k, 8 + k * 18, 142));
	}

	public void func_75130_a(IInventory inventoryIn)
    {
		super.func_75130_a(inventoryIn);
    }
	
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		// The container stays usable only while the merchant's func_70931_l_ returns this same
		// player object, since == compares identity.
		return merchant.func_70931_l_() == playerIn;
	}
	
	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
	{
		ItemStack returnStack = ItemStack.field_190927_a;
		Slot slot = (Slot)this.field_75151_b.get(index);
		
		if(slot != null && slot.func_75216_d())
		{
			ItemStack stackInSlot = slot.func_75211_c();
            returnStack = stackInSlot.func_77946_l();
            
            if(index == 2)
            {
            	// The upgrade offer fills player slots from the hotbar end backwards, then
            	// func_75220_a receives the stack before and after the merge.
            	if(!this.func_75135_a(stackInSlot, 3, 39, true))
                    return ItemStack.field_190927_a;

                slot.func_75220_a(stackInSlot, returnStack);
            }
            else if(index == 0 || index == 1)
            {
            	// The input and the scale-down offer go to any player slot, starting from the top
            	// of the main inventory.
            	if(!this.func_75135_a(stackInSlot, 3, 39, false))
                    return ItemStack.field_190927_a;
            }
            else if(index >= 3 && index < 30)
            {
            	// Range ends are exclusive, so main-inventory stacks go only to the hotbar (30 to
            	// 38) and hotbar stacks only to the main inventory (3 to 29).
            	if(!this.func_75135_a(stackInSlot, 30, 39, false))
                    return ItemStack.field_190927_a;
            }
            else if(index >= 30 && index < 39)
	        {
            	if(!this.func_75135_a(stackInSlot, 3, 30, false))
	                return ItemStack.field_190927_a;
	        }
            
            if(stackInSlot.func_190926_b())
                slot.func_75215_d(ItemStack.field_190927_a);
            else
                slot.func_75218_e();
            
            // Equal counts mean the merge moved nothing, which is reported by returning an empty
            // stack.
            if(stackInSlot.func_190916_E() == returnStack.func_190916_E())
                return ItemStack.field_190927_a;

            // The take hook runs last, and for an offer slot this is where the input coins are
            // charged.
            slot.func_190901_a(playerIn, stackInSlot);
		}
		
		return returnStack;
	}
	
	/** Called when the container is closed **/
	public void func_75134_a(EntityPlayer playerIn)
	{
		super.func_75134_a(playerIn);
		this.merchant.func_70932_a_((EntityPlayer)null);
		super.func_75134_a(playerIn);
        if(!this.world.field_72995_K)
        {
        	// The offers are only derived from the input, so they are removed before func_193327_a
        	// returns the remaining stacks. Otherwise the player would also receive coins that
        	// were never paid for. This runs only when world.field_72995_K is false.
        	this.coinInventory.func_70304_b(1);
        	this.coinInventory.func_70304_b(2);
        	this.func_193327_a(playerIn, this.world, this.coinInventory);
        }
	}
	
	/** Slot for receiving coins **/
	public static class SlotCoin extends Slot
	{
		public SlotCoin(IInventory inventoryIn, int index, int xPosition, int yPosition) { super(inventoryIn, index, xPosition, yPosition); }
		
		/**
		 * Any ItemCoin of any tier is accepted here, and resetRecipeAndSlots then decides which
		 * offers exist.
		 */
		public boolean func_75214_a(ItemStack stack) { return stack.func_77973_b() instanceof ItemCoin; }
	}
	
	/** Slot for getting coin upgrades **/
	public static class SlotCoinOutput extends Slot
	{
		IInventory coinInventory;
		int cost;
		
		public SlotCoinOutput(IInventory inventoryIn, int index, int xPosition, int yPosition, int costIn)
		{
			super(inventoryIn, index, xPosition, yPosition);
			this.coinInventory = inventoryIn;
			this.cost = costIn;
		}
		
		/**
		 * Offers can only be taken out, never placed in.
		 */
		public boolean func_75214_a(ItemStack stack){ return false; }
		
		public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack)
        {
			// The cost is split off slot 0, and that removal recomputes both offers from the
			// smaller input. For example, 20 iron coins minus 9 for a gold coin leaves 11, so the
			// gold offer stays, while 8 left would clear it.
			this.func_75208_c(stack);
			coinInventory.func_70298_a(0, cost);
			return stack;
        }
	}
	
	/** Inventory for holding coin slots **/
	public static class InventoryCoinage implements IInventory
	{
		/**
		 * Index 0 is the input, 1 the downgrade offer and 2 the upgrade offer.
		 */
		private final NonNullList<ItemStack> slots = NonNullList.func_191197_a(3, ItemStack.field_190927_a);
		
		public int func_70302_i_()
		{
			return this.slots.size();
		}
		
		public boolean func_191420_l()
	    {
	        for(ItemStack itemstack : this.slots)
	            if(!itemstack.func_190926_b())
	                return false;

	        return true;
	    }
		
		public ItemStack func_70301_a(int index){ return this.slots.get(index); }
		
		public ItemStack func_70298_a(int index, int count)
		{
			ItemStack itemstack = this.slots.get(index);

            // Removing from the upgrade slot always takes its whole stack, whatever count is
            // asked, and does not trigger a recomputation.
            if(index == 2 && !itemstack.func_190926_b())
                return ItemStackHelper.func_188382_a(this.slots, index, itemstack.func_190916_E());
            else
            {
                ItemStack itemstack1 = ItemStackHelper.func_188382_a(this.slots, index, count);
                // Only a non-empty removal from slot 0 or 1 recomputes the offers. Taking from
                // slot 1 leaves the input unchanged, so the reset simply refills slot 1 with the
                // same lower-tier coins.
                if(!itemstack1.func_190926_b() && this.inventoryResetNeededOnSlotChange(index))
                    this.resetRecipeAndSlots();

                return itemstack1;
            }
		}
		
		private boolean inventoryResetNeededOnSlotChange(int slotIn){ return slotIn == 0 || slotIn == 1; }
		
		public ItemStack func_70304_b(int index){ return ItemStackHelper.func_188383_a(this.slots, index); }
		
		public void func_70299_a(int index, ItemStack stack)
		{
			this.slots.set(index, stack);
            // An oversized stack is trimmed to 64 after it is stored. Any write to slot 0 or 1
            // then recomputes both offers, so a value written directly into slot 1 is replaced by
            // the one derived from the input.
            if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_())
                stack.func_190920_e(this.func_70297_j_());

            if (this.inventoryResetNeededOnSlotChange(index))
                this.resetRecipeAndSlots();
		}
		
		/** Get the name of this object. For players this returns their username */
	    public String func_70005_c_() { return "mob.villager"; }

	    /** Returns true if this thing is named */
	    public boolean func_145818_k_() { return false; }

	    /** Get the formatted ChatComponent that will be used for the sender's username in chat */
	    public ITextComponent func_145748_c_()
	    {
	        // Because func_145818_k_ always returns false, this always yields a translation
	        // component for "mob.villager".
	        return this.func_145818_k_() ? new TextComponentString(this.func_70005_c_()) : new TextComponentTranslation(this.func_70005_c_(), new Object[0]);
	    }
	    
	    /** Returns the maximum stack size for an inventory slot. */
	    public int func_70297_j_() { return 64; }
	    
	    public boolean func_70300_a(EntityPlayer player){ return true; }
	    public void func_174889_b(EntityPlayer player){ }
	    public void func_174886_c(EntityPlayer player) { }
	    public boolean func_94041_b(int index, ItemStack stack){ return true; }
	    
	    /**
	     * Called when this inventory is modified (e.g., someone places or takes an item)
	     */
	    public void func_70296_d()
	    {
	        // Every modification recomputes the offers, so they stay in step with the input.
	        this.resetRecipeAndSlots();
	    }
	    
	    public void resetRecipeAndSlots()
	    {
	    	ItemStack inputStack = this.slots.get(0);
	    	// An empty input clears both offers.
	    	if(inputStack.func_190926_b())
	    	{
	    		this.slots.set(1, ItemStack.field_190927_a);
                this.slots.set(2, ItemStack.field_190927_a);
	    	}
	    	else if((inputStack.func_77973_b() instanceof ItemCoin) && inputStack.func_190916_E() > 0)
	    	{
	    		ItemStack coinUp = ItemStack.field_190927_a;
	    		ItemStack coinDown = ItemStack.field_190927_a;
	    		// STONE has no lower tier and DIAMOND has no higher one, so each leaves one offer
	    		// empty. The default case leaves both empty.
	    		switch(((ItemCoin)inputStack.func_77973_b()).getCoin())
	    		{
				case STONE:
					coinUp = new ItemStack(VOItems.IRON_COIN);
					coinDown = ItemStack.field_190927_a;
					break;
				case IRON:
					coinUp = new ItemStack(VOItems.GOLD_COIN);
					coinDown = new ItemStack(VOItems.STONE_COIN, 9);
					break;
				case GOLD:
					coinUp = new ItemStack(VOItems.DIAMOND_COIN);
					coinDown = new ItemStack(VOItems.IRON_COIN, 9);
					break;
				case DIAMOND:
					coinUp = ItemStack.field_190927_a;
					coinDown = new ItemStack(VOItems.GOLD_COIN, 9);
					break;
				default:
					break;
	    		}
	    		// Changing up costs nine coins, so it is offered only for nine or more
	    		if(inputStack.func_190916_E() < 9)
	    			coinUp = ItemStack.field_190927_a;
	    		
                this.slots.set(1, coinDown);
                this.slots.set(2, coinUp);
	    	}
	    }
	    
	    public int func_174887_a_(int id){ return 0; }
	    public void func_174885_b(int id, int value){ }
	    public int func_174890_g() { return 0; }
	    public void func_174888_l(){ this.slots.clear(); }
	}
}
