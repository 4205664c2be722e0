// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraft.world.gen.IChunkGenerator;

public class WorldProviderHell extends WorldProvider
{
    public WorldProviderHell()
    {
        this.setDimension(-1);
    }

    protected void func_76572_b()
    {
        this.field_76578_c = new BiomeProviderSingle(Biomes.field_76778_j);
        this.field_76575_d = true;
        this.field_191067_f = false;
    }

    /** Netherrack between bedrock floor and roof. */
    public IChunkGenerator func_186060_c()
    {
        // Rows 32 to 95 stay unset; the game's nether generator carves caverns, lava seas and
        // ceiling terrain instead of flat bands.
        IBlockState[] layers = new IBlockState[128];
        layers[0] = Blocks.field_150357_h.func_176223_P();
        for (int y = 1; y < 32; ++y) layers[y] = Blocks.field_150424_aL.func_176223_P();
        for (int y = 96; y < 127; ++y) layers[y] = Blocks.field_150424_aL.func_176223_P();
        layers[127] = Blocks.field_150357_h.func_176223_P();
        return new ChunkGeneratorFlat(this.field_76579_a, layers);
    }

    public boolean func_76569_d() { return false; }

    public boolean func_76567_e() { return false; }

    public double getMovementFactor() { return 8.0D; }

    public float func_76563_a(long worldTime, float partialTicks) { return 0.5F; }

    public DimensionType func_186058_p() { return DimensionType.NETHER; }
}
