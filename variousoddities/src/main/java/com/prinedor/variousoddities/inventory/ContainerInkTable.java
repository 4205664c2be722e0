package com.prinedor.variousoddities.inventory;

import com.prinedor.variousoddities.api.entity.IMysticMob;
import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.item.ItemMagicInk;
import com.prinedor.variousoddities.item.ItemSpellContainer;
import com.prinedor.variousoddities.tileentity.TileEntityInkTable;

import java.util.Comparator;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Ink table container. Paper, ink and the active spell live in the table's own inventory. Reagents
 * and scrolls come from the parent container's inventories. Any spell level above the configured
 * base is paid for by nearby mystic creatures.
 */
public class ContainerInkTable extends ContainerInk
{
	/** Inventory containing various items needed for the crafting process **/
	private final TileEntityInkTable tileTable;
	private final IInventory craftSupplies;
	
	/** Ordering applied to mystic creatures before their power is drawn on; currently keeps the existing order **/
	private Comparator<EntityLivingBase> mysticSorter = new Comparator<EntityLivingBase>()
	{
		public int compare(EntityLivingBase o1, EntityLivingBase o2)
		{
			return 0;
		}
	};
	
	public ContainerInkTable(InventoryPlayer playerInventory, TileEntityInkTable tileEntity)
	{
		super(playerInventory, tileEntity.func_145831_w());
		this.craftSupplies = tileEntity;
		this.tileTable = tileEntity;
		
		tileEntity.setContainer(this);
		
		// The result slot is added first, so it is container index 0; the transfer code treats
		// index 0 as an output.
		this.func_75146_a(new SlotResultInk(this.craftResult, 0, 143, 35, this));
		
		int xBase = 5;
    	
		// Active paper slot input
		this.func_75146_a(paperSlot = new Slot(craftSupplies, 0, xBase - 2, 35)
		{
			// The "paper" ore list is fetched once, when the slot is built. Matching is not
			// strict, so an ore entry with wildcard metadata accepts any metadata.
			List<ItemStack> ores = OreDictionary.getOres("paper");
			public boolean func_75214_a(ItemStack stackIn)
			{
				for(ItemStack ore : ores)
					if(OreDictionary.itemMatches(ore, stackIn, false))
						return true;
				
				return false;
			}
		});
		
		// Magic Ink input slots
		for(int i=0; i<ItemMagicInk.VARIANTS.size(); ++i)
		{
    		// Ink slots run four to a column, and each new column sits further left. For example,
    		// i=5 gives column 1, row 1, at x = 5 - (SLOT_SIZE + 6) - SLOT_SIZE. Ink slots use
    		// supply indices 1 to VARIANTS.size().
    		int column = Math.floorDiv(i, 4);
			int row = i % 4;
			
			SlotInk inkSlot;
			this.func_75146_a(inkSlot = new SlotInk(craftSupplies, i + 1, xBase - (SLOT_SIZE + 6) - (SLOT_SIZE * column), 8 + row * SLOT_SIZE, ItemMagicInk.VARIANTS.get(i)));
		}
		
		// Reagent slots
		for(int i=0; i<4; ++i)
		{
			this.func_75146_a(new Slot(craftReagents, i, 27 + i * SLOT_SIZE, 40 + SLOT_SIZE));
		}
		
		// Scroll slots
		for(int i=0; i<4; ++i)
		{
			// Scroll slots use craftMatrix indices 1 to 4.
			this.func_75146_a(new Slot(craftMatrix, i + 1, 27 + i * SLOT_SIZE, 35 + SLOT_SIZE)
			{
				public boolean func_111238_b(){ return false; }
			});
		}
		
		// Player and hotbar slots
        for(int k = 0; k < 3; ++k)
        {
            for(int i1 = 0; i1 < 9; ++i1)
            { 
            	this.func_75146_a(new Slot(this.playerInventory, i1 + k * 9 + 9, 8 + i1 * SLOT_SIZE, 84 + k * SLOT_SIZE)); 
            }
        }

        for(int l = 0; l < 9; ++l)
        {
            this.func_75146_a(new Slot(this.playerInventory, l, 8 + l * SLOT_SIZE, 142));
        }
		
        // The active spell slot uses supply index 5. It is added after the player slots, so it is
        // the last slot in the container; the transfer code refers to it as index 50. Only stacks
        // that ItemSpellContainer reports a spell for are accepted, one at a time.
        this.func_75146_a(new Slot(craftSupplies, 5, xBase - 2, 15)
        {
            public boolean func_75214_a(ItemStack stack)
            {
                return ItemSpellContainer.getSpell(stack) != null;
            }

            /**
             * Return 1 in all cases, because active spell should never hold more than a single item.
             */
            public int func_75219_a()
            {
                return 1;
            }
        });
	}
	
	public IInventory getSupplies() { return this.craftSupplies; }
	
	/**
	 * The maximum level is the configured base plus every mystic creature's total power. For
	 * example, base 2 with creatures of power 3 and 1 gives 6. Every entity returned here must
	 * implement IMysticMob, or the cast throws.
	 */
	public int getMaxSpellLevel()
	{
		int totalPower = ConfigVO.Magic.baseInkPaper;
		
		List<EntityLivingBase> creatures = tileTable.getMysticCreatures();
		for(EntityLivingBase living : creatures)
		{
			int power = ((IMysticMob)living).getTotalPower();
			totalPower += power;
		}
		
		return totalPower;
	}
	
