/*
 * A screen the player cannot leave at will: it never pauses the game, ignores every key (Escape
 * included) and offers only the buttons of a pause menu. Each tick, subclasses decide through
 * isPlayerInert whether the player is still held; once they are not and the player is alive, the
 * screen closes itself. isAllowedScreen lists the screen types that may be open while this holds,
 * namely the ones its buttons lead to plus the main and multiplayer menus.
 */
package com.prinedor.variousoddities.client.gui;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiShareToLan;
import net.minecraft.client.gui.achievement.GuiStats;
import net.minecraft.client.gui.advancements.GuiScreenAdvancements;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.realms.RealmsBridge;
import net.minecraftforge.fml.client.GuiModList;

public abstract class GuiInertPlayer extends GuiScreen
{
	protected final EntityPlayer player;
	
	public GuiInertPlayer(EntityPlayer playerIn)
	{
		this.player = playerIn;
	}
	
	@Override
    public boolean func_73868_f()
    {
        // Keeps the world running while this screen is shown.
        return false;
    }
	
	/**
	 * Left empty so no key, Escape included, can close the screen.
	 */
	@Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException
    {
    }
	
	@Override
    public void func_73866_w_()
    {
        this.field_146292_n.clear();
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 120 - 16, I18n.func_135052_a("menu.returnToMenu", new Object[0])));
        this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 96 - 16, 98, 20, I18n.func_135052_a("menu.options", new Object[0])));
        this.field_146292_n.add(new GuiButton(5, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 48 - 16, 98, 20, I18n.func_135052_a("gui.advancements", new Object[0])));
        this.field_146292_n.add(new GuiButton(6, this.field_146294_l / 2 + 2, this.field_146295_m / 4 + 48 - 16, 98, 20, I18n.func_135052_a("gui.stats", new Object[0])));
        GuiButton guibutton = this.func_189646_b(new GuiButton(7, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 72 - 16, 200, 20, I18n.func_135052_a("menu.shareToLan", new Object[0])));
        // Share to LAN is enabled only in single player when the integrated server is not already
        // public.
        guibutton.field_146124_l = field_146297_k.func_71356_B() && !field_146297_k.func_71401_C().func_71344_c();
        this.field_146292_n.add(new GuiButton(12, this.field_146294_l / 2 + 2, this.field_146295_m / 4 + 96 - 16, 98, 20, I18n.func_135052_a("fml.menu.modoptions", new Object[0])));
    }

    protected void func_146284_a(GuiButton button) throws IOException
    {
        switch (button.field_146127_k)
        {
            // Quit: the server type is read before the world is unloaded, because unloading
            // changes the answers, and it decides which menu to open next.
            case 1:
                boolean integratedServer = this.field_146297_k.func_71387_A();
                boolean realm = this.field_146297_k.func_181540_al();
                // Disabled first so a second click cannot start another disconnect.
                button.field_146124_l = false;
                this.field_146297_k.field_71441_e.func_72882_A();
                this.field_146297_k.func_71403_a((WorldClient)null);
                
                if (integratedServer)
                {
                    this.field_146297_k.func_147108_a(new GuiMainMenu());
                }
                else if (realm)
                {
                    RealmsBridge realmsbridge = new RealmsBridge();
                    realmsbridge.switchToRealms(new GuiMainMenu());
                }
                else
                {
                    this.field_146297_k.func_147108_a(new GuiMultiplayer(new GuiMainMenu()));
                }
            // Case 1 falls through to here and stops; unused ids do nothing.
            case 0:
            case 3:
            case 4:
            case 8:
            case 9:
            case 10:
            case 11:
            default:
                break;
            case 2:
                // Passing this screen as the parent makes the options screen return here.
                this.field_146297_k.func_147108_a(new GuiOptions(this, this.field_146297_k.field_71474_y));
                break;
            case 5:
                // Advancements and statistics need the client player, so they are skipped when it
                // is null.
                if (this.field_146297_k.field_71439_g != null)
                {
                    this.field_146297_k.func_147108_a(new GuiScreenAdvancements(this.field_146297_k.field_71439_g.field_71174_a.func_191982_f()));
                }
                break;
            case 6:
                if (this.field_146297_k.field_71439_g != null)
                {
                    this.field_146297_k.func_147108_a(new GuiStats(this, this.field_146297_k.field_71439_g.func_146107_m()));
                }
                break;
            case 7:
                this.field_146297_k.func_147108_a(new GuiShareToLan(this));
                break;
            case 12:
                // The parent passed is this screen, so leaving the mod list returns here.
                this.field_146297_k.func_147108_a(new GuiModList(this));
        }
    }
	
	/**
	 * Subclasses say whether the player must still stay on this screen.
	 */
	public abstract boolean isPlayerInert(EntityPlayer playerIn);
	
	/**
	 * Called every tick: when the player is no longer held and is alive, the screen closes; a dead
	 * player keeps it open.
	 */
	public void func_73876_c()
	{
		if (!isPlayerInert(player))
		{
			if (player.func_70089_S())
				player.func_71053_j();
		}
	}
	
	/**
	 * Accepts only this class and its subclasses plus the menus this screen can open; any other
	 * screen gives false.
	 */
	public static boolean isAllowedScreen(GuiScreen screen)
	{
		if (screen instanceof GuiInertPlayer)
			return true;
		else if (screen instanceof GuiMainMenu)
			return true;
		else if (screen instanceof GuiMultiplayer)
			return true;
		else if (screen instanceof GuiOptions)
			return true;
		else if (screen instanceof GuiScreenAdvancements)
			return true;
		else if (screen instanceof GuiStats)
			return true;
		else if (screen instanceof GuiShareToLan)
			return true;
		
		if (screen instanceof GuiModList)
			return true;
		
		return false;
	}
}
