// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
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
    private final Map<Integer, Entity> copies = new HashMap<Integer, Entity>();
    private final Map<BlockPos, TileEntity[]> tileCopies = new HashMap<BlockPos, TileEntity[]>();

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

    /**
     * getTileEntity: the client's own copy of the server tile here (same class, loaded from its update tag with
     * handleUpdateTag, in this world), made on first look-up and again when the server tile is replaced.
     */
    @Override
    public TileEntity func_175625_s(BlockPos pos)
    {
        TileEntity server = super.func_175625_s(pos);
        if (server == null) { this.tileCopies.remove(pos); return null; }
        pos = pos.func_185334_h();
        TileEntity[] pair = this.tileCopies.get(pos);
        if (pair == null || pair[0] != server)
        {
            TileEntity copy;
            try { copy = server.getClass().newInstance(); }
            catch (ReflectiveOperationException e) { return server; }
            copy.func_145834_a(this);
            copy.func_174878_a(pos);
            copy.handleUpdateTag(server.func_189517_E_());
            pair = new TileEntity[] { server, copy };
            this.tileCopies.put(pos, pair);
        }
        return pair[1];
    }

    /** getEntityByID: an entity the server has just spawned is copied over first. */
    @Override
    public Entity func_73045_a(int id)
    {
        Entity e = super.func_73045_a(id);
        if (e != null) return e;
        this.syncEntities();
        return super.func_73045_a(id);
    }

    /**
     * The stand-in's entity tracker (each client tick): every non-player entity of the server world has a copy here
     * with the same id, made by its registry entry from its NBT, then kept in step (position, rotation, motion, data
     * manager, riding); copies go when the server entity goes.
     */
    public void syncEntities()
    {
        Set<Integer> live = new HashSet<Integer>();
        for (Entity s : new ArrayList<Entity>(this.serverWorld.field_72996_f))
        {
            if (s instanceof EntityPlayer || s.field_70128_L) continue;
            Entity c = this.copies.get(s.func_145782_y());
            if (c == null)
            {
                c = EntityList.func_188429_b(EntityList.func_191301_a(s), this);
                if (c == null) continue;
                c.func_70020_e(s.func_189511_e(new NBTTagCompound()));
                c.func_145769_d(s.func_145782_y());
                this.copies.put(s.func_145782_y(), c);
                this.func_72838_d(c);
            }
            live.add(s.func_145782_y());
            c.func_70080_a(s.field_70165_t, s.field_70163_u, s.field_70161_v, s.field_70177_z, s.field_70125_A);
            c.field_70159_w = s.field_70159_w; c.field_70181_x = s.field_70181_x; c.field_70179_y = s.field_70179_y;
            c.func_184212_Q().copyFrom(s.func_184212_Q());
        }
        for (Iterator<Map.Entry<Integer, Entity>> it = this.copies.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry<Integer, Entity> e = it.next();
            if (!live.contains(e.getKey())) { this.func_72973_f(e.getValue()); it.remove(); }
        }
        for (Entity c : new ArrayList<Entity>(this.field_72996_f))
        {
            Entity s = c instanceof EntityPlayer ? this.serverWorld.func_152378_a(c.func_110124_au()) : this.serverWorld.func_73045_a(c.func_145782_y());
            if (s == null) continue;
            Entity mount = s.func_184187_bx() == null ? null : s.func_184187_bx() instanceof EntityPlayer
                ? this.func_152378_a(s.func_184187_bx().func_110124_au()) : this.copies.get(s.func_184187_bx().func_145782_y());
            if (c.func_184187_bx() == mount) continue;
            if (c.func_184187_bx() != null) c.func_184210_p();
            if (mount != null) c.func_184205_a(mount, true);
        }
    }

    /** sendQuittingDisconnectingPacket: there is no socket to close in one process. */
    public void func_72882_A() { }
}
