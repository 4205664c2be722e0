// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

/** Draws worn armour: for each armour slot with an ItemArmor, poses the inner or outer armour model. */
public abstract class LayerArmorBase<T extends ModelBase> implements LayerRenderer<EntityLivingBase>
{
    protected T field_177189_c; // modelLeggings
    protected T field_177186_d; // modelArmor
    private final RenderLivingBase<?> renderer;

    public LayerArmorBase(RenderLivingBase<?> renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        renderArmorLayer(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, EntityEquipmentSlot.CHEST);
        renderArmorLayer(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, EntityEquipmentSlot.LEGS);
        renderArmorLayer(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, EntityEquipmentSlot.FEET);
        renderArmorLayer(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, EntityEquipmentSlot.HEAD);
    }

    private void renderArmorLayer(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale, EntityEquipmentSlot slot)
    {
        ItemStack stack = entity.func_184582_a(slot);
        if (!(stack.func_77973_b() instanceof ItemArmor) || ((ItemArmor)stack.func_77973_b()).field_77881_a != slot)
            return;
        // Unlike the game's layer, this stub neither passes the model through Forge's armour-model
        // hook nor binds the armour texture, tints dyed leather or adds the enchantment glint; it
        // only poses the model and renders it.
        T model = this.func_188360_a(slot);
        model.func_178686_a(this.renderer.func_177087_b());
        model.func_78086_a(entity, limbSwing, limbSwingAmount, partialTicks);
        this.func_188359_a(model, slot);
        model.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }

    /** getModelFromSlot */
    public T func_188360_a(EntityEquipmentSlot slot)
    {
        return slot == EntityEquipmentSlot.LEGS ? this.field_177189_c : this.field_177186_d;
    }

    /** initArmor */
    protected abstract void func_177177_a();

    /** setModelSlotVisible */
    protected abstract void func_188359_a(T model, EntityEquipmentSlot slot);

    @Override
    public boolean func_177142_b() { return false; }
}
