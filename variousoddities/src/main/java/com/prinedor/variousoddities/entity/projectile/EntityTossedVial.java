/*
 * The vial's stack lives in the VIAL data parameter, which getVial, func_184550_j, the splash code
 * and the "Vial" NBT pair all share. On impact the server applies one effect, chosen by the
 * stack's item, to every EntityLivingBase in this entity's box grown by SPLASH. It then removes
 * the vial whether or not the item matched.
 */
package com.prinedor.variousoddities.entity.projectile;

import com.prinedor.variousoddities.init.VODamageSource;
import com.prinedor.variousoddities.init.VOItems;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** A thrown vial that shatters where it lands and splashes its contents on the creatures around */
public class EntityTossedVial extends EntityArrow
{
	/**
	 * Registered against this class; func_70088_a gives it an empty default before getVial can
	 * read it.
	 */
	private static final DataParameter<ItemStack> VIAL = EntityDataManager.<ItemStack>func_187226_a(EntityTossedVial.class, DataSerializers.field_187196_f);
	public static final double SPLASH = 2D;
	
	public EntityTossedVial(World worldIn)
	{
		super(worldIn);
	}
	
	protected void func_70088_a()
	{
		super.func_70088_a();
		func_184212_Q().func_187214_a(VIAL, ItemStack.field_190927_a);
	}
	
	public ItemStack getVial(){ return func_184212_Q().func_187225_a(VIAL); }
	
	protected ItemStack func_184550_j(){ return getVial(); }
	
	protected void func_184549_a(RayTraceResult result)
	{
		if(field_70170_p.field_72995_K) return;
		Item vial = getVial().func_77973_b();
		// The box grows by 2 on every side, so a 0.5-wide box becomes a 4.5-wide area.
		for(EntityLivingBase living : field_70170_p.func_72872_a(EntityLivingBase.class, func_174813_aQ().func_186662_g(SPLASH)))
		{
			// Items are compared by identity; an item that matches none of the five leaves every
			// creature untouched.
			if(vial == VOItems.VIAL_ACID)
				living.func_70097_a(VODamageSource.ACID, 4F);
			else if(vial == VOItems.VIAL_FIRE)
				living.func_70015_d(5);
			else if(vial == VOItems.VIAL_POISON)
				living.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 200));
			else if(vial == VOItems.VIAL_SLOW)
				living.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 200, 1));
			else if(vial == VOItems.VIAL_SONIC)
			{
				living.func_70097_a(DamageSource.field_76377_j, 2F);
				living.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 200));
			}
		}
		func_70106_y();
	}
	
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74782_a("Vial", getVial().func_77955_b(new NBTTagCompound()));
	}
	
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		// Written through the data manager rather than a field, so the loaded stack lands where
		// getVial reads.
		func_184212_Q().func_187227_b(VIAL, new ItemStack(compound.func_74775_l("Vial")));
	}
}
