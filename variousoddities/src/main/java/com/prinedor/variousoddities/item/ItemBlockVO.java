/*
 * Abstract base for the mod's block items: it puts them in the oddities tab, keeps its own
 * reference to the block for the block getter, and namespaces translation keys and inventory
 * models. Static helpers read translations under the info.varodd: prefix, and isUsing checks
 * whether a living entity is actively using a given stack.
 */
package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.client.renderer.IModelRegister;
import com.prinedor.variousoddities.creativetab.CreativeTabVO;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class ItemBlockVO extends ItemBlock implements IModelRegister
{
	private final Block block;
	private static final String translateBase = "info.varodd:";

	public ItemBlockVO(String nameIn, Block blockIn)
	{
		super(blockIn);
		this.func_77637_a(CreativeTabVO.ODDITIES_TAB);
		block = blockIn;
	}
	
    @Override
	public Block func_179223_d()
    {
        return this.block;
    }
	
	public String func_77657_g(final ItemStack stack)
	{
		return (super.func_77657_g(stack).replaceAll("item\\.", "item.varodd:"));
	}
	
	@SideOnly(Side.CLIENT)
	public void registerModels()
	{
		ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(this.getRegistryName(), "inventory"));
	}
	
	/** Returns the translation of the given key under the mod's info prefix */
	public static String getTranslated(final String key)
	{
		// The prefix is joined directly to the key, so a key of tooltip looks up
		// info.varodd:tooltip.
		return I18n.func_74838_a(translateBase + key);
	}
	
	/** Returns the translation for the given boolean option */
	public static String getTranslated(final boolean value)
	{
		// A value of true looks up info.varodd:option.true, and false looks up
		// info.varodd:option.false.
		return getTranslated("option."+value);
	}
	
	/** Returns true if {@code entityIn} is currently using {@code stack} */
	public boolean isUsing(ItemStack stack, Entity entityIn)
	{
		if(entityIn == null || !(entityIn instanceof EntityLivingBase))
			return false;
		EntityLivingBase entity = (EntityLivingBase)entityIn;
		// The stack is compared by identity, so only the exact instance in use counts, not an
		// equal copy. Null and non-living entities have already returned false above.
		return entity.func_184587_cr() && entity.func_184607_cu() == stack;
	}
}
