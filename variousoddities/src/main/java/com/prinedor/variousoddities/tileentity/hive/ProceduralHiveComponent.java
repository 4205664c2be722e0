/*
 * Describes every hive piece a procedural rift can build. Each constant carries a size, height,
 * support flag, base weight and offshoot faces. It also has a generator that builds it in the
 * world and a weight rule that can change its chance based on already planned pieces.
 * getRandomCore draws a starting core, getContextualWeight scores a candidate against a Map of
 * planned HivePiece entries, and generate builds a chosen piece at a world position. Road
 * generators fill a Map of local offsets, where true marks a point to place and false a buried
 * interior point, and placeAtOffsetAndOutwards writes that Map into the world. Room generators
 * fill and hollow a box and register it with the rift as a BoxRoom.
 */
package com.prinedor.variousoddities.tileentity.hive;

import com.prinedor.variousoddities.block.hive.BlockHive;
import com.prinedor.variousoddities.block.hive.BlockRift;
import com.prinedor.variousoddities.init.VOBlocks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public enum ProceduralHiveComponent
{
	// Cores
	CORE_4(5, EnumFacing.NORTH, EnumFacing.WEST, EnumFacing.EAST, EnumFacing.SOUTH),
	/**
	 * Every core constant goes through the short constructor, so each is white, size 15, may be
	 * unsupported and is built by PartGeneratorCore. Their weights matter only through
	 * weightedCores below.
	 */
	CORE_3(20, EnumFacing.NORTH, EnumFacing.WEST, EnumFacing.EAST),
	CORE_2A(10, EnumFacing.NORTH, EnumFacing.SOUTH),
	CORE_2B(10, EnumFacing.NORTH, EnumFacing.WEST),
	CORE_1(5, EnumFacing.NORTH),
	/**
	 * CORE_0 is left out of cores, so getRandomCore never returns it; its offshoot curve runs from
	 * UP to DOWN.
	 */
	CORE_0(0, EnumFacing.UP, EnumFacing.DOWN),
	
	// Standard Pieces
	TUNNEL(EnumDyeColor.GRAY, 9, 5, false, 70, new PartGenerator() {}, EnumFacing.NORTH, EnumFacing.SOUTH),
	/**
	 * Road pieces use the seven-argument constructor, which ignores its height argument in favour
	 * of PART_HEIGHT. Size 9 stays odd, giving a 9×7×9 piece with radii 4 and 3.
	 */
	CORNER(EnumDyeColor.BLUE, 9, 5, false, 50, new PartGenerator() {}, EnumFacing.NORTH, EnumFacing.WEST),
	JUNCTION_T(EnumDyeColor.PINK, 9, 5, false, 80, new PartGenerator() {}, EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST),
	
	// Stairs
	UP(EnumDyeColor.YELLOW, 9, 5, false, 5, new PartGenerator() {}, EnumFacing.NORTH, EnumFacing.UP),
	UP_2(EnumDyeColor.YELLOW, 9, 5, false, 5, new PartGenerator() {}, EnumFacing.NORTH, EnumFacing.UP, EnumFacing.SOUTH),
	UP_3(EnumDyeColor.YELLOW, 9, 5, false, 5, new PartGenerator() {}, EnumFacing.NORTH, EnumFacing.UP, EnumFacing.WEST),
	/**
	 * Unlike the UP pieces, DOWN pieces pass true for canBeUnsupported.
	 */
	DOWN(EnumDyeColor.ORANGE, 9, 5, true, 5, new PartGenerator() {}, EnumFacing.NORTH, EnumFacing.DOWN),
	DOWN_2(EnumDyeColor.ORANGE, 9, 5, true, 5, new PartGenerator() {}, EnumFacing.NORTH, EnumFacing.WEST, EnumFacing.DOWN),
	
	// Columns
	COLUMN(EnumDyeColor.SILVER, 9, 5, true, 25, new PartGenerator() {}, new ContextualWeightColumn(), EnumFacing.UP, EnumFacing.DOWN),
	/**
	 * Columns pass both a weight rule and offshoots, so they reach the full constructor directly
	 * and keep isRoad true.
	 */
	COLUMN_1(EnumDyeColor.SILVER, 9, 5, true, 5, new PartGenerator() {}, new ContextualWeightColumn(), EnumFacing.UP, EnumFacing.DOWN, EnumFacing.NORTH),
	COLUMN_2(EnumDyeColor.SILVER, 9, 5, true, 5, new PartGenerator() {}, new ContextualWeightColumn(), EnumFacing.UP, EnumFacing.DOWN, EnumFacing.NORTH, EnumFacing.WEST),
	
	// Dead ends
	HATCHERY(EnumDyeColor.RED, 15, 5, true, 10, new PartGeneratorStructure(EnumHiveRoom.HATCHERY), new ContextualWeightTerminator(true)),
	/**
	 * Dead ends pass a weight rule but no facings, which selects the constructor that gives them
	 * the single offshoot NORTH and clears isRoad. GARDEN and RITUAL are not in placeables, so
	 * terminator totals count only HATCHERY and STORAGE.
	 */
	GARDEN(EnumDyeColor.GREEN, 15, 5, true, 10, new PartGeneratorStructure(EnumHiveRoom.RITUAL), new ContextualWeightTerminator(false)),
	RITUAL(EnumDyeColor.PURPLE, 15, 5, true, 10, new PartGeneratorStructure(EnumHiveRoom.RITUAL), new ContextualWeightTerminator(false)),
	STORAGE(EnumDyeColor.LIME, 15, 5, true, 10, new PartGeneratorStructure(EnumHiveRoom.STORAGE), new ContextualWeightTerminator(false));
	
	/**
	 * Every constant's height resolves to this value, because the delegating constructors pass it
	 * instead of their height argument; 7 is odd, so partHeight stays 7 and radiusY is 3.
	 */
	public static final int PART_HEIGHT = 7;
	
	/**
	 * Holds one entry per unit of weight, with at least one per core, so a uniform index into it
	 * is a weighted draw.
	 */
	public static final List<ProceduralHiveComponent> weightedCores = new ArrayList<>();
	public static final ProceduralHiveComponent[] cores = new ProceduralHiveComponent[] { CORE_4, CORE_3, CORE_2A, CORE_2B, CORE_1 };
	static
	{
		// With the current weights the list holds 5+20+10+10+5 = 50 entries, so CORE_3 is drawn
		// with chance 20/50. This block must come after the cores array, since static initialisers
		// run in text order.
		for(ProceduralHiveComponent option : cores)
			for(int i=0; i<Math.max(1, option.weight()); i++)
				weightedCores.add(option);
	}
	/**
	 * Only these constants are summed when ContextualWeightTerminator totals terminator weight; no
	 * core appears here.
	 */
	public static final ProceduralHiveComponent[] placeables = new ProceduralHiveComponent[] { TUNNEL,
			COLUMN, COLUMN_1, COLUMN_2, CORNER, JUNCTION_T, UP, UP_2, UP_3, DOWN, DOWN_2, HATCHERY,
			STORAGE };
	
	/**
	 * Faces in the piece's own frame. offshoots[0] is the primary face that generateOffshootsMap
	 * curves from, and generators rotate each face by the piece direction before use.
	 */
	private final EnumFacing[] offshoots;
	/**
	 * Left true by every constructor except the one used by the dead-end rooms.
	 */
	public boolean isRoad = true;
	private final int partSize, partHeight, baseWeight;
	private final boolean canBeUnsupported;
	private final PartGenerator generator;
	private final ContextualWeight weightContext;
	public final EnumDyeColor color;
	
	/**
	 * Core constructor: white, size 15, supported flag true, PartGeneratorCore and no weight rule.
	 */
	ProceduralHiveComponent(int weightIn, EnumFacing... offshootsIn)
	{
		this(EnumDyeColor.WHITE, 15, 5, true, weightIn, new PartGeneratorCore(), offshootsIn);
	}
	
	/**
	 * Passes PART_HEIGHT in place of height and a null rule, which the full constructor replaces
	 * with the plain base-weight rule.
	 */
	ProceduralHiveComponent(EnumDyeColor colorIn, int size, int height, boolean supportIn, int weightIn, PartGenerator generatorIn, EnumFacing... offshootsIn)
	{
		this(colorIn, size, PART_HEIGHT, supportIn, weightIn, generatorIn, null, offshootsIn);
	}
	
	/**
	 * Gives the piece the single offshoot NORTH, which makes isTerminator true, then marks it as
	 * not a road.
	 */
	ProceduralHiveComponent(EnumDyeColor colorIn, int size, int height, boolean supportIn, int weightIn, PartGenerator generatorIn, ContextualWeight contextIn)
	{
		this(colorIn, size, PART_HEIGHT, supportIn, weightIn, generatorIn, contextIn, EnumFacing.NORTH);
		isRoad = false;
	}
	
	ProceduralHiveComponent(EnumDyeColor colorIn, int size, int height, boolean supportIn, int weightIn, PartGenerator generatorIn, ContextualWeight contextIn, EnumFacing... offshootsIn)
	{
		// Rounds even sizes up to odd so the piece has a centre block: 15 stays 15, 10 becomes 11.
		this.partSize = size + 1 - size % 2;
		this.partHeight = height + 1 - height % 2;
		this.canBeUnsupported = supportIn;
		this.baseWeight = weightIn;
		// A null rule falls back to one that returns the base weight unchanged.
		this.weightContext = contextIn == null ? new ContextualWeight() {} : contextIn;
		this.generator = generatorIn;
		this.color = colorIn;
		this.offshoots = offshootsIn;
	}
	
	/**
	 * nextInt throws on an empty list; the static block fills it as long as cores is non-empty.
	 */
	public static ProceduralHiveComponent getRandomCore(Random rand)
	{
		return weightedCores.get(rand.nextInt(weightedCores.size()));
	}
	
	public EnumFacing[] offshoots() { return this.offshoots; }
	public int weight() { return this.baseWeight; }
	public int getContextualWeight(BlockPos pos, TileEntityRiftProcedural rift, Map<BlockPos, HivePiece> blueprint)
	{
		return weightContext.getFinalWeight(pos, this, rift, blueprint);
	}
	/**
	 * Returns exactly what getContextualWeight returns.
	 */
	public int getContextDistanceWeighted(BlockPos pos, TileEntityRiftProcedural rift, Map<BlockPos, HivePiece> blueprint)
	{
		return getContextualWeight(pos, rift, blueprint);
	}
	public void generate(BlockPos pos, HivePiece piece, World world, TileEntityRiftProcedural rift)
	{
		generator.generate(pos, piece, world, rift);
	}
	
	/**
	 * Matches faces as stored in the local frame, without applying any rotation.
	 */
	public boolean hasOffshoot(EnumFacing face)
	{
		for(EnumFacing offshoot : offshoots())
			if(offshoot == face) return true;
		return false;
	}
	
	/**
	 * Vertical faces get radiusY and horizontal faces radiusXZ, which is 3 and 4 for a road piece.
	 */
	public int radiusInDirection(EnumFacing face)
	{
		switch(face.func_176740_k())
		{
		case Y:			return radiusY();
		case X: case Z:	default: return radiusXZ();
		}
	}
	
	public int height() { return partHeight; }
	public int size() { return partSize; }
	/**
	 * Distance from the centre block to an edge: size 9 gives 4, size 15 gives 7.
	 */
	public int radiusXZ() { return (size() - size() % 2) / 2; }
	public int radiusY() { return (height() - height() % 2) / 2; }
	/**
	 * 9·9·7 = 567 for road pieces, and 15·15·7 = 1575 for cores and rooms.
	 */
	public int volume() { return size() * size() * height(); }
	
	/**
	 * Local box around a centre block at the origin. For size 9, sizeXZ is 8 and the box runs from
	 * -4 to 5 on X and Z and from -3 to 4 on Y, spanning exactly size by height blocks.
	 */
	public AxisAlignedBB getBounds()
	{
		int sizeXZ = partSize - partSize % 2;
		int sizeY = partHeight - partHeight % 2;
		double radiusXZ = sizeXZ / 2D;
		double radiusY = sizeY / 2D;
		return new AxisAlignedBB(0D - radiusXZ, 0D - radiusY, 0D - radiusXZ,
				1D + radiusXZ, 1D + radiusY, 1D + radiusXZ);
	}
	
	/**
	 * Tests the block centre, so local offsets from -radius to +radius count as inside, for
	 * example -4 to 4 at size 9. Positions are relative to the piece centre, not world
	 * coordinates.
	 */
	public boolean containsPos(BlockPos pos)
	{
		Vec3d vec = new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
		return getBounds().func_72318_a(vec);
	}
	
	/**
	 * True for one offshoot or none; among placeables only HATCHERY and STORAGE qualify.
	 */
	public boolean isTerminator()
	{
		return offshoots.length <= 1;
	}
	
	/**
	 * The cores array omits CORE_0, but the generator test still catches it, because every core
	 * constructor installs PartGeneratorCore.
	 */
	public boolean isCore()
	{
		for(ProceduralHiveComponent part : cores)
			if(part == this) return true;
		return generator instanceof PartGeneratorCore;
	}
	
	public boolean canBeUnsupported()
	{
		return this.canBeUnsupported;
	}
	
	/**
	 * Decided by the constant's name, so it holds for COLUMN, COLUMN_1 and COLUMN_2;
	 * ContextualWeightColumn uses it to count stacks.
	 */
	public boolean isColumn()
	{
		return this.name().toLowerCase().contains("column");
	}
	
	/**
	 * Same state that room generation fills its box with.
	 */
	public IBlockState getMarker()
	{
		return VOBlocks.HIVE_SOLID.func_176223_P().func_177226_a(BlockHive.STATIC, true);
	}
	
	/**
	 * Each true offset becomes a fill block when it lies inside the piece and passes the world
	 * check there. Each of its six neighbours that is not in the map and is no closer to the
	 * origin then gets the wall block, where the world check passes or a wall block already
	 * stands. False offsets are skipped, and because they stay in the map, no wall faces them.
	 */
	private static void placeAtOffsetAndOutwards(BlockPos pos, World world, HivePiece piece, Map<BlockPos, Boolean> blueprint)
	{
		for(BlockPos offset : blueprint.keySet())
		{
			if(!blueprint.get(offset)) continue;
			BlockPos point = pos.func_177971_a(offset);
			if(piece.containsPos(point) && world.func_175623_d(point))
				world.func_175656_a(point, Blocks.field_150343_Z.func_176223_P());
			
			// Neighbours shorter than the offset face back toward the centre and are skipped, so
			// walls go only on the outward side. From offset (3,0,0), the neighbour (2,0,0) is
			// skipped while (4,0,0) is walled.
			double len = Math.sqrt(offset.func_177958_n() * offset.func_177958_n() + offset.func_177956_o() * offset.func_177956_o() + offset.func_177952_p() * offset.func_177952_p());
			for(EnumFacing face : EnumFacing.values())
			{
				BlockPos offsetFace = offset.func_177972_a(face);
				if(blueprint.containsKey(offsetFace))
					continue;
				
				double len2 = Math.sqrt(offsetFace.func_177958_n() * offsetFace.func_177958_n() + offsetFace.func_177956_o() * offsetFace.func_177956_o() + offsetFace.func_177952_p() * offsetFace.func_177952_p());
				if(len2 < len)
					continue;
				
				// Unlike the fill above, walls have no piece-bounds test, so they can land one
				// block outside the piece.
				BlockPos pointSide = point.func_177972_a(face);
				if(world.func_175623_d(pointSide) || world.func_180495_p(pointSide).func_177230_c() == Blocks.field_150357_h)
					world.func_175656_a(pointSide, Blocks.field_150357_h.func_176223_P());
			}
		}
	}
	
	/**
	 * Default generation for road pieces; the other generators reuse its curve helpers.
	 */
	private interface PartGenerator
	{
		/**
		 * Builds the map by sweeping a thick tube along a curve from the primary offshoot to each
		 * other offshoot, then flags interior points false. Pieces with fewer than two offshoots
		 * get an empty map.
		 */
		default Map<BlockPos, Boolean> generateOffshootsMap(BlockPos pos, HivePiece piece, World world)
		{
			Map<BlockPos, Boolean> blueprint = new HashMap<>();
			EnumFacing[] offshoots = piece.component.offshoots();
			if(offshoots.length > 1)
			{
				double radiusXZ = 2D;
				double radiusY = piece.component.radiusY();
				ProceduralHiveComponent part = piece.component;
				// Seeded from x^y^z of pos, so the bend repeats for the same position. Positions
				// with equal xor, such as (1,2,3) and (0,0,0), share a bend.
				Random rand = new Random(pos.func_177958_n() ^ pos.func_177956_o() ^ pos.func_177952_p());
				// Offset from center
				BlockPos core = new BlockPos(((rand.nextFloat() - 0.5F) * part.radiusXZ()),
						((rand.nextFloat() - 0.5F) * part.radiusY()),
						((rand.nextFloat() - 0.5F) * part.radiusXZ()));
				
				// Curve from the primary offshoot to every other offshoot
				EnumFacing primary = offshoots[0];
				// Each curve is a quadratic Bézier from the edge centre of the primary face,
				// through the random core point, to the edge centre of the other face.
				for(EnumFacing secondary : offshoots)
					if(secondary != primary)
					{
						EnumFacing globalA = TileEntityRiftProcedural.getRotated(primary, piece.direction);
						EnumFacing globalB = TileEntityRiftProcedural.getRotated(secondary, piece.direction);
						
						// The edge centre lies radiusY along vertical faces and radiusXZ along
						// horizontal ones, for example 4 blocks north for NORTH on a size-9 piece.
						BlockPos posA = BlockPos.field_177992_a.func_177967_a(globalA, globalA.func_176740_k() == EnumFacing.Axis.Y ? part.radiusY() : part.radiusXZ());
						BlockPos posB = BlockPos.field_177992_a.func_177967_a(globalB, globalB.func_176740_k() == EnumFacing.Axis.Y ? part.radiusY() : part.radiusXZ());
						// Each of the 101 curve points gets 180×360 direction samples, so this
						// loop dominates the cost of generation.
						for(BlockPos point : drawCurveBetween3(new BlockPos[] { posA, core, posB }, 100))
						{
							// Mark a small sphere around the curve
							for(int pitch = -90; pitch < 90; pitch++)
								for(int yaw = 0; yaw < 360; yaw++)
								{
									Vec3d sphere = Vec3d.func_189986_a(pitch, yaw);
									// The tube is 2 blocks out horizontally, and clamping Y to 0
									// through radiusY-1 keeps only the upper half, so the curve
									// traces the tube's floor. With radiusY 3 the tube rises 0 to
									// 2 blocks.
									double x = sphere.field_72450_a * radiusXZ, y = MathHelper.func_151237_a(sphere.field_72448_b * radiusY, 0D, radiusY - 1D), z = sphere.field_72449_c * radiusXZ;
									BlockPos spherePos = point.func_177963_a(x, y, z);
									if(part.containsPos(spherePos)) blueprint.put(spherePos, true);
								}
						}
					}
			}
			// Points whose six neighbours are all in the map become false, leaving only the outer
			// layer true. Putting to an existing key is not a structural change, so doing it while
			// iterating keySet is allowed, and false entries still count as present for later
			// points.
			for(BlockPos position : blueprint.keySet())
			{
				boolean missingFace = false;
				for(EnumFacing facing : EnumFacing.values())
					if(!blueprint.containsKey(position.func_177972_a(facing)))
					{
						missingFace = true;
						break;
					}
				
				if(!missingFace)
					blueprint.put(position, false);
			}
			return blueprint;
		}
		
		/**
		 * Adds the bare curve between two faces, without the tube, into an existing map. New
		 * points become true and points already present become false, so the curve adds blocks
		 * only where it leaves the earlier volume.
		 */
		default Map<BlockPos, Boolean> linkOffshoots(EnumFacing offshootA, EnumFacing offshootB, HivePiece piece, Map<BlockPos, Boolean> blueprint)
		{
			ProceduralHiveComponent part = piece.component;
			EnumFacing globalA = TileEntityRiftProcedural.getRotated(offshootA, piece.direction);
			EnumFacing globalB = TileEntityRiftProcedural.getRotated(offshootB, piece.direction);
			BlockPos pos = piece.position;
			// Seeded from piece.position rather than the pos argument. When the two are equal, the
			// same three draws give the same core point as generateOffshootsMap, so both curves
			// bend through it.
			Random rand = new Random(pos.func_177958_n() ^ pos.func_177956_o() ^ pos.func_177952_p());
			
			BlockPos posA = BlockPos.field_177992_a.func_177967_a(globalA, globalA.func_176740_k() == EnumFacing.Axis.Y ? part.radiusY() : part.radiusXZ());
			// Offset from center
			BlockPos core = new BlockPos(((rand.nextFloat() - 0.5F) * part.radiusXZ()),
					((rand.nextFloat() - 0.5F) * part.radiusY()),
					((rand.nextFloat() - 0.5F) * part.radiusXZ()));
			BlockPos posB = BlockPos.field_177992_a.func_177967_a(globalB, globalB.func_176740_k() == EnumFacing.Axis.Y ? part.radiusY() : part.radiusXZ());
			
			for(BlockPos point : drawCurveBetween3(new BlockPos[] { posA, core, posB }, 100))
				if(part.containsPos(point))
					blueprint.put(point, !blueprint.containsKey(point));
			
			return blueprint;
		}
		
		/**
		 * Evaluates a Bézier curve by repeated linear interpolation between neighbouring control
		 * points at positions+1 evenly spaced t values; three control points give a quadratic.
		 * Each intermediate point is floored into a BlockPos, so the path snaps to blocks at every
		 * level.
		 */
		default List<BlockPos> drawCurveBetween3(BlockPos[] blocks, int positions)
		{
			List<BlockPos> curve = new ArrayList<>();
			for (int i = 0; i <= positions; i++)
			{
				// t runs from 0 to 1 inclusive, so the first and last points equal the end control
				// points.
				float t = (float)i / (float)positions;
				List<BlockPos> points = new ArrayList<>();
				for(BlockPos point : blocks)
					points.add(point);
				
				while(points.size() > 1)
				{
					List<BlockPos> pointsNext = new ArrayList<>();
					for (int j = 0; j < points.size()-1; j++)
					{
						BlockPos point0 = points.get(j);
						BlockPos point1 = points.get(j+1);
						
						double xA = point0.func_177958_n() + (point1.func_177958_n() - point0.func_177958_n()) * t;
						double yA = point0.func_177956_o() + (point1.func_177956_o() - point0.func_177956_o()) * t;
						double zA = point0.func_177952_p() + (point1.func_177952_p() - point0.func_177952_p()) * t;
						
						pointsNext.add(new BlockPos(xA, yA, zA));
					}
					points.clear();
					points.addAll(pointsNext);
				}
				curve.add(points.get(0));
			}
			
			// Smooth out gaps
			List<BlockPos> smooth = new ArrayList<>();
			// Where neighbouring points are more than one block apart, blocks are added along the
			// unit direction at steps from 1 up to below the distance; a gap of 3 adds points 1
			// and 2 past point0. These are appended after the curve, so the list is not in path
			// order and may repeat points.
			for(int i = 0; i < curve.size() - 1; i++)
			{
				BlockPos point0 = curve.get(i);
				BlockPos point1 = curve.get(i+1);
				
				double dist = point1.func_185332_f(point0.func_177958_n(), point0.func_177956_o(), point0.func_177952_p());
				if(dist > 1D)
				{
					Vec3d offset = new Vec3d((point1.func_177958_n() - point0.func_177958_n()), (point1.func_177956_o() - point0.func_177956_o()), (point1.func_177952_p() - point0.func_177952_p())).func_72432_b();
					for(int d=1; d<dist; d++)
						smooth.add(point0.func_177963_a(offset.field_72450_a * d, offset.field_72448_b * d, offset.field_72449_c * d));
				}
			}
			curve.addAll(smooth);
			
			return curve;
		}
		
		/**
		 * Road pieces are carved from the offshoot tubes alone.
		 */
		default void generate(BlockPos pos, HivePiece piece, World world, TileEntityRiftProcedural rift)
		{
			placeAtOffsetAndOutwards(pos, world, piece, generateOffshootsMap(pos, piece, world));
		}
	}
	
	private static class PartGeneratorCore implements PartGenerator
	{
		@Override
		public void generate(BlockPos pos, HivePiece piece, World world, TileEntityRiftProcedural rift)
		{
			int partRadius = piece.component.size() / 2;
			Random rand = TileEntityRift.getRandomWithSeed(world, pos);
			Map<BlockPos, Boolean> blueprint = new HashMap<>();
			int radius = partRadius;
			for(int y=-partRadius; y<=partRadius; y++)
			{
				radius = Math.max(2, Math.min(partRadius, radius + (rand.nextInt(3) - 1)));
				for(int x=-partRadius; x<=partRadius; x++)
					for(int z=-partRadius; z<=partRadius; z++)
					{
						if(Math.floor(new Vec3d(x, 0, z).func_72433_c()) != radius)
							continue;
						
						BlockPos point = new BlockPos(x, y, z);
						blueprint.put(point, !blueprint.containsKey(point));
					}
			}
			blueprint = generateOffshootsMap(pos, piece, world);
			// Links UP and DOWN for every core, so even cores without vertical offshoots get a
			// vertical curve through their bend point.
			linkOffshoots(EnumFacing.UP, EnumFacing.DOWN, piece, blueprint);
			placeAtOffsetAndOutwards(pos, world, piece, blueprint);
		}
	}
	
	/**
	 * Room pieces fill a solid box, hollow it with ellipsoid clearings, then register it with the
	 * rift under this generator's room function.
	 */
	private static class PartGeneratorStructure implements PartGenerator
	{
		private final EnumHiveRoom room;
		public PartGeneratorStructure(EnumHiveRoom roomIn)
		{
			this.room = roomIn;
		}
		
		@Override
		public void generate(BlockPos pos, HivePiece piece, World worldIn, TileEntityRiftProcedural rift)
		{
			ProceduralHiveComponent part = piece.component;
			// The vertical extent is pos ± radiusY; the switch then spreads the two corners
			// horizontally.
			BlockPos pos1 = pos.func_177982_a(0, -part.radiusY(), 0);
			BlockPos pos2 = pos.func_177982_a(0, part.radiusY(), 0);
			
			switch(piece.direction)
			{
			case EAST:
				pos1 = pos1.func_177982_a(part.radiusXZ(), 0, -part.radiusXZ());
				pos2 = pos2.func_177982_a(-part.radiusXZ(), 0, part.radiusXZ());
				break;
			case SOUTH:
				pos1 = pos1.func_177982_a(part.radiusXZ(), 0, part.radiusXZ());
				pos2 = pos2.func_177982_a(-part.radiusXZ(), 0, -part.radiusXZ());
				break;
			case WEST:
				pos1 = pos1.func_177982_a(-part.radiusXZ(), 0, part.radiusXZ());
				pos2 = pos2.func_177982_a(part.radiusXZ(), 0, -part.radiusXZ());
				break;
			case NORTH:
			default:
				pos1 = pos1.func_177982_a(-part.radiusXZ(), 0, -part.radiusXZ());
				pos2 = pos2.func_177982_a(part.radiusXZ(), 0, part.radiusXZ());
				break;
			}
			
			// Per-axis min and max make every direction yield the same box, pos ± radiusXZ across
			// and ± radiusY up. For a size-15 room that is x and z from -7 to +7 and y from -3 to
			// +3 around pos, 15×7×15 blocks.
			BlockPos min = new BlockPos(Math.min(pos1.func_177958_n(), pos2.func_177958_n()), pos1.func_177956_o(), Math.min(pos1.func_177952_p(), pos2.func_177952_p()));
			BlockPos max = new BlockPos(Math.max(pos1.func_177958_n(), pos2.func_177958_n()), pos2.func_177956_o(), Math.max(pos1.func_177952_p(), pos2.func_177952_p()));
			
			// Filling first lets the clearings carve into the solid box; the reverse order would
			// refill them.
			fillSpace(min, max, worldIn, part);
			clearSpaceAround(pos, worldIn, part);
			
			// Clear paths around area for structure
			BlockPos core = new BlockPos(min.func_177958_n() + part.radiusXZ(), min.func_177956_o() + part.radiusY(), min.func_177952_p() + part.radiusXZ());
			// Clears around 360 points on a horizontal ring of radius partSize/4, which is 3
			// blocks at size 15, widening the cavity past the central clearing.
			for(int yaw=0; yaw<360; yaw++)
			{
				Vec3d offset = Vec3d.func_189986_a(0, yaw);
				clearSpaceAround(core.func_177963_a(offset.field_72450_a * (part.partSize / 4), 0, offset.field_72449_c * (part.partSize / 4)), worldIn, part);
			}
			
			rift.addRoom(new BoxRoom(min, max).setFunction(room));
		}
		
		private void fillSpace(BlockPos min, BlockPos max, World worldIn, ProceduralHiveComponent part)
		{
			for(int x=min.func_177958_n(); x<=max.func_177958_n(); x++)
				for(int y=min.func_177956_o(); y<=max.func_177956_o(); y++)
					for(int z=min.func_177952_p(); z<=max.func_177952_p(); z++)
						worldIn.func_175656_a(new BlockPos(x, y, z), VOBlocks.HIVE_SOLID.func_176223_P().func_177226_a(BlockHive.STATIC, true));
		}
		
		/**
		 * Removes blocks at sampled points on an ellipsoid around point, keeping BlockRift blocks.
		 * Its horizontal radius is radiusXZ/2-1 and its vertical radius is radiusY-1, both 2 for a
		 * 15-wide, 7-high room. Only the surface is sampled, with each offset floored to a block.
		 */
		private void clearSpaceAround(BlockPos point, World worldIn, ProceduralHiveComponent part)
		{
			int radiusXZ = (part.radiusXZ() / 2) - 1;
			int radiusY = part.radiusY() - 1;
			for(int pitch=-90; pitch<=90; pitch++)
				for(int yaw2=0; yaw2<=360; yaw2++)
				{
					Vec3d offset2 = Vec3d.func_189986_a(pitch, yaw2);
					BlockPos point2 = point.func_177963_a(offset2.field_72450_a * radiusXZ, offset2.field_72448_b * radiusY, offset2.field_72449_c * radiusXZ);
					if(!(worldIn.func_180495_p(point2).func_177230_c() instanceof BlockRift))
						worldIn.func_175698_g(point2);
				}
		}
	}
	
	/**
	 * Hook for adjusting weight by context; the default returns the base weight unchanged.
	 */
	private interface ContextualWeight
	{
		default int getFinalWeight(BlockPos pos, ProceduralHiveComponent part, TileEntityRiftProcedural rift, Map<BlockPos, HivePiece> blueprint) { return part.weight(); }
	}
	
	private static class ContextualWeightColumn implements ContextualWeight
	{
		@Override
		public int getFinalWeight(BlockPos pos, ProceduralHiveComponent part, TileEntityRiftProcedural rift, Map<BlockPos, HivePiece> blueprint)
		{
			int partSize = part.size();
			int stackDown = 1;
			BlockPos down = pos.func_177979_c(stackDown * partSize);
			HivePiece piece = blueprint.get(down);
			// containsKey is tested first, so a missing position never dereferences a null piece.
			while(blueprint.containsKey(down) && piece.component.isColumn())
			{
				stackDown++;
				down = pos.func_177979_c(stackDown * partSize);
				piece = blueprint.get(down);
			}
			
			int stackUp = 1;
			BlockPos up = pos.func_177981_b(stackUp * partSize);
			piece = blueprint.get(up);
			while(blueprint.containsKey(up) && piece.component.isColumn())
			{
				stackUp++;
				up = pos.func_177981_b(stackUp * partSize);
				piece = blueprint.get(up);
			}
			int stackTotal = stackDown + stackUp;
			return stackTotal > 2 ? part.weight() / 4 : part.weight();
		}
	}
	
	private static class ContextualWeightTerminator implements ContextualWeight
	{
		private final boolean near;
		public ContextualWeightTerminator(boolean nearFar)
		{
			this.near = nearFar;
		}
		@Override
		public int getFinalWeight(BlockPos pos, ProceduralHiveComponent part, TileEntityRiftProcedural rift, Map<BlockPos, HivePiece> blueprint)
		{
			// Summed over placeables, so currently HATCHERY 10 plus STORAGE 10 = 20.
			int terminatorWeight = 0;
			for(ProceduralHiveComponent component : placeables)
				if(component.isTerminator())
					terminatorWeight += component.weight();
			
			// No adjacent terminators
			for(HivePiece piece : rift.getPiecesInArea(new HivePiece(pos, part).getBoundingBox().func_72314_b(part.radiusXZ(), part.radiusY(), part.radiusXZ())))
			{
				ProceduralHiveComponent partAtPos = piece.component;
				// A different terminator within one radius of the new piece's bounds vetoes it
				// with 0; another piece of the same constant does not.
				if(partAtPos.isTerminator() && partAtPos != part)
					return 0;
			}
			
			// dist is core distance in units of 64 blocks. At 32 blocks it is 0.5, so weight is
			// (int)(20·0.5) = 10, a far room returns 10 and a near room 20-10 = 10. At the core a
			// near room gets 20 and a far room 0.
			double dist = (rift.getCoreDistance(pos) / 64D);
			int weight = (int)(terminatorWeight * dist);
			return near ? terminatorWeight - weight : weight;
		}
	};

}
