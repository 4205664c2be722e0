package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.utility.WorldSavedDataLim;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

/** Makes sure the world's waypoint list knows the waystone it stands in, however it was placed */
public class TileEntityLimWaypoint extends TileEntity implements ITickable
{
	public void func_73660_a()
	{
		if(func_145831_w().field_72995_K || func_145831_w().func_82737_E() % 100 != 0)
			return;
		WorldSavedDataLim data = WorldSavedDataLim.get(func_145831_w());
		if(!data.getAllWaypoints().contains(field_174879_c))
			data.addWaypoint(field_174879_c);
	}
}
