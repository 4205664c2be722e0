// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

/**
 * Channels and GUI handlers. There is no socket: the launcher links the one local client (its player on the
 * server and its client-side handler) with {@link #setLocalClient}, and channels deliver in-process.
 */
public class NetworkRegistry
{
    public static final NetworkRegistry INSTANCE = new NetworkRegistry();

    /** A point and range in a dimension, for sendToAllAround. */
    public static class TargetPoint
    {
        public final int dimension;
        public final double x;
        public final double y;
        public final double z;
        public final double range;

        public TargetPoint(int dimension, double x, double y, double z, double range)
        {
            this.dimension = dimension;
            this.x = x;
            this.y = y;
            this.z = z;
            this.range = range;
        }
    }

    private final Map<String, SimpleNetworkWrapper> channels = new HashMap<String, SimpleNetworkWrapper>();
    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();
    private EntityPlayerMP localPlayer;
    private INetHandler localClientHandler;

    public SimpleNetworkWrapper newSimpleChannel(String name)
    {
        if (channels.containsKey(name))
            throw new IllegalStateException("Channel " + name + " already registered");
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
        channels.put(name, channel);
        return channel;
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler)
    {
        guiHandlers.put(mod, handler);
    }

    @Nullable
    public IGuiHandler getGuiHandler(Object mod)
    {
        return guiHandlers.get(mod);
    }

    @Nullable
    public Object getServerGuiElement(Object mod, int id, EntityPlayer player, World world, int x, int y, int z)
    {
        IGuiHandler handler = guiHandlers.get(mod);
        return handler == null ? null : handler.getServerGuiElement(id, player, world, x, y, z);
    }

    @Nullable
    public Object getClientGuiElement(Object mod, int id, EntityPlayer player, World world, int x, int y, int z)
    {
        IGuiHandler handler = guiHandlers.get(mod);
        return handler == null ? null : handler.getClientGuiElement(id, player, world, x, y, z);
    }

    /** Called by the launcher: the server player of the local client and that client's handler (null on a dedicated server). */
    public void setLocalClient(@Nullable EntityPlayerMP player, @Nullable INetHandler clientHandler)
    {
        this.localPlayer = player;
        this.localClientHandler = clientHandler;
    }

    @Nullable
    public EntityPlayerMP getLocalPlayer()
    {
        return localPlayer;
    }

    @Nullable
    public INetHandler getLocalClientHandler()
    {
        return localClientHandler;
    }

    /** True when messages for this server player reach a client in this process. */
    public boolean hasLocalClient(EntityPlayerMP player)
    {
        return player != null && player == localPlayer && localClientHandler != null;
    }
}
