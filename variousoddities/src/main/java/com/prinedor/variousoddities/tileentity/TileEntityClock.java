/*
 * Stores a clock's period and two switches, and getOutput maps world time to a level from 0 to 15.
 * When precise, each server tick computes that level and writes it into the block's POWER property
 * if it changed, unless the clock needs redstone power and has none. The settings are saved and
 * sent whole to clients in the update tag and packet.
 */
package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.block.BlockClock;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

/**
 * Settings of a clock block: its output ramps 0-15 over each period of world time. A precise clock
 * updates its power itself every tick instead of on the block's ticks.
 */
public class TileEntityClock extends TileEntity implements ITickable
{
	private int period = 24000;
	private boolean precise = false;
	private boolean ignorePower = false;
	
	/**
	 * Opens the mod's screen for this block and always reports the use as handled.
	 */
	public boolean usedBy(EntityPlayer player)
	{
		player.openGui(VariousOddities.instance, 17, func_145831_w(), field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p());
		return true;
	}
	
	public boolean isPrecise(){ return precise; }
	public void setPrecise(boolean par1Bool){ precise = par1Bool; func_70296_d(); }
	
	public boolean ignoresPower(){ return ignorePower; }
	public void setIgnoresPower(boolean par1Bool){ ignorePower = par1Bool; func_70296_d(); }
	
	public int getPeriod(){ return period; }
	/**
	 * Clamped to at least 1 here and on load, because getOutput divides by the period.
	 */
	public void setPeriod(int par1Int){ period = Math.max(1, par1Int); func_70296_d(); }
	
	/** The power for the given world time: 0 at the start of each period, 15 near its end */
	public int getOutput(long time)
	{
		// Takes the time within the current period and scales it by 16 over the period: with a
		// period of 24000 and time 30000, 6000 * 16 / 24000 gives 4. Only the last sixteenth of a
		// period reaches 15.
		return (int)((time % period) * 16L / period);
	}
	
	public void func_73660_a()
	{
		// Only a precise clock on the server acts here; with ignorePower off it also needs the
		// block to be receiving redstone power.
		if(!precise || func_145831_w().field_72995_K || (!ignorePower && !func_145831_w().func_175640_z(field_174879_c)))
			return;
		IBlockState state = func_145831_w().func_180495_p(field_174879_c);
		int power = getOutput(func_145831_w().func_82737_E());
		// Writing only on a change keeps the state from being reset on every tick.
		if(state.func_177230_c() instanceof BlockClock && (Integer)state.func_177229_b(BlockClock.POWER) != power)
		{
			func_145831_w().func_175656_a(field_174879_c, state.func_177226_a(BlockClock.POWER, power));
			func_145829_t();
			func_145831_w().func_175690_a(field_174879_c, this);
		}
	}
	
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		period = Math.max(1, compound.func_74762_e("Period"));
		precise = compound.func_74767_n("Precise");
		ignorePower = compound.func_74767_n("IgnorePower");
	}
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74768_a("Period", period);
		compound.func_74757_a("Precise", precise);
		compound.func_74757_a("IgnorePower", ignorePower);
		return compound;
	}
	
	public NBTTagCompound func_189517_E_(){ return func_189515_b(new NBTTagCompound()); }
	
	public SPacketUpdateTileEntity func_189518_D_(){ return new SPacketUpdateTileEntity(field_174879_c, 3, func_189517_E_()); }
	
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt){ func_145839_a(pkt.func_148857_g()); }
}
