/*
 * Lets the player change a configurable mob's control settings through a scrolling list drawn on
 * top of the shared mob screen. The list is built when the screen initialises, and then gets the
 * mouse input, scrolling and drawing each frame before the parent screen does. When the screen
 * closes, the list's current settings are written into NBT, applied to the mob on the client and
 * sent to the server, keyed by the mob's UUID.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.entity.IConfigurableMob;
import com.prinedor.variousoddities.inventory.container.ContainerConfigurableMobBase;
import com.prinedor.variousoddities.network.PacketConfigureMob;
import com.prinedor.variousoddities.network.PacketHandler;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;

public class GuiConfigurableMobSettings extends GuiConfigurableMobBase
{
	public final EntityPlayer thePlayer;
	public final Entity theMob;
	public GuiButton toInvButton;
	
	private GuiConfigurableMobSettingsList settingsList;
	
	public GuiConfigurableMobSettings(EntityPlayer playerIn, Entity mobIn, ContainerConfigurableMobBase inventorySlotsIn)
	{
		super(playerIn, mobIn, inventorySlotsIn);
		this.thePlayer = playerIn;
		this.theMob = mobIn;
		
		// This page uses its own background texture, which is 312 by 256 pixels and so wider than
		// a square sheet.
		TEXTURE = new ResourceLocation("varodd:textures/gui/container/config_mob_settings.png");
		texSizeX = 312;
		texSizeY = 256;
	}
	
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// The parent creates this button; it is disabled on this page.
		toSetButton.field_146124_l = false;
		// The list is 70 wide and 150 tall, placed just left of the screen centre and 80 pixels
		// above it, and it reads the settings of this mob.
		settingsList = new GuiConfigurableMobSettingsList(Minecraft.func_71410_x(), 70, 150, this.field_146294_l / 2 - 9, this.field_146295_m / 2 - 80, this.theMob);
	}
	
	public void func_146274_d() throws IOException
	{
        super.func_146274_d();
        // Forwards wheel and drag input so the list can scroll.
        settingsList.func_178039_p();
    }
	
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
        // A left click goes to the list first, and the parent sees it only if the list did not
        // take it; other buttons always go to the parent.
        if (mouseButton != 0 || !settingsList.func_148179_a(mouseX, mouseY, mouseButton))
            super.func_73864_a(mouseX, mouseY, mouseButton);
	}
	
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		if (state != 0 || !settingsList.func_148181_b(mouseX, mouseY, state))
			super.func_146286_b(mouseX, mouseY, state);
	}
	
	protected void func_146979_b(int mouseX, int mouseY)
	{
        super.func_146979_b(mouseX, mouseY);
        TextComponentTranslation controlTitle = new TextComponentTranslation("gui.varodd:config_mob.controls", new Object[0]);
        // The title is right-aligned: its right edge falls at half the GUI width plus 140.
        this.field_146289_q.func_78276_b(controlTitle.func_150254_d(), this.field_146999_f / 2 + 140 - this.field_146289_q.func_78256_a(controlTitle.func_150254_d()), this.field_147000_g / 2 - 90, 4210752);
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		// The list is drawn before the parent so the container and tooltips paint over it.
		settingsList.func_148128_a(mouseX, mouseY, partialTicks);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
	}
	
	public void func_146281_b()
	{
		// Runs on close: the mob is cast to IConfigurableMob, so it must implement that interface,
		// and the same NBT is applied locally and sent so client and server agree.
		NBTTagCompound controlSettings = IConfigurableMob.controlsToNBTTagCompound(new NBTTagCompound(), settingsList.getCurrentSettings());
		((IConfigurableMob)this.theMob).readControlsFromNBT(controlSettings);
		PacketHandler.sendToServer(new PacketConfigureMob(theMob.func_110124_au(), controlSettings));
	}
}
