// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemSword;

public enum EnumEnchantmentType
{
    ALL, ARMOR, ARMOR_FEET, ARMOR_LEGS, ARMOR_CHEST, ARMOR_HEAD, WEAPON, DIGGER, FISHING_ROD, BREAKABLE, BOW, WEARABLE;

    public boolean func_77557_a(Item item)
    {
        switch (this)
        {
            case ALL: return true;
            case ARMOR: return item instanceof ItemArmor;
            case ARMOR_FEET: return item instanceof ItemArmor && ((ItemArmor)item).field_77881_a == EntityEquipmentSlot.FEET;
            case ARMOR_LEGS: return item instanceof ItemArmor && ((ItemArmor)item).field_77881_a == EntityEquipmentSlot.LEGS;
            case ARMOR_CHEST: return item instanceof ItemArmor && ((ItemArmor)item).field_77881_a == EntityEquipmentSlot.CHEST;
            case ARMOR_HEAD: return item instanceof ItemArmor && ((ItemArmor)item).field_77881_a == EntityEquipmentSlot.HEAD;
            case WEAPON: return item instanceof ItemSword;
            case DIGGER: return isA(item, "net.minecraft.item.ItemTool");
            case FISHING_ROD: return isA(item, "net.minecraft.item.ItemFishingRod");
            case BREAKABLE: return item.func_77645_m();
            case BOW: return isA(item, "net.minecraft.item.ItemBow");
            // WEARABLE accepts only armor in this stub, unlike Minecraft 1.12.2, which also
            // accepts elytra, skulls and pumpkin blocks.
            case WEARABLE: return item instanceof ItemArmor;
            default: return false;
        }
    }

    /** Whether the item's class is, or extends, the named host class (which need not be present). */
    private static boolean isA(Item item, String className)
    {
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) if (c.getName().equals(className)) return true;
        return false;
    }
}
