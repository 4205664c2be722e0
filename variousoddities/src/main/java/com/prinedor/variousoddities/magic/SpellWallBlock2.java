/*
 * Block wall variant that adds its own placement pass on top of the parent's. Within one server
 * tick, doEffect first lets the parent place blocks. It then rereads the Generating flag and, with
 * a fixed budget, fills points in list order for inverted casts or lowest-first otherwise. Here a
 * point counts as filled only when it holds the exact target state. The class also shows
 * client-side dust in spawnSegmentAt and removes wall blocks in killWallAtPos. Its spawnCircle
 * samples points on a radius-6 half sphere of directions instead of stacking columns.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.utility.VOHelper;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells.SpellData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

public abstract class SpellWallBlock2 extends SpellWallBlock
{
	/**
	 * Separate copy of the height, because the parent's field is private and spawnWall here needs
	 * it.
	 */
	private final int wallHeight;
	
	public SpellWallBlock2(int length, int radius, int height, int blocksIn)
	{
		super(length, radius, height, blocksIn);
		this.wallHeight	= height;
	}
	
	/**
	 * Defaults to height 5 and 4 blocks per parent pass; the no-argument form adds length 20 and
	 * radius 5.
	 */
	public SpellWallBlock2(int length, int radius)
	{
		this(length, radius, 5, 4);
	}
	
	public SpellWallBlock2()
	{
		this(20, 5);
	}
	
	public void doEffectStart(SpellData sourceEntity, World world, Side onSide)
	{
		// The parent's doEffectStart already sets the same boolean key, so setting it again leaves
		// the storage unchanged.
		super.doEffectStart(sourceEntity, world, onSide);
		NBTTagCompound spellData = sourceEntity.getStorage();
		spellData.func_74757_a("Generating", true);
		sourceEntity.setStorage(spellData);
	}
	
	public void doEffect(SpellData sourceEntity, World world, int ticksActive, Side onSide)
	{
		// The parent's pass runs first. It places up to its own budget using this class's
		// getRandomLowest and may already remove Generating; storage is read again below, so that
		// removal is seen.
		super.doEffect(sourceEntity, world, ticksActive, onSide);
		
		if(ticksActive <= 0)
			return;
		
		if(onSide == Side.SERVER)
		{
			NBTTagCompound spellData = sourceEntity.getStorage();
			if(!spellData.func_74764_b("Generating"))
				return;
			
			List<BlockPos> points = getPoints(spellData);
			// A fixed budget, independent of the blocksIn constructor argument, which only the
			// parent's pass uses.
			int perRun = 6;
			if(sourceEntity.inverted())
			{
				// Inverted casts fill points in list order, skipping those that already hold the
				// exact target state. perRun is tested after decrementing, so a budget of 6 allows
				// seven placements; the seventh leaves -1 and returns. Returning early keeps the
				// flag even when that was the last point, and the next tick then finds nothing to
				// place and clears it.
				for(BlockPos pos : points)
				{
					if(world.func_180495_p(pos) == getBlockToPlace(pos, world))
						continue;
					
					world.func_175656_a(pos, getBlockToPlace(pos, world));
					
					perRun--;
					if(perRun < 0)
						return;
				}
				spellData.func_82580_o("Generating");
				sourceEntity.setStorage(spellData);
			}
			else
			{
				// Same lowest-first scheme as the parent, capped at six placements, with no sound
				// or particles.
				BlockPos closest = getRandomLowest(points, world);
				while(closest != null && perRun-- > 0)
				{
					world.func_175656_a(closest, getBlockToPlace(closest, world));
					closest = getRandomLowest(points, world);
				}
				
				if(closest == null)
				{
					spellData.func_82580_o("Generating");
					sourceEntity.setStorage(spellData);
				}
			}
		}
	}
	
	/**
	 * Same two-pass search as the parent, but it compares the state objects themselves. The target
	 * block in a different state therefore counts as unfilled. The parent's doEffect also
	 * dispatches to this override.
	 */
	public BlockPos getRandomLowest(List<BlockPos> points, World world)
	{
		int lowestY = Integer.MAX_VALUE;
		
		for(BlockPos point : points)
			if(world.func_180495_p(point) != getBlockToPlace(point, world) && point.func_177956_o() < lowestY)
				lowestY = point.func_177956_o();
		
		List<BlockPos> pointsAtY = new ArrayList<>();
		for(BlockPos point : points)
			if(world.func_180495_p(point) != getBlockToPlace(point, world) && point.func_177956_o() == lowestY)
				pointsAtY.add(point);
		
		return pointsAtY.isEmpty() ? null : pointsAtY.get(world.field_73012_v.nextInt(pointsAtY.size()));
	}
	
	/**
	 * Acts only off the client, and only while the position holds the wall's exact state, so a
	 * different block at that point is left alone.
	 */
	public void killWallAtPos(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		if(state == getBlockToPlace(pos, world) && !world.field_72995_K)
			world.func_175655_b(pos, false);
	}
	
	/** Shows block dust particles at the given position on the client */
	public void spawnSegmentAt(World worldIn, BlockPos position, EntityLivingBase ownerIn, SpellData dataIn, float yawIn)
	{
		// Runs only on the client: 15 motionless dust particles at the block's x and y, with z
		// shifted by half a block. On the server the call does nothing, as in the parent.
		if(worldIn.field_72995_K)
			for(int i=0; i<15; ++i)
				worldIn.func_175688_a(EnumParticleTypes.BLOCK_DUST, (double)position.func_177958_n(), (double)position.func_177956_o(), (double)position.func_177952_p() + 0.5D, 0.0D, 0.0D, 0.0D, Block.func_176210_f(getBlockToPlace(position, worldIn)));
	}
	
	/** Collects the wall's positions, building upward from the given position and outward to either side */
	public List<BlockPos> spawnWall(BlockPos currentPos, World theWorld, EntityLivingBase caster, SpellData dataIn)
	{
		List<BlockPos> wallPositions = new ArrayList<>();
		// Same layout as the parent's spawnWall, except that segment calls here produce client
		// dust and column height comes from this class's copy.
		float casterYaw = Math.round(getCasterYaw(caster) / 22.5F) * 22.5F;
		Vec3d westVec = VOHelper.getVectorForRotation(casterYaw - 90F);
		spawnSegmentAt(theWorld, currentPos, caster, dataIn, casterYaw);
		
		wallPositions.add(currentPos);
		int y = 1;
		BlockPos startUp = currentPos.func_177967_a(EnumFacing.UP, y);
		while(isPointValidIgnoreFoundation(startUp, theWorld, false) && y < this.wallHeight)
		{
			wallPositions.add(startUp);
			spawnSegmentAt(theWorld, startUp, caster, dataIn, casterYaw);
			startUp = currentPos.func_177967_a(EnumFacing.UP, ++y);
		}
		
		boolean westContinue = true;
		boolean eastContinue = true;
		for(int i=1; i<(this.wallLength/2); ++i)
		{
			if(westContinue)
			{
				BlockPos westPos = currentPos.func_177963_a(westVec.field_72450_a * i, 0, westVec.field_72449_c * i);
				if(!wallPositions.contains(westPos))
				{
					if(isPointValid(westPos, theWorld, false))
					{
						wallPositions.add(westPos);
						spawnSegmentAt(theWorld, westPos, caster, dataIn, casterYaw);
						
						y = 1;
						BlockPos westPosUp = westPos.func_177967_a(EnumFacing.UP, y);
						while(isPointValidIgnoreFoundation(westPosUp, theWorld, false) && y < this.wallHeight)
						{
							wallPositions.add(westPosUp);
							spawnSegmentAt(theWorld, westPosUp, caster, dataIn, casterYaw);
							westPosUp = westPos.func_177967_a(EnumFacing.UP, ++y);
						}
					}
					else
						westContinue = false;
				}
			}
			
			if(eastContinue)
			{
				BlockPos eastPos = currentPos.func_177963_a(westVec.field_72450_a * -i, 0, westVec.field_72449_c * -i);
				if(wallPositions.contains(eastPos))
					continue;
				
				if(isPointValid(eastPos, theWorld, false))
				{
					wallPositions.add(eastPos);
					spawnSegmentAt(theWorld, eastPos, caster, dataIn, casterYaw);
					
					y = 1;
					BlockPos eastPosUp = eastPos.func_177967_a(EnumFacing.UP, y);
					while(isPointValidIgnoreFoundation(eastPosUp, theWorld, false) && y < this.wallHeight)
					{
						wallPositions.add(eastPosUp);
						spawnSegmentAt(theWorld, eastPosUp, caster, dataIn, casterYaw);
						eastPosUp = eastPos.func_177967_a(EnumFacing.UP, ++y);
					}
				}
				else
					eastContinue = false;
			}
			
			if(!eastContinue && !westContinue)
				break;
		}
		
		return wallPositions;
	}
	
	public List<BlockPos> spawnCircle(BlockPos currentPos, World theWorld, EntityLivingBase caster, SpellData dataIn)
	{
		List<BlockPos> wallPositions = new ArrayList<>();
		// The radius is fixed at 6 here; circleRadius is not used.
		double radius = 6D;
		float casterYaw = Math.round(getCasterYaw(caster) / 22.5F) * 22.5F;
		
		// Yaw offsets of 0 to 179 on both sides of the snapped yaw, crossed with pitches from 0
		// down to -89, give 180 × 90 × 2 = 32,400 samples. Each sample is checked only with
		// isPointValidIgnoreFoundation; no columns are stacked and spawnSegmentAt is not called.
		for(int yaw = 0; yaw < 180; ++yaw)
			for(int pit = 0; pit > -90; --pit)
			{
				Vec3d offset = VOHelper.getVectorForRotation(pit, casterYaw + yaw);
				BlockPos nextPos = currentPos.func_177963_a((double)offset.field_72450_a * radius, (double)offset.field_72448_b * radius, (double)offset.field_72449_c * radius);
				if(isPointValidIgnoreFoundation(nextPos, theWorld, false) && !wallPositions.contains(nextPos))
					wallPositions.add(nextPos);
				
				offset = VOHelper.getVectorForRotation(pit, casterYaw - yaw);
				nextPos = currentPos.func_177963_a((double)offset.field_72450_a * radius, (double)offset.field_72448_b * radius, (double)offset.field_72449_c * radius);
				if(isPointValidIgnoreFoundation(nextPos, theWorld, false) && !wallPositions.contains(nextPos))
					wallPositions.add(nextPos);
			}
		return wallPositions;
	}
}
