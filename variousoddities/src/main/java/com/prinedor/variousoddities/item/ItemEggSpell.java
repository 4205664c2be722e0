/*
 * Spell scrolls keep the chosen spell as an integer "SpellID" in the stack's NBT, and every method
 * resolves it through MagicEffects. Right-clicking starts a bow-style use only when the spell can
 * be cast. While the cast runs, each inventory tick cancels it once casting stops being valid. A
 * finished use spawns an EntitySpell placed by the spell's spawn style and takes one scroll. The
 * tooltip shows casting state, timings and description.
 */
package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.creativetab.CreativeTabVO;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.magic.EnumCastingError;
import com.prinedor.variousoddities.magic.IMagicEffect;
import com.prinedor.variousoddities.magic.MagicEffects;
import com.prinedor.variousoddities.utility.bus.VOBusClient;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemEggSpell extends ItemEggVO
{
	public ItemEggSpell()
	{
		super("spell_scroll");
		this.func_77637_a(CreativeTabVO.LOOT_TAB);
		// Each stack's spell lives in its NBT, so only scrolls with equal SpellID tags can merge
		// into one stack of up to eight.
		this.func_77625_d(8);
	}
	
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		if(!func_194125_a(tab))
			return;
		// The loop adds one scroll per registered effect and uses the list index as its SpellID,
		// so IDs 0 to size-1 are the ones expected to resolve through getSpellFromID.
		for(int i=0; i<MagicEffects.EFFECTS.size(); i++)
			items.add(setSpellID(new ItemStack(this), i));
	}
	
	public String func_77653_i(ItemStack stack)
	{
		// A stack whose SpellID is missing or does not resolve falls back to the plain item name.
		if(getSpell(stack) != null)
		{
			IMagicEffect spell = getSpell(stack);
			return I18n.func_74837_a("item.varodd:spell_scroll.name", new Object[] { spell.getTranslatedName() });
		}
		else
			return super.func_77653_i(stack);
	}
	
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flags)
	{
		IMagicEffect effect = getSpell(stack);
		if(effect != null && VOBusClient.shouldDisplayAdvanced())
		{
			EnumCastingError castingState = effect.getCastingState(Minecraft.func_71410_x().field_71439_g, stack);
			tooltip.add((castingState == EnumCastingError.CASTABLE ? TextFormatting.GREEN : TextFormatting.DARK_RED) + castingState.getTranslated());
			// Casting time and duration are counted in ticks, and floorDiv by 20 turns them into
			// whole seconds: 50 ticks gives 2 seconds, shown as "02s".
			tooltip.add(I18n.func_74837_a("item.varodd:spell_scroll.cast_time", new Object[] { getFormattedTime( Math.floorDiv(effect.getCastingTime(), 20) )}));
			// A duration of zero or less is left out of the tooltip.
			if(effect.getDuration() > 0)
				tooltip.add(I18n.func_74837_a("item.varodd:spell_scroll.duration", new Object[] { getFormattedTime( Math.floorDiv(effect.getDuration(), 20) )}));
			
			if(effect.hasAltFire())
				tooltip.add(TextFormatting.DARK_PURPLE + "" + TextFormatting.ITALIC + this.getTranslated("spell_scroll.alt_fire"));
			
			tooltip.addAll(effect.getDescription());			
		}
	}
	
	/**
	 * Splits whole seconds into hours, minutes and seconds, padding each to two digits. Hours are
	 * shown only when nonzero, minutes when they or the hours are nonzero, and the "s" suffix
	 * appears only when both are zero: 3725 gives
	 * "01:02:05", 90 gives "01:30" and 45 gives "45s".
	 */
	private static String getFormattedTime(int seconds)
	{
		int mins = Math.floorDiv(seconds, 60);
		seconds -= mins * 60;
		int hours = Math.floorDiv(mins, 60);
		mins -= hours * 60;
		return (hours > 0 ? (hours < 10 ? "0" : "") + hours + ":" : "") + (mins > 0 || hours > 0 ? (mins < 10 ? "0" : "") + mins + ":" : "") + (seconds < 10 ? "0" : "") + seconds + (hours == 0 && mins == 0 ? "s" : "");
	}
	
	public Entity applyEggProperties(ItemStack stack, EntityLiving entityAlive){ return entityAlive; }
	
    /**
     * The BOW action gives the draw-back pose for the whole cast.
     */
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.BOW; }
    
    public int func_77626_a(ItemStack stack)
    {
    	// Use duration equals the casting time, so holding use for that many ticks reaches
    	// func_77654_b. Stacks without a spell use 20 ticks.
    	return getSpell(stack) != null ? getSpell(stack).getCastingTime() : 20;
    }
   
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        IMagicEffect spell = getSpell(itemstack);
        
        // Use only starts when the spell accepts this caster and stack; otherwise FAIL is returned
        // and nothing is held.
        if(spell != null && spell.canCast(playerIn, itemstack))
        {
            playerIn.func_184598_c(handIn);
            return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
        }
        else
            return new ActionResult<>(EnumActionResult.FAIL, itemstack);
    }
	
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {
    	// Check for continuous effects and interrupt if these are not valid;
    	if(entityIn instanceof EntityLivingBase)
    	{
    		EntityLivingBase caster = (EntityLivingBase)entityIn;
    		if(caster.func_184600_cs() == null)
    			return;
    		
    		ItemStack activeItem = caster.func_184586_b(caster.func_184600_cs());
    		// This checks the caster's active item, not the stack being ticked, so any scroll in
    		// the inventory can stop the cast in progress. Stopping the active hand ends use
    		// early, so func_77654_b never runs and no spell fires.
    		if(activeItem.func_77973_b() == VOItems.SPELL_SCROLL)
    		{
    			IMagicEffect spell = getSpell(activeItem);
    			if(spell != null && !spell.canCast(caster, activeItem))
    	            caster.func_184602_cy();
    		}
    	}
    }
    
	public static IMagicEffect getSpell(ItemStack stack)
	{
		// A missing tag gives null, so untagged scrolls act as having no spell everywhere.
		if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("SpellID"))
			return MagicEffects.getSpellFromID(getSpellID(stack));
		return null;
	}
	
	public static int getSpellID(ItemStack stack)
	{
		if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("SpellID"))
			return stack.func_77978_p().func_74762_e("SpellID");
		return -1;
	}
	
	public static ItemStack setSpellID(ItemStack stack, int spellID)
	{
		// Reusing the existing compound keeps any other keys on the stack. The same stack is
		// returned, so calls can be chained as in the creative list.
		NBTTagCompound data = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
		data.func_74768_a("SpellID", spellID);
		stack.func_77982_d(data);
		return stack;
	}
	
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving)
    {
    	if(getSpell(stack) != null)
    	{
    		IMagicEffect spellEffect = getSpell(stack);
    		EntitySpell spellEntity = new EntitySpell(worldIn, getSpellID(stack));
    		spellEntity.setThrower(entityLiving.func_70005_c_());
    		spellEntity.setOwner(entityLiving.func_70005_c_());
    		// A sneaking caster gets an inverted spell entity.
    		if(entityLiving.func_70093_af())
    			spellEntity.setInverted(true);

    		switch(spellEffect.getSpawnStyle())
    		{
    		case HEAD:
    			spellEntity.func_82149_j(entityLiving);
    			// HEAD first copies the caster's position and rotation, then raises Y by the eye
    			// height so the spell starts at eye level.
    			spellEntity.field_70163_u += entityLiving.func_70047_e();
    			break;
    		case FEET:
    			spellEntity.func_82149_j(entityLiving);
    			break;
    		case CUSTOM:
    			spellEffect.setSpawnPosition(spellEntity, entityLiving);
    			break;
    		default:
    			break;
    		}
    		// The entity is only added on the server side, which keeps the client from spawning a
    		// second copy.
    		if(!worldIn.field_72995_K)
    			worldIn.func_72838_d(spellEntity);
    	}
    	
        // One scroll is taken at the end of every finished use, even when no spell resolved and
        // nothing was spawned.
        stack.func_190918_g(1);
    	return stack;
    }
}
