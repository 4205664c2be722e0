/*
 * Turns box-shaped hive rooms into hatcheries, storage rooms, ritual rooms and gardens by scanning
 * each BoxRoom's block volume and entities and placing one block at a time. Each of the four
 * shared behaviour instances keeps no per-room state, so every decision is recomputed from the
 * world on each call. functionCasual checks whether the room still needs work. If nobody
 * qualifying is inside, it asks the nearest idle changeling's EntityAIChangelingOperateRoom task
 * to visit; otherwise it runs function once per occupant. dismantle reverts the placed blocks, and
 * isRoomAppropriate says whether a room's shape or layout suits a behaviour.
 */
package com.prinedor.variousoddities.tileentity.hive;

import com.google.common.base.Predicate;
import com.prinedor.variousoddities.block.egg.BlockEgg;
import com.prinedor.variousoddities.block.hive.BlockHiveCreep;
import com.prinedor.variousoddities.block.hive.BlockHiveGarden;
import com.prinedor.variousoddities.entity.ai.changeling.EntityAIChangelingOperateRoom;
import com.prinedor.variousoddities.entity.passive.IChangeling;
import com.prinedor.variousoddities.init.VOBlocks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class HiveRoomBehaviours
{
	/**
	 * Contract for one room type. The room and world arrive on every call, so one instance can
	 * serve any number of rooms.
	 */
	public static interface HiveRoomBehaviour
	{
		/**
		 * Accepts any room by default; the storage, ritual and garden behaviours narrow this.
		 */
		default boolean isRoomAppropriate(BoxRoom room,  World worldIn) { return true; }
		
		/**
		 * By default the casual path does the work directly. Every changeling behaviour below
		 * overrides it to gate the work on occupancy and progress.
		 */
		default void functionCasual(BoxRoom room, World worldIn, Random rand) { function(room, worldIn, rand); }
		
		void function(BoxRoom room, World worldIn, Random rand);
		
		default void dismantle(BoxRoom room, World worldIn) { }
		
		/**
		 * A meta of -1 matches the block whatever its metadata.
		 */
		static List<BlockPos> findAllBlock(BoxRoom room, World worldIn, Block block) { return findAllBlock(room, worldIn, block, -1); }
		/**
		 * Walks every x, y, z offset from room.min() within sizeX, sizeY and sizeZ, so cost grows
		 * with the room's volume. A room with any zero size yields an empty list.
		 */
		static List<BlockPos> findAllBlock(BoxRoom room, World worldIn, Block block, int meta)
		{
			List<BlockPos> blocks = new ArrayList<>();
			for(int x=0; x<room.sizeX(); x++)
				for(int y=0; y<room.sizeY(); y++)
					for(int z=0; z<room.sizeZ(); z++)
					{
						BlockPos pos = room.min().func_177982_a(x,y,z);
						IBlockState state = worldIn.func_180495_p(pos);
						if(state.func_177230_c() == block && (meta < 0 || state.func_177230_c().func_176201_c(state) == meta))
							blocks.add(pos);
					}
			return blocks;
		}
		
		static List<EntityLivingBase> getEntitiesWithin(BoxRoom room, World worldIn)
		{
			return worldIn.func_72872_a(EntityLivingBase.class, room.getBounds());
		}
		
		/**
		 * Filters the living entities in the room's bounds by runtime class, so subclasses of
		 * classIn also match. An empty room gives a new empty list.
		 */
		static <T> List<T> getEntitiesWithin(BoxRoom room, World worldIn, Class<? extends T> classIn)
		{
			List<EntityLivingBase> entityList = getEntitiesWithin(room, worldIn);
			List<T> entities = new ArrayList<>();
			for(Entity ent : entityList)
				if(classIn.isAssignableFrom(ent.getClass()))
					entities.add(classIn.cast(ent));
			return entities;
		}
	}
	
	/**
	 * Adds the occupancy and visit-request logic shared by all four room behaviours.
	 */
	private static interface ChangelingRoomBehaviour extends HiveRoomBehaviour
	{
		/**
		 * True when some changeling's room task is busy and its destination has the same x, y and
		 * z as the room's core, meaning a visit is already under way. The coordinates are compared
		 * one by one.
		 */
		default boolean anyChangelingVisiting(final BoxRoom room, World worldIn)
		{
			return !worldIn.<EntityLiving>func_175644_a(EntityLiving.class, new Predicate<EntityLiving>()
			{
				public boolean apply(EntityLiving input)
				{
					if(input instanceof IChangeling)
					{
						EntityLiving ent = (EntityLiving)input;
						// Entities without the room task are skipped, so only changelings able to
						// operate rooms count.
						EntityAIBase useTask = IChangeling.getChangelingBehaviour(EntityAIChangelingOperateRoom.class, ent);
						if(useTask != null)
						{
							EntityAIChangelingOperateRoom roomTask = (EntityAIChangelingOperateRoom)useTask;
							if(roomTask.isBusy())
							{
								BlockPos core = room.getCore();
								BlockPos dest = roomTask.getDestination();
								if(dest.func_177958_n() == core.func_177958_n() && dest.func_177956_o() == core.func_177956_o() && dest.func_177952_p() == core.func_177952_p())
									return true;
							}
						}
					}
					return false;
				}
			}).isEmpty();
		}
		
		default List<EntityLiving> getChangelings(BoxRoom room, World worldIn)
		{
			List<EntityLiving> occupants = new ArrayList<>();
			for(EntityLiving mob : worldIn.func_72872_a(EntityLiving.class, room.getBounds()))
				if(IChangeling.class.isAssignableFrom(mob.getClass()))
					occupants.add(mob);
			return occupants;
		}
		
		/**
		 * Occupants are the changelings inside plus only those players for which func_184812_l_()
		 * is true. Any other player does not count, so the room would still request a visit.
		 */
		default List<EntityLivingBase> getOccupants(BoxRoom room, World worldIn)
		{
			List<EntityLivingBase> occupants = new ArrayList<>();
			occupants.addAll(getChangelings(room, worldIn));
			occupants.addAll(worldIn.func_175647_a(EntityPlayer.class, room.getBounds(), new Predicate<EntityPlayer>()
			{	public boolean apply(EntityPlayer input) { return input.func_184812_l_(); }}));
			return occupants;
		}
		
		/**
		 * Chooses among changelings whose func_70638_az() is null, whose
		 * func_70661_as().func_75500_f() is true, and whose room task exists and is not busy. If
		 * none qualify, nothing happens.
		 */
		default void requestVisit(BoxRoom room, World worldIn, Random rand)
		{
			List<EntityLiving> changelings = worldIn.<EntityLiving>func_175644_a(EntityLiving.class, new Predicate<EntityLiving>()
			{
				public boolean apply(EntityLiving input)
				{
					if(input instanceof IChangeling)
					{
						EntityLiving ent = (EntityLiving)input;
						if(ent.func_70638_az() == null && ent.func_70661_as().func_75500_f())
						{
							EntityAIBase useTask = IChangeling.getChangelingBehaviour(EntityAIChangelingOperateRoom.class, ent);
							return useTask != null && !((EntityAIChangelingOperateRoom)useTask).isBusy();
						}
					}
					return false;
				}
			});
			final BlockPos core = room.getCore();
			// Sorts ascending by func_174818_b to the core, so index 0 has the smallest value. For
			// example, values 9.0 and 4.0 put the 4.0 one first.
			Collections.sort(changelings, new Comparator<EntityLiving>()
			{
				public int compare(EntityLiving o1, EntityLiving o2)
				{
					double d1 = o1.func_174818_b(core), d2 = o2.func_174818_b(core);
					return d1 > d2 ? 1 : d1 < d2 ? -1 : 0;
				}
			});
			if(!changelings.isEmpty())
			{
				EntityLiving nearestChangeling = changelings.get(0);
				// The filter already proved this task exists and is idle, so the cast and call
				// need no further check.
				EntityAIChangelingOperateRoom useTask = (EntityAIChangelingOperateRoom)IChangeling.getChangelingBehaviour(EntityAIChangelingOperateRoom.class, nearestChangeling);
				useTask.requestVisitTo(room, this, rand);
			}
		}
	}
	
	/**
	 * Fills creep floors with nests, capped at one nest per nine cells of floor area.
	 */
	public static final HiveRoomBehaviour CHANGELING_HATCHERY = new ChangelingRoomBehaviour()
	{
		private final IBlockState NEST = VOBlocks.HIVE_NEST.func_176223_P();
	
		public void functionCasual(BoxRoom room, World worldIn, Random rand)
		{
			int nests = HiveRoomBehaviour.findAllBlock(room, worldIn, NEST.func_177230_c()).size();
			// Integer division sets the cap: a 6 by 6 room allows 36 / 9 = 4 nests, while a 2 by 4
			// room allows 8 / 9 = 0 and never grows nests. Work is also skipped when no valid spot
			// exists, so a full or blocked room stops requesting visits.
			if(nests < (room.sizeX() * room.sizeZ() / 9) && !validNestPositions(room, worldIn).isEmpty())
			{
				if(getOccupants(room, worldIn).isEmpty())
				{
					if(!anyChangelingVisiting(room, worldIn))
						requestVisit(room, worldIn, rand);
				}
				else for(int i=0; i<getOccupants(room, worldIn).size() && HiveRoomBehaviour.findAllBlock(room, worldIn, NEST.func_177230_c()).size() < (room.sizeX() * room.sizeZ() / 9); i++)
					function(room, worldIn, rand);
			}
		}
		
		// Places one nest at a uniformly random valid position. An empty list leaves the world
		// unchanged.
		public void function(BoxRoom room, World worldIn, Random rand)
		{
			List<BlockPos> validPositions = validNestPositions(room, worldIn);
			if(validPositions.isEmpty())
				return;
			BlockPos targetPos = validPositions.get(rand.nextInt(validPositions.size()));
			if(targetPos != null)
				worldIn.func_175656_a(targetPos, NEST);
		}
		
		// Nests revert to hive creep rather than air. Nothing happens when worldIn.field_72995_K
		// is set.
		public void dismantle(BoxRoom room, World worldIn)
		{
			if(worldIn.field_72995_K)
				return;
			for(BlockPos pos : HiveRoomBehaviour.findAllBlock(room, worldIn, NEST.func_177230_c()))
				worldIn.func_175656_a(pos, VOBlocks.HIVE_CREEP.func_176223_P());
		}
		
		// A spot qualifies when it is creep and BlockHiveCreep.shouldConnectTo accepts the block
		// below. The block above must also pass func_175623_d or be creep. Finally, no nest or egg
		// may lie in the 3 by 3 square on the same layer, so no two nests touch, even diagonally.
		private boolean validForNest(BlockPos point, World worldIn)
		{
			if(worldIn.func_180495_p(point).func_177230_c() instanceof BlockHiveCreep && BlockHiveCreep.shouldConnectTo(point.func_177977_b(), worldIn))
			{
				if(worldIn.func_175623_d(point.func_177984_a()) || worldIn.func_180495_p(point.func_177984_a()).func_177230_c() instanceof BlockHiveCreep)
				{
					boolean failed = false;
					for(int x=-1; x<2; x++)
						for(int z=-1; z<2; z++)
						{
							IBlockState state = worldIn.func_180495_p(point.func_177982_a(x, 0, z));
							if(state.func_177230_c() == NEST.func_177230_c() || state.func_177230_c() instanceof BlockEgg)
								return false;
						}
					
					if(!failed)
						return true;
				}
			}
			return false;
		}
		
		// Scans the whole room volume and runs validForNest on each position.
		public List<BlockPos> validNestPositions(BoxRoom room, World worldIn)
		{
			List<BlockPos> validPositions = new ArrayList<>();
			for(int x=0; x<room.sizeX(); x++)
				for(int y=0; y<room.sizeY(); y++)
					for(int z=0; z<room.sizeZ(); z++)
					{
						BlockPos pos = room.min().func_177982_a(x,y,z);
						if(validForNest(pos, worldIn))
							validPositions.add(pos);
					}
			return validPositions;
		}
	};
	
	/**
	 * Lines the room with pots, up to the number of border cells of its floor rectangle.
	 */
	public static final HiveRoomBehaviour CHANGELING_STORAGE = new ChangelingRoomBehaviour()
	{
		private final IBlockState STORAGE = VOBlocks.HIVE_POT.func_176223_P();
		
		public void functionCasual(BoxRoom room, World worldIn, Random rand)
		{
			int pots = HiveRoomBehaviour.findAllBlock(room, worldIn, STORAGE.func_177230_c()).size();
			// For a 5 by 7 room: 5*2 + 7*2 - 4 = 20, the cells around the edge of that rectangle
			// with corners counted once.
			int maxSize = room.sizeX()*2 + room.sizeZ()*2 - 4;
			if(pots < (maxSize) && !validPotPositions(room, worldIn).isEmpty())
			{
				if(getOccupants(room, worldIn).isEmpty())
				{
					if(!anyChangelingVisiting(room, worldIn))
						requestVisit(room, worldIn, rand);
				}
				else for(int i=0; i<getOccupants(room, worldIn).size() && HiveRoomBehaviour.findAllBlock(room, worldIn, STORAGE.func_177230_c()).size() < maxSize; i++)
					function(room, worldIn, rand);
			}
		}
		
		public void function(BoxRoom room, World worldIn, Random rand)
		{
			List<BlockPos> validPositions = validPotPositions(room, worldIn);
			if(validPositions.isEmpty())
				return;
			BlockPos targetPos = validPositions.get(rand.nextInt(validPositions.size()));
			if(targetPos != null)
				worldIn.func_175656_a(targetPos, STORAGE);
		}
		
		// Pots revert to creep, and nothing happens when worldIn.field_72995_K is set.
		public void dismantle(BoxRoom room, World worldIn)
		{
			if(worldIn.field_72995_K)
				return;
			for(BlockPos pos : HiveRoomBehaviour.findAllBlock(room, worldIn, STORAGE.func_177230_c()))
				worldIn.func_175656_a(pos, VOBlocks.HIVE_CREEP.func_176223_P());
		}
		
		// More than four valid spots are needed, so a room with exactly four is rejected.
		public boolean isRoomAppropriate(BoxRoom room,  World worldIn) { return validPotPositions(room, worldIn).size() > 4; }
		
		// A creep block qualifies when shouldConnectTo accepts the block beneath and at least one
		// of its EnumFacing.field_176754_o neighbours. The break stops a position with several
		// such neighbours from being listed more than once.
		public List<BlockPos> validPotPositions(BoxRoom room, World worldIn)
		{
			List<BlockPos> validPositions = new ArrayList<>();
			for(int x=0; x<room.sizeX(); x++)
				for(int y=0; y<room.sizeY(); y++)
					for(int z=0; z<room.sizeZ(); z++)
					{
						BlockPos pos = room.min().func_177982_a(x,y,z);
						if(worldIn.func_180495_p(pos).func_177230_c() instanceof BlockHiveCreep && BlockHiveCreep.shouldConnectTo(pos.func_177977_b(), worldIn))
							for(EnumFacing face : EnumFacing.field_176754_o)
								if(BlockHiveCreep.shouldConnectTo(pos.func_177972_a(face), worldIn))
								{
									validPositions.add(pos);
									break;
								}
					}
			return validPositions;
		}
	};
	
	/**
	 * Advances a ritual room through three stages, one block per call, until getRoomState reports
	 * 0.
	 */
	public static final HiveRoomBehaviour CHANGELING_RITUAL = new ChangelingRoomBehaviour()
	{
		private final IBlockState SIGIL = VOBlocks.HIVE_SIGIL.func_176223_P();
		private final IBlockState CORE = VOBlocks.HIVE_RITUAL.func_176223_P();
	
		public void functionCasual(BoxRoom room, World worldIn, Random rand)
		{
			int roomState = getRoomState(room,worldIn);
			// A finished room requests no visits and does no work. No cap is checked per occupant
			// here, because function re-reads the state on each call.
			if(roomState > 0)
			{
				if(getOccupants(room, worldIn).isEmpty())
				{
					if(!anyChangelingVisiting(room, worldIn))
						requestVisit(room, worldIn, rand);
				}
				else for(int i=0; i<getOccupants(room, worldIn).size(); i++)
					function(room, worldIn, rand);
			}
		}
		
		public void function(BoxRoom room, World worldIn, Random rand)
		{
			// The pillar column runs up the horizontal centre of the room. For sizeX 7 and sizeZ
			// 5, the base sits at offset (3, 0, 2) from room.min().
			BlockPos roomCoreBase = room.min().func_177982_a(room.sizeX()/2, 0, room.sizeZ()/2);
			int roomState = getRoomState(room,worldIn);
			IBlockState state;
			BlockPos pillarPos;
			switch(roomState)
			{
				case 1:
					// Only blocks that are exactly VOBlocks.HIVE_CREEP get sigils, whereas
					// getCreepTally counts every BlockHiveCreep.
					List<BlockPos> creep = getAllCreep(room, worldIn);
					if(creep.isEmpty())
						return;
					BlockPos pos = creep.get(rand.nextInt(creep.size()));
					worldIn.func_175656_a(pos, SIGIL);
					break;
				case 2:
					// Fills the lowest gap in the column. The first position from the bottom that
					// passes func_175623_d or is non-strut creep becomes a strut, then the loop
					// stops, so one pillar block is added per call. This test matches the one in
					// getRoomState, so state 2 ends exactly when no such gap remains.
					for(int y=0; y<room.sizeY(); y++)
					{
						pillarPos = roomCoreBase.func_177982_a(0, y, 0);
						state = worldIn.func_180495_p(pillarPos);
						if(worldIn.func_175623_d(pillarPos) || (state.func_177230_c() instanceof BlockHiveCreep && state.func_177230_c() != VOBlocks.HIVE_STRUT))
						{
							worldIn.func_175656_a(pillarPos, VOBlocks.HIVE_STRUT.func_176223_P());
							break;
						}
					}
					break;
				case 3:
					// The core replaces the strut with the smallest func_177951_i value to the
					// room's centre. Ties keep the lower strut because the comparison is strict.
					// For sizeY 5, the centre sits at y offset 2.
					BlockPos roomCore = room.min().func_177982_a(room.sizeX()/2, room.sizeY()/2, room.sizeZ()/2);
					BlockPos closestToCore = null;
					for(int y=0; y<room.sizeY(); y++)
					{
						pillarPos = roomCoreBase.func_177982_a(0, y, 0);
						if(worldIn.func_180495_p(pillarPos).func_177230_c() == VOBlocks.HIVE_STRUT)
						{
							if(closestToCore == null || pillarPos.func_177951_i(roomCore) < closestToCore.func_177951_i(roomCore))
								closestToCore = pillarPos;
						}
					}
					if(closestToCore != null)
						worldIn.func_175656_a(closestToCore, CORE);
					break;
			}
		}
		
		// The ritual core is removed with func_175698_g, while sigils revert to creep. Nothing
		// happens when worldIn.field_72995_K is set.
		public void dismantle(BoxRoom room, World worldIn)
		{
			if(worldIn.field_72995_K)
				return;
			for(BlockPos pos : HiveRoomBehaviour.findAllBlock(room, worldIn, CORE.func_177230_c()))
				worldIn.func_175698_g(pos);
			for(BlockPos pos : HiveRoomBehaviour.findAllBlock(room, worldIn, SIGIL.func_177230_c()))
				worldIn.func_175656_a(pos, VOBlocks.HIVE_CREEP.func_176223_P());
		}
		
		// Requires a floor of at least 5 by 5.
		public boolean isRoomAppropriate(BoxRoom room,  World worldIn) { return room.sizeX() >= 5 && room.sizeZ() >= 5; }
		
		/** 1 = sigils needed, 2 = central pillar incomplete, 3 = ritual core missing, 0 = finished */
		private int getRoomState(BoxRoom room, World worldIn)
		{
			List<BlockPos> sigils = HiveRoomBehaviour.findAllBlock(room, worldIn, SIGIL.func_177230_c());
			int creepCount = getCreepTally(room, worldIn);
			// One sigil is wanted per five creep blocks, rounded down. With 23 creep blocks, 23 /
			// 5 = 4 sigils are needed, and fewer than 5 creep blocks need none.
			if(sigils.size() < creepCount/5)
				return 1;
			
			BlockPos roomCoreBase = room.min().func_177982_a(room.sizeX()/2, 0, room.sizeZ()/2);
			BlockPos pillarPos;
			IBlockState state;
			for(int y=0; y<room.sizeY(); y++)
			{
				pillarPos = roomCoreBase.func_177982_a(0, y, 0);
				state = worldIn.func_180495_p(pillarPos);
				if(worldIn.func_175623_d(pillarPos) || (state.func_177230_c() instanceof BlockHiveCreep && state.func_177230_c() != VOBlocks.HIVE_STRUT))
					return 2;
			}
			// This is checked only after the pillar is whole, so the stages always complete in
			// order.
			if(HiveRoomBehaviour.findAllBlock(room, worldIn, CORE.func_177230_c()).isEmpty())
				return 3;
			
			return 0;
		}
		
		private int getCreepTally(BoxRoom room, World worldIn)
		{
			int tally = 0;
			for(int x=0; x<room.sizeX(); x++)
				for(int y=0; y<room.sizeY(); y++)
					for(int z=0; z<room.sizeZ(); z++)
						if(worldIn.func_180495_p(room.min().func_177982_a(x,y,z)).func_177230_c() instanceof BlockHiveCreep)
							tally++;
			return tally;
		}
		
		// Positions come back in x, then y, then z order; function picks among them at random.
		private List<BlockPos> getAllCreep(BoxRoom room, World worldIn)
		{
			List<BlockPos> creep = new ArrayList<>();
			for(int x=0; x<room.sizeX(); x++)
				for(int y=0; y<room.sizeY(); y++)
					for(int z=0; z<room.sizeZ(); z++)
					{
						BlockPos pos = room.min().func_177982_a(x,y,z);
						if(worldIn.func_180495_p(pos).func_177230_c() == VOBlocks.HIVE_CREEP)
							creep.add(pos);
					}
			return creep;
		}
	};
	
	/**
	 * Grows clustered planters on creep floors, then harvests their crops into changelings'
	 * carried items.
	 */
	public static final HiveRoomBehaviour CHANGELING_GARDEN = new ChangelingRoomBehaviour()
	{
		private final IBlockState FARM = VOBlocks.HIVE_GARDEN.func_176223_P();
		private final BlockHiveGarden GARDEN = (BlockHiveGarden)FARM.func_177230_c();
		// The highest number of adjacent planters a new planter spot may have.
		private final int NEIGHBOUR_LIMIT = 2;
		
		public void functionCasual(BoxRoom room, World worldIn, Random rand)
		{
			// States 1 (more planters wanted) and 2 (a crop is ready) both call for a visitor; any
			// other state does nothing.
			switch(getRoomState(room,worldIn))
			{
				default: break;
				case 1:
				case 2:
					if(getOccupants(room, worldIn).isEmpty())
					{
						if(!anyChangelingVisiting(room, worldIn))
							requestVisit(room, worldIn, rand);
					}
					else for(int i=0; i<getOccupants(room, worldIn).size(); i++)
						function(room, worldIn, rand);
					break;
			}
		}
		
		public void function(BoxRoom room, World worldIn, Random rand)
		{
			int roomState = getRoomState(room,worldIn);
			switch(roomState)
			{
				default: break;
				case 1:
					// Among valid spots, only those with the most neighbouring planters are kept,
					// so planters grow in clusters. With spots holding 0, 1 and 2 neighbours, only
					// the 2s remain.
					List<BlockPos> validPositions = getMostNeighbours(validPlanterPositions(room, worldIn));
					if(validPositions.isEmpty())
						return;
					BlockPos targetPos = validPositions.get(rand.nextInt(validPositions.size()));
					if(targetPos != null)
						worldIn.func_175656_a(targetPos, FARM);
					break;
				case 2:
					List<BlockPos> planters = HiveRoomBehaviour.findAllBlock(room, worldIn, FARM.func_177230_c());
					planters.removeIf(new Predicate<BlockPos>()
					{
						public boolean apply(BlockPos input) { return !GARDEN.hasCrop(worldIn, input); }
					});
					if(planters.isEmpty())
						return;
					BlockPos planter = planters.get(rand.nextInt(planters.size()));
					final ItemStack crop = GARDEN.getCrop(worldIn, planter);
					
					List<EntityLiving> changelings = getChangelings(room, worldIn);
					// Only changelings in the room whose canCarryItem accepts the crop stack can
					// receive it.
					changelings.removeIf(new Predicate<EntityLiving>()
					{
						public boolean apply(EntityLiving input) { return !((IChangeling)input).canCarryItem(crop); }
					});
					if(changelings.isEmpty())
						return;
					EntityLiving changeling = changelings.get(rand.nextInt(changelings.size()));

					// The block above the planter is broken only after a carrier is found. With no
					// capable changeling, the crop stays in place.
					worldIn.func_175655_b(planter.func_177984_a(), false);
					((IChangeling)changeling).addCarriedItem(crop);
					break;
			}
		}
		
		// Clears the block above each planter before reverting the planter to creep. Nothing
		// happens when worldIn.field_72995_K is set.
		public void dismantle(BoxRoom room, World worldIn)
		{
			if(worldIn.field_72995_K)
				return;
			for(BlockPos pos : HiveRoomBehaviour.findAllBlock(room, worldIn, FARM.func_177230_c()))
			{
				worldIn.func_175698_g(pos.func_177984_a());
				worldIn.func_175656_a(pos, VOBlocks.HIVE_CREEP.func_176223_P());
			}
		}
		
		// At least three valid planter spots are required.
		public boolean isRoomAppropriate(BoxRoom room,  World worldIn) { return validPlanterPositions(room, worldIn).size() >= 3; }
		
		private int getRoomState(BoxRoom room, World worldIn)
		{
			List<BlockPos> planters = HiveRoomBehaviour.findAllBlock(room, worldIn, FARM.func_177230_c());
			// A 5 by 5 floor allows 25 / 3 = 8 planters. Planting takes priority, so state 2
			// arises only once that cap is reached or no valid spot remains.
			int planterLimit = room.sizeX() * room.sizeZ() / 3;
			if(planters.size() < planterLimit && !validPlanterPositions(room, worldIn).isEmpty())
				return 1;
			
			for(BlockPos pos : planters)
				if(GARDEN.hasCrop(worldIn, pos))
					return 2;
			
			return 0;
		}
		
		// Returns -1 for a spot that cannot take a planter. To qualify, it must be creep,
		// shouldConnectTo must accept the block below, and the block above must pass
		// func_175623_d. Otherwise it returns the count of FARM blocks among the
		// EnumFacing.field_176754_o neighbours.
		private int getNeighbourCount(BlockPos point, World worldIn)
		{
			if(worldIn.func_180495_p(point).func_177230_c() instanceof BlockHiveCreep && BlockHiveCreep.shouldConnectTo(point.func_177977_b(), worldIn) && worldIn.func_175623_d(point.func_177984_a()))
			{
				int tally = 0;
				for(EnumFacing face : EnumFacing.field_176754_o)
				{
					IBlockState state = worldIn.func_180495_p(point.func_177972_a(face));
					if(state.func_177230_c() == FARM.func_177230_c())
						tally++;
				}
				return tally;
			}
			return -1;
		}
		
		public Map<BlockPos, Integer> validPlanterPositions(BoxRoom room, World worldIn)
		{
			Map<BlockPos, Integer> validPositions = new HashMap<>();
			for(int x=0; x<room.sizeX(); x++)
				for(int y=0; y<room.sizeY(); y++)
					for(int z=0; z<room.sizeZ(); z++)
					{
						BlockPos pos = room.min().func_177982_a(x,y,z);
						int neighbours = getNeighbourCount(pos, worldIn);
						// Spots with more than NEIGHBOUR_LIMIT neighbouring planters are excluded,
						// so a position bordered by three or more planters never gets one.
						if(neighbours >= 0 && neighbours <= NEIGHBOUR_LIMIT)
							validPositions.put(pos, Integer.valueOf(neighbours));
					}
			return validPositions;
		}
		
		// Returns the keys whose value equals the largest value. An empty map leaves highest at
		// Integer.MIN_VALUE and yields an empty list. The order follows HashMap iteration, which
		// is unspecified.
		public List<BlockPos> getMostNeighbours(Map<BlockPos, Integer> positions)
		{
			int highest = Integer.MIN_VALUE;
			for(int tally : positions.values())
				if(tally > highest)
					highest = tally;
			List<BlockPos> valid = new ArrayList<>();
			for(BlockPos pos : positions.keySet())
				if(positions.get(pos).intValue() == highest)
					valid.add(pos);
			return valid;
		}
	};
}
