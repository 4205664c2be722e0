// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientAdvancementManager;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

/** The client's end of the play connection. In one process there is no socket: the host hands what arrives to these methods. */
public class NetHandlerPlayClient implements INetHandlerPlayClient
{
    private final Minecraft client;
    private final ClientAdvancementManager advancementManager;
    private final NetworkManager networkManager = new NetworkManager(true);

    public NetHandlerPlayClient(Minecraft client)
    {
        this.client = client;
        this.advancementManager = new ClientAdvancementManager(client);
    }

    /** getNetworkManager */
    public NetworkManager func_147298_b() { return this.networkManager; }

    /** getAdvancementManager */
    public ClientAdvancementManager func_191982_f() { return this.advancementManager; }

    /** handleUpdateTileEntity: the tile at the packet's position takes the data. */
    @Override
    public void func_147273_a(SPacketUpdateTileEntity packet)
    {
        if (this.client.field_71441_e == null) return;
        TileEntity te = this.client.field_71441_e.func_175625_s(packet.func_179823_a());
        if (te != null)
            te.onDataPacket(this.networkManager, packet);
    }

    /** A chat message arrives: ClientChatReceivedEvent is posted, and unless cancelled the (possibly changed) message goes to the chat. */
    public void handleChat(ChatType type, ITextComponent message)
    {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent(type, message);
        if (!MinecraftForge.EVENT_BUS.post(event) && event.getMessage() != null)
            this.client.chatMessages.add(event.getMessage());
    }
}
