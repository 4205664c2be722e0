/*
 * A single-spell container item. getSpells returns the stored spell's name, or an empty array when
 * the stack holds none. The creative listing builds one stack per entry of MagicEffects.EFFECTS
 * through setSpell. The display name puts the spell's translated name into the scroll key, and
 * falls back to the parent's name for an empty scroll. Casting goes through castSpell, and a stack
 * loses an item only when that call returns true.
 */
package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.creativetab.CreativeTabVO;
import com.prinedor.variousoddities.magic.IMagicEffect;
import com.prinedor.variousoddities.magic.MagicEffects;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

/** A scroll holding one spell, used up when the spell is cast (the named successor of ItemEggSpell) */
public class ItemSpellScroll extends ItemSpellContainer
{
	public ItemSpellScroll()
	{
		super("spell_scroll");
		this.func_77637_a(CreativeTabVO.LOOT_TAB);
		this.func_77625_d(8);
	}
	
	public String[] getSpells(ItemStack stack, EntityPlayer player) { return getSpell(stack) == null ? new String[0] : new String[] { getSpellName(stack) }; }
	
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		// A stack is added only when the tab passes func_194125_a, and the stacks come in the
		// order of MagicEffects.EFFECTS.
		if(func_194125_a(tab))
			for(IMagicEffect spell : MagicEffects.EFFECTS)
				items.add(setSpell(new ItemStack(this), spell));
	}
	
	public String func_77653_i(ItemStack stack)
	{
		IMagicEffect spell = getSpell(stack);
		return spell == null ? super.func_77653_i(stack) : I18n.func_74837_a("item.varodd:spell_scroll.name", spell.getTranslatedName());
	}
	
	public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase caster)
	{
		// A failed cast leaves the stack as it is. A player for whom func_184812_l_ holds also
		// keeps it. Any other caster loses one item.
		if(castSpell(stack, worldIn, caster) && !(caster instanceof EntityPlayer && ((EntityPlayer)caster).func_184812_l_()))
			stack.func_190918_g(1);
		return stack;
	}
}
