// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's class, this stub has no func_189539_a override to pass block events on to the
 * tile entity.
 */
public abstract class BlockContainer extends Block implements ITileEntityProvider
{
    protected BlockContainer(Material materialIn)
    {
        super(materialIn);
    }

    protected BlockContainer(Material materialIn, MapColor color)
    {
        super(materialIn, color);
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.INVISIBLE; }

    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        super.func_180663_b(worldIn, pos, state);
        worldIn.func_175713_t(pos);
    }
}
