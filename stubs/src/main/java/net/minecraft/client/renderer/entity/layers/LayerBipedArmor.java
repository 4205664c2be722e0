// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;

public class LayerBipedArmor extends LayerArmorBase<ModelBiped>
{
    public LayerBipedArmor(RenderLivingBase<?> renderer)
    {
        super(renderer);
        this.func_177177_a();
    }

    @Override
    protected void func_177177_a()
    {
        this.field_177189_c = new ModelBiped(0.5F);
        this.field_177186_d = new ModelBiped(1.0F);
    }

    /** setModelSlotVisible: only the parts the slot's armour covers are shown. */
    @Override
    protected void func_188359_a(ModelBiped model, EntityEquipmentSlot slot)
    {
        model.field_78116_c.field_78806_j = slot == EntityEquipmentSlot.HEAD;
        model.field_178720_f.field_78806_j = slot == EntityEquipmentSlot.HEAD;
        model.field_78115_e.field_78806_j = slot == EntityEquipmentSlot.CHEST || slot == EntityEquipmentSlot.LEGS;
        model.field_178723_h.field_78806_j = slot == EntityEquipmentSlot.CHEST;
        model.field_178724_i.field_78806_j = slot == EntityEquipmentSlot.CHEST;
        model.field_178721_j.field_78806_j = slot == EntityEquipmentSlot.LEGS || slot == EntityEquipmentSlot.FEET;
        model.field_178722_k.field_78806_j = slot == EntityEquipmentSlot.LEGS || slot == EntityEquipmentSlot.FEET;
    }
}
