// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.tileentity;

import java.util.Random;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/** The nine slots of a dispenser. */
public class TileEntityDispenser extends TileEntity implements IInventory
{
    private static final Random RNG = new Random();
    private NonNullList<ItemStack> stacks = NonNullList.<ItemStack>func_191197_a(9, ItemStack.field_190927_a);

    public int func_70302_i_() { return 9; }

    public boolean func_191420_l()
    {
        for (ItemStack s : this.stacks) if (!s.func_190926_b()) return false;
        return true;
    }

    /** A random non-empty slot, or -1. */
    public int func_146017_i()
    {
        int slot = -1, seen = 1;
        for (int i = 0; i < this.stacks.size(); ++i)
            if (!this.stacks.get(i).func_190926_b() && RNG.nextInt(seen++) == 0) slot = i;
        return slot;
    }

    /** Puts the stack in the first empty slot; returns the slot or -1. */
    public int func_146019_a(ItemStack stack)
    {
        for (int i = 0; i < this.stacks.size(); ++i)
            if (this.stacks.get(i).func_190926_b())
            {
                this.func_70299_a(i, stack);
                return i;
            }
        return -1;
    }

    public ItemStack func_70301_a(int index) { return this.stacks.get(index); }

    public ItemStack func_70298_a(int index, int count)
    {
        ItemStack s = ItemStackHelper.func_188382_a(this.stacks, index, count);
        if (!s.func_190926_b()) this.func_70296_d();
        return s;
    }

    public ItemStack func_70304_b(int index) { return ItemStackHelper.func_188383_a(this.stacks, index); }

    public void func_70299_a(int index, ItemStack stack)
    {
        this.stacks.set(index, stack);
        if (stack.func_190916_E() > this.func_70297_j_()) stack.func_190920_e(this.func_70297_j_());
        this.func_70296_d();
    }

    public int func_70297_j_() { return 64; }

    public boolean func_70300_a(EntityPlayer player)
    {
        return this.field_145850_b.func_175625_s(this.field_174879_c) == this && player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    public void func_174889_b(EntityPlayer player) { }

    public void func_174886_c(EntityPlayer player) { }

    public boolean func_94041_b(int index, ItemStack stack) { return true; }

    public int func_174887_a_(int id) { return 0; }

    public void func_174885_b(int id, int value) { }

    public int func_174890_g() { return 0; }

    public void func_174888_l() { this.stacks.clear(); }

    public String func_70005_c_() { return "container.dispenser"; }

    /**
     * Always false, whereas Minecraft's dispenser is a lockable loot container that can keep a
     * custom name; this stub has no name, lock or loot table.
     */
    public boolean func_145818_k_() { return false; }

    public ITextComponent func_145748_c_() { return new TextComponentTranslation(this.func_70005_c_()); }

    /**
     * Reads only the items, whereas Minecraft's dispenser also reads a loot table and a custom
     * name here.
     */
    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        this.stacks = NonNullList.<ItemStack>func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(compound, this.stacks);
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        ItemStackHelper.func_191282_a(compound, this.stacks);
        return compound;
    }
}
