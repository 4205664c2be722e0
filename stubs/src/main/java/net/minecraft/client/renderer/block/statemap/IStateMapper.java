// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.block.statemap;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

public interface IStateMapper
{
    /** putStateModelLocations: the model location of each of the block's states. */
    Map<IBlockState, ModelResourceLocation> func_178130_a(Block block);
}
