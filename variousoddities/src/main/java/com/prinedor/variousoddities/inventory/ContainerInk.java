package com.prinedor.variousoddities.inventory;

import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.item.ItemMagicInk;
import com.prinedor.variousoddities.item.ItemSpellContainer;
import com.prinedor.variousoddities.magic.EnumSpellProperty;
import com.prinedor.variousoddities.magic.IMagicEffect;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Older inscribing container. Its supplies hold paper (0), the inks in ItemMagicInk.VARIANTS order
 * (1 on) and the spell to copy (5); the output is a scroll of that spell while there is paper,
 * ink enough for its properties and the spell is within the container's level.
 */
public abstract class ContainerInk extends Container
{
	protected static final int SLOT_SIZE = 18;
	
	protected final InventoryPlayer playerInventory;
	protected final World world;
	protected final InventoryResult craftResult = new InventoryResult();
	protected final InventoryBasic craftMatrix = new InventoryBasic("ink_scrolls", false, 5);
	protected final InventoryBasic craftReagents = new InventoryBasic("ink_reagents", false, 4);
	protected Slot paperSlot;
	
	public ContainerInk(InventoryPlayer playerInventoryIn, World worldIn)
	{
		this.playerInventory = playerInventoryIn;
		this.world = worldIn;
		this.craftReagents.func_110134_a(inventory -> func_75130_a(inventory));
	}
	
	public abstract IInventory getSupplies();
	
	public int getMaxSpellLevel() { return ConfigVO.Magic.baseInkPaper; }
	
	/** Called after a spell of the given level has been inscribed */
	public void onInscription(int spellLevel) { }
	
	public boolean isPaper(ItemStack stack)
	{
		for(ItemStack ore : OreDictionary.getOres("paper"))
			if(OreDictionary.itemMatches(ore, stack, false))
				return true;
		return false;
	}
	
	/** The supplies' ink slot for a property's colour */
	public static int getInkSlot(EnumSpellProperty property)
	{
		return ItemMagicInk.VARIANTS.indexOf(property.getColor().ordinal()) + 1;
	}
	
	private boolean hasInksFor(IMagicEffect spell)
	{
		int[] needed = new int[ItemMagicInk.VARIANTS.size() + 1];
		for(EnumSpellProperty property : spell.getSpellProperties())
			if(++needed[getInkSlot(property)] > getSupplies().func_70301_a(getInkSlot(property)).func_190916_E())
				return false;
		return true;
	}
	
	public void func_75130_a(IInventory inventoryIn)
	{
		IMagicEffect spell = ItemSpellContainer.getSpell(getSupplies().func_70301_a(5));
		ItemStack result = ItemStack.field_190927_a;
		if(spell != null && isPaper(getSupplies().func_70301_a(0)) && spell.getLevel() <= getMaxSpellLevel() && hasInksFor(spell))
			result = ItemSpellContainer.setSpell(new ItemStack(VOItems.SPELL_SCROLL), spell);
		this.craftResult.func_70299_a(0, result);
		super.func_75130_a(inventoryIn);
	}
}
