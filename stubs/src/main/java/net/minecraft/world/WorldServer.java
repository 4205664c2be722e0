// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.SaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraft.world.storage.loot.LootTableManager;
import net.minecraftforge.common.DimensionManager;

/**
 * The server's world of one dimension, saved under the server's world folder (DIMn for dimensions other than the
 * overworld). Other dimensions share the overworld's level data and global saved data.
 */
public class WorldServer extends World implements IThreadListener
{
    private final MinecraftServer server;
    private final File worldDirectory;
    private final TreeSet<NextTickListEntry> pendingTickListEntries = new TreeSet<NextTickListEntry>();
    private final Set<NextTickListEntry> pendingTickSet = new HashSet<NextTickListEntry>();
    private boolean newWorld;

    public WorldServer(MinecraftServer serverIn, File worldDir, int dimension)
    {
        super(new SaveHandler(worldDir), infoFor(serverIn, worldDir, dimension), DimensionManager.createProviderFor(dimension), false);
        this.server = serverIn;
        this.worldDirectory = worldDir;
        this.field_73011_w.setDimension(dimension);
        this.newWorld = dimension == 0 && !this.field_72986_A.func_76070_v();
    }

    private static WorldInfo infoFor(MinecraftServer server, File worldDir, int dimension)
    {
        if (dimension != 0) return server.func_71218_a(0).func_72912_H();
        WorldInfo info = new SaveHandler(worldDir).func_75757_d();
        if (info == null) info = new WorldInfo(new WorldSettings(new Random().nextLong(), GameType.SURVIVAL, true, false, WorldType.field_77137_b).func_77159_a(), "world");
        return info;
    }

    public WorldServer func_175643_b()
    {
        if (this.field_73011_w.getDimension() == 0)
        {
            this.field_72988_C = new MapStorage(this.field_73019_z);
            this.field_184151_B = new LootTableManager(new File(new File(this.worldDirectory, "data"), "loot_tables"));
        }
        else
        {
            WorldServer overworld = this.server.func_71218_a(0);
            this.field_72988_C = overworld.func_175693_T();
            this.field_184151_B = overworld.func_184146_ak();
        }
        String folder = this.field_73011_w.getSaveFolder();
        this.perWorldStorage = folder == null ? this.field_72988_C : new MapStorage(new SaveHandler(new File(this.worldDirectory, folder)));
        super.func_175643_b();
        if (this.newWorld)
        {
            // A new overworld's spawn is the top of column 0,0; the game searches for an allowed
            // spawn biome and a column passing the provider's spawn check.
            BlockPos top = this.func_175725_q(new BlockPos(0, 0, 0));
            this.field_72986_A.func_176143_a(top);
            this.field_72986_A.func_76091_d(true);
        }
        this.func_72966_v();
        return this;
    }

    protected IChunkProvider func_72970_h()
    {
        return new ChunkProviderServer(this, this.field_73019_z.func_75763_a(this.field_73011_w), this.field_73011_w.func_186060_c());
    }

    public ChunkProviderServer func_72863_F() { return (ChunkProviderServer)super.func_72863_F(); }

    public MinecraftServer func_73046_m() { return this.server; }

    /** Where an entity arrives in this dimension (the End's platform; null for dimensions without one). */
    @Nullable
    public BlockPos func_180504_m() { return this.field_73011_w.func_177496_h(); }

    public ISaveHandler func_72860_G() { return this.field_73019_z; }

    // ---- ticking ----

    /** Weather, time, chunks around players, block updates due, and random block ticks. Entities go in func_72939_s. */
    public void func_72835_b()
    {
        // Unlike the game's tick, nothing here spawns mobs naturally or skips the night when every
        // player sleeps.
        super.func_72835_b();
        if (this.field_73011_w.getDimension() == 0) this.updateWeatherCycle();
        this.func_72966_v();
        WorldInfo info = this.field_72986_A;
        if (this.field_73011_w.getDimension() == 0)
        {
            info.func_82572_b(info.func_82573_f() + 1L);
            if (this.func_82736_K().func_82766_b("doDaylightCycle")) info.func_76068_b(info.func_76073_f() + 1L);
        }
        // Loads a fixed 9 by 9 chunk square around each player; the game sizes it by the server's
        // view distance.
        for (EntityPlayer player : new ArrayList<EntityPlayer>(this.field_73010_i))
        {
            int cx = MathHelper.func_76128_c(player.field_70165_t) >> 4, cz = MathHelper.func_76128_c(player.field_70161_v) >> 4;
            for (int i = -4; i <= 4; ++i)
                for (int j = -4; j <= 4; ++j) this.func_72964_e(cx + i, cz + j);
        }
        this.func_72955_a(false);
        this.randomTicks();
    }

    private void updateWeatherCycle()
    {
        WorldInfo info = this.field_72986_A;
        if (!this.func_82736_K().func_82766_b("doWeatherCycle")) return;
        int clear = info.func_176133_A();
        if (clear > 0)
        {
            info.func_176142_i(clear - 1);
            info.func_76090_f(info.func_76061_m() ? 1 : 2);
            info.func_76080_g(info.func_76059_o() ? 1 : 2);
            return;
        }
        int thunder = info.func_76071_n();
        if (thunder <= 0) info.func_76090_f(info.func_76061_m() ? this.field_73012_v.nextInt(12000) + 3600 : this.field_73012_v.nextInt(168000) + 12000);
        else if (--thunder <= 0) { info.func_76090_f(0); info.func_76069_a(!info.func_76061_m()); }
        else info.func_76090_f(thunder);
        int rain = info.func_76083_p();
        if (rain <= 0) info.func_76080_g(info.func_76059_o() ? this.field_73012_v.nextInt(12000) + 12000 : this.field_73012_v.nextInt(168000) + 12000);
        else if (--rain <= 0) { info.func_76080_g(0); info.func_76084_b(!info.func_76059_o()); }
        else info.func_76080_g(rain);
    }

