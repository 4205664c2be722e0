/*
 * Inscribing table screen built on GuiInk with its own texture; container slot 46 holds a
 * reference item. Each update compares that slot with a cached stack and, on a change, loads the
 * reference spell's properties into currentSet or clears the inscription. While a reference is
 * cached and GuiInk's ink and player checks pass, the spell is reapplied and the reset button is
 * switched off and ignored. Scrolling over the reference slot cycles a spell container and syncs
 * the slot to the server, and an empty reference slot shows a rotating ghost item.
 */
package com.prinedor.variousoddities.client.gui.inscribing;

import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.inventory.container.ContainerInkTable;
import com.prinedor.variousoddities.item.ItemSpellContainer;
import com.prinedor.variousoddities.magic.EnumSpellProperty;
import com.prinedor.variousoddities.magic.IMagicEffect;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.PacketSetSlot;
import com.prinedor.variousoddities.tileentity.TileEntityInkTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;

public class GuiInkTable extends GuiInk
{
    protected static final ResourceLocation 	INSCRIBING_GUI_TEXTURES		= new ResourceLocation("varodd:textures/gui/container/inscribing_table.png");
    
    private final Slot refSlot;
    private ItemStack refStack			= ItemStack.field_190927_a;
    private IMagicEffect refSpell		= null;
    
    private static final List<Item> REFERENCES	= new ArrayList<>();
    
    private Slot hoveredSlot;
    private int ticksOpen	= 0;
    
    static
    {
    	REFERENCES.add(VOItems.SPELL_BOOK);
    	REFERENCES.add(VOItems.SPELL_SCROLL);
    	REFERENCES.add(VOItems.SPELL_WAND);
    }
    
    public GuiInkTable(EntityPlayer playerIn, ContainerInkTable containerIn, TileEntityInkTable tileIn)
    {
        super(playerIn, containerIn, INSCRIBING_GUI_TEXTURES);
        refSlot	= field_147002_h.func_75139_a(46);
    }
    
    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
    }
    
    @Override
    public void func_73876_c()
    {
    	super.func_73876_c();
    	ItemStack refCurrent	= refSlot.func_75211_c();
    	// A change means emptiness flipped or getSpell returned a different object; refStack is
    	// replaced only then, so updateReference runs once per change instead of on every update.
    	if(refCurrent.func_190926_b() != refStack.func_190926_b() || ItemSpellContainer.getSpell(refCurrent) != ItemSpellContainer.getSpell(refStack))
    	{
    		updateReference(refCurrent);
    		refStack	= refCurrent.func_77946_l();
    	}
    	
    	// hasReference reads the cached refStack, which matches the slot once the block above has
    	// run.
    	if(hasReference() && canFulfillInks(refSpell.getSpellProperties()) && canPlayerUseSpell(refSpell))
    	{
    		setSpell(refSpell);
    		this.resetButton.field_146124_l	= false;
    	}
    	
    	ticksOpen++;
    }
    
    public void updateReference(ItemStack stackIn)
    {
    	if(stackIn != null && !stackIn.func_190926_b())
    		setSpell(ItemSpellContainer.getSpell(stackIn));
    	else
    	{
    		refSpell	= null;
    		clearInscription();
    	}
    }
    
    /**
     * Replaces currentSet with the spell's properties instead of merging them; a null spell clears
     * the inscription instead.
     */
    public void setSpell(IMagicEffect spell)
    {
    	if(spell != null)
    	{
    		this.refSpell	= spell;
    		currentSet.clear();
    		currentSet.addAll(spell.getSpellProperties());
    	}
    	else
    		clearInscription();
    }
    
    public boolean hasReference() { return !refStack.func_190926_b() && ItemSpellContainer.getSpell(refStack) != null; }
    
    /**
     * A property on the reference spell counts as usable even if the player's inventory cannot
     * supply it; other properties fall back to GuiInk's check.
     */
    @Override
    public boolean playerCanUsePropertyFromInventory(EnumSpellProperty propertyIn)
    {
    	if(refStack != null && !refStack.func_190926_b())
    	{
    		IMagicEffect spell	= ItemSpellContainer.getSpell(refStack);
    		if(spell != null && spell.getSpellProperties().contains(propertyIn))
    			return true;
    	}
    	
    	return super.playerCanUsePropertyFromInventory(propertyIn);
    }

    /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    @Override
    protected void func_146284_a(GuiButton button) throws IOException
    {
    	// While a reference is present, every button except resetButton is forwarded; without one,
    	// all buttons are.
    	if(hasReference() && button != this.resetButton || !hasReference())
            super.func_146284_a(button);
    }
    
    @Override
    public void func_146274_d() throws IOException
    {
    	int dWheel	= Mouse.getEventDWheel();
    	this.hoveredSlot	= this.getSlotUnderMouse();
    	if(dWheel != 0 && this.hoveredSlot != null)
        	System.out.println(hoveredSlot.field_75222_d);
    	// Only a wheel event over a filled reference slot holding an ItemSpellContainer cycles it.
    	// The scrolled stack is put into slot 46 here and sent with the container's window id, so
    	// the server's slot matches.
    	if(dWheel != 0 && this.hoveredSlot == this.refSlot && this.refSlot.func_75216_d())
    	{
    		ItemStack stack	= this.refSlot.func_75211_c();
    		if(stack.func_77973_b() instanceof ItemSpellContainer)
    		{
    			System.out.println("Cycling reference item");
    			ItemStack updated	= ((ItemSpellContainer)stack.func_77973_b()).scroll(this.player, stack, dWheel, false);
    			this.container.func_75141_a(46, updated);
    			PacketHandler.sendToServer(new PacketSetSlot(this.container.field_75152_c, 46, updated));
    		}
    	}
    	// Called last, so base mouse handling still runs after the reference slot changes.
    	super.func_146274_d();
    }
    
    // Draws the background layer of this container (behind the items).
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
    	super.func_146976_a(partialTicks, mouseX, mouseY);
    	
        // ticksOpen rises once per update, so each ghost item shows for 60 updates: 0-59 book,
        // 60-119 scroll, 120-179 wand, then the book again.
        if(!this.field_147002_h.func_75139_a(46).func_75216_d())
        	drawItemInSlot(46, new ItemStack(REFERENCES.get((ticksOpen/(20*3))%REFERENCES.size()), 1), isMouseOverSlot(46, mouseX, mouseY));
    }
}
