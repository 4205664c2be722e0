// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/** Slots 0-35 main (0-8 hotbar), 36-39 armour (feet first), 40 offhand. */
public class InventoryPlayer implements IInventory
{
    public final NonNullList<ItemStack> field_70462_a = NonNullList.<ItemStack>func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.<ItemStack>func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.<ItemStack>func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.<NonNullList<ItemStack>>asList(this.field_70462_a, this.field_70460_b, this.field_184439_c);
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack itemStack = ItemStack.field_190927_a;
    public boolean field_70459_e;   // inventoryChanged

    public InventoryPlayer(EntityPlayer playerIn) { this.field_70458_d = playerIn; }

    public ItemStack func_70448_g() { return func_184435_e(this.field_70461_c) ? this.field_70462_a.get(this.field_70461_c) : ItemStack.field_190927_a; }
    public static int func_70451_h() { return 9; }
    public static boolean func_184435_e(int index) { return index >= 0 && index < 9; }

    private boolean canMerge(ItemStack a, ItemStack b)
    {
        return !a.func_190926_b() && a.func_77973_b() == b.func_77973_b() && (!a.func_77981_g() || a.func_77960_j() == b.func_77960_j())
            && ItemStack.func_77970_a(a, b) && a.func_77985_e() && a.func_190916_E() < a.func_77976_d() && a.func_190916_E() < this.func_70297_j_();
    }

    public int func_70447_i()
    {
        for (int i = 0; i < this.field_70462_a.size(); ++i) if (this.field_70462_a.get(i).func_190926_b()) return i;
        return -1;
    }

    public int func_70432_d(ItemStack stack)
    {
        if (this.canMerge(this.func_70301_a(this.field_70461_c), stack)) return this.field_70461_c;
        if (this.canMerge(this.func_70301_a(40), stack)) return 40;
        for (int i = 0; i < this.field_70462_a.size(); ++i) if (this.canMerge(this.field_70462_a.get(i), stack)) return i;
        return -1;
    }

    public int func_184429_b(ItemStack stack)
    {
        for (int i = 0; i < this.field_70462_a.size(); ++i)
        {
            ItemStack s = this.field_70462_a.get(i);
            if (!s.func_190926_b() && s.func_77973_b() == stack.func_77973_b() && (!s.func_77981_g() || s.func_77960_j() == stack.func_77960_j()) && ItemStack.func_77970_a(s, stack))
                return i;
        }
        return -1;
    }

    /** Adds the whole stack, merging into matching stacks first; whatever fits is taken out of the stack. */
    public boolean func_70441_a(ItemStack stack) { return this.func_191971_c(-1, stack); }

    public boolean func_191971_c(int slot, ItemStack stack)
    {
        // Any exception here simply propagates, unlike the game, which wraps this method in a
        // crash report.
        if (stack.func_190926_b()) return false;
        if (stack.func_77951_h())
        {
            if (slot == -1) slot = this.func_70447_i();
            if (slot < 0)
            {
                if (this.field_70458_d.field_71075_bZ.field_75098_d) { stack.func_190920_e(0); return true; }
                return false;
            }
            // Unlike the game, the stub gives the copied stack no pickup animation count; the game
            // sets it to 5 here.
            this.field_70462_a.set(slot, stack.func_77946_l());
            stack.func_190920_e(0);
            return true;
        }
        int before;
        do
        {
            before = stack.func_190916_E();
            if (slot == -1) stack.func_190920_e(this.storePartialItemStack(stack));
            else stack.func_190920_e(this.addResource(slot, stack));
        }
        while (!stack.func_190926_b() && stack.func_190916_E() < before);
        if (stack.func_190916_E() == before && this.field_70458_d.field_71075_bZ.field_75098_d)
        {
            stack.func_190920_e(0);
            return true;
        }
        return stack.func_190916_E() < before;
    }

    private int storePartialItemStack(ItemStack stack)
    {
        int slot = this.func_70432_d(stack);
        if (slot == -1) slot = this.func_70447_i();
        return slot == -1 ? stack.func_190916_E() : this.addResource(slot, stack);
    }

    private int addResource(int slot, ItemStack stack)
    {
        int count = stack.func_190916_E();
        ItemStack there = this.func_70301_a(slot);
        if (there.func_190926_b())
        {
            there = stack.func_77946_l();
            there.func_190920_e(0);
            this.func_70299_a(slot, there);
        }
        int room = Math.min(there.func_77976_d(), this.func_70297_j_()) - there.func_190916_E();
        int moved = Math.min(count, room);
        if (moved <= 0) return count;
        // Growing the slot's stack sets no pickup animation count, unlike the game, which sets it
        // to 5 whenever items are added.
        there.func_190917_f(moved);
        return count - moved;
    }

