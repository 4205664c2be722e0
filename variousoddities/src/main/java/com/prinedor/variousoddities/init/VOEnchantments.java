/*
 * Holds one enchantment, built once when the class loads, and hands that same instance to the
 * Forge registry when the enchantment registry event fires; the class annotation subscribes the
 * static handler to the mod's event bus.
 */
package com.prinedor.variousoddities.init;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "varodd")
public class VOEnchantments
{
	/** Marks an item restored by a fey patron; a treasure enchantment */
	public static final Enchantment FEYTOUCHED = new Enchantment(Enchantment.Rarity.VERY_RARE, EnumEnchantmentType.ALL, EntityEquipmentSlot.values())
	{
		// This override, returning true, is the only change from the base Enchantment in this
		// anonymous subclass.
		public boolean func_185261_e(){ return true; }
	}.func_77322_b("varodd:feytouched").setRegistryName("varodd", "feytouched");
	
	@SubscribeEvent
	public static void registerEnchantments(RegistryEvent.Register<Enchantment> event)
	{
		// The field and the registry entry are one object.
		event.getRegistry().register(FEYTOUCHED);
	}
}
