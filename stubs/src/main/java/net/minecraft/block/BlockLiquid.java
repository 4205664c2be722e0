// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** Water or lava with its level (0 is a source). The stand-in does not make liquids flow. */
public class BlockLiquid extends Block
{
    public static final PropertyInteger field_176367_b = PropertyInteger.func_177719_a("level", 0, 15);

    public BlockLiquid(Material materialIn)
    {
        super(materialIn);
        // The host liquid constructor also turns on random ticking for the block; this stub does
        // not, and it sets only the default level of 0.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176367_b, Integer.valueOf(0)));
    }

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[] {field_176367_b}); }

    public IBlockState func_176203_a(int meta) { return this.func_176223_P().func_177226_a(field_176367_b, Integer.valueOf(meta)); }

    public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176367_b).intValue(); }

    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) { return field_185506_k; }

    public boolean func_149662_c(IBlockState state) { return false; }

    public boolean func_149686_d(IBlockState state) { return false; }

    public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) { return hitIfLiquid && state.func_177229_b(field_176367_b).intValue() == 0; }

    public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) { return this.field_149764_J != Material.field_151587_i; }

    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.LIQUID; }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Items.field_190931_a; }

    public int func_149745_a(Random random) { return 0; }

    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
}
