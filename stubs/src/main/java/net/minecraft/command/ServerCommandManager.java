// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.command;

import net.minecraft.command.server.CommandMessage;
import net.minecraft.server.MinecraftServer;

/** The server's command manager, with the few vanilla commands a run needs (gamerule, tell). */
public class ServerCommandManager extends CommandHandler
{
    private final MinecraftServer server;

    public ServerCommandManager(MinecraftServer serverIn)
    {
        this.server = serverIn;
        this.func_71560_a(new CommandGameRule());
        this.func_71560_a(new CommandMessage());
    }

    protected MinecraftServer func_184879_a() { return this.server; }
}
