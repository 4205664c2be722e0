/*
 * Abstract tile entity for a rift that keeps a hive type, a growth size, a build phase and a list
 * of box rooms ordered nearest-first. The saved tags are Type, Size, Phase and a Rooms list.
 * Loading clears the rooms and re-adds them one by one, so order and de-duplication are rebuilt.
 * Each tick the server sends an update packet to every player in the world, built from that same
 * save data, and the client loads it through onDataPacket. Subclasses supply the initial phase,
 * the possible rooms and each room's behaviour, which updateRooms and dismantleRooms call into.
 */
package com.prinedor.variousoddities.tileentity.hive;

import com.google.common.base.Predicate;
import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.config.ConfigVO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class TileEntityRift extends TileEntity implements ITickable
{
	/**
	 * CHUNK_RANGE is the radius in chunks used by getTotalArea, so the area spans 3 chunks each
	 * side of the tile's chunk, 7 by 7 chunks in all.
	 */
	public static final int CHUNK_RANGE = 3, MAX_SPREAD = 64;
	/**
	 * Null until the first tick creates it, so updateRooms must not run before a tick.
	 */
	protected Random rand = null;
	
	protected HiveType type;
	/**
	 * Zero means not building; setPhase clamps it to zero or more, but loading assigns the stored
	 * value directly.
	 */
	private int phase;
	
	/**
	 * addSize keeps this at 1 or more; loading assigns the stored value unchecked.
	 */
	protected int size = 1;
	
	/**
	 * Counts ticks since this instance was created and is not written to the save data.
	 */
	public int activeTime = 0;
	
	/**
	 * Kept sorted by distance from the tile to each room's min corner, with equal rooms rejected
	 * by addRoom.
	 */
	private List<BoxRoom> rooms = new ArrayList<>();
	
	public boolean dirty = false;
	
	public TileEntityRift()
	{
		this.type = HiveType.SURFACE;
		// Called from the constructor, so a subclass override runs before that subclass's own
		// field initialisers.
		setPhase(getInitialPhase());
	}
	
	@SideOnly(Side.CLIENT)
	public double func_145833_n() { return 65536D; }
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		// Stored by ordinal, so reordering the HiveType constants changes which type older save
		// data loads as.
		compound.func_74768_a("Type", type.ordinal());
		compound.func_74768_a("Size", getSize());
		compound.func_74768_a("Phase", phase);
		
		NBTTagList rooms = new NBTTagList();
		for(BoxRoom room : this.rooms)
			rooms.func_74742_a(room.writeToNBT(new NBTTagCompound()));
		compound.func_74782_a("Rooms", rooms);
		return compound;
	}
	
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		// The stored ordinal indexes values() directly; a number outside the enum range throws.
		this.type = HiveType.values()[compound.func_74762_e("Type")];
		this.size = compound.func_74762_e("Size");
		this.phase = compound.func_74762_e("Phase");
		
		// clearRooms dismantles the current rooms' behaviours first, so every received update
		// packet also dismantles and rebuilds the rooms.
		clearRooms();
		// Type 10 is the compound tag id, so only compound entries are read back as rooms.
		NBTTagList rooms = compound.func_150295_c("Rooms", 10);
		for(int i=0; i<rooms.func_74745_c(); i++)
			addRoom(new BoxRoom(rooms.func_150305_b(i)));
	}
	
	public static enum HiveType { SURFACE, UNDERGROUND, INDOOR }
	
	public HiveType type() { return this.type; }
	
	public boolean isBuilding() { return this.phase != 0; }
	
	public void func_145843_s()
	{
		// Rooms are dismantled before the parent call, while the world is still available to the
		// behaviours.
		dismantleRooms();
		super.func_145843_s();
	}
	
	public static Random getRandomWithSeed(World world, BlockPos pos) { return TileEntityRift.getRandomWithSeed(world, pos, 987234911L); }
	
	public static Random getRandomWithSeed(World world, BlockPos pos, long seed)
	{
		// Both + and * bind tighter than ^, so the whole sum is XORed with the seed; the three
		// int-only products wrap in int before joining the long sum. At position 0,0,0 the result
		// is the world seed XOR seed.
		return new Random(world.func_72905_C() + pos.func_177958_n() * pos.func_177958_n() * 4987142 + pos.func_177958_n() * 5947611 + pos.func_177956_o() * pos.func_177956_o() * 4392871L + pos.func_177956_o() * 389711 + pos.func_177952_p() * pos.func_177952_p() * 4987142L + pos.func_177952_p() * 5947611 ^ seed);
	}
	
	public void func_73660_a()
	{
		this.activeTime++;
		// Created here rather than in the constructor because the world and position are only
		// known once the tile is placed.
		if(rand == null)
			this.rand = TileEntityRift.getRandomWithSeed(func_145831_w(), func_174877_v());
		
		this.dirty = true;
		if(true != false)
		{
			this.dirty = false;
			// Only the server side sends; a client world skips this.
			if(func_145831_w() != null && !func_145831_w().field_72995_K)
				for(EntityPlayer player : this.func_145831_w().field_73010_i)
					((EntityPlayerMP)player).field_71135_a.func_147359_a(this.func_189518_D_());
		}
	}
	
	public void setPhase(int newPhase) { this.phase = Math.max(0, newPhase); }
	
	public int getPhase() { return this.phase; }
	
	public void updateRooms()
	{
		for(BoxRoom room : getRooms())
		{
			// nextInt(50) is zero one time in 50, so each room has a 1 in 50 chance per call to
			// act.
			if(rand.nextInt(50) > 0)
				continue;
			if(room.getFunction() == null)
				continue;
			HiveRoomBehaviours.HiveRoomBehaviour behaviour = getBehaviourForRoom(room.getFunction());
			if(behaviour != null)
				behaviour.functionCasual(room, func_145831_w(), rand);
		}
	}
	
	public void dismantleRooms()
	{
		for(BoxRoom room : getRooms())
		{
			if(room.getFunction() != null)
			{
				HiveRoomBehaviours.HiveRoomBehaviour behaviour = getBehaviourForRoom(room.getFunction());
				if(behaviour != null)
					behaviour.dismantle(room, func_145831_w());
			}
		}
	}
	
	public int getSize() { return this.size; }
	
	public void addSize(int amount)
	{
		// Floors at 1: size 2 with addSize(-5) gives 1.
		this.size = Math.max(1, this.size + amount);
		func_70296_d();
	}
	
	public void grow()
	{
		addSize(1);
		
		BlockPos pos = func_174877_v();
		EntityLightningBolt lightning = new EntityLightningBolt(field_145850_b, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, false);
		field_145850_b.func_72942_c(lightning);
		field_145850_b.func_184148_a(null, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, SoundEvents.field_187855_gD, SoundCategory.BLOCKS, 1.0F, 1.0F);
		
		if(ConfigVO.General.verboseLog)
			VariousOddities.log.info("Rift at "+this.func_174877_v()+" grew to size "+getSize());
	}
	
	public abstract EnumHiveRoom[] getPossibleRooms();
	
	public abstract HiveRoomBehaviours.HiveRoomBehaviour getBehaviourForRoom(EnumHiveRoom room);
	
	protected abstract int getInitialPhase();
	
	protected static NBTTagList storeListToMemory(List<BlockPos> listIn)
	{
		NBTTagList setBlocks = new NBTTagList();
		for(BlockPos block : listIn)
		{
			NBTTagCompound blockPos = new NBTTagCompound();
			blockPos.func_74768_a("X", block.func_177958_n());
			blockPos.func_74768_a("Y", block.func_177956_o());
			blockPos.func_74768_a("Z", block.func_177952_p());
			setBlocks.func_74742_a(blockPos);
		}
		return setBlocks;
	}
	
	protected static List<BlockPos> readListFromMemory(NBTTagList listIn)
	{
		List<BlockPos> shellBlocks = new ArrayList<>();
		int i = 0;
		while(i < listIn.func_74745_c())
		{
			NBTTagCompound blockPos = listIn.func_150305_b(i);
			BlockPos block = new BlockPos(blockPos.func_74762_e("X"), blockPos.func_74762_e("Y"), blockPos.func_74762_e("Z"));
			shellBlocks.add(block);
			++i;
		}
		return shellBlocks;
	}
	
	public double getCoreDistance(BlockPos pos)
	{
		AxisAlignedBB area = getTotalArea();
		// The core is the area's centre in x and z at the tile's own height; with the chunk at x 0
		// the area runs from -48 to 63, so the core x is 7.
		BlockPos core = new BlockPos(area.func_189972_c().field_72450_a, func_174877_v().func_177956_o(), area.func_189972_c().field_72449_c);
		// The target's height is replaced by the core's, so the result is a horizontal distance
		// only.
		return core.func_185332_f(pos.func_177958_n(), core.func_177956_o(), pos.func_177952_p());
	}
	
	public AxisAlignedBB getTotalArea()
	{
		Chunk localChunk = func_145831_w().func_175726_f(this.func_174877_v());
    	// For chunk x 2: i1 = (5 * 16) + 15 = 95 and i2 = -1 * 16 = -16, so the box covers x -16
    	// to 95, 112 blocks.
    	int i1 = ((localChunk.field_76635_g + CHUNK_RANGE) * 16) + 15, i2 = ((localChunk.field_76635_g - CHUNK_RANGE) * 16);
    	int j1 = ((localChunk.field_76647_h + CHUNK_RANGE) * 16) + 15, j2 = ((localChunk.field_76647_h - CHUNK_RANGE) * 16);
    	return new AxisAlignedBB(i2, 0, j2, i1, 255, j1);
	}
	
	/**
	 * Tests the block's centre point, coordinates plus 0.5, against the total area after the
	 * 1-block expansion call.
	 */
	public boolean containsPosition(BlockPos pos) { return getTotalArea().func_72321_a(1D, 1D, 1D).func_72318_a(new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D)); }
	
	public void clearRooms()
	{
		dismantleRooms();
		rooms.clear();
		func_70296_d();
	}
	
	public boolean containsRoom(BoxRoom input) { return containsRoom(input, getRooms()); }
	
	public static boolean containsRoom(BoxRoom input, List<BoxRoom> rooms)
	{
		for(BoxRoom room : rooms)
			if(room.equals(input))
				return true;
		return false;
	}
	
	public void addAllRooms(List<BoxRoom> boxRooms)
	{
		for(BoxRoom room : boxRooms)
			addRoom(room);
	}
	
	public void addRoom(BoxRoom boxRoom)
	{
		// Duplicates are found by equals and ignored silently, without marking the tile.
		if(rooms.contains(boxRoom))
			return;
		
		rooms.add(boxRoom);
		
		// Re-sorted on every insert so getRooms, getRoomAt and hasRoomAt see rooms nearest the
		// tile first; List.sort is stable, so rooms at equal distance keep insertion order.
		rooms.sort(new Comparator<BoxRoom>()
		{
			public int compare(BoxRoom o1, BoxRoom o2)
			{
				BlockPos one = o1.min(), other = o2.min();
				double dist1 = one.func_185332_f(TileEntityRift.this.func_174877_v().func_177958_n(), TileEntityRift.this.func_174877_v().func_177956_o(), TileEntityRift.this.func_174877_v().func_177952_p());
				double dist2 = other.func_185332_f(TileEntityRift.this.func_174877_v().func_177958_n(), TileEntityRift.this.func_174877_v().func_177956_o(), TileEntityRift.this.func_174877_v().func_177952_p());
				return dist1 > dist2 ? 1 : dist1 < dist2 ? -1 : 0;
			}
		});
		func_70296_d();
	}
	
	public List<BoxRoom> getRooms() { return rooms; }
	
	public boolean hasRooms() { return !getRooms().isEmpty(); }
	
	public boolean hasRoom(EnumHiveRoom roomType)
	{
		for(BoxRoom room : getRooms())
			if(room.hasFunction() && room.getFunction() == roomType)
				return true;
		return false;
	}
	
	public boolean hasRoomAt(BlockPos pos)
	{
		for(BoxRoom room : getRooms())
			if(room.contains(pos))
				return true;
		return false;
	}
	
	protected boolean hasUnassignedRooms()
	{
		for(BoxRoom room : getRooms())
			if(!room.hasFunction())
				return true;
		return false;
	}
	
	protected List<BoxRoom> getUnassignedRooms()
	{
		List<BoxRoom> unassigned = new ArrayList<>();
		// Works on a copy, so filtering leaves the stored list untouched.
		unassigned.addAll(getRooms());
		unassigned.removeIf(new Predicate<BoxRoom>()
		{
			public boolean apply(BoxRoom input) {
				return input.hasFunction();
			}
		});
		return unassigned;
	}
	
	public boolean removeRoom(BoxRoom boxRoom)
	{
		if(rooms.contains(boxRoom))
		{
			// Removes the first room equal to the argument.
			rooms.remove(boxRoom);
			func_70296_d();
			return true;
		}
		return false;
	}
	
	public List<BoxRoom> getRoomsOfType(EnumHiveRoom roomType)
	{
		List<BoxRoom> roomsOfType = new ArrayList<>();
		for(BoxRoom room : this.rooms)
			if(room.hasFunction() && room.getFunction() == roomType)
				roomsOfType.add(room);
		return roomsOfType;
	}
	
	public BoxRoom getRoomAt(BlockPos pos)
	{
		for(BoxRoom room : this.rooms)
			if(room.contains(pos))
				return room;
		return null;
	}
	
	public void func_70296_d()
	{
		super.func_70296_d();
		// Every change that marks the tile also raises the dirty flag.
		this.dirty = true;
	}
	
	/**
	 * The client replaces its whole state with the packet's data, rooms included.
	 */
	public void onDataPacket(NetworkManager netManager, SPacketUpdateTileEntity pkt) { this.func_145839_a(pkt.func_148857_g()); }
	
	@Nullable
	public SPacketUpdateTileEntity func_189518_D_() { return new SPacketUpdateTileEntity(this.field_174879_c, 0, this.func_189517_E_()); }
	
	public NBTTagCompound func_189517_E_() { return this.func_189515_b(new NBTTagCompound()); }
}
