/*
 * Stores a gear's redstone level, clamped to 0-15, and derives from it whether the gear spins; the
 * spin direction comes from the block's REVERSED property. Each change is saved and pushed to
 * clients with a block update, and clients reload the level from the update packet.
 */
package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.block.BlockGear;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/** Holds the redstone level a gear passes along its column; a powered gear spins */
public class TileEntityGear extends TileEntity
{
	private int power = 0;
	
	public int getPower(){ return power; }
	
	public void setPower(int powerIn)
	{
		// Out-of-range input is clamped: 20 becomes 15 and -3 becomes 0.
		power = Math.max(0, Math.min(15, powerIn));
		func_70296_d();
		// The world check lets the level be set before the tile is in a world; then only the field
		// changes.
		if(func_145831_w() != null)
		{
			IBlockState state = func_145831_w().func_180495_p(func_174877_v());
			func_145831_w().func_184138_a(func_174877_v(), state, state, 3);
		}
	}
	
	public boolean isSpinning(){ return power > 0; }
	
	public boolean isReversed()
	{
		IBlockState state = func_145831_w().func_180495_p(func_174877_v());
		// False when the block here is not a gear, so such a tile spins forward.
		return state.func_177230_c() instanceof BlockGear && (Boolean)state.func_177229_b(BlockGear.REVERSED);
	}
	
	/** 1 for a plain gear, -1 for a reversed one */
	public int getSpinDirection(){ return isReversed() ? -1 : 1; }
	
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		power = compound.func_74762_e("Power");
	}
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74768_a("Power", power);
		return compound;
	}
	
	public NBTTagCompound func_189517_E_(){ return func_189515_b(new NBTTagCompound()); }
	
	public SPacketUpdateTileEntity func_189518_D_(){ return new SPacketUpdateTileEntity(field_174879_c, 3, func_189517_E_()); }
	
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt){ func_145839_a(pkt.func_148857_g()); }
}
