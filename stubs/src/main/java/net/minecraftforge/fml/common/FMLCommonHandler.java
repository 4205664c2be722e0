// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.common;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The physical side of this run, the running server and the effective (logical) side. Code run for the
 * client (screens, client message handlers, client ticks) runs inside {@link #runAsClient}; everything else
 * is server logic.
 */
public class FMLCommonHandler
{
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private Side side = Side.CLIENT;
    private MinecraftServer server;
    private int clientDepth;

    public static FMLCommonHandler instance()
    {
        return INSTANCE;
    }

    public Side getSide()
    {
        return side;
    }

    public void setSide(Side side)
    {
        this.side = side;
    }

    /** CLIENT while client code runs on a client, otherwise SERVER. */
    public Side getEffectiveSide()
    {
        return clientDepth > 0 ? Side.CLIENT : Side.SERVER;
    }

    /** Runs client-side code with the effective side set to CLIENT. */
    public void runAsClient(Runnable task)
    {
        clientDepth++;
        try
        {
            task.run();
        }
        finally
        {
            clientDepth--;
        }
    }

    @Nullable
    public MinecraftServer getMinecraftServerInstance()
    {
        return server;
    }

    public void setMinecraftServerInstance(@Nullable MinecraftServer server)
    {
        this.server = server;
    }
}
