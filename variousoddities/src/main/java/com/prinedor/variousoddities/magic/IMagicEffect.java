package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.client.renderer.entity.RenderSpell;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.entity.IMobSpellcaster;
import com.prinedor.variousoddities.init.VOPotions;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells.SpellData;

import java.util.List;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** A magical effect that can be inscribed, cast and kept active in the world */
public interface IMagicEffect
{
	public String getSimpleName();
	public String getTranslatedName();
	public List<String> getDescription();
	public int getLevel();
	public MagicSchool getSchool();
	public List<MagicSubType> getDescriptors();
	public List<EnumSpellProperty> getSpellProperties();
	
	public int getCastingTime();
	/** Duration in ticks of a spell cast at its own caster level */
	public int getDuration();
	/** Duration in ticks of a spell cast at the given caster level */
	public int getDuration(int casterLevel);
	public List<Components> getCastingComponents();
	public ItemStack getFocusItem();
	public boolean itemMatchesFocus(ItemStack stack);
	public NonNullList<ItemStack> getMaterialComponents();
	public NonNullList<ItemStack> getReagents();
	public boolean needsReagents();
	public RangeType getRangeType();
	public double getTargetRange(EntityLivingBase caster);
	public SpawnStyle getSpawnStyle();
	public void setSpawnPosition(EntitySpell spell, EntityLivingBase caster);
	public boolean allowsSpellResistance();
	public boolean hasAltFire();
	public boolean isDismissable();
	/** True if even a permanent spell may be dismissed */
	public boolean isAlwaysDismissable();
	public boolean isEditable();
	public void edit(EntityPlayer player, SpellData data, World world);
	
	public boolean canCast(EntityLivingBase caster, ItemStack scroll);
	public EnumCastingError getCastingState(EntityLivingBase caster, ItemStack scroll);
	
	/** True if this spell lives as an EntitySpell, false if as a SpellData record */
	public boolean shouldSpawnEntity();
	public boolean shouldHideEntity();
	public boolean activeFromObject(SpellData data, World world);
	
	public void doEffect(Entity sourceEntity, int ticksActive, Side onSide);
	public void doEffectStart(SpellData data, World world, Side onSide);
	public void doEffect(SpellData data, World world, int ticksActive, Side onSide);
	/** Called once when a SpellData record of this spell ends */
	public void doEffectEnd(SpellData data, World world, Side onSide);
	
	@SideOnly(Side.CLIENT)
	public void renderEffect(Entity sourceEntity, double x, double y, double z, float entityYaw, float partialTicks, RenderSpell rendererIn);
	@SideOnly(Side.CLIENT)
	public void renderEffect(SpellData data, int ticksActive, World world, double x, double y, double z, float yaw, float partialTicks, RenderManager manager);
	
	/** Returns the entity's caster level, or -1 if it has none to limit it */
	public static int getCasterLevelFromEntity(EntityLivingBase entity)
	{
		if(entity instanceof EntityPlayer)
			return VOPlayerData.getCasterLevel((EntityPlayer)entity);
		if(entity instanceof IMobSpellcaster)
			return ((IMobSpellcaster)entity).getCasterLevel();
		return -1;
	}
	
	/** Experience levels spent to inscribe the spell */
	public static int getXPToInscribe(IMagicEffect spell) { return spell.getLevel() + 1; }
	
	public enum MagicSubType
	{
		ACID,
		COLD,
		DEATH,
		FIRE,
		FORCE,
		MIND_AFFECTING;
		
		public String translatedName() { return I18n.func_74838_a("enum.varodd:magic_subtype." + name().toLowerCase()); }
		
		public static String getListAsString(List<MagicSubType> types)
		{
			StringBuilder text = new StringBuilder();
			for(MagicSubType type : types)
				text.append(text.length() > 0 ? ", " : "").append(type.translatedName());
			return text.toString();
		}
	}
	
	public enum Components
	{
		VERBAL,
		SOMATIC,
		MATERIAL,
		FOCUS;
		
		/** Whether the caster can currently supply this component for the spell */
		public boolean isValid(EntityLivingBase caster, IMagicEffect spell)
		{
			switch(this)
			{
				case VERBAL:
					return !caster.func_70644_a(VOPotions.SILENCED);
				case SOMATIC:
					return true;
				case FOCUS:
					if(caster instanceof EntityPlayer && ((EntityPlayer)caster).func_184812_l_())
						return true;
					for(EnumHand hand : EnumHand.values())
						if(spell.itemMatchesFocus(caster.func_184586_b(hand)))
							return true;
					return false;
				case MATERIAL:
					if(!(caster instanceof EntityPlayer) || ((EntityPlayer)caster).func_184812_l_())
						return true;
					for(ItemStack material : spell.getMaterialComponents())
						if(((EntityPlayer)caster).field_71071_by.func_174925_a(material.func_77973_b(), material.func_77960_j(), 0, null) < material.func_190916_E())
							return false;
					return true;
			}
			return true;
		}
		
		/** Uses up this component from the caster; only material components are consumed */
		public void extractFrom(EntityLivingBase caster, IMagicEffect spell)
		{
			if(this == MATERIAL && caster instanceof EntityPlayer && !((EntityPlayer)caster).func_184812_l_())
				for(ItemStack material : spell.getMaterialComponents())
					((EntityPlayer)caster).field_71071_by.func_174925_a(material.func_77973_b(), material.func_77960_j(), material.func_190916_E(), null);
		}
	}
}
