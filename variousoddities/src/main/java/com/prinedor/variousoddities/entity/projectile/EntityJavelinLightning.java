package com.prinedor.variousoddities.entity.projectile;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** A javelin of lightning: wherever it strikes, lightning follows, and the javelin is spent */
public class EntityJavelinLightning extends EntityArrow
{
	public EntityJavelinLightning(World worldIn)
	{
		super(worldIn);
	}
	
	/** Spent on impact, so never picked up */
	protected ItemStack func_184550_j(){ return ItemStack.field_190927_a; }
	
	protected void func_184549_a(RayTraceResult result)
	{
		super.func_184549_a(result);
		if(!field_70170_p.field_72995_K)
		{
			field_70170_p.func_72942_c(new EntityLightningBolt(field_70170_p, result.field_72307_f.field_72450_a, result.field_72307_f.field_72448_b, result.field_72307_f.field_72449_c, false));
			func_70106_y();
		}
	}
}
