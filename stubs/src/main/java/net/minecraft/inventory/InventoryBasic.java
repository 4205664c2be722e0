// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

public class InventoryBasic implements IInventory
{
    private String inventoryTitle;
    private final int slotsCount;
    private final NonNullList<ItemStack> inventoryContents;
    private List<IInventoryChangedListener> changeListeners;
    private boolean hasCustomName;

    public InventoryBasic(String title, boolean customName, int slotCount)
    {
        this.inventoryTitle = title;
        this.hasCustomName = customName;
        this.slotsCount = slotCount;
        this.inventoryContents = NonNullList.<ItemStack>func_191197_a(slotCount, ItemStack.field_190927_a);
    }

    public InventoryBasic(ITextComponent title, int slotCount)
    {
        this(title.func_150260_c(), true, slotCount);
    }

    public void func_110134_a(IInventoryChangedListener listener)
    {
        if (this.changeListeners == null) this.changeListeners = new ArrayList<IInventoryChangedListener>();
        this.changeListeners.add(listener);
    }

    public void func_110132_b(IInventoryChangedListener listener)
    {
        if (this.changeListeners != null) this.changeListeners.remove(listener);
    }

    public ItemStack func_70301_a(int index)
    {
        return index >= 0 && index < this.inventoryContents.size() ? this.inventoryContents.get(index) : ItemStack.field_190927_a;
    }

    public ItemStack func_70298_a(int index, int count)
    {
        ItemStack stack = ItemStackHelper.func_188382_a(this.inventoryContents, index, count);
        if (!stack.func_190926_b()) this.func_70296_d();
        return stack;
    }

    /** Adds the stack to like stacks then to empty slots; returns what did not fit. */
    public ItemStack func_174894_a(ItemStack stack)
    {
        // The host makes a single pass, filling the first empty slot it reaches even ahead of a
        // like stack further on, and it does not compare tags.
        ItemStack rest = stack.func_77946_l();
        for (int i = 0; i < this.slotsCount && !rest.func_190926_b(); ++i)
        {
            ItemStack slot = this.func_70301_a(i);
            if (ItemStack.func_179545_c(slot, rest) && ItemStack.func_77970_a(slot, rest))
            {
                int n = Math.min(rest.func_190916_E(), Math.min(this.func_70297_j_(), slot.func_77976_d()) - slot.func_190916_E());
                if (n > 0)
                {
                    slot.func_190917_f(n);
                    rest.func_190918_g(n);
                    this.func_70296_d();
                }
            }
        }
        for (int i = 0; i < this.slotsCount && !rest.func_190926_b(); ++i)
        {
            if (this.func_70301_a(i).func_190926_b())
            {
                this.func_70299_a(i, rest);
                return ItemStack.field_190927_a;
            }
        }
        return rest.func_190926_b() ? ItemStack.field_190927_a : rest;
    }

    public ItemStack func_70304_b(int index)
    {
        // An index out of range gives an empty stack here, where the host reads the list directly
        // and throws.
        ItemStack stack = this.func_70301_a(index);
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        this.inventoryContents.set(index, ItemStack.field_190927_a);
        return stack;
    }

    public void func_70299_a(int index, ItemStack stack)
    {
        this.inventoryContents.set(index, stack);
        if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_())
            stack.func_190920_e(this.func_70297_j_());
        this.func_70296_d();
    }

    public int func_70302_i_() { return this.slotsCount; }

    public boolean func_191420_l()
    {
        for (ItemStack stack : this.inventoryContents)
            if (!stack.func_190926_b()) return false;
        return true;
    }

    public String func_70005_c_() { return this.inventoryTitle; }

    public boolean func_145818_k_() { return this.hasCustomName; }

    public void func_110133_a(String name)
    {
        this.hasCustomName = true;
        this.inventoryTitle = name;
    }

    public ITextComponent func_145748_c_()
    {
        return this.func_145818_k_() ? new TextComponentString(this.func_70005_c_()) : new TextComponentTranslation(this.func_70005_c_(), new Object[0]);
    }

    public int func_70297_j_() { return 64; }

    public void func_70296_d()
    {
        if (this.changeListeners != null)
            for (IInventoryChangedListener listener : new ArrayList<IInventoryChangedListener>(this.changeListeners))
                listener.func_76316_a(this);
    }

    public boolean func_70300_a(EntityPlayer player) { return true; }

    public void func_174889_b(EntityPlayer player) { }

    public void func_174886_c(EntityPlayer player) { }

    public boolean func_94041_b(int index, ItemStack stack) { return true; }

    public int func_174887_a_(int id) { return 0; }

    public void func_174885_b(int id, int value) { }

    public int func_174890_g() { return 0; }

    public void func_174888_l()
    {
        this.inventoryContents.clear();
    }
}
