// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Fire, with each block's chance to catch (encouragement) and to burn away (flammability). The stand-in's fire
 * goes out after a while unless it stands on netherrack; it does not spread.
 */
public class BlockFire extends Block
{
    private final Map<Block, Integer> encouragements = new IdentityHashMap<Block, Integer>();
    private final Map<Block, Integer> flammabilities = new IdentityHashMap<Block, Integer>();

    public BlockFire()
    {
        super(Material.field_151581_o);
        this.func_149675_a(true);
    }

    public void func_180686_a(Block blockIn, int encouragement, int flammability)
    {
        if (blockIn == Blocks.field_150350_a) throw new IllegalArgumentException("Tried to set air on fire... This is bad.");
        this.encouragements.put(blockIn, Integer.valueOf(encouragement));
        this.flammabilities.put(blockIn, Integer.valueOf(flammability));
    }

    public int getEncouragement(Block blockIn) { Integer i = this.encouragements.get(blockIn); return i == null ? 0 : i.intValue(); }

    public int getFlammability(Block blockIn) { Integer i = this.flammabilities.get(blockIn); return i == null ? 0 : i.intValue(); }

    public int func_149738_a(World worldIn) { return 30; }

    /**
     * Minecraft also checks the doFireTick rule, ages the fire and burns or spreads to blocks by
     * encouragement and flammability; here fire on netherrack is not rescheduled, so it stops
     * ticking.
     */
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        if (worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150424_aL) return;
        if (!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) || rand.nextInt(4) == 0 || worldIn.func_72896_J() && worldIn.func_175727_C(pos))
            worldIn.func_175698_g(pos);
        else
            worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn) + rand.nextInt(10));
    }

    /**
     * Minecraft also tries to light a nether portal here and removes fire that cannot stay; this
     * stub only schedules the first tick.
     */
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
        worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn) + worldIn.field_73012_v.nextInt(10));
    }

    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) { return field_185506_k; }

    public boolean func_149662_c(IBlockState state) { return false; }

    public boolean func_149686_d(IBlockState state) { return false; }

    public boolean func_149703_v() { return false; }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Items.field_190931_a; }

    public int func_149745_a(Random random) { return 0; }

    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
}
