/*
 * Items that hold one spell, stored by its simple name under "Spell" in the stack's compound and
 * resolved through MagicEffects. Sneak-use opens gui 7 when there is a spell to show; plain use
 * starts a hold whose length is the spell's casting time. Each tick the hold is cancelled once
 * canCast fails, and finishing it calls castSpell. That method places an EntitySpell, lets
 * SpellCastEvent listeners and anti-magic stop it, then spends the components and spawns it.
 * scroll cycles the stored name through getSpells.
 */
package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.api.event.SpellEvent;
import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.magic.EnumCastingError;
import com.prinedor.variousoddities.magic.IMagicEffect;
import com.prinedor.variousoddities.magic.MagicEffects;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.playerdata.PacketListIndex;
import com.prinedor.variousoddities.utility.VOHelper;
import com.prinedor.variousoddities.utility.bus.VOBusClient;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * An item holding a spell by name, cast by holding use for the spell's casting time.
 * Sneak-using it opens the scroll screen.
 */
public abstract class ItemSpellContainer extends ItemVO
{
	public ItemSpellContainer(String nameIn)
	{
		super(nameIn);
		this.func_77625_d(1);
	}
	
	/** The names of the spells this stack can be turned to */
	public abstract String[] getSpells(ItemStack stack, EntityPlayer player);
	
	public static String[] getContainedSpells(ItemStack stack, EntityPlayer player)
	{
		// Non-container items give an empty array, never null.
		return stack.func_77973_b() instanceof ItemSpellContainer ? ((ItemSpellContainer)stack.func_77973_b()).getSpells(stack, player) : new String[0];
	}
	
	public static String getSpellName(ItemStack stack) { return stack.func_77942_o() ? stack.func_77978_p().func_74779_i("Spell") : ""; }
	
	public static IMagicEffect getSpell(ItemStack stack) { return MagicEffects.getSpellFromName(getSpellName(stack)); }
	
	/**
	 * A null spell is stored as an empty name.
	 */
	public static ItemStack setSpell(ItemStack stack, IMagicEffect spell) { return setSpell(stack, spell == null ? "" : spell.getSimpleName()); }
	
	public static ItemStack setSpell(ItemStack stack, String spellName)
	{
		// getData makes a compound first, so this works on a blank stack; the same stack is
		// changed and returned.
		getData(stack).func_74778_a("Spell", spellName);
		return stack;
	}
	
	public static boolean isInverted(ItemStack stack) { return stack.func_77942_o() && stack.func_77978_p().func_74767_n("Inverted"); }
	
	public static void setInverted(ItemStack stack, boolean inverted) { getData(stack).func_74757_a("Inverted", inverted); }
	
	/**
	 * The readers above return defaults when there is no compound, while writers go through here
	 * so one is always present.
	 */
	private static NBTTagCompound getData(ItemStack stack)
	{
		if(!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());
		return stack.func_77978_p();
	}
	
	/**
	 * Integer division by 20, so a casting time of 50 shows as 2.
	 */
	public static String getFormattedCastTime(IMagicEffect spell) { return I18n.func_74837_a("item.varodd:spell_scroll.cast_time", VOHelper.getFormattedTime(spell.getCastingTime() / 20)); }
	
	/**
	 * Spells with no positive duration give an empty string; the tooltip checks the same condition
	 * before adding it.
	 */
	public static String getFormattedDuration(IMagicEffect spell) { return spell.getDuration() > 0 ? I18n.func_74837_a("item.varodd:spell_scroll.duration", VOHelper.getFormattedTime(spell.getDuration() / 20)) : ""; }
	
	/** Turns the stack to the next or previous of its spells by the wheel's direction; sync also moves the player's list index */
	public ItemStack scroll(EntityPlayer player, ItemStack stack, int dWheel, boolean sync)
	{
		String[] spells = getSpells(stack, player);
		// With fewer than two spells or no wheel movement, the very same stack is returned.
		if(spells.length < 2 || dWheel == 0)
			return stack;
		// For spells [a, b, c] with "b" held, a positive wheel gives index 0 ("a") and a negative
		// one gives 2 ("c"). If the held name is missing, indexOf is -1, so a positive wheel gives
		// floorMod(-2, 3) = 1 and a negative one gives 0.
		int index = Math.floorMod(Arrays.asList(spells).indexOf(getSpellName(stack)) + (dWheel > 0 ? -1 : 1), spells.length);
		ItemStack result = setSpell(stack.func_77946_l(), spells[index]);
		VOPlayerData data = VOPlayerData.getPlayerData(player);
		// The list index is only stored and sent to the server when sync is set and the player has
		// data.
		if(sync && data != null)
		{
			data.setListIndex(index);
			PacketHandler.sendToServer(new PacketListIndex(index));
		}
		return result;
	}
	
	public EnumAction func_77661_b(ItemStack stack) { return EnumAction.BOW; }
	
