/*
 * Carries a waypoint position and name from server to client, where it updates the Lim saved data
 * of the receiving player's world. Both write and read handle the position first and the name
 * second, so the two methods must stay in step.
 */
package com.prinedor.variousoddities.network;

import com.prinedor.variousoddities.utility.WorldSavedDataLim;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Tells clients of a Lim waypoint that was added or renamed on the server.
 */
public class PacketLimWaypoint extends PacketAbstract.PacketAbstractClient<PacketLimWaypoint>
{
	private BlockPos pos;
	private String name;
	
	public PacketLimWaypoint() { }
	
	public PacketLimWaypoint(BlockPos posIn, String nameIn)
	{
		this.pos = posIn;
		this.name = nameIn;
	}
	
	@Override
	protected void read(PacketBuffer par1Buffer) throws IOException
	{
		this.pos = par1Buffer.func_179259_c();
		this.name = par1Buffer.func_150789_c(256);
	}
	
	@Override
	protected void write(PacketBuffer par1Buffer) throws IOException
	{
		par1Buffer.func_179255_a(this.pos);
		par1Buffer.func_180714_a(this.name);
	}
	
	@Override
	public void process(EntityPlayer par1Player, Side par2Side)
	{
		WorldSavedDataLim data = WorldSavedDataLim.get(par1Player.func_130014_f_());
		// Renaming is tried first. A new waypoint is added at the position only when
		// renameWaypoint returns false.
		if(!data.renameWaypoint(this.pos, this.name))
			data.addWaypoint(this.pos, this.name);
	}
}