    private void randomTicks()
    {
        int speed = this.func_82736_K().func_180263_c("randomTickSpeed");
        if (speed <= 0) return;
        // Only block ticks happen here; the game's per-chunk pass also strikes lightning and forms
        // ice and snow.
        for (Chunk chunk : this.func_72863_F().func_189548_a())
        {
            for (int section = 0; section < 16; ++section)
                for (int n = 0; n < speed; ++n)
                {
                    int r = this.field_73012_v.nextInt(4096);
                    int x = r & 15, z = r >> 4 & 15, y = (r >> 8) + section * 16;
                    IBlockState state = chunk.func_186032_a(x, y, z);
                    Block block = state.func_177230_c();
                    if (block.func_149653_t())
                        block.func_180645_a(this, new BlockPos(chunk.field_76635_g * 16 + x, y, chunk.field_76647_h * 16 + z), state, this.field_73012_v);
                }
        }
    }

    public boolean func_184145_b(BlockPos pos, Block blockType) { return this.pendingTickSet.contains(new NextTickListEntry(pos, blockType)); }

    public void func_175684_a(BlockPos pos, Block blockIn, int delay) { this.func_175654_a(pos, blockIn, delay, 0); }

    public void func_175654_a(BlockPos pos, Block blockIn, int delay, int priority)
    {
        if (this.func_180495_p(pos).func_185904_a() == Material.field_151579_a && blockIn.func_176223_P().func_185904_a() != Material.field_151579_a) return;
        NextTickListEntry entry = new NextTickListEntry(pos, blockIn);
        entry.func_82753_a(priority);
        entry.func_77176_a(this.func_82737_E() + (long)Math.max(delay, 0));
        if (this.pendingTickSet.add(entry)) this.pendingTickListEntries.add(entry);
    }

    public void func_180497_b(BlockPos pos, Block blockIn, int delay, int priority)
    {
        NextTickListEntry entry = new NextTickListEntry(pos, blockIn);
        entry.func_82753_a(priority);
        entry.func_77176_a(this.func_82737_E() + (long)delay);
        if (this.pendingTickSet.add(entry)) this.pendingTickListEntries.add(entry);
    }

    /** Runs the block updates that are due; returns whether any remain. */
    public boolean func_72955_a(boolean runAllPending)
    {
        List<NextTickListEntry> due = new ArrayList<NextTickListEntry>();
        // Every due entry is taken in one call; the game stops after 65536 per tick and leaves the
        // rest queued.
        while (!this.pendingTickListEntries.isEmpty())
        {
            NextTickListEntry e = this.pendingTickListEntries.first();
            if (!runAllPending && e.field_77180_e > this.func_82737_E()) break;
            this.pendingTickListEntries.remove(e);
            this.pendingTickSet.remove(e);
            due.add(e);
        }
        for (NextTickListEntry e : due)
        {
            if (!this.func_175667_e(e.field_180282_a)) continue;
            IBlockState state = this.func_180495_p(e.field_180282_a);
            if (state.func_185904_a() != Material.field_151579_a && state.func_177230_c() == e.func_151351_a())
                state.func_177230_c().func_180650_b(this, e.field_180282_a, state, this.field_73012_v);
        }
        return !this.pendingTickListEntries.isEmpty();
    }

    // ---- saving ----

    /** Saves level data (overworld), saved data and every chunk. */
    public void func_73044_a(boolean all, @Nullable Object progressCallback)
    {
        if (this.field_73011_w.getDimension() == 0)
        {
            this.field_73019_z.func_75761_a(this.field_72986_A);
            this.field_72988_C.func_75744_a();
        }
        if (this.perWorldStorage != this.field_72988_C) this.perWorldStorage.func_75744_a();
        this.field_73011_w.onWorldSave();
        this.func_72863_F().func_186027_a(all);
    }

    public void func_73041_k() { this.field_73019_z.func_75759_a(); }

    // Every player of this world sees every entity of it: tell both sides when one comes or goes.
    protected void func_72923_a(Entity entityIn) { super.func_72923_a(entityIn); this.track(entityIn, true); }
    protected void func_72847_b(Entity entityIn) { super.func_72847_b(entityIn); this.track(entityIn, false); }

    private void track(Entity e, boolean add)
    {
        // Tracking range is ignored: the game's entity tracker shows an entity only to players
        // within its range.
        for (Entity o : new ArrayList<Entity>(this.field_72996_f))
        {
            if (o == e) continue;
            if (e instanceof EntityPlayerMP) { if (add) o.func_184178_b((EntityPlayerMP)e); else o.func_184203_c((EntityPlayerMP)e); }
            if (o instanceof EntityPlayerMP) { if (add) e.func_184178_b((EntityPlayerMP)o); else e.func_184203_c((EntityPlayerMP)o); }
        }
    }

    // ---- thread and client-side effects ----

    public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) { return this.server.func_152344_a(runnableToSchedule); }

    /**
     * Always true, so callers act at once; the game answers whether the caller is on the server
     * thread.
     */
    public boolean func_152345_ab() { return true; }

    /**
     * Does nothing; the game sends a particle packet to the players near the point.
     */
    public void func_175739_a(EnumParticleTypes particleType, double xCoord, double yCoord, double zCoord, int numberOfParticles, double xOffset, double yOffset, double zOffset, double particleSpeed, int... particleArguments) { }

    /**
     * Does nothing; the game sends the packet to this player when near enough, or from farther
     * away when longDistance is set.
     */
    public void func_180505_a(EntityPlayerMP player, EnumParticleTypes particle, boolean longDistance, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed, int... arguments) { }
}
