package com.prinedor.variousoddities.client.gui.inscribing;

import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.inventory.container.ContainerInk;
import com.prinedor.variousoddities.magic.EnumSpellProperty;
import com.prinedor.variousoddities.magic.IMagicEffect;
import com.prinedor.variousoddities.magic.MagicEffects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Inscribing screen. The player picks spell properties with the buttons beside the panel; when
 * the picked set is exactly a spell's properties, the inks in the supplies cover it and the
 * player can cast it, the container offers that spell as its output.
 */
public class GuiInk extends GuiContainer
{
	protected static final ResourceLocation INK_GUI_TEXTURES = new ResourceLocation("varodd:textures/gui/container/inscribing.png");
	/** Ink colours in the order of supply slots 1 to 4 */
	private static final EnumDyeColor[] INK_COLORS = {EnumDyeColor.WHITE, EnumDyeColor.GREEN, EnumDyeColor.BLUE, EnumDyeColor.RED};
	
	protected final EntityPlayer player;
	protected final ContainerInk container;
	private final ResourceLocation texture;
	protected final Collection<EnumSpellProperty> currentSet = new ArrayList<>();
	protected GuiButton resetButton;
	
	public GuiInk(EntityPlayer playerIn, ContainerInk containerIn)
	{
		this(playerIn, containerIn, INK_GUI_TEXTURES);
	}
	
	public GuiInk(EntityPlayer playerIn, ContainerInk containerIn, ResourceLocation textureIn)
	{
		super(containerIn);
		this.player = playerIn;
		this.container = containerIn;
		this.texture = textureIn;
	}
	
	public void func_73866_w_()
	{
		super.func_73866_w_();
		this.field_146292_n.clear();
		this.resetButton = this.func_189646_b(new GuiButton(0, this.field_147003_i + 116, this.field_147009_r + 56, 40, 20, I18n.func_135052_a("gui.varodd:inscribe.reset")));
		// One button per property, six to a row, to the right of the panel and clear of the ink slot there
		for(EnumSpellProperty property : EnumSpellProperty.values())
		{
			int i = property.ordinal();
			this.func_189646_b(new GuiButton(1 + i, this.field_147003_i + this.field_146999_f + 56 + (i % 6) * 22, this.field_147009_r + (i / 6) * 22, 20, 20, ""));
		}
	}
	
	public void func_73876_c()
	{
		super.func_73876_c();
		for(GuiButton button : this.field_146292_n)
			if(button.field_146127_k > 0)
			{
				EnumSpellProperty property = EnumSpellProperty.values()[button.field_146127_k - 1];
				String label = property.name().substring(0, 2);
				button.field_146126_j = currentSet.contains(property) ? "[" + label + "]" : label;
				button.field_146124_l = currentSet.contains(property) || playerCanUsePropertyFromInventory(property);
			}
		this.resetButton.field_146124_l = !currentSet.isEmpty();
		
		IMagicEffect spell = getMatchingSpell();
		if(spell != this.container.getCurrentSpell())
			this.container.setCurrentSpell(spell);
	}
	
	protected void func_146284_a(GuiButton button) throws IOException
	{
		if(button == this.resetButton)
			clearInscription();
		else if(button.field_146127_k > 0)
		{
			EnumSpellProperty property = EnumSpellProperty.values()[button.field_146127_k - 1];
			if(!currentSet.remove(property))
				currentSet.add(property);
		}
	}
	
	/** The spell whose properties are exactly the picked set, if it can be inscribed here, else null */
	private IMagicEffect getMatchingSpell()
	{
		if(currentSet.isEmpty() || !canFulfillInks(currentSet))
			return null;
		List<EnumSpellProperty> picked = new ArrayList<>(currentSet);
		Collections.sort(picked);
		for(IMagicEffect spell : MagicEffects.EFFECTS)
		{
			List<EnumSpellProperty> needed = new ArrayList<>(spell.getSpellProperties());
			Collections.sort(needed);
			if(needed.equals(picked) && canPlayerUseSpell(spell))
				return spell;
		}
		return null;
	}
	
	public void clearInscription()
	{
		currentSet.clear();
		this.container.setCurrentSpell(null);
	}
	
	private int getInkCount(EnumDyeColor color)
	{
		for(int i = 0; i < INK_COLORS.length; i++)
			if(INK_COLORS[i] == color)
				return this.container.getSupplies().func_70301_a(i + 1).func_190916_E();
		return 0;
	}
	
	/** True if the supplies hold one ink of the right colour for every property */
	public boolean canFulfillInks(Collection<EnumSpellProperty> properties)
	{
		for(EnumDyeColor color : INK_COLORS)
		{
			int needed = 0;
			for(EnumSpellProperty property : properties)
				if(property.getColor() == color)
					needed++;
			if(needed > getInkCount(color))
				return false;
		}
		return true;
	}
	
	/** The spell is within the container's and the player's caster level, and the player can pay its experience */
	public boolean canPlayerUseSpell(IMagicEffect spell)
	{
		return spell != null && spell.getLevel() <= this.container.getMaxSpellLevel() && spell.getLevel() <= VOPlayerData.getCasterLevel(player)
				&& (player.func_184812_l_() || player.field_71068_ca >= IMagicEffect.getXPToInscribe(spell));
	}
	
	/** A property can be picked while the supplies hold an ink of its colour */
	public boolean playerCanUsePropertyFromInventory(EnumSpellProperty propertyIn)
	{
		return getInkCount(propertyIn.getColor()) > 0;
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);
	}
	
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(this.texture);
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}
	
	/** Draws a stack over a container slot, faded unless the mouse is over it */
	public void drawItemInSlot(int slotIndex, ItemStack stack, boolean hovered)
	{
		Slot slot = this.field_147002_h.func_75139_a(slotIndex);
		GlStateManager.func_179094_E();
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, hovered ? 1.0F : 0.5F);
		this.field_146296_j.func_180450_b(stack, this.field_147003_i + slot.field_75223_e, this.field_147009_r + slot.field_75221_f);
		GlStateManager.func_179121_F();
	}
	
	public boolean isMouseOverSlot(int slotIndex, int mouseX, int mouseY)
	{
		Slot slot = this.field_147002_h.func_75139_a(slotIndex);
		int x = this.field_147003_i + slot.field_75223_e, y = this.field_147009_r + slot.field_75221_f;
		return mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17;
	}
}
