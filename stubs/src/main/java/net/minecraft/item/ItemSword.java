// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.item;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.google.common.collect.Multimap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemSword extends Item
{
    /**
     * These UUIDs are this stub's own; the real sword uses Item's shared attack damage and attack
     * speed modifier UUIDs, so the modifier ids differ.
     */
    private static final UUID ATTACK_DAMAGE_ID = UUID.nameUUIDFromBytes("stand-in weapon damage".getBytes(StandardCharsets.UTF_8));
    private static final UUID ATTACK_SPEED_ID = UUID.nameUUIDFromBytes("stand-in weapon speed".getBytes(StandardCharsets.UTF_8));
    private final Item.ToolMaterial material;

    public ItemSword(Item.ToolMaterial material)
    {
        this.material = material;
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
    }

    public float func_150931_i() { return this.material.func_78000_c(); }

    /** Wears the sword by one on each hit. */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        stack.func_77972_a(1, attacker);
        return true;
    }

    /** In the main hand: attack damage 3 + the material's, attack speed -2.4. */
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot)
    {
        Multimap<String, AttributeModifier> map = super.func_111205_h(equipmentSlot);
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND)
        {
            map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(ATTACK_DAMAGE_ID, "Weapon modifier", 3.0D + this.material.func_78000_c(), 0));
            map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(ATTACK_SPEED_ID, "Weapon modifier", -2.4D, 0));
        }
        return map;
    }

    public String func_150932_j() { return this.material.toString(); }

    public int func_77619_b() { return this.material.func_77995_e(); }
}
