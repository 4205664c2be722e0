package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.client.renderer.IModelRegister;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Base of the mod's items: named "varodd:<name>", with "item.varodd:<name>" as its key */
public class ItemVO extends Item implements IModelRegister
{
	public ItemVO(String nameIn)
	{
		setRegistryName("varodd", nameIn);
		func_77655_b("varodd:"+nameIn);
	}
	
	/** Returns the translation of the given key under the mod's info prefix */
	public String getTranslated(String key)
	{
		return I18n.func_74838_a("info.varodd:" + key);
	}
	
	@SideOnly(Side.CLIENT)
	public void registerModels()
	{
		ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(getRegistryName(), "inventory"));
	}
}
