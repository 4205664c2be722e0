// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

/** The one-slot output of a crafting grid. */
public class InventoryCraftResult implements IInventory
{
    private final NonNullList<ItemStack> stackResult = NonNullList.<ItemStack>func_191197_a(1, ItemStack.field_190927_a);

    public int func_70302_i_() { return 1; }

    public boolean func_191420_l() { return this.stackResult.get(0).func_190926_b(); }

    public ItemStack func_70301_a(int index) { return this.stackResult.get(0); }

    public String func_70005_c_() { return "Result"; }

    public boolean func_145818_k_() { return false; }

    /**
     * Vanilla returns a translation component here because the name is not custom; this stub
     * returns the plain string "Result".
     */
    public ITextComponent func_145748_c_() { return new TextComponentString(this.func_70005_c_()); }

    public ItemStack func_70298_a(int index, int count) { return ItemStackHelper.func_188383_a(this.stackResult, 0); }

    public ItemStack func_70304_b(int index) { return ItemStackHelper.func_188383_a(this.stackResult, 0); }

    public void func_70299_a(int index, ItemStack stack) { this.stackResult.set(0, stack); }

    public int func_70297_j_() { return 64; }

    public void func_70296_d() { }

    public boolean func_70300_a(EntityPlayer player) { return true; }

    public void func_174889_b(EntityPlayer player) { }

    public void func_174886_c(EntityPlayer player) { }

    public boolean func_94041_b(int index, ItemStack stack) { return true; }

    public int func_174887_a_(int id) { return 0; }

    public void func_174885_b(int id, int value) { }

    public int func_174890_g() { return 0; }

    public void func_174888_l() { this.stackResult.clear(); }
}
