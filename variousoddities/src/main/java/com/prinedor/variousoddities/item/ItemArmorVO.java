/*
 * Armor item that, when built, joins the mod's loot tab, takes a registry name in the varodd
 * domain and prefixes its translation key with that domain. On the client, registerModels binds
 * metadata 0 to the inventory variant of that registry name.
 */
package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.client.renderer.IModelRegister;
import com.prinedor.variousoddities.creativetab.CreativeTabVO;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemArmorVO extends ItemArmor implements IModelRegister
{
	public ItemArmorVO(final String nameIn, final ArmorMaterial materialIn, final int renderIndexIn, final EntityEquipmentSlot equipmentSlotIn)
	{
		super(materialIn, renderIndexIn, equipmentSlotIn);
		func_77637_a(CreativeTabVO.LOOT_TAB);
		setRegistryName(new ResourceLocation("varodd", nameIn));
		func_77655_b(nameIn);
	}
	
	public String func_77657_g(final ItemStack stack)
	{
		// replaceAll takes a regex, hence the escaped dot, and rewrites every match rather than
		// only the first. A key such as item.helm becomes item.varodd:helm.
		return (super.func_77657_g(stack).replaceAll("item\\.", "item.varodd:"));
	}
	
	@SideOnly(Side.CLIENT)
	public void registerModels()
	{
		ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(this.getRegistryName(), "inventory"));
	}
}
