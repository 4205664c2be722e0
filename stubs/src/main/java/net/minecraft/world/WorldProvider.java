// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

import javax.annotation.Nullable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraft.world.gen.IChunkGenerator;

/** What a dimension is like: its biomes, chunk generator, sky and time. */
public abstract class WorldProvider
{
    protected World field_76579_a;
    protected BiomeProvider field_76578_c;
    protected boolean field_76575_d;
    protected boolean field_191067_f = true;
    private int dimensionId;

    public final void func_76558_a(World worldIn)
    {
        this.field_76579_a = worldIn;
        this.func_76572_b();
    }

    protected void func_76572_b()
    {
        // Every column gets the plains biome, unlike the game, which takes its biome provider from
        // the world type.
        this.field_76578_c = new BiomeProviderSingle(Biomes.field_76772_c);
    }

    /** The chunk generator: plain layers (no real terrain). */
    public IChunkGenerator func_186060_c()
    {
        IBlockState[] layers = new IBlockState[64];
        layers[0] = Blocks.field_150357_h.func_176223_P();
        for (int y = 1; y < 60; ++y) layers[y] = Blocks.field_150348_b.func_176223_P();
        for (int y = 60; y < 63; ++y) layers[y] = Blocks.field_150346_d.func_176223_P();
        layers[63] = Blocks.field_150349_c.func_176223_P();
        return new ChunkGeneratorFlat(this.field_76579_a, layers);
    }

    public abstract DimensionType func_186058_p();

    public int getDimension() { return this.dimensionId; }

    public void setDimension(int dim) { this.dimensionId = dim; }

    @Nullable
    public String getSaveFolder() { return this.dimensionId == 0 ? null : "DIM" + this.dimensionId; }

    public double getMovementFactor() { return 1.0D; }

    public boolean func_76569_d() { return true; }

    @Nullable
    public BlockPos func_177496_h() { return null; }

    public boolean func_191066_m() { return this.field_191067_f; }

    public boolean func_177500_n() { return this.field_76575_d; }

    public boolean func_76567_e() { return true; }

    /**
     * Fixed at 64; the game gives 4 in flat worlds and sea level plus one otherwise.
     */
    public int func_76557_i() { return 64; }

    /**
     * Any column is accepted and the arguments are ignored; the game asks whether the ground above
     * sea level is grass unless the biome waives that.
     */
    public boolean func_76566_a(int x, int z) { return true; }

    public int getActualHeight() { return this.field_191067_f ? 256 : 128; }

    public int getHeight() { return 256; }

    public BiomeProvider func_177499_m() { return this.field_76578_c; }

    public Biome getBiomeForCoords(BlockPos pos) { return this.field_76579_a.getBiomeForCoordsBody(pos); }

    /** 0 at noon... as a fraction of the day: 0.0 is noon, 0.5 midnight. */
    public float func_76563_a(long worldTime, float partialTicks)
    {
        int i = (int)(worldTime % 24000L);
        float f = ((float)i + partialTicks) / 24000.0F - 0.25F;
        if (f < 0.0F) ++f;
        if (f > 1.0F) --f;
        float f1 = 1.0F - (float)((Math.cos((double)f * Math.PI) + 1.0D) / 2.0D);
        return f + (f1 - f) / 3.0F;
    }

    public int func_76559_b(long worldTime) { return (int)(worldTime / 24000L % 8L + 8L) % 8; }

    public boolean canBlockFreeze(BlockPos pos, boolean byWater) { return this.field_76579_a.canBlockFreezeBody(pos, byWater); }

    public boolean canSnowAt(BlockPos pos, boolean checkLight) { return this.field_76579_a.canSnowAtBody(pos, checkLight); }

    public boolean isDaytime() { return this.field_76579_a.func_175657_ab() < 4; }

    public float getSunBrightnessFactor(float partialTicks)
    {
        float f = this.field_76579_a.func_72826_c(partialTicks);
        float f1 = 1.0F - (MathHelper.func_76134_b(f * ((float)Math.PI * 2F)) * 2.0F + 0.5F);
        f1 = MathHelper.func_76131_a(f1, 0.0F, 1.0F);
        f1 = 1.0F - f1;
        f1 = (float)((double)f1 * (1.0D - (double)(this.field_76579_a.func_72867_j(partialTicks) * 5.0F) / 16.0D));
        f1 = (float)((double)f1 * (1.0D - (double)(this.field_76579_a.func_72819_i(partialTicks) * 5.0F) / 16.0D));
        return f1;
    }

    public BlockPos getRandomizedSpawnPoint() { return this.field_76579_a.func_175694_M(); }

    public void onWorldSave() { }

    public void onWorldUpdateEntities() { }
}
