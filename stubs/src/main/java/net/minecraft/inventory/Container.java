// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public abstract class Container
{
    /** The last stacks sent to the listeners, one per slot. */
    public NonNullList<ItemStack> field_75153_a = NonNullList.<ItemStack>func_191196_a();
    public List<Slot> field_75151_b = new ArrayList<Slot>();
    public int field_75152_c;
    protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

    protected Slot func_75146_a(Slot slotIn)
    {
        slotIn.field_75222_d = this.field_75151_b.size();
        this.field_75151_b.add(slotIn);
        this.field_75153_a.add(ItemStack.field_190927_a);
        return slotIn;
    }

    public void func_75132_a(IContainerListener listener)
    {
        // A listener that is already registered is silently skipped here, whereas the host throws
        // IllegalArgumentException for it.
        if (this.field_75149_d.contains(listener)) return;
        this.field_75149_d.add(listener);
        listener.func_71110_a(this, this.func_75138_a());
        this.func_75142_b();
    }

    public void func_82847_b(IContainerListener listener) { this.field_75149_d.remove(listener); }

    public NonNullList<ItemStack> func_75138_a()
    {
        NonNullList<ItemStack> list = NonNullList.<ItemStack>func_191196_a();
        for (Slot slot : this.field_75151_b)
            list.add(slot.func_75211_c());
        return list;
    }

    /** Sends every slot whose stack changed since the last call to the listeners. */
    public void func_75142_b()
    {
        for (int i = 0; i < this.field_75151_b.size(); ++i)
        {
            ItemStack current = this.field_75151_b.get(i).func_75211_c();
            ItemStack last = this.field_75153_a.get(i);
            if (!ItemStack.func_77989_b(last, current))
            {
                ItemStack copy = current.func_190926_b() ? ItemStack.field_190927_a : current.func_77946_l();
                this.field_75153_a.set(i, copy);
                for (IContainerListener listener : this.field_75149_d)
                    listener.func_71111_a(this, i, copy);
            }
        }
    }

    public boolean func_75140_a(EntityPlayer playerIn, int id) { return false; }

    @Nullable
    public Slot func_75147_a(IInventory inv, int slotIn)
    {
        for (Slot slot : this.field_75151_b)
            if (slot.func_75217_a(inv, slotIn)) return slot;
        return null;
    }

    public Slot func_75139_a(int slotId) { return this.field_75151_b.get(slotId); }

    /** Shift-click on a slot; moves nothing unless a container says how. */
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) { return ItemStack.field_190927_a; }

    /**
     * A click on a slot: PICKUP (dragType 0 whole stack, 1 half / one), QUICK_MOVE (shift-click through
     * func_82846_b), SWAP with hotbar slot dragType, CLONE (creative), THROW, PICKUP_ALL. slotId -999 is outside
     * the window. Drag-splitting (QUICK_CRAFT) is not modelled.
     */
    public ItemStack func_75144_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player)
    {
        InventoryPlayer inv = player.field_71071_by;
        ItemStack result = ItemStack.field_190927_a;
        if (clickTypeIn == ClickType.QUICK_CRAFT) return result;

        if ((clickTypeIn == ClickType.PICKUP || clickTypeIn == ClickType.QUICK_MOVE) && (dragType == 0 || dragType == 1))
        {
            if (slotId == -999)
            {
                ItemStack held = inv.func_70445_o();
                if (!held.func_190926_b())
                {
                    if (dragType == 0)
                    {
                        player.func_71019_a(held, true);
                        inv.func_70437_b(ItemStack.field_190927_a);
                    }
                    else
                    {
                        player.func_71019_a(held.func_77979_a(1), true);
                    }
                }
                return result;
            }
            if (slotId < 0) return result;
            Slot slot = this.field_75151_b.get(slotId);
            if (clickTypeIn == ClickType.QUICK_MOVE)
            {
                if (slot == null || !slot.func_82869_a(player)) return result;
                // With no override, func_82846_b gives an empty stack in this stub, so this
                // shift-click moves nothing. The host's base method instead returns the clicked
                // slot's own stack.
                ItemStack moved = this.func_82846_b(player, slotId);
                result = moved.func_77946_l();
                // The loop stops after 64 repeats, and result keeps the copy of the first move.
                // The host has no cap and returns a copy of the last non-empty move.
                int guard = 0;
                while (!moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved) && guard++ < 64)
                    moved = this.func_82846_b(player, slotId);
                return result;
            }
            if (slot == null) return result;
            ItemStack inSlot = slot.func_75211_c();
            ItemStack held = inv.func_70445_o();
            if (!inSlot.func_190926_b()) result = inSlot.func_77946_l();

            if (inSlot.func_190926_b())
            {
                if (!held.func_190926_b() && slot.func_75214_a(held))
                {
                    int n = Math.min(dragType == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held));
                    slot.func_75215_d(held.func_77979_a(n));
                }
            }
            else if (slot.func_82869_a(player))
            {
                if (held.func_190926_b())
                {
                    int n = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
                    ItemStack taken = slot.func_75209_a(n);
                    inv.func_70437_b(taken);
                    if (slot.func_75211_c().func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                    slot.func_190901_a(player, inv.func_70445_o());
                }
                else if (slot.func_75214_a(held))
                {
                    if (sameItemAndTags(inSlot, held))
                    {
                        int room = Math.min(slot.func_178170_b(held), held.func_77976_d()) - inSlot.func_190916_E();
                        int n = Math.min(dragType == 0 ? held.func_190916_E() : 1, room);
                        if (n > 0)
                        {
                            held.func_190918_g(n);
                            inSlot.func_190917_f(n);
                        }
                    }
                    else if (held.func_190916_E() <= slot.func_178170_b(held))
                    {
                        slot.func_75215_d(held);
                        inv.func_70437_b(inSlot);
                    }
                }
                else if (sameItemAndTags(inSlot, held) && held.func_77976_d() > 1)
                {
                    int n = inSlot.func_190916_E();
                    if (n + held.func_190916_E() <= held.func_77976_d())
                    {
                        held.func_190917_f(n);
                        slot.func_75209_a(n);
                        if (slot.func_75211_c().func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                        slot.func_190901_a(player, inv.func_70445_o());
                    }
                }
            }
            if (inv.func_70445_o().func_190926_b()) inv.func_70437_b(ItemStack.field_190927_a);
            slot.func_75218_e();
        }
        else if (clickTypeIn == ClickType.SWAP && dragType >= 0 && dragType < 9 && slotId >= 0)
        {
            Slot slot = this.field_75151_b.get(slotId);
            ItemStack hot = inv.func_70301_a(dragType);
            ItemStack inSlot = slot.func_75211_c();
            if (hot.func_190926_b())
            {
                if (!inSlot.func_190926_b() && slot.func_82869_a(player))
                {
                    inv.func_70299_a(dragType, inSlot);
                    slot.func_75215_d(ItemStack.field_190927_a);
                    slot.func_190901_a(player, inSlot);
                }
            }
            else if (slot.func_75214_a(hot) && (inSlot.func_190926_b() || slot.func_82869_a(player)))
            {
                int limit = slot.func_178170_b(hot);
                if (inSlot.func_190926_b())
                {
                    if (hot.func_190916_E() > limit)
                        slot.func_75215_d(hot.func_77979_a(limit));
                    else
                    {
                        slot.func_75215_d(hot);
                        inv.func_70299_a(dragType, ItemStack.field_190927_a);
                    }
                }
                else if (hot.func_190916_E() <= limit)
                {
                    // Only a hotbar stack within the slot limit swaps here, and a larger one
                    // leaves both sides as they are. The host puts the limit into the slot and
                    // returns the old slot stack to the inventory, dropping it if there is no
                    // room.
                    slot.func_75215_d(hot);
                    inv.func_70299_a(dragType, inSlot);
                    slot.func_190901_a(player, inSlot);
                }
            }
        }
        else if (clickTypeIn == ClickType.CLONE && player.field_71075_bZ.field_75098_d && inv.func_70445_o().func_190926_b() && slotId >= 0)
        {
            Slot slot = this.field_75151_b.get(slotId);
            if (slot != null && slot.func_75216_d())
            {
                ItemStack clone = slot.func_75211_c().func_77946_l();
                clone.func_190920_e(clone.func_77976_d());
                inv.func_70437_b(clone);
            }
        }
        else if (clickTypeIn == ClickType.THROW && inv.func_70445_o().func_190926_b() && slotId >= 0)
        {
            Slot slot = this.field_75151_b.get(slotId);
            if (slot != null && slot.func_75216_d() && slot.func_82869_a(player))
            {
                ItemStack dropped = slot.func_75209_a(dragType == 0 ? 1 : slot.func_75211_c().func_190916_E());
                slot.func_190901_a(player, dropped);
                player.func_71019_a(dropped, true);
            }
        }
        else if (clickTypeIn == ClickType.PICKUP_ALL && slotId >= 0)
        {
            Slot clicked = this.field_75151_b.get(slotId);
            ItemStack held = inv.func_70445_o();
            if (!held.func_190926_b() && (clicked == null || !clicked.func_75216_d() || !clicked.func_82869_a(player)))
            {
                // This stub makes a single forward pass. The host makes two passes, the first
                // skipping full stacks, and walks the slots backwards when dragType is 1.
                for (Slot slot : this.field_75151_b)
                {
                    if (held.func_190916_E() >= held.func_77976_d()) break;
                    ItemStack stack = slot.func_75211_c();
                    if (slot.func_75216_d() && sameItemAndTags(stack, held) && slot.func_82869_a(player) && this.func_94530_a(held, slot))
                    {
                        int n = Math.min(held.func_77976_d() - held.func_190916_E(), stack.func_190916_E());
                        ItemStack taken = slot.func_75209_a(n);
                        held.func_190917_f(taken.func_190916_E());
                        slot.func_190901_a(player, taken);
                    }
                }
            }
            this.func_75142_b();
        }
        return result;
    }

    private static boolean sameItemAndTags(ItemStack a, ItemStack b)
    {
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77973_b() == b.func_77973_b()
            && (!a.func_77981_g() || a.func_77960_j() == b.func_77960_j()) && ItemStack.func_77970_a(a, b);
    }

    public boolean func_94530_a(ItemStack stack, Slot slotIn) { return true; }

    /** Drops what the player was carrying on the cursor. */
    public void func_75134_a(EntityPlayer playerIn)
    {
        InventoryPlayer inv = playerIn.field_71071_by;
        if (!inv.func_70445_o().func_190926_b())
        {
            playerIn.func_71019_a(inv.func_70445_o(), false);
            inv.func_70437_b(ItemStack.field_190927_a);
        }
    }

    /** Gives the inventory's items back to the player (dropping what doesn't fit, or all if the player is dead). */
    protected void func_193327_a(EntityPlayer playerIn, World worldIn, IInventory inventoryIn)
    {
        for (int i = 0; i < inventoryIn.func_70302_i_(); ++i)
        {
            ItemStack stack = inventoryIn.func_70304_b(i);
            if (stack.func_190926_b()) continue;
            // Here only a dead player has everything dropped. The host also drops everything for a
            // player who has disconnected, and otherwise puts the items back through the
            // inventory's own return method.
            if (!playerIn.func_70089_S() || !playerIn.func_191521_c(stack))
                playerIn.func_71019_a(stack, false);
        }
    }

    public void func_75130_a(IInventory inventoryIn) { this.func_75142_b(); }

    public void func_75141_a(int slotID, ItemStack stack) { this.func_75139_a(slotID).func_75215_d(stack); }

    public void func_75137_b(int id, int data) { }

    public abstract boolean func_75145_c(EntityPlayer playerIn);

    /**
     * Merges the stack into slots [startIndex, endIndex): first onto like stacks, then into the first empty
     * slot that takes it. Shrinks the stack by what moved; true if anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection)
    {
        boolean moved = false;
        if (stack.func_77985_e())
        {
            int i = reverseDirection ? endIndex - 1 : startIndex;
            while (!stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex))
            {
                Slot slot = this.field_75151_b.get(i);
                ItemStack target = slot.func_75211_c();
                if (sameItemAndTags(target, stack))
                {
                    int limit = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
                    int room = limit - target.func_190916_E();
                    if (room > 0)
                    {
                        int n = Math.min(room, stack.func_190916_E());
                        stack.func_190918_g(n);
                        target.func_190917_f(n);
                        slot.func_75218_e();
                        moved = true;
                    }
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        if (!stack.func_190926_b())
        {
            int i = reverseDirection ? endIndex - 1 : startIndex;
            while (reverseDirection ? i >= startIndex : i < endIndex)
            {
                Slot slot = this.field_75151_b.get(i);
                if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack))
                {
                    int limit = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
                    slot.func_75215_d(stack.func_77979_a(Math.min(limit, stack.func_190916_E())));
                    slot.func_75218_e();
                    moved = true;
                    break;
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        return moved;
    }

    /** Comparator output (0-15) for how full an inventory is. */
    public static int func_94526_b(@Nullable IInventory inv)
    {
        if (inv == null) return 0;
        int filled = 0;
        float fraction = 0.0F;
        for (int j = 0; j < inv.func_70302_i_(); ++j)
        {
            ItemStack stack = inv.func_70301_a(j);
            if (!stack.func_190926_b())
            {
                fraction += (float)stack.func_190916_E() / (float)Math.min(inv.func_70297_j_(), stack.func_77976_d());
                ++filled;
            }
        }
        if (inv.func_70302_i_() == 0) return 0;
        fraction = fraction / (float)inv.func_70302_i_();
        return (int)Math.floor(fraction * 14.0F) + (filled > 0 ? 1 : 0);
    }
}
