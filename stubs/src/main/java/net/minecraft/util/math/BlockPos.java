// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util.math;

import java.util.Iterator;
import java.util.NoSuchElementException;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;

public class BlockPos extends Vec3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);
    private static final int XZ_BITS = 26;
    private static final int Y_BITS = 12;

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos(Entity e) {
        this(e.field_70165_t, e.field_70163_u, e.field_70161_v);
    }

    public BlockPos(Vec3d v) {
        this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public BlockPos(Vec3i v) {
        this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    /** add(double) */
    public BlockPos func_177963_a(double dx, double dy, double dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz);
    }

    /** add(int) */
    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz);
    }

    /** add(Vec3i) */
    public BlockPos func_177971_a(Vec3i v) {
        return func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    public BlockPos func_177984_a() { return func_177981_b(1); }

    public BlockPos func_177981_b(int n) { return func_177967_a(EnumFacing.UP, n); }

    public BlockPos func_177977_b() { return func_177979_c(1); }

    public BlockPos func_177979_c(int n) { return func_177967_a(EnumFacing.DOWN, n); }

    public BlockPos func_177978_c() { return func_177964_d(1); }

    public BlockPos func_177964_d(int n) { return func_177967_a(EnumFacing.NORTH, n); }

    public BlockPos func_177968_d() { return func_177970_e(1); }

    public BlockPos func_177970_e(int n) { return func_177967_a(EnumFacing.SOUTH, n); }

    public BlockPos func_177976_e() { return func_177985_f(1); }

    public BlockPos func_177985_f(int n) { return func_177967_a(EnumFacing.WEST, n); }

    public BlockPos func_177974_f() { return func_177965_g(1); }

    public BlockPos func_177965_g(int n) { return func_177967_a(EnumFacing.EAST, n); }

    /** offset(facing) */
    public BlockPos func_177972_a(EnumFacing f) { return func_177967_a(f, 1); }

    /** offset(facing, n) */
    public BlockPos func_177967_a(EnumFacing f, int n) {
        return n == 0 ? this : new BlockPos(func_177958_n() + f.func_82601_c() * n, func_177956_o() + f.func_96559_d() * n, func_177952_p() + f.func_82599_e() * n);
    }

    /** crossProduct */
    public BlockPos func_177955_d(Vec3i v) {
        return new BlockPos(super.func_177955_d(v));
    }

    /** toLong: 26 bits x, 12 bits y, 26 bits z */
    public long func_177986_g() {
        long mask = (1L << XZ_BITS) - 1;
        return ((func_177958_n() & mask) << (XZ_BITS + Y_BITS)) | ((func_177956_o() & ((1L << Y_BITS) - 1)) << XZ_BITS) | (func_177952_p() & mask);
    }

    /** fromLong */
    public static BlockPos func_177969_a(long v) {
        int x = (int) (v << (64 - XZ_BITS - Y_BITS - XZ_BITS) >> (64 - XZ_BITS));
        int y = (int) (v << (64 - XZ_BITS - Y_BITS) >> (64 - Y_BITS));
        int z = (int) (v << (64 - XZ_BITS) >> (64 - XZ_BITS));
        return new BlockPos(x, y, z);
    }

    /** toImmutable */
    public BlockPos func_185334_h() { return this; }

    /** getAllInBox: every position in the box spanned by the two corners. */
    public static Iterable<BlockPos> func_177980_a(BlockPos a, BlockPos b) {
        final int x0 = Math.min(a.func_177958_n(), b.func_177958_n()), y0 = Math.min(a.func_177956_o(), b.func_177956_o()), z0 = Math.min(a.func_177952_p(), b.func_177952_p());
        final int x1 = Math.max(a.func_177958_n(), b.func_177958_n()), y1 = Math.max(a.func_177956_o(), b.func_177956_o()), z1 = Math.max(a.func_177952_p(), b.func_177952_p());
        return new Iterable<BlockPos>() {
            public Iterator<BlockPos> iterator() {
                return new Iterator<BlockPos>() {
                    int x = x0, y = y0, z = z0;
                    boolean done = false;

                    public boolean hasNext() { return !done; }

                    public BlockPos next() {
                        if (done) throw new NoSuchElementException();
                        BlockPos p = new BlockPos(x, y, z);
                        if (++x > x1) {
                            x = x0;
                            if (++y > y1) {
                                y = y0;
                                if (++z > z1) done = true;
                            }
                        }
                        return p;
                    }
                };
            }
        };
    }

    /**
     * The game's mutable position overrides add and offset to return an immutable copy. Here they
     * are inherited, so a zero add or offset returns this mutable object itself.
     */
    public static class MutableBlockPos extends BlockPos {
        protected int field_177997_b;
        protected int field_177998_c;
        protected int field_177996_d;

        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(BlockPos p) {
            this(p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
        }

        public MutableBlockPos(int x, int y, int z) {
            super(0, 0, 0);
            field_177997_b = x;
            field_177998_c = y;
            field_177996_d = z;
        }

        public int func_177958_n() { return field_177997_b; }

        public int func_177956_o() { return field_177998_c; }

        public int func_177952_p() { return field_177996_d; }

        /** setPos(int) */
        public MutableBlockPos func_181079_c(int x, int y, int z) {
            field_177997_b = x;
            field_177998_c = y;
            field_177996_d = z;
            return this;
        }

        public BlockPos func_185334_h() {
            return new BlockPos(this);
        }
    }
}
