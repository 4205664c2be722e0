// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;

public interface INetHandlerPlayClient extends INetHandler {
    /** handleUpdateTileEntity */
    void func_147273_a(SPacketUpdateTileEntity packet);
}
