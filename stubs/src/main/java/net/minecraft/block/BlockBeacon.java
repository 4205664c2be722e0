// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's beacon, right-clicking opens nothing, since the base handler returns false,
 * and neighbour or placement events do not update the beacon.
 */
public class BlockBeacon extends BlockContainer
{
    public BlockBeacon()
    {
        super(Material.field_151592_s, MapColor.field_151648_G);
        this.func_149711_c(3.0F);
    }

    public TileEntity func_149915_a(World worldIn, int meta) { return new TileEntityBeacon(); }

    public boolean func_149662_c(IBlockState state) { return false; }

    public boolean func_149686_d(IBlockState state) { return false; }

    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }
}
