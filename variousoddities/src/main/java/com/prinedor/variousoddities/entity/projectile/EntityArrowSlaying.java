/*
 * Suppose a hit entity is an EntityLivingBase for which VOHelper.isCreatureAttribute matches
 * slays. Then, where field_72995_K is false, the arrow first calls its func_70097_a with
 * DamageSource.field_76376_m and an amount equal to its func_110143_aJ. The ordinary arrow hit
 * then follows through super. slays is kept in NBT under "Slays" by constant name.
 */
package com.prinedor.variousoddities.entity.projectile;

import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.utility.VOHelper;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** An arrow of slaying: any creature of the kind it is made for dies when struck, others take an arrow's hit */
public class EntityArrowSlaying extends EntityArrow
{
	/** The kind of creature this arrow slays, undead unless set */
	private EnumCreatureAttribute slays = EnumCreatureAttribute.UNDEAD;
	
	public EntityArrowSlaying(World worldIn)
	{
		super(worldIn);
	}
	
	protected ItemStack func_184550_j(){ return new ItemStack(VOItems.ARROW_SLAYING); }
	
	protected void func_184549_a(RayTraceResult result)
	{
		if(!field_70170_p.field_72995_K && result.field_72308_g instanceof EntityLivingBase && VOHelper.isCreatureAttribute((EntityLivingBase)result.field_72308_g, slays))
			result.field_72308_g.func_70097_a(DamageSource.field_76376_m, ((EntityLivingBase)result.field_72308_g).func_110143_aJ());
		super.func_184549_a(result);
	}
	
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		// func_70037_a compares against name(), so renaming an enum constant leaves values saved
		// under the old name unmatched.
		compound.func_74778_a("Slays", slays.name());
	}
	
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		// A stored name that matches no constant leaves slays as it was.
		for(EnumCreatureAttribute type : EnumCreatureAttribute.values())
			if(type.name().equals(compound.func_74779_i("Slays")))
				slays = type;
	}
}
