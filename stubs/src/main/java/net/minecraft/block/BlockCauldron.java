// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A cauldron holding 0 to 3 levels of water (the level is the metadata). */
public class BlockCauldron extends Block
{
    public static final PropertyInteger field_176591_a = PropertyInteger.func_177719_a("level", 0, 3);

    /**
     * Water level changes here only through func_176590_a: unlike Minecraft's cauldron, this stub
     * has no right-click handling for buckets and bottles, no filling in rain and no putting out
     * of burning entities.
     */
    public BlockCauldron()
    {
        super(Material.field_151573_f, MapColor.field_151665_m);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176591_a, Integer.valueOf(0)));
    }

    public void func_176590_a(World worldIn, BlockPos pos, IBlockState state, int level)
    {
        worldIn.func_180501_a(pos, state.func_177226_a(field_176591_a, Integer.valueOf(MathHelper.func_76125_a(level, 0, 3))), 2);
        worldIn.func_175666_e(pos, this);
    }

    public boolean func_149662_c(IBlockState state) { return false; }

    public boolean func_149686_d(IBlockState state) { return false; }

    public boolean func_149740_M(IBlockState state) { return true; }

    public int func_180641_l(IBlockState blockState, World worldIn, BlockPos pos) { return blockState.func_177229_b(field_176591_a).intValue(); }

    public IBlockState func_176203_a(int meta) { return this.func_176223_P().func_177226_a(field_176591_a, Integer.valueOf(meta)); }

    public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176591_a).intValue(); }

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[] {field_176591_a}); }

    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
    {
        return face == EnumFacing.UP ? BlockFaceShape.BOWL : (face == EnumFacing.DOWN ? BlockFaceShape.UNDEFINED : BlockFaceShape.SOLID);
    }
}
