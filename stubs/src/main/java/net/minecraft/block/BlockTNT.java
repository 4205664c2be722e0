// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** TNT: when set off it is removed and explodes (strength 4) where it stood. */
public class BlockTNT extends Block
{
    public BlockTNT()
    {
        super(Material.field_151590_u);
    }

    public void func_180692_a(World worldIn, BlockPos pos, IBlockState state, @Nullable EntityLivingBase igniter)
    {
        if (worldIn.field_72995_K) return;
        worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 11);
        worldIn.func_72876_a(igniter, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.0625D, pos.func_177952_p() + 0.5D, 4.0F, true);
    }
}
