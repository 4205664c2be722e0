// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.gen;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.chunk.storage.AnvilChunkLoader;
import net.minecraft.world.chunk.storage.IChunkLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * The chunks of a world: loaded from the chunk loader, else made by the generator (empty without one).
 * A chunk is populated (generator decoration, then the registered world generators) once it and its
 * east, south and south-east neighbours exist. Chunks stay loaded.
 */
public class ChunkProviderServer implements IChunkProvider
{
    public final IChunkGenerator field_186029_c;
    public final IChunkLoader field_73247_e;
    private final World world;
    private final Map<Long, Chunk> loadedChunks = new HashMap<Long, Chunk>();

    public ChunkProviderServer(World worldIn, @Nullable IChunkLoader chunkLoaderIn, @Nullable IChunkGenerator chunkGeneratorIn)
    {
        this.world = worldIn;
        this.field_73247_e = chunkLoaderIn;
        this.field_186029_c = chunkGeneratorIn;
    }

    public Collection<Chunk> func_189548_a() { return new ArrayList<Chunk>(this.loadedChunks.values()); }

    @Nullable
    public Chunk func_186026_b(int x, int z) { return this.loadedChunks.get(ChunkPos.func_77272_a(x, z)); }

    @Nullable
    public Chunk func_186028_c(int x, int z)
    {
        Chunk chunk = this.func_186026_b(x, z);
        if (chunk == null && this.field_73247_e != null)
        {
            try
            {
                chunk = this.field_73247_e.func_75815_a(this.world, x, z);
            }
            catch (IOException e)
            {
                throw new RuntimeException("Could not load chunk " + x + "," + z, e);
            }
            if (chunk != null)
            {
                this.loadedChunks.put(ChunkPos.func_77272_a(x, z), chunk);
                chunk.func_76631_c();
                // The real provider also tries to populate around a chunk read from disk; here
                // population runs only after generation.
                if (this.field_73247_e instanceof AnvilChunkLoader) ((AnvilChunkLoader)this.field_73247_e).loadEntities(this.world, chunk);
            }
        }
        return chunk;
    }

    public Chunk func_186025_d(int x, int z)
    {
        Chunk chunk = this.func_186028_c(x, z);
        if (chunk == null)
        {
            chunk = this.field_186029_c == null ? new Chunk(this.world, x, z) : this.field_186029_c.func_185932_a(x, z);
            this.loadedChunks.put(ChunkPos.func_77272_a(x, z), chunk);
            chunk.func_76631_c();
            if (this.field_186029_c != null)
                for (int i = x - 1; i <= x; ++i)
                    for (int j = z - 1; j <= z; ++j) this.populateIfReady(i, j);
        }
        return chunk;
    }

    private void populateIfReady(int x, int z)
    {
        Chunk chunk = this.func_186026_b(x, z);
        if (chunk == null || chunk.func_177419_t()) return;
        if (this.func_186026_b(x + 1, z) == null || this.func_186026_b(x, z + 1) == null || this.func_186026_b(x + 1, z + 1) == null) return;
        chunk.func_177446_d(true);
        this.field_186029_c.func_185931_b(x, z);
        GameRegistry.generateWorld(x, z, this.world, this.field_186029_c, this);
        chunk.func_76630_e();
    }

    /** Writes every chunk (blocks, tile entities, entities) through the chunk loader. */
    public boolean func_186027_a(boolean all)
    {
        // Every chunk is written on each call, whatever the argument; the real provider writes
        // only chunks that need saving and, unless told all, a limited batch per call.
        if (this.field_73247_e == null) return true;
        for (Chunk chunk : this.func_189548_a())
        {
            try
            {
                this.field_73247_e.func_75816_a(this.world, chunk);
                chunk.func_177427_f(false);
            }
            catch (IOException e)
            {
                throw new RuntimeException("Could not save chunk " + chunk.field_76635_g + "," + chunk.field_76647_h, e);
            }
        }
        return true;
    }

    /**
     * Never unloads; the real provider saves and drops chunks queued for unloading here before
     * returning false.
     */
    public boolean func_73156_b() { return false; }

    public String func_73148_d() { return "ServerChunkCache: " + this.loadedChunks.size(); }

    public int func_73152_e() { return this.loadedChunks.size(); }

    public boolean func_73149_a(int x, int z) { return this.loadedChunks.containsKey(ChunkPos.func_77272_a(x, z)); }

    public boolean func_191062_e(int x, int z)
    {
        return this.loadedChunks.containsKey(ChunkPos.func_77272_a(x, z)) || this.field_73247_e != null && this.field_73247_e.func_191063_a(x, z);
    }
}
