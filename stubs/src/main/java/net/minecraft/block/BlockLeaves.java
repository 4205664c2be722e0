// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockLeaves extends Block
{
    public BlockLeaves()
    {
        super(Material.field_151584_j);
        this.func_149711_c(0.2F);
        this.func_149713_g(1);
    }

    public boolean func_149662_c(IBlockState state) { return false; }
}
