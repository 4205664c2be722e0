/*
 * Runs a rift's hive on the server as a phased state machine. Phase 4 seeds creep spread around
 * and below the rift. Phase 3 spreads creep in batches. Phase 2 measures the total volume of the
 * hive blocks. Phase 1 turns that volume into box rooms. Phase 0 assigns room functions and
 * rechecks now and then. The hiveBlocks list is shared state: spreading fills it, volume
 * calculation reads it, and add or remove calls flag changes that send phase 0 back to phase 2.
 */
package com.prinedor.variousoddities.tileentity.hive;

import com.google.common.base.Predicate;
import com.prinedor.variousoddities.block.hive.BlockHiveCreep;
import com.prinedor.variousoddities.block.hive.IHiveBlock;
import com.prinedor.variousoddities.block.hive.IHiveComponent;
import com.prinedor.variousoddities.init.VOBlocks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Tuple;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidBase;
import net.minecraftforge.fluids.IFluidBlock;

public class TileEntityRiftInterior extends TileEntityRiftChangeling
{
	/**
	 * Positions recorded as this rift's hive, saved under "Hive". addHiveBlock refuses duplicates.
	 */
	private final List<BlockPos> hiveBlocks = new ArrayList<BlockPos>();
	private static final IBlockState CREEP = VOBlocks.HIVE_CREEP.func_176223_P();
	/**
	 * Frontier of positions still waiting to be spread to in phase 3.
	 */
	private List<BlockPos> spreadList = new ArrayList<BlockPos>();
	/**
	 * Positions the spread reached where creep could not be placed. They are kept out of the
	 * frontier so they are not queued again.
	 */
	private List<BlockPos> spreadHooks = new ArrayList<BlockPos>();
	
	private VolumeHandler volumeHandler = new VolumeHandler();
	private int timerRoomCheck = 0;
	
	/**
	 * Positions whose hive state changed since the last room check. A non-empty list means rooms
	 * must be recomputed.
	 */
	private List<BlockPos> changesSinceLastCheck = new ArrayList<BlockPos>();
	private BoxRoomGenerator roomGenerator = new BoxRoomGenerator();
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		
		NBTTagList hive = new NBTTagList();
		for(BlockPos pos : hiveBlocks)
			hive.func_74742_a(NBTUtil.func_186859_a(pos));
		compound.func_74782_a("Hive", hive);
		
		// What is saved depends on the phase: generator progress in phases 0 and 1, the frontier
		// and hooks in phase 3. Phases 2 and 4 save only the hive list.
		switch(getPhase())
		{
			case 0:
			case 1:
				compound = roomGenerator.writeToNBT(compound);
				break;
			case 3:
				compound.func_74782_a("Spread", storeListToMemory(spreadList));
				compound.func_74782_a("Hooks", storeListToMemory(spreadHooks));
				break;
		}
		
