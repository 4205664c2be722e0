// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.model;

/** One box of a model part, in the part's own units. */
public class ModelBox
{
    public final float field_78252_a; // posX1
    public final float field_78250_b; // posY1
    public final float field_78251_c; // posZ1
    public final float field_78248_d; // posX2
    public final float field_78249_e; // posY2
    public final float field_78246_f; // posZ2

    public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta, boolean mirror)
    {
        this.field_78252_a = x - delta;
        this.field_78250_b = y - delta;
        this.field_78251_c = z - delta;
        this.field_78248_d = x + dx + delta;
        this.field_78249_e = y + dy + delta;
        this.field_78246_f = z + dz + delta;
    }
}
