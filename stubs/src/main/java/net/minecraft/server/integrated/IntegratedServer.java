// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.server.integrated;

import java.io.File;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerList;

/** The single-player server that runs inside the client. */
public class IntegratedServer extends MinecraftServer
{
    private boolean isPublic;

    public IntegratedServer(File dataDirectoryIn)
    {
        super(dataDirectoryIn);
        this.func_184105_a(new PlayerList(this));
    }

    public boolean func_71262_S() { return false; }

    /** Whether the game was opened to LAN (never, here). */
    public boolean func_71344_c() { return this.isPublic; }
}
