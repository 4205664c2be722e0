package com.prinedor.variousoddities.tileentity.hive;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * A container for data associated with an individual procedural hive part
 */
public class HivePiece
{
	/**
	 * Origin of the piece; the component's bounds are offset from it.
	 */
	public final BlockPos position;
	public final EnumFacing direction;
	public final ProceduralHiveComponent component;
	
	// Minimum number of qualifying blocks needed to pass the buildable and supported checks
	private final int buildableMin;
	
	public HivePiece(BlockPos pos, ProceduralHiveComponent part) { this(pos, part, EnumFacing.NORTH); }
	
	public HivePiece(BlockPos pos, ProceduralHiveComponent part, EnumFacing face)
	{
		this.position = pos;
		this.direction = face;
		this.component = part;
		
		// Two-thirds of the part's volume, truncated: a volume of 10 gives 6.
		buildableMin = (int)(part.volume() * 0.6666666666666666D);
	}
	
	/**
	 * Part and facing are stored by ordinal, so reordering either enum changes what saved pieces
	 * load as.
	 */
	public HivePiece(NBTTagCompound compound)
	{
		this(
			NBTUtil.func_186861_c(compound),
			ProceduralHiveComponent.values()[compound.func_74762_e("Part")],
			EnumFacing.values()[compound.func_74762_e("Rotation")]);
	}
	
	public static HivePiece fromOffshoot(ProceduralHiveComponent part, BlockPos offshootPos, EnumFacing offshootFace)
	{
		return fromOffshoot(part, EnumFacing.NORTH, offshootPos, offshootFace);
	}
	
