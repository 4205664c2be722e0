// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.item;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.google.common.collect.Multimap;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;

public class ItemArmor extends Item
{
    private static final int[] MAX_DAMAGE_ARRAY = new int[] {13, 15, 16, 11};
    /** Background icons of the four armour slots, by slot index (feet first). */
    public static final String[] field_94603_a = new String[] {"minecraft:items/empty_armor_slot_boots", "minecraft:items/empty_armor_slot_leggings", "minecraft:items/empty_armor_slot_chestplate", "minecraft:items/empty_armor_slot_helmet"};

    public final EntityEquipmentSlot field_77881_a;
    public final int field_77879_b;
    public final float field_189415_c;
    public final int field_77880_c;
    private final ItemArmor.ArmorMaterial material;

    public ItemArmor(ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn)
    {
        this.material = materialIn;
        this.field_77881_a = equipmentSlotIn;
        this.field_77880_c = renderIndexIn;
        this.field_77879_b = materialIn.func_78044_b(equipmentSlotIn);
        this.field_189415_c = materialIn.func_189416_e();
        this.func_77656_e(materialIn.func_78046_a(equipmentSlotIn));
        // Minecraft's constructor also puts the item in the combat creative tab and registers a
        // dispenser behaviour for it; this one does neither, so the item has no tab.
        this.field_77777_bU = 1;
    }

    public EntityEquipmentSlot getEquipmentSlot(ItemStack stack) { return this.field_77881_a; }

    /** In its own slot: armour and toughness. */
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot)
    {
        Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
        if (equipmentSlot == this.field_77881_a)
        {
            // These name-based UUIDs stay the same for a given slot, but they are not Minecraft's
            // fixed armour modifier UUIDs, which Minecraft looks up by slot index.
            UUID id = UUID.nameUUIDFromBytes(("stand-in armor " + equipmentSlot.func_188450_d()).getBytes(StandardCharsets.UTF_8));
            map.put(SharedMonsterAttributes.field_188791_g.func_111108_a(), new AttributeModifier(id, "Armor modifier", (double)this.field_77879_b, 0));
            map.put(SharedMonsterAttributes.field_189429_h.func_111108_a(), new AttributeModifier(id, "Armor toughness", (double)this.field_189415_c, 0));
        }
        return map;
    }

    public ItemArmor.ArmorMaterial func_82812_d() { return this.material; }

    public int func_77619_b() { return this.material.func_78045_a(); }

    public boolean func_82816_b_(ItemStack stack)
    {
        if (this.material != ItemArmor.ArmorMaterial.LEATHER) return false;
        NBTTagCompound display = stack.func_179543_a("display");
        return display != null && display.func_150297_b("color", 3);
    }

    /** The dye colour of leather armour (default leather brown); other armour is white. */
    public int func_82814_b(ItemStack stack)
    {
        if (this.material != ItemArmor.ArmorMaterial.LEATHER) return 0xFFFFFF;
        NBTTagCompound display = stack.func_179543_a("display");
        return display != null && display.func_150297_b("color", 3) ? display.func_74762_e("color") : 0xA06540;
    }

    public void func_82813_b(ItemStack stack, int color)
    {
        if (this.material != ItemArmor.ArmorMaterial.LEATHER)
            throw new UnsupportedOperationException("Can't dye non-leather!");
        stack.func_190925_c("display").func_74768_a("color", color);
    }

    public static enum ArmorMaterial
    {
        LEATHER("leather", 5, new int[] {1, 2, 3, 1}, 15, 0.0F),
        CHAIN("chainmail", 15, new int[] {1, 4, 5, 2}, 12, 0.0F),
        IRON("iron", 15, new int[] {2, 5, 6, 2}, 9, 0.0F),
        GOLD("gold", 7, new int[] {1, 3, 5, 2}, 25, 0.0F),
        DIAMOND("diamond", 33, new int[] {3, 6, 8, 3}, 10, 2.0F);

        private final String name;
        private final int maxDamageFactor;
        private final int[] damageReductionAmountArray;
        private final int enchantability;
        private final float toughness;

        private ArmorMaterial(String name, int maxDamageFactor, int[] reduction, int enchantability, float toughness)
        {
            this.name = name;
            this.maxDamageFactor = maxDamageFactor;
            this.damageReductionAmountArray = reduction;
            this.enchantability = enchantability;
            this.toughness = toughness;
        }

        public int func_78046_a(EntityEquipmentSlot slot) { return MAX_DAMAGE_ARRAY[slot.func_188454_b()] * this.maxDamageFactor; }

        public int func_78044_b(EntityEquipmentSlot slot) { return this.damageReductionAmountArray[slot.func_188454_b()]; }

        public int func_78045_a() { return this.enchantability; }

        public String func_179242_c() { return this.name; }

        public float func_189416_e() { return this.toughness; }
    }
}
