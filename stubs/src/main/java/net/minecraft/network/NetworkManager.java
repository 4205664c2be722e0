// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.network;

/** The connection a packet came through; here everything runs in one process, so it carries only its side. */
public class NetworkManager {
    private final boolean clientSide;

    public NetworkManager(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }
}
