/*
 * Models a room as an axis-aligned box of blocks whose two inclusive corners are sorted on
 * construction, so min never exceeds max on any axis. A room can grow one layer at a time, but
 * only into positions from a given list. It can also be checked for size and for a solid floor,
 * halved along its longer horizontal side, tagged with an EnumHiveRoom function, and saved to or
 * loaded from NBT. Growing only ever moves max, so min stays where it was built, and equality and
 * hashing look at the two corners alone.
 */
package com.prinedor.variousoddities.tileentity.hive;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Tuple;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** An axis-aligned box of blocks, min and max inclusive, with an optional room function */
public class BoxRoom
{
	/** Smallest side of a useful room, matching BoxRoomGenerator.couldBeUseful */
	private static final int MIN_SIZE = 4;
	
	/**
	 * Inclusive corners; every size, bounds and containment method relies on min being at most max
	 * on each axis, which the two-position constructor ensures.
	 */
	private BlockPos min, max;
	private EnumHiveRoom function = null;
	
	public BoxRoom(BlockPos pos) { this(pos, pos); }
	
	public BoxRoom(BlockPos minIn, BlockPos maxIn)
	{
		// Sorting each coordinate lets callers pass the corners in any order: (5,2,1) and (3,4,1)
		// give min (3,2,1) and max (5,4,1).
		this.min = new BlockPos(Math.min(minIn.func_177958_n(), maxIn.func_177958_n()), Math.min(minIn.func_177956_o(), maxIn.func_177956_o()), Math.min(minIn.func_177952_p(), maxIn.func_177952_p()));
		this.max = new BlockPos(Math.max(minIn.func_177958_n(), maxIn.func_177958_n()), Math.max(minIn.func_177956_o(), maxIn.func_177956_o()), Math.max(minIn.func_177952_p(), maxIn.func_177952_p()));
	}
	
