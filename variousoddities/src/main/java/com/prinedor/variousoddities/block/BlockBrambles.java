/*
 * Brambles that entities can walk into, which slow anything inside them and hurt living entities
 * that keep moving.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.init.VODamageSource;

import javax.annotation.Nullable;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockBrambles extends BlockVOEmptyDrops
{
	public BlockBrambles()
	{
		super("brambles", Material.field_151575_d, MapColor.field_151663_o);
	}
	
	/**
	 * Not a full or opaque cube, so the faces of neighbouring blocks still render.
	 */
	public boolean func_149686_d(IBlockState state) { return false; }
	
	public boolean func_149662_c(IBlockState state) { return false; }
	
	@Nullable
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
	{
		// Returns no collision box, so entities move into the block instead of standing on it.
		return field_185506_k;
	}
	
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
	{
		// Slows every entity inside, on both sides, before any damage check.
		entityIn.func_70110_aj();
		if(!worldIn.field_72995_K && entityIn instanceof EntityLivingBase && (entityIn.field_70142_S != entityIn.field_70165_t || entityIn.field_70137_T != entityIn.field_70163_u || entityIn.field_70136_U != entityIn.field_70161_v))
		{
			double minDist = 0.003D;
			double d0 = Math.abs(entityIn.field_70165_t - entityIn.field_70142_S);
			double d1 = Math.abs(entityIn.field_70163_u - entityIn.field_70137_T);
			double d2 = Math.abs(entityIn.field_70161_v - entityIn.field_70136_U);
			// Damage needs a move of at least 0.003 on some axis since the last tick, and only
			// happens server side: a mob drifting 0.002 on x takes none, one stepping 0.01 takes 1
			// point of thorns damage.
			if(d0 >= minDist || d1 >= minDist || d2 >= minDist)
				entityIn.func_70097_a(VODamageSource.THORNS, 1.0F);
		}
	}
}
