/*
 * Acid projectile that, on impact, damages a struck entity with VODamageSource.ACID, tries to
 * place a level-1 acid fluid block, and removes itself. Each constructor passes true to
 * func_189654_d after the parent constructor runs.
 */
package com.prinedor.variousoddities.entity.projectile;

import com.prinedor.variousoddities.block.BlockFluidAcid;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.init.VODamageSource;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityAcidArrow extends EntityMagicProjectile
{
	public EntityAcidArrow(World worldIn)
	{
		super(worldIn);
		this.func_189654_d(true);
	}
	
	public EntityAcidArrow(World worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
		this.func_189654_d(true);
	}
	
	public EntityAcidArrow(World worldIn, EntityLivingBase shooter)
	{
		super(worldIn, shooter);
		this.func_189654_d(true);
	}
	
	protected ItemStack func_184550_j(){ return ItemStack.field_190927_a; } // Arrow stack
	
	public void func_184549_a(RayTraceResult result)
	{
		// Nothing in this method, including removal, happens while the world's field_72995_K flag
		// is set.
		if(!this.func_130014_f_().field_72995_K)
		{
			BlockPos hitPos = result.func_178782_a();
			if(result.field_72313_a == RayTraceResult.Type.ENTITY)
			{
				result.field_72308_g.func_70097_a(VODamageSource.ACID, this.getClampedDamage());
				// For an entity hit, the acid goes at the entity's own position instead of the hit
				// block position.
				hitPos = result.field_72308_g.func_180425_c();
			}
			else if(result.field_72313_a == RayTraceResult.Type.BLOCK)
				hitPos = result.func_178782_a().func_177972_a(result.field_178784_b);
			
			// Placement is skipped when BlockFluidAcid.isValidPosition rejects the spot, but the
			// arrow is still removed below.
			if(BlockFluidAcid.isValidPosition(hitPos, this.func_130014_f_()))
				this.func_130014_f_().func_175656_a(hitPos, VOBlocks.ACID.func_176223_P().func_177226_a(BlockFluidAcid.LEVEL, Integer.valueOf(1)));
			this.func_70106_y();
		}
	}

	public float getClampedDamage() { return 2F; }
}
