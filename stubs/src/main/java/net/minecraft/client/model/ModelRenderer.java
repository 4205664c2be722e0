// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** One part of a model: boxes, a pivot, angles and children. Rendering draws nothing. */
public class ModelRenderer
{
    public float field_78801_a;   // textureWidth
    public float field_78799_b;   // textureHeight
    private int textureOffsetX;
    private int textureOffsetY;
    public float field_78800_c;   // rotationPointX
    public float field_78797_d;   // rotationPointY
    public float field_78798_e;   // rotationPointZ
    public float field_78795_f;   // rotateAngleX
    public float field_78796_g;   // rotateAngleY
    public float field_78808_h;   // rotateAngleZ
    public boolean field_78809_i; // mirror
    public boolean field_78806_j = true; // showModel
    public boolean field_78807_k;        // isHidden
    public List<ModelBox> field_78804_l = new ArrayList<ModelBox>(); // cubeList
    public List<ModelRenderer> field_78805_m;                        // childModels
    public final String field_78802_n;                               // boxName
    public float field_82906_o;   // offsetX
    public float field_82908_p;   // offsetY
    public float field_82907_q;   // offsetZ

    public ModelRenderer(ModelBase model, String name)
    {
        this.field_78801_a = model.field_78090_t;
        this.field_78799_b = model.field_78089_u;
        this.field_78802_n = name;
        model.field_78092_r.add(this);
    }

    public ModelRenderer(ModelBase model)
    {
        this(model, (String)null);
    }

    public ModelRenderer(ModelBase model, int texOffX, int texOffY)
    {
        this(model);
        this.func_78784_a(texOffX, texOffY);
    }

    /** addChild */
    public void func_78792_a(ModelRenderer child)
    {
        if (this.field_78805_m == null)
            this.field_78805_m = new ArrayList<ModelRenderer>();
        this.field_78805_m.add(child);
    }

    /** setTextureOffset */
    public ModelRenderer func_78784_a(int x, int y)
    {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    /** addBox */
    public ModelRenderer func_78789_a(float x, float y, float z, int dx, int dy, int dz)
    {
        this.field_78804_l.add(new ModelBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, dx, dy, dz, 0.0F, this.field_78809_i));
        return this;
    }

    /** addBox, mirrored as asked */
    public ModelRenderer func_178769_a(float x, float y, float z, int dx, int dy, int dz, boolean mirrored)
    {
        this.field_78804_l.add(new ModelBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, dx, dy, dz, 0.0F, mirrored));
        return this;
    }

    /** addBox, grown by scaleFactor on each side */
    public void func_78790_a(float x, float y, float z, int dx, int dy, int dz, float scaleFactor)
    {
        this.field_78804_l.add(new ModelBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, dx, dy, dz, scaleFactor, this.field_78809_i));
    }

    /** setRotationPoint */
    public void func_78793_a(float x, float y, float z)
    {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }

    /** render: draws nothing. */
    public void func_78785_a(float scale) { }

    /** renderWithRotation: draws nothing. */
    public void func_78791_b(float scale) { }

    /** postRender: the GL transform to this part; nothing here. */
    public void func_78794_c(float scale) { }

    /** setTextureSize */
    public ModelRenderer func_78787_b(int width, int height)
    {
        this.field_78801_a = (float)width;
        this.field_78799_b = (float)height;
        return this;
    }
}
