// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.multiplayer;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.DimensionManager;

/**
 * The client's world (isRemote). In one process the client reads the integrated server's chunks of the same
 * dimension (always in sync); its entities and saved data (MapStorage) are its own, as a real client's are.
 */
public class WorldClient extends World
{
    private final NetHandlerPlayClient connection;
    private final WorldServer serverWorld;

    public WorldClient(NetHandlerPlayClient connection, WorldServer serverWorld)
    {
        super(null, serverWorld.func_72912_H(), DimensionManager.createProviderFor(serverWorld.field_73011_w.getDimension()), true);
        this.connection = connection;
        this.serverWorld = serverWorld;
        this.field_73011_w.setDimension(serverWorld.field_73011_w.getDimension());
        this.field_72988_C = new MapStorage(null);
        this.func_175643_b();
    }

    @Override
    protected IChunkProvider func_72970_h() { return this.serverWorld.func_72863_F(); }

    /** sendQuittingDisconnectingPacket: there is no socket to close in one process. */
    public void func_72882_A() { }
}
