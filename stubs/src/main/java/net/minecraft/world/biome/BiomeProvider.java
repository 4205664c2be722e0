// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.biome;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;

public class BiomeProvider
{
    public Biome func_180300_a(BlockPos pos, @Nullable Biome defaultBiome)
    {
        return defaultBiome == null ? Biomes.field_76772_c : defaultBiome;
    }

    /** Whether every biome within the radius of the point is one of the allowed ones (checked every 4 blocks). */
    public boolean func_76940_a(int x, int z, int radius, List<Biome> allowed)
    {
        for (int i = x - radius; i <= x + radius; i += 4)
            for (int k = z - radius; k <= z + radius; k += 4)
                if (!allowed.contains(this.func_180300_a(new BlockPos(i, 0, k), null))) return false;
        return true;
    }
}
