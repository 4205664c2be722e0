/*
 * Lights or darkens a coloured sensor block depending on whether players are near it. On the
 * server, each tick it looks for either the one player named in its saved "Name" or any player
 * passing EntitySelectors.field_180132_d within a box around the block. About once in 40 ticks it
 * swaps the block between VOBlocks.SENSOR_UNLIT and SENSOR_LIT, keeping the colour, and then puts
 * itself back at its position. A set of tick counters is seeded from the world seed and the
 * position on the first tick.
 */
package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.init.VOBlocks;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockColored;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;

public class TileEntityPlayerSensor extends TileEntity implements ITickable
{
	private Random rand = null;	
	/**
	 * All start at -1 until the first tick sets them from rand, with tickCountY at 0. After that,
	 * X, Y and Z go up by one each tick on both client and server, and Size and Yaw keep their
	 * first values.
	 */
	public int tickCountSize = -1, tickCountYaw = -1, tickCountX = -1, tickCountY = -1, tickCountZ = -1;
	
	private String name = null;
	
	public TileEntityPlayerSensor(){}
	
	public void setName(String nameIn)
	{
		this.name = nameIn;
		System.out.println("Name set to " + nameIn);
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		if(this.name != null)
			compound.func_74778_a("Name", this.name);
		return compound;
	}
	
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		if(compound.func_74764_b("Name"))
			this.name = compound.func_74779_i("Name");
	}
	
	public void func_73660_a()
	{
		// rand is not saved, so a null rand marks the first tick since the tile was created or
		// loaded, and the counters start over after every reload.
		if(this.rand == null)
		{
			// Seed is the world seed plus x*y*z of the block. For example, a block at (2,64,3)
			// gets the world seed plus 384, and any block with a zero coordinate gets the plain
			// world seed.
			this.rand = new Random(this.func_145831_w().func_72905_C() + this.func_174877_v().func_177958_n() * this.func_174877_v().func_177956_o() * this.func_174877_v().func_177952_p());
			tickCountSize = this.rand.nextInt(1000);
			tickCountYaw = this.rand.nextInt(1000);
			tickCountX = this.rand.nextInt(1000);
			tickCountY = 0;
			tickCountZ = this.rand.nextInt(1000);
		}
		else
		{
			++this.tickCountX;
			++this.tickCountY;
			++this.tickCountZ;
		}
		
		// Don't do any server-specific stuff if we're on the client
		if(this.func_145831_w().field_72995_K) { return; }
		
		IBlockState state = this.func_145831_w().func_180495_p(this.func_174877_v());
		Block block = state.func_177230_c();
		boolean foundPlayer = false;
		// A null or empty name both mean any player triggers the sensor.
		if(name != null && name.length() > 0)
		{
			EntityPlayer target = this.func_145831_w().func_72924_a(name);
			// The named player counts only if it is found in this world, passes the selector, and
			// its bounding box meets the sensing box.
			foundPlayer = target != null && EntitySelectors.field_180132_d.apply(target) && this.getAffectedArea().func_72326_a(target.func_174813_aQ());
		}
		else
		{
			List<EntityPlayer> list = this.func_145831_w().<EntityPlayer>func_175647_a(EntityPlayer.class, this.getAffectedArea(), EntitySelectors.field_180132_d);
			foundPlayer = !(list.isEmpty());
		}
		
		// Changes happen on a random 1-in-40 roll, so a lit or dark state waits about 40 ticks on
		// average before it follows the players.
		if(this.rand.nextInt(40) == 0)
		{
			if(block == VOBlocks.SENSOR_LIT)
			{
				if(!foundPlayer)
				{
					// Carries BlockColored.field_176581_a over from the old state, so the sensor
					// keeps its colour when it switches.
					this.func_145831_w().func_175656_a(this.func_174877_v(), VOBlocks.SENSOR_UNLIT.func_176223_P().func_177226_a(BlockColored.field_176581_a, state.func_177229_b(BlockColored.field_176581_a)));
					fixTile();
				}
			}
			else if(block == VOBlocks.SENSOR_UNLIT)
			{
				if(foundPlayer)
				{
					this.func_145831_w().func_175656_a(this.func_174877_v(), VOBlocks.SENSOR_LIT.func_176223_P().func_177226_a(BlockColored.field_176581_a, state.func_177229_b(BlockColored.field_176581_a)));
					fixTile();
				}
			}
		}
	}
	
	/**
	 * Calls func_145829_t and then registers this same instance at its position again, so the name
	 * and counters stay with the block after func_175656_a swaps it.
	 */
	private void fixTile()
	{
		this.func_145829_t();
		this.func_145831_w().func_175690_a(this.func_174877_v(), this);
	}
	
	private AxisAlignedBB getAffectedArea()
	{
		// Starts from the block's own unit cube and applies func_186662_g(16.0D). The same box
		// serves both the named-player check and the any-player search.
		return new AxisAlignedBB((double)this.field_174879_c.func_177958_n(), (double)this.field_174879_c.func_177956_o(), (double)this.field_174879_c.func_177952_p(), (double)this.field_174879_c.func_177958_n() + 1, (double)this.field_174879_c.func_177956_o() + 1, (double)this.field_174879_c.func_177952_p() + 1).func_186662_g(16.0D);
	}
}
