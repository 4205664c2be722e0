// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;

/** A 16 x 256 x 16 column of block states with its tile entities. */
public class Chunk
{
    public final int field_76635_g;
    public final int field_76647_h;
    private final World world;
    private final IBlockState[] states = new IBlockState[65536];
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<BlockPos, TileEntity>();
    private boolean loaded;
    private boolean dirty;
    private boolean populated;
    private long inhabitedTime;

    public Chunk(World worldIn, int x, int z)
    {
        this.world = worldIn;
        this.field_76635_g = x;
        this.field_76647_h = z;
    }

    public Chunk(World worldIn, ChunkPrimer primer, int x, int z)
    {
        this(worldIn, x, z);
        for (int i = 0; i < 16; ++i)
            for (int k = 0; k < 16; ++k)
                for (int j = 0; j < 256; ++j)
                {
                    IBlockState s = primer.func_177856_a(i, j, k);
                    if (s.func_177230_c() != Blocks.field_150350_a) this.states[index(i, j, k)] = s;
                }
    }

    private static int index(int x, int y, int z) { return y << 8 | z << 4 | x; }

    public World func_177412_p() { return this.world; }

    public ChunkPos func_76632_l() { return new ChunkPos(this.field_76635_g, this.field_76647_h); }

    public boolean func_76600_a(int x, int z) { return x == this.field_76635_g && z == this.field_76647_h; }

    public IBlockState func_186032_a(int x, int y, int z)
    {
        if (y < 0 || y >= 256) return Blocks.field_150350_a.func_176223_P();
        IBlockState s = this.states[index(x & 15, y, z & 15)];
        return s == null ? Blocks.field_150350_a.func_176223_P() : s;
    }

