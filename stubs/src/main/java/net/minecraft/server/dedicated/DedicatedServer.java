// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.server.dedicated;

import java.io.File;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerList;

public class DedicatedServer extends MinecraftServer
{
    public DedicatedServer(File dataDirectoryIn)
    {
        super(dataDirectoryIn);
        this.func_184105_a(new PlayerList(this));
    }

    public boolean func_71262_S() { return true; }
}
