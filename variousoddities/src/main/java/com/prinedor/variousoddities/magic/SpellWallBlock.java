/*
 * Builds a spell wall out of real blocks, placed a few at a time over several ticks. spawnWall
 * computes a straight wall of columns from the cast point, and spawnCircle computes a ring of
 * columns. doEffectStart sets a Generating flag in the spell's NBT storage. While that flag is
 * present, each later server tick of doEffect places up to blocksPerGeneration blocks on the
 * points that getPoints reads from storage, lowest layer first through getRandomLowest. Once no
 * point lacks the target block, doEffect removes the flag. Subclasses choose the block through
 * getBlockToPlace.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.entity.EntitySpellWall;
import com.prinedor.variousoddities.utility.VOHelper;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells.SpellData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;

public abstract class SpellWallBlock extends SpellWall
{
	/**
	 * wallHeight caps each column, base block included, at that many blocks. blocksPerGeneration
	 * is the number of placements allowed in one server tick of doEffect.
	 */
	private final int wallHeight, blocksPerGeneration;
	
	public SpellWallBlock(int length, int radius, int height, int blocksIn)
	{
		super(length, radius);
		this.wallHeight = height;
		this.blocksPerGeneration = blocksIn;
	}
	
	/** Returns the {@link IBlockState} this wall's blocks use at the given location */
	public abstract IBlockState getBlockToPlace(BlockPos pos, World world);
	
	/**
	 * doEffect places nothing unless the Generating key is present, so this must run before the
	 * first tick of the effect.
	 */
	public void doEffectStart(SpellData sourceEntity, World world, Side onSide)
	{
		super.doEffectStart(sourceEntity, world, onSide);
		NBTTagCompound spellData = sourceEntity.getStorage();
		spellData.func_74757_a("Generating", true);
		sourceEntity.setStorage(spellData);
	}
	
	public void doEffect(SpellData sourceEntity, World world, int ticksActive, Side onSide)
	{
		super.doEffect(sourceEntity, world, ticksActive, onSide);
		
		// At zero or negative ticks only the parent's effect runs and no blocks are placed.
		if(ticksActive <= 0)
			return;
		
		if(onSide == Side.SERVER)
		{
			NBTTagCompound spellData = sourceEntity.getStorage();
			// A missing key means the wall already finished, so later ticks skip the scan
			// entirely.
			if(!spellData.func_74764_b("Generating"))
				return;
			
			List<BlockPos> points = getPoints(spellData);
			// The post-decrement test admits exactly blocksPerGeneration placements: with 4, the
			// test sees 4, 3, 2 and 1, and the fifth test fails. If the budget runs out while
			// closest is still non-null, the flag survives and the next tick resumes.
			int perRun = this.blocksPerGeneration;
			BlockPos closest = getRandomLowest(points, world);
			while(closest != null && perRun-- > 0)
			{
				IBlockState stateToPlace = getBlockToPlace(closest, world);
				world.func_175656_a(closest, stateToPlace);
				
				// Uses the placed block's own sound type. In the volume argument, (v + 1) / 2
				// pulls the value halfway toward 1, so 0.6 becomes 0.8. The pitch is scaled to 80
				// percent.
				SoundType soundtype = stateToPlace.func_177230_c().getSoundType(stateToPlace, world, closest, null);
				world.func_184133_a(null, closest, soundtype.func_185841_e(), SoundCategory.BLOCKS, (soundtype.func_185843_a() + 1.0F) / 2.0F, soundtype.func_185847_b() * 0.8F);
				// Fifteen dust particles per block, each scattered up to half a block sideways and
				// up to one block upward from the block's corner, with a random velocity of -0.5
				// to 0.5 on each axis. The WorldServer cast relies on this branch running only on
				// the server side.
				for(int i=0; i<15; ++i)
				{
					double particleX = (double)closest.func_177958_n() + (world.field_73012_v.nextDouble() - 0.5D);
					double particleY = (double)closest.func_177956_o() + (world.field_73012_v.nextDouble() - 0.0D);
					double particleZ = (double)closest.func_177952_p() + (world.field_73012_v.nextDouble() - 0.5D);
					double velX = world.field_73012_v.nextDouble() - 0.5D;
					double velY = world.field_73012_v.nextDouble() - 0.5D;
					double velZ = world.field_73012_v.nextDouble() - 0.5D;
					((WorldServer)world).func_175739_a(EnumParticleTypes.BLOCK_DUST, particleX, particleY, particleZ, 1, velX, velY, velZ, 0.15000000596046448D, new int[] {Block.func_176210_f(stateToPlace)});
				}
				
				// Rescanning after each placement drops the point just filled. The next layer up
				// opens only once the current layer is full.
				closest = getRandomLowest(points, world);
			}
			
			// The wall is complete only once every point holds the target block. A leftover budget
			// is not enough. It then stands until the spell ends.
			if(closest == null)
			{
				spellData.func_82580_o("Generating");
				sourceEntity.setStorage(spellData);
			}
		}
	}
	
	public BlockPos getRandomLowest(List<BlockPos> points, World world)
	{
		// Two passes. The first finds the lowest y among points whose block differs from the
		// target block; only the block is compared, so any state of the right block counts as
		// filled. The second pass gathers every unfilled point at that y.
		int lowestY = Integer.MAX_VALUE;
		
		for(BlockPos point : points)
			if(world.func_180495_p(point).func_177230_c() != getBlockToPlace(point, world).func_177230_c() && point.func_177956_o() < lowestY)
				lowestY = point.func_177956_o();
		
		List<BlockPos> pointsAtY = new ArrayList<>();
		for(BlockPos point : points)
			if(world.func_180495_p(point).func_177230_c() != getBlockToPlace(point, world).func_177230_c() && point.func_177956_o() == lowestY)
				pointsAtY.add(point);
		
		// Picks one point at random from the lowest layer. If points at y 64 and 65 are still
		// unfilled, only a y 64 point can be returned. Returns null when nothing is unfilled,
		// including for an empty list, and that null is what ends generation.
		return pointsAtY.isEmpty() ? null : pointsAtY.get(world.field_73012_v.nextInt(pointsAtY.size()));
	}
	
	/** Block walls create no segment entities */
	public EntitySpellWall createWallSegment(World worldIn, EntityLivingBase ownerIn, SpellData dataIn) { return null; }
	
	/** Does nothing for block walls */
	public void spawnSegmentAt(World worldIn, BlockPos position, EntityLivingBase ownerIn, SpellData dataIn, float yawIn) { }
	
	/** Collects the wall's positions, building upward from the given position and outward to either side */
	public List<BlockPos> spawnWall(BlockPos currentPos, World theWorld, EntityLivingBase caster, SpellData dataIn)
	{
		List<BlockPos> wallPositions = new ArrayList<>();
		// Snaps the caster's yaw to the nearest multiple of 22.5 degrees: 100 / 22.5 ≈ 4.44 rounds
		// to 4, giving 90. westVec is rotated 90 degrees from that yaw and is the direction the
		// wall extends.
		float casterYaw = Math.round(getCasterYaw(caster) / 22.5F) * 22.5F;
		Vec3d westVec = VOHelper.getVectorForRotation(casterYaw - 90F);
		spawnSegmentAt(theWorld, currentPos, caster, dataIn, casterYaw);
		
		wallPositions.add(currentPos);
		// Each column grows from y = 1 while the next block passes isPointValidIgnoreFoundation
		// and y < wallHeight, stopping at the first failure. A height of 5 gives at most 5 blocks,
		// counting the base.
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
		// i runs up to wallLength / 2 - 1 on each side, so a length of 20 gives at most 9 columns
		// per side plus the centre, 19 in all. The double offsets are floored to whole blocks, so
		// two steps can land on the same block. The contains check skips such repeats without
		// ending that side.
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
				// This continue skips only the both-sides-stopped test for this i; the loop goes
				// on to the next i.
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
		float casterYaw = Math.round(getCasterYaw(caster) / 22.5F) * 22.5F;
		
		// Each pass samples yaw + rot and yaw - rot, which sweeps the full turn in 1-degree steps.
		// At radius 5 many samples floor to the same block, hence the contains check. The vector's
		// y component is added unscaled, unlike x and z, and spawnSegmentAt receives rot rather
		// than the snapped yaw.
		for(int rot = 0; rot < 180; ++rot)
		{
			Vec3d offset = VOHelper.getVectorForRotation(casterYaw + rot);
			BlockPos nextPos = currentPos.func_177963_a((double)offset.field_72450_a * this.circleRadius, offset.field_72448_b, (double)offset.field_72449_c * this.circleRadius);
			if(isPointValid(nextPos, theWorld, false) && !wallPositions.contains(nextPos))
			{
				wallPositions.add(nextPos);
				spawnSegmentAt(theWorld, nextPos, caster, dataIn, rot);
				int y = 1;
				BlockPos westPosUp = nextPos.func_177967_a(EnumFacing.UP, y);
				while(isPointValidIgnoreFoundation(westPosUp, theWorld, false) && y < this.wallHeight)
				{
					wallPositions.add(westPosUp);
					spawnSegmentAt(theWorld, westPosUp, caster, dataIn, rot);
					westPosUp = nextPos.func_177967_a(EnumFacing.UP, ++y);
				}
			}
			
			offset = VOHelper.getVectorForRotation(casterYaw - rot);
			nextPos = currentPos.func_177963_a((double)offset.field_72450_a * this.circleRadius, offset.field_72448_b, (double)offset.field_72449_c * this.circleRadius);
			if(isPointValid(nextPos, theWorld, false) && !wallPositions.contains(nextPos))
			{
				wallPositions.add(nextPos);
				spawnSegmentAt(theWorld, nextPos, caster, dataIn, rot);
				int y = 1;
				BlockPos eastPosUp = nextPos.func_177967_a(EnumFacing.UP, y);
				while(isPointValidIgnoreFoundation(eastPosUp, theWorld, false) && y < this.wallHeight)
				{
					wallPositions.add(eastPosUp);
					spawnSegmentAt(theWorld, eastPosUp, caster, dataIn, rot);
					eastPosUp = nextPos.func_177967_a(EnumFacing.UP, ++y);
				}
			}
		}
		
		return wallPositions;
	}
}
