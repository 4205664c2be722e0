// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityCommandBlock;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A command block: runs its command once each time it becomes powered. */
public class BlockCommandBlock extends BlockContainer
{
    public BlockCommandBlock(MapColor color)
    {
        super(Material.field_151573_f, color);
    }

    public TileEntity func_149915_a(World worldIn, int meta) { return new TileEntityCommandBlock(); }

    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        if (worldIn.field_72995_K) return;
        TileEntity te = worldIn.func_175625_s(pos);
        if (!(te instanceof TileEntityCommandBlock)) return;
        TileEntityCommandBlock cb = (TileEntityCommandBlock)te;
        boolean powered = worldIn.func_175640_z(pos);
        boolean was = cb.func_184255_d();
        cb.func_184250_a(powered);
        if (powered && !was) worldIn.func_175684_a(pos, this, 1);
    }

    /**
     * Runs the stored command on every scheduled tick; Minecraft's command blocks also have chain,
     * repeating and conditional modes, and this stub has none of them.
     */
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        if (worldIn.field_72995_K) return;
        TileEntity te = worldIn.func_175625_s(pos);
        if (te instanceof TileEntityCommandBlock)
        {
            ((TileEntityCommandBlock)te).func_145993_a().func_145755_a(worldIn);
            worldIn.func_175666_e(pos, this);
        }
    }

    public int func_149745_a(Random random) { return 0; }

    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }
}
