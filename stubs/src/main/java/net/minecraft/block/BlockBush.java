// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import javax.annotation.Nullable;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A plant: no collision, stays only on grass, dirt or farmland, drops itself when its ground goes. */
public class BlockBush extends Block
{
    protected static final AxisAlignedBB field_185515_b = new AxisAlignedBB(0.3D, 0.0D, 0.3D, 0.7D, 0.6D, 0.7D);

    public BlockBush()
    {
        this(Material.field_151585_k);
    }

    protected BlockBush(Material materialIn)
    {
        this(materialIn, materialIn.func_151565_r());
    }

    protected BlockBush(Material materialIn, MapColor mapColorIn)
    {
        super(materialIn, mapColorIn);
        // Random ticks are enabled, but no tick handler rechecks the ground as Minecraft's bush
        // does, so only a neighbour change removes a stranded plant.
        this.func_149675_a(true);
    }

    public boolean func_176196_c(World worldIn, BlockPos pos)
    {
        return super.func_176196_c(worldIn, pos) && this.func_185514_i(worldIn.func_180495_p(pos.func_177977_b()));
    }

    /**
     * Accepts only these two blocks; Minecraft's bush also accepts farmland.
     */
    protected boolean func_185514_i(IBlockState state)
    {
        Block b = state.func_177230_c();
        return b == Blocks.field_150349_c || b == Blocks.field_150346_d;
    }

    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        this.func_176475_e(worldIn, pos, state);
    }

    protected void func_176475_e(World worldIn, BlockPos pos, IBlockState state)
    {
        if (!this.func_180671_f(worldIn, pos, state))
        {
            this.func_176226_b(worldIn, pos, state, 0);
            worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }

    public boolean func_180671_f(World worldIn, BlockPos pos, IBlockState state) { return this.func_185514_i(worldIn.func_180495_p(pos.func_177977_b())); }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return field_185515_b; }

    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) { return field_185506_k; }

    public boolean func_149662_c(IBlockState state) { return false; }

    public boolean func_149686_d(IBlockState state) { return false; }

    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
}
