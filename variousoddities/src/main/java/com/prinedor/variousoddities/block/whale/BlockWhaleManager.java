/*
 * Block registered as whale_manager that gives each placement a new TileEntityWhaleManager,
 * whatever the meta. Its constructor makes the same func_149722_s and 6000000.0F calls as
 * BlockRift.
 */
package com.prinedor.variousoddities.block.whale;

import com.prinedor.variousoddities.block.BlockWhale;
import com.prinedor.variousoddities.tileentity.TileEntityWhaleManager;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** Unbreakable stomach wall block that keeps the stomach's whale manager */
public class BlockWhaleManager extends BlockWhale implements ITileEntityProvider
{
	public BlockWhaleManager()
	{
		super("whale_manager");
		func_149722_s();
		func_149752_b(6000000.0F);
	}
	
	public TileEntity func_149915_a(World worldIn, int meta){ return new TileEntityWhaleManager(); }
}
