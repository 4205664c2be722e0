/*
 * Shows a spell scroll or spell list stack held in one hand, lets the player page through its
 * spells and toggle inversion, and on Done writes the chosen spell, index and inversion into the
 * stack and sends it to the server. The constructor resolves the starting index and guarantees at
 * least one spell name; initialisation creates four buttons whose visibility updateButtons derives
 * from the current spell and the spell count. Each frame draws the scroll texture, an enlarged
 * item icon, the buttons, and the selected spell's name, cast time, duration, caster-level warning
 * and wrapped description.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.item.ItemSpellContainer;
import com.prinedor.variousoddities.item.ItemSpellList;
import com.prinedor.variousoddities.item.ItemSpellScroll;
import com.prinedor.variousoddities.magic.IMagicEffect;
import com.prinedor.variousoddities.magic.MagicEffects;
import com.prinedor.variousoddities.magic.Spell;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.PacketUpdateHeldItem;
import com.prinedor.variousoddities.network.playerdata.PacketListIndex;
import com.prinedor.variousoddities.utility.VOHelper;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

@SideOnly(Side.CLIENT)
public class GuiScreenScroll extends GuiScreen
{
    private static final ResourceLocation SCROLL_GUI_TEXTURES = new ResourceLocation("varodd:textures/gui/scroll.png");
    private final ItemStack scrollStack;
    protected int xSize = 176, ySize = 166;

    private GuiButton buttonInvert, buttonDone;
    private GuiScreenScroll.NextPageButton buttonNext, buttonPrevious;
    
    private EnumHand heldHand = EnumHand.MAIN_HAND;
    private boolean invertSpell;
    /**
     * Names of the spells to page through; the constructor guarantees at least one entry, which
     * getCurrentSpell relies on.
     */
    private String[] containedSpells;
    /**
     * Position in containedSpells; the constructor and the page buttons keep it between 0 and
     * length - 1.
     */
    private int index = 0;
    
    private final EntityPlayer player;

    /**
     * The second player argument is ignored.
     */
    public GuiScreenScroll(EntityPlayer playerIn, EntityPlayer unused, ItemStack stackIn, EnumHand handIn)
    {
        this(playerIn, stackIn, handIn);
    }

    public GuiScreenScroll(EntityPlayer playerIn, ItemStack stackIn, EnumHand handIn)
    {
    	player = playerIn;
        this.heldHand = handIn;
        this.scrollStack = stackIn;
        this.invertSpell = ItemSpellScroll.isInverted(scrollStack);
        this.containedSpells = ItemSpellScroll.getContainedSpells(scrollStack, playerIn);
        
        if(containedSpells.length > 0)
        {
        	String currentSpellName = ItemSpellContainer.getSpellName(stackIn);
        	index = 0;
        	// Linear search for the stack's current spell name: for {a, b, c} with current c the
        	// loop stops at 2; with current d it runs to 3, which the check below resets to 0.
        	for(String spell : containedSpells)
        		if(spell.equals(currentSpellName))
        		{
        			break;
        		}
        		else
        			index++;
        	
        	// Fall back to the first spell if the current one isn't in the list
        	if(index >= containedSpells.length)
        		index = 0;
        }
        else
        	containedSpells = new String[]{ItemSpellScroll.getSpell(scrollStack).getSimpleName()};
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        Keyboard.enableRepeatEvents(true);
        int i = this.field_146294_l / 2;
        int j = this.field_146295_m / 2;
        // IDs run 0 to 3 in creation order; the action handler tells buttons apart only by id, so
        // they must stay distinct.
        int buttonID = 0;
        
        this.buttonDone = this.func_189646_b(new GuiButton(buttonID++, i - 49, j + 80, 98, 20, I18n.func_135052_a("gui.done", new Object[0])));
        
        this.buttonInvert = this.func_189646_b(new GuiButton(buttonID++, i - 27, j + 55, 55, 20, I18n.func_135052_a("gui.varodd:spell_scroll.invert." + (invertSpell ? "off" : "on"), new Object[0])));
        
        int directionalY = j - 70;
        int directionalX = i - 22;
        // With width 400, directionalX is 178, so next is placed at 238 and previous at 118, each
        // then shifted 11 right and 6 down by NextPageButton.
        this.buttonNext = this.func_189646_b(new GuiScreenScroll.NextPageButton(buttonID++, directionalX + 60, directionalY, true));
        this.buttonPrevious = this.func_189646_b(new GuiScreenScroll.NextPageButton(buttonID++, directionalX - 60, directionalY, false));
        // updateButtons uses all four buttons, so it must run after they exist.
        updateButtons();
    }

    /**
     * Not an inherited hook; func_73863_a calls it directly as the first layer after the backdrop.
     */
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
    {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(SCROLL_GUI_TEXTURES);

        int height = 217;
    	int width = 215;
        // The 215 by 217 scroll texture is centred on the screen independently of xSize and ySize.
        this.func_73729_b((this.field_146294_l - width) / 2, (this.field_146295_m - height) / 2, 0, 0, width, height);
        GlStateManager.func_179126_j();
    	GlStateManager.func_179140_f();

    	// The matrix push and pop confine the translate and scale to the item render below.
    	GlStateManager.func_179094_E();

        // Scaling by 3 turns the 16-pixel item icon into 48 pixels; a left edge at width/2 - 24
        // centres it horizontally.
        double scale = 3.0D;
        int i = this.field_146294_l / 2 - 24;
        int j = this.field_146295_m / 2 - 75;

        GlStateManager.func_179109_b((float)i, (float)j, this.field_73735_i);
        GlStateManager.func_179139_a(scale, scale, scale);
        this.field_146296_j.func_184391_a(this.field_146297_k.field_71439_g, this.scrollStack, 0, 0);
        GlStateManager.func_179121_F();
        GlStateManager.func_179145_e();
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    public void updateButtons()
    {
        // The invert button is shown and enabled only when the current spell resolves to an effect
        // with hasAltFire; its label key ends in off while invertSpell is true and on while false.
        this.buttonInvert.field_146125_m = this.buttonInvert.field_146124_l = getCurrentEffect() != null && getCurrentEffect().hasAltFire();
        this.buttonInvert.field_146126_j = I18n.func_135052_a("gui.varodd:spell_scroll.invert." + (invertSpell ? "off" : "on"), new Object[0]);
        // Paging buttons are hidden and disabled when there is only one spell.
        this.buttonNext.field_146125_m = this.buttonNext.field_146124_l = containedSpells.length > 1;
        this.buttonPrevious.field_146125_m = this.buttonPrevious.field_146124_l = containedSpells.length > 1;
    }

    protected void func_146284_a(GuiButton button) throws IOException
    {
        // Clicks on disabled buttons, such as a hidden invert button, are ignored.
        if (!button.field_146124_l)
    	{
            return;
        }
        
    	if (button.field_146127_k == this.buttonDone.field_146127_k)
        {
            // The screen is dismissed first, then the edited stack is written and sent.
            this.field_146297_k.func_147108_a((GuiScreen)null);
            sendScrollToServer();
        }
    	else if(button.field_146127_k == this.buttonInvert.field_146127_k)
    		invertSpell = !invertSpell;
    	else if (button.field_146127_k == this.buttonNext.field_146127_k)
    	{
    		// Next wraps forward: with three spells index 2 becomes 3 and resets to 0.
    		index++;
    		if(index >= containedSpells.length)
    			index = 0;
        }
    	else if (button.field_146127_k == this.buttonPrevious.field_146127_k)
        {
    		// Previous wraps backward: index 0 becomes -1 and resets to 2 for three spells.
    		index--;
    		if(index < 0)
    			index = containedSpells.length - 1;
        }
        // Runs after every click so the invert button follows the newly selected spell's effect
        // and the current invert state.
        updateButtons();
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        this.func_146276_q_();
        this.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
        GlStateManager.func_179140_f();
        GlStateManager.func_179084_k();
        // Buttons are drawn one by one here rather than through the inherited drawing, so a new
        // button needs its own call.
        this.buttonDone.func_191745_a(Minecraft.func_71410_x(), mouseX, mouseY, partialTicks);
        this.buttonNext.func_191745_a(Minecraft.func_71410_x(), mouseX, mouseY, partialTicks);
        this.buttonPrevious.func_191745_a(Minecraft.func_71410_x(), mouseX, mouseY, partialTicks);
        this.buttonInvert.func_191745_a(Minecraft.func_71410_x(), mouseX, mouseY, partialTicks);
        
        // i is the left edge of a 192-wide area centred on the screen; the text lines are centred
        // in a 116-wide span starting at i + 40.
        int i = (this.field_146294_l - 192) / 2;
        int centreY = this.field_146295_m / 2;
        
        IMagicEffect spell = MagicEffects.getSpellFromName(getCurrentSpell());
        if(spell != null)
        {
            int CL = VOPlayerData.getCasterLevel(this.field_146297_k.field_71439_g);
            // A caster level of -1 or lower never marks the spell as uncastable; any other level
            // below the spell's requirement does, colouring the name dark red and adding the
            // warning line.
            boolean cannotCast = CL > -1 && CL < Spell.getCasterLevel(spell);
            
            // Show name
            drawCentredStringAt((cannotCast ? TextFormatting.DARK_RED : "") + "" + TextFormatting.BOLD + spell.getTranslatedName(), i + 40, centreY - 90);
            
            // Show cast time
            drawCentredStringAt(ItemSpellContainer.getFormattedCastTime(spell), i + 40, centreY - 30);
            // Show duration lower
            drawCentredStringAt(ItemSpellContainer.getFormattedDuration(spell), i + 40, centreY - 20);
            
            // Warn if the caster level is too low
            if(cannotCast)
            	drawCentredStringAt(TextFormatting.DARK_RED + "" + I18n.func_135052_a("info.varodd:spell_scroll.caster_level", new Object[] {CL}), i + 40, centreY - 80);
            
            // Show description(s)
            Collection<String> description = new ArrayList<>();
            // Each description entry is split at its newlines so every part is drawn as its own
            // wrapped block.
            for(String descrip : spell.getDescription())
            	description.addAll(VOHelper.getStringFromNewlines(descrip));
            
            int y = centreY - 5;
            for(String descriptor : description)
            {
            	// Each block wraps at 160 pixels; the post-increment leaves one pixel between
            	// blocks.
            	this.field_146289_q.func_78279_b(descriptor, i + 15, y++, 160, 0);
            	// The wrapped height is rounded down to whole lines: a block wrapping to two lines
            	// with a 9-pixel line height adds 18, so the next block starts 19 below this one.
            	y += (this.field_146289_q.func_78267_b(descriptor, 160) / field_146289_q.field_78288_b) * field_146289_q.field_78288_b;
            }
        }
    }
    
    private void drawStringAt(String textToShow, int x, int y, int colour)
    {
    	this.field_146289_q.func_78276_b(textToShow, x, y, colour);
    }
    
    /** Draws a string centred at the provided point **/
    private void drawCentredStringAt(String textToShow, int x, int y)
    {
    	drawCentredStringAt(textToShow, x, y, 0);
    }
    
    private void drawCentredStringAt(String textToShow, int x, int y, int colour)
    {
    	int textWidth = this.field_146289_q.func_78256_a(textToShow);
    	// x is the left end of a 116-pixel span: text 50 pixels wide at x 144 is drawn from 177.
    	drawStringAt(textToShow, x + (116 - textWidth) / 2, y, colour);
    }

    /**
     * Fired when a key is typed (except F11 which toggles full screen). This is the equivalent of
     * KeyListener.keyTyped(KeyEvent e). Args : character (character on the key), keyCode (lwjgl Keyboard key code)
     */
    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException
    {
        super.func_73869_a(typedChar, keyCode);
    }

    /**
     * Called when the GUI is closed, used to remove the Keyboard repeat events
     */
    public void func_146281_b()
    {
        // Undoes the key repeat turned on in func_73866_w_.
        Keyboard.enableRepeatEvents(false);
    }

    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY)
    {
        GlStateManager.func_179140_f();
        GlStateManager.func_179084_k();
        GlStateManager.func_179145_e();
    }
    
    /**
     * Relies on index staying within the non-empty array.
     */
    public String getCurrentSpell() { return containedSpells[index]; }
    public IMagicEffect getCurrentEffect() { return MagicEffects.getSpellFromName(getCurrentSpell()); }
    
    /** Sends the updated scroll to the server **/
    private void sendScrollToServer() throws IOException
    {
    	// All edits go into scrollStack before it is serialised below, so the packet carries the
    	// new state.
    	ItemSpellScroll.setInverted(scrollStack, invertSpell);
    	
    	// A spell list also stores the index in the local player data and sends it to the server
    	// in its own packet, then records the chosen effect; any other item records the chosen
    	// spell name.
    	if(scrollStack.func_77973_b() == VOItems.SPELL_LIST)
    	{
    		VOPlayerData playerData = VOPlayerData.getPlayerData(player);
    		playerData.setListIndex(index);
    		PacketHandler.sendToServer(new PacketListIndex(index));
    		
    		ItemSpellList.setCurrentSpell(getCurrentEffect(), scrollStack);
    	}
    	else
    	{
    		ItemSpellScroll.setSpell(scrollStack, getCurrentSpell());
    	}
    	// The whole stack is written into a buffer and sent with the hand it was opened from, so
    	// the server can replace the held item.
    	PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.func_150788_a(scrollStack);
        PacketHandler.sendToServer(new PacketUpdateHeldItem(heldHand, buffer));
    }

    private static final ResourceLocation BOOK_GUI_TEXTURES = new ResourceLocation("textures/gui/book.png");

    @SideOnly(Side.CLIENT)
    static class NextPageButton extends GuiButton
        {
            private final boolean isForward;
            /**
             * Size of one arrow in the book texture; the constructor offsets the button by 11 and
             * 6 from the given point.
             */
            private static final int setWidth = 23, setHeight = 13;

            public NextPageButton(int buttonId, int x, int y, boolean isForwardIn)
            {
                super(buttonId, x+11, y+6, setWidth, setHeight, "");
                this.isForward = isForwardIn;
            }

            @Override
            public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
            {
                if (this.field_146125_m)
                {
                    // Hover test against the button's own rectangle.
                    boolean flag = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                    mc.func_110434_K().func_110577_a(GuiScreenScroll.BOOK_GUI_TEXTURES);
                    int i = 0;
                    int j = 192;

                    // Hovering moves u from 0 to 23, one button width across; a backward button
                    // reads v 205 instead of 192, one button height lower.
                    if (flag)
                    {
                        i += 23;
                    }

                    if (!this.isForward)
                    {
                        j += 13;
                    }

                    this.func_73729_b(this.field_146128_h, this.field_146129_i, i, j, setWidth, setHeight);
                }
            }
        }
}
