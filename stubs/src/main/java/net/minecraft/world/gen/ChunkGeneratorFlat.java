// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.gen;

import java.util.List;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldEntitySpawner;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;

/** Layers of block states by height, the same in every chunk; the biome decorates and spawns animals. */
public class ChunkGeneratorFlat implements IChunkGenerator
{
    private final World world;
    private final IBlockState[] layers;
    private final Random random;

    public ChunkGeneratorFlat(World worldIn, IBlockState[] layersIn)
    {
        this.world = worldIn;
        this.layers = layersIn;
        this.random = new Random(worldIn.func_72905_C());
    }

    public Chunk func_185932_a(int x, int z)
    {
        ChunkPrimer primer = new ChunkPrimer();
        for (int y = 0; y < this.layers.length; ++y)
            if (this.layers[y] != null)
                for (int i = 0; i < 16; ++i)
                    for (int k = 0; k < 16; ++k) primer.func_177855_a(i, y, k, this.layers[y]);
        return new Chunk(this.world, primer, x, z);
    }

    public void func_185931_b(int x, int z)
    {
        int bx = x * 16, bz = z * 16;
        BlockPos pos = new BlockPos(bx, 0, bz);
        Biome biome = this.world.func_180494_b(pos.func_177982_a(16, 0, 16));
        this.random.setSeed(this.world.func_72905_C());
        long a = this.random.nextLong() / 2L * 2L + 1L;
        long b = this.random.nextLong() / 2L * 2L + 1L;
        this.random.setSeed((long)x * a + (long)z * b ^ this.world.func_72905_C());
        // Always decorates; the real flat generator decorates only when its preset asks for it,
        // and may first place structures, lakes and dungeons.
        biome.func_180624_a(this.world, this.random, pos);
        WorldEntitySpawner.func_77191_a(this.world, biome, bx + 8, bz + 8, 16, 16, this.random);
    }

    public boolean func_185933_a(Chunk chunkIn, int x, int z) { return false; }

    public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType creatureType, BlockPos pos)
    {
        return this.world.func_180494_b(pos).func_76747_a(creatureType);
    }

    /**
     * Always null; the real generator asks its structure generators when its preset includes any.
     */
    @Nullable
    public BlockPos func_180513_a(World worldIn, String structureName, BlockPos position, boolean findUnexplored) { return null; }

    public void func_180514_a(Chunk chunkIn, int x, int z) { }

    public boolean func_193414_a(World worldIn, String structureName, BlockPos pos) { return false; }
}
