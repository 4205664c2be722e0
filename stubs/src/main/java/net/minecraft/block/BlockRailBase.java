// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Rails: flat blocks with a shape (straight, ascending or curved). */
public abstract class BlockRailBase extends Block
{
    protected final boolean field_150053_a;

    protected BlockRailBase(boolean isPowered)
    {
        super(Material.field_151594_q);
        // This stub sets no creative tab, unlike Minecraft, whose constructor also puts rails in
        // the transportation tab.
        this.field_150053_a = isPowered;
    }

    public static boolean func_176562_d(World worldIn, BlockPos pos) { return func_176563_d(worldIn.func_180495_p(pos)); }

    public static boolean func_176563_d(IBlockState state) { return state.func_177230_c() instanceof BlockRailBase; }

    public boolean func_149686_d(IBlockState state) { return false; }

    public boolean func_149662_c(IBlockState state) { return false; }

    public abstract IProperty<EnumRailDirection> func_176560_l();

    public static enum EnumRailDirection implements IStringSerializable
    {
        NORTH_SOUTH(0, "north_south"),
        EAST_WEST(1, "east_west"),
        ASCENDING_EAST(2, "ascending_east"),
        ASCENDING_WEST(3, "ascending_west"),
        ASCENDING_NORTH(4, "ascending_north"),
        ASCENDING_SOUTH(5, "ascending_south"),
        SOUTH_EAST(6, "south_east"),
        SOUTH_WEST(7, "south_west"),
        NORTH_WEST(8, "north_west"),
        NORTH_EAST(9, "north_east");

        private final int meta;
        private final String name;

        EnumRailDirection(int meta, String name)
        {
            this.meta = meta;
            this.name = name;
        }

        public int func_177015_a() { return this.meta; }

        public String toString() { return this.name; }

        public boolean func_177018_c() { return this == ASCENDING_NORTH || this == ASCENDING_EAST || this == ASCENDING_SOUTH || this == ASCENDING_WEST; }

        public static EnumRailDirection func_177016_a(int meta) { return values()[meta < 0 || meta >= values().length ? 0 : meta]; }

        public String func_176610_l() { return this.name; }
    }
}
