// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

public class WorldType
{
    /**
     * The game also registers amplified and default_1_1, so those names give null here.
     */
    public static final WorldType[] field_77139_a = new WorldType[16];
    public static final WorldType field_77137_b = new WorldType(0, "default");
    public static final WorldType field_77138_c = new WorldType(1, "flat");
    public static final WorldType field_77135_d = new WorldType(2, "largeBiomes");
    public static final WorldType field_180271_f = new WorldType(4, "customized");
    public static final WorldType field_180272_g = new WorldType(5, "debug_all_block_states");

    private final int id;
    private final String name;

    private WorldType(int id, String name)
    {
        this.id = id;
        this.name = name;
        field_77139_a[id] = this;
    }

    public String func_77127_a() { return this.name; }

    public int func_82747_f() { return this.id; }

    public static WorldType func_77130_a(String name)
    {
        for (WorldType t : field_77139_a)
            if (t != null && t.name.equalsIgnoreCase(name)) return t;
        return null;
    }
}