	public BoxRoom(NBTTagCompound compound)
	{
		this(NBTUtil.func_186861_c(compound.func_74775_l("Min")), NBTUtil.func_186861_c(compound.func_74775_l("Max")));
		// The function is optional and saved as an index into EnumHiveRoom.values(), so saved
		// rooms depend on the order of the enum constants staying the same.
		if(compound.func_74764_b("Function"))
			this.function = EnumHiveRoom.values()[compound.func_74762_e("Function")];
	}
	
	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		compound.func_74782_a("Min", NBTUtil.func_186859_a(min));
		compound.func_74782_a("Max", NBTUtil.func_186859_a(max));
		// A room with no function writes no Function key, and the NBT constructor then leaves it
		// null.
		if(hasFunction())
			compound.func_74768_a("Function", function.ordinal());
		return compound;
	}
	
	public BlockPos min() { return min; }
	
	public BlockPos size() { return new BlockPos(sizeX(), sizeY(), sizeZ()); }
	
	/**
	 * Sizes count blocks inclusively, so a single-block room measures 1 on every axis.
	 */
	public int sizeX() { return max.func_177958_n() - min.func_177958_n() + 1; }
	public int sizeY() { return max.func_177956_o() - min.func_177956_o() + 1; }
	public int sizeZ() { return max.func_177952_p() - min.func_177952_p() + 1; }
	
	public int volume() { return sizeX() * sizeY() * sizeZ(); }
	
	/**
	 * AxisAlignedBB uses continuous coordinates, so each max gets 1 added to cover the whole last
	 * block: a room from (0,0,0) to (3,3,3) spans 0 to 4.
	 */
	public AxisAlignedBB getBounds() { return new AxisAlignedBB(min.func_177958_n(), min.func_177956_o(), min.func_177952_p(), max.func_177958_n() + 1, max.func_177956_o() + 1, max.func_177952_p() + 1); }
	
	/** Centre of the room's floor */
	public BlockPos getCore() { return min.func_177982_a(sizeX() / 2, 0, sizeZ() / 2); }
	
	public boolean contains(BlockPos pos)
	{
		return pos.func_177958_n() >= min.func_177958_n() && pos.func_177958_n() <= max.func_177958_n()
				&& pos.func_177956_o() >= min.func_177956_o() && pos.func_177956_o() <= max.func_177956_o()
				&& pos.func_177952_p() >= min.func_177952_p() && pos.func_177952_p() <= max.func_177952_p();
	}
	
	/** True if the other room lies wholly inside this one */
	public boolean encloses(BoxRoom other) { return contains(other.min) && contains(other.max); }
	
	/** Grows one step along all three positive axes at once if every new position is in the volume. Returns the positions added */
	public List<BlockPos> grow(List<BlockPos> volume) { return growBy(volume, 1, 1, 1); }
	public List<BlockPos> growX(List<BlockPos> volume) { return growBy(volume, 1, 0, 0); }
	public List<BlockPos> growY(List<BlockPos> volume) { return growBy(volume, 0, 1, 0); }
	public List<BlockPos> growZ(List<BlockPos> volume) { return growBy(volume, 0, 0, 1); }
	
	/**
	 * Walks every position of the enlarged box but checks only those outside the current one. If
	 * any is missing from the volume list, the room is left unchanged and an empty list comes
	 * back. Each check is a linear scan of the list; growing a 4x4x4 room along X checks the 16
	 * positions of the new layer.
	 */
	private List<BlockPos> growBy(List<BlockPos> volume, int dX, int dY, int dZ)
	{
		BlockPos newMax = max.func_177982_a(dX, dY, dZ);
		List<BlockPos> added = new ArrayList<>();
		for(BlockPos pos : BlockPos.func_177980_a(min, newMax))
			if(!contains(pos))
			{
				if(!volume.contains(pos))
					return new ArrayList<>();
				added.add(pos.func_185334_h());
			}
		// Max moves only after every new position has passed, so a failed growth never
		// half-applies.
		max = newMax;
		return added;
	}
	
	/**
	 * Every side must reach MIN_SIZE, so a 4x3x4 room fails on its height.
	 */
	public boolean isBoxUsefulSize() { return sizeX() >= MIN_SIZE && sizeY() >= MIN_SIZE && sizeZ() >= MIN_SIZE; }
	
	/** True if every block below the room's floor is solid on top */
	public boolean hasSolidFoundation(World worldIn)
	{
		// Checks the layer just below min's height across the whole footprint; a single block that
		// is not solid on top fails the room.
		for(int x=0; x<sizeX(); x++)
			for(int z=0; z<sizeZ(); z++)
			{
				BlockPos pos = min.func_177982_a(x, -1, z);
				if(!worldIn.func_180495_p(pos).isSideSolid(worldIn, pos, EnumFacing.UP))
					return false;
			}
		return true;
	}
	
	/**
	 * A horizontal side of at least 8 lets each half keep at least 4 blocks along it; the height
	 * is not checked.
	 */
	public boolean canSplit() { return Math.max(sizeX(), sizeZ()) >= MIN_SIZE * 2; }
	
	/** Halves the room across its longer horizontal side */
	public Tuple<BoxRoom, BoxRoom> split()
	{
		// Ties split across X.
		if(sizeX() >= sizeZ())
		{
			// With min x 0 and sizeX 9, mid is 4, giving halves 0..3 (4 wide) and 4..8 (5 wide);
			// an odd block goes to the second half.
			int mid = min.func_177958_n() + sizeX() / 2;
			return new Tuple<>(new BoxRoom(min, new BlockPos(mid - 1, max.func_177956_o(), max.func_177952_p())), new BoxRoom(new BlockPos(mid, min.func_177956_o(), min.func_177952_p()), max));
		}
		int mid = min.func_177952_p() + sizeZ() / 2;
		return new Tuple<>(new BoxRoom(min, new BlockPos(max.func_177958_n(), max.func_177956_o(), mid - 1)), new BoxRoom(new BlockPos(min.func_177958_n(), min.func_177956_o(), mid), max));
	}
	
	/**
	 * Returns this so a call can be chained onto a new room.
	 */
	public BoxRoom setFunction(EnumHiveRoom functionIn)
	{
		this.function = functionIn;
		return this;
	}
	
	public EnumHiveRoom getFunction() { return function; }
	
	public boolean hasFunction() { return function != null; }
	
	/** Rooms are equal by bounds alone, so a regenerated room matches the one already held */
	public boolean equals(Object obj) { return obj instanceof BoxRoom && ((BoxRoom)obj).min.equals(min) && ((BoxRoom)obj).max.equals(max); }
	
	/**
	 * Matches equals by using only the corners, so the function never affects hashing.
	 */
	public int hashCode() { return min.hashCode() * 31 + max.hashCode(); }
}
