// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/** An entity model: its parts (ModelRenderers) and their angles. Rendering draws nothing. */
public abstract class ModelBase
{
    public float field_78095_p;          // swingProgress
    public boolean field_78093_q;        // isRiding
    public boolean field_78091_s = true; // isChild
    public List<ModelRenderer> field_78092_r = new ArrayList<ModelRenderer>(); // boxList
    public int field_78090_t = 64;       // textureWidth
    public int field_78089_u = 32;       // textureHeight

    /** render: poses the model for the entity; nothing is drawn. */
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) { }

    /** setRotationAngles */
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) { }

    /** setLivingAnimations */
    public void func_78086_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks) { }

    /** setModelAttributes: takes the other model's swing, riding and child state. */
    public void func_178686_a(ModelBase model)
    {
        this.field_78095_p = model.field_78095_p;
        this.field_78093_q = model.field_78093_q;
        this.field_78091_s = model.field_78091_s;
    }

    /** copyModelAngles */
    public static void func_178685_a(ModelRenderer source, ModelRenderer dest)
    {
        dest.field_78795_f = source.field_78795_f;
        dest.field_78796_g = source.field_78796_g;
        dest.field_78808_h = source.field_78808_h;
        dest.field_78800_c = source.field_78800_c;
        dest.field_78797_d = source.field_78797_d;
        dest.field_78798_e = source.field_78798_e;
    }
}
