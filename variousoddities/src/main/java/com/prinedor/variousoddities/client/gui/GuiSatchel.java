/*
 * Draws the container screen for a satchel's inventory above the player's inventory, with slot
 * handling supplied by a ContainerSatchel built from both inventories and the client player. The
 * stack constructor picks the layout: a stack whose item is VOItems.SATCHEL uses the plain texture
 * raised 18 pixels, while any other satchel item, or the constructor given a bare inventory, uses
 * the potion texture. The same flag moves the title in the foreground pass so it stays on the
 * drawn background.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.inventory.container.ContainerSatchel;
import com.prinedor.variousoddities.item.ItemSatchel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class GuiSatchel extends GuiContainer
{
	private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("varodd", "textures/gui/container/satchel.png");
	private static final ResourceLocation GUI_TEXTURE_POTION = new ResourceLocation("varodd", "textures/gui/container/satchel_potion.png");
    private final IInventory playerInventory;
    private final IInventory satchelInventory;
    private boolean satchelType = false;

    public GuiSatchel(IInventory playerInv, ItemStack satchel)
    {
    	// The stack's item must be an ItemSatchel or the cast throws; satchelType is set only
    	// after the delegated constructor has already built the container.
    	this(playerInv, ((ItemSatchel)satchel.func_77973_b()).getInventory(satchel));
    	satchelType = satchel.func_77973_b() == VOItems.SATCHEL;
    }
    public GuiSatchel(IInventory playerInv, IInventory satchelInv)
    {
        super(new ContainerSatchel(playerInv, satchelInv, Minecraft.func_71410_x().field_71439_g));
        this.playerInventory = playerInv;
        this.satchelInventory = satchelInv;
        this.field_146291_p = false;
    }

    protected void func_146979_b(int mouseX, int mouseY)
    {
        String satchelName = this.satchelInventory.func_145748_c_().func_150261_e();
        // The title is centred as half the GUI width minus half the text width, and moves from y 6
        // up to -12 when the raised texture is used.
        this.field_146289_q.func_78276_b(satchelName, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(satchelName) / 2, 6 - (satchelType ? 18 : 0), 4210752);
        // The player inventory label sits at ySize - 96 + 2, a fixed distance from the GUI bottom,
        // so it does not move with the raised texture.
        this.field_146289_q.func_78276_b(this.playerInventory.func_145748_c_().func_150260_c(), 8, this.field_147000_g - 96 + 2, 4210752);
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(this.satchelType ? GUI_TEXTURE : GUI_TEXTURE_POTION);
        int i = (this.field_146294_l - this.field_146999_f) / 2;
        int j = (this.field_146295_m - this.field_147000_g) / 2;
        // The raised texture starts 18 pixels above the centred top and is drawn 18 pixels taller,
        // so its bottom edge still meets the normal GUI bottom.
        this.func_73729_b(i, j - (this.satchelType ? 18 : 0), 0, 0, this.field_146999_f, this.field_147000_g + (this.satchelType ? 18 : 0));
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }
}
