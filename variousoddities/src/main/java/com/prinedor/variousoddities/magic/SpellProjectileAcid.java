/*
 * Defines a level 2 conjuration acid arrow that needs a focus and adds one EntityAcidArrow, built
 * from the caster, per cast. Any of four held items satisfies the focus check, while getFocusItem
 * reports only the first of them.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.entity.projectile.EntityAcidArrow;
import com.prinedor.variousoddities.init.VOItems;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class SpellProjectileAcid extends SpellProjectile
{
	public String getSimpleName() { return "acid_arrow"; }

	public int getLevel() { return 2; }
	
	public List<Components> getCastingComponents() { return Arrays.asList(Components.VERBAL, Components.SOMATIC, Components.FOCUS); }

	public ItemStack getFocusItem() { return new ItemStack(Items.field_151032_g); }
	
	public boolean itemMatchesFocus(ItemStack heldItem)
	{
		// Only the item from func_77973_b is compared, by identity with each of the four, so the
		// stack's count does not matter.
		return heldItem.func_77973_b() == Items.field_151032_g 
			|| heldItem.func_77973_b() == Items.field_185166_h 
			|| heldItem.func_77973_b() == Items.field_185167_i 
			|| heldItem.func_77973_b() == VOItems.ARROW_SLAYING;
	}
	
	public MagicSchool getSchool() { return MagicSchool.CONJURATION; }

	public List<MagicSubType> getDescriptors() { return Arrays.asList(MagicSubType.ACID); }
	
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(EnumSpellProperty.ACID, EnumSpellProperty.HARM, EnumSpellProperty.ARROW, EnumSpellProperty.CREATION, EnumSpellProperty.OBJECT); }
	
	public RangeType getRangeType() { return RangeType.UNLIMITED; }
	
	public List<Entity> generateProjectiles(List<Entity> listIn, World worldIn, Entity sourceEntity, EntityLivingBase casterIn)
	{
		// Without a caster no arrow is made and listIn comes back unchanged.
		if(casterIn == null)
			return listIn;
		
		// listIn is appended to and returned rather than copied, so the caller's list must accept
		// additions.
		EntityAcidArrow arrow = new EntityAcidArrow(worldIn, casterIn);
		arrow.func_184547_a(casterIn, casterIn.field_70125_A, casterIn.field_70759_as, 0F, 3F, 0F);
		listIn.add(arrow);
		
		return listIn;
	}
}
