/*
 * Opens a satchel item's inventory as a square grid of slots above the player's inventory. The
 * constructors resolve the satchel stack's inventory, open it for the player, add the satchel
 * slots and then add the player slots without the selected hotbar slot. Closing the container
 * closes the satchel inventory again. Satchel slots refuse other satchels and defer to the
 * inventory's own rule for each slot. Shift-click routing works out its index ranges from the
 * satchel's size.
 */
package com.prinedor.variousoddities.inventory.container;

import com.prinedor.variousoddities.item.ItemSatchel;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Tuple;

public class ContainerSatchel extends Container
{
    private final IInventory playerInventory;
    private final IInventory satchelInventory;
    private final int rowCount;

    public ContainerSatchel(ItemStack satchel, EntityPlayer player)
    {
        this(player.field_71071_by, satchel, player);
    }

    public ContainerSatchel(IInventory playerInventory, ItemStack satchel, EntityPlayer player)
    {
        // The stack's item must be an ItemSatchel, or this cast throws.
        this(playerInventory, ((ItemSatchel)satchel.func_77973_b()).getInventory(satchel), player);
    }

    public ContainerSatchel(IInventory playerInventory, IInventory satchelInventoryIn, EntityPlayer player)
    {
        this.playerInventory = playerInventory;
        this.satchelInventory = satchelInventoryIn;
        satchelInventoryIn.func_174889_b(player);
        // Only rowCount squared slots are added, so inventory indices past that square get no
        // slot. For example, a size of 10 gives rowCount 3, and index 9 is left out.
        rowCount = (int) Math.sqrt(satchelInventoryIn.func_70302_i_());
        // Centres the grid: with rowCount 3, xStart = 89 - 27 = 62 and yStart = 71 - 54 = 17, so
        // the grid ends at y 71, above the player rows at 84.
        int xStart = 89 - (int)(((double)rowCount / 2) * 18);
        int yStart = 71 - (rowCount * 18);
        int slotNum = 0;
        for(int i=0; i<rowCount; ++i)
        {
        	for(int j=0; j<rowCount; ++j)
        	{
        		this.func_75146_a(new Slot(satchelInventoryIn, slotNum++, xStart + (j*18), yStart + (i*18))
		        {
        			@Override
        			public boolean func_75214_a(ItemStack stack)
        			{
        				// Rejects nested satchels, then asks the satchel inventory whether this
        				// stack is allowed at this slot's index.
        				return !(stack.func_77973_b() instanceof ItemSatchel) && field_75224_c.func_94041_b(field_75222_d, stack);
        			}
		        });
        	}
        }
        // Must follow the satchel slots, because the shift-click ranges assume the satchel slots
        // come first.
        this.addPlayerSlots(player);
    }

    public boolean func_75145_c(EntityPlayer playerIn)
    {
        return this.satchelInventory.func_70300_a(playerIn);
    }

    /**
     * Take a stack from the specified inventory slot.
     */
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        ItemStack outputStack = ItemStack.field_190927_a;
        Slot slot = (Slot)this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack stackInSlot = slot.func_75211_c();
            outputStack = stackInSlot.func_77946_l();

            // The held satchel's hotbar slot is left out, so the hotbar only has 8 slots
            Tuple<Integer, Integer> satchelSlots = new Tuple<Integer, Integer>(0, satchelInventory.func_70302_i_());
            // Each Tuple holds a start and an end-exclusive bound. For a 9-slot satchel, the
            // ranges are satchel 0-8, main 9-35 and hotbar 36-43.
            Tuple<Integer, Integer> playerMainSlots = new Tuple<Integer, Integer>(satchelSlots.func_76340_b(), satchelSlots.func_76340_b() + 27);
            Tuple<Integer, Integer> playerBarSlots = new Tuple<Integer, Integer>(playerMainSlots.func_76340_b(), playerMainSlots.func_76340_b() + 8);

            if (index >= satchelSlots.func_76341_a() && index < satchelSlots.func_76340_b())
            {
                // The target range spans the main grid followed by the hotbar, so the main grid
                // fills first.
                if (!this.func_75135_a(stackInSlot, playerMainSlots.func_76341_a(), playerBarSlots.func_76340_b(), false))
                {
                    return ItemStack.field_190927_a;
                }
            }
            else if (index >= playerMainSlots.func_76341_a() && index < playerMainSlots.func_76340_b())
            {
                // If the satchel takes none of the stack, the click stops here with an empty
                // result. The hotbar is tried only for what remains after a partial move.
                if (!this.func_75135_a(stackInSlot, 0, satchelSlots.func_76340_b(), false))
                {
                    return ItemStack.field_190927_a;
                }
                if (!stackInSlot.func_190926_b() && !this.func_75135_a(stackInSlot, playerBarSlots.func_76341_a(), playerBarSlots.func_76340_b(), false))
                {
                    return ItemStack.field_190927_a;
                }
            }
            else if (index >= playerBarSlots.func_76341_a() && index < playerBarSlots.func_76340_b())
            {
                // Hotbar stacks are handled the same way: the satchel first, then the main grid
                // for the rest.
                if (!this.func_75135_a(stackInSlot, 0, satchelSlots.func_76340_b(), false))
                {
                    return ItemStack.field_190927_a;
                }
                if (!stackInSlot.func_190926_b() && !this.func_75135_a(stackInSlot, playerMainSlots.func_76341_a(), playerMainSlots.func_76340_b(), false))
                {
                    return ItemStack.field_190927_a;
                }
            }

            // The source slot is only marked changed, even when its stack is now empty; an index
            // outside all three ranges also reaches here and returns the copy.
            slot.func_75218_e();
        }

        return outputStack;
    }

    public void addPlayerSlots(EntityPlayer playerIn)
    {
        // The selected hotbar index is skipped, so the slot holding the open satchel gets no
        // container slot.
        int selected = playerIn.field_71071_by.field_70461_c;
        for(int i = 0; i < 3; ++i)
        {
            for(int j = 0; j < 9; ++j)
            {
            	int index = j + i * 9 + 9;
            	if(index != selected)
                this.func_75146_a(new Slot(this.playerInventory, index, 8 + j * 18, 102 + i * 18 - 18));
            }
        }

        for(int i =0; i < 9; ++i)
        	if(i != selected)
        		this.func_75146_a(new Slot(this.playerInventory, i, 8 + i * 18, 142));
    }

    /**
     * Called when the container is closed.
     */
    @Override
    public void func_75134_a(EntityPlayer playerIn)
    {
        super.func_75134_a(playerIn);
        // Matches the open call made in the constructor, after the base class has finished
        // closing.
        this.satchelInventory.func_174886_c(playerIn);
    }
}
