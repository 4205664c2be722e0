// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A message channel. Each send writes the discriminator and toBytes into a real ByteBuf, then the receiving
 * side reads the discriminator, builds a new message with its no-argument constructor, calls fromBytes and
 * hands it to the handler registered for that side. A reply goes back the same way.
 */
public class SimpleNetworkWrapper
{
    private final String channelName;
    private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
    private final Map<Side, Map<Integer, IMessageHandler<IMessage, IMessage>>> handlers = new HashMap<Side, Map<Integer, IMessageHandler<IMessage, IMessage>>>();

    public SimpleNetworkWrapper(String channelName)
    {
        this.channelName = channelName;
        handlers.put(Side.CLIENT, new HashMap<Integer, IMessageHandler<IMessage, IMessage>>());
        handlers.put(Side.SERVER, new HashMap<Integer, IMessageHandler<IMessage, IMessage>>());
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handlerClass, Class<REQ> messageType, int discriminator, Side side)
    {
        IMessageHandler<REQ, REPLY> handler;
        try
        {
            Constructor<? extends IMessageHandler<REQ, REPLY>> c = handlerClass.getDeclaredConstructor();
            c.setAccessible(true);
            handler = c.newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException("Could not build message handler " + handlerClass.getName(), e);
        }
        registerMessage(handler, messageType, discriminator, side);
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> messageType, int discriminator, Side side)
    {
        if (discriminator < 0 || discriminator > 255)
            throw new IllegalArgumentException("Discriminator out of range: " + discriminator);
        Class<? extends IMessage> known = types.get(discriminator);
        if (known != null && known != messageType)
            throw new IllegalArgumentException("Discriminator " + discriminator + " already used by " + known.getName() + " on channel " + channelName);
        types.put(discriminator, messageType);
        discriminators.put(messageType, discriminator);
        handlers.get(side).put(discriminator, (IMessageHandler<IMessage, IMessage>) handler);
    }

    /** Client to server: handled on the server for the local client's player. */
    public void sendToServer(IMessage message)
    {
        // This stub hands the message straight to the server-side handler for the local client's
        // player and drops it when there is none, unlike Forge, which sends it over the
        // connection.
        EntityPlayerMP player = NetworkRegistry.INSTANCE.getLocalPlayer();
        if (player == null)
            return;
        deliver(message, Side.SERVER, player.field_71135_a, player);
    }

    public void sendTo(IMessage message, EntityPlayerMP player)
    {
        ByteBuf buf = encode(message);
        // Only a player with the local client receives anything; for any other player the message
        // is encoded and then dropped, where Forge would send it to that player.
        if (NetworkRegistry.INSTANCE.hasLocalClient(player))
            receive(buf, Side.CLIENT, NetworkRegistry.INSTANCE.getLocalClientHandler(), player);
    }

    public void sendToAll(IMessage message)
    {
        // Only the local client's player is reached, not every player as in Forge; with none,
        // encoding still runs, so an unregistered type still throws.
        EntityPlayerMP player = NetworkRegistry.INSTANCE.getLocalPlayer();
        if (player != null)
            sendTo(message, player);
        else
            encode(message);
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point)
    {
        EntityPlayerMP player = NetworkRegistry.INSTANCE.getLocalPlayer();
        if (player != null && player.field_71093_bK == point.dimension)
        {
            double dx = player.field_70165_t - point.x, dy = player.field_70163_u - point.y, dz = player.field_70161_v - point.z;
            if (dx * dx + dy * dy + dz * dz < point.range * point.range)
            {
                sendTo(message, player);
                return;
            }
        }
        encode(message);
    }

    public void sendToDimension(IMessage message, int dimensionId)
    {
        EntityPlayerMP player = NetworkRegistry.INSTANCE.getLocalPlayer();
        if (player != null && player.field_71093_bK == dimensionId)
            sendTo(message, player);
        else
            encode(message);
    }

    private void deliver(IMessage message, Side to, INetHandler netHandler, EntityPlayerMP player)
    {
        receive(encode(message), to, netHandler, player);
    }

    private ByteBuf encode(IMessage message)
    {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null)
            throw new IllegalArgumentException("Undefined message type " + message.getClass().getName() + " on channel " + channelName);
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        return buf;
    }

    private void receive(ByteBuf buf, Side side, INetHandler netHandler, EntityPlayerMP player)
    {
        int discriminator = buf.readUnsignedByte();
        Class<? extends IMessage> type = types.get(discriminator);
        final IMessageHandler<IMessage, IMessage> handler = handlers.get(side).get(discriminator);
        if (handler == null)
            throw new IllegalStateException("No handler on side " + side + " for message " + type.getName() + " on channel " + channelName);
        IMessage message;
        try
        {
            Constructor<? extends IMessage> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            message = c.newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException("Could not build message " + type.getName(), e);
        }
        message.fromBytes(buf);
        final IMessage[] reply = new IMessage[1];
        final IMessage received = message;
        final MessageContext ctx = new MessageContext(netHandler, side);
        if (side == Side.CLIENT)
            FMLCommonHandler.instance().runAsClient(new Runnable()
            {
                public void run()
                {
                    reply[0] = handler.onMessage(received, ctx);
                }
            });
        else
            reply[0] = handler.onMessage(received, ctx);
        if (reply[0] != null)
        {
            if (side == Side.SERVER)
                sendTo(reply[0], player);
            else
                deliver(reply[0], Side.SERVER, player.field_71135_a, player);
        }
    }
}
