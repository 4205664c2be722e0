// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** An invisible, unbreakable block. */
public class BlockBarrier extends Block
{
    public BlockBarrier()
    {
        super(Material.field_175972_I);
        this.func_149722_s();
        this.func_149752_b(6000001.0F);
        this.func_149649_H();
        this.field_149785_s = true;
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.INVISIBLE; }

    public boolean func_149662_c(IBlockState state) { return false; }

    public float func_185485_f(IBlockState state) { return 1.0F; }

    public void func_180653_a(World worldIn, BlockPos pos, IBlockState state, float chance, int fortune) { }
}
