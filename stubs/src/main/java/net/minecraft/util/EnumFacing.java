// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3i;

/**
 * Unlike the game's enum, this stub has no lookup by name, no counter-clockwise rotation and no
 * horizontal angle, so code that calls those cannot be built against it.
 */
public enum EnumFacing implements IStringSerializable {
    DOWN(0, 1, -1, "down", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.Y, new Vec3i(0, -1, 0)),
    UP(1, 0, -1, "up", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.Y, new Vec3i(0, 1, 0)),
    NORTH(2, 3, 2, "north", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.Z, new Vec3i(0, 0, -1)),
    SOUTH(3, 2, 0, "south", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.Z, new Vec3i(0, 0, 1)),
    WEST(4, 5, 1, "west", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.X, new Vec3i(-1, 0, 0)),
    EAST(5, 4, 3, "east", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.X, new Vec3i(1, 0, 0));

    /** by index */
    public static final EnumFacing[] field_82609_l = {DOWN, UP, NORTH, SOUTH, WEST, EAST};
    /** by horizontal index: south, west, north, east */
    public static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST};

    private final int index;
    private final int opposite;
    private final int horizontalIndex;
    private final String name;
    private final EnumFacing.AxisDirection axisDirection;
    private final EnumFacing.Axis axis;
    private final Vec3i directionVec;

    EnumFacing(int index, int opposite, int horizontalIndex, String name, EnumFacing.AxisDirection dir, EnumFacing.Axis axis, Vec3i vec) {
        this.index = index;
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.name = name;
        this.axisDirection = dir;
        this.axis = axis;
        this.directionVec = vec;
    }

    public int func_176745_a() { return index; }

    public int func_176736_b() { return horizontalIndex; }

    public EnumFacing.AxisDirection func_176743_c() { return axisDirection; }

    public EnumFacing func_176734_d() { return func_82600_a(opposite); }

    /** rotateY: clockwise seen from above */
    public EnumFacing func_176746_e() {
        if (axis == EnumFacing.Axis.Y) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return func_176731_b(horizontalIndex + 1);
    }

    public int func_82601_c() { return directionVec.func_177958_n(); }

    public int func_96559_d() { return directionVec.func_177956_o(); }

    public int func_82599_e() { return directionVec.func_177952_p(); }

    public EnumFacing.Axis func_176740_k() { return axis; }

    /** getFront: by index, wrapped */
    public static EnumFacing func_82600_a(int i) {
        return field_82609_l[MathHelper.func_76130_a(i % field_82609_l.length)];
    }

    /** getHorizontal: by horizontal index, wrapped */
    public static EnumFacing func_176731_b(int i) {
        return field_176754_o[MathHelper.func_76130_a(i % field_176754_o.length)];
    }

    /** getDirectionFromEntityLiving: up or down when the entity stands right over or under the position, else facing it */
    public static EnumFacing func_190914_a(BlockPos pos, EntityLivingBase placer) {
        if (Math.abs(placer.field_70165_t - (pos.func_177958_n() + 0.5F)) < 2.0D && Math.abs(placer.field_70161_v - (pos.func_177952_p() + 0.5F)) < 2.0D) {
            double eyeY = placer.field_70163_u + placer.func_70047_e();
            if (eyeY - pos.func_177956_o() > 2.0D) return UP;
            if (pos.func_177956_o() - eyeY > 0.0D) return DOWN;
        }
        return placer.func_174811_aO().func_176734_d();
    }

    public static EnumFacing func_176741_a(Random r) {
        return values()[r.nextInt(values().length)];
    }

    public Vec3i func_176730_m() { return directionVec; }

    public String toString() { return name; }

    public String func_176610_l() { return name; }

    public enum Axis implements Predicate<EnumFacing>, IStringSerializable {
        X("x", EnumFacing.Plane.HORIZONTAL),
        Y("y", EnumFacing.Plane.VERTICAL),
        Z("z", EnumFacing.Plane.HORIZONTAL);

        private final String name;
        private final EnumFacing.Plane plane;

        Axis(String name, EnumFacing.Plane plane) {
            this.name = name;
            this.plane = plane;
        }

        public boolean func_176720_b() { return plane == EnumFacing.Plane.VERTICAL; }

        public String toString() { return name; }

        public boolean apply(@Nullable EnumFacing f) { return f != null && f.func_176740_k() == this; }

        public EnumFacing.Plane func_176716_d() { return plane; }

        public String func_176610_l() { return name; }
    }

    public enum AxisDirection {
        POSITIVE(1, "Towards positive"),
        NEGATIVE(-1, "Towards negative");

        private final int offset;
        private final String description;

        AxisDirection(int offset, String description) {
            this.offset = offset;
            this.description = description;
        }

        public int func_179524_a() { return offset; }

        public String toString() { return description; }
    }

    public enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing> {
        HORIZONTAL,
        VERTICAL;

        public EnumFacing[] func_179516_a() {
            return this == HORIZONTAL ? new EnumFacing[]{NORTH, EAST, SOUTH, WEST} : new EnumFacing[]{UP, DOWN};
        }

        public boolean apply(@Nullable EnumFacing f) { return f != null && f.func_176740_k().func_176716_d() == this; }

        public Iterator<EnumFacing> iterator() { return Iterators.forArray(func_179516_a()); }
    }
}
