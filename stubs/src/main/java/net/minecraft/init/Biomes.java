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

    private static Biome register(int id, String name, Biome.BiomeProperties properties)
    {
        Biome biome = new Biome(properties);
        biome.setRegistryName(name);
        Biome.field_185377_q.func_177775_a(id, new ResourceLocation(name), biome);
        return biome;
    }
}
