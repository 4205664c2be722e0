// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.MathHelper;

/** The humanoid model: head, body, arms and legs, posed by the walk cycle and the head's look. */
public class ModelBiped extends ModelBase
{
    public ModelRenderer field_78116_c;  // bipedHead
    public ModelRenderer field_178720_f; // bipedHeadwear
    public ModelRenderer field_78115_e;  // bipedBody
    public ModelRenderer field_178723_h; // bipedRightArm
    public ModelRenderer field_178724_i; // bipedLeftArm
    public ModelRenderer field_178721_j; // bipedRightLeg
    public ModelRenderer field_178722_k; // bipedLeftLeg
    public boolean field_78117_n;        // isSneak

    public ModelBiped()
    {
        this(0.0F);
    }

    public ModelBiped(float modelSize)
    {
        this(modelSize, 0.0F, 64, 32);
    }

    public ModelBiped(float modelSize, float yOffset, int textureWidth, int textureHeight)
    {
        this.field_78090_t = textureWidth;
        this.field_78089_u = textureHeight;
        this.field_78116_c = new ModelRenderer(this, 0, 0);
        this.field_78116_c.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize);
        this.field_78116_c.func_78793_a(0.0F, yOffset, 0.0F);
        this.field_178720_f = new ModelRenderer(this, 32, 0);
        this.field_178720_f.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize + 0.5F);
        this.field_178720_f.func_78793_a(0.0F, yOffset, 0.0F);
        this.field_78115_e = new ModelRenderer(this, 16, 16);
        this.field_78115_e.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize);
        this.field_78115_e.func_78793_a(0.0F, yOffset, 0.0F);
        this.field_178723_h = new ModelRenderer(this, 40, 16);
        this.field_178723_h.func_78790_a(-3.0F, -2.0F, -2.0F, 4, 12, 4, modelSize);
        this.field_178723_h.func_78793_a(-5.0F, 2.0F + yOffset, 0.0F);
        this.field_178724_i = new ModelRenderer(this, 40, 16);
        this.field_178724_i.field_78809_i = true;
        this.field_178724_i.func_78790_a(-1.0F, -2.0F, -2.0F, 4, 12, 4, modelSize);
        this.field_178724_i.func_78793_a(5.0F, 2.0F + yOffset, 0.0F);
        this.field_178721_j = new ModelRenderer(this, 0, 16);
        this.field_178721_j.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize);
        this.field_178721_j.func_78793_a(-1.9F, 12.0F + yOffset, 0.0F);
        this.field_178722_k = new ModelRenderer(this, 0, 16);
        this.field_178722_k.field_78809_i = true;
        this.field_178722_k.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize);
        this.field_178722_k.func_78793_a(1.9F, 12.0F + yOffset, 0.0F);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Every part is rendered at the one scale given; unlike Minecraft, field_78091_s does not
        // shrink a child's head and body here.
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.field_78116_c.func_78785_a(scale);
        this.field_78115_e.func_78785_a(scale);
        this.field_178723_h.func_78785_a(scale);
        this.field_178724_i.func_78785_a(scale);
        this.field_178721_j.func_78785_a(scale);
        this.field_178722_k.func_78785_a(scale);
        this.field_178720_f.func_78785_a(scale);
    }

    /** setRotationAngles: head follows the look, arms and legs swing opposite each other, sneaking bends the body. */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity)
    {
        float deg = 0.017453292F;
        this.field_78116_c.field_78796_g = netHeadYaw * deg;
        this.field_78116_c.field_78795_f = headPitch * deg;
        this.field_78115_e.field_78796_g = 0.0F;
        // Only the walk cycle and sneaking pose the limbs in this stub; unlike Minecraft,
        // ageInTicks adds no idle arm sway, and riding (field_78093_q), held-item arm poses and
        // the attack swing (field_78095_p) are ignored.
        float swing = limbSwing * 0.6662F;
        this.field_178723_h.field_78795_f = MathHelper.func_76134_b(swing + (float)Math.PI) * limbSwingAmount;
        this.field_178724_i.field_78795_f = MathHelper.func_76134_b(swing) * limbSwingAmount;
        this.field_178723_h.field_78808_h = 0.0F;
        this.field_178724_i.field_78808_h = 0.0F;
        this.field_178721_j.field_78795_f = MathHelper.func_76134_b(swing) * 1.4F * limbSwingAmount;
        this.field_178722_k.field_78795_f = MathHelper.func_76134_b(swing + (float)Math.PI) * 1.4F * limbSwingAmount;
        this.field_178721_j.field_78796_g = 0.0F;
        this.field_178722_k.field_78796_g = 0.0F;
        if (this.field_78117_n)
        {
            this.field_78115_e.field_78795_f = 0.5F;
            this.field_178723_h.field_78795_f += 0.4F;
            this.field_178724_i.field_78795_f += 0.4F;
            this.field_178721_j.field_78798_e = 4.0F;
            this.field_178722_k.field_78798_e = 4.0F;
            this.field_178721_j.field_78797_d = 9.0F;
            this.field_178722_k.field_78797_d = 9.0F;
            this.field_78116_c.field_78797_d = 1.0F;
        }
        else
        {
            this.field_78115_e.field_78795_f = 0.0F;
            this.field_178721_j.field_78798_e = 0.1F;
            this.field_178722_k.field_78798_e = 0.1F;
            this.field_178721_j.field_78797_d = 12.0F;
            this.field_178722_k.field_78797_d = 12.0F;
            this.field_78116_c.field_78797_d = 0.0F;
        }
        func_178685_a(this.field_78116_c, this.field_178720_f);
    }

    @Override
    public void func_178686_a(ModelBase model)
    {
        // Beyond the base state only the sneak flag is taken; Minecraft's ModelBiped also copies
        // the arm poses.
        super.func_178686_a(model);
        if (model instanceof ModelBiped)
            this.field_78117_n = ((ModelBiped)model).field_78117_n;
    }

    /** postRenderArm */
    public void func_187073_a(float scale, EnumHandSide side)
    {
        this.func_187074_a(side).func_78794_c(scale);
    }

    /** getArmForSide */
    protected ModelRenderer func_187074_a(EnumHandSide side)
    {
        return side == EnumHandSide.LEFT ? this.field_178724_i : this.field_178723_h;
    }
}
