// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** A repeater-like block: when powered it gives full power out of its front (the side it faces away from). */
public abstract class BlockRedstoneDiode extends BlockHorizontal
{
    protected final boolean field_149914_a;

    protected BlockRedstoneDiode(boolean powered)
    {
        super(Material.field_151594_q);
        this.field_149914_a = powered;
    }

    public boolean func_149686_d(IBlockState state) { return false; }

    public boolean func_149662_c(IBlockState state) { return false; }

    public boolean func_149744_f(IBlockState state) { return true; }

    public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) { return blockState.func_185911_a(blockAccess, pos, side); }

    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        return this.field_149914_a && blockState.func_177229_b(field_185512_D) == side ? 15 : 0;
    }
}
