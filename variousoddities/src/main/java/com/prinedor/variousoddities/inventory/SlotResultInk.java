/*
 * Output slot of the older ink container. It refuses placement; taking a scroll reports the spell
 * level to the container, then removes one paper from supplies slot 0, one ink per property and
 * matching reagents, and finally rebuilds the output.
 */
package com.prinedor.variousoddities.inventory;

import com.prinedor.variousoddities.item.ItemSpellContainer;
import com.prinedor.variousoddities.magic.EnumSpellProperty;
import com.prinedor.variousoddities.magic.IMagicEffect;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** Output of the older ink table: taking a scroll uses a paper, an ink per property and one of each listed reagent */
public class SlotResultInk extends Slot
{
	private final ContainerInkTable container;
	
	public SlotResultInk(InventoryResult inventoryIn, int index, int xPosition, int yPosition, ContainerInkTable containerIn)
	{
		super(inventoryIn, index, xPosition, yPosition);
		this.container = containerIn;
	}
	
	public boolean func_75214_a(ItemStack stack) { return false; }
	
	public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack)
	{
		IMagicEffect spell = ItemSpellContainer.getSpell(stack);
		// A stack without a spell comes back with nothing consumed.
		if(spell == null)
			return stack;
		this.container.onInscription(spell.getLevel());
		this.container.getSupplies().func_70298_a(0, 1);
		for(EnumSpellProperty property : spell.getSpellProperties())
			this.container.getSupplies().func_70298_a(ContainerInk.getInkSlot(property), 1);
		for(ItemStack reagent : spell.getReagents())
			for(int i = 0; i < this.container.craftReagents.func_70302_i_(); i++)
			{
				ItemStack inSlot = this.container.craftReagents.func_70301_a(i);
				if(inSlot.func_77973_b() == reagent.func_77973_b() && inSlot.func_77960_j() == reagent.func_77960_j())
				{
					this.container.craftReagents.func_70298_a(i, 1);
					// Stops at the first matching slot, so each listed reagent costs one item even
					// when several slots match; a reagent listed twice costs two.
					break;
				}
			}
		this.container.func_75130_a(null);
		return stack;
	}
}
