// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util.math;

public class ChunkPos {
    public final int field_77276_a;
    public final int field_77275_b;

    public ChunkPos(int x, int z) {
        field_77276_a = x;
        field_77275_b = z;
    }

    public ChunkPos(BlockPos pos) {
        this(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    /** asLong */
    public static long func_77272_a(int x, int z) {
        return (x & 4294967295L) | (z & 4294967295L) << 32;
    }

    public int func_180334_c() { return field_77276_a << 4; }

    public int func_180333_d() { return field_77275_b << 4; }

    public boolean equals(Object o) {
        return o instanceof ChunkPos && ((ChunkPos) o).field_77276_a == field_77276_a && ((ChunkPos) o).field_77275_b == field_77275_b;
    }

    public int hashCode() {
        // Simple 31*x+z hash here; the game's ChunkPos hashes with a different mixing formula.
        return 31 * field_77276_a + field_77275_b;
    }

    public String toString() {
        return "[" + field_77276_a + ", " + field_77275_b + "]";
    }
}
