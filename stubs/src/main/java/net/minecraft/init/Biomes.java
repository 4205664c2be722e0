// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

/** The vanilla biomes the stand-in's dimensions and the mod use, registered under their vanilla names and ids. */
public class Biomes
{
    public static final Biome field_76772_c = register(1, "plains", new Biome.BiomeProperties("Plains").func_185398_c(0.125F).func_185400_d(0.05F).func_185410_a(0.8F).func_185395_b(0.4F));
    public static final Biome field_76770_e = register(3, "extreme_hills", new Biome.BiomeProperties("Extreme Hills").func_185398_c(1.0F).func_185400_d(0.5F).func_185410_a(0.2F).func_185395_b(0.3F));
    public static final Biome field_76778_j = register(8, "hell", new Biome.BiomeProperties("Hell").func_185410_a(2.0F).func_185395_b(0.0F).func_185396_a());
    public static final Biome field_76779_k = register(9, "sky", new Biome.BiomeProperties("The End").func_185410_a(0.5F).func_185395_b(0.5F).func_185396_a());
    public static final Biome field_185440_P = register(127, "void", new Biome.BiomeProperties("The Void").func_185410_a(0.5F).func_185395_b(0.5F).func_185396_a());

    // the other vanilla overworld biomes the mod names by registry name (spawn lists, config)
    static
    {
        // These entries carry only two of the numeric properties; vanilla also gives them terrain
        // heights, such as base height -1.0 for ocean and -1.8 for deep ocean.
        register(0, "ocean", new Biome.BiomeProperties("Ocean").func_185410_a(0.5F).func_185395_b(0.5F));
        register(2, "desert", new Biome.BiomeProperties("Desert").func_185410_a(2.0F).func_185395_b(0.0F).func_185396_a());
        register(4, "forest", new Biome.BiomeProperties("Forest").func_185410_a(0.7F).func_185395_b(0.8F));
        register(5, "taiga", new Biome.BiomeProperties("Taiga").func_185410_a(0.25F).func_185395_b(0.8F));
        register(6, "swampland", new Biome.BiomeProperties("Swampland").func_185410_a(0.8F).func_185395_b(0.9F));
        register(10, "frozen_ocean", new Biome.BiomeProperties("FrozenOcean").func_185410_a(0.0F).func_185395_b(0.5F).func_185411_b());
        register(16, "beaches", new Biome.BiomeProperties("Beach").func_185410_a(0.8F).func_185395_b(0.4F));
        register(17, "desert_hills", new Biome.BiomeProperties("DesertHills").func_185410_a(2.0F).func_185395_b(0.0F).func_185396_a());
        register(21, "jungle", new Biome.BiomeProperties("Jungle").func_185410_a(0.95F).func_185395_b(0.9F));
        register(22, "jungle_hills", new Biome.BiomeProperties("JungleHills").func_185410_a(0.95F).func_185395_b(0.9F));
        register(24, "deep_ocean", new Biome.BiomeProperties("Deep Ocean").func_185410_a(0.5F).func_185395_b(0.5F));
        register(27, "birch_forest", new Biome.BiomeProperties("Birch Forest").func_185410_a(0.6F).func_185395_b(0.6F));
        register(29, "roofed_forest", new Biome.BiomeProperties("Roofed Forest").func_185410_a(0.7F).func_185395_b(0.8F));
        register(35, "savanna", new Biome.BiomeProperties("Savanna").func_185410_a(1.2F).func_185395_b(0.0F).func_185396_a());
        register(37, "mesa", new Biome.BiomeProperties("Mesa").func_185410_a(2.0F).func_185395_b(0.0F).func_185396_a());
        register(131, "mutated_extreme_hills", new Biome.BiomeProperties("Extreme Hills M").func_185410_a(0.2F).func_185395_b(0.3F));
        register(134, "mutated_swampland", new Biome.BiomeProperties("Swampland M").func_185410_a(0.8F).func_185395_b(0.9F));
    }

    private static Biome register(int id, String name, Biome.BiomeProperties properties)
    {
        // Each biome is a plain Biome, whereas vanilla builds subclasses such as BiomePlains,
        // BiomeHills, BiomeHell and BiomeOcean, and registers them during bootstrap rather than as
        // this class loads.
        Biome biome = new Biome(properties);
        biome.setRegistryName(name);
        Biome.field_185377_q.func_177775_a(id, new ResourceLocation(name), biome);
        return biome;
    }
}
