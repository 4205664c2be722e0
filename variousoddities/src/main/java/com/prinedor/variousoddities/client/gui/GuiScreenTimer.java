package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.inventory.ContainerTimer;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

/** Sets the time held by a timer item, in seconds, one second or (with shift) one minute a press */
public class GuiScreenTimer extends GuiScreen
{
	private final EntityPlayer player;
	private final ItemStack timer;
	
	public GuiScreenTimer(EntityPlayer playerIn, ItemStack stackIn)
	{
		this(playerIn, stackIn, EnumHand.MAIN_HAND);
	}
	
	/** The server side changes the main hand's timer, which the handler hands in whatever the hand */
	public GuiScreenTimer(EntityPlayer playerIn, ItemStack stackIn, EnumHand handIn)
	{
		this.player = playerIn;
		this.timer = stackIn;
	}
	
	public void func_73866_w_()
	{
		this.field_146292_n.clear();
		int x = this.field_146294_l / 2, y = this.field_146295_m / 2;
		this.field_146292_n.add(new GuiButton(0, x - 75, y - 30, 20, 20, "-"));
		this.field_146292_n.add(new GuiButton(1, x + 55, y - 30, 20, 20, "+"));
		this.field_146292_n.add(new GuiButton(4, x - 75, y + 20, 150, 20, I18n.func_135052_a("gui.done")));
	}
	
	protected void func_146284_a(GuiButton button) throws IOException
	{
		if(button.field_146127_k == 4)
		{
			this.field_146297_k.func_147108_a(null);
			return;
		}
		// The shifted buttons step by a minute. The server's timer container, open under the
		// window id the client was given, applies the same step.
		int id = button.field_146127_k + (func_146272_n() ? 2 : 0);
		ContainerTimer.addTime(this.timer, ContainerTimer.STEPS[id]);
		this.field_146297_k.field_71442_b.func_78756_a(this.player.field_71070_bA.field_75152_c, id);
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, this.timer.func_82833_r(), this.field_146294_l / 2, this.field_146295_m / 2 - 50, 16777215);
		this.func_73732_a(this.field_146289_q, I18n.func_135052_a("gui.varodd:timer.seconds", ContainerTimer.getTime(this.timer) / 20), this.field_146294_l / 2, this.field_146295_m / 2 - 24, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	public boolean func_73868_f() { return false; }
}
