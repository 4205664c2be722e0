// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.gen.structure;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.MapGenBase;

/**
 * A structure generator: while chunks are made it starts structures in the chunks that can hold one; while a
 * chunk is populated it builds the parts of those structures that fall in it. (Starts are kept in memory.)
 */
public abstract class MapGenStructure extends MapGenBase
{
    /**
     * The real generator also keeps starts in the world's saved structure data, so they persist;
     * here they live in this map only.
     */
    protected Map<Long, StructureStart> field_75053_d = new HashMap<Long, StructureStart>();

    public abstract String func_143025_a();

    protected final synchronized void func_180701_a(World worldIn, int chunkX, int chunkZ, int originalX, int originalZ, ChunkPrimer chunkPrimerIn)
    {
        long key = ChunkPos.func_77272_a(chunkX, chunkZ);
        if (this.field_75053_d.containsKey(key)) return;
        this.field_75038_b.nextInt();
        if (this.func_75047_a(chunkX, chunkZ))
        {
            StructureStart start = this.func_75049_b(chunkX, chunkZ);
            this.field_75053_d.put(key, start);
        }
    }

    public synchronized boolean func_175794_a(World worldIn, Random randomIn, ChunkPos chunkCoord)
    {
        int x = (chunkCoord.field_77276_a << 4) + 8;
        int z = (chunkCoord.field_77275_b << 4) + 8;
        boolean any = false;
        for (StructureStart start : this.field_75053_d.values())
        {
            if (start.func_75069_d() && start.func_75071_a() != null && start.func_75071_a().func_78885_a(x, z, x + 15, z + 15))
            {
                // The real generator also marks this chunk as processed on the start and writes
                // the start back to saved data; neither happens here.
                start.func_75068_a(worldIn, randomIn, new StructureBoundingBox(x, 0, z, x + 15, 255, z + 15));
                any = true;
            }
        }
        return any;
    }

    public boolean func_175795_b(BlockPos pos) { return this.func_175797_c(pos) != null; }

    @Nullable
    protected StructureStart func_175797_c(BlockPos pos)
    {
        for (StructureStart start : this.field_75053_d.values())
            if (start.func_75069_d() && start.func_75071_a() != null && start.func_75071_a().func_175898_b(pos))
                for (StructureComponent c : start.func_186161_c())
                    if (c.func_74874_b().func_175898_b(pos)) return start;
        return null;
    }

    public boolean func_175796_a(World worldIn, BlockPos pos)
    {
        for (StructureStart start : this.field_75053_d.values())
            if (start.func_75069_d() && start.func_75071_a() != null && start.func_75071_a().func_175898_b(pos)) return true;
        return false;
    }

    @Nullable
    public abstract BlockPos func_180706_b(World worldIn, BlockPos pos, boolean findUnexplored);

    protected abstract boolean func_75047_a(int chunkX, int chunkZ);

    protected abstract StructureStart func_75049_b(int chunkX, int chunkZ);
}
