/*
 * save records the state id of every block in the cube of side 2 * radius + 1 centred here, in the
 * iteration order of getArea; load walks the same cube in the same order and restores each
 * position whose state id differs. That shared order is the only link between an array index and a
 * position. Radius, power and snapshot are saved and sent to clients.
 */
package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.VariousOddities;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/**
 * Keeps a snapshot of the blocks in a box around it (set through its screen) and puts them back
 * each time it is powered: the area regenerates.
 */
public class TileEntityRegenerator extends TileEntity
{
	private boolean powered = false;
	private int radius = 8;
	private int[] snapshot = new int[0];
	
	public boolean usedBy(EntityPlayer player)
	{
		player.openGui(VariousOddities.instance, 18, func_145831_w(), field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p());
		return true;
	}
	
	public boolean isPowered(){ return powered; }
	public void setPowered(boolean par1Bool){ powered = par1Bool; func_70296_d(); }
	
	public int getRadius(){ return radius; }
	/**
	 * Changing the radius drops the snapshot, since its length and order belong to the old cube.
	 */
	public void setRadius(int par1Int){ radius = Math.max(0, Math.min(32, par1Int)); snapshot = new int[0]; func_70296_d(); }
	
	private Iterable<BlockPos> getArea()
	{
		return BlockPos.func_177980_a(field_174879_c.func_177982_a(-radius, -radius, -radius), field_174879_c.func_177982_a(radius, radius, radius));
	}
	
	/** Records the blocks of the area */
	public void save()
	{
		int side = radius * 2 + 1, i = 0;
		// Radius 8 gives 17 * 17 * 17 = 4913 entries.
		snapshot = new int[side * side * side];
		for(BlockPos pos : getArea())
			snapshot[i++] = Block.func_176210_f(func_145831_w().func_180495_p(pos));
		func_70296_d();
	}
	
	/** Puts back every recorded block that has changed, this block's own position aside */
	public void load()
	{
		int side = radius * 2 + 1, i = 0;
		// A snapshot of the wrong size, including the empty one left by a radius change, restores
		// nothing.
		if(snapshot.length != side * side * side)
			return;
		for(BlockPos pos : getArea())
		{
			int id = snapshot[i++];
			// Skips its own position so the regenerator never overwrites itself, and skips
			// unchanged blocks to avoid needless updates.
			if(!pos.equals(field_174879_c) && Block.func_176210_f(func_145831_w().func_180495_p(pos)) != id)
				func_145831_w().func_180501_a(pos, Block.func_176220_d(id), 2);
		}
	}
	
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		powered = compound.func_74767_n("Powered");
		radius = compound.func_74762_e("Radius");
		snapshot = compound.func_74759_k("Snapshot");
	}
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74757_a("Powered", powered);
		compound.func_74768_a("Radius", radius);
		compound.func_74783_a("Snapshot", snapshot);
		return compound;
	}
	
	public NBTTagCompound func_189517_E_(){ return func_189515_b(new NBTTagCompound()); }
	
	public SPacketUpdateTileEntity func_189518_D_(){ return new SPacketUpdateTileEntity(field_174879_c, 3, func_189517_E_()); }
	
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt){ func_145839_a(pkt.func_148857_g()); }
}
