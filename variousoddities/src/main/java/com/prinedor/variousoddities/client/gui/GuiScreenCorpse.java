/*
 * Shows a corpse entity's stored contents above the player's inventory through a ContainerCorpse,
 * with the corpse's name and a translated cause of death as a two-line heading. The foreground
 * pass writes the text and the background pass draws one fixed-size texture centred with the
 * constants below rather than the inherited size fields.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.entity.EntityCorpse;
import com.prinedor.variousoddities.inventory.container.ContainerCorpse;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;

public class GuiScreenCorpse extends GuiContainer
{
    private static final ResourceLocation CORPSE_GUI_TEXTURE = new ResourceLocation("varodd", "textures/gui/container/corpse.png");
    private final EntityCorpse corpse;
    /**
     * Background centring uses these constants, not the inherited size fields, so the texture
     * position does not follow any change to those fields.
     */
    private static final int xSize = 176, ySize = 216;
    
    public GuiScreenCorpse(EntityPlayer playerIn, EntityCorpse corpseIn)
	{
		super(new ContainerCorpse(playerIn.field_71071_by, corpseIn.getContents()));
		this.corpse = corpseIn;
	}
    
    // Draws text over everything else
    @Override
    protected void func_146979_b(int mouseX, int mouseY) 
    {
    	// A negative y puts both heading lines above the GUI's top edge; 88 is half of the 176
    	// width, so each line is centred on the texture.
    	int textY = -18;
        String s = TextFormatting.BOLD + this.corpse.func_70005_c_();
        this.field_146289_q.func_78276_b(s, 88 - this.field_146289_q.func_78256_a(s) / 2, textY, 4210752);
        // getCauseOfDeath is used as a translation key, filled with the corpse's name and the
        // literal "???" as its format arguments; the line is drawn one font height below the name.
        String cod = I18n.func_135052_a(corpse.getCauseOfDeath(), new Object[] {corpse.func_70005_c_(), "???"});
        this.field_146289_q.func_78276_b(cod, 88 - this.field_146289_q.func_78256_a(cod) / 2, textY + this.field_146289_q.field_78288_b, 4210752);
        
        this.field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory", new Object[0]), 8, 100, 4210752);
    }
    
    // Draws the background texture
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) 
    {
    	GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(CORPSE_GUI_TEXTURE);
        int i = (this.field_146294_l - xSize) / 2;
        int j = (this.field_146295_m - ySize) / 2;
        // The texture is drawn 4 pixels taller than ySize, 220 rows, while the centring uses 216.
        this.func_73729_b(i, j, 0, 0, xSize, ySize + 4);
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
