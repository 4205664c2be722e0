/*
 * A container screen for a patron mob: it shows the patron's name, the player inventory and one
 * Entreat button. Each tick the button is enabled only when the container says the player can
 * entreat, and the screen closes as soon as the patron has an attack target or a revenge target.
 * Clicking the button only sends a packet to the server, which does the work.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.entity.patron.IPactPatron;
import com.prinedor.variousoddities.inventory.container.ContainerPatron;
import com.prinedor.variousoddities.network.PacketEntreat;
import com.prinedor.variousoddities.network.PacketHandler;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class GuiPatron extends GuiContainer
{
	private static final ResourceLocation MERCHANT_GUI_TEXTURE = new ResourceLocation("varodd:textures/gui/container/archfey.png");
	private final ITextComponent chatComponent;
    private final EntityPlayer thePlayer;
    private final EntityLiving thePatron;
    private final ContainerPatron container;
    
    public GuiButton entreatButton;
    
    public GuiPatron(ContainerPatron containerIn, EntityPlayer playerIn, EntityLiving witchIn, World worldIn)
    {
        super(containerIn);
        this.thePlayer = playerIn;
        // The title is read once here, so a later name change does not show until the screen is
        // reopened.
        this.chatComponent = witchIn.func_145748_c_();
        this.thePatron = witchIn;
        this.container = containerIn;
    }
    
    public void func_73866_w_()
	{
    	super.func_73866_w_();
    	entreatButton = this.func_189646_b(new GuiButton(0, this.field_146294_l / 2 - 61, this.field_146295_m / 2 - 32, 50, 20, I18n.func_135052_a("gui.varodd:entreat")));
    	entreatButton.field_146124_l = true;
	}
    
    protected void func_146979_b(int mouseX, int mouseY)
    {
        String s = this.chatComponent.func_150260_c();
        // The patron's name is centred along the top of the panel.
        this.field_146289_q.func_78276_b(s, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(s) / 2, 6, 4210752);
        this.field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, this.field_147000_g - 96 + 2, 4210752);
    }
    
    /**
     * Draw the background layer for the GuiContainer (everything behind the items)
     */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(MERCHANT_GUI_TEXTURE);
        // These offsets centre the panel on the screen.
        int i = (this.field_146294_l - this.field_146999_f) / 2;
        int j = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(i, j, 0, 0, this.field_146999_f, this.field_147000_g);
    }
    
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }
    
    public void func_73876_c()
	{
		super.func_73876_c();
		// Reset every tick, so the enabled state set during initialisation lasts only until the
		// first update.
		this.entreatButton.field_146124_l = this.container.canEntreat(thePlayer);
		
		// The screen closes once the patron is fighting or has been attacked.
		if(this.thePatron.func_70638_az() != null || this.thePatron.func_70643_av() != null)
			closeScreen();
	}
	
	protected void func_146284_a(GuiButton button) throws IOException
    {
		if(button == this.entreatButton)
		{
			PacketHandler.sendToServer(new PacketEntreat());
		}
    }
	
	private void closeScreen()
	{				
		// The patron's current interest is cleared before closing, but only for patrons that
		// implement IPactPatron.
		if(this.thePatron instanceof IPactPatron)
			((IPactPatron)this.thePatron).setCurrentInterest(null);
		
		this.thePlayer.func_71053_j();
	}
}
