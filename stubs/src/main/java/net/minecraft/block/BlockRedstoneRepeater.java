// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A repeater: powered (at once, no delay) while the block behind it powers it; faces away from its placer. */
public class BlockRedstoneRepeater extends BlockRedstoneDiode
{
    public BlockRedstoneRepeater(boolean powered)
    {
        super(powered);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH));
    }

    /**
     * The host repeater's state also holds a delay of 1 to 4 and a locked flag, with the delay
     * stored in meta bits 2 and 3; this stub keeps only the facing.
     */
    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_185512_D); }

    public IBlockState func_176203_a(int meta) { return this.func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta)); }

    public int func_176201_c(IBlockState state) { return state.func_177229_b(field_185512_D).func_176736_b(); }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        return this.func_176223_P().func_177226_a(field_185512_D, placer.func_174811_aO().func_176734_d());
    }

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) { this.func_189540_a(state, worldIn, pos, this, pos); }

    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        EnumFacing facing = state.func_177229_b(field_185512_D);
        boolean input = worldIn.func_175651_c(pos.func_177972_a(facing), facing) > 0;
        if (input != this.field_149914_a)
            worldIn.func_175656_a(pos, (input ? Blocks.field_150413_aU : Blocks.field_150416_aS).func_176223_P().func_177226_a(field_185512_D, facing));
    }
}
