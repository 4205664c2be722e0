// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.network;

import io.netty.buffer.Unpooled;
import javax.annotation.Nullable;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The server's handler for one player's connection, in-process: a packet sent to the player is written to a
 * buffer, read back into a new packet and handed to the client's handler, if a client is attached.
 */
public class NetHandlerPlayServer implements INetHandler {
    public EntityPlayerMP field_147369_b;
    @Nullable
    private INetHandler clientHandler;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        field_147369_b = player;
    }

    /** Attaches the client side's handler (single-player); packets go nowhere without one. */
    public void setClientHandler(@Nullable INetHandler handler) {
        clientHandler = handler;
    }

    /** sendPacket */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void func_147359_a(Packet<?> packet) {
        if (clientHandler == null) return;
        try {
            PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
            packet.func_148840_b(buf);
            Packet copy = packet.getClass().newInstance();
            copy.func_148837_a(buf);
            copy.func_148833_a(clientHandler);
        } catch (Exception e) {
            throw new RuntimeException("Could not deliver packet " + packet.getClass().getName(), e);
        }
    }
}
