// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

/** The client's hand on the server: here it reaches the integrated server's player directly. */
public class PlayerControllerMP
{
    private final Minecraft mc;

    public PlayerControllerMP(Minecraft mc) { this.mc = mc; }

    /** sendEnchantPacket: presses button `button` of the server container with that window id. */
    public void func_78756_a(int windowId, int button)
    {
        EntityPlayerMP player = this.mc.field_71439_g == null ? null : this.mc.field_71439_g.getServerPlayer();
        if (player != null && player.field_71070_bA.field_75152_c == windowId && player.field_71070_bA.func_75140_a(player, button))
            player.field_71070_bA.func_75142_b();
    }
}
