// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.common;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.SetMultimap;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.Loader;

/**
 * Chunk-loading tickets. A mod with a loading callback may request tickets and force chunks with them; the
 * world keeps forced chunks loaded (see {@link #getPersistentChunksFor}). Tickets are saved per world and handed
 * back to the mod's callback when the world loads again.
 */
public class ForgeChunkManager
{
    public enum Type { NORMAL, ENTITY }

    public interface LoadingCallback
    {
        void ticketsLoaded(List<Ticket> tickets, World world);
    }

    public interface OrderedLoadingCallback extends LoadingCallback
    {
        List<Ticket> ticketsLoaded(List<Ticket> tickets, World world, int maxTicketCount);
    }

    public interface PlayerOrderedLoadingCallback extends LoadingCallback
    {
        ListMultimap<String, Ticket> playerTicketsLoaded(ListMultimap<String, Ticket> tickets, World world);
    }

    /**
     * Every ticket here gets this fixed cap of 25 chunks, whereas Forge takes the cap per mod from
     * the maximumChunksPerTicket setting of its chunk-loading config, which defaults to 25.
     */
    private static final int MAX_DEPTH = 25;
    private static final Map<String, LoadingCallback> CALLBACKS = new HashMap<String, LoadingCallback>();
    private static final Map<World, List<Ticket>> TICKETS = new HashMap<World, List<Ticket>>();
    private static final Map<World, SetMultimap<ChunkPos, Ticket>> FORCED = new HashMap<World, SetMultimap<ChunkPos, Ticket>>();

    public static class Ticket
    {
        private final String modId;
        private final Type type;
        private final World world;
        private final String player;
        private NBTTagCompound modData = new NBTTagCompound();
        private final LinkedHashSet<ChunkPos> chunks = new LinkedHashSet<ChunkPos>();
        private Entity entity;
        private UUID entityId;
        private int maxDepth = MAX_DEPTH;

        Ticket(String modId, Type type, World world, @Nullable String player)
        {
            this.modId = modId;
            this.type = type;
            this.world = world;
            this.player = player;
        }

        public NBTTagCompound getModData()
        {
            return modData;
        }

        public ImmutableSet<ChunkPos> getChunkList()
        {
            return ImmutableSet.copyOf(chunks);
        }

        public void bindEntity(Entity entity)
        {
            if (type != Type.ENTITY)
                throw new RuntimeException("Cannot bind an entity to a non-entity ticket");
            this.entity = entity;
            this.entityId = entity.func_110124_au();
        }

        @Nullable
        public Entity getEntity()
        {
            return entity;
        }

        public Type getType()
        {
            return type;
        }

        public String getModId()
        {
            return modId;
        }

        public World getWorld()
        {
            return world;
        }

        public boolean isPlayerTicket()
        {
            return player != null;
        }

        public String getPlayerName()
        {
            return player;
        }

        public int getMaxChunkListDepth()
        {
            return MAX_DEPTH;
        }

        public int getChunkListDepth()
        {
            return maxDepth;
        }

        /**
         * This stub silently clamps any depth into 0 to 25, whereas Forge logs a warning for a
         * depth above the mod's maximum or at or below zero.
         */
        public void setChunkListDepth(int depth)
        {
            maxDepth = Math.max(0, Math.min(depth, MAX_DEPTH));
        }
    }

