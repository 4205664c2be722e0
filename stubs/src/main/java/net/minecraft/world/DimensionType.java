// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

/** The kinds of dimension: the three vanilla ones, and those a mod registers (Forge's register). */
public final class DimensionType
{
    /**
     * Stands in for the enum's value array: each constructed type, registered ones included, joins
     * it in order. Unlike the game's enum, there is no valueOf, ordinal or switch.
     */
    private static final List<DimensionType> VALUES = new ArrayList<DimensionType>();
    public static final DimensionType OVERWORLD = new DimensionType(0, "overworld", "", WorldProviderSurface.class, true);
    public static final DimensionType NETHER = new DimensionType(-1, "the_nether", "_nether", WorldProviderHell.class, false);
    public static final DimensionType THE_END = new DimensionType(1, "the_end", "_end", WorldProviderEnd.class, false);

    private final int id;
    private final String name;
    private final String suffix;
    private final Class<? extends WorldProvider> clazz;
    private boolean shouldLoadSpawn;

    private DimensionType(int id, String name, String suffix, Class<? extends WorldProvider> clazz, boolean keepLoaded)
    {
        this.id = id;
        this.name = name;
        this.suffix = suffix;
        this.clazz = clazz;
        this.shouldLoadSpawn = keepLoaded;
        VALUES.add(this);
    }

    public static DimensionType register(String name, String suffix, int id, Class<? extends WorldProvider> provider, boolean keepLoaded)
    {
        return new DimensionType(id, name, suffix, provider, keepLoaded);
    }

    public static DimensionType[] values() { return VALUES.toArray(new DimensionType[VALUES.size()]); }

    public int func_186068_a() { return this.id; }

    public String func_186065_b() { return this.name; }

    public String func_186067_c() { return this.suffix; }

    public boolean shouldLoadSpawn() { return this.shouldLoadSpawn; }

    public WorldProvider func_186070_d()
    {
        try
        {
            return this.clazz.newInstance();
        }
        catch (Exception e)
        {
            throw new Error("Could not create new dimension", e);
        }
    }

    public static DimensionType func_186069_a(int id)
    {
        for (DimensionType t : VALUES)
            if (t.id == id) return t;
        throw new IllegalArgumentException("Invalid dimension id " + id);
    }

    public static DimensionType func_193417_a(String name)
    {
        for (DimensionType t : VALUES)
            if (t.name.equals(name)) return t;
        throw new IllegalArgumentException("Invalid dimension " + name);
    }

    public String toString() { return this.name; }
}
