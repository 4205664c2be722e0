// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.common.util;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The state a position held before a change. */
public class BlockSnapshot
{
    private final World world;
    private final BlockPos pos;
    private final IBlockState replacedBlock;

    public BlockSnapshot(World world, BlockPos pos, IBlockState replacedBlock)
    {
        this.world = world;
        this.pos = pos.func_185334_h();
        this.replacedBlock = replacedBlock;
    }

    public World getWorld()
    {
        return world;
    }

    public BlockPos getPos()
    {
        return pos;
    }

    public IBlockState getReplacedBlock()
    {
        return replacedBlock;
    }

    public IBlockState getCurrentBlock()
    {
        return world.func_180495_p(pos);
    }
}