    public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback)
    {
        CALLBACKS.put(modId(mod), callback);
    }

    /** A new ticket, or null when the mod registered no loading callback. */
    @Nullable
    public static Ticket requestTicket(Object mod, World world, Type type)
    {
        return request(mod, world, type, null);
    }

    @Nullable
    public static Ticket requestPlayerTicket(Object mod, String player, World world, Type type)
    {
        return request(mod, world, type, player);
    }

    /**
     * No ticket count limit is kept here, whereas Forge returns null once the mod holds its
     * configured maximum of tickets, or of player tickets, in the world.
     */
    private static Ticket request(Object mod, World world, Type type, @Nullable String player)
    {
        String id = modId(mod);
        if (!CALLBACKS.containsKey(id))
        {
            FMLLog.log.error("The mod {} has not registered a chunk loading callback; it cannot have tickets", id);
            return null;
        }
        Ticket ticket = new Ticket(id, type, world, player);
        tickets(world).add(ticket);
        return ticket;
    }

    public static void releaseTicket(@Nullable Ticket ticket)
    {
        if (ticket == null)
            return;
        for (ChunkPos pos : new ArrayList<ChunkPos>(ticket.chunks))
            unforceChunk(ticket, pos);
        tickets(ticket.world).remove(ticket);
    }

    /** Forces the chunk; past the ticket's depth the oldest chunk is let go. */
    public static void forceChunk(Ticket ticket, ChunkPos chunk)
    {
        // An entity ticket with no bound entity is accepted here, whereas Forge throws for it;
        // this stub also posts no ForceChunkEvent.
        if (ticket == null || chunk == null || ticket.chunks.contains(chunk))
            return;
        ticket.chunks.add(chunk);
        forced(ticket.world).put(chunk, ticket);
        if (ticket.chunks.size() > ticket.maxDepth)
            unforceChunk(ticket, ticket.chunks.iterator().next());
        ticket.world.func_72964_e(chunk.field_77276_a, chunk.field_77275_b);
    }

    public static void unforceChunk(Ticket ticket, ChunkPos chunk)
    {
        if (ticket == null || chunk == null)
            return;
        ticket.chunks.remove(chunk);
        forced(ticket.world).remove(chunk, ticket);
    }

    /** The chunks forced in the world and the tickets forcing them. */
    public static ImmutableSetMultimap<ChunkPos, Ticket> getPersistentChunksFor(World world)
    {
        return ImmutableSetMultimap.copyOf(forced(world));
    }

    /** Writes the world's tickets to forcedchunks.dat in the world folder. */
    public static void saveWorld(World world, File worldDir) throws IOException
    {
        File file = new File(worldDir, "forcedchunks.dat");
        if (tickets(world).isEmpty() && !file.exists())
            return;
        NBTTagList list = new NBTTagList();
        for (Ticket t : tickets(world))
        {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74778_a("ModId", t.modId);
            tag.func_74768_a("Type", t.type.ordinal());
            if (t.player != null)
                tag.func_74778_a("Player", t.player);
            tag.func_74782_a("ModData", t.modData);
            tag.func_74768_a("ChunkListDepth", t.maxDepth);
            if (t.entityId != null)
            {
                tag.func_74772_a("PersistentIDMSB", t.entityId.getMostSignificantBits());
                tag.func_74772_a("PersistentIDLSB", t.entityId.getLeastSignificantBits());
            }
            list.func_74742_a(tag);
        }
        NBTTagCompound root = new NBTTagCompound();
        root.func_74782_a("Tickets", list);
        worldDir.mkdirs();
        CompressedStreamTools.func_74795_b(root, file);
    }

    /** Reads the saved tickets back and hands them to each mod's callback (which forces its chunks again). */
    public static void loadWorld(World world, File worldDir) throws IOException
    {
        File file = new File(worldDir, "forcedchunks.dat");
        if (!file.isFile())
            return;
        NBTTagCompound root = CompressedStreamTools.func_74797_a(file);
        if (root == null)
            return;
        NBTTagList list = root.func_150295_c("Tickets", 10);
        Map<String, List<Ticket>> byMod = new HashMap<String, List<Ticket>>();
        Map<String, ListMultimap<String, Ticket>> playerByMod = new HashMap<String, ListMultimap<String, Ticket>>();
        for (int i = 0; i < list.func_74745_c(); i++)
        {
            NBTTagCompound tag = list.func_150305_b(i);
            String mod = tag.func_74779_i("ModId");
            if (!CALLBACKS.containsKey(mod))
                continue;
            String player = tag.func_74764_b("Player") ? tag.func_74779_i("Player") : null;
            Ticket t = new Ticket(mod, Type.values()[tag.func_74762_e("Type")], world, player);
            t.modData = tag.func_74775_l("ModData");
            t.maxDepth = tag.func_74762_e("ChunkListDepth");
            if (tag.func_74764_b("PersistentIDMSB"))
            {
                t.entityId = new UUID(tag.func_74763_f("PersistentIDMSB"), tag.func_74763_f("PersistentIDLSB"));
                // Only entities already in the world's loaded list can be bound here, whereas
                // Forge saves an entity ticket's chunk coordinates and loads that chunk to find
                // the entity.
                for (Entity e : world.field_72996_f)
                    if (t.entityId.equals(e.func_110124_au()))
                        t.entity = e;
            }
            if (player != null)
            {
                if (!playerByMod.containsKey(mod))
                    playerByMod.put(mod, ArrayListMultimap.<String, Ticket>create());
                playerByMod.get(mod).put(player, t);
            }
            else
            {
                if (!byMod.containsKey(mod))
                    byMod.put(mod, new ArrayList<Ticket>());
                byMod.get(mod).add(t);
            }
        }
        for (Map.Entry<String, LoadingCallback> e : CALLBACKS.entrySet())
        {
            List<Ticket> loaded = byMod.containsKey(e.getKey()) ? byMod.get(e.getKey()) : new ArrayList<Ticket>();
            LoadingCallback cb = e.getValue();
            if (cb instanceof OrderedLoadingCallback)
                loaded = ((OrderedLoadingCallback) cb).ticketsLoaded(new ArrayList<Ticket>(loaded), world, Integer.MAX_VALUE);
            List<Ticket> all = new ArrayList<Ticket>(loaded);
            ListMultimap<String, Ticket> playerTickets = playerByMod.get(e.getKey());
            if (playerTickets != null && cb instanceof PlayerOrderedLoadingCallback)
                all.addAll(((PlayerOrderedLoadingCallback) cb).playerTicketsLoaded(playerTickets, world).values());
            if (all.isEmpty())
                continue;
            tickets(world).addAll(all);
            cb.ticketsLoaded(all, world);
        }
    }

    /** Forgets the world's tickets (when it unloads). */
    public static void unloadWorld(World world)
    {
        TICKETS.remove(world);
        FORCED.remove(world);
    }

    private static List<Ticket> tickets(World world)
    {
        List<Ticket> list = TICKETS.get(world);
        if (list == null)
            TICKETS.put(world, list = new ArrayList<Ticket>());
        return list;
    }

    private static SetMultimap<ChunkPos, Ticket> forced(World world)
    {
        SetMultimap<ChunkPos, Ticket> map = FORCED.get(world);
        if (map == null)
            FORCED.put(world, map = LinkedHashMultimap.create());
        return map;
    }

    private static String modId(Object mod)
    {
        String id = Loader.instance().getModId(mod);
        return id != null ? id : String.valueOf(mod);
    }
}
