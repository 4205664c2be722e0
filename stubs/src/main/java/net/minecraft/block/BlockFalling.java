// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Sand-like blocks that fall when nothing holds them up (instantly while a chunk is being populated). */
public class BlockFalling extends Block
{
    public static boolean field_149832_M;

    public BlockFalling()
    {
        // This stub sets no creative tab, unlike Minecraft, whose no-argument constructor also
        // puts the block in the building-blocks tab.
        super(Material.field_151595_p);
    }

    public BlockFalling(Material materialIn)
    {
        super(materialIn);
    }

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) { worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn)); }

    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) { worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn)); }

    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        if (!worldIn.field_72995_K) this.checkFallable(worldIn, pos);
    }

    private void checkFallable(World worldIn, BlockPos pos)
    {
        if (!(worldIn.func_175623_d(pos.func_177977_b()) || func_185759_i(worldIn.func_180495_p(pos.func_177977_b()))) || pos.func_177956_o() < 0) return;
        if (!field_149832_M && worldIn.func_175707_a(pos.func_177982_a(-32, -32, -32), pos.func_177982_a(32, 32, 32)))
        {
            EntityFallingBlock falling = new EntityFallingBlock(worldIn, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, worldIn.func_180495_p(pos));
            this.func_149829_a(falling);
            worldIn.func_72838_d(falling);
        }
        else
        {
            IBlockState state = worldIn.func_180495_p(pos);
            worldIn.func_175698_g(pos);
            BlockPos p = pos.func_177977_b();
            while ((worldIn.func_175623_d(p) || func_185759_i(worldIn.func_180495_p(p))) && p.func_177956_o() > 0) p = p.func_177977_b();
            if (p.func_177956_o() > 0) worldIn.func_175656_a(p.func_177984_a(), state);
        }
    }

    protected void func_149829_a(EntityFallingBlock fallingEntity) { }

    public int func_149738_a(World worldIn) { return 2; }

    public static boolean func_185759_i(IBlockState state)
    {
        Block block = state.func_177230_c();
        Material material = state.func_185904_a();
        return block == Blocks.field_150480_ab || material == Material.field_151579_a || material == Material.field_151586_h || material == Material.field_151587_i;
    }

    public void func_176502_a_(World worldIn, BlockPos pos, IBlockState fallingState, IBlockState hitState) { }

    public void func_190974_b(World worldIn, BlockPos pos) { }

    public int func_189876_x(IBlockState state) { return -16777216; }
}
