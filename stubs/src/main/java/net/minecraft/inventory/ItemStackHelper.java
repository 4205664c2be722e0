// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

public class ItemStackHelper
{
    /** Splits up to count items off the stack in the slot. */
    public static ItemStack func_188382_a(List<ItemStack> stacks, int index, int count)
    {
        return index >= 0 && index < stacks.size() && !stacks.get(index).func_190926_b() && count > 0 ? stacks.get(index).func_77979_a(count) : ItemStack.field_190927_a;
    }

    /** Takes the whole stack out of the slot. */
    public static ItemStack func_188383_a(List<ItemStack> stacks, int index)
    {
        return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.field_190927_a) : ItemStack.field_190927_a;
    }

    public static NBTTagCompound func_191282_a(NBTTagCompound tag, NonNullList<ItemStack> list)
    {
        return func_191281_a(tag, list, true);
    }

    /** Writes the non-empty stacks under "Items", each with its "Slot" byte. */
    public static NBTTagCompound func_191281_a(NBTTagCompound tag, NonNullList<ItemStack> list, boolean saveEmpty)
    {
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < list.size(); ++i)
        {
            ItemStack stack = list.get(i);
            if (!stack.func_190926_b())
            {
                NBTTagCompound entry = new NBTTagCompound();
                entry.func_74774_a("Slot", (byte)i);
                stack.func_77955_b(entry);
                items.func_74742_a(entry);
            }
        }
        if (!items.func_82582_d() || saveEmpty)
            tag.func_74782_a("Items", items);
        return tag;
    }

    public static void func_191283_b(NBTTagCompound tag, NonNullList<ItemStack> list)
    {
        NBTTagList items = tag.func_150295_c("Items", 10);
        for (int i = 0; i < items.func_74745_c(); ++i)
        {
            NBTTagCompound entry = items.func_150305_b(i);
            int slot = entry.func_74771_c("Slot") & 255;
            if (slot < list.size())
                list.set(slot, new ItemStack(entry));
        }
    }
}
