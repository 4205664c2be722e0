// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.pathfinding;

public class PathPoint
{
    public final int field_75839_a, field_75837_b, field_75838_c;

    public PathPoint(int x, int y, int z)
    {
        this.field_75839_a = x;
        this.field_75837_b = y;
        this.field_75838_c = z;
    }

    public float func_75829_a(PathPoint p)
    {
        float dx = p.field_75839_a - this.field_75839_a, dy = p.field_75837_b - this.field_75837_b, dz = p.field_75838_c - this.field_75838_c;
        return (float)Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof PathPoint)) return false;
        PathPoint p = (PathPoint)o;
        return p.field_75839_a == this.field_75839_a && p.field_75837_b == this.field_75837_b && p.field_75838_c == this.field_75838_c;
    }

    /**
     * Mixes the three coordinates with factor 31, so (1, 2, 3) gives 1026; Minecraft's PathPoint
     * derives its hash differently.
     */
    public int hashCode() { return (this.field_75839_a * 31 + this.field_75837_b) * 31 + this.field_75838_c; }
    public String toString() { return this.field_75839_a + ", " + this.field_75837_b + ", " + this.field_75838_c; }
}
