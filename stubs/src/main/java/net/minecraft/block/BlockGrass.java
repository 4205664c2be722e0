// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Grass: drops dirt; bone meal on it scatters tall grass and flowers on grass nearby. */
public class BlockGrass extends Block implements IGrowable
{
    /**
     * Unlike Minecraft's grass, this stub never spreads or dies on random ticks.
     */
    public BlockGrass()
    {
        super(Material.field_151577_b);
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(Blocks.field_150346_d); }

    public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient) { return true; }

    public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state) { return true; }

    public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state)
    {
        BlockPos above = pos.func_177984_a();
        for (int i = 0; i < 128; ++i)
        {
            BlockPos p = above;
            int j = 0;
            while (true)
            {
                if (j >= i / 16)
                {
                    if (worldIn.func_175623_d(p) && worldIn.func_180495_p(p.func_177977_b()).func_177230_c() == this)
                    {
                        // Minecraft lets the biome choose the flower and checks that the plant can
                        // stay; here one of two fixed flowers is placed without that check.
                        Block plant = rand.nextInt(8) == 0 ? (rand.nextBoolean() ? Blocks.field_150327_N : Blocks.field_150328_O) : Blocks.field_150329_H;
                        worldIn.func_180501_a(p, plant.func_176223_P(), 3);
                    }
                    break;
                }
                p = p.func_177982_a(rand.nextInt(3) - 1, (rand.nextInt(3) - 1) * rand.nextInt(3) / 2, rand.nextInt(3) - 1);
                if (worldIn.func_180495_p(p.func_177977_b()).func_177230_c() != this || worldIn.func_180495_p(p).func_185915_l()) break;
                ++j;
            }
        }
    }
}
