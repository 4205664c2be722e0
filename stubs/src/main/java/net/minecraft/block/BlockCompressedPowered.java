// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** The block of redstone: full weak power to every side. */
public class BlockCompressedPowered extends Block
{
    public BlockCompressedPowered(Material material, MapColor color) { super(material, color); }

    public boolean func_149744_f(IBlockState state) { return true; }

    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) { return 15; }
}
