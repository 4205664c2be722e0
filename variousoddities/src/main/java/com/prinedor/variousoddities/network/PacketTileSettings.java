package com.prinedor.variousoddities.network;

import com.prinedor.variousoddities.tileentity.TileEntityClock;
import com.prinedor.variousoddities.tileentity.TileEntityRegenerator;
import com.prinedor.variousoddities.tileentity.TileEntityWorldGuard;

import java.io.IOException;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;

/** Sent when a block settings screen closes: the server takes the settings into its tile and syncs it */
public class PacketTileSettings extends PacketAbstract.PacketAbstractServer<PacketTileSettings>
{
	private BlockPos pos;
	private NBTTagCompound data;
	
	public PacketTileSettings() { }
	
	public PacketTileSettings(TileEntity tileIn)
	{
		this.pos = tileIn.func_174877_v();
		this.data = tileIn.func_189515_b(new NBTTagCompound());
	}
	
	protected void read(PacketBuffer buffer) throws IOException
	{
		pos = buffer.func_179259_c();
		data = buffer.func_150793_b();
	}
	
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.func_179255_a(pos);
		buffer.func_150786_a(data);
	}
	
	public void process(EntityPlayer player, Side side)
	{
		// Only the settings blocks, and only within reach
		TileEntity tile = player.field_70170_p.func_175625_s(pos);
		if(data == null || player.func_174831_c(pos) > 64D || !(tile instanceof TileEntityWorldGuard || tile instanceof TileEntityClock || tile instanceof TileEntityRegenerator))
			return;
		data.func_74768_a("x", pos.func_177958_n());
		data.func_74768_a("y", pos.func_177956_o());
		data.func_74768_a("z", pos.func_177952_p());
		tile.func_145839_a(data);
		// A regenerator records its area as it stands when its settings are applied
		if(tile instanceof TileEntityRegenerator)
			((TileEntityRegenerator)tile).save();
		tile.func_70296_d();
		IBlockState state = player.field_70170_p.func_180495_p(pos);
		player.field_70170_p.func_184138_a(pos, state, state, 3);
	}
}
