// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.chunk.storage;

import java.io.IOException;
import javax.annotation.Nullable;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public interface IChunkLoader
{
    @Nullable
    Chunk func_75815_a(World worldIn, int x, int z) throws IOException;

    /**
     * Declares only IOException, while Minecraft's own interface also declares MinecraftException
     * here.
     */
    void func_75816_a(World worldIn, Chunk chunkIn) throws IOException;

    void func_75819_b(World worldIn, Chunk chunkIn) throws IOException;

    void func_75817_a();

    void func_75818_b();

    boolean func_191063_a(int x, int z);
}
