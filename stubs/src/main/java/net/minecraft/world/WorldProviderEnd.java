// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraft.world.gen.IChunkGenerator;

public class WorldProviderEnd extends WorldProvider
{
    public WorldProviderEnd()
    {
        this.setDimension(1);
    }

    protected void func_76572_b()
    {
        this.field_76578_c = new BiomeProviderSingle(Biomes.field_76779_k);
        this.field_191067_f = false;
    }

    /** A flat floor of end stone. */
    public IChunkGenerator func_186060_c()
    {
        // The game generates the central island and outer islands here, not a flat floor.
        IBlockState[] layers = new IBlockState[50];
        for (int y = 40; y < 50; ++y) layers[y] = Blocks.field_150377_bs.func_176223_P();
        return new ChunkGeneratorFlat(this.field_76579_a, layers);
    }

    public boolean func_76569_d() { return false; }

    public net.minecraft.util.math.BlockPos func_177496_h() { return new net.minecraft.util.math.BlockPos(100, 50, 0); }

    public boolean func_76567_e() { return false; }

    public int func_76557_i() { return 50; }

    public float func_76563_a(long worldTime, float partialTicks) { return 0.0F; }

    public DimensionType func_186058_p() { return DimensionType.THE_END; }
}
