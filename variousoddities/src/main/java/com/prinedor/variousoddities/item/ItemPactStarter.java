/*
 * Defines items that start a pact in three forms: a plain item used by right click, an eaten one
 * and a drunk one, each with three metadata variants that choose a name and a model. A stack takes
 * its pact from a Pact string in its NBT, falling back to the location given at construction. It
 * may also carry an Owner UUID that limits who can use it. Each form opens the mod's GUI on the
 * client, passing the hand's ordinal. The plain item does this on right click, and the food and
 * drink forms do it when using the item finishes.
 */
package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.creativetab.CreativeTabVO;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.pact.Pact;
import com.prinedor.variousoddities.pact.PactHandler;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Items which start a pact **/
public class ItemPactStarter extends ItemVO
{
	/**
	 * The pact location used when a stack carries no Pact tag.
	 */
	private final ResourceLocation basePact;
	
	public ItemPactStarter(String nameIn, ResourceLocation defaultPactIn)
	{
		super(nameIn);
        func_77637_a(CreativeTabVO.LOOT_TAB);
        func_77627_a(true);
        // Stacks hold one item each, so each stack's tags belong to a single starter.
        func_77625_d(1);
        basePact = defaultPactIn;
	}
	
	/** Adds the variants of this item to the given list **/
	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		if(!func_194125_a(tab))
			return;
		
