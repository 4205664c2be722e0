// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.common;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** A block (or seed) that needs soil which can sustain it. */
public interface IPlantable
{
    EnumPlantType getPlantType(IBlockAccess world, BlockPos pos);

    IBlockState getPlant(IBlockAccess world, BlockPos pos);
}
