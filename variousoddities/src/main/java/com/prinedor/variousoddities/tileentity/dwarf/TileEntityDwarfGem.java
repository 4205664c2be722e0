/*
 * Groups face-touching gem blocks into clusters and links each gem to the oldest gem it joined. On
 * its first server tick a gem stamps the world time as its age. While it has no parent, it adopts
 * the parent of any older neighbouring gem, and it drops the parent once that spot no longer holds
 * a gem. Clan name, age and parent are saved and pushed to nearby clients whenever the parent
 * changes. getAllGems flood-fills the connected cluster, and the size and centre queries are built
 * on it.
 */
package com.prinedor.variousoddities.tileentity.dwarf;

import com.prinedor.variousoddities.init.VOBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

public class TileEntityDwarfGem extends TileEntity implements ITickable
{
	private Random rand	= new Random();
	/**
	 * These counters start at random offsets, except Y which starts at 0, and grow by one every
	 * tick on both sides. They are neither saved nor sent.
	 */
	public int tickCountSize	= rand.nextInt(1000);
	public int tickCountYaw		= rand.nextInt(1000);
	public int tickCountX		= rand.nextInt(1000);
	public int tickCountY		= 0;
	public int tickCountZ		= rand.nextInt(1000);
	private String clanName		= "";
	/**
	 * Long.MAX_VALUE marks an unstamped gem, so it counts as younger than any stamped gem.
	 */
	private long placeTime		= Long.MAX_VALUE;
	private BlockPos parent		= null;
	
	public void setClan(EntityPlayer player)
	{
		this.clanName = player.func_70005_c_();
	}
	
	public boolean isSameClan(TileEntityDwarfGem gemIn)
	{
		// Both names default to empty, so two gems without a clan match.
		return gemIn.clanName.equals(this.clanName);
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74778_a("Clan", clanName);
		compound.func_74772_a("Age", placeTime);
		// Written only when a parent is set, because getParent otherwise returns this gem's own
		// position. Reading a tag without it clears the parent.
		if(this.hasParent())
			compound.func_74782_a("Parent", NBTUtil.func_186859_a(this.getParent()));
		return compound;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		this.clanName	= compound.func_74779_i("Clan");
		this.placeTime	= compound.func_74763_f("Age");
		if(compound.func_74764_b("Parent"))
			this.setParented(NBTUtil.func_186861_c(compound.func_74775_l("Parent")));
		else
			this.setParented(null);
	}
	
	public void setPlaceTime(long timeIn) { this.placeTime = timeIn; }
	
	public boolean hasParent() { return parent != null; }
	
	public void setParented(BlockPos posIn)
	{
		this.parent = posIn;
		// Marking dirty sends the new parent to nearby players on every change.
		this.func_70296_d();
	}
	
	public BlockPos getParent() { return parent == null ? this.func_174877_v() : parent; }
		
	public long getPlaceTime() { return this.placeTime; }
	
	public void func_73660_a()
	{
		tickCountSize++;
		tickCountYaw++;
		tickCountX++;
		tickCountY++;
		tickCountZ++;
		
		if(!this.func_145831_w().field_72995_K)
		{
			if(this.placeTime == Long.MAX_VALUE)
				this.setPlaceTime(func_145831_w().func_82737_E());
			if(!this.hasParent())
			{
				// If several older gems touch this one, the one checked last in facing order
				// decides the parent.
				for(EnumFacing face : EnumFacing.values())
				{
					BlockPos offset = func_174877_v().func_177972_a(face);
					if(this.func_145831_w().func_180495_p(offset).func_177230_c() == VOBlocks.DWARF_GEM)
					{
						TileEntityDwarfGem offsetGem = (TileEntityDwarfGem)this.func_145831_w().func_175625_s(offset);
						// Copying the neighbour's parent points every gem at the root of its
						// chain. For example, A (age 10) has no parent and B (age 20) beside it
						// takes A. C (age 30) beside B then takes A as well.
						if(offsetGem.getPlaceTime() < this.getPlaceTime())
							this.setParented(offsetGem.getParent());
					}
				}
			}
			else
			{
				// Checks only that a gem block still sits at that position, not that it is
				// connected; connectedToParent answers that.
				if(this.func_145831_w().func_180495_p(this.getParent()).func_177230_c() != VOBlocks.DWARF_GEM)
					this.setParented(null);
			}
		}
	}
	
