// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockMobSpawner extends BlockContainer
{
    public BlockMobSpawner()
    {
        super(Material.field_151576_e);
    }

    public TileEntity func_149915_a(World worldIn, int meta) { return new TileEntityMobSpawner(); }

    /**
     * The host spawner also drops 15 to 43 experience when broken, from 15 plus two random values
     * below 15; this stub has no such override.
     */
    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Items.field_190931_a; }

    public int func_149745_a(Random random) { return 0; }

    public boolean func_149662_c(IBlockState state) { return false; }

    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }

    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) { return ItemStack.field_190927_a; }
}
