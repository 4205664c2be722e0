/*
 * Splits a list of block positions into non-overlapping box rooms across repeated calls to
 * generateBoxList. It first grows a candidate box from each position into a map, spending at most
 * 100 growth steps per call and resuming an interrupted box on the next call. Once every position
 * is mapped, it repeatedly takes the largest candidate, drops the positions it covers and any
 * candidates overlapping it, and keeps it if it has a solid foundation. Only the pending positions
 * are saved to NBT.
 */
package com.prinedor.variousoddities.tileentity.hive;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BoxRoomGenerator
{
	private World world = null;
	private BlockPos riftPos = null;
	
	private List<BoxRoom> rooms = new ArrayList<>();
	
	private List<BlockPos> pendingLegos = new ArrayList<>();
	/**
	 * Candidate boxes keyed by the root position they were grown from; roots that grew no useful
	 * box appear only in mappedLegos.
	 */
	private Map<BlockPos, BoxRoom> potentialCubes = new HashMap<>();
	private List<BlockPos> mappedLegos = new ArrayList<>();
	private boolean cubeMapComplete = false;
	
	private BoxRoom growingBox = null;
	private BlockPos growingPos = null;
	/**
	 * Growth budget shared by all grow loops and reset to 100 only at the start of
	 * generateRoomMap, so one call performs at most 100 growth steps before stopping mid-box.
	 */
	private int cyclesRemaining = 100;
	private boolean growing = false;
	
	public boolean hasRooms() { return !rooms.isEmpty(); }
	
	public List<BoxRoom> getRooms() { return rooms; }
	
	/** Returns true if the generator doesn't have any more pieces to process into box rooms */
	public boolean finished() { return pendingLegos.isEmpty(); }
	
	public void bindToTile(TileEntity tile)
	{
		this.world = tile.func_145831_w();
		this.riftPos = tile.func_174877_v();
	}
	
	public boolean isBound() { return world != null && riftPos != null; }

	public void readFromNBT(NBTTagCompound compound)
	{
		if(compound.func_74764_b("Pieces"))
		{
			pendingLegos.clear();
			NBTTagList legos = compound.func_150295_c("Pieces", 10);
			for(int i=0; i<legos.func_74745_c(); i++)
				pendingLegos.add(NBTUtil.func_186861_c(legos.func_150305_b(i)));
		}
	}
	
	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		if(!finished())
		{
			NBTTagList legos = new NBTTagList();
			for(BlockPos pos : pendingLegos)
				legos.func_74742_a(NBTUtil.func_186859_a(pos));
			compound.func_74782_a("Pieces", legos);
		}
		return compound;
	}
	
	public void generateBoxList(List<BlockPos> totalVolume)
	{
		if(!isBound()) return;
		
		// An empty pending list means a fresh run, so it restarts from the given volume; pieces
		// restored from NBT instead continue with a rebuilt map.
		if(finished())
		{
			rooms.clear();
			pendingLegos.addAll(totalVolume);
			potentialCubes.clear();
			mappedLegos.clear();
			cubeMapComplete = false;
		}
		
		if(cubeMapComplete)
		{
			// Each call accepts boxes until their volumes reach 80 in total, and rejected boxes do
			// not count; for example, accepting a 64 then a 27 volume box ends the loop.
			int limit = 80;
			while(!pendingLegos.isEmpty() && limit > 0)
			{
				// The first room must contain the rift position; with no such candidate, the
				// pending pieces are cleared and the run ends.
				final BoxRoom box = getLargestFromMap(potentialCubes, !hasRooms() ? riftPos : null);
				if(box == null) { pendingLegos.clear(); break; }
				
				pendingLegos.removeIf(new Predicate<BlockPos>(){
					public boolean apply(BlockPos input) { return box.contains(input); }});
				
				// Also marks the map incomplete, so the next call grows again any roots that are
				// no longer in the map.
				cleanRoomMap(potentialCubes, box);
				
				if(box.hasSolidFoundation(world))
				{
					rooms.add(box);
					limit -= box.volume();
				}
			}
			
			rooms.sort(roomVolumeSort);
		}
		else
			generateRoomMap(pendingLegos, potentialCubes);
	}
	
	public BoxRoom getLargestBoxFromPos(BlockPos corner, List<BlockPos> legos)
	{
		if(!growing)
			startGrowing(corner);
		
		return growBoxRoom(legos);
	}
	
	public void startGrowing(BlockPos pos)
	{
		growing = true;
		growingPos = pos;
		growingBox = new BoxRoom(pos);
	}
	
	public boolean couldBeUseful(BlockPos corner, List<BlockPos> legos) { return legos.contains(corner.func_177982_a(3,3,3)); }
	
	public BoxRoom growBoxRoom(List<BlockPos> legos)
	{
		// Gives up at once unless the position 3 blocks up along all three axes from the box's
		// minimum corner is in the volume.
		if(!couldBeUseful(growingBox.min(), legos)) { stopGrowing(); return null; }
		
		// Grows evenly first, then along X, Z and Y in turn; returning null with growing still set
		// means the budget ran out, and the next call resumes this box.
		while(!growingBox.grow(legos).isEmpty() && cyclesRemaining > 0)
			cyclesRemaining--;
		if(cyclesRemaining <= 0) return null;
		
		if(!growingBox.isBoxUsefulSize()) { stopGrowing(); return null; }
		
		while(!growingBox.growX(legos).isEmpty() && cyclesRemaining > 0)
			cyclesRemaining--;
		if(cyclesRemaining <= 0) return null;
		
		while(!growingBox.growZ(legos).isEmpty() && cyclesRemaining > 0)
			cyclesRemaining--;
		if(cyclesRemaining <= 0) return null;
		
		while(!growingBox.growY(legos).isEmpty() && cyclesRemaining > 0)
			cyclesRemaining--;
		if(cyclesRemaining <= 0) return null;
		
		BoxRoom finalRoom = stopGrowing();
		
		return finalRoom.isBoxUsefulSize() ? finalRoom : null;
	}
	
	public BoxRoom stopGrowing()
	{
		growing = false;
		BoxRoom finalRoom = growingBox;
		growingBox = null;
		return finalRoom;
	}
	
	public void mapRoom(BoxRoom room)
	{
		if(room != null)
			potentialCubes.put(room.min(), room);
		// Records the root as visited whether or not a box was found, so it is not grown again.
		mappedLegos.add(growingPos);
	}
	
	public Map<BlockPos, BoxRoom> generateRoomMap(final List<BlockPos> volume, Map<BlockPos, BoxRoom> potentialCubes)
	{
		cyclesRemaining = 100;
		// Finishes any box left half-grown by an earlier call before starting new roots.
		while(growing && cyclesRemaining > 0)
		{
			BoxRoom grownBox = getLargestBoxFromPos(growingPos, volume);
			if(!growing)
			{
				if(grownBox != null)
					potentialCubes.put(growingPos, grownBox);
				
				mappedLegos.add(growingPos);
			}
		}
		
		if(cyclesRemaining > 0)
		{
			for(BlockPos root : volume)
				if(!mappedLegos.contains(root) && !potentialCubes.containsKey(root))
				{
					BoxRoom roomAtRoot = getLargestBoxFromPos(root, volume);
					if(!growing)
						mapRoom(roomAtRoot);
					else
						return potentialCubes;
				}
			cubeMapComplete = true;
		}
		return potentialCubes;
	}
	
	public Map<BlockPos, BoxRoom> cleanRoomMap(Map<BlockPos, BoxRoom> potentialCubes, final BoxRoom contained)
	{
		List<BlockPos> invalidated = new ArrayList<>();
		for(BlockPos root : potentialCubes.keySet())
		{
			BoxRoom rootRoom = potentialCubes.get(root);
			if(rootRoom != null && rootRoom.getBounds().func_72326_a(contained.getBounds()))
				invalidated.add(root);
		}
		
		for(BlockPos key : invalidated)
			potentialCubes.remove(key);
		
		// Only surviving roots count as mapped, so roots whose boxes were removed are grown again
		// on the next map pass.
		mappedLegos.clear();
		mappedLegos.addAll(potentialCubes.keySet());
		cubeMapComplete = false;
		return potentialCubes;
	}
	
	public BoxRoom getLargestFromMap(Map<BlockPos, BoxRoom> potentialCubes, @Nullable BlockPos riftPos)
	{
		BoxRoom largest = null;
		for(BoxRoom room : potentialCubes.values())
			if(room != null && (riftPos == null || (riftPos != null && room.contains(riftPos))) && (largest == null || room.volume() > largest.volume()))
				largest = room;
		return largest;
	}
	
	// Sort from largest to smallest
	private static final Comparator<BoxRoom> roomVolumeSort = new Comparator<BoxRoom>()
		{
			public int compare(BoxRoom o1, BoxRoom o2)
			{
				int vol1 = o1.volume();
				int vol2 = o2.volume();
				// Orders by descending volume, so a 64 sorts before a 27.
				return vol1 > vol2 ? -1 : vol2 > vol1 ? 1 : 0;
			}
		};
}