    public void func_191975_a(net.minecraft.world.World world, ItemStack stack)
    {
        if (!world.field_72995_K)
            while (!stack.func_190926_b())
            {
                int slot = this.func_70432_d(stack);
                if (slot == -1) slot = this.func_70447_i();
                if (slot == -1)
                {
                    this.field_70458_d.func_71019_a(stack, false);
                    break;
                }
                int c = stack.func_77976_d() - this.func_70301_a(slot).func_190916_E();
                // The stub ignores the result, unlike the game, which sends the changed slot to
                // the player's client after each successful add.
                if (this.func_191971_c(slot, stack.func_77979_a(c))) { }
            }
    }

    public void func_70429_k()
    {
        for (NonNullList<ItemStack> list : this.allInventories)
            for (int i = 0; i < list.size(); ++i)
                if (!list.get(i).func_190926_b()) list.get(i).func_77945_a(this.field_70458_d.field_70170_p, this.field_70458_d, i, this.field_70461_c == i);
    }

    private NonNullList<ItemStack> listFor(int index)
    {
        for (NonNullList<ItemStack> list : this.allInventories)
        {
            if (index < list.size()) return list;
            index -= list.size();
        }
        return null;
    }

    private int indexIn(int index)
    {
        for (NonNullList<ItemStack> list : this.allInventories)
        {
            if (index < list.size()) return index;
            index -= list.size();
        }
        return -1;
    }

    public ItemStack func_70298_a(int index, int count)
    {
        NonNullList<ItemStack> list = this.listFor(index);
        return list != null && !list.get(this.indexIn(index)).func_190926_b() ? ItemStackHelper.func_188382_a(list, this.indexIn(index), count) : ItemStack.field_190927_a;
    }

    public void func_184437_d(ItemStack stack)
    {
        for (NonNullList<ItemStack> list : this.allInventories)
            for (int i = 0; i < list.size(); ++i)
                if (list.get(i) == stack) { list.set(i, ItemStack.field_190927_a); return; }
    }

    public ItemStack func_70304_b(int index)
    {
        NonNullList<ItemStack> list = this.listFor(index);
        if (list == null) return ItemStack.field_190927_a;
        ItemStack s = list.get(this.indexIn(index));
        list.set(this.indexIn(index), ItemStack.field_190927_a);
        return s;
    }

    public void func_70299_a(int index, ItemStack stack)
    {
        NonNullList<ItemStack> list = this.listFor(index);
        if (list != null) list.set(this.indexIn(index), stack);
    }

    public ItemStack func_70301_a(int index)
    {
        NonNullList<ItemStack> list = this.listFor(index);
        return list == null ? ItemStack.field_190927_a : list.get(this.indexIn(index));
    }

    /**
     * Takes up to maxCount matching items (null item, meta -1 or null tag match anything) out of the
     * inventory and the cursor; maxCount 0 only counts, below 0 takes all. Returns how many.
     */
    public int func_174925_a(@javax.annotation.Nullable net.minecraft.item.Item item, int meta, int maxCount, @javax.annotation.Nullable NBTTagCompound tag)
    {
        int removed = 0;
        for (int i = 0; i < this.func_70302_i_() + 1; ++i)
        {
            boolean cursor = i == this.func_70302_i_();
            ItemStack s = cursor ? this.itemStack : this.func_70301_a(i);
            if (s.func_190926_b() || item != null && s.func_77973_b() != item || meta > -1 && s.func_77960_j() != meta) continue;
            if (tag != null && !matchesTag(tag, s.func_77978_p())) continue;
            int take = maxCount <= 0 ? s.func_190916_E() : Math.min(maxCount - removed, s.func_190916_E());
            removed += take;
            if (maxCount != 0)
            {
                s.func_190918_g(take);
                if (s.func_190926_b())
                {
                    if (cursor) this.itemStack = ItemStack.field_190927_a;
                    else this.func_70299_a(i, ItemStack.field_190927_a);
                }
                if (maxCount > 0 && removed >= maxCount) return removed;
            }
        }
        return removed;
    }

