/*
 * Button that shows one ink stack and lets the player cycle through the options. Each chosen stack
 * is written into container slot slotID and, on the client side, sent to the server as a
 * PacketSetSlotInk. The shared inkOptions list holds a vanilla item at position 0, then one
 * MAGIC_INK stack per ItemMagicInk variant. Index 0 means no ink, and indexes 1 up to the variant
 * count pick a magic ink.
 */
package com.prinedor.variousoddities.client.gui.inscribing;

import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.inventory.container.ContainerInk;
import com.prinedor.variousoddities.item.ItemMagicInk;
import com.prinedor.variousoddities.network.GUI.PacketSetSlotInk;
import com.prinedor.variousoddities.network.PacketHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class GuiButtonInk extends GuiButton
{
	private static final List<ItemStack> inkOptions	= new ArrayList<>();
	private int index		= 0;
	private final int slotID;
	
	static
	{
		inkOptions.add(new ItemStack(Items.field_151069_bo));
		for(int meta : ItemMagicInk.VARIANTS)
			inkOptions.add(new ItemStack(VOItems.MAGIC_INK, 1, meta));
	}
	
	public GuiButtonInk(int buttonID, int x, int y, int slotIn)
	{
		this(buttonID, x, y, 16, 20, slotIn);
	}
	
	public GuiButtonInk(int buttonID, int x, int y, int width, int height, int slotIn)
	{
		super(buttonID, x, y, width, height, "");
		this.slotID	= slotIn;
	}
	
	/**
	 * Acts only when func_146115_a passes, and moves one step in the wheel's direction whatever
	 * the amount: -120 becomes -1.
	 */
	public void scroll(EntityPlayer playerIn, Container containerIn, int scrollAmount)
	{
		if(func_146115_a())
			setIndex(this.index + (int)Math.signum(scrollAmount), (ContainerInk)containerIn);
	}
	
	@Override
	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
    {
		super.func_191745_a(mc, mouseX, mouseY, partialTicks);
		if(!this.field_146125_m)
			 return;
		RenderHelper.func_74520_c();
        GlStateManager.func_179141_d();
        GlStateManager.func_179094_E();
        GlStateManager.func_179152_a(1.0F, 1F, 1.0F);
        GlStateManager.func_179145_e();
		// Draws the entry at index, so at index 0 the vanilla item is shown even though
		// getCurrentInk returns the empty stack.
		mc.func_175599_af().func_180450_b(inkOptions.get(index), this.field_146128_h, this.field_146129_i);
		GlStateManager.func_179140_f();
        GlStateManager.func_179121_F();
        GlStateManager.func_179118_c();
        RenderHelper.func_74518_a();
    }
	
	public void incrementIndex(ContainerInk inkContainer)
	{
		setIndex(this.index+1, inkContainer);
	}
	
	/**
	 * This is the only way to reach index 0, since setIndex wraps values below 1 to the last
	 * variant.
	 */
	public void resetIndex(ContainerInk inkContainer)
	{
		this.index	= 0;
		inkContainer.func_75141_a(this.slotID, getCurrentInk());
		if(FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
			PacketHandler.sendToServer(new PacketSetSlotInk( getCurrentInk(), slotID));
	}
	
	public void setIndex(int indexIn, ContainerInk inkContainer)
	{
		this.index	= indexIn;
        // Wraps within 1..N, where N is the variant count: with N 4, index 5 becomes 1 and index 0
        // becomes 4.
        if (this.index > ItemMagicInk.VARIANTS.size())
        	this.index		= 1;
        else if(this.index < 1)
        	this.index		= ItemMagicInk.VARIANTS.size();
        
		inkContainer.func_75141_a(this.slotID, getCurrentInk());
		if(FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
			PacketHandler.sendToServer(new PacketSetSlotInk( getCurrentInk(), slotID));
	}
	
	public void setIndexByMeta(int meta, ContainerInk inkContainer)
	{
		this.index		= 0;
		
		// With meta 0 or above, the vanilla entry is skipped, so index counts magic inks until
		// one's func_77960_j equals meta: for metas 0,1,2 and meta 1 this gives 2. If nothing
		// matches, index ends at N. With a negative meta the vanilla entry is counted too, so a
		// miss leaves N+1, which setIndex wraps to 1.
		for(ItemStack ink : inkOptions)
			if(ink.func_77973_b() == Items.field_151069_bo && meta >= 0)
				continue;
			else
			{
				this.index++;
				if(ink.func_77960_j() == meta)
					break;
			}
		setIndex(this.index, inkContainer);
	}
	
	public ItemStack getCurrentInk()
	{
		if(this.index == 0)
			return ItemStack.field_190927_a;
		return inkOptions.get(this.index);
	}
}