    public IBlockState func_177435_g(BlockPos pos) { return this.func_186032_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); }

    /**
     * Puts a state in; the old block is told it was broken and the new one that it was added (server side), and
     * the tile entity follows the block. Returns the old state, or null when nothing changed.
     */
    @Nullable
    public IBlockState func_177436_a(BlockPos pos, IBlockState state)
    {
        int y = pos.func_177956_o();
        if (y < 0 || y >= 256) return null;
        IBlockState old = this.func_177435_g(pos);
        if (old == state) return null;
        Block block = state.func_177230_c();
        Block oldBlock = old.func_177230_c();
        TileEntity oldTe = this.func_177424_a(pos, EnumCreateEntityType.CHECK);
        // Only the block array changes; the real chunk also updates its height map and relights
        // the column when light opacity changes.
        this.states[index(pos.func_177958_n() & 15, y, pos.func_177952_p() & 15)] = block == Blocks.field_150350_a ? null : state;

        if (!this.world.field_72995_K)
        {
            if (oldBlock != block) oldBlock.func_180663_b(this.world, pos, old);
            if (oldTe != null && oldTe.shouldRefresh(this.world, pos, old, state)) this.world.func_175713_t(pos);
        }
        else if (oldTe != null && oldTe.shouldRefresh(this.world, pos, old, state))
        {
            this.world.func_175713_t(pos);
        }

        if (this.func_177435_g(pos).func_177230_c() != block) return null;

        if (!this.world.field_72995_K && oldBlock != block) block.func_176213_c(this.world, pos, state);

        if (block.hasTileEntity(state))
        {
            TileEntity te = this.func_177424_a(pos, EnumCreateEntityType.CHECK);
            if (te == null)
            {
                te = block.createTileEntity(this.world, state);
                if (te != null) this.world.func_175690_a(pos, te);
            }
            else
            {
                te.func_145836_u();
            }
        }
        this.dirty = true;
        return old;
    }

    @Nullable
    public TileEntity func_177424_a(BlockPos pos, EnumCreateEntityType type)
    {
        TileEntity te = this.tileEntities.get(pos);
        if (te != null && te.func_145837_r())
        {
            this.tileEntities.remove(pos);
            te = null;
        }
        if (te == null && type == EnumCreateEntityType.IMMEDIATE)
        {
            IBlockState state = this.func_177435_g(pos);
            if (state.func_177230_c().hasTileEntity(state))
            {
                te = state.func_177230_c().createTileEntity(this.world, state);
                if (te != null) this.world.func_175690_a(pos, te);
            }
        }
        return te;
    }

    public void func_150813_a(TileEntity te)
    {
        this.func_177426_a(te.func_174877_v(), te);
        if (this.loaded) this.world.func_175700_a(te);
    }

    public void func_177426_a(BlockPos pos, TileEntity te)
    {
        te.func_145834_a(this.world);
        te.func_174878_a(pos);
        IBlockState state = this.func_177435_g(pos);
        if (state.func_177230_c().hasTileEntity(state))
        {
            TileEntity old = this.tileEntities.get(pos);
            if (old != null && old != te) old.func_145843_s();
            te.func_145829_t();
            this.tileEntities.put(te.func_174877_v(), te);
            this.dirty = true;
        }
    }

    public void func_177425_e(BlockPos pos)
    {
        TileEntity te = this.tileEntities.remove(pos);
        if (te != null) te.func_145843_s();
        this.dirty = true;
    }

    public Map<BlockPos, TileEntity> func_177434_r() { return this.tileEntities; }

    public void func_76631_c()
    {
        this.loaded = true;
        // Only tile entities go to the world here; the real chunk also passes its stored entities
        // to the world and posts the Forge chunk load event.
        for (TileEntity te : this.tileEntities.values()) this.world.func_175700_a(te);
    }

    public void func_76623_d()
    {
        this.loaded = false;
        for (TileEntity te : this.tileEntities.values()) this.world.func_147457_a(te);
    }

    public boolean func_177410_o() { return this.loaded; }

    public void func_177417_c(boolean loadedIn) { this.loaded = loadedIn; }

    public void func_76630_e() { this.dirty = true; }

    /**
     * Ignores the argument and reports only the dirty flag; the real chunk also asks to be saved
     * when it holds entities and enough world time has passed since its last save.
     */
    public boolean func_76601_a(boolean all) { return this.dirty; }

    public void func_177427_f(boolean modified) { this.dirty = modified; }

    public boolean func_177419_t() { return this.populated; }

    public void func_177446_d(boolean populatedIn) { this.populated = populatedIn; }

    public long func_177416_w() { return this.inhabitedTime; }

    public void func_177415_c(long time) { this.inhabitedTime = time; }

    /** Height of the column: one above the highest block that stops light or movement (0 when empty). */
    public int func_76611_b(int x, int z)
    {
        // The real chunk reads a cached height map that counts light opacity only; here the column
        // is scanned on each call and movement-blocking or liquid material also counts.
        for (int y = 255; y >= 0; --y)
        {
            IBlockState s = this.states[index(x & 15, y, z & 15)];
            if (s == null) continue;
            BlockPos pos = new BlockPos(this.field_76635_g * 16 + (x & 15), y, this.field_76647_h * 16 + (z & 15));
            if (s.func_177230_c().getLightOpacity(s, this.world, pos) > 0 || s.func_185904_a().func_76230_c() || s.func_185904_a().func_76224_d()) return y + 1;
        }
        return 0;
    }

    public int func_177433_f(BlockPos pos) { return this.func_76611_b(pos.func_177958_n(), pos.func_177952_p()); }

    /**
     * Always asks the provider; the real chunk first uses its own stored biome array.
     */
    public Biome func_177411_a(BlockPos pos, BiomeProvider provider) { return provider.func_180300_a(pos, null); }

    public Random func_76617_a(long seed)
    {
        return new Random(this.world.func_72905_C() + (long)(this.field_76635_g * this.field_76635_g * 4987142) + (long)(this.field_76635_g * 5947611) + (long)(this.field_76647_h * this.field_76647_h) * 4392871L + (long)(this.field_76647_h * 389711) ^ seed);
    }

    public static enum EnumCreateEntityType
    {
        IMMEDIATE,
        QUEUED,
        CHECK;
    }
}
