/*
 * Plans a hive and then builds it across many ticks, on the server only. Phase 2 seeds a random
 * core piece at the rift. After that, each tick takes the oldest open offshoot and tries to fill
 * it with a fitting, weight-picked component, whose own offshoots join the queue. Planning stops
 * when no offshoots remain or the blueprint reaches MAX_SPREAD. Phase 1 then draws one planned
 * piece per tick in planning order, and phase 0 runs the rooms. The blueprint, the open offshoots
 * and the build count are all saved, so work resumes after a reload.
 */
package com.prinedor.variousoddities.tileentity.hive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/**
 * A rift that plans a hive from procedural pieces, one offshoot per tick (phase 2), then builds it
 * one piece per tick (phase 1) and runs its rooms (phase 0).
 */
public class TileEntityRiftProcedural extends TileEntityRiftChangeling
{
	/** Pieces by position, in planning order */
	private final Map<BlockPos, HivePiece> blueprint = new LinkedHashMap<>();
	/**
	 * Open connection points, each a position mapped to the facing of the piece that opened it.
	 * Insertion order makes them fill oldest first, and re-adding a known position replaces its
	 * facing but keeps its place in line.
	 */
	private final Map<BlockPos, EnumFacing> offshoots = new LinkedHashMap<>();
	/**
	 * Index of the next blueprint piece to draw in phase 1.
	 */
	private int piecesBuilt = 0;
	
	/**
	 * A new rift starts by planning.
	 */
	protected int getInitialPhase() { return 2; }
	
	/** Turns a facing local to a piece facing NORTH into the world facing for a piece facing dir */
	public static EnumFacing getRotated(EnumFacing local, EnumFacing dir)
	{
		// A vertical facing or a vertical direction passes through unchanged.
		if(local.func_176740_k() == EnumFacing.Axis.Y || dir.func_176740_k() == EnumFacing.Axis.Y)
			return local;
		// The horizontal index (SOUTH 0, WEST 1, NORTH 2, EAST 3) plus 2, mod 4, gives clockwise
		// quarter turns from NORTH. NORTH needs 0 turns and SOUTH needs 2, so local EAST becomes
		// WEST for a piece facing SOUTH.
		for(int turns = (dir.func_176736_b() + 2) % 4; turns > 0; turns--)
			local = local.func_176746_e();
		return local;
	}
	
	/**
	 * Scans the whole blueprint on each call.
	 */
	public Iterable<HivePiece> getPiecesInArea(AxisAlignedBB area)
	{
		List<HivePiece> pieces = new ArrayList<>();
		for(HivePiece piece : blueprint.values())
			if(piece.getBoundingBox().func_72326_a(area))
				pieces.add(piece);
		return pieces;
	}
	
	public void func_73660_a()
	{
		super.func_73660_a();
		// Clients return after the inherited update and never plan or build.
		if(func_145831_w().field_72995_K)
			return;
		
		switch(getPhase())
		{
			case 0:
				if(hasRooms())
					updateRooms();
				break;
			case 1:
				// The values are copied to a list for index access; the linked map keeps that list
				// in planning order.
				if(piecesBuilt < blueprint.size())
					new ArrayList<>(blueprint.values()).get(piecesBuilt++).drawPart(func_145831_w(), this);
				else
					setPhase(0);
				// Marks the tile as changed so the build count is saved.
				func_70296_d();
				break;
			case 2:
				if(blueprint.isEmpty())
				{
					// The hive type is chosen once, at seeding: surface if the rift position can
					// see the sky.
					this.type = func_145831_w().func_175678_i(func_174877_v()) ? HiveType.SURFACE : HiveType.UNDERGROUND;
					// The core sits on the rift itself and faces a random horizontal direction.
					addPiece(new HivePiece(func_174877_v(), ProceduralHiveComponent.getRandomCore(rand), EnumFacing.field_176754_o[rand.nextInt(4)]));
				}
				else if(offshoots.isEmpty() || blueprint.size() >= MAX_SPREAD)
				{
					// Drops leftover offshoots when the MAX_SPREAD cap ends planning early.
					offshoots.clear();
					setPhase(1);
				}
				else
				{
					BlockPos pos = offshoots.keySet().iterator().next();
					// Removing the oldest offshoot also yields its facing; exactly one is handled
					// per tick.
					fillOffshoot(pos, offshoots.remove(pos));
				}
				func_70296_d();
				break;
		}
	}
	