		// Lists metadata 0, 1 and 2 of PACT_CONTRACT. The subclasses override this to list their
		// own items.
		for(int i=0; i<3; ++i)
			items.add(new ItemStack(VOItems.PACT_CONTRACT, 1, i));
	}
	
    public String func_77667_c(ItemStack stack)
    {
		// Metadata picks the name used for both the translation key and the model. Any value other
		// than 1 or 2 falls back to pact_contract.
		switch(stack.func_77960_j())
		{
			case 1:	return "red_string";
			case 2:	return "ritual_dagger";
			default:return "pact_contract";
		}
    }
	
	/** Returns the localised name of this variant **/
	@Override
	public String func_77653_i(ItemStack stack)
	{
        // For example, metadata 1 gives the key item.varodd:red_string.name.
        return I18n.func_74838_a("item.varodd:" + this.func_77667_c(stack) + ".name");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels()
	{
		NonNullList<ItemStack> variants = NonNullList.func_191196_a();
		func_150895_a(this.func_77640_w(), variants);
		for(ItemStack stack : variants)
			ModelLoader.setCustomModelResourceLocation(this, stack.func_77960_j(), new ModelResourceLocation("varodd:" + this.func_77667_c(stack)) );
	}
	
	/** Returns the pact stored on the item, or the default pact if none is stored **/
	public Pact getPactFromItem(ItemStack stack)
	{
		// On each call the tag string is parsed as a resource location and looked up. Without the
		// tag, the constructor's default is looked up instead.
		if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("Pact"))
			return PactHandler.getPact(new ResourceLocation(stack.func_77978_p().func_74779_i("Pact")));
		else
			return PactHandler.getPact(basePact);
	}
	
	public ResourceLocation getPactNameFromItem(ItemStack stack)
	{
		// Makes the same choice as getPactFromItem but returns the location without looking it up.
		if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("Pact"))
			return new ResourceLocation(stack.func_77978_p().func_74779_i("Pact"));
		else
			return basePact;
	}
	
	/** Returns true if the player provided can use this item **/
	public static boolean canUseStarter(ItemStack stack, EntityPlayer player)
	{
		// With no Owner tag anyone may use the stack. With one, the player's UUID must equal it.
		if(stack.func_77942_o() && stack.func_77978_p().func_186855_b("Owner"))
			return player.func_110124_au().equals(stack.func_77978_p().func_186857_a("Owner"));
		return true;
	}
	
	/** Sets the given player as the owner of the item **/
	public static ItemStack setCanUse(ItemStack stack, EntityPlayer player)
	{
		// Existing tags are kept and only Owner is written, so a stored Pact survives. The same
		// stack is changed in place and returned.
		NBTTagCompound stackData = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
		stackData.func_186854_a("Owner", player.func_110124_au());
		stack.func_77982_d(stackData);
		return stack;
	}
	
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
		ItemStack heldStack = playerIn.func_184586_b(handIn);
		// The owner check runs first. The GUI opens only while the flag is set, and the
		// other branch returns FAIL.
		if(worldIn.field_72995_K && canUseStarter(heldStack, playerIn))
		{
			playerIn.openGui(VariousOddities.instance, 20, worldIn, handIn.ordinal(), 0, 0);
			return new ActionResult(EnumActionResult.SUCCESS, heldStack);
		}
		return new ActionResult(EnumActionResult.FAIL, heldStack);
    }
    
    /** Pact starters which are eaten **/
    public static class ItemPactFood extends ItemPactStarter
    {
		public ItemPactFood(String nameIn, ResourceLocation defaultPactIn)
		{
			super(nameIn, defaultPactIn);
		}
    	
    	/** Adds the variants of this item to the given list **/
    	@Override
    	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
    	{
    		if(!func_194125_a(tab))
    			return;
    		
    		// Lists the PACT_FOOD variants, so the inherited model registration uses the food
    		// names.
    		for(int i=0; i<3; ++i)
    			items.add(new ItemStack(VOItems.PACT_FOOD, 1, i));
    	}
        
        @Override
        public String func_77667_c(ItemStack stack)
        {
    		// As in the parent, metadata other than 1 or 2 falls back, here to deviled_egg.
    		switch(stack.func_77960_j())
    		{
    			case 1:	return "beating_heart";
    			case 2:	return "magic_apple";
    			default:return "deviled_egg";
    		}
        }
		
		@Override
		public EnumAction func_77661_b(ItemStack stack)
		{
			// The eat action and a 32-tick use time make a right click run a timed eat before the
			// finish hook.
			return EnumAction.EAT;
		}
		
		@Override
		public int func_77626_a(ItemStack stack)
		{
			return 32;
		}
		
	    @Override
	    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	    {
			ItemStack heldStack = playerIn.func_184586_b(handIn);
			// A failed owner check returns FAIL without starting use. A passed one starts using
			// the item, so the GUI waits until use finishes.
			if(canUseStarter(heldStack, playerIn))
			{
				playerIn.func_184598_c(handIn);
				return new ActionResult(EnumActionResult.SUCCESS, heldStack);
			}
			else
				return new ActionResult(EnumActionResult.FAIL, heldStack);
	    }
	    
		/**
		 * The GUI opens only on the client, for the hand the player is using. The stack is
		 * returned unchanged, so finishing does not consume it here.
		 */
		public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving)
		{
			if(entityLiving instanceof EntityPlayer && worldIn.field_72995_K)
			{
				EntityPlayer player = (EntityPlayer)entityLiving;
				player.openGui(VariousOddities.instance, 20, worldIn, player.func_184600_cs().ordinal(), 0, 0);
			}
			return stack;
		}
    }
    
    /** Pact starters which are drunk **/
    public static class ItemPactDrink extends ItemPactStarter
    {
		public ItemPactDrink(String nameIn, ResourceLocation defaultPactIn)
		{
			super(nameIn, defaultPactIn);
		}
    	
    	/** Adds the variants of this item to the given list **/
    	@Override
    	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
    	{
    		if(!func_194125_a(tab))
    			return;
    		
    		// Lists the PACT_DRINK variants for the tab and for model registration.
    		for(int i=0; i<3; ++i)
    			items.add(new ItemStack(VOItems.PACT_DRINK, 1, i));
    	}
        
        @Override
        public String func_77667_c(ItemStack stack)
        {
    		// Metadata other than 1 or 2 falls back to flask_ozone.
    		switch(stack.func_77960_j())
    		{
    			case 1:	return "potion_binding";
    			case 2:	return "goblet_blood";
    			default:return "flask_ozone";
    		}
        }
		
		@Override
		public EnumAction func_77661_b(ItemStack stack)
		{
			// The drink action, with the same 32-tick use time as the food form.
			return EnumAction.DRINK;
		}
		
		@Override
		public int func_77626_a(ItemStack stack)
		{
			return 32;
		}
		
	    @Override
	    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	    {
			ItemStack heldStack = playerIn.func_184586_b(handIn);
			// The same owner check starts or refuses use, as in the food form.
			if(canUseStarter(heldStack, playerIn))
			{
				playerIn.func_184598_c(handIn);
				return new ActionResult(EnumActionResult.SUCCESS, heldStack);
			}
			else
				return new ActionResult(EnumActionResult.FAIL, heldStack);
	    }
	    
		public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving)
		{
			// As with food, the client opens the GUI when drinking finishes, and the stack is not
			// consumed here.
			if(entityLiving instanceof EntityPlayer && worldIn.field_72995_K)
			{
				EntityPlayer player = (EntityPlayer)entityLiving;
				player.openGui(VariousOddities.instance, 20, worldIn, player.func_184600_cs().ordinal(), 0, 0);
			}
			return stack;
		}
    }
}