		return compound;
	}

	public void func_145839_a(NBTTagCompound compound)
	{
		// Must run first, because getPhase below reads the phase that the super call restores.
		super.func_145839_a(compound);
		
		// Cleared so that reading into an existing tile does not append to stale entries.
		spreadList.clear();
		spreadHooks.clear();
		hiveBlocks.clear();
		NBTTagList hive = compound.func_150295_c("Hive", 10);
		for(int i=0; i<hive.func_74745_c(); i++)
			hiveBlocks.add(NBTUtil.func_186861_c(hive.func_150305_b(i)));
		
		switch(getPhase())
		{
			case 0:
			case 1:
				roomGenerator.readFromNBT(compound);
				break;
			case 2:
			case 3:
				spreadList = readListFromMemory(compound.func_150295_c("Spread", 10));
				spreadHooks = readListFromMemory(compound.func_150295_c("Hooks", 10));
				
				break;
		}
	}
	
	/**
	 * New rifts start at phase 4, so their first update seeds the spread.
	 */
	protected int getInitialPhase() { return 4; }
	
	public void func_73660_a()
	{
		super.func_73660_a();
		// All phase work is skipped on the client world.
		if(func_145831_w().field_72995_K)
			return;
		
		switch(this.getPhase())
		{
			/* Phase 0: Room function. Periodically checks for changes and updates rooms
			 * Phase 1: Room identification: generate rooms from the total volume
			 * Phase 2: Volume calculation
			 * Phase 3: Hive spread. Processes multiple blocks at once
			 * Phase 4: Hive spread initiation
			 */
			case 0:
				// Every 1000 calls the change list is checked. The volume and room phases restart
				// only if changes were flagged. Existing rooms are updated on every call, whatever
				// the timer reads.
				if(++timerRoomCheck >= 1000)
				{
					timerRoomCheck = 0;
					if(flaggedForRoomCheck())
					{
						changesSinceLastCheck.clear();
						volumeHandler.reset();
						setPhase(2);
					}
				}
				
				// Update existing rooms
				if(hasRooms())
					updateRooms();
				break;
			case 1:
				// The generator is bound to this tile the first time it is used.
				if(!roomGenerator.isBound())
					roomGenerator.bindToTile(this);
				// Called on every update until finished(), so generation may span many updates.
				roomGenerator.generateBoxList(this.volumeHandler.getTotalVolume());
				
				// While room lists are not yet coherent, scrap none
				
				if(roomGenerator.finished())
				{
					// Stale rooms are removed. Those with a function are first dismantled by their
					// behaviour, if one exists.
					if(hasRooms())
						for(BoxRoom invalid : getInvalidatedRooms(roomGenerator.getRooms()))
						{
							if(invalid.getFunction() != null)
							{
								HiveRoomBehaviours.HiveRoomBehaviour behaviour = getBehaviourForRoom(invalid.getFunction());
								if(behaviour != null)
									behaviour.dismantle(invalid, func_145831_w());
							}
							removeRoom(invalid);
						}
					
					// Add new rooms
					addAllRooms(getNewRooms(roomGenerator.getRooms()));
					
					assignRoomFunctions();
					
					setPhase(0);
				}
				break;
			case 2:
				if(!volumeHandler.isBound())
					volumeHandler.bindToTile(this);
				// Works through hiveBlocks incrementally and moves on only once the handler
				// reports it is finished.
				volumeHandler.calculateTotalVolume(hiveBlocks);
				if(volumeHandler.isFinished())
					setPhase(1);
				break;
			case 3:
				// An empty frontier ends the spread and hands over to volume calculation.
				if(spreadList.isEmpty())
				{
					setPhase(2);
					break;
				}
				
				// At least 20 positions per call, or a tenth of the frontier if that is larger.
				// For example, a 500-entry frontier gives 50 and a 100-entry frontier gives 20.
				int blocksPlaced = Math.max(20, spreadList.size() / 10);
				while(!spreadList.isEmpty() && blocksPlaced-->0)
				{
					// A random pick makes the creep grow irregularly rather than in queue order.
					BlockPos spreadPos = spreadList.get(rand.nextInt(spreadList.size()));
					spreadList.remove(spreadPos);
					List<BlockPos> spreadNeighbours = spreadCreepAt(spreadPos, func_145831_w());
					if(!spreadNeighbours.isEmpty())
					{
						// New neighbours already queued, hived or hooked are dropped, so each
						// position enters the frontier at most once.
						spreadNeighbours.removeAll(spreadList);
						spreadNeighbours.removeAll(hiveBlocks);
						spreadNeighbours.removeAll(spreadHooks);
						spreadList.addAll(spreadNeighbours);
					}
				}
				break;
			case 4:
				addNeighboursToSpread(func_174877_v(), func_145831_w(), spreadList, hiveBlocks);
				// Also seed the spread from the lowest placeable position directly below the rift
				int down = 0;
				// Counts the placeable blocks directly below the rift, stopping above y 0. For a
				// rift at y 70 with placeable blocks at 69 to 66 and a non-placeable block at 65,
				// down is 4 and spread seeds around y 66.
				while(func_174877_v().func_177956_o() - (down+1) >= 0 && canPlaceAt(func_174877_v().func_177979_c(down+1), func_145831_w()))
					down++;
				if(down > 0)
					addNeighboursToSpread(func_174877_v().func_177979_c(down), func_145831_w(), spreadList, hiveBlocks);
				setPhase(3);
				break;
		}
	}
	
	/** Assign a function to each room, splitting unassigned rooms where needed */
	private void assignRoomFunctions()
	{
		// The room containing the rift becomes the hatchery
		for(BoxRoom room : getRooms())
			if(room.contains(func_174877_v()))
			{
				// Only the first room containing the rift becomes the hatchery.
				room.setFunction(EnumHiveRoom.HATCHERY);
				break;
			}
		
		// Splits rooms until there is one fewer unassigned room than there are room types. For
		// example, 5 types aim for 4 unassigned rooms.
		if(getUnassignedRooms().size() < getPossibleRooms().length-1)
		{
			boolean foundSplit = true;
			while(getUnassignedRooms().size() < getPossibleRooms().length-1 && foundSplit)
			{
				foundSplit = false;
				List<BoxRoom> rooms = getUnassignedRooms();
				for(BoxRoom room : rooms)
				{
					if(room.canSplit())
					{
						Tuple<BoxRoom, BoxRoom> splitRooms = room.split();
						if(splitRooms.func_76341_a().isBoxUsefulSize() && splitRooms.func_76340_b().isBoxUsefulSize())
						{
							this.removeRoom(room);
							this.addRoom(splitRooms.func_76341_a());
							this.addRoom(splitRooms.func_76340_b());
							foundSplit = true;
						}
						// The loop stops at the first splittable room whether or not its split was
						// kept. If its halves are too small, foundSplit stays false and splitting
						// ends.
						break;
					}
				}
			}
		}
		
		// Each non-hatchery type claims at most one room: the first unassigned room its behaviour
		// accepts. A type with no behaviour accepts any room.
		for(EnumHiveRoom roomType : getPossibleRooms())
		{
			if(getUnassignedRooms().isEmpty())
				break;
			if(roomType == EnumHiveRoom.HATCHERY)
				continue;
			HiveRoomBehaviours.HiveRoomBehaviour handler = getBehaviourForRoom(roomType);
			for(BoxRoom room : getUnassignedRooms())
			{
				if(handler == null || handler.isRoomAppropriate(room, func_145831_w()))
				{
					room.setFunction(roomType);
					break;
				}
			}
		}
		
		// Any remaining rooms might be set to any other function
		Random rand = getRandomWithSeed(func_145831_w(), func_174877_v());
		// Each leftover room has a 1 in 4 chance of getting a random type, possibly the hatchery.
		// The rest stay unassigned.
		for(BoxRoom room : getUnassignedRooms())
			if(rand.nextInt(4) <= 0)
				room.setFunction(getPossibleRooms()[rand.nextInt(getPossibleRooms().length)]);
	}
	
	/**
	 * Returns the current rooms that no freshly generated room encloses. These are the rooms to be
	 * dismantled.
	 */
	private List<BoxRoom> getInvalidatedRooms(final List<BoxRoom> roomsIn)
	{
		List<BoxRoom> rooms = new ArrayList<BoxRoom>();
		rooms.addAll(getRooms());
		rooms.removeIf(new Predicate<BoxRoom>()
		{
			public boolean apply(BoxRoom input)
			{
				// A room split by assignRoomFunctions stays while a fresh room encloses it
				for(BoxRoom room : roomsIn)
					if(room.encloses(input))
						return true;
				return false;
			}
		});
		return rooms;
	}
	
	/**
	 * Returns the fresh rooms that enclose no existing room, so that areas already covered are not
	 * added twice.
	 */
	private List<BoxRoom> getNewRooms(final List<BoxRoom> roomsIn)
	{
		List<BoxRoom> rooms = new ArrayList<BoxRoom>();
		rooms.addAll(roomsIn);
		if(hasRooms())
			rooms.removeIf(new Predicate<BoxRoom>()
			{
				public boolean apply(BoxRoom input)
				{
					for(BoxRoom room : getRooms())
						if(input.encloses(room))
							return true;
					return false;
				}
			});
		return rooms;
	}
	
	public void setPhase(int phaseIn)
	{
		switch(phaseIn)
		{
			case 0:
				System.out.println("Stage 0: Room function");
				break;
			case 1:
				System.out.println("Stage 1: Identifying rooms");
				break;
			case 2:
				System.out.println("Stage 2: Calculating total volume");
				break;
			case 3:
				System.out.println("Stage 3: Spreading hive");
				break;
			case 4:
				System.out.println("Stage 4: Initialising hive spread");
				break;
		}
		super.setPhase(phaseIn);
	}

	private void flagRoomCheck(BlockPos change)
	{
		// A toggle. Placing and then removing the same position cancels out, so no room check is
		// triggered.
		if(changesSinceLastCheck.contains(change))
			changesSinceLastCheck.remove(change);
		else
			changesSinceLastCheck.add(change);
	}
	
	public boolean flaggedForRoomCheck(){ return !changesSinceLastCheck.isEmpty(); }
	
	public void addHiveBlock(BlockPos blockPos)
	{
		if(hiveBlocks.contains(blockPos))
			return;
		
		hiveBlocks.add(blockPos);
		// Flagged only when the block now at the position really is a hive block.
		if(isHiveAt(blockPos, func_145831_w()))
			flagRoomCheck(blockPos);
	}

	public void removeHiveBlock(BlockPos blockPos)
	{
		if(!hiveBlocks.contains(blockPos))
			return;
		hiveBlocks.remove(blockPos);
		
		// A removal is flagged only if the position lies inside an existing room.
		for(BoxRoom room : getRooms())
			if(room.contains(blockPos))
			{
				flagRoomCheck(blockPos);
				return;
			}
	}

	@Override
	public List<BlockPos> getHiveBlocks() { return hiveBlocks; }

	@Override
	public void addSpreadHook(BlockPos pos) { spreadHooks.add(pos); }

	/** Spread hive behaviour to the given position. Returns a list of all new blocks that can be spread to */
	public static List<BlockPos> spreadCreepAt(BlockPos spreadPos, World worldIn)
	{
		List<BlockPos> neighbours = new ArrayList<BlockPos>();
		
		// Only positions within getSize() * 32 of the nearest rift found within 32 are spread to.
		// For example, size 2 allows 64 blocks. Otherwise an empty list ends that branch of the
		// spread.
		TileEntityRiftChangeling rift = getNearestRift(spreadPos, worldIn, 32D);
		if(rift != null && rift.func_174877_v().func_185332_f(spreadPos.func_177958_n(), spreadPos.func_177956_o(), spreadPos.func_177952_p()) < rift.getSize() * 32)
		{
			List<BlockPos> hiveBlocks = rift == null ? new ArrayList<BlockPos>() : rift.getHiveBlocks();
			// Neighbours are collected only where creep could stay at this position.
			if(canSpreadTo(spreadPos, worldIn) && ((BlockHiveCreep)VOBlocks.HIVE_CREEP).canBlockStay(worldIn, spreadPos, CREEP))
			{
				addNeighboursToSpread(spreadPos, worldIn, neighbours, hiveBlocks);
				
				// We can spread to the position
				if(canPlaceAt(spreadPos, worldIn))
				{
					IBlockState state = worldIn.func_180495_p(spreadPos);
					// Place creep if the block is non-hive or dead creep
					if(!(state.func_177230_c() instanceof IHiveBlock) || state.func_177230_c() == VOBlocks.HIVE_CREEP_DEAD)
						worldIn.func_175656_a(spreadPos, CREEP);
					if(rift != null)
						rift.addHiveBlock(spreadPos);
				}
				else if(rift != null)
					rift.addSpreadHook(spreadPos);
			}
		}
			
		return neighbours;
	}
	
	private static boolean canSpreadTo(BlockPos pos, World worldIn)
	{
		// Besides hive and placeable positions, any non-air block whose state fails func_185913_b
		// lets the spread pass through, and it becomes a hook rather than creep.
		return isHiveAt(pos, worldIn) || canPlaceAt(pos, worldIn) || (!worldIn.func_175623_d(pos) && !worldIn.func_180495_p(pos).func_185913_b());
	}
	
	private static void addNeighboursToSpread(BlockPos pos, World worldIn, List<BlockPos> spreadList, List<BlockPos> hiveBlocks)
	{
		for(SpreadMove move : SpreadMove.values())
		{
			if(!move.isValid(pos, worldIn))
				continue;
			BlockPos neighbour = move.apply(pos);
			// A neighbour is queued only if it is in neither list, so repeats are avoided.
			if(canSpreadTo(neighbour, worldIn) && ((BlockHiveCreep)CREEP.func_177230_c()).canBlockStay(worldIn, pos, CREEP) && !spreadList.contains(neighbour) && !hiveBlocks.contains(neighbour))
				spreadList.add(neighbour);
		}
	}
	
	private static boolean canPlaceAt(BlockPos pos, World worldIn)
	{
		IBlockState state = worldIn.func_180495_p(pos);
		// We can spread to the position if it is either existing hive block/dead creep or...
		// air, a leaf-material block that isn't leaves, or a replaceable block, excluding all fluids
		if(!(state.func_177230_c() instanceof BlockLiquid) && !(state.func_177230_c() instanceof BlockFluidBase) && !(state.func_177230_c() instanceof IFluidBlock))
			return (isHiveAt(pos, worldIn) || state.func_177230_c() == VOBlocks.HIVE_CREEP_DEAD || worldIn.func_175623_d(pos) || (state.func_185904_a() == Material.field_151584_j && !(state.func_177230_c() instanceof BlockLeaves)) || state.func_177230_c().func_176200_f(worldIn, pos));
		// We cannot spread into fluids
		return false;
	}
	
	public static boolean isHiveAt(BlockPos pos, World worldIn){ return isHiveAt(worldIn.func_180495_p(pos).func_177230_c());}
	/**
	 * Tested by class, so any block implementing IHiveBlock counts as hive.
	 */
	public static boolean isHiveAt(Block block){ return IHiveBlock.class.isAssignableFrom(block.getClass()); }
	
	/** Possible directions for spread to take towards its neighbour */
	public static enum SpreadMove
	{
		NORTH		(EnumFacing.NORTH),
		NORTH_EAST	(EnumFacing.NORTH, EnumFacing.EAST),
		NORTH_WEST	(EnumFacing.NORTH, EnumFacing.WEST),
		NORTH_UP	(EnumFacing.NORTH, EnumFacing.UP),
		NORTH_DOWN	(EnumFacing.NORTH, EnumFacing.DOWN),
		EAST		(EnumFacing.EAST),
		EAST_UP		(EnumFacing.EAST, EnumFacing.UP),
		EAST_DOWN	(EnumFacing.EAST, EnumFacing.DOWN),
		SOUTH		(EnumFacing.SOUTH),
		SOUTH_EAST	(EnumFacing.SOUTH, EnumFacing.EAST),
		SOUTH_WEST	(EnumFacing.SOUTH, EnumFacing.WEST),
		SOUTH_UP	(EnumFacing.SOUTH, EnumFacing.UP),
		SOUTH_DOWN	(EnumFacing.SOUTH, EnumFacing.DOWN),
		WEST		(EnumFacing.WEST),
		WEST_UP		(EnumFacing.WEST, EnumFacing.UP),
		WEST_DOWN	(EnumFacing.WEST, EnumFacing.DOWN),
		UP			(EnumFacing.UP),
		DOWN		(EnumFacing.DOWN);

		/** Directions applied in order to reach the neighbour */
		private final EnumFacing[] offset;
		SpreadMove(EnumFacing...face){ offset = face; }
		
		public boolean isValid(BlockPos pos, World worldIn)
		{
			// Diagonal moves need at least one of their single-step intermediate positions to be
			// passable. For NORTH_UP from p, either p.north() or p.up() must be passable. Straight
			// moves are always valid.
			if(offset.length > 1)
			{
				/* Two moves needed to solve the position. Are either valid? */
				for(EnumFacing face : offset)
					if(isPassable(pos.func_177972_a(face), face, worldIn))
						return true;
				return false;
			}
			else
				return true;
		}
		
		public BlockPos apply(BlockPos pos)
		{
			BlockPos position = pos;
			for(EnumFacing face : offset)
				position = position.func_177972_a(face);
			return position;
		}
		
		private boolean isPassable(BlockPos pos, EnumFacing face, World worldIn)
		{
			// Blocked when the side facing back toward the origin is solid, or when the block is a
			// hive component.
			if(worldIn.func_180495_p(pos).isSideSolid(worldIn, pos, face.func_176734_d()) || worldIn.func_180495_p(pos).func_177230_c() instanceof IHiveComponent)
				return false;
			else
				return worldIn.func_175623_d(pos) || !worldIn.func_180495_p(pos).func_185913_b();
		}
	}

	public final Comparator<BlockPos> distSort = new Comparator<BlockPos>()
	{
		public int compare(BlockPos o1, BlockPos o2)
		{
			double dist1 = o1.func_185332_f(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p());
			double dist2 = o2.func_185332_f(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p());
			// Sorts by distance from this rift's position, nearest first.
			return dist1 > dist2 ? 1 : dist1 < dist2 ? -1 : 0;
		}
	};
}
