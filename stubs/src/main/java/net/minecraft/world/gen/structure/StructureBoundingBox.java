// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.gen.structure;

import net.minecraft.nbt.NBTTagIntArray;
import net.minecraft.util.math.Vec3i;

/** An inclusive box of block positions. */
public class StructureBoundingBox
{
    public int field_78897_a;
    public int field_78895_b;
    public int field_78896_c;
    public int field_78893_d;
    public int field_78894_e;
    public int field_78892_f;

    public StructureBoundingBox() { }

    public StructureBoundingBox(int[] coords)
    {
        if (coords.length == 6)
        {
            this.field_78897_a = coords[0]; this.field_78895_b = coords[1]; this.field_78896_c = coords[2];
            this.field_78893_d = coords[3]; this.field_78894_e = coords[4]; this.field_78892_f = coords[5];
        }
    }

    public StructureBoundingBox(StructureBoundingBox b)
    {
        this(b.field_78897_a, b.field_78895_b, b.field_78896_c, b.field_78893_d, b.field_78894_e, b.field_78892_f);
    }

    public StructureBoundingBox(int x1, int y1, int z1, int x2, int y2, int z2)
    {
        this.field_78897_a = x1; this.field_78895_b = y1; this.field_78896_c = z1;
        this.field_78893_d = x2; this.field_78894_e = y2; this.field_78892_f = z2;
    }

    public StructureBoundingBox(Vec3i a, Vec3i b)
    {
        this(Math.min(a.func_177958_n(), b.func_177958_n()), Math.min(a.func_177956_o(), b.func_177956_o()), Math.min(a.func_177952_p(), b.func_177952_p()),
             Math.max(a.func_177958_n(), b.func_177958_n()), Math.max(a.func_177956_o(), b.func_177956_o()), Math.max(a.func_177952_p(), b.func_177952_p()));
    }

    public static StructureBoundingBox func_78887_a()
    {
        return new StructureBoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public boolean func_78884_a(StructureBoundingBox b)
    {
        return this.field_78893_d >= b.field_78897_a && this.field_78897_a <= b.field_78893_d && this.field_78892_f >= b.field_78896_c && this.field_78896_c <= b.field_78892_f && this.field_78894_e >= b.field_78895_b && this.field_78895_b <= b.field_78894_e;
    }

    public boolean func_78885_a(int minX, int minZ, int maxX, int maxZ)
    {
        return this.field_78893_d >= minX && this.field_78897_a <= maxX && this.field_78892_f >= minZ && this.field_78896_c <= maxZ;
    }

    public void func_78888_b(StructureBoundingBox b)
    {
        this.field_78897_a = Math.min(this.field_78897_a, b.field_78897_a); this.field_78895_b = Math.min(this.field_78895_b, b.field_78895_b); this.field_78896_c = Math.min(this.field_78896_c, b.field_78896_c);
        this.field_78893_d = Math.max(this.field_78893_d, b.field_78893_d); this.field_78894_e = Math.max(this.field_78894_e, b.field_78894_e); this.field_78892_f = Math.max(this.field_78892_f, b.field_78892_f);
    }

    public void func_78886_a(int x, int y, int z)
    {
        this.field_78897_a += x; this.field_78895_b += y; this.field_78896_c += z;
        this.field_78893_d += x; this.field_78894_e += y; this.field_78892_f += z;
    }

    public boolean func_175898_b(Vec3i v)
    {
        return v.func_177958_n() >= this.field_78897_a && v.func_177958_n() <= this.field_78893_d && v.func_177952_p() >= this.field_78896_c && v.func_177952_p() <= this.field_78892_f && v.func_177956_o() >= this.field_78895_b && v.func_177956_o() <= this.field_78894_e;
    }

    public int func_78883_b() { return this.field_78893_d - this.field_78897_a + 1; }

    public int func_78882_c() { return this.field_78894_e - this.field_78895_b + 1; }

    public int func_78880_d() { return this.field_78892_f - this.field_78896_c + 1; }

    public NBTTagIntArray func_151535_h()
    {
        return new NBTTagIntArray(new int[] {this.field_78897_a, this.field_78895_b, this.field_78896_c, this.field_78893_d, this.field_78894_e, this.field_78892_f});
    }

    public String toString()
    {
        // The text form differs from the game's, which prints named fields x0, y0, z0, x1, y1, z1.
        return "(" + this.field_78897_a + ", " + this.field_78895_b + ", " + this.field_78896_c + "; " + this.field_78893_d + ", " + this.field_78894_e + ", " + this.field_78892_f + ")";
    }
}
