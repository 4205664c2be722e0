// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.gen;

import java.util.Random;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;

/** Carves into a chunk from every chunk within the range around it, each with its own seed. */
public class MapGenBase
{
    protected int field_75040_a = 8;
    protected Random field_75038_b = new Random();
    protected World field_75039_c;

    public void func_186125_a(World worldIn, int x, int z, ChunkPrimer primer)
    {
        int range = this.field_75040_a;
        this.field_75039_c = worldIn;
        this.field_75038_b.setSeed(worldIn.func_72905_C());
        long a = this.field_75038_b.nextLong();
        long b = this.field_75038_b.nextLong();
        for (int i = x - range; i <= x + range; ++i)
            for (int j = z - range; j <= z + range; ++j)
            {
                this.field_75038_b.setSeed((long)i * a ^ (long)j * b ^ worldIn.func_72905_C());
                this.func_180701_a(worldIn, i, j, x, z, primer);
            }
    }

    protected void func_180701_a(World worldIn, int chunkX, int chunkZ, int originalX, int originalZ, ChunkPrimer chunkPrimerIn) { }
}