    private static boolean matchesTag(NBTTagCompound expected, @javax.annotation.Nullable NBTTagCompound actual)
    {
        // With no tag on the stack, an empty expected tag matches here; the game's NBT comparison
        // treats any non-null expected tag against a missing tag as a mismatch.
        if (actual == null) return expected.func_82582_d();
        for (String key : expected.func_150296_c())
        {
            if (!actual.func_74764_b(key)) return false;
            net.minecraft.nbt.NBTBase e = expected.func_74781_a(key), a = actual.func_74781_a(key);
            // Lists fall to plain equality here, so they must match exactly; the game's comparison
            // instead accepts a list when each expected element matches some element of the actual
            // list, in any order.
            if (e instanceof NBTTagCompound && a instanceof NBTTagCompound) { if (!matchesTag((NBTTagCompound)e, (NBTTagCompound)a)) return false; }
            else if (!e.equals(a)) return false;
        }
        return true;
    }

    public ItemStack func_70440_f(int slot) { return this.field_70460_b.get(slot); }

    public NBTTagList func_70442_a(NBTTagList list)
    {
        for (int i = 0; i < this.field_70462_a.size(); ++i) write(list, i, this.field_70462_a.get(i));
        for (int i = 0; i < this.field_70460_b.size(); ++i) write(list, i + 100, this.field_70460_b.get(i));
        for (int i = 0; i < this.field_184439_c.size(); ++i) write(list, i + 150, this.field_184439_c.get(i));
        return list;
    }

    private static void write(NBTTagList list, int slot, ItemStack stack)
    {
        if (stack.func_190926_b()) return;
        NBTTagCompound c = new NBTTagCompound();
        c.func_74774_a("Slot", (byte)slot);
        stack.func_77955_b(c);
        list.func_74742_a(c);
    }

    public void func_70443_b(NBTTagList list)
    {
        this.func_174888_l();
        for (int i = 0; i < list.func_74745_c(); ++i)
        {
            NBTTagCompound c = list.func_150305_b(i);
            int slot = c.func_74771_c("Slot") & 255;
            ItemStack stack = new ItemStack(c);
            if (stack.func_190926_b()) continue;
            if (slot < this.field_70462_a.size()) this.field_70462_a.set(slot, stack);
            else if (slot >= 100 && slot < this.field_70460_b.size() + 100) this.field_70460_b.set(slot - 100, stack);
            else if (slot >= 150 && slot < this.field_184439_c.size() + 150) this.field_184439_c.set(slot - 150, stack);
        }
    }

    public int func_70302_i_() { return this.field_70462_a.size() + this.field_70460_b.size() + this.field_184439_c.size(); }

    public boolean func_191420_l()
    {
        for (NonNullList<ItemStack> list : this.allInventories)
            for (ItemStack s : list) if (!s.func_190926_b()) return false;
        return true;
    }

    public String func_70005_c_() { return "container.inventory"; }
    public boolean func_145818_k_() { return false; }
    public ITextComponent func_145748_c_() { return new TextComponentTranslation(this.func_70005_c_(), new Object[0]); }
    public int func_70297_j_() { return 64; }

    public void func_70436_m()
    {
        for (NonNullList<ItemStack> list : this.allInventories)
            for (int i = 0; i < list.size(); ++i)
            {
                ItemStack s = list.get(i);
                if (!s.func_190926_b())
                {
                    this.field_70458_d.func_146097_a(s, true, false);
                    list.set(i, ItemStack.field_190927_a);
                }
            }
    }

    public void func_70296_d() { this.field_70459_e = true; }
    public void func_70437_b(ItemStack stack) { this.itemStack = stack; }
    public ItemStack func_70445_o() { return this.itemStack; }
    public boolean func_70300_a(EntityPlayer player) { return !this.field_70458_d.field_70128_L && player.func_70068_e(this.field_70458_d) <= 64.0D; }

    public boolean func_70431_c(ItemStack stack)
    {
        for (NonNullList<ItemStack> list : this.allInventories)
            for (ItemStack s : list) if (!s.func_190926_b() && s.func_77969_a(stack)) return true;
        return false;
    }

    public void func_70455_b(InventoryPlayer other)
    {
        for (int i = 0; i < this.func_70302_i_(); ++i) this.func_70299_a(i, other.func_70301_a(i));
        this.field_70461_c = other.field_70461_c;
    }

    public void func_174889_b(EntityPlayer player) { }
    public void func_174886_c(EntityPlayer player) { }
    public boolean func_94041_b(int index, ItemStack stack) { return true; }
    public int func_174887_a_(int id) { return 0; }
    public void func_174885_b(int id, int value) { }
    public int func_174890_g() { return 0; }

    public void func_174888_l()
    {
        for (NonNullList<ItemStack> list : this.allInventories)
            for (int i = 0; i < list.size(); ++i) list.set(i, ItemStack.field_190927_a);
    }
}
