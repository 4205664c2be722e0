package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.entity.EntitySpellWall;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells.SpellData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A wall raised at the spell's origin, across the caster's facing, or a circle round it when
 * inverted. It lives as a SpellData record whose storage keeps the wall's points.
 */
public abstract class SpellWall extends Spell
{
	protected final int wallLength, circleRadius;
	
	public SpellWall(int length, int radius)
	{
		this.wallLength = length;
		this.circleRadius = radius;
	}
	
	public boolean shouldSpawnEntity() { return false; }
	
	public SpawnStyle getSpawnStyle() { return SpawnStyle.LOOK; }
	
	public abstract EntitySpellWall createWallSegment(World worldIn, EntityLivingBase ownerIn, SpellData dataIn);
	
	public abstract void spawnSegmentAt(World worldIn, BlockPos position, EntityLivingBase ownerIn, SpellData dataIn, float yawIn);
	
	public abstract List<BlockPos> spawnWall(BlockPos currentPos, World theWorld, EntityLivingBase caster, SpellData dataIn);
	
	public abstract List<BlockPos> spawnCircle(BlockPos currentPos, World theWorld, EntityLivingBase caster, SpellData dataIn);
	
	/** Removes whatever part of the wall stands at the position */
	public abstract void killWallAtPos(World world, BlockPos pos);
	
	/** Lays out the wall's points and keeps them in the record's storage */
	public void doEffectStart(SpellData data, World world, Side onSide)
	{
		BlockPos origin = new BlockPos(data.posX, data.posY, data.posZ);
		EntityLivingBase caster = data.getCaster(world);
		List<BlockPos> points = data.inverted() ? spawnCircle(origin, world, caster, data) : spawnWall(origin, world, caster, data);
		int[] coords = new int[points.size() * 3];
		for(int i=0; i<points.size(); i++)
		{
			coords[i * 3] = points.get(i).func_177958_n();
			coords[i * 3 + 1] = points.get(i).func_177956_o();
			coords[i * 3 + 2] = points.get(i).func_177952_p();
		}
		NBTTagCompound storage = data.getStorage();
		storage.func_74783_a("Points", coords);
		data.setStorage(storage);
	}
	
	/** Takes the wall down when the spell ends, by time or dismissal */
	public void doEffectEnd(SpellData data, World world, Side onSide)
	{
		if(onSide == Side.SERVER)
			for(BlockPos pos : getPoints(data.getStorage()))
				killWallAtPos(world, pos);
	}
	
	public List<BlockPos> getPoints(NBTTagCompound storage)
	{
		List<BlockPos> points = new ArrayList<>();
		int[] coords = storage.func_74759_k("Points");
		for(int i=0; i + 2 < coords.length; i += 3)
			points.add(new BlockPos(coords[i], coords[i + 1], coords[i + 2]));
		return points;
	}
	
	/** A point may hold the wall if its block can be replaced and, unless forced, it stands on solid ground */
	public boolean isPointValid(BlockPos pos, World world, boolean force)
	{
		return isPointValidIgnoreFoundation(pos, world, force) && (force || world.isSideSolid(pos.func_177977_b(), EnumFacing.UP));
	}
	
	public boolean isPointValidIgnoreFoundation(BlockPos pos, World world, boolean force)
	{
		return force || world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos);
	}
	
	public float getCasterYaw(EntityLivingBase caster) { return caster == null ? 0F : caster.field_70177_z; }
}
