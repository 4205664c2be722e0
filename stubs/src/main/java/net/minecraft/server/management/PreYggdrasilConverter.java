// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.server.management;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class PreYggdrasilConverter
{
    /**
     * Turns an owner name from old saves into a UUID string: a UUID stays as it is, the name of an online
     * player gives that player's UUID, any other name its offline UUID; an empty name stays empty.
     */
    public static String func_187473_a(MinecraftServer server, String username)
    {
        if (username == null || username.isEmpty()) return "";
        try
        {
            return UUID.fromString(username).toString();
        }
        catch (IllegalArgumentException e) { }
        EntityPlayerMP player = server == null || server.func_184103_al() == null ? null : server.func_184103_al().func_152612_a(username);
        return player != null ? player.func_110124_au().toString() : PlayerList.offlineUUID(username).toString();
    }
}
