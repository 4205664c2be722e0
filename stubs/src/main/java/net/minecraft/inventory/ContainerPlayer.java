// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

/**
 * The player's own inventory screen: 0 craft result, 1-4 the 2x2 grid, 5-8 armour (head first), 9-35 main,
 * 36-44 hotbar, 45 offhand.
 */
public class ContainerPlayer extends Container
{
    private static final EntityEquipmentSlot[] VALID_EQUIPMENT_SLOTS = new EntityEquipmentSlot[] {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};
    public InventoryCrafting field_75181_e = new InventoryCrafting(this, 2, 2);
    public InventoryCraftResult field_75179_f = new InventoryCraftResult();
    public boolean field_75180_g;
    private final EntityPlayer player;

    public ContainerPlayer(InventoryPlayer playerInventory, boolean localWorld, EntityPlayer playerIn)
    {
        this.field_75180_g = localWorld;
        this.player = playerIn;
        this.func_75146_a(new SlotCrafting(playerIn, this.field_75181_e, this.field_75179_f, 0, 154, 28));

        for (int row = 0; row < 2; ++row)
            for (int col = 0; col < 2; ++col)
                this.func_75146_a(new Slot(this.field_75181_e, col + row * 2, 98 + col * 18, 18 + row * 18));

        for (int k = 0; k < 4; ++k)
        {
            final EntityEquipmentSlot slotType = VALID_EQUIPMENT_SLOTS[k];
            this.func_75146_a(new Slot(playerInventory, 39 - k, 8, 8 + k * 18)
            {
                public int func_75219_a() { return 1; }

                // With no func_82869_a override, an item with Curse of Binding can be taken off
                // here. The host's armour slot refuses that outside creative mode.
                public boolean func_75214_a(ItemStack stack) { return stack.func_77973_b().isValidArmor(stack, slotType, playerIn); }

                public String func_178171_c() { return ItemArmor.field_94603_a[slotType.func_188454_b()]; }
            });
        }

        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                this.func_75146_a(new Slot(playerInventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));

        for (int col = 0; col < 9; ++col)
            this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));

        this.func_75146_a(new Slot(playerInventory, 40, 77, 62)
        {
            public String func_178171_c() { return "minecraft:items/empty_armor_slot_shield"; }
        });
    }

    /** The slot the item is worn in (main hand when it names none). */
    private static EntityEquipmentSlot slotFor(ItemStack stack)
    {
        // Only the item's own answer counts here. The host also falls back by kind: pumpkins and
        // skulls to HEAD, armour to its own type, elytra to CHEST and shields to OFFHAND.
        EntityEquipmentSlot slot = stack.func_77973_b().getEquipmentSlot(stack);
        return slot == null ? EntityEquipmentSlot.MAINHAND : slot;
    }

    public void func_75130_a(IInventory inventoryIn)
    {
        this.field_75179_f.func_70299_a(0, CraftingManager.func_82787_a(this.field_75181_e, this.player.field_70170_p));
        super.func_75130_a(inventoryIn);
    }

    /** Clears the result and gives the grid's items back. */
    public void func_75134_a(EntityPlayer playerIn)
    {
        super.func_75134_a(playerIn);
        this.field_75179_f.func_174888_l();
        if (!playerIn.field_70170_p.field_72995_K)
            this.func_193327_a(playerIn, playerIn.field_70170_p, this.field_75181_e);
    }

    public boolean func_75145_c(EntityPlayer playerIn) { return true; }

    /** Result and grid go to the inventory; armour to its slot; main and hotbar swap sides. */
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        Slot slot = this.field_75151_b.get(index);
        if (slot == null || !slot.func_75216_d()) return ItemStack.field_190927_a;
        ItemStack stack = slot.func_75211_c();
        ItemStack copy = stack.func_77946_l();
        EntityEquipmentSlot wornIn = slotFor(copy);

        boolean moved;
        if (index == 0)
        {
            moved = this.func_75135_a(stack, 9, 45, true);
            if (moved) slot.func_75220_a(stack, copy);
        }
        else if (index >= 1 && index < 9)
            moved = this.func_75135_a(stack, 9, 45, false);
        else if (wornIn.func_188453_a() == EntityEquipmentSlot.Type.ARMOR && !this.field_75151_b.get(8 - wornIn.func_188454_b()).func_75216_d())
        {
            int target = 8 - wornIn.func_188454_b();
            moved = this.func_75135_a(stack, target, target + 1, false);
        }
        else if (wornIn == EntityEquipmentSlot.OFFHAND && !this.field_75151_b.get(45).func_75216_d())
            moved = this.func_75135_a(stack, 45, 46, false);
        else if (index >= 9 && index < 36)
            moved = this.func_75135_a(stack, 36, 45, false);
        else if (index >= 36 && index < 45)
            moved = this.func_75135_a(stack, 9, 36, false);
        else
            moved = this.func_75135_a(stack, 9, 45, false);

        if (!moved) return ItemStack.field_190927_a;
        if (stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
        else slot.func_75218_e();
        if (stack.func_190916_E() == copy.func_190916_E()) return ItemStack.field_190927_a;
        // The stack returned by func_190901_a is ignored here. For slot 0, the host drops that
        // stack at the player.
        slot.func_190901_a(playerIn, stack);
        return copy;
    }
}
