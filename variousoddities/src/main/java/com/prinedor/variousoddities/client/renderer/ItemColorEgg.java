package com.prinedor.variousoddities.client.renderer;

import com.prinedor.variousoddities.init.EntitiesVO;

import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** Tints an egg with the colours its mod mob was registered with: layer 0 primary, layer 1 secondary */
public class ItemColorEgg implements IItemColor
{
	public int func_186726_a(ItemStack stack, int tintIndex)
	{
		ResourceLocation name = ItemMonsterPlacer.func_190908_h(stack);
		EntitiesVO.RegistryEntry entry = name == null ? null : EntitiesVO.getEntityRegistry(name);
		if(entry == null)
			return -1;
		return tintIndex == 0 ? entry.primaryColor : entry.secondaryColor;
	}
}
