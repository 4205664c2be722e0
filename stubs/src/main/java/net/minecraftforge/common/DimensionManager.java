// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.common;

import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;

/** Dimension ids and their types (the vanilla three plus those registered), and the loaded world of each. */
public class DimensionManager
{
    private static final Map<Integer, DimensionType> DIMENSIONS = new TreeMap<Integer, DimensionType>();
    private static final Map<Integer, WorldServer> WORLDS = new TreeMap<Integer, WorldServer>();

    static
    {
        registerDimension(0, DimensionType.OVERWORLD);
        registerDimension(-1, DimensionType.NETHER);
        registerDimension(1, DimensionType.THE_END);
    }

    public static void registerDimension(int id, DimensionType type)
    {
        if (DIMENSIONS.containsKey(id))
            throw new IllegalArgumentException("Failed to register dimension for id " + id + ", One is already registered");
        DIMENSIONS.put(id, type);
    }

    public static void unregisterDimension(int id)
    {
        if (!DIMENSIONS.containsKey(id))
            throw new IllegalArgumentException("Failed to unregister dimension for id " + id + "; No provider registered");
        DIMENSIONS.remove(id);
    }

    public static boolean isDimensionRegistered(int dim)
    {
        return DIMENSIONS.containsKey(dim);
    }

    public static DimensionType getProviderType(int dim)
    {
        DimensionType type = DIMENSIONS.get(dim);
        if (type == null)
            throw new IllegalArgumentException("Could not get provider type for dimension " + dim + ", does not exist");
        return type;
    }

    /** A new provider for the dimension, with its id set. */
    public static WorldProvider createProviderFor(int dim)
    {
        WorldProvider provider = getProviderType(dim).func_186070_d();
        provider.setDimension(dim);
        return provider;
    }

    public static Integer[] getStaticDimensionIDs()
    {
        return DIMENSIONS.keySet().toArray(new Integer[0]);
    }

    public static Integer[] getIDs()
    {
        return WORLDS.keySet().toArray(new Integer[0]);
    }

    /** Records (or with null, forgets) the loaded world of a dimension. */
    public static void setWorld(int id, @Nullable WorldServer world, MinecraftServer server)
    {
        // The server argument is ignored in this stub; Forge's setWorld also rebuilds the server's
        // array of loaded worlds and adds or drops the dimension's tick-time record.
        if (world == null)
            WORLDS.remove(id);
        else
            WORLDS.put(id, world);
    }

    @Nullable
    public static WorldServer getWorld(int id)
    {
        return WORLDS.get(id);
    }

    public static WorldServer[] getWorlds()
    {
        return WORLDS.values().toArray(new WorldServer[0]);
    }
}
