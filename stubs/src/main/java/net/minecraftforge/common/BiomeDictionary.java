// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

/** Types per biome: those added with addTypes, else the types of the vanilla biome of that name. */
public class BiomeDictionary
{
    /**
     * A fixed enum here, while Forge's Type is a class that can make new types by name.
     */
    public enum Type
    {
        HOT, COLD, SPARSE, DENSE, WET, DRY, SAVANNA, CONIFEROUS, JUNGLE, SPOOKY, DEAD, LUSH, NETHER, END, MUSHROOM,
        MAGICAL, RARE, OCEAN, RIVER, WATER, MESA, FOREST, PLAINS, MOUNTAIN, HILLS, SWAMP, SANDY, SNOWY, WASTELAND,
        BEACH, VOID
    }

    private static final Map<Biome, Set<Type>> TYPES = new IdentityHashMap<Biome, Set<Type>>();

    public static void addTypes(Biome biome, Type... types)
    {
        Set<Type> set = TYPES.get(biome);
        if (set == null)
            TYPES.put(biome, set = EnumSet.noneOf(Type.class));
        Collections.addAll(set, types);
    }

    public static boolean hasType(Biome biome, Type type)
    {
        return getTypes(biome).contains(type);
    }

    /**
     * A biome given no types is typed from its registry name and cached. Forge instead uses fixed
     * lists for vanilla biomes, and guesses from climate for others, logging a warning.
     */
    public static Set<Type> getTypes(Biome biome)
    {
        Set<Type> set = TYPES.get(biome);
        if (set == null)
        {
            set = EnumSet.noneOf(Type.class);
            ResourceLocation name = biome == null ? null : Biome.field_185377_q.func_177774_c(biome);
            if (name != null && "minecraft".equals(name.func_110624_b()))
                vanillaTypes(name.func_110623_a(), set);
            if (biome != null)
                TYPES.put(biome, set);
        }
        return Collections.unmodifiableSet(set);
    }

    /** The types Forge gives the vanilla biomes, by biome name. */
    private static void vanillaTypes(String n, Set<Type> t)
    {
        // Name fragments alone never give RARE, LUSH, SPOOKY, DEAD or MAGICAL, whereas Forge tags
        // roofed forest, for instance, as SPOOKY and DENSE.
        if (n.contains("ocean"))
            t.add(Type.OCEAN);
        if (n.contains("river"))
            t.add(Type.RIVER);
        if (n.contains("ocean") || n.contains("river"))
            t.add(Type.WATER);
        if (n.contains("frozen") || n.contains("ice") || n.contains("cold"))
            t.add(Type.COLD);
        if (n.contains("frozen") || n.startsWith("ice") || n.contains("cold") || n.contains("snowy"))
            t.add(Type.SNOWY);
        if (n.contains("swamp"))
        {
            t.add(Type.SWAMP);
            t.add(Type.WET);
        }
        if (n.contains("jungle"))
        {
            t.add(Type.JUNGLE);
            t.add(Type.HOT);
            t.add(Type.WET);
            t.add(Type.DENSE);
        }
        if (n.contains("desert"))
        {
            t.add(Type.HOT);
            t.add(Type.DRY);
            t.add(Type.SANDY);
        }
        if (n.contains("savanna"))
        {
            t.add(Type.SAVANNA);
            t.add(Type.HOT);
            t.add(Type.SPARSE);
        }
        if (n.contains("mesa"))
        {
            t.add(Type.MESA);
            t.add(Type.SANDY);
        }
        if (n.contains("forest") || n.contains("birch") || n.contains("roofed"))
            t.add(Type.FOREST);
        if (n.contains("taiga") || n.contains("redwood"))
        {
            t.add(Type.CONIFEROUS);
            t.add(Type.FOREST);
        }
        if (n.contains("plains"))
            t.add(Type.PLAINS);
        if (n.contains("hills") || n.contains("extreme"))
            t.add(Type.HILLS);
        if (n.contains("extreme") || n.contains("mountains"))
            t.add(Type.MOUNTAIN);
        if (n.contains("beach") || n.contains("shore"))
            t.add(Type.BEACH);
        if (n.contains("mushroom"))
            t.add(Type.MUSHROOM);
        if (n.equals("hell"))
        {
            t.add(Type.NETHER);
            t.add(Type.HOT);
            t.add(Type.DRY);
        }
        if (n.equals("sky"))
        {
            t.add(Type.END);
            t.add(Type.COLD);
            t.add(Type.DRY);
        }
        if (n.equals("void"))
            t.add(Type.VOID);
    }
}