	@Override
	public void func_70296_d()
	{
		super.func_70296_d();
        // As in the winch, only the server sends, and only to players within squared distance
        // 4096.
        if(func_145831_w() != null && !func_145831_w().field_72995_K)
        {
	        for(EntityPlayer player : func_145831_w().field_73010_i)
	        	if(player.func_174818_b(func_174877_v()) < 4096)
	        		((EntityPlayerMP)player).field_71135_a.func_147359_a(this.func_189518_D_());
        }
	}
	
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
	{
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
	
	/** Returns the coordinates for the centre of this block's gem */
	public BlockPos getGemCore()
	{
		int x	= 0;
		int y	= 0;
		int z	= 0;
		List<BlockPos> gems = getAllGems();
		for(BlockPos gem : gems)
		{
			x += gem.func_177958_n();
			y += gem.func_177956_o();
			z += gem.func_177952_p();
		}
		// These are integer averages that round toward zero, so gems at x 0 and 1 give 0. The list
		// always holds this gem, so it is never empty.
		x /= gems.size();
		y /= gems.size();
		z /= gems.size();
		return new BlockPos(x, y, z);
	}
	
	/** Returns whether this gem is connected, either directly or indirectly, to its parent gem. */
	public boolean connectedToParent()
	{
		// Returns false when there is no parent, since the list holds no null.
		return getAllGems().contains(parent);
	}
	
	/** Check the size of this gem and return it */
	public BlockPos getGemSize()
	{
		int minX	= Integer.MAX_VALUE;
		int maxX	= Integer.MIN_VALUE;
		int minY	= Integer.MAX_VALUE;
		int maxY	= Integer.MIN_VALUE;
		int minZ	= Integer.MAX_VALUE;
		int maxZ	= Integer.MIN_VALUE;
		
		List<BlockPos> gems = getAllGems();
		for(BlockPos gem : gems)
		{
			if(gem.func_177958_n() < minX)
				minX = gem.func_177958_n();
			if(gem.func_177958_n() > maxX)
				maxX = gem.func_177958_n();
			
			if(gem.func_177956_o() < minY)
				minY = gem.func_177956_o();
			if(gem.func_177956_o() > maxY)
				maxY = gem.func_177956_o();
			
			if(gem.func_177952_p() < minZ)
				minZ = gem.func_177952_p();
			if(gem.func_177952_p() > maxZ)
				maxZ = gem.func_177952_p();
		}
		
		// Returns the bounding-box extent in blocks on each axis; a lone gem gives (1, 1, 1).
		return new BlockPos((maxX - minX) + 1, (maxY - minY) + 1, (maxZ - minZ) + 1);
	}
	
	/** Check for any other gem blocks connected to this one, and return those positions.
	 * A gem block may be connected by another gem block touching any face, or connecting via any other faces of other gem blocks.
	 * The checking of other gems checks the new gems also, etc. */
	public List<BlockPos> getAllGems()
	{
		List<BlockPos> gems	= new ArrayList<>();
		gems.add(func_174877_v());
		// Breadth-first: each round tests the queued positions, keeps those holding a gem and
		// queues their unvisited neighbours. Non-gem positions are marked checked but not
		// expanded, and the cluster size has no cap.
		List<BlockPos> pointsToCheck	= addAllFaces(func_174877_v(), new ArrayList<>(), new ArrayList<>());
		List<BlockPos> pointsChecked	= new ArrayList<>();
		pointsChecked.add(func_174877_v());
		while(!pointsToCheck.isEmpty())
		{
			List<BlockPos> pointsToAdd	= new ArrayList<>();
			for(BlockPos point : pointsToCheck)
			{
				pointsChecked.add(point);
				if(this.func_145831_w().func_180495_p(point).func_177230_c() == VOBlocks.DWARF_GEM)
				{
					gems.add(point);
					pointsToAdd = addAllFaces(point, pointsToAdd, pointsChecked);
				}
			}
			pointsToCheck.clear();
			pointsToCheck.addAll(pointsToAdd);
		}
		return gems;
	}
	
	private List<BlockPos> addAllFaces(BlockPos pos, List<BlockPos> list, List<BlockPos> exclude)
	{
		// Appends the face neighbours of pos that are in neither list and returns the same list it
		// was given.
		for(EnumFacing face : EnumFacing.values())
		{
			BlockPos offset	= pos.func_177972_a(face);
			if(!exclude.contains(offset) && !list.contains(offset))
				list.add(offset);
		}
		return list;
	}
}
