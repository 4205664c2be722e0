// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.advancements.critereon;

public class DistancePredicate
{
    public static final DistancePredicate field_193423_a = new DistancePredicate(MinMaxBounds.field_192516_a, MinMaxBounds.field_192516_a, MinMaxBounds.field_192516_a, MinMaxBounds.field_192516_a, MinMaxBounds.field_192516_a);
    private final MinMaxBounds x, y, z, horizontal, absolute;

    public DistancePredicate(MinMaxBounds x, MinMaxBounds y, MinMaxBounds z, MinMaxBounds horizontal, MinMaxBounds absolute)
    {
        this.x = x; this.y = y; this.z = z; this.horizontal = horizontal; this.absolute = absolute;
    }

    public boolean func_193422_a(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        float dx = (float)(x1 - x2), dy = (float)(y1 - y2), dz = (float)(z1 - z2);
        if (!this.x.func_192514_a(Math.abs(dx)) || !this.y.func_192514_a(Math.abs(dy)) || !this.z.func_192514_a(Math.abs(dz))) return false;
        if (!this.horizontal.func_192513_a((double)(dx * dx + dz * dz))) return false;
        return this.absolute.func_192513_a((double)(dx * dx + dy * dy + dz * dz));
    }
}