	/**
	 * A piece at an already planned position replaces that entry, and its offshoots overwrite any
	 * queued at the same positions.
	 */
	private void addPiece(HivePiece piece)
	{
		blueprint.put(piece.position, piece);
		offshoots.putAll(piece.getOffshoots());
	}
	
	/** Places a weighted random piece that connects back to the offshoot, if any fits */
	private void fillOffshoot(BlockPos pos, EnumFacing face)
	{
		// An offshoot outside the rift's allowed area, or inside a planned piece, is dropped with
		// nothing placed.
		if(!containsPosition(pos))
			return;
		for(HivePiece piece : blueprint.values())
			if(piece.containsPos(pos))
				return;
		
		// Collects every placeable component, in each horizontal facing, that connects back, fits
		// and has a positive weight in this context.
		Map<HivePiece, Integer> options = new LinkedHashMap<>();
		int totalWeight = 0;
		for(ProceduralHiveComponent part : ProceduralHiveComponent.placeables)
			for(EnumFacing dir : EnumFacing.field_176754_o)
			{
				if(!connectsBack(part, dir, face))
					continue;
				HivePiece piece = HivePiece.fromOffshoot(part, dir, pos, face);
				if(!fits(piece))
					continue;
				int weight = part.getContextualWeight(piece.position, this, blueprint);
				if(weight > 0)
				{
					options.put(piece, weight);
					totalWeight += weight;
				}
			}
		
		// With no option, the offshoot is simply dropped.
		if(totalWeight <= 0)
			return;
		// Weighted pick: with weights 3 and 5, total 8, picks 0 to 2 choose the first option and 3
		// to 7 the second.
		int pick = rand.nextInt(totalWeight);
		for(Map.Entry<HivePiece, Integer> option : options.entrySet())
			if((pick -= option.getValue()) < 0)
			{
				addPiece(option.getKey());
				return;
			}
	}
	
	/**
	 * A part connects back if one of its offshoots, rotated to dir, points opposite face, that is,
	 * back toward the piece that opened the offshoot.
	 */
	private static boolean connectsBack(ProceduralHiveComponent part, EnumFacing dir, EnumFacing face)
	{
		for(EnumFacing offshoot : part.offshoots())
			if(getRotated(offshoot, dir) == face.func_176734_d())
				return true;
		return false;
	}
	
	private boolean fits(HivePiece piece)
	{
		// A piece must lie within the rift's area and be buildable, must be supported unless its
		// component allows otherwise, and must not collide with any planned piece.
		if(!containsPosition(piece.position) || !piece.isBuildable(func_145831_w(), this) || (!piece.component.canBeUnsupported() && !piece.isSupported(func_145831_w(), this)))
			return false;
		for(HivePiece other : blueprint.values())
			if(piece.collidesWith(other))
				return false;
		return true;
	}
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		NBTTagList pieces = new NBTTagList();
		for(HivePiece piece : blueprint.values())
			pieces.func_74742_a(piece.writeToNBT(new NBTTagCompound()));
		compound.func_74782_a("Pieces", pieces);
		NBTTagList open = new NBTTagList();
		for(Map.Entry<BlockPos, EnumFacing> offshoot : offshoots.entrySet())
		{
			// Each open offshoot is saved as its position with the facing's ordinal under Face.
			NBTTagCompound entry = NBTUtil.func_186859_a(offshoot.getKey());
			entry.func_74768_a("Face", offshoot.getValue().ordinal());
			open.func_74742_a(entry);
		}
		compound.func_74782_a("Offshoots", open);
		compound.func_74768_a("Built", piecesBuilt);
		return compound;
	}
	
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		// Clears both maps first so loaded data replaces the current state instead of merging with
		// it.
		blueprint.clear();
		offshoots.clear();
		// 10 is the NBT type id for compounds.
		NBTTagList pieces = compound.func_150295_c("Pieces", 10);
		for(int i=0; i<pieces.func_74745_c(); i++)
		{
			HivePiece piece = new HivePiece(pieces.func_150305_b(i));
			blueprint.put(piece.position, piece);
		}
		NBTTagList open = compound.func_150295_c("Offshoots", 10);
		// Facings come back by ordinal from EnumFacing.values().
		for(int i=0; i<open.func_74745_c(); i++)
			offshoots.put(NBTUtil.func_186861_c(open.func_150305_b(i)), EnumFacing.values()[open.func_150305_b(i).func_74762_e("Face")]);
		piecesBuilt = compound.func_74762_e("Built");
	}
}
