/*
 * Defines a level 3 evocation fireball that costs material components and reagents, and refuses to
 * cast when the caster's eye trace hits something too near. When cast, generateProjectiles adds
 * one EntitySpellFireball whose velocity is the caster's look vector doubled, placed at the source
 * entity's coordinates.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.entity.projectile.EntitySpellFireball;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public class SpellProjectileFireball extends SpellProjectile
{
	public String getSimpleName() { return "fireball"; }

	public int getLevel() { return 3; }
	
	public MagicSchool getSchool() { return MagicSchool.EVOCATION; }

	public List<MagicSubType> getDescriptors() { return Arrays.asList(MagicSubType.FIRE); }
	
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(EnumSpellProperty.FIRE, EnumSpellProperty.ARROW, EnumSpellProperty.OBJECT, EnumSpellProperty.AREA, EnumSpellProperty.HARM); }

	public List<Components> getCastingComponents() { return Arrays.asList(Components.VERBAL, Components.SOMATIC, Components.MATERIAL); }
	
	public NonNullList<ItemStack> getMaterialComponents() { return NonNullList.<ItemStack>func_191197_a(1, new ItemStack(Items.field_151016_H, 3)); }
	
	public RangeType getRangeType() { return RangeType.LONG; }
	
	public boolean allowsSpellResistance() { return true; }
	
	/**
	 * Four slots are filled with field_190927_a and only index 1 is replaced with an item, so
	 * slots 0, 2 and 3 keep the filler.
	 */
	public NonNullList<ItemStack> getReagents() { NonNullList<ItemStack> reagents = NonNullList.func_191197_a(4, ItemStack.field_190927_a); reagents.set(1, new ItemStack(Items.field_151059_bz)); return reagents; }
	
	public EnumCastingError getCastingState(EntityLivingBase casterIn, ItemStack scrollIn)
	{
		if(casterIn == null)
			return EnumCastingError.NO_TARGET;
		
		BlockPos casterPos = casterIn.func_180425_c();
		RayTraceResult trace = ForgeHooks.rayTraceEyes(casterIn, getTargetRange(casterIn));
		// A null trace skips the check and the cast is allowed. Otherwise a func_185332_f value
		// below 10, from the hit's func_178782_a to the caster's coordinates, refuses it: 9.5
		// gives NO_TARGET, while exactly 10 gives CASTABLE.
		if(trace != null && trace.func_178782_a().func_185332_f(casterPos.func_177958_n(), casterPos.func_177956_o(), casterPos.func_177952_p()) < 10F)
			return EnumCastingError.NO_TARGET;
		
		return EnumCastingError.CASTABLE;
	}
	
	public List<Entity> generateProjectiles(List<Entity> listIn, World worldIn, Entity sourceEntity, EntityLivingBase casterIn)
	{
		if(casterIn == null)
			return listIn;
		
		// Each component is scaled by 2, so a look vector of (0, 0, 1) gives a velocity of (0, 0,
		// 2).
		double accel = 2D;
    	Vec3d look = casterIn.func_70040_Z();
    	double velX = look.field_72450_a * accel;
    	double velY = look.field_72448_b * accel;
    	double velZ = look.field_72449_c * accel;
    	EntitySpellFireball fireball = new EntitySpellFireball(worldIn, casterIn, velX, velY, velZ);
    	// Only casterIn is null-checked, yet sourceEntity is read here, so callers must pass a
    	// non-null source entity.
    	fireball.func_70107_b(sourceEntity.field_70165_t, sourceEntity.field_70163_u, sourceEntity.field_70161_v);
		listIn.add(fireball);
		
		return listIn;
	}
}
