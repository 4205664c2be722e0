// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util.math;

public class Vec3d {
    public static final Vec3d field_186680_a = new Vec3d(0, 0, 0);
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        field_72450_a = x == -0.0D ? 0.0D : x;
        field_72448_b = y == -0.0D ? 0.0D : y;
        field_72449_c = z == -0.0D ? 0.0D : z;
    }

    public Vec3d(Vec3i v) {
        this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    /** normalize */
    public Vec3d func_72432_b() {
        double len = func_72433_c();
        return len < 1.0E-4D ? field_186680_a : new Vec3d(field_72450_a / len, field_72448_b / len, field_72449_c / len);
    }

    /** dotProduct */
    public double func_72430_b(Vec3d v) {
        return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c;
    }

    /** subtract(Vec3d) */
    public Vec3d func_178788_d(Vec3d v) {
        return func_178786_a(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    /** subtract(x, y, z) */
    public Vec3d func_178786_a(double x, double y, double z) {
        return func_72441_c(-x, -y, -z);
    }

    /** add(Vec3d) */
    public Vec3d func_178787_e(Vec3d v) {
        return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    /** add(x, y, z) */
    public Vec3d func_72441_c(double x, double y, double z) {
        return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    /** distanceTo */
    public double func_72438_d(Vec3d v) {
        return Math.sqrt(func_72436_e(v));
    }

    /** squareDistanceTo(Vec3d) */
    public double func_72436_e(Vec3d v) {
        return func_186679_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    /** squareDistanceTo(x, y, z) */
    public double func_186679_c(double x, double y, double z) {
        double dx = x - field_72450_a, dy = y - field_72448_b, dz = z - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    /** scale */
    public Vec3d func_186678_a(double f) {
        return new Vec3d(field_72450_a * f, field_72448_b * f, field_72449_c * f);
    }

    /** length */
    public double func_72433_c() {
        return Math.sqrt(func_189985_c());
    }

    /** lengthSquared */
    public double func_189985_c() {
        return field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c;
    }

    /** point on the segment to v where x equals the given value, or null */
    public Vec3d func_72429_b(Vec3d v, double x) {
        return along(v, v.field_72450_a - field_72450_a, x - field_72450_a);
    }

    /** point on the segment to v where y equals the given value, or null */
    public Vec3d func_72435_c(Vec3d v, double y) {
        return along(v, v.field_72448_b - field_72448_b, y - field_72448_b);
    }

    /** point on the segment to v where z equals the given value, or null */
    public Vec3d func_72434_d(Vec3d v, double z) {
        return along(v, v.field_72449_c - field_72449_c, z - field_72449_c);
    }

    private Vec3d along(Vec3d v, double span, double want) {
        if (span * span < 1.0E-7D) return null;
        double t = want / span;
        if (t < 0 || t > 1) return null;
        return new Vec3d(field_72450_a + (v.field_72450_a - field_72450_a) * t, field_72448_b + (v.field_72448_b - field_72448_b) * t, field_72449_c + (v.field_72449_c - field_72449_c) * t);
    }

    /** fromPitchYaw (degrees): the unit look vector */
    public static Vec3d func_189986_a(float pitch, float yaw) {
        // Computed in double with exact trigonometry; the game works in float through MathHelper's
        // table-based sine and cosine, so results differ slightly.
        double yr = -yaw * 0.017453292D - Math.PI, pr = -pitch * 0.017453292D;
        double c = Math.cos(yr), s = Math.sin(yr), pc = -Math.cos(pr), ps = Math.sin(pr);
        return new Vec3d(s * pc, ps, c * pc);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vec3d)) return false;
        Vec3d v = (Vec3d) o;
        return Double.compare(v.field_72450_a, field_72450_a) == 0 && Double.compare(v.field_72448_b, field_72448_b) == 0 && Double.compare(v.field_72449_c, field_72449_c) == 0;
    }

    public int hashCode() {
        long h = Double.doubleToLongBits(field_72450_a);
        int r = (int) (h ^ h >>> 32);
        h = Double.doubleToLongBits(field_72448_b);
        r = 31 * r + (int) (h ^ h >>> 32);
        h = Double.doubleToLongBits(field_72449_c);
        return 31 * r + (int) (h ^ h >>> 32);
    }

    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