	/**
	 * The configured base is free, so a level at or below it consumes nothing. Only the excess is
	 * drawn from creatures, in sorter order, and each gives at most its total power. For example,
	 * base 2, level 5 and creatures of power 2 and 4: the first gives 2, the second gives 1, and
	 * the loop stops.
	 */
	public void onInscription(int spellLevel)
	{
		if(spellLevel > ConfigVO.Magic.baseInkPaper)
		{
			spellLevel -= ConfigVO.Magic.baseInkPaper;
			List<EntityLivingBase> mysticCreatures = tileTable.getMysticCreatures();
			mysticCreatures.sort(mysticSorter);
			for(EntityLivingBase mysticEntity : mysticCreatures)
			{
				IMysticMob mystic = (IMysticMob)mysticEntity;
				int contribution = Math.min(mystic.getTotalPower(), spellLevel);
				spellLevel -= contribution;
				mystic.usePower(contribution);
				
				if(spellLevel <= 0)
					break;
			}
		}
	}
	
	/** Determines whether supplied player can use this container **/
    public boolean func_75145_c(EntityPlayer playerIn) { return this.tileTable.func_70300_a(playerIn); }
	
	/** Called when the container is closed **/
	public void func_75134_a(EntityPlayer playerIn)
	{
		super.func_75134_a(playerIn);
		// Only reagents are handed back on close. Paper, ink and the spell stay in the table's
		// inventory.
		if(!this.world.field_72995_K)
			this.func_193327_a(playerIn, this.world, this.craftReagents);
	}
	
	/**
	 * Shift-click handling. An empty return means nothing moved, which ends the repeated
	 * quick-move. Output slots go into the player inventory from the bottom up. Other slots are
	 * routed by item type: paper, then magic ink, then spell containers. Range ends are exclusive.
	 */
	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
	{
		ItemStack outputStack = ItemStack.field_190927_a;
        Slot slot = (Slot)this.field_75151_b.get(index);
        
        if(slot != null && slot.func_75216_d())
        {
            ItemStack stackInSlot = slot.func_75211_c();
            outputStack = stackInSlot.func_77946_l();
            
            // Logic for result slot and active spell slot
            if(index == 0 || index == 50)
            {
            	// Merge into inventory
                if(!mergeToFullPlayerInventory(stackInSlot, true))
                	return ItemStack.field_190927_a;
                
                slot.func_75220_a(stackInSlot, outputStack);
            }
            // Logic for scroll slots and player inventory
            else if(index > 9)
            {
            	// Merge into input paper slot
                if(isPaper(stackInSlot))
                {
                	if(!this.func_75135_a(stackInSlot, 1, 2, false))
                		return ItemStack.field_190927_a;
                }
                else
                	// Merge into input ink slots
                	if(stackInSlot.func_77973_b() == VOItems.MAGIC_INK)
                {
                	if(!this.func_75135_a(stackInSlot, 2, 6, false))
                		return ItemStack.field_190927_a;
                }
                else
                	// Merge into active spell slot
                	if(ItemSpellContainer.getSpell(stackInSlot) != null)
                {
                	if(!this.func_75135_a(stackInSlot, 50, 51, false))
                		return ItemStack.field_190927_a;
                }
                else
                	// Move between main inventory and hotbar
                    if(index >= 14 && index < 41)
                    {
                    	if(!mergeToPlayerHotbar(stackInSlot, false))
                    		return ItemStack.field_190927_a;
                    }
                    else if(index >= 41 && index < 51)
                    {
                    	if(!mergeToMainPlayerInventory(stackInSlot, false))
                    		return ItemStack.field_190927_a;
                    }
            }
            else if(!mergeToFullPlayerInventory(stackInSlot, false))
            	return ItemStack.field_190927_a;
            
            // Update the source slot
            if(stackInSlot.func_190926_b())
                slot.func_75215_d(ItemStack.field_190927_a);
            else
                slot.func_75218_e();
            
            // An unchanged count means no part of the stack was moved.
            if (stackInSlot.func_190916_E() == outputStack.func_190916_E())
            	return ItemStack.field_190927_a;
            
            slot.func_190901_a(playerIn, stackInSlot);
        }
        
        return outputStack;
    }
	
	/**
	 * Merge a given ItemStack into the player's main inventory and hotbar.
	 * @param stackInSlot - Stack to merge
	 * @param reverseDirection - Whether to add from the bottom up
	 * @return If transfer was successful
	 */
    private boolean mergeToFullPlayerInventory(ItemStack stackInSlot, boolean reverseDirection)
    {
    	// Container indices 14 to 49; the upper bound passed in is exclusive.
    	return this.func_75135_a(stackInSlot, 14, 50, reverseDirection);
    }
    
    /**
	 * Merge a given ItemStack into the player's main inventory.
	 * @param stackInSlot - Stack to merge
	 * @param reverseDirection - Whether to add from the bottom up
	 * @return If transfer was successful
	 */
    private boolean mergeToMainPlayerInventory(ItemStack stackInSlot, boolean reverseDirection)
    {
    	return this.func_75135_a(stackInSlot, 14, 41, reverseDirection);
    }
    
    /**
	 * Merge a given ItemStack into the player's hotbar.
	 * @param stackInSlot - Stack to merge
	 * @param reverseDirection - Whether to add from the bottom up
	 * @return If transfer was successful
	 */
    private boolean mergeToPlayerHotbar(ItemStack stackInSlot, boolean reverseDirection)
    {
    	return this.func_75135_a(stackInSlot, 41, 50, reverseDirection);
    }
}
