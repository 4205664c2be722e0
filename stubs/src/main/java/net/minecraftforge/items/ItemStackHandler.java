// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.util.INBTSerializable;

/** A fixed number of item slots, saved to NBT as "Items" (with "Slot") and "Size". */
public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<NBTTagCompound>
{
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size)
    {
        stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    public void setSize(int size)
    {
        stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    public int getSlots()
    {
        return stacks.size();
    }

    public ItemStack getStackInSlot(int slot)
    {
        // There is no index check: a bad slot gives the list's IndexOutOfBoundsException, where
        // Forge first checks the slot and throws a RuntimeException naming the valid range; the
        // same holds in the other slot methods.
        return stacks.get(slot);
    }

    public void setStackInSlot(int slot, ItemStack stack)
    {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    public int getSlotLimit(int slot)
    {
        return 64;
    }

    protected int getStackLimit(int slot, ItemStack stack)
    {
        return Math.min(getSlotLimit(slot), stack.func_77976_d());
    }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
    {
        if (stack.func_190926_b())
            return ItemStack.field_190927_a;
        ItemStack existing = stacks.get(slot);
        int limit = getStackLimit(slot, stack);
        if (!existing.func_190926_b())
        {
            if (!ItemStack.func_179545_c(stack, existing) || !ItemStack.func_77970_a(stack, existing))
                return stack;
            limit -= existing.func_190916_E();
        }
        if (limit <= 0)
            return stack;
        boolean reachedLimit = stack.func_190916_E() > limit;
        if (!simulate)
        {
            if (existing.func_190926_b())
            {
                ItemStack put = stack.func_77946_l();
                put.func_190920_e(reachedLimit ? limit : stack.func_190916_E());
                stacks.set(slot, put);
            }
            else
                existing.func_190917_f(reachedLimit ? limit : stack.func_190916_E());
            onContentsChanged(slot);
        }
        if (!reachedLimit)
            return ItemStack.field_190927_a;
        ItemStack rest = stack.func_77946_l();
        rest.func_190920_e(stack.func_190916_E() - limit);
        return rest;
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate)
    {
        if (amount == 0)
            return ItemStack.field_190927_a;
        ItemStack existing = stacks.get(slot);
        if (existing.func_190926_b())
            return ItemStack.field_190927_a;
        int toExtract = Math.min(amount, existing.func_77976_d());
        ItemStack out = existing.func_77946_l();
        if (existing.func_190916_E() <= toExtract)
        {
            if (!simulate)
            {
                stacks.set(slot, ItemStack.field_190927_a);
                onContentsChanged(slot);
            }
            return out;
        }
        out.func_190920_e(toExtract);
        if (!simulate)
        {
            existing.func_190918_g(toExtract);
            onContentsChanged(slot);
        }
        return out;
    }

    public NBTTagCompound serializeNBT()
    {
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < stacks.size(); i++)
            if (!stacks.get(i).func_190926_b())
            {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74768_a("Slot", i);
                stacks.get(i).func_77955_b(tag);
                list.func_74742_a(tag);
            }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74782_a("Items", list);
        nbt.func_74768_a("Size", stacks.size());
        return nbt;
    }

    public void deserializeNBT(NBTTagCompound nbt)
    {
        // After reading, Forge calls an onLoad hook that subclasses can override; this stub has
        // none.
        setSize(nbt.func_150297_b("Size", 3) ? nbt.func_74762_e("Size") : stacks.size());
        NBTTagList list = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++)
        {
            NBTTagCompound tag = list.func_150305_b(i);
            int slot = tag.func_74762_e("Slot");
            if (slot >= 0 && slot < stacks.size())
                stacks.set(slot, new ItemStack(tag));
        }
    }

    protected void onContentsChanged(int slot)
    {
    }
}
