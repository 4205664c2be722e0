/*
 * Pairs a mount's inventory with the player's inventory while a screen is open. The three
 * constructors funnel into the last one, which opens the mount inventory for the player, adds one
 * mount slot at container index 0 and then adds the player's 27 main and 9 hotbar slots. Closing
 * the container closes the mount inventory again. Both the mount slot's filter and its visibility
 * depend on whether the mount is tame. Use is refused once the mount dies or is 8 or more units
 * away.
 */
package com.prinedor.variousoddities.inventory.container;

import com.prinedor.variousoddities.entity.AbstractMount;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ContainerMount extends Container
{
    private final IInventory playerInventory;
    private final IInventory mountInventory;
    private final AbstractMount mount;

    public ContainerMount(AbstractMount mount, EntityPlayer player)
    {
        this(player.field_71071_by,mount, player);
    }

    public ContainerMount(IInventory playerInventory, AbstractMount mount, EntityPlayer player)
    {
        // The mount's inventory is read once here and kept for the container's whole life.
        this(playerInventory, mount.getInventory(), mount, player);
    }

    public ContainerMount(IInventory playerInventory, IInventory mountInventoryIn, AbstractMount mount, EntityPlayer player)
    {
        this.playerInventory = playerInventory;
        this.mountInventory = mountInventoryIn;
        this.mount = mount;
        // Opened before any slot is added; func_75134_a makes the matching close call.
        mountInventoryIn.func_174889_b(player);
        this.func_75146_a(new Slot(mountInventoryIn, 0, 8, 18)
        {
        	@Override
        	public boolean func_75214_a(ItemStack stack)
        	{
        		// Accepts only the one item type from Items, only into an empty slot and only
        		// while the mount is tame.
        		return stack.func_77973_b() == Items.field_151141_av && !this.func_75216_d() && mount.isTame();
        	}
        	
        	@SideOnly(Side.CLIENT)
        	public boolean func_111238_b()
        	{
        		// Client-side only: the slot is disabled while the mount is untamed.
        		return mount.isTame();
        	}
        });
        
        this.addPlayerSlots();
    }

    public boolean func_75145_c(EntityPlayer playerIn)
    {
        // All three must hold: the inventory allows the player, the mount is alive, and the
        // distance is under 8.0.
        return mountInventory.func_70300_a(playerIn) && mount.func_70089_S() && mount.func_70032_d(playerIn) < 8.0F;
    }

    /**
     * Take a stack from the specified inventory slot.
     */
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        ItemStack stackInSlot = ItemStack.field_190927_a;
        // The branches are tried in order, and the first matching one decides where the stack
        // goes. Any failed merge returns an empty stack, which means nothing moved.
        Slot slot = (Slot)this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack initialStack = slot.func_75211_c();
            stackInSlot = initialStack.func_77946_l();

            // Indices below the mount inventory's size count as mount slots. Their stack is merged
            // into the slots from that size to the end of the list, searching from the last slot
            // back.
            if (index < mountInventory.func_70302_i_())
            {
                if (!this.func_75135_a(initialStack, mountInventory.func_70302_i_(), this.field_75151_b.size(), true))
                {
                    return ItemStack.field_190927_a;
                }
            }
            else if (this.func_75139_a(1).field_75224_c == this.mountInventory && this.func_75139_a(1).func_75214_a(initialStack) && !this.func_75139_a(1).func_75216_d())
            {
                if (!this.func_75135_a(initialStack, 1, 2, false))
                {
                    return ItemStack.field_190927_a;
                }
            }
            else if (this.func_75139_a(0).func_75214_a(initialStack))
            {
                if (!this.func_75135_a(initialStack, 0, 1, false))
                {
                    return ItemStack.field_190927_a;
                }
            }
            else if (mountInventory.func_70302_i_() <= 2 || !this.func_75135_a(initialStack, 2, mountInventory.func_70302_i_(), false))
            {
                return ItemStack.field_190927_a;
            }

            // An emptied slot is reset to empty; a partly moved stack only marks the slot changed.
            if (initialStack.func_190926_b())
            {
                slot.func_75215_d(ItemStack.field_190927_a);
            }
            else
            {
                slot.func_75218_e();
            }
        }

        return stackInSlot;
    }

    /**
     * Each call appends 36 slots after whatever is already in the list; the constructor makes the
     * one call, after the mount slot.
     */
    public void addPlayerSlots()
    {
        int i;
        int j;

        for (i = 0; i < 3; ++i)
        {
            for (j = 0; j < 9; ++j)
                this.func_75146_a(new Slot(this.playerInventory, j + i * 9 + 9, 8 + j * 18, 102 + i * 18 - 18));
        }

        for (i = 0; i < 9; ++i)
            this.func_75146_a(new Slot(this.playerInventory, i, 8 + i * 18, 142));
    }
    
    /**
     * Called when the container is closed.
     */
    @Override
    public void func_75134_a(EntityPlayer playerIn)
    {
        super.func_75134_a(playerIn);
        // Must follow the super call; it matches the open call made in the constructor.
        this.mountInventory.func_174886_c(playerIn);
    }
}
