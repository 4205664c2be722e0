/*
 * Abstract base for the mod's fluid blocks: the constructors pass fluid and material to
 * BlockFluidClassic and name the block under the varodd registry domain. render() is a client-only
 * hook that registers a state mapper ignoring LEVEL.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.creativetab.CreativeTabVO;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class BlockFluidVO extends BlockFluidClassic
{
	public BlockFluidVO(String nameIn, Fluid fluidIn)
	{
		// Defaults to Material.field_151586_h, the same material the acid and grease subclasses
		// pass explicitly.
		this(nameIn, fluidIn, Material.field_151586_h);
	}

    public BlockFluidVO(String nameIn, Fluid fluidIn, Material materialIn)
    {
        super(fluidIn, materialIn);
        this.func_149647_a(CreativeTabVO.BLOCKS_TAB);
        // Runs after the tab is set, and setBlockDefaults sets the tab to null, so these blocks
        // end up with no creative tab.
        setBlockDefaults(nameIn);
    }
    
	public void setBlockDefaults(String nameIn)
	{
		this.func_149647_a((CreativeTabs)null);
		this.setRegistryName("varodd", nameIn);
		this.func_149663_c(this.getRegistryName().toString());
	}

	@SideOnly(Side.CLIENT)
	public void render()
	{
		// Ignoring LEVEL makes every fluid level share one model variant.
		ModelLoader.setCustomStateMapper(this, new StateMap.Builder().func_178442_a(new IProperty[] {LEVEL}).func_178441_a());
	}
}
