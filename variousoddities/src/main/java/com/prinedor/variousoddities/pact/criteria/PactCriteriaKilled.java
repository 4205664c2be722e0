/*
 * Tests kill events against an entity predicate and a killing-blow predicate. It also describes
 * the criterion by creating the target entity, so the text can show its display name with progress
 * and target count.
 */
package com.prinedor.variousoddities.pact.criteria;

import net.minecraft.advancements.critereon.DamageSourcePredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;

public class PactCriteriaKilled implements CriterionType.ICriterionHandler
{
	public boolean test(WorldServer world, NBTTagCompound conditions, Object... context)
	{
		EntityPredicate entity = PactCriteriaUtils.getEntity(conditions.func_74775_l("entity"));
		DamageSourcePredicate killingBlow = PactCriteriaUtils.getDamage(conditions.func_74775_l("killing_blow"));
		// Context order is player, damage source, killed entity.
		EntityPlayerMP player = (EntityPlayerMP)context[0];
		DamageSource source = (DamageSource)context[1];
		Entity killedEntity = (Entity)context[2];
		
		// The damage source is checked before the victim, so a wrong kind of blow fails without
		// testing the entity.
		if(!killingBlow.func_193418_a(player, source))
			return false;
		
		return entity.func_192482_a(player, killedEntity);
	}
	
	// Display killed entity name and progress/initial-count
	public String translate(EntityPlayer par1Player, CriterionType par2Type, int progress, int initialCount, NBTTagCompound conditions)
	{
		NBTTagCompound targetData = conditions.func_74775_l("entity");
		// Creates a throwaway entity of the configured "type" in the player's world, used only to
		// obtain a display name.
		EntityLivingBase targetEntity = (EntityLivingBase)EntityList.func_188429_b(new ResourceLocation(targetData.func_74779_i("type")), par1Player.func_130014_f_());
		// Stored NBT, when present as a compound, is applied first so that a custom name can
		// change the shown text.
		if(targetEntity != null && targetData.func_150297_b("nbt", 10))		// net.minecraft.nbt.NBTTagCompound
			targetEntity.func_70020_e(targetData.func_74775_l("nbt"));
		if(targetEntity != null)
			return I18n.func_135052_a(par2Type.translateName(), targetEntity.func_70005_c_(), progress, initialCount);
		else
			return I18n.func_135052_a(par2Type.translateName());
	}
}
