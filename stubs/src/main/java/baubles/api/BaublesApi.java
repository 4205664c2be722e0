// Stand-in for the host (Baubles API), written for this project.
package baubles.api;

import net.minecraft.entity.player.EntityPlayer;

import baubles.api.cap.BaublesCapabilities;
import baubles.api.cap.IBaublesItemHandler;

public class BaublesApi
{
    /** The player's bauble slots. */
    public static IBaublesItemHandler getBaublesHandler(EntityPlayer player)
    {
        IBaublesItemHandler handler = player.getCapability(BaublesCapabilities.CAPABILITY_BAUBLES, null);
        if (handler != null)
            handler.setPlayer(player);
        return handler;
    }
}
