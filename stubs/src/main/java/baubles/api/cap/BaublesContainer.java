// Stand-in for the host (Baubles API), written for this project.
package baubles.api.cap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

import baubles.api.IBauble;

/** The seven bauble slots of a player; a slot takes only an IBauble item whose type allows that slot. */
public class BaublesContainer extends ItemStackHandler implements IBaublesItemHandler
{
    private static final int BAUBLE_SLOTS = 7;
    private final boolean[] changed = new boolean[BAUBLE_SLOTS];
    private boolean blockEvents;
    private EntityLivingBase player;

    public BaublesContainer()
    {
        super(BAUBLE_SLOTS);
    }

    @Override
    public void setSize(int size)
    {
        super.setSize(BAUBLE_SLOTS);
    }

    public boolean isItemValidForSlot(int slot, ItemStack stack, EntityLivingBase player)
    {
        if (stack == null || stack.func_190926_b() || !(stack.func_77973_b() instanceof IBauble))
            return false;
        IBauble bauble = (IBauble) stack.func_77973_b();
        return bauble.canEquip(stack, player) && bauble.getBaubleType(stack).hasSlot(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack)
    {
        ItemStack old = getStackInSlot(slot);
        if (stack == null || stack.func_190926_b() || isItemValidForSlot(slot, stack, player))
            super.setStackInSlot(slot, stack == null ? ItemStack.field_190927_a : stack);
        // Unlike Baubles, where this container only stores stacks and its inventory slots call
        // onEquipped and onUnequipped while honouring the event block, this stub calls them from
        // the handler itself, here and in insertItem and extractItem, and never reads blockEvents.
        swapped(slot, old);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
    {
        if (!isItemValidForSlot(slot, stack, player))
            return stack;
        ItemStack old = getStackInSlot(slot);
        ItemStack rest = super.insertItem(slot, stack, simulate);
        swapped(slot, old);
        return rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate)
    {
        ItemStack old = getStackInSlot(slot);
        ItemStack out = super.extractItem(slot, amount, simulate);
        swapped(slot, old);
        return out;
    }

    /** As the Baubles mod: the stack leaving a slot is unequipped, the stack coming in is equipped. */
    private void swapped(int slot, ItemStack old)
    {
        ItemStack now = getStackInSlot(slot);
        if (old == now || player == null) return;
        if (!old.func_190926_b() && old.func_77973_b() instanceof IBauble) ((IBauble) old.func_77973_b()).onUnequipped(old, player);
        if (!now.func_190926_b() && now.func_77973_b() instanceof IBauble) ((IBauble) now.func_77973_b()).onEquipped(now, player);
    }

    @Override
    public int getSlotLimit(int slot)
    {
        return 1;
    }

    public boolean isEventBlocked()
    {
        return blockEvents;
    }

    public void setEventBlock(boolean blockEvents)
    {
        this.blockEvents = blockEvents;
    }

    public boolean isChanged(int slot)
    {
        return changed[slot];
    }

    public void setChanged(int slot, boolean change)
    {
        changed[slot] = change;
    }

    public void setPlayer(EntityLivingBase player)
    {
        this.player = player;
    }

    @Override
    protected void onContentsChanged(int slot)
    {
        setChanged(slot, true);
    }
}
