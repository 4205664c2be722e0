// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.chunk.storage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;

/**
 * Keeps each chunk as one compressed NBT file (chunks/c.X.Z.dat): block states as a palette of block names
 * and metadata with an index per position, then the tile entities and the entities standing in the chunk.
 */
public class AnvilChunkLoader implements IChunkLoader
{
    private final File chunkDir;

    public AnvilChunkLoader(File dimensionDir)
    {
        this.chunkDir = new File(dimensionDir, "chunks");
    }

    /**
     * One file per chunk; the real loader groups chunks into region files in a region folder and
     * stores blocks in 16-high sections.
     */
    private File file(int x, int z) { return new File(this.chunkDir, "c." + x + "." + z + ".dat"); }

    public boolean func_191063_a(int x, int z) { return this.file(x, z).isFile(); }

    @Nullable
    public Chunk func_75815_a(World worldIn, int x, int z) throws IOException
    {
        File f = this.file(x, z);
        if (!f.isFile()) return null;
        NBTTagCompound level = CompressedStreamTools.func_74797_a(f).func_74775_l("Level");

        NBTTagList paletteTag = level.func_150295_c("Palette", 10);
        IBlockState[] palette = new IBlockState[paletteTag.func_74745_c()];
        for (int i = 0; i < palette.length; ++i)
        {
            NBTTagCompound entry = paletteTag.func_150305_b(i);
            Block block = Block.field_149771_c.func_82594_a(new ResourceLocation(entry.func_74779_i("Name")));
            palette[i] = block == null ? Blocks.field_150350_a.func_176223_P() : block.func_176203_a(entry.func_74762_e("Meta"));
        }
        int[] data = level.func_74759_k("Blocks");
        ChunkPrimer primer = new ChunkPrimer();
        for (int i = 0; i < data.length && i < 65536; ++i)
            if (data[i] > 0 && data[i] < palette.length) primer.func_177855_a(i & 15, i >> 8, i >> 4 & 15, palette[data[i]]);

        Chunk chunk = new Chunk(worldIn, primer, x, z);
        chunk.func_177446_d(level.func_74767_n("TerrainPopulated"));
        chunk.func_177415_c(level.func_74763_f("InhabitedTime"));

        NBTTagList tiles = level.func_150295_c("TileEntities", 10);
        for (int i = 0; i < tiles.func_74745_c(); ++i)
        {
            TileEntity te = TileEntity.func_190200_a(worldIn, tiles.func_150305_b(i));
            if (te != null) chunk.func_150813_a(te);
        }
        this.pendingEntities.put(chunk, level.func_150295_c("Entities", 10));
        return chunk;
    }

    /** Entities are added once the chunk is in the world (after loading). */
    private final Map<Chunk, NBTTagList> pendingEntities = new HashMap<Chunk, NBTTagList>();

    public void loadEntities(World worldIn, Chunk chunk)
    {
        NBTTagList entities = this.pendingEntities.remove(chunk);
        if (entities == null) return;
        for (int i = 0; i < entities.func_74745_c(); ++i)
        {
            Entity e = EntityList.func_75615_a(entities.func_150305_b(i), worldIn);
            if (e != null) worldIn.func_72838_d(e);
        }
    }

    /**
     * Writes to disk before returning; the real loader builds the tag and queues it for a
     * background writer thread.
     */
    public void func_75816_a(World worldIn, Chunk chunkIn) throws IOException
    {
        NBTTagCompound level = new NBTTagCompound();
        level.func_74768_a("xPos", chunkIn.field_76635_g);
        level.func_74768_a("zPos", chunkIn.field_76647_h);
        level.func_74757_a("TerrainPopulated", chunkIn.func_177419_t());
        level.func_74772_a("InhabitedTime", chunkIn.func_177416_w());

        List<IBlockState> palette = new ArrayList<IBlockState>();
        Map<IBlockState, Integer> index = new HashMap<IBlockState, Integer>();
        palette.add(Blocks.field_150350_a.func_176223_P());
        index.put(palette.get(0), 0);
        int[] data = new int[65536];
        for (int i = 0; i < 65536; ++i)
        {
            IBlockState s = chunkIn.func_186032_a(i & 15, i >> 8, i >> 4 & 15);
            Integer idx = index.get(s);
            if (idx == null)
            {
                idx = palette.size();
                palette.add(s);
                index.put(s, idx);
            }
            data[i] = idx;
        }
        NBTTagList paletteTag = new NBTTagList();
        for (IBlockState s : palette)
        {
            NBTTagCompound entry = new NBTTagCompound();
            entry.func_74778_a("Name", String.valueOf(s.func_177230_c().getRegistryName()));
            entry.func_74768_a("Meta", s.func_177230_c().func_176201_c(s));
            paletteTag.func_74742_a(entry);
        }
        level.func_74782_a("Palette", paletteTag);
        level.func_74783_a("Blocks", data);

        NBTTagList tiles = new NBTTagList();
        for (TileEntity te : chunkIn.func_177434_r().values())
            tiles.func_74742_a(te.func_189515_b(new NBTTagCompound()));
        level.func_74782_a("TileEntities", tiles);

        NBTTagList entities = new NBTTagList();
        // The real loader takes entities from the chunk's own entity lists; here every entity of
        // the world is checked by its position.
        for (Entity e : worldIn.field_72996_f)
        {
            if (e instanceof EntityPlayer || e.field_70128_L) continue;
            if (MathHelper.func_76128_c(e.field_70165_t / 16.0D) != chunkIn.field_76635_g || MathHelper.func_76128_c(e.field_70161_v / 16.0D) != chunkIn.field_76647_h) continue;
            NBTTagCompound tag = new NBTTagCompound();
            if (e.func_70039_c(tag)) entities.func_74742_a(tag);
        }
        level.func_74782_a("Entities", entities);

        NBTTagCompound root = new NBTTagCompound();
        root.func_74782_a("Level", level);
        this.chunkDir.mkdirs();
        CompressedStreamTools.func_74795_b(root, this.file(chunkIn.field_76635_g, chunkIn.field_76647_h));
    }

    public void func_75819_b(World worldIn, Chunk chunkIn) throws IOException { }

    public void func_75817_a() { }

    /**
     * Does nothing; the real loader waits here until its queued writes are on disk, and none arise
     * here because saves write at once.
     */
    public void func_75818_b() { }
}
