/*
 * Every 20 ticks on the server, findTarget walks from the lantern along its FACING for up to RANGE
 * blocks, and the light is moved there. The old light is cleared, a new one placed, and lightPos
 * remembered and saved. Nothing happens while the target stays the same.
 */
package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.block.BlockVORotated;
import com.prinedor.variousoddities.init.VOBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

/** Once a second, moves the lantern's light to the last open block of its beam, up to RANGE blocks ahead */
public class TileEntityLantern extends TileEntity implements ITickable
{
	public static final int RANGE = 12;
	
	/**
	 * Where this lantern last placed its light, or null when it has none; subclasses read it.
	 */
	protected BlockPos lightPos = null;
	
	public void func_73660_a()
	{
		if(func_145831_w().field_72995_K || func_145831_w().func_82737_E() % 20 != 0)
			return;
		BlockPos target = findTarget();
		// Null-aware comparison: both null, or equal positions, mean the light is already in
		// place.
		if(target == null ? lightPos == null : target.equals(lightPos))
			return;
		clearLight();
		if(target != null)
			func_145831_w().func_175656_a(target, VOBlocks.LIGHT.func_176223_P());
		lightPos = target;
		func_70296_d();
	}
	
	/** The last air (or light) block in front of the lantern before something solid */
	protected BlockPos findTarget()
	{
		IBlockState state = func_145831_w().func_180495_p(field_174879_c);
		if(!state.func_177228_b().containsKey(BlockVORotated.FACING))
			return null;
		EnumFacing facing = (EnumFacing)state.func_177229_b(BlockVORotated.FACING);
		BlockPos target = null;
		// Light blocks count as open so the lantern's own light does not stop its beam; with air
		// at 1 to 5 and stone at 6, the target is the block 5 ahead.
		for(int i = 1; i <= RANGE; i++)
		{
			BlockPos pos = field_174879_c.func_177967_a(facing, i);
			if(!func_145831_w().func_175623_d(pos) && func_145831_w().func_180495_p(pos).func_177230_c() != VOBlocks.LIGHT)
				break;
			target = pos;
		}
		return target;
	}
	
	public void clearLight()
	{
		// Removes the block only if it is still a light, so a block built over the old spot
		// survives.
		if(lightPos != null && func_145831_w().func_180495_p(lightPos).func_177230_c() == VOBlocks.LIGHT)
			func_145831_w().func_175698_g(lightPos);
		lightPos = null;
	}
	
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		lightPos = compound.func_74764_b("Light") ? NBTUtil.func_186861_c(compound.func_74775_l("Light")) : null;
	}
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		if(lightPos != null)
			compound.func_74782_a("Light", NBTUtil.func_186859_a(lightPos));
		return compound;
	}
}
