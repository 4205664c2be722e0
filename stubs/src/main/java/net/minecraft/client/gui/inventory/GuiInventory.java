// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/** The player's own inventory screen, over the player's inventory container. */
public class GuiInventory extends GuiContainer
{
    public GuiInventory(EntityPlayer player)
    {
        super(player.field_71069_bz);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) { }

    /** drawEntityOnScreen: the entity's renderer runs (nothing is drawn). */
    public static void func_147046_a(int posX, int posY, int scale, float mouseX, float mouseY, EntityLivingBase ent)
    {
        Minecraft.func_71410_x().func_175598_ae().func_188391_a(ent, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, false);
    }
}
