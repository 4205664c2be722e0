/*
 * Keeps a winch's charge between 0 and 15, raises it from powered gears beside the block or
 * through incCharge, and drains it one step at a time when left idle. A single cooldown counter
 * paces both winding and unwinding, and every charge change resets it. Each change also notifies
 * neighbours and pushes the saved tag to nearby clients through the overridden dirty-marking
 * method. While the block state is locked, the counter is held at full.
 */
package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.block.BlockGear;
import com.prinedor.variousoddities.block.BlockWinch;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.init.VOSoundEvents;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;

public class TileEntityWinch extends TileEntity implements ITickable
{
	/**
	 * Winding is allowed once half of this has run down, so gears can add at most one step every
	 * 20 ticks.
	 */
	private static final int COOLDOWN_TICKS	= 40;
	
	private int charge = 0;
	private int cooldown = 0;
	
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		charge		= compound.func_74762_e("Charge");
		cooldown	= compound.func_74762_e("Cooldown");
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74768_a("Charge", getCurrentCharge());
		compound.func_74768_a("Cooldown", cooldown);
		return compound;
	}
	
	public void func_73660_a()
	{
		if(isLocked())
		{
			// Holding the counter at full means a locked winch neither winds nor drains.
			cooldown	= 40;
		}
		else
		{
			// Moves the counter one step toward zero and leaves zero as it is.
			cooldown	= (int)(cooldown - Math.signum(cooldown));
			// After 40 idle ticks one charge is lost, and setCharge restarts the counter, so a
			// full 15 drains over 600 ticks.
			if(charge > 0 && cooldown == 0)
				setCharge(-1);
			if(canWind())
			{
				EnumFacing face = this.func_145831_w().func_180495_p(this.func_174877_v()).func_177229_b(BlockWinch.FACING);
				int spinAdd = 0;
				// The sum must be positive, so only a winch facing the positive end of its axis
				// winds. For example, facing east with one unreversed gear gives 1, while facing
				// west gives -1.
				int pol = face.func_176743_c() == EnumFacing.AxisDirection.POSITIVE ? 1 : -1;
				// Gears are looked for on the two sides across the winch's axis, and a reversed
				// gear cancels an unreversed one.
				switch(face.func_176740_k())
				{
				case X:
					spinAdd += getSpinAdd(EnumFacing.NORTH) * pol;
					spinAdd += getSpinAdd(EnumFacing.SOUTH) * pol;
					break;
				case Z:
					spinAdd += getSpinAdd(EnumFacing.EAST) * pol;
					spinAdd += getSpinAdd(EnumFacing.WEST) * pol;
					break;
				default:
					break;
				}
				if(spinAdd > 0)
					setCharge(1);
			}
		}
	}
	
	/** Returns the gear's contribution to spinning for the winch. */
	private int getSpinAdd(EnumFacing face)
	{
		BlockPos offset = this.func_174877_v().func_177972_a(face);
		IBlockState neighbour	= this.func_145831_w().func_180495_p(offset);
		// A gear counts only if the opposite of its facing equals the winch's facing and the state
		// value queried at its position is positive.
		if(neighbour.func_177230_c() == VOBlocks.GEAR
				&& ((EnumFacing)neighbour.func_177229_b(BlockGear.FACING)).func_176734_d() == this.getFacing() && neighbour.func_185888_a(this.func_145831_w(), offset) > 0)
			return neighbour.func_177229_b(BlockGear.REVERSED) ? -1 : 1;
		return 0;
	}
	
	private EnumFacing getFacing()
	{
		return this.func_145831_w().func_180495_p(this.func_174877_v()).func_177229_b(BlockWinch.FACING);
	}
	
	public boolean isLocked()
	{
		return this.func_145831_w().func_180495_p(this.func_174877_v()).func_177229_b(BlockWinch.LOCKED);
	}
	
	public boolean canWind()
	{
		// True when the cooldown is 20 or less, which is 20 ticks after the last charge change.
		return !this.isLocked() && (COOLDOWN_TICKS - cooldown >= (COOLDOWN_TICKS / 2));
	}
	
	public boolean isUnwinding()
	{
		return cooldown > 0;
	}
	
	public float getUnwindingProgress()
	{
		return (float)cooldown / (float)COOLDOWN_TICKS;
	}
	
	public boolean incCharge()
	{
		if(charge < 15)
		{
			setCharge(1);
			return true;
		}
		return false;
	}
	
	public void setCharge(int par1Int)
	{
		charge += par1Int;
		// The clamp means a -1 at zero or a +1 at 15 still resets the cooldown and resends the
		// state.
		charge	= Math.max(0, Math.min(15, charge));
		cooldown = COOLDOWN_TICKS;
		
		this.func_145831_w().func_175685_c(field_174879_c, this.func_145838_q(), true);
		this.func_70296_d();
		
		// Pitch scales with charge, reaching 0.5 at 15, and no sound plays at zero.
		if(charge > 0)
			func_145831_w().func_184133_a((EntityPlayer)null, this.func_174877_v(), VOSoundEvents.BLOCK_WINCH_TURN, SoundCategory.BLOCKS, 0.3F, 0.5F * ((float)charge / 15f));
	}
	
	public int getCurrentCharge()
	{
		return this.charge;
	}
	
	@Override
	public void func_70296_d()
	{
		super.func_70296_d();
        // Only on the server, this sends the tag to each player whose squared distance to the
        // block is below 4096, that is within 64 blocks.
        if(func_145831_w() != null && !func_145831_w().field_72995_K)
        {
	        for(EntityPlayer player : func_145831_w().field_73010_i)
	        	if(player.func_174818_b(func_174877_v()) < 4096)
	        		((EntityPlayerMP)player).field_71135_a.func_147359_a(this.func_189518_D_());
        }
	}
	
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
	{
		// Clients apply the tag with the same reader used for saved data.
		this.func_145839_a(pkt.func_148857_g());
	}
		
	@Nullable
	public SPacketUpdateTileEntity func_189518_D_()
	{
		return new SPacketUpdateTileEntity(this.field_174879_c, 3, this.func_189517_E_());
	}
	
	@Override
	public NBTTagCompound func_189517_E_()
	{
		return func_189515_b(new NBTTagCompound());
	}
}
