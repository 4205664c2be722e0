/*
 * Every 20 world ticks on the server, looks for the nearest player within RANGE of the block's
 * centre and, if one is found, plays a world event there. It then writes the result into the
 * block's ALARMED property only when that differs from the current value, so the state changes
 * just on a transition.
 */
package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.block.BlockAlarmStone;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

/** Once a second, raises the alarm if a player out of spectator mode is within RANGE blocks, and lowers it when none is */
public class TileEntityAlarmStone extends TileEntity implements ITickable
{
	public static final double RANGE = 8D;
	
	public void func_73660_a()
	{
		if(func_145831_w().field_72995_K || func_145831_w().func_82737_E() % 20 != 0)
			return;
		IBlockState state = func_145831_w().func_180495_p(field_174879_c);
		if(!(state.func_177230_c() instanceof BlockAlarmStone))
			return;
		EntityPlayer player = func_145831_w().func_184137_a(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.5D, field_174879_c.func_177952_p() + 0.5D, RANGE, false);
		boolean alarmed = player != null;
		if(alarmed)
			func_145831_w().func_175718_b(1003, field_174879_c, 0);
		// Comparing first keeps the block state from being rewritten every second while nothing
		// changes.
		if(alarmed != (Boolean)state.func_177229_b(BlockAlarmStone.ALARMED))
		{
			func_145831_w().func_175656_a(field_174879_c, state.func_177226_a(BlockAlarmStone.ALARMED, alarmed));
			// Marks this tile valid again and puts it back at its position, so the same instance
			// keeps running after the state change.
			func_145829_t();
			func_145831_w().func_175690_a(field_174879_c, this);
		}
	}
}
