/*
 * Builds the shared inscribing screen that turns a chosen spell into a spell scroll. It has one
 * output slot, a paper slot, four colored ink slots, four reagent slots and the player's
 * inventory, in that order. Choosing a spell through setCurrentSpell, or any slot change, runs
 * func_75130_a, which fills the output with a copy of the scroll carrying the spell and, on the
 * client, sends that output to the server. Taking the output goes through SlotResultInkRevised,
 * which checks reagents, charges XP through onResultTaken, calls the onInscription hook, and
 * removes paper, ink and reagents before recomputing the output.
 */
package com.prinedor.variousoddities.inventory.container;

import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.inventory.InventoryInk;
import com.prinedor.variousoddities.inventory.InventoryResult;
import com.prinedor.variousoddities.item.ItemSpellContainer;
import com.prinedor.variousoddities.item.ItemSpellScroll;
import com.prinedor.variousoddities.magic.EnumSpellProperty;
import com.prinedor.variousoddities.magic.IMagicEffect;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.PacketSetSlot;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public abstract class ContainerInk extends Container
{
	/**
	 * Pixel spacing between neighbouring slots, used for both rows and columns.
	 */
	protected static int SLOT_SIZE = 18;
	
    /**
     * Kept so shift-clicking can reuse the paper slot's own acceptance test.
     */
    protected Slot paperSlot;
    /**
     * Slot 0 holds paper and slots 1 to 4 hold white, green, blue and red ink; the output slot
     * removes items from this inventory by those indices.
     */
    public final IInventory craftSupplies;
    
    protected final InventoryBasic craftReagents;
    protected final InventoryResult craftResult;
    protected final InventoryPlayer playerInventory;
    
    protected final World world;
    protected final EntityPlayer player;
    /**
     * Template for the result; each output is a fresh copy, so the spell is never written onto the
     * template itself.
     */
    private ItemStack currentBaseStack;
    /**
     * Spell chosen for inscribing; while it is null the output stays empty and taking a result
     * charges nothing.
     */
    private IMagicEffect currentSpell;
    
    public ContainerInk(InventoryPlayer playerInventory, World worldIn, BlockPos posIn)
    { this(playerInventory, worldIn, posIn, null); }
    
    public ContainerInk(InventoryPlayer playerInventory, World worldIn, BlockPos posIn, IInventory suppliesIn)
    {
    	currentBaseStack = new ItemStack(VOItems.SPELL_SCROLL);
    	currentSpell = null;
    	craftReagents = new InventoryBasic("ink_reagents", false, 4);
    	craftResult = new InventoryResult();
    	player = playerInventory.field_70458_d;
    	this.playerInventory = playerInventory;
    	// Subclasses may pass their own supply inventory; otherwise a new InventoryInk bound to
    	// this container is used.
    	craftSupplies = suppliesIn == null ? new InventoryInk(this) : suppliesIn;
    	world = worldIn;
    	
        // Output slot
        this.func_75146_a(new SlotResultInkRevised(craftResult, craftSupplies, craftReagents, 0, 80, 33, this));
        // Paper slot
        this.func_75146_a(paperSlot = new Slot(craftSupplies, 0, 20, 33)
        {
        	// The paper entries are read once, when the slot is built; any stack matching one of
        	// them with non-strict metadata is accepted, and an empty list accepts nothing.
        	List<ItemStack> ores = OreDictionary.getOres("paper");
        	
        	public boolean func_75214_a(ItemStack stackIn)
        	{
        		for(ItemStack ore : ores)
        			if(OreDictionary.itemMatches(ore, stackIn, false))
        				return true;
        		return false;
        	}
        });
        
        // Pigment slots
        int dis = 130;
        int xOff = 80;
        int yOff = 74;
        // White input
        Vec3d offset = Vec3d.func_189986_a(0F, 90F);
        // The offset is a unit vector built from pitch and yaw, scaled by dis and truncated to
        // whole pixels around (80, 74); at pitch 0 its vertical part is zero, so this slot keeps y
        // at 74.
        this.func_75146_a(new Slot(craftSupplies, 1, xOff + (int)(offset.field_72450_a * dis), yOff + (int)(offset.field_72448_b * dis))
        {
        	// Accepts only magic ink whose metadata equals the white dye's metadata; the other
        	// three ink slots follow the same rule with their own color.
        	public boolean func_75214_a(ItemStack stackIn)
        	{ return stackIn.func_77973_b() == VOItems.MAGIC_INK && stackIn.func_77960_j() == EnumDyeColor.WHITE.func_176765_a(); }
        });
        // Green input
        offset = Vec3d.func_189986_a(180F, 90F);
        this.func_75146_a(new Slot(craftSupplies, 2, xOff + (int)(offset.field_72450_a * dis), yOff + (int)(offset.field_72448_b * dis))
        {
        	public boolean func_75214_a(ItemStack stackIn)
        	{ return stackIn.func_77973_b() == VOItems.MAGIC_INK && stackIn.func_77960_j() == EnumDyeColor.GREEN.func_176765_a(); }
        });
        // Blue input
        offset = Vec3d.func_189986_a(90F, 90F);
        this.func_75146_a(new Slot(craftSupplies, 3, xOff + (int)(offset.field_72450_a * dis), yOff + (int)(offset.field_72448_b * dis))
        {
        	public boolean func_75214_a(ItemStack stackIn)
        	{ return stackIn.func_77973_b() == VOItems.MAGIC_INK && stackIn.func_77960_j() == EnumDyeColor.BLUE.func_176765_a(); }
        });
        // Red input
        offset = Vec3d.func_189986_a(270F, 90F);
        this.func_75146_a(new Slot(craftSupplies, 4, xOff + (int)(offset.field_72450_a * dis), yOff + (int)(offset.field_72448_b * dis))
        {
        	public boolean func_75214_a(ItemStack stackIn)
        	{ return stackIn.func_77973_b() == VOItems.MAGIC_INK && stackIn.func_77960_j() == EnumDyeColor.RED.func_176765_a(); }
        });
        
        // Reagent slots
        for(int reagents=0; reagents<4; reagents++)
        	this.func_75146_a(new Slot(craftReagents, reagents, 52 + reagents * SLOT_SIZE, 38 + SLOT_SIZE));
        
        // Player inventory
        for(int i = 0; i < 3; i++)
            for(int j = 0; j < 9; j++)
                this.func_75146_a(new Slot(this.playerInventory, j + i * 9 + 9, 8 + j * SLOT_SIZE, 82 + i * SLOT_SIZE));
        // Player hotbar
        for(int k = 0; k < 9; k++)
            this.func_75146_a(new Slot(this.playerInventory, k, 8 + k * SLOT_SIZE, 140));
    }
    
    public IInventory getSupplies() { return craftSupplies; }
    
    /**
     * Spell level ceiling for this screen, taken from the paper setting; subclasses override it.
     */
    public int getMaxSpellLevel()
    { return ConfigVO.Magic.baseInkPaper; }
    
    /** Called after a spell of the given level has been inscribed */
    public void onInscription(int spellLevel) { }
    
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        ItemStack itemstack = (ItemStack)null;
        Slot slot = (Slot)this.field_75151_b.get(index);
        
        if(slot != null && slot.func_75216_d() && slot.func_82869_a(playerIn))
        {
            ItemStack itemstack1 = slot.func_75211_c();
            itemstack = itemstack1.func_77946_l();
            
            // The output is merged into the player inventory with reverse set, so it fills from
            // slot 45 downward; onSlotChange and a recompute then refresh the result.
            if(index == 0)
            {
                if(!this.mergeToFullPlayerInventory(itemstack1, true))
                    return ItemStack.field_190927_a;
                slot.func_75220_a(itemstack1, itemstack);
                this.func_75130_a(null);
            }
            else if(index > 9)
            {
                // Player stacks are tried as paper first, then as magic ink; merging over slots 2
                // to 6 lets an ink enter an empty slot only where that slot's color check accepts
                // it.
                if(paperSlot.func_75214_a(itemstack1))
                {
                    if(!this.func_75135_a(itemstack1, 1, 2, false))
                        return ItemStack.field_190927_a;
                }
                else if(itemstack1.func_77973_b() == VOItems.MAGIC_INK)
                {
                    if(!this.func_75135_a(itemstack1, 2, 6, false))
                        return ItemStack.field_190927_a;
                }
                else if(index >= 10 && index < 37)
                {
                    if(!this.mergeToPlayerHotbar(itemstack1, false))
                        return ItemStack.field_190927_a;
                }
                else if(index >= 37 && index < 46)
                {
                    if(!this.mergeToMainPlayerInventory(itemstack1, false))
                        return ItemStack.field_190927_a;
                }
            }
            else if(!this.mergeToFullPlayerInventory(itemstack1, false))
                return ItemStack.field_190927_a;
            
            // An emptied slot is cleared, otherwise it is marked changed; an unchanged count means
            // nothing moved, so onTake is skipped.
            if(itemstack1.func_190926_b())
                slot.func_75215_d(ItemStack.field_190927_a);
            else
                slot.func_75218_e();
            if(itemstack1.func_190916_E() == itemstack.func_190916_E())
                return ItemStack.field_190927_a;
            // For the output slot, this onTake call is what consumes paper, inks and reagents; on
            // the server, any part of the output that did not fit is dropped at the player.
            ItemStack itemstack2 = slot.func_190901_a(playerIn, itemstack);
            if(index == 0 && !playerIn.func_130014_f_().field_72995_K)
                playerIn.func_71019_a(itemstack1, false);
        }
        return ItemStack.field_190927_a;
    }
    
    /**
     * Container slots 10 to 45 are the whole player inventory; the end index is exclusive.
     */
    protected boolean mergeToFullPlayerInventory(ItemStack stackIn, boolean reverseDirection)
    { return this.func_75135_a(stackIn, 10, 46, reverseDirection); }
    
    protected boolean mergeToMainPlayerInventory(ItemStack stackIn, boolean reverseDirection)
    { return this.func_75135_a(stackIn, 10, 37, reverseDirection); }
    
    protected boolean mergeToPlayerHotbar(ItemStack stackIn, boolean reverseDirection)
    { return this.func_75135_a(stackIn, 37, 46, reverseDirection); }
    
    public void onResultTaken(EntityPlayer thePlayer)
    {
    	// Only the server-side player pays, and only when a spell is set; creative players skip
    	// the XP cost but still trigger onInscription.
    	if(!(thePlayer instanceof EntityPlayerMP) || currentSpell == null)
    		return;
    	if(!thePlayer.func_184812_l_())
	    	thePlayer.func_82242_a(-(int)IMagicEffect.getXPToInscribe(currentSpell));
    	onInscription(currentSpell.getLevel());
        this.func_75130_a(null);
    }
    
    /**
     * The paper argument is not read; the result depends only on the current spell.
     */
    public ItemStack confirmRecipe(ItemStack paperIn)
    {
        if(currentSpell == null)
            return ItemStack.field_190927_a;
    	else
    	{
    		ItemStack resultStack = currentBaseStack.func_77946_l();
			ItemSpellScroll.setSpell(resultStack, currentSpell);
			return resultStack;
    	}
    }
    
    /**
     * Setting the spell recomputes the output at once, so the slot shows the new choice.
     */
    public void setCurrentSpell(IMagicEffect spellIn)
    {
    	currentSpell = spellIn;
    	func_75130_a(null);
    }
    
    public IMagicEffect getCurrentSpell() { return currentSpell; }
    
    /**
     * Every slot change, whichever inventory reports it, rebuilds the output from the current
     * spell.
     */
    @Override
    public void func_75130_a(IInventory inventoryIn)
    { this.slotChangedCombinationGrid(world, player, (ItemStack)null, this.craftResult); }
    
    protected void slotChangedCombinationGrid(World worldIn, EntityPlayer playerIn, ItemStack paperIn, InventoryResult outputSlot)
    {
        ItemStack resultStack = confirmRecipe(paperIn);
        outputSlot.func_70299_a(0, resultStack);
        // On the client, the result is also sent to the server through PacketSetSlot, with this
        // window's id and slot 0.
        if(worldIn.field_72995_K)
            PacketHandler.sendToServer(new PacketSetSlot(field_75152_c, 0, resultStack));
    }
    
    /** Output slot that consumes paper, pigments and reagents when its spell is taken */
    public class SlotResultInkRevised extends Slot
    {
        /**
         * Explicit parent reference, used to set its spell and call its hooks when a result is
         * taken.
         */
        private final ContainerInk parentContainer;
        private final IInventory craftSupplies;
        private final IInventory craftReagents;
        
        public SlotResultInkRevised(IInventory inventoryIn, IInventory suppliesIn, IInventory reagentsIn, int index, int xPosition, int yPosition, ContainerInk containerIn)
        {
            super(inventoryIn, index, xPosition, yPosition);
            craftSupplies = suppliesIn;
            craftReagents = reagentsIn;
            parentContainer = containerIn;
        }
        
        /**
         * Nothing can be placed into the output.
         */
        public boolean func_75214_a(ItemStack stack) { return false; }
        
        /**
         * Taking is allowed when the slot is empty or the spell needs no reagents; otherwise every
         * required reagent must be covered by the reagent slots.
         */
        public boolean func_82869_a(EntityPlayer playerIn)
        {
        	if(this.func_75216_d())
        	{
        		IMagicEffect currentSpell = ItemSpellContainer.getSpell(func_75211_c());
        		if(currentSpell.needsReagents())
        		{
        			// Ensure that enough reagents have been provided
        			for(ItemStack reagent : currentSpell.getReagents())
        			{
        				// The required count for this reagent sums every list entry with the same
        				// item and metadata, and the counts present in the slots are then
        				// subtracted; for example, two entries of one item with count 1 give 2,
        				// and a single slot holding 1 leaves 1, so the take is refused.
        				int countTally = 0;
        				// Add up number of reagent necessary to cast
        				for(ItemStack otherStack : currentSpell.getReagents())
        					if(otherStack.func_77973_b() == reagent.func_77973_b() && otherStack.func_77960_j() == reagent.func_77960_j())
        						countTally += otherStack.func_190916_E();
        				// Remove number of reagent present in slots
        				for(int reagentSlot=0; reagentSlot<craftReagents.func_70302_i_(); reagentSlot++)
        				{
        					ItemStack stackInSlot = craftReagents.func_70301_a(reagentSlot);
        					if(stackInSlot.func_77973_b() == reagent.func_77973_b() && stackInSlot.func_77960_j() == reagent.func_77960_j())
        						countTally -= stackInSlot.func_190916_E();
        				}
        				if(countTally > 0)
        					return false;
        			}
        		}
        	}
        	return true;
        }
        
        public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack)
        {
        	// A stack with no spell yields the empty stack and consumes nothing.
        	IMagicEffect currentSpell = ItemSpellContainer.getSpell(stack);
        	if(currentSpell == null)
        		return ItemStack.field_190927_a;
        	
            // XP and mystic power are spent before any supply is removed. The server's container
            // knows the spell only from the output the client set, so it is taken from the stack.
            this.parentContainer.currentSpell = currentSpell;
            this.parentContainer.onResultTaken(thePlayer);
            // One paper is removed from supply slot 0.
            this.craftSupplies.func_70298_a(0, 1);
            
            // Each spell property takes one ink of its color, so two properties of one color take
            // two inks; colors other than the four inks take none.
            for(EnumSpellProperty property : currentSpell.getSpellProperties())
            {
            	EnumDyeColor color = property.getColor();
            	switch(color)
            	{
            	case WHITE:
            		this.craftSupplies.func_70298_a(1, 1);
            		break;
            	case GREEN:
            		this.craftSupplies.func_70298_a(2, 1);
            		break;
            	case BLUE:
            		this.craftSupplies.func_70298_a(3, 1);
            		break;
            	case RED:
            		this.craftSupplies.func_70298_a(4, 1);
            		break;
        		default:
        			break;
            	}
            }
            
            // Each reagent entry removes one item from every reagent slot holding the same item
            // and metadata; an entry matched by two slots takes one from each.
            for(ItemStack reagent : currentSpell.getReagents())
            	for(int slotIndex=0; slotIndex<craftReagents.func_70302_i_(); slotIndex++)
            	{
            		ItemStack stackInSlot = craftReagents.func_70301_a(slotIndex);
            		if(stackInSlot.func_77973_b() == reagent.func_77973_b() && stackInSlot.func_77960_j() == reagent.func_77960_j())
            			craftReagents.func_70298_a(slotIndex, 1);
            	}
            
            // The output is rebuilt afterwards from the spell that was just used.
            parentContainer.func_75130_a(null);
            return stack;
        }
    }
}