	public static HivePiece fromOffshoot(ProceduralHiveComponent part, EnumFacing direction, BlockPos offshootPos, EnumFacing offshootFace)
	{
		// The centre sits the part's radius beyond the offshoot position along offshootFace.
		return new HivePiece(
			offshootPos.func_177967_a(offshootFace,
				part.radiusInDirection(offshootFace)+0),
			part, direction);
	}
	
	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		// The passed compound is replaced by a new one; callers must use the returned value.
		compound = NBTUtil.func_186859_a(position);
		compound.func_74768_a("Part", component.ordinal());
		compound.func_74768_a("Rotation", direction.ordinal());
		return compound;
	}
	
	public AxisAlignedBB getBoundingBox()
	{
		AxisAlignedBB partBox = component.getBounds();
		return new AxisAlignedBB(
				position.func_177958_n() + partBox.field_72340_a, position.func_177956_o() + partBox.field_72338_b, position.func_177952_p() + partBox.field_72339_c,
				position.func_177958_n() + partBox.field_72336_d, position.func_177956_o() + partBox.field_72337_e, position.func_177952_p() + partBox.field_72334_f);
	}
	
	/** Returns true if this piece contains the specified position */
	public boolean containsPos(BlockPos pos)
	{
		// Tests the block centre; the equality check keeps the piece's own origin block counted
		// whatever its bounds.
		Vec3d vec = new Vec3d(pos.func_177958_n()+0.5D, pos.func_177956_o()+0.5D, pos.func_177952_p()+0.5D);
		return position.equals(pos) || getBoundingBox().func_72318_a(vec);
	}
	
	/** Returns a map of all offshoot locations currently available on this piece */
	public Map<BlockPos, EnumFacing> getOffshoots()
	{
		Map<BlockPos, EnumFacing> map = new HashMap<>();
		for(EnumFacing offshoot : component.offshoots())
		{
			// Determine the adjusted offshoot direction for the part based on its rotation
			EnumFacing globalFace = TileEntityRiftProcedural.getRotated(offshoot, direction);
			
			// Construct an offshoot position that is equal to the furthest edge of the part plus 1 in the local offshoot direction
			BlockPos offshootPos = position.func_177967_a(globalFace, (globalFace.func_176740_k() == EnumFacing.Axis.Y ? component.radiusY() : component.radiusXZ())+1);
			// Offshoots at Y 0 or 255 and beyond are dropped.
			if(offshootPos.func_177956_o() > 0 && offshootPos.func_177956_o() < 255)
				map.put(offshootPos, globalFace);
		}
		return map;
	}
	
	/** Determines if this piece is capable of fulfilling the request for an offshoot at the given position traveling in the given direction */
	public boolean canFulfillOffshoot(BlockPos offshootPos, EnumFacing offshootDirection)
	{
		// This piece must be in the same 'lane' as the offshoot position
		switch(offshootDirection.func_176740_k())
		{
			case Y:
				if(position.func_177958_n() != offshootPos.func_177958_n() || position.func_177952_p() != offshootPos.func_177952_p())
					return false;
				break;
			case X:
				if(position.func_177952_p() != offshootPos.func_177952_p() || position.func_177956_o() != offshootPos.func_177956_o())
					return false;
				break;
			case Z:
				if(position.func_177958_n() != offshootPos.func_177958_n() || position.func_177956_o() != offshootPos.func_177956_o())
					return false;
				break;
			default:
				break;
		}
		
		// This piece must contain the offshoot position and must not contain the piece it would connect to
		if(!containsPos(offshootPos) || containsPos(offshootPos.func_177972_a(offshootDirection.func_176734_d())))
			return false;
		// This piece must have an offshoot facing back against the direction of travel
		for(EnumFacing offshoot : component.offshoots())
		{
			EnumFacing globalFace = TileEntityRiftProcedural.getRotated(offshoot, direction);
			if(globalFace == offshootDirection.func_176734_d())
				return true;
		}
		return false;
	}
	
	/** Determines if this piece has at least some exposed blocks it can generate into */
	public boolean isBuildable(World world, TileEntityRiftProcedural rift)
	{
		// Cannot be built if part possesses unvalidable height
		if(getBoundingBox().field_72338_b < component.radiusY() || getBoundingBox().field_72337_e > 255)
			return false;
		
		switch(rift.type())
		{
			// Underground rifts are always considered buildable
			case UNDERGROUND:
				return true;
			default:
				{
					// Tally number of exposed blocks by taking into account the bounding box
					int airTally = 0;
					// Bounds are cast to int and looped inclusively; the scan stops as soon as the
					// tally reaches buildableMin.
					for(int x=(int)getBoundingBox().field_72340_a; x<=(int)getBoundingBox().field_72336_d; x++)
						for(int y=(int)getBoundingBox().field_72338_b; y<=(int)getBoundingBox().field_72337_e; y++)
							for(int z=(int)getBoundingBox().field_72339_c; z<=(int)getBoundingBox().field_72334_f; z++)
							{
								if(isReplaceable(world, new BlockPos(x,y,z)))
								{
									airTally++;
									if(airTally >= buildableMin)
										return true;
								}
							}
				}
				return false;
		}
	}
	
	/** Determines if this piece has enough solid blocks beneath it */
	public boolean isSupported(World world, TileEntityRiftProcedural rift)
	{
		// Counts as supported when the spot one piece-height below lies inside the rift, or when
		// the box bottom is lower than that height.
		if(rift.containsPosition(position.func_177979_c(component.height())) || getBoundingBox().field_72338_b < component.height())
			return true;
		
		int solidTally = 0;
		for(int x=(int)getBoundingBox().field_72340_a; x<=(int)getBoundingBox().field_72336_d; x++)
			for(int y=(int)getBoundingBox().field_72338_b; y<=(int)getBoundingBox().field_72337_e; y++)
				for(int z=(int)getBoundingBox().field_72339_c; z<=(int)getBoundingBox().field_72334_f; z++)
				{
					// Check the block one piece-height below
					BlockPos block = new BlockPos(x, y-component.height(), z);

					// Shifted blocks count only if not replaceable and the state's own check also
					// passes.
					if(!isReplaceable(world, block) && world.func_180495_p(block).func_185917_h())
					{
						solidTally++;
						if(solidTally >= buildableMin)
							return true;
					}
				}
		return false;
	}
	
	public static boolean isReplaceable(World world, BlockPos pos)
	{
		IBlockState blockState = world.func_180495_p(pos);
		// Air, blocks that report themselves replaceable, and one extra material all count as open
		// space.
		return world.func_175623_d(pos) || (blockState.func_177230_c().func_176200_f(world, pos) || blockState.func_185904_a() == Material.field_151584_j);
	}
	
	/** Determines if this piece overlaps with the given piece */
	public boolean collidesWith(HivePiece piece)
	{
		return getBoundingBox().func_72326_a(piece.getBoundingBox());
	}
	
	public void drawPart(World world, TileEntityRiftProcedural rift)
	{
		component.generate(position, this, world, rift);
	}
}
