// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldInfo;
import net.minecraft.world.storage.loot.LootTableManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * A world: block states per position (from chunks made by the dimension's generator when first needed), tile
 * entities, entities, weather and time. Block updates go through the blocks' own methods.
 */
public abstract class World implements IBlockAccess, ICapabilityProvider
{
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    protected final List<Entity> field_72997_g = new ArrayList<Entity>();
    public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();
    public final List<TileEntity> field_175730_i = new ArrayList<TileEntity>();
    private final List<TileEntity> tileEntitiesToBeRemoved = new ArrayList<TileEntity>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
    public final List<Entity> field_73007_j = new ArrayList<Entity>();
    protected final Map<Integer, Entity> field_175729_l = new HashMap<Integer, Entity>();
    protected final Map<UUID, Entity> entitiesByUuid = new HashMap<UUID, Entity>();
    public Random field_73012_v = new Random();
    public final WorldProvider field_73011_w;
    public final boolean field_72995_K;
    protected IChunkProvider field_73020_y;
    protected final ISaveHandler field_73019_z;
    protected WorldInfo field_72986_A;
    protected MapStorage field_72988_C;
    protected MapStorage perWorldStorage;
    protected LootTableManager field_184151_B;
    protected Scoreboard field_96442_D = new Scoreboard();
    protected float field_73003_n, field_73004_o, field_73018_p, field_73017_q;
    private final net.minecraft.world.border.WorldBorder worldBorder = new net.minecraft.world.border.WorldBorder();
    private int field_73008_k;
    private int seaLevel = 63;
    protected boolean processingLoadedTiles;
    private CapabilityDispatcher capabilities;

    protected World(ISaveHandler saveHandlerIn, WorldInfo info, WorldProvider providerIn, boolean client)
    {
        this.field_73019_z = saveHandlerIn;
        this.field_72986_A = info;
        this.field_73011_w = providerIn;
        this.field_72995_K = client;
    }

    /** Sets up the parts that need the world to exist (chunk provider, capabilities). Returns this world. */
    public World func_175643_b()
    {
        this.field_73011_w.func_76558_a(this);
        if (this.field_72988_C == null) this.field_72988_C = new MapStorage(null);
        if (this.perWorldStorage == null) this.perWorldStorage = this.field_72988_C;
        this.field_73020_y = this.func_72970_h();
        this.capabilities = ForgeEventFactory.gatherCapabilities(this, null);
        return this;
    }

    /** A provider of empty chunks; the server world gives chunks from the dimension's generator. */
    protected IChunkProvider func_72970_h() { return new ChunkProviderServer(this, null, null); }

    public IChunkProvider func_72863_F() { return this.field_73020_y; }

    // ---- blocks ----

    public boolean func_189509_E(BlockPos pos) { return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256; }

    protected static boolean isValid(BlockPos pos)
    {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && Math.abs(pos.func_177958_n()) < 30000000 && Math.abs(pos.func_177952_p()) < 30000000;
    }

    public Chunk func_72964_e(int chunkX, int chunkZ) { return this.field_73020_y.func_186025_d(chunkX, chunkZ); }

    public Chunk func_175726_f(BlockPos pos) { return this.func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4); }

    public boolean func_175667_e(BlockPos pos)
    {
        return isValid(pos) && this.field_73020_y.func_186026_b(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4) != null;
    }

    public boolean func_175668_a(BlockPos pos, boolean allowEmpty) { return this.func_175667_e(pos); }

    public boolean func_175697_a(BlockPos center, int radius)
    {
        return this.func_175707_a(center.func_177982_a(-radius, -radius, -radius), center.func_177982_a(radius, radius, radius));
    }

    public boolean func_175707_a(BlockPos from, BlockPos to)
    {
        if (to.func_177956_o() < 0 || from.func_177956_o() >= 256) return false;
        for (int x = from.func_177958_n() >> 4; x <= to.func_177958_n() >> 4; ++x)
            for (int z = from.func_177952_p() >> 4; z <= to.func_177952_p() >> 4; ++z)
                if (this.field_73020_y.func_186026_b(x, z) == null) return false;
        return true;
    }

    public IBlockState func_180495_p(BlockPos pos)
    {
        // Past the horizontal border this gives air without reading a chunk; the game checks only
        // the height here.
        if (!isValid(pos)) return Blocks.field_150350_a.func_176223_P();
        return this.func_175726_f(pos).func_177435_g(pos);
    }

    public boolean func_175623_d(BlockPos pos)
    {
        IBlockState state = this.func_180495_p(pos);
        return state.func_177230_c().isAir(state, this, pos);
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) { return this.func_180501_a(pos, state, 3); }

    /** Flags: 1 notifies neighbours, 2 sends the change to clients, 4 skips re-rendering. */
    public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags)
    {
        if (!isValid(pos)) return false;
        pos = pos.func_185334_h();
        Chunk chunk = this.func_175726_f(pos);
        IBlockState old = chunk.func_177436_a(pos, newState);
        if (old == null) return false;
        this.markAndNotifyBlock(pos, chunk, old, newState, flags);
        return true;
    }

    public void markAndNotifyBlock(BlockPos pos, @Nullable Chunk chunk, IBlockState oldState, IBlockState newState, int flags)
    {
        // Unlike the game, the send is not held back for chunks that are not yet populated. With
        // flag 1 clear, no observer update runs; the game runs it unless flag 16 is set.
        if ((flags & 2) != 0) this.func_184138_a(pos, oldState, newState, flags);
        if (!this.field_72995_K && (flags & 1) != 0)
        {
            this.func_175722_b(pos, oldState.func_177230_c(), true);
            if (newState.func_185912_n()) this.func_175666_e(pos, newState.func_177230_c());
        }
    }

    public boolean func_175698_g(BlockPos pos) { return this.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3); }

    public boolean func_175655_b(BlockPos pos, boolean dropBlock)
    {
        IBlockState state = this.func_180495_p(pos);
        Block block = state.func_177230_c();
        if (block.isAir(state, this, pos)) return false;
        this.func_175718_b(2001, pos, Block.func_176210_f(state));
        if (dropBlock) block.func_176226_b(this, pos, state, 0);
        return this.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** Tells clients a block changed; there are no clients to tell in the stand-in. */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) { }

    public void func_175722_b(BlockPos pos, Block blockType, boolean updateObservers)
    {
        this.func_175685_c(pos, blockType, updateObservers);
    }

    public void func_175685_c(BlockPos pos, Block blockType, boolean updateObservers)
    {
        // Neighbours go in enum order (down, up, north, south, west, east), with no Forge notify
        // event, and observers are ignored. The game goes west, east, down, up, north, south,
        // posts the event, and updates observers when asked.
        for (EnumFacing f : EnumFacing.values()) this.func_190524_a(pos.func_177972_a(f), blockType, pos);
    }

    public void func_175695_a(BlockPos pos, Block blockType, EnumFacing skipSide)
    {
        for (EnumFacing f : EnumFacing.values())
            if (f != skipSide) this.func_190524_a(pos.func_177972_a(f), blockType, pos);
    }

    public void func_190524_a(BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        if (this.field_72995_K) return;
        IBlockState state = this.func_180495_p(pos);
        state.func_189546_a(this, pos, blockIn, fromPos);
    }

    public void func_175666_e(BlockPos pos, Block blockIn)
    {
        // Only the four horizontal neighbours are told; the game also reaches past a solid cube to
        // the block beyond it.
        for (EnumFacing f : EnumFacing.Plane.HORIZONTAL)
        {
            BlockPos p = pos.func_177972_a(f);
            if (this.func_175667_e(p)) this.func_180495_p(p).func_177230_c().onNeighborChange(this, p, pos);
        }
    }

    public void func_175684_a(BlockPos pos, Block blockIn, int delay) { }

    public void func_175654_a(BlockPos pos, Block blockIn, int delay, int priority) { this.func_175684_a(pos, blockIn, delay); }

    public void func_180497_b(BlockPos pos, Block blockIn, int delay, int priority) { }

    public boolean func_184145_b(BlockPos pos, Block blockType) { return false; }

    public void func_175641_c(BlockPos pos, Block blockIn, int eventID, int eventParam)
    {
        IBlockState state = this.func_180495_p(pos);
        if (state.func_177230_c() == blockIn) blockIn.func_189539_a(state, this, pos, eventID, eventParam);
    }

    public void func_175646_b(BlockPos pos, TileEntity unusedTileEntity)
    {
        if (this.func_175667_e(pos)) this.func_175726_f(pos).func_76630_e();
    }

    public void func_175704_b(BlockPos from, BlockPos to) { }

    public void func_175689_h(BlockPos pos) { }

    public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean _default)
    {
        if (!isValid(pos)) return _default;
        IBlockState state = this.func_180495_p(pos);
        return state.isSideSolid(this, pos, side);
    }

    public boolean isSideSolid(BlockPos pos, EnumFacing side) { return this.isSideSolid(pos, side, false); }

    public boolean func_175677_d(BlockPos pos, boolean _default)
    {
        // Out of height this gives the default, where the game gives false. An unloaded chunk is
        // fetched and read, where the game gives the default.
        if (!isValid(pos)) return _default;
        return this.func_180495_p(pos).func_185915_l();
    }

    // ---- heights ----

    public BlockPos func_175645_m(BlockPos pos) { return this.func_175672_r(pos); }

    public BlockPos func_175672_r(BlockPos pos)
    {
        int y = Math.abs(pos.func_177958_n()) < 30000000 && Math.abs(pos.func_177952_p()) < 30000000 ? this.func_175726_f(pos).func_177433_f(pos) : this.func_181545_F() + 1;
        return new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
    }

    /**
     * The game gives sea level plus one past the ±30000000 border and 0 for an unloaded chunk;
     * this fetches the chunk every time.
     */
    public int func_189649_b(int x, int z) { return this.func_72964_e(x >> 4, z >> 4).func_76611_b(x & 15, z & 15); }

    /** The position above the highest block that blocks movement and is not leaves. */
    public BlockPos func_175725_q(BlockPos pos)
    {
        Chunk chunk = this.func_175726_f(pos);
        BlockPos p = new BlockPos(pos.func_177958_n(), chunk.func_177433_f(pos) + 16, pos.func_177952_p());
        for (; p.func_177956_o() >= 0; p = p.func_177977_b())
        {
            IBlockState s = chunk.func_177435_g(p.func_177977_b());
            Material m = s.func_185904_a();
            // Liquid also stops the search, and leaves are skipped by material alone. The game
            // stops only at blocks that block movement, skipping leaves and foliage by the blocks'
            // own checks.
            if (p.func_177956_o() == 0 || (m.func_76230_c() || m.func_76224_d()) && m != Material.field_151584_j) break;
        }
        return p;
    }

    public int func_72800_K() { return this.field_73011_w.getHeight(); }

    public int func_72940_L() { return this.field_73011_w.getActualHeight(); }

    public int func_181545_F() { return this.seaLevel; }

    public void func_181544_b(int level) { this.seaLevel = level; }

    public boolean func_175678_i(BlockPos pos) { return pos.func_177956_o() >= this.func_175726_f(pos).func_177433_f(pos); }

    /**
     * The height map alone decides here. Below sea level the game looks down from sea level
     * instead, letting sky through liquids and through blocks that take no light.
     */
    public boolean func_175710_j(BlockPos pos) { return this.func_175678_i(pos); }

    /** Whether the block may be placed there: nothing solid in the way and the place replaceable. */
    public boolean func_190527_a(Block blockIn, BlockPos pos, boolean skipCollisionCheck, EnumFacing sidePlacedOn, @Nullable Entity placer)
    {
        IBlockState state = this.func_180495_p(pos);
        AxisAlignedBB box = skipCollisionCheck ? null : blockIn.func_176223_P().func_185890_d(this, pos);
        if (box != Block.field_185506_k && !this.func_72917_a(box.func_186670_a(pos), placer)) return false;
        // Before this test the game lets an anvil go into circuits material; here that case meets
        // the replaceable test too.
        return state.func_177230_c().func_176200_f(this, pos) && blockIn.func_176198_a(this, pos, sidePlacedOn);
    }

    // ---- light (plain: sky light where the sky is seen, block light falling off one per block from sources) ----

    public int func_175642_b(EnumSkyBlock type, BlockPos pos)
    {
        if (!isValid(pos)) return type.field_77198_c;
        // Sky light is 15 or 0 by the height map alone; the game's stored sky light spreads
        // sideways and dims under cover.
        if (type == EnumSkyBlock.SKY) return this.field_73011_w.func_191066_m() && this.func_175678_i(pos) ? 15 : 0;
        // Light passes through every block, opaque ones too. A torch (14) two blocks away behind a
        // wall still gives 12 here, where the game's stored light would be stopped by the wall.
        int light = 0;
        for (int dx = -14; dx <= 14; ++dx)
            for (int dy = -14; dy <= 14; ++dy)
                for (int dz = -14; dz <= 14; ++dz)
                {
                    int d = Math.abs(dx) + Math.abs(dy) + Math.abs(dz);
                    if (d >= 15 || 15 - d <= light) continue;
                    BlockPos p = pos.func_177982_a(dx, dy, dz);
                    if (!this.func_175667_e(p)) continue;
                    IBlockState s = this.func_180495_p(p);
                    int v = s.getLightValue(this, p) - d;
                    if (v > light) light = v;
                }
        return light;
    }

    /**
     * This subtracts the sky dimming; the game's version subtracts nothing, so its value ignores
     * the time of day.
     */
    public int func_175699_k(BlockPos pos) { return this.func_175721_c(pos, true); }

    public int func_175671_l(BlockPos pos) { return this.func_175721_c(pos, true); }

    public int func_175721_c(BlockPos pos, boolean checkNeighbors)
    {
        // checkNeighbors is ignored. When asked, the game takes the brightest of five neighbours
        // for blocks that use neighbour brightness, and it gives 15 past the horizontal border.
        if (pos.func_177956_o() < 0) return 0;
        if (pos.func_177956_o() >= 256) pos = new BlockPos(pos.func_177958_n(), 255, pos.func_177952_p());
        int sky = this.func_175642_b(EnumSkyBlock.SKY, pos) - this.field_73008_k;
        return Math.max(sky, this.func_175642_b(EnumSkyBlock.BLOCK, pos));
    }

    /** Brightness 0..1 of the light level at the position (the vanilla curve without ambient light). */
    public float func_175724_o(BlockPos pos)
    {
        float f = 1.0F - (float)this.func_175671_l(pos) / 15.0F;
        return (1.0F - f) / (f * 3.0F + 1.0F);
    }

    public int func_175626_b(BlockPos pos, int lightValue)
    {
        int sky = this.func_175642_b(EnumSkyBlock.SKY, pos);
        int block = Math.max(this.func_175642_b(EnumSkyBlock.BLOCK, pos), lightValue);
        return sky << 20 | block << 4;
    }

    public int func_175657_ab() { return this.field_73008_k; }

    public void func_175692_b(int value) { this.field_73008_k = value; }

    public int func_72967_a(float partialTicks)
    {
        float f = 1.0F - this.field_73011_w.getSunBrightnessFactor(partialTicks);
        return (int)(f * 11.0F);
    }

    public void func_72966_v() { this.field_73008_k = this.func_72967_a(1.0F); }

    // ---- redstone ----

    public int func_175627_a(BlockPos pos, EnumFacing direction) { return this.func_180495_p(pos).func_185893_b(this, pos, direction); }

    public int func_175676_y(BlockPos pos)
    {
        int i = 0;
        for (EnumFacing f : EnumFacing.values())
        {
            i = Math.max(i, this.func_175627_a(pos.func_177972_a(f), f));
            if (i >= 15) return i;
        }
        return i;
    }

    public int func_175651_c(BlockPos pos, EnumFacing facing)
    {
        IBlockState state = this.func_180495_p(pos);
        return state.func_185915_l() ? this.func_175676_y(pos) : state.func_185911_a(this, pos, facing);
    }

    public boolean func_175709_b(BlockPos pos, EnumFacing facing) { return this.func_175651_c(pos, facing) > 0; }

    public boolean func_175640_z(BlockPos pos)
    {
        for (EnumFacing f : EnumFacing.values())
            if (this.func_175651_c(pos.func_177972_a(f), f) > 0) return true;
        return false;
    }

    public int func_175687_A(BlockPos pos)
    {
        int i = 0;
        for (EnumFacing f : EnumFacing.values())
        {
            i = Math.max(i, this.func_175651_c(pos.func_177972_a(f), f));
            if (i >= 15) return 15;
        }
        return i;
    }

    // ---- tile entities ----

    @Nullable
    public TileEntity func_175625_s(BlockPos pos)
    {
        if (!isValid(pos)) return null;
        return this.func_175726_f(pos).func_177424_a(pos.func_185334_h(), Chunk.EnumCreateEntityType.IMMEDIATE);
    }

    public void func_175690_a(BlockPos pos, @Nullable TileEntity te)
    {
        if (!isValid(pos) || te == null || te.func_145837_r()) return;
        pos = pos.func_185334_h();
        te.func_145834_a(this);
        te.func_174878_a(pos);
        TileEntity old = this.func_175726_f(pos).func_177424_a(pos, Chunk.EnumCreateEntityType.CHECK);
        if (old != null && old != te)
        {
            old.func_145843_s();
            this.field_147482_g.remove(old);
            this.field_175730_i.remove(old);
        }
        // The tile entity is added at once, even while tile entities tick; the game holds a new
        // one back until that tick ends.
        this.func_175700_a(te);
        this.func_175726_f(pos).func_177426_a(pos, te);
    }

    public boolean func_175700_a(TileEntity te)
    {
        if (this.field_147482_g.contains(te)) return false;
        this.field_147482_g.add(te);
        if (te instanceof ITickable) this.field_175730_i.add(te);
        if (te.func_145830_o() && te.func_145831_w() == this) te.onLoad();
        return true;
    }

    public void func_175713_t(BlockPos pos)
    {
        TileEntity te = this.func_175726_f(pos).func_177424_a(pos.func_185334_h(), Chunk.EnumCreateEntityType.CHECK);
        if (te != null)
        {
            te.func_145843_s();
            this.field_147482_g.remove(te);
            this.field_175730_i.remove(te);
        }
        this.func_175726_f(pos).func_177425_e(pos.func_185334_h());
        this.func_175666_e(pos, this.func_180495_p(pos).func_177230_c());
    }

    public void func_147457_a(TileEntity te) { this.tileEntitiesToBeRemoved.add(te); }

    // ---- entities ----

    public boolean func_72838_d(Entity entityIn)
    {
        if (this.field_72996_f.contains(entityIn)) return false;
        // A cancelled event turns away players too; the game ignores the cancel for players and
        // forced spawns.
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entityIn, this))) return false;
        entityIn.field_70170_p = this;
        if (entityIn instanceof EntityPlayer)
        {
            this.field_73010_i.add((EntityPlayer)entityIn);
            this.func_72854_c();
        }
        // The chunk is made if absent, but the entity is not put into it. The game refuses a
        // non-forced entity in an unloaded chunk and adds the entity to the chunk's lists.
        this.func_72964_e(MathHelper.func_76128_c(entityIn.field_70165_t / 16.0D), MathHelper.func_76128_c(entityIn.field_70161_v / 16.0D));
        this.field_72996_f.add(entityIn);
        this.func_72923_a(entityIn);
        return true;
    }

    /** Keeps the id and UUID look-ups in step; called when an entity is added. */
    protected void func_72923_a(Entity entityIn)
    {
        this.field_175729_l.put(entityIn.func_145782_y(), entityIn);
        this.entitiesByUuid.put(entityIn.func_110124_au(), entityIn);
        Entity[] parts = entityIn.func_70021_al();
        if (parts != null)
            for (Entity part : parts) this.field_175729_l.put(part.func_145782_y(), part);
    }

    protected void func_72847_b(Entity entityIn)
    {
        this.field_175729_l.remove(entityIn.func_145782_y());
        this.entitiesByUuid.remove(entityIn.func_110124_au());
        Entity[] parts = entityIn.func_70021_al();
        if (parts != null)
            for (Entity part : parts) this.field_175729_l.remove(part.func_145782_y());
    }

    public void func_72900_e(Entity entityIn)
    {
        if (entityIn.func_184207_aI()) entityIn.func_184226_ay();
        if (entityIn.func_184218_aH()) entityIn.func_184210_p();
        entityIn.func_70106_y();
        if (entityIn instanceof EntityPlayer)
        {
            this.field_73010_i.remove(entityIn);
            this.field_72996_f.remove(entityIn);
            this.func_72847_b(entityIn);
            this.func_72854_c();
        }
    }

    public void func_72973_f(Entity entityIn)
    {
        entityIn.func_70106_y();
        if (entityIn instanceof EntityPlayer) this.field_73010_i.remove(entityIn);
        this.field_72996_f.remove(entityIn);
        this.func_72847_b(entityIn);
    }

    public void func_72854_c() { }

    public boolean func_72942_c(Entity entityIn)
    {
        this.field_73007_j.add(entityIn);
        return true;
    }

    @Nullable
    public Entity func_73045_a(int id) { return this.field_175729_l.get(id); }

    @Nullable
    public Entity getEntityFromUuid(UUID uuid) { return this.entitiesByUuid.get(uuid); }

    public void func_72960_a(Entity entityIn, byte state) { }

    @Nullable
    public EntityPlayer func_72924_a(String name)
    {
        for (EntityPlayer p : this.field_73010_i)
            if (name.equals(p.func_70005_c_())) return p;
        return null;
    }

    @Nullable
    public EntityPlayer func_152378_a(UUID uuid)
    {
        for (EntityPlayer p : this.field_73010_i)
            if (uuid.equals(p.func_110124_au())) return p;
        return null;
    }

    @Nullable
    public EntityPlayer func_72890_a(Entity entityIn, double distance)
    {
        return this.func_184137_a(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v, distance, false);
    }

    @Nullable
    public EntityPlayer func_184136_b(Entity entityIn, double distance)
    {
        return this.func_184137_a(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v, distance, true);
    }

    @Nullable
    public EntityPlayer func_184137_a(double x, double y, double z, double distance, boolean spectator)
    {
        EntityPlayer best = null;
        double bestSq = -1.0D;
        for (EntityPlayer p : this.field_73010_i)
        {
            // spectators are never found; the flag also leaves out creative players (those no mob can target)
            if (p.func_175149_v() || spectator && p.func_184812_l_()) continue;
            double d = p.func_70092_e(x, y, z);
            if ((distance < 0.0D || d < distance * distance) && (bestSq == -1.0D || d < bestSq))
            {
                bestSq = d;
                best = p;
            }
        }
        return best;
    }

    public boolean func_175636_b(double x, double y, double z, double range)
    {
        // Spectators count here, and a negative range is squared like any other. The game skips
        // spectators and reads a negative range as no limit.
        for (EntityPlayer p : this.field_73010_i)
            if (p.func_70092_e(x, y, z) < range * range) return true;
        return false;
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> classEntity, AxisAlignedBB bb)
    {
        return this.<T>func_175647_a(classEntity, bb, Predicates.<T>alwaysTrue());
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB aabb, @Nullable Predicate<? super T> filter)
    {
        List<T> list = new ArrayList<T>();
        for (Entity e : this.field_72996_f)
        {
            // Dead entities are dropped, and parts are tested for any class. The game's chunk
            // search keeps the dead and checks parts only in the untyped search, and only when the
            // whole entity's box meets the area.
            if (!e.field_70128_L && clazz.isInstance(e) && e.func_174813_aQ().func_72326_a(aabb) && (filter == null || filter.apply((T)e)))
                list.add((T)e);
            Entity[] parts = e.func_70021_al();
            if (parts != null)
                for (Entity part : parts)
                    if (clazz.isInstance(part) && part.func_174813_aQ().func_72326_a(aabb) && (filter == null || filter.apply((T)part)))
                        list.add((T)part);
        }
        return list;
    }

    public List<Entity> func_72839_b(@Nullable Entity entityIn, AxisAlignedBB bb)
    {
        return this.func_175674_a(entityIn, bb, Predicates.<Entity>alwaysTrue());
    }

    public List<Entity> func_175674_a(@Nullable Entity entityIn, AxisAlignedBB boundingBox, @Nullable Predicate<? super Entity> predicate)
    {
        List<Entity> list = new ArrayList<Entity>();
        for (Entity e : this.func_175647_a(Entity.class, boundingBox, predicate))
            if (e != entityIn) list.add(e);
        return list;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_175644_a(Class<? extends T> entityType, Predicate<? super T> filter)
    {
        List<T> list = new ArrayList<T>();
        for (Entity e : this.field_72996_f)
            if (entityType.isInstance(e) && filter.apply((T)e)) list.add((T)e);
        return list;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_175661_b(Class<? extends T> playerType, Predicate<? super T> filter)
    {
        List<T> list = new ArrayList<T>();
        for (EntityPlayer e : this.field_73010_i)
            if (playerType.isInstance(e) && filter.apply((T)e)) list.add((T)e);
        return list;
    }

    @Nullable
    public <T extends Entity> T func_72857_a(Class<? extends T> entityType, AxisAlignedBB aabb, T closestTo)
    {
        T best = null;
        double bestSq = Double.MAX_VALUE;
        for (T e : this.<T>func_72872_a(entityType, aabb))
        {
            // Spectators may be chosen; the game passes over them.
            if (e == closestTo) continue;
            double d = closestTo.func_70068_e(e);
            if (d <= bestSq)
            {
                best = e;
                bestSq = d;
            }
        }
        return best;
    }

    /** True when no living, solid entity other than the given one is inside the box. */
    public boolean func_72917_a(AxisAlignedBB bb, @Nullable Entity entityIn)
    {
        for (Entity e : this.func_72839_b(null, bb))
            if (!e.field_70128_L && e.field_70156_m && e != entityIn && (entityIn == null || !e.func_184223_x(entityIn))) return false;
        return true;
    }

    public boolean func_72855_b(AxisAlignedBB bb) { return this.func_72917_a(bb, null); }

    /** The boxes of blocks (and of entities that are solid to the given one) that meet the box. */
    public List<AxisAlignedBB> func_184144_a(@Nullable Entity entityIn, AxisAlignedBB aabb)
    {
        List<AxisAlignedBB> list = new ArrayList<AxisAlignedBB>();
        int x0 = MathHelper.func_76128_c(aabb.field_72340_a) - 1, x1 = MathHelper.func_76143_f(aabb.field_72336_d) + 1;
        int y0 = MathHelper.func_76128_c(aabb.field_72338_b) - 1, y1 = MathHelper.func_76143_f(aabb.field_72337_e) + 1;
        int z0 = MathHelper.func_76128_c(aabb.field_72339_c) - 1, z1 = MathHelper.func_76143_f(aabb.field_72334_f) + 1;
        for (int x = x0; x < x1; ++x)
            for (int z = z0; z < z1; ++z)
                for (int y = Math.max(y0, 0); y < Math.min(y1, 256); ++y)
                {
                    BlockPos p = new BlockPos(x, y, z);
                    this.func_180495_p(p).func_185908_a(this, p, aabb, list, entityIn, false);
                }
        // Unlike the game, no world border boxes are added, no Forge collision-box event is
        // posted, and unloaded chunks are read instead of skipped.
        if (entityIn != null)
        {
            for (Entity e : this.func_72839_b(entityIn, aabb.func_186662_g(0.25D)))
            {
                if (entityIn.func_184223_x(e)) continue;
                AxisAlignedBB b = e.func_70046_E();
                if (b != null && b.func_72326_a(aabb)) list.add(b);
                b = entityIn.func_70114_g(e);
                if (b != null && b.func_72326_a(aabb)) list.add(b);
            }
        }
        return list;
    }

    public boolean func_184143_b(AxisAlignedBB bb) { return !this.func_184144_a(null, bb).isEmpty(); }

    public boolean func_72953_d(AxisAlignedBB bb)
    {
        // A whole-number maximum takes in that block: maxY 2.0 tests y=2, where the game's bounds
        // stop at y=1.
        for (BlockPos p : BlockPos.func_177980_a(new BlockPos(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c), new BlockPos(bb.field_72336_d, bb.field_72337_e, bb.field_72334_f)))
            if (this.func_180495_p(p).func_185904_a().func_76224_d()) return true;
        return false;
    }

    public boolean func_72875_a(AxisAlignedBB bb, Material materialIn)
    {
        for (BlockPos p : BlockPos.func_177980_a(new BlockPos(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c), new BlockPos(bb.field_72336_d, bb.field_72337_e, bb.field_72334_f)))
            if (this.func_180495_p(p).func_185904_a() == materialIn) return true;
        return false;
    }

    // ---- ticking (the server world calls these) ----

    /** Updates weather effects, entities (with their riders) and ticking tile entities; removes the dead. */
    public void func_72939_s()
    {
        for (Entity e : new ArrayList<Entity>(this.field_73007_j))
        {
            ++e.field_70173_aa;
            e.func_70071_h_();
            if (e.field_70128_L) this.field_73007_j.remove(e);
        }

        for (Entity e : new ArrayList<Entity>(this.field_72996_f))
        {
            if (e.func_184218_aH())
            {
                Entity mount = e.func_184187_bx();
                if (!mount.field_70128_L && mount.func_184196_w(e)) continue;
                e.func_184210_p();
            }
            // Players in the player list tick here. The game leaves server players out of this
            // loop, because their network handler ticks them.
            if (!e.field_70128_L && !(e instanceof EntityPlayer && !this.field_73010_i.contains(e))) this.func_72870_g(e);
        }
        for (Iterator<Entity> it = this.field_72996_f.iterator(); it.hasNext();)
        {
            Entity e = it.next();
            if (e.field_70128_L)
            {
                it.remove();
                this.func_72847_b(e);
                if (e instanceof EntityPlayer) this.field_73010_i.remove(e);
            }
        }

        this.processingLoadedTiles = true;
        for (TileEntity te : new ArrayList<TileEntity>(this.field_175730_i))
        {
            if (!te.func_145837_r() && te.func_145830_o() && this.func_175667_e(te.func_174877_v()))
                ((ITickable)te).func_73660_a();
            if (te.func_145837_r())
            {
                this.field_175730_i.remove(te);
                this.field_147482_g.remove(te);
                if (this.func_175667_e(te.func_174877_v())) this.func_175726_f(te.func_174877_v()).func_177425_e(te.func_174877_v());
            }
        }
        this.processingLoadedTiles = false;
        // Tile entities marked for removal have ticked once more by now; Forge removes them before
        // the ticking loop.
        if (!this.tileEntitiesToBeRemoved.isEmpty())
        {
            for (TileEntity te : this.tileEntitiesToBeRemoved) te.onChunkUnload();
            this.field_175730_i.removeAll(this.tileEntitiesToBeRemoved);
            this.field_147482_g.removeAll(this.tileEntitiesToBeRemoved);
            this.tileEntitiesToBeRemoved.clear();
        }
    }

    /** One tick of one entity and, after it, of its riders. */
    public void func_72870_g(Entity entityIn)
    {
        // Non-players tick wherever they stand. The game skips one whose surrounding 32 blocks are
        // not loaded, and after the tick it moves an entity into its new chunk.
        entityIn.field_70142_S = entityIn.field_70165_t;
        entityIn.field_70137_T = entityIn.field_70163_u;
        entityIn.field_70136_U = entityIn.field_70161_v;
        entityIn.field_70126_B = entityIn.field_70177_z;
        entityIn.field_70127_C = entityIn.field_70125_A;
        ++entityIn.field_70173_aa;
        if (entityIn.func_184218_aH()) entityIn.func_70098_U();
        else entityIn.func_70071_h_();
        for (Entity rider : entityIn.func_184188_bt())
        {
            if (!rider.field_70128_L && rider.func_184187_bx() == entityIn) this.func_72870_g(rider);
            else rider.func_184210_p();
        }
    }

    public void func_72835_b()
    {
        this.func_72979_l();
    }

    /** Rain and thunder strengths follow the world info's raining/thundering flags. */
    protected void func_72979_l()
    {
        // Only the strengths move here. The game, on the server only, also counts down the world
        // info's rain, thunder and clear-weather timers (when doWeatherCycle is on) and flips the
        // flags when they run out.
        if (!this.field_73011_w.func_191066_m()) return;
        this.field_73018_p = this.field_73017_q;
        this.field_73017_q += this.field_72986_A.func_76061_m() ? 0.01F : -0.01F;
        this.field_73017_q = MathHelper.func_76131_a(this.field_73017_q, 0.0F, 1.0F);
        this.field_73003_n = this.field_73004_o;
        this.field_73004_o += this.field_72986_A.func_76059_o() ? 0.01F : -0.01F;
        this.field_73004_o = MathHelper.func_76131_a(this.field_73004_o, 0.0F, 1.0F);
    }

    // ---- time and weather ----

    public long func_72905_C() { return this.field_72986_A.func_76063_b(); }

    public long func_82737_E() { return this.field_72986_A.func_82573_f(); }

    public long func_72820_D() { return this.field_72986_A.func_76073_f(); }

    public void func_72877_b(long time) { this.field_72986_A.func_76068_b(time); }

    public float func_72826_c(float partialTicks) { return this.field_73011_w.func_76563_a(this.func_72820_D(), partialTicks); }

    public int func_72853_d() { return this.field_73011_w.func_76559_b(this.func_72820_D()); }

    public float func_130001_d() { return new float[] {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F}[this.func_72853_d()]; }

    public boolean func_72935_r() { return this.field_73011_w.isDaytime(); }

    public float func_72867_j(float delta) { return this.field_73003_n + (this.field_73004_o - this.field_73003_n) * delta; }

    public void func_72894_k(float strength) { this.field_73003_n = strength; this.field_73004_o = strength; }

    public float func_72819_i(float delta) { return (this.field_73018_p + (this.field_73017_q - this.field_73018_p) * delta) * this.func_72867_j(delta); }

    public boolean func_72896_J() { return this.func_72867_j(1.0F) > 0.2D; }

    public boolean func_72911_I() { return this.func_72819_i(1.0F) > 0.9D; }

    public boolean func_175727_C(BlockPos position)
    {
        if (!this.func_72896_J() || !this.func_175678_i(position) || this.func_175672_r(position).func_177956_o() > position.func_177956_o()) return false;
        Biome biome = this.func_180494_b(position);
        return !biome.func_76746_c() && !this.func_175708_f(position, false) && biome.func_76738_d();
    }

    public Calendar func_83015_S() { return Calendar.getInstance(); }

    public EnumDifficulty func_175659_aa() { return this.field_72986_A.func_176130_y(); }

    public DifficultyInstance func_175649_E(BlockPos pos)
    {
        // The moon factor is passed even for an unloaded chunk; the game then passes 0 for both it
        // and the inhabited time.
        long inhabited = this.func_175667_e(pos) ? this.func_175726_f(pos).func_177416_w() : 0L;
        return new DifficultyInstance(this.func_175659_aa(), this.func_72820_D(), inhabited, this.func_130001_d());
    }

    public GameRules func_82736_K() { return this.field_72986_A.func_82574_x(); }

    public WorldInfo func_72912_H() { return this.field_72986_A; }

    public WorldType func_175624_G() { return this.field_72986_A.func_76067_t(); }

    /**
     * A spawn point outside the world border is returned as stored; the game moves it to the top
     * block at the border's centre.
     */
    public BlockPos func_175694_M() { BlockPos p = new BlockPos(this.field_72986_A.func_76079_c(), this.field_72986_A.func_76075_d(), this.field_72986_A.func_76074_e()); return p; }

    public void func_175652_B(BlockPos pos) { this.field_72986_A.func_176143_a(pos); }

    public ISaveHandler func_72860_G() { return this.field_73019_z; }

    public net.minecraft.world.border.WorldBorder func_175723_af() { return this.worldBorder; }

    public MapStorage func_175693_T() { return this.field_72988_C; }

    public MapStorage getPerWorldStorage() { return this.perWorldStorage; }

    public Scoreboard func_96441_U() { return this.field_96442_D; }

    public LootTableManager func_184146_ak() { return this.field_184151_B; }

    @Nullable
    public MinecraftServer func_73046_m() { return null; }

    public Random func_72843_D(int x, int z, int seed)
    {
        this.field_73012_v.setSeed((long)x * 341873128712L + (long)z * 132897987541L + this.func_72912_H().func_76063_b() + (long)seed);
        return this.field_73012_v;
    }

    public boolean func_175660_a(EntityPlayer player, BlockPos pos) { return true; }

    // ---- biomes, freezing, snow ----

    public BiomeProvider func_72959_q() { return this.field_73011_w.func_177499_m(); }

    public Biome func_180494_b(BlockPos pos) { return this.field_73011_w.getBiomeForCoords(pos); }

    /**
     * This always asks the biome provider, with a null fallback. The game reads a loaded chunk's
     * stored biome, and otherwise asks the provider with plains as the fallback.
     */
    public Biome getBiomeForCoordsBody(BlockPos pos) { return this.func_72959_q().func_180300_a(pos, null); }

    public boolean func_175675_v(BlockPos pos) { return this.func_175670_e(pos, false); }

    public boolean func_175662_w(BlockPos pos) { return this.func_175670_e(pos, true); }

    public boolean func_175670_e(BlockPos pos, boolean noWaterAdj) { return this.field_73011_w.canBlockFreeze(pos, noWaterAdj); }

    /** Still water under the sky, dark enough and cold enough, turns to ice (not when water is all around, if asked). */
    public boolean canBlockFreezeBody(BlockPos pos, boolean noWaterAdj)
    {
        if (this.func_180494_b(pos).func_180626_a(pos) >= 0.15F) return false;
        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256 || this.func_175642_b(EnumSkyBlock.BLOCK, pos) >= 10) return false;
        IBlockState state = this.func_180495_p(pos);
        Block block = state.func_177230_c();
        if ((block != Blocks.field_150355_j && block != Blocks.field_150358_i) || state.func_177229_b(net.minecraft.block.BlockLiquid.field_176367_b).intValue() != 0) return false;
        if (!noWaterAdj) return true;
        boolean allWater = true;
        for (EnumFacing f : EnumFacing.Plane.HORIZONTAL)
            if (this.func_180495_p(pos.func_177972_a(f)).func_185904_a() != Material.field_151586_h) allWater = false;
        return !allWater;
    }

    public boolean func_175708_f(BlockPos pos, boolean checkLight) { return this.field_73011_w.canSnowAt(pos, checkLight); }

    public boolean canSnowAtBody(BlockPos pos, boolean checkLight)
    {
        if (this.func_180494_b(pos).func_180626_a(pos) >= 0.15F) return false;
        if (!checkLight) return true;
        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256 || this.func_175642_b(EnumSkyBlock.BLOCK, pos) >= 10) return false;
        IBlockState state = this.func_180495_p(pos);
        return state.func_177230_c().isAir(state, this, pos) && Blocks.field_150431_aC.func_176196_c(this, pos);
    }

    // ---- ray trace (steps block by block along the line) ----

    @Nullable
    public RayTraceResult func_72933_a(Vec3d start, Vec3d end) { return this.func_147447_a(start, end, false, false, false); }

    @Nullable
    public RayTraceResult func_72901_a(Vec3d start, Vec3d end, boolean stopOnLiquid) { return this.func_147447_a(start, end, stopOnLiquid, false, false); }

    @Nullable
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock)
    {
        if (Double.isNaN(start.field_72450_a) || Double.isNaN(start.field_72448_b) || Double.isNaN(start.field_72449_c)
            || Double.isNaN(end.field_72450_a) || Double.isNaN(end.field_72448_b) || Double.isNaN(end.field_72449_c)) return null;
        double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b, dz = end.field_72449_c - start.field_72449_c;
        int x = MathHelper.func_76128_c(start.field_72450_a), y = MathHelper.func_76128_c(start.field_72448_b), z = MathHelper.func_76128_c(start.field_72449_c);
        int ex = MathHelper.func_76128_c(end.field_72450_a), ey = MathHelper.func_76128_c(end.field_72448_b), ez = MathHelper.func_76128_c(end.field_72449_c);
        int sx = dx > 0 ? 1 : -1, sy = dy > 0 ? 1 : -1, sz = dz > 0 ? 1 : -1;
        double tdx = dx == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx), tdy = dy == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy), tdz = dz == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
        double tmx = dx == 0 ? Double.MAX_VALUE : (dx > 0 ? (x + 1 - start.field_72450_a) : (start.field_72450_a - x)) * tdx;
        double tmy = dy == 0 ? Double.MAX_VALUE : (dy > 0 ? (y + 1 - start.field_72448_b) : (start.field_72448_b - y)) * tdy;
        double tmz = dz == 0 ? Double.MAX_VALUE : (dz > 0 ? (z + 1 - start.field_72449_c) : (start.field_72449_c - z)) * tdz;
        RayTraceResult last = null;
        // Up to 1000 blocks are visited. The game stops after about 200, then returns null or, if
        // asked, the last uncollidable block.
        for (int steps = 0; steps < 1000; ++steps)
        {
            BlockPos pos = new BlockPos(x, y, z);
            IBlockState state = this.func_180495_p(pos);
            Block block = state.func_177230_c();
            if (!ignoreBlockWithoutBoundingBox || state.func_185890_d(this, pos) != Block.field_185506_k)
            {
                if (block.func_176209_a(state, stopOnLiquid))
                {
                    RayTraceResult r = state.func_185910_a(this, pos, start, end);
                    if (r != null) return r;
                }
                else if (returnLastUncollidableBlock)
                {
                    last = new RayTraceResult(RayTraceResult.Type.MISS, end, EnumFacing.UP, pos);
                }
            }
            if (x == ex && y == ey && z == ez) break;
            if (tmx < tmy && tmx < tmz) { if (tmx > 1.0D) break; x += sx; tmx += tdx; }
            else if (tmy < tmz) { if (tmy > 1.0D) break; y += sy; tmy += tdy; }
            else { if (tmz > 1.0D) break; z += sz; tmz += tdz; }
        }
        return returnLastUncollidableBlock ? last : null;
    }

    // ---- explosions ----

    public Explosion func_72876_a(@Nullable Entity entityIn, double x, double y, double z, float strength, boolean damagesTerrain)
    {
        return this.func_72885_a(entityIn, x, y, z, strength, false, damagesTerrain);
    }

    public Explosion func_72885_a(@Nullable Entity entityIn, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain)
    {
        Explosion explosion = new Explosion(this, entityIn, x, y, z, strength, causesFire, damagesTerrain);
        // No Forge explosion start event is posted, so nothing can cancel the blast before it goes
        // off.
        explosion.func_77278_a();
        explosion.func_77279_a(true);
        return explosion;
    }

    // ---- sounds, particles and client events: the stand-in plays and draws nothing ----

    public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent soundIn, SoundCategory category, float volume, float pitch) { }

    public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch) { }

    public void func_184134_a(double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch, boolean distanceDelay) { }

    public void func_175688_a(EnumParticleTypes particleType, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) { }

    public void func_175682_a(EnumParticleTypes particleType, boolean ignoreRange, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) { }

    public void func_190523_a(int id, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) { }

    public void func_175718_b(int type, BlockPos pos, int data) { }

    public void func_180498_a(@Nullable EntityPlayer player, int type, BlockPos pos, int data) { }

    public void func_175715_c(int breakerId, BlockPos pos, int progress) { }

    // ---- capabilities ----

    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
    {
        return this.capabilities != null && this.capabilities.hasCapability(capability, facing);
    }

    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
    {
        return this.capabilities == null ? null : this.capabilities.getCapability(capability, facing);
    }

    protected CapabilityDispatcher getCapabilities() { return this.capabilities; }
}
