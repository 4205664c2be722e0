/*
 * Defines a glass bottle block whose single boolean LIQUID state is stored in metadata as 1 when
 * set and 0 otherwise.
 */
package com.prinedor.variousoddities.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class BlockGlassBottle extends BlockVO
{
	public static final PropertyBool LIQUID = PropertyBool.func_177716_a("liquid"); 
	
	public BlockGlassBottle()
	{
		super("glass_bottle", Material.field_151592_s);
		// Given no creative tab.
		func_149647_a(null);
		func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(LIQUID, false));
	}

	protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {LIQUID});
    }
	
	public int func_176201_c(IBlockState state)
    {
        return (Boolean)state.func_177229_b(LIQUID) ? 1 : 0;
    }

    public IBlockState func_176203_a(int meta)
    {
        // Any positive meta decodes as LIQUID true.
        return this.func_176223_P().func_177226_a(LIQUID, Boolean.valueOf(meta > 0));
    }
}
