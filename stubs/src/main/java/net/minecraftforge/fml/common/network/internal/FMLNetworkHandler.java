// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class FMLNetworkHandler
{
    /**
     * Opens a mod GUI. On the server: the handler's container becomes the player's open container under a new
     * window id, and when the player is the local client's, the client opens the handler's screen for the same
     * window. On a client-side player only the screen opens (as for GUIs without a container).
     */
    public static void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z)
    {
        if (player instanceof EntityPlayerMP)
        {
            final EntityPlayerMP playerMP = (EntityPlayerMP) player;
            Object element = NetworkRegistry.INSTANCE.getServerGuiElement(mod, modGuiId, playerMP, world, x, y, z);
            if (!(element instanceof Container))
                return;
            Container container = (Container) element;
            playerMP.func_71117_bO();
            playerMP.func_71128_l();
            final int windowId = playerMP.field_71139_cq;
            playerMP.field_71070_bA = container;
            container.field_75152_c = windowId;
            container.func_75132_a(playerMP);
            if (NetworkRegistry.INSTANCE.hasLocalClient(playerMP))
                openClientScreen(mod, modGuiId, x, y, z, windowId);
        }
        else if (world.field_72995_K)
            openClientScreen(mod, modGuiId, x, y, z, -1);
    }

    private static void openClientScreen(final Object mod, final int modGuiId, final int x, final int y, final int z, final int windowId)
    {
        FMLCommonHandler.instance().runAsClient(new Runnable()
        {
            public void run()
            {
                Minecraft mc = Minecraft.func_71410_x();
                if (mc.field_71439_g == null)
                    return;
                mc.field_71439_g.syncFromServer();
                Object screen = NetworkRegistry.INSTANCE.getClientGuiElement(mod, modGuiId, mc.field_71439_g, mc.field_71441_e, x, y, z);
                if (!(screen instanceof GuiScreen))
                    return;
                mc.func_147108_a((GuiScreen) screen);
                if (windowId >= 0)
                {
                    // a plain screen keeps the player's own container, which then carries the server's window id
                    if (screen instanceof GuiContainer) mc.field_71439_g.field_71070_bA = ((GuiContainer) screen).field_147002_h;
                    mc.field_71439_g.field_71070_bA.field_75152_c = windowId;
                }
            }
        });
    }
}
