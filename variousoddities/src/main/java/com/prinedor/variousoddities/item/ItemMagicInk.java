/*
 * Provides an ink item whose metadata is a dye colour ordinal, limited to four colours, and which
 * places a coloured ink block when used on a block. The same VARIANTS list supplies the
 * creative-tab entries and, through them, the model registration. The placed block's COLOR
 * property copies the stack's metadata, so tab entries, models and placed ink agree only while
 * metadata equals the dye ordinal.
 */
package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.block.BlockMagicInk;
import com.prinedor.variousoddities.creativetab.CreativeTabVO;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.init.VOItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemMagicInk extends ItemVO
{
	/** A list of valid metadata values, equal to a colour value **/
	public static final List<Integer> VARIANTS = new ArrayList<Integer>();
	/**
	 * The stored values are dye ordinals, not 0 to 3: WHITE is 0, GREEN 13, BLUE 11 and RED 14, so
	 * valid metadata is sparse.
	 */
	static
	{
		VARIANTS.add(EnumDyeColor.WHITE.ordinal());
		VARIANTS.add(EnumDyeColor.GREEN.ordinal());
		VARIANTS.add(EnumDyeColor.BLUE.ordinal());
		VARIANTS.add(EnumDyeColor.RED.ordinal());
	}
	/**
	 * Counts the listed colours, 4 here; it is not the largest metadata value.
	 */
	public static final int COLOURS = VARIANTS.size();
	
	public static int getInkMeta(EnumDyeColor color)
	{
		// Returns the colour's ordinal only if it is listed, else -1. For example, GREEN gives 13
		// and ORANGE gives -1.
		for(Integer variant : VARIANTS)
			if(variant == color.ordinal())
				return variant.intValue();
		return -1;
	}
	
	public ItemMagicInk()
	{
		this("magic_ink", true);
	}
	
	public ItemMagicInk(String name, boolean hasSubtypes)
	{
		super(name);
        func_77637_a(CreativeTabVO.LOOT_TAB);
        func_77627_a(hasSubtypes);
        // Max damage 0 gives no durability, leaving metadata for the colour.
        func_77656_e(0);
	}
	
	/** Adds the variants of this item to the given list **/
	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		// Other tabs get nothing. registerModels passes the item's own tab so that this list is
		// filled.
		if(!func_194125_a(tab))
			return;
		
		for(int variant : VARIANTS)
			items.add(new ItemStack(VOItems.MAGIC_INK, 1, variant));
	}
	
	/** Returns the localised item name as well as the colour of this object **/
	@Override
	public String func_77653_i(ItemStack stack)
	{
        return I18n.func_74837_a("item.varodd:magic_ink"+".name", getTranslated("color."+getInkColor(stack).name().toLowerCase()));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels()
	{
		NonNullList<ItemStack> variants = NonNullList.func_191196_a();
		func_150895_a(this.func_77640_w(), variants);
		// Every colour shares one model location; only the metadata differs.
		for(ItemStack stack : variants)
			ModelLoader.setCustomModelResourceLocation(this, stack.func_77960_j(), new ModelResourceLocation("varodd:" + "magic_ink") );
	}
	
	/** Returns the enumeration corresponding to the metadata supplied **/
	public EnumDyeColor getInkColor(ItemStack stack)
	{
		// Metadata outside 0 to 15 gives null. Any value inside that range maps to its dye,
		// whether or not it is in VARIANTS.
		return stack.func_77960_j() >= 0 && stack.func_77960_j() < EnumDyeColor.values().length ? EnumDyeColor.values()[stack.func_77960_j()] : null;
	}
	
	/** Places an ink block at the target, coloured by the metadata supplied **/
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		IBlockState stateAtPos = worldIn.func_180495_p(pos);
		ItemStack heldItem = player.func_184586_b(hand);
		// If the clicked block is already ink, it is replaced only when its colour metadata
		// differs from the held stack's. Otherwise the block's own replaceable check decides, and
		// a block that can't be replaced sends placement to the adjacent face.
		boolean blockReplaceable = stateAtPos.func_177230_c() == VOBlocks.MAGIC_INK ? stateAtPos.func_177230_c().func_176201_c(stateAtPos) != heldItem.func_77960_j() : stateAtPos.func_177230_c().func_176200_f(worldIn, pos);
		BlockPos targetPos = blockReplaceable ? pos : pos.func_177972_a(facing);
		
		// Placement needs the player's edit rights, the world's placement check at the target and
		// the ink block's own position check.
		if(player.func_175151_a(targetPos, facing, heldItem) && worldIn.func_190527_a(worldIn.func_180495_p(targetPos).func_177230_c(), targetPos, false, facing, (Entity)null) && VOBlocks.MAGIC_INK.func_176196_c(worldIn, targetPos))
		{
			// COLOR takes the stack's raw metadata unchanged.
			worldIn.func_175656_a(targetPos, VOBlocks.MAGIC_INK.func_176223_P().func_177226_a(BlockMagicInk.COLOR, Integer.valueOf(heldItem.func_77960_j())));
			if(player instanceof EntityPlayerMP)
				CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP)player, targetPos, heldItem);
			heldItem.func_190918_g(1);
			return EnumActionResult.SUCCESS;
		}
		else
			return EnumActionResult.FAIL;
	}
}
