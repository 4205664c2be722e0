// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.biome;

import javax.annotation.Nullable;
import net.minecraft.util.math.BlockPos;

/** The same biome everywhere. */
public class BiomeProviderSingle extends BiomeProvider
{
    private final Biome biome;

    public BiomeProviderSingle(Biome biomeIn)
    {
        this.biome = biomeIn;
    }

    public Biome func_180300_a(BlockPos pos, @Nullable Biome defaultBiome) { return this.biome; }
}