	/**
	 * With no spell the hold lasts 20; otherwise it is the casting time, raised to at least 1, so
	 * a zero casting time still needs one tick.
	 */
	public int func_77626_a(ItemStack stack) { return getSpell(stack) == null ? 20 : Math.max(1, getSpell(stack).getCastingTime()); }
	
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		ItemStack stack = playerIn.func_184586_b(handIn);
		// The scroll screen shows the held spell or the stack's spells, so a blank stack has none to show
		if(playerIn.func_70093_af() && (getSpell(stack) != null || getContainedSpells(stack, playerIn).length > 0))
		{
			// The hand's ordinal is passed in the first coordinate slot, so the screen can tell
			// which hand holds the item.
			playerIn.openGui(VariousOddities.instance, 7, worldIn, handIn.ordinal(), 0, 0);
			return new ActionResult<>(EnumActionResult.SUCCESS, stack);
		}
		IMagicEffect spell = getSpell(stack);
		// With no spell, or one that can't be cast now, use fails.
		if(spell == null || !spell.canCast(playerIn, stack))
			return new ActionResult<>(EnumActionResult.FAIL, stack);
		playerIn.func_184598_c(handIn);
		return new ActionResult<>(EnumActionResult.SUCCESS, stack);
	}
	
	/** Stops the casting as soon as the spell can no longer be cast */
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
		if(entityIn instanceof EntityLivingBase && ((EntityLivingBase)entityIn).func_184600_cs() != null)
		{
			EntityLivingBase caster = (EntityLivingBase)entityIn;
			ItemStack active = caster.func_184586_b(caster.func_184600_cs());
			// The == check compares identity, so only this exact stack, when it is the one in the
			// active hand, can stop the hold.
			if(active == stack && getSpell(stack) != null && !getSpell(stack).canCast(caster, stack))
				caster.func_184602_cy();
		}
	}
	
	public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase caster)
	{
		// castSpell's result is ignored and the stack is returned unchanged; any cost is paid
		// inside castSpell.
		castSpell(stack, worldIn, caster);
		return stack;
	}
	
	/** Sets the spell loose where its spawn style says, spending the components only if it is cast; true if it was cast */
	public static boolean castSpell(ItemStack stack, World worldIn, EntityLivingBase caster)
	{
		IMagicEffect spell = getSpell(stack);
		// canCast is checked again, since conditions may have changed during the hold.
		if(spell == null || !spell.canCast(caster, stack))
			return false;
		EntitySpell spellEntity = new EntitySpell(worldIn, stack.func_77946_l());
		spellEntity.setOwner(caster);
		// Sneaking while finishing the cast inverts the spell
		if(caster.func_70093_af() && spell.hasAltFire())
			spellEntity.setInverted(true);
		spellEntity.func_82149_j(caster);
		// HEAD raises the entity by the caster's func_70047_e, and LOOK moves it to the ray-trace
		// hit within the spell's target range, staying put if the trace is null. CUSTOM hands
		// placement to the spell; other styles keep the starting position.
		switch(spell.getSpawnStyle())
		{
			case HEAD:
				spellEntity.field_70163_u += caster.func_70047_e();
				break;
			case LOOK:
				RayTraceResult trace = ForgeHooks.rayTraceEyes(caster, spell.getTargetRange(caster));
				if(trace != null)
					spellEntity.func_70107_b(trace.field_72307_f.field_72450_a, trace.field_72307_f.field_72448_b, trace.field_72307_f.field_72449_c);
				break;
			case CUSTOM:
				spell.setSpawnPosition(spellEntity, caster);
				break;
			default:
				break;
		}
		// The cast stops here when field_72995_K is set, when a listener cancels SpellCastEvent,
		// or when the entity sits inside anti-magic; all of these come before any component is
		// spent.
		if(worldIn.field_72995_K || MinecraftForge.EVENT_BUS.post(new SpellEvent.SpellCastEvent(spell, spellEntity, caster)) || MagicEffects.isInsideAntiMagic(spellEntity))
			return false;
		// Components are spent before spawning, so the return value reports only whether the world
		// took the entity.
		for(IMagicEffect.Components component : spell.getCastingComponents())
			component.extractFrom(caster, spell);
		return worldIn.func_72838_d(spellEntity);
	}
	
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flags)
	{
		IMagicEffect spell = getSpell(stack);
		// Nothing is added without a spell or unless advanced display is on.
		if(spell == null || !VOBusClient.shouldDisplayAdvanced())
			return;
		EnumCastingError state = spell.getCastingState(Minecraft.func_71410_x().field_71439_g, stack);
		// The casting state is judged for the client player: green when CASTABLE, dark red for any
		// error.
		tooltip.add((state == EnumCastingError.CASTABLE ? TextFormatting.GREEN : TextFormatting.DARK_RED) + state.getTranslated());
		tooltip.add(getFormattedCastTime(spell));
		if(spell.getDuration() > 0)
			tooltip.add(getFormattedDuration(spell));
		if(spell.hasAltFire())
			tooltip.add(TextFormatting.DARK_PURPLE + "" + TextFormatting.ITALIC + getTranslated("spell_scroll.alt_" + (isInverted(stack) ? "on" : "off")));
		tooltip.addAll(spell.getDescription());
	}
}
