/*
 * Links a region inside the whale dimension to an EntityWhale in another dimension and holds the
 * exit point for players inside. Until it is claimed, through updatePosition or a saved "LastDim",
 * each server tick resets the exit to the spawn point given by dimension 0's world. Once claimed,
 * each tick it finds its whale by matching stomach IDs, teleports out players in its region who
 * don't pass the two player checks when no live whale is found, and from time to time copies the
 * number of players inside onto the whale.
 */
package com.prinedor.variousoddities.tileentity;

import com.google.common.base.Predicate;
import com.prinedor.variousoddities.entity.passive.EntityWhale;
import com.prinedor.variousoddities.init.VODimensions;
import com.prinedor.variousoddities.world.VOTeleporter;
import com.prinedor.variousoddities.world.gen.provider.WorldProviderWhale;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

public class TileEntityWhaleManager extends TileEntity implements ITickable
{
	/**
	 * This cache is not saved, so after a reload findWhale looks for the whale again.
	 */
	private EntityWhale whaleEntity = null;
	/**
	 * Only goes up on claimed ticks and is used to pace the occupant sync.
	 */
	private int loadedTime = 0;
	
	private boolean isClaimed = false;
	/**
	 * The default exit is (0,120,0) in dimension 0 until the manager is claimed or the exit is
	 * reset.
	 */
	private BlockPos lastKnownPos = new BlockPos(0,120,0);
	private int lastKnownDim = 0;
	
	public TileEntityWhaleManager()
	{
		super();
	}
	
	/**
	 * The ID comes from the chunk holding this tile and is compared with each whale's
	 * getStomachID.
	 */
	public int getStomachID()
	{
		return WorldProviderWhale.getContainerIndex(this.func_145831_w().func_175726_f(this.func_174877_v()));
	}
	
	public void func_73660_a()
	{
		if(!isClaimed)
		{
			if(this.func_145831_w() == null)
				return;
			if(!this.func_145831_w().field_72995_K)
				this.setLastPos(this.func_145831_w().func_73046_m().func_71218_a(0).func_175694_M());
		}
		else
		{
			loadedTime++;
			// Called for its side effect of filling the whaleEntity cache before the check below.
			findWhale();
			
			// If the whale is gone, let out everyone still inside
			List<EntityPlayer> playersWithin = this.getPlayersWithin();
			// The whale counts as gone when findWhale returned nothing, which includes a whale
			// whose chunk is not loaded.
			if(!playersWithin.isEmpty() && (whaleEntity == null || !whaleEntity.func_70089_S()))
				for(EntityPlayer player : playersWithin)
						if(!player.func_184812_l_() && !player.func_175149_v())
							teleportToExitPosition(player);
			// loadedTime/20%5 == 0 holds for ticks 100-119, 200-219 and so on, and the >20 check
			// excludes the first window. Because the count is set only when it differs, it is
			// usually written once per window.
			if(this.findWhale() != null && loadedTime / 20 % 5 == 0 && loadedTime > 20 && (whaleEntity.getStomachOccupants() != playersWithin.size()))
			{
				System.out.println("Tile entity updating whale occupant count " + playersWithin.size());
				whaleEntity.setStomachOccupants(playersWithin.size());
			}
		}
	}

	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		if(compound.func_74764_b("LastDim"))
		{
			// The presence of "LastDim" is what marks a loaded manager as claimed.
			isClaimed = true;
			setLastDim(compound.func_74762_e("LastDim"));
			int[] lastPosInts = compound.func_74759_k("LastPos");
			// LastPos is read as x, y, z, the same order func_189515_b writes it in.
			setLastPos(new BlockPos(lastPosInts[0], lastPosInts[1], lastPosInts[2]));
		}
	}
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		// Unclaimed managers write nothing, so they load back unclaimed.
		if(isClaimed)
		{
			compound.func_74768_a("LastDim", this.getLastDim());
			compound.func_74783_a("LastPos", new int[] {this.getLastPos().func_177958_n(), this.getLastPos().func_177956_o(), this.getLastPos().func_177952_p()});
		}
		return compound;
	}
	
	public List<EntityPlayer> getPlayersWithin()
	{
		return this.func_145831_w().func_72872_a(EntityPlayer.class, this.getContainedRegion());
	}
	
	public AxisAlignedBB getContainedRegion()
	{
		BlockPos pos = this.func_174877_v();
		// Covers 32 blocks towards positive x and z and 32 blocks downwards. For example, a tile
		// at (0,100,0) covers (0,68,0) to (32,100,32).
		return new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o()-32D, pos.func_177952_p(), pos.func_177958_n()+32D, pos.func_177956_o(), pos.func_177952_p()+32D);
	}
	
	public void updatePosition(Entity entityIn)
	{
		if(entityIn instanceof EntityWhale)
			whaleEntity = (EntityWhale)entityIn;
		// Any entity claims the manager and sets the exit, but only an EntityWhale is cached.
		this.isClaimed = true;
		setLastPos(entityIn.func_180425_c());
		setLastDim(entityIn.field_71093_bK);
	}
	
	public void teleportToExitPosition(Entity entityIn)
	{
		BlockPos destination = this.getLastPos();
		// Lands at the centre of the exit block's column, at its y.
		VOTeleporter.teleportToDimension(entityIn, this.getLastDim(), (double)destination.func_177958_n() + 0.5D, (double)destination.func_177956_o(), (double)destination.func_177952_p() + 0.5D);
		// Lowers the whale's count at once instead of waiting for the periodic sync in the tick.
		if(this.findWhale() != null)
			whaleEntity.incStomachOccupants(-1);
	}
	
	public EntityWhale findWhale()
	{
		if(this.func_145831_w() != null)
		{
			if(whaleEntity == null)
			{
				// The search only finds the whale if the exit chunk is loaded
				if(!this.isExitPositionLoaded())
					System.out.println("Exit position not loaded, whale can't be found");
				
				WorldServer lastWorld = this.getLastWorld();
				// Searches the exit dimension for whales that have a stomach and caches the first
				// one whose ID matches.
				List<EntityWhale> whaleList = lastWorld.func_175644_a(EntityWhale.class, new Predicate<EntityWhale>()
				{
					public boolean apply(EntityWhale input)
					{
						return input.hasStomach();
					}
				});
				for(EntityWhale whale : whaleList)
					if(whale.getStomachID() == this.getStomachID())
					{
						System.out.println("Tile entity found whale ID " + this.getStomachID());
						whaleEntity = whale;
						break;
					}
			}
			return whaleEntity;
		}
		return null;
	}
	
	public void setLastPos(BlockPos posIn)
	{
		lastKnownPos = posIn;
	}
	public BlockPos getLastPos(){ return lastKnownPos; }
	
	public void setLastDim(int dimIn)
	{
		// The whale dimension's own ID is ignored, so the exit keeps its previous dimension
		// instead of pointing back inside.
		if(dimIn == VODimensions.dimWhaleID)
			return;
		lastKnownDim = dimIn;
	}
	public int getLastDim(){ return lastKnownDim; }
	public WorldServer getLastWorld() { return this.func_145831_w().func_73046_m().func_71218_a(this.getLastDim()); }
	public boolean isExitPositionLoaded()
	{
		return this.getLastWorld().func_175667_e(this.getLastPos());
	}
}
