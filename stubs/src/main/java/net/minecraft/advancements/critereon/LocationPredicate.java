// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.advancements.critereon;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;

/** Position bounds, biome and dimension. A structure ("feature") condition never matches here: the stand-in has no structures. */
public class LocationPredicate
{
    public static final LocationPredicate field_193455_a = new LocationPredicate(MinMaxBounds.field_192516_a, MinMaxBounds.field_192516_a, MinMaxBounds.field_192516_a, null, null, null);
    private final MinMaxBounds x, y, z;
    @Nullable private final Biome biome;
    @Nullable private final String feature;
    @Nullable private final DimensionType dimension;

    public LocationPredicate(MinMaxBounds x, MinMaxBounds y, MinMaxBounds z, @Nullable Biome biome, @Nullable String structure, @Nullable DimensionType dimension)
    {
        this.x = x; this.y = y; this.z = z; this.biome = biome; this.feature = structure; this.dimension = dimension;
    }

    public boolean func_193452_a(WorldServer world, double x, double y, double z) { return this.func_193453_a(world, (float)x, (float)y, (float)z); }

    public boolean func_193453_a(WorldServer world, float x, float y, float z)
    {
        if (!this.x.func_192514_a(x) || !this.y.func_192514_a(y) || !this.z.func_192514_a(z)) return false;
        if (this.dimension != null && this.dimension != world.field_73011_w.func_186058_p()) return false;
        BlockPos pos = new BlockPos((double)x, (double)y, (double)z);
        if (this.biome != null && this.biome != world.func_180494_b(pos)) return false;
        // Minecraft tests a named structure by asking the world's chunk provider whether the block
        // position lies inside it, so there a set structure can match.
        return this.feature == null;
    }
}
