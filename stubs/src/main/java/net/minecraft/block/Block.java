// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import java.util.List;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block>
{
    /** Every block by its registry name (vanilla ones from {@link Blocks}, the mod's when registered). */
    public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<ResourceLocation, Block>();
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    @Nullable
    public static final AxisAlignedBB field_185506_k = null;

    protected boolean field_149787_q;
    protected int field_149786_r;
    protected boolean field_149785_s;
    protected int field_149784_t;
    protected boolean field_149783_u;
    protected float field_149782_v;
    protected float field_149781_w;
    protected boolean field_149789_z;
    protected boolean field_149758_A;
    protected SoundType field_149762_H;
    public float field_149765_K;
    protected final Material field_149764_J;
    protected final MapColor field_181083_K;
    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultBlockState;
    private String translationKey;
    private CreativeTabs displayOnCreativeTab;
    private String harvestTool;
    private int harvestLevel = -1;

    public Block(Material blockMaterialIn, MapColor blockMapColorIn)
    {
        this.field_149758_A = true;
        this.field_149762_H = SoundType.field_185851_d;
        this.field_149765_K = 0.6F;
        this.field_149764_J = blockMaterialIn;
        this.field_181083_K = blockMapColorIn;
        this.field_176227_L = this.func_180661_e();
        this.func_180632_j(this.field_176227_L.func_177621_b());
        this.field_149787_q = this.func_176223_P().func_185914_p();
        this.field_149786_r = this.field_149787_q ? 255 : 0;
        this.field_149785_s = !blockMaterialIn.func_76228_b();
    }

    public Block(Material materialIn)
    {
        this(materialIn, materialIn.func_151565_r());
    }

    // ---- registry look-ups ----

    public static int func_149682_b(Block blockIn)
    {
        Blocks.ensureLoaded();
        return field_149771_c.func_148757_b(blockIn);
    }

    public static Block func_149729_e(int id)
    {
        Blocks.ensureLoaded();
        Block b = field_149771_c.func_148754_a(id);
        return b == null ? Blocks.field_150350_a : b;
    }

    /**
     * Packs a state as block id shifted left four bits with the metadata in the low four bits, and
     * the reverse below unpacks it the same way. Block id 1 with meta 2 gives (1 << 4) | 2 = 18
     * here, and 18 reads back as id 1, meta 2. Minecraft instead keeps the block id in the low 12
     * bits and the meta in bits 12 to 15, giving 1 + (2 << 12) = 8193.
     */
    public static int func_176210_f(IBlockState state)
    {
        Block block = state.func_177230_c();
        return func_149682_b(block) << 4 | block.func_176201_c(state);
    }

    public static IBlockState func_176220_d(int id)
    {
        return func_149729_e(id >> 4 & 4095).func_176203_a(id & 15);
    }

    public static Block func_149634_a(@Nullable Item itemIn)
    {
        return itemIn instanceof net.minecraft.item.ItemBlock ? ((net.minecraft.item.ItemBlock)itemIn).func_179223_d() : Blocks.field_150350_a;
    }

    @Nullable
    public static Block func_149684_b(String name)
    {
        Blocks.ensureLoaded();
        ResourceLocation rl = new ResourceLocation(name);
        if (field_149771_c.func_148741_d(rl)) return field_149771_c.func_82594_a(rl);
        try { return field_149771_c.func_148754_a(Integer.parseInt(name)); } catch (NumberFormatException e) { return null; }
    }

    // ---- builder-style setters ----

    public Block func_149663_c(String key) { this.translationKey = key; return this; }

    public String func_149739_a() { return "tile." + this.translationKey; }

    public String func_149732_F() { return I18n.func_74838_a(this.func_149739_a() + ".name"); }

    public Block func_149647_a(CreativeTabs tab) { this.displayOnCreativeTab = tab; return this; }

    @Nullable
    public CreativeTabs func_149708_J() { return this.displayOnCreativeTab; }

    public Block func_149711_c(float hardness)
    {
        this.field_149782_v = hardness;
        if (this.field_149781_w < hardness * 5.0F) this.field_149781_w = hardness * 5.0F;
        return this;
    }

    public Block func_149752_b(float resistance) { this.field_149781_w = resistance * 3.0F; return this; }

    public Block func_149722_s() { this.func_149711_c(-1.0F); return this; }

    public Block func_149672_a(SoundType sound) { this.field_149762_H = sound; return this; }

    public Block func_149715_a(float value) { this.field_149784_t = (int)(15.0F * value); return this; }

    public Block func_149713_g(int opacity) { this.field_149786_r = opacity; return this; }

    public Block func_149675_a(boolean ticks) { this.field_149789_z = ticks; return this; }

    public boolean func_149653_t() { return this.field_149789_z; }

    public Block func_149649_H() { this.field_149758_A = false; return this; }

    /**
     * One tool and level serve every state, and the state arguments of the two getters below are
     * ignored. Forge keeps a tool and level for each metadata value.
     */
    public void setHarvestLevel(String toolClass, int level) { this.harvestTool = toolClass; this.harvestLevel = level; }

    @Nullable
    public String getHarvestTool(IBlockState state) { return this.harvestTool; }

    public int getHarvestLevel(IBlockState state) { return this.harvestLevel; }

    /**
     * Forge also returns false for a pickaxe on redstone ore and obsidian; this stub has no such
     * exception.
     */
    public boolean isToolEffective(String type, IBlockState state) { return type != null && type.equals(this.getHarvestTool(state)); }

    // ---- states ----

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }

    public BlockStateContainer func_176194_O() { return this.field_176227_L; }

    protected final void func_180632_j(IBlockState state) { this.defaultBlockState = state; }

    public final IBlockState func_176223_P() { return this.defaultBlockState; }

    public IBlockState func_176203_a(int meta) { return this.func_176223_P(); }

    public int func_176201_c(IBlockState state)
    {
        if (!state.func_177228_b().isEmpty()) throw new IllegalArgumentException("Don't know how to convert " + state + " back into data");
        return 0;
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) { return state; }

    public IBlockState func_185499_a(IBlockState state, Rotation rot) { return state; }

    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) { return state; }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        return this.func_176203_a(meta);
    }

    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
    {
        return this.func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    // ---- properties of a state (IBlockState hands these here) ----

    public Material func_149688_o(IBlockState state) { return this.field_149764_J; }

    public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos) { return this.field_181083_K; }

    public boolean func_149730_j(IBlockState state) { return this.field_149787_q; }

    public boolean func_149686_d(IBlockState state) { return true; }

    /**
     * In Minecraft the base block always answers true here. This stub asks the material, so a
     * block whose material is not opaque counts as non-opaque without overriding, which also
     * clears the full-block flag and opacity set in the constructor.
     */
    public boolean func_149662_c(IBlockState state) { return this.field_149764_J.func_76218_k(); }

    public boolean func_149721_r(IBlockState state)
    {
        return state.func_185904_a().func_76218_k() && state.func_185917_h() && !state.func_185897_m();
    }

    public boolean func_185481_k(IBlockState state) { return state.func_185904_a().func_76218_k() && state.func_185917_h(); }

    public boolean func_149751_l(IBlockState state) { return this.field_149785_s; }

    public boolean func_176214_u(IBlockState state) { return this.field_149764_J.func_76230_c() && this.func_176223_P().func_185917_h(); }

    public int func_149717_k(IBlockState state) { return this.field_149786_r; }

    public int func_149750_m(IBlockState state) { return this.field_149784_t; }

    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185906_d(); }

    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185891_c(); }

    public float func_185485_f(IBlockState state) { return state.func_185915_l() ? 0.2F : 1.0F; }

    public float func_176195_g(IBlockState state, World worldIn, BlockPos pos) { return this.field_149782_v; }

    /**
     * Ignores the player entirely. Forge scales by the player's dig speed and divides by 100
     * instead of 30 when the block cannot be harvested. Here hardness 1.5 gives 1 / 1.5 / 30 ≈
     * 0.022 per tick for anyone, and hardness 0 gives 1.
     */
    public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
    {
        float hardness = state.func_185887_b(worldIn, pos);
        if (hardness < 0.0F) return 0.0F;
        if (hardness == 0.0F) return 1.0F;
        return 1.0F / hardness / 30.0F;
    }

    public float func_149638_a(Entity exploder) { return this.field_149781_w / 5.0F; }

    public float getExplosionResistance(World world, BlockPos pos, @Nullable Entity exploder, Explosion explosion) { return this.func_149638_a(exploder); }

    public boolean func_149744_f(IBlockState state) { return false; }

    public int func_180656_a(IBlockState state, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) { return 0; }

    public int func_176211_b(IBlockState state, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) { return 0; }

    public boolean func_149740_M(IBlockState state) { return false; }

    public int func_180641_l(IBlockState state, World worldIn, BlockPos pos) { return 0; }

    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.SOLID; }

    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
    {
        return state.func_193401_d(world, pos, side) == BlockFaceShape.SOLID && (state.func_185917_h() || side == EnumFacing.UP && state.func_185896_q());
    }

    public boolean doesSideBlockChestOpening(IBlockState blockState, IBlockAccess world, BlockPos pos, EnumFacing side) { return blockState.isSideSolid(world, pos, side); }

    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }

    public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; }

    public EnumPushReaction func_149656_h(IBlockState state) { return this.field_149764_J.func_186274_m(); }

    /**
     * Only asks whether the neighbour on that side is an opaque cube. Minecraft first checks
     * whether this block's own box falls short of that face.
     */
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        return !blockAccess.func_180495_p(pos.func_177972_a(side)).func_185914_p();
    }

    public SoundType func_185467_w() { return this.field_149762_H; }

    public SoundType getSoundType(IBlockState state, World world, BlockPos pos, @Nullable Entity entity) { return this.func_185467_w(); }

    public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185904_a() == Material.field_151579_a; }

    public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos) { return this.field_149764_J.func_76222_j(); }

    public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) { return !this.field_149764_J.func_76230_c(); }

    public boolean func_149703_v() { return true; }

    public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) { return this.func_149703_v(); }

    public boolean func_149698_L() { return true; }

    public boolean func_149659_a(Explosion explosionIn) { return true; }

    public float getSlipperiness(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable Entity entity) { return this.field_149765_K; }

    /** Forge: how easily the block burns away / catches fire, from the fire block's table. */
    public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) { return Blocks.field_150480_ab.getFlammability(this); }

    public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) { return Blocks.field_150480_ab.getEncouragement(this); }

    public boolean isFlammable(IBlockAccess world, BlockPos pos, EnumFacing face) { return this.getFlammability(world, pos, face) > 0; }

    /** Forge: whether the block counts for a beacon's pyramid (iron, gold, emerald and diamond blocks). */
    public boolean isBeaconBase(IBlockAccess worldObj, BlockPos pos, BlockPos beacon)
    {
        return this == Blocks.field_150475_bE || this == Blocks.field_150340_R || this == Blocks.field_150484_ah || this == Blocks.field_150339_S;
    }

    public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity) { return false; }

    // ---- boxes ----

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return field_185505_j; }

    /**
     * Minecraft's base block returns the bounding box here whatever the material. This stub
     * returns no box when the material does not block movement.
     */
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
        return this.field_149764_J.func_76230_c() ? blockState.func_185900_c(worldIn, pos) : field_185506_k;
    }

    public AxisAlignedBB func_180640_a(IBlockState state, World worldIn, BlockPos pos)
    {
        return state.func_185900_c(worldIn, pos).func_186670_a(pos);
    }

    public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
    {
        func_185492_a(pos, entityBox, collidingBoxes, state.func_185890_d(worldIn, pos));
    }

    protected static void func_185492_a(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable AxisAlignedBB blockBox)
    {
        if (blockBox != null)
        {
            AxisAlignedBB box = blockBox.func_186670_a(pos);
            if (entityBox.func_72326_a(box)) collidingBoxes.add(box);
        }
    }

    @Nullable
    public RayTraceResult func_180636_a(IBlockState blockState, World worldIn, BlockPos pos, Vec3d start, Vec3d end)
    {
        return this.func_185503_a(pos, start, end, blockState.func_185900_c(worldIn, pos));
    }

    @Nullable
    protected RayTraceResult func_185503_a(BlockPos pos, Vec3d start, Vec3d end, AxisAlignedBB boundingBox)
    {
        Vec3d s = start.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        Vec3d e = end.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        RayTraceResult r = boundingBox.func_72327_a(s, e);
        return r == null ? null : new RayTraceResult(r.field_72307_f.func_72441_c(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()), r.field_178784_b, pos);
    }

    // ---- world events ----

    public int func_149738_a(World worldIn) { return 10; }

    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) { }

    public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random) { this.func_180650_b(worldIn, pos, state, random); }

    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) { }

    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) { }

    public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor) { }

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) { }

    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        if (this.hasTileEntity(state) && !(this instanceof BlockContainer)) worldIn.func_175713_t(pos);
    }

    public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player) { }

    public void func_176206_d(World worldIn, BlockPos pos, IBlockState state) { }

    public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn) { }

    public void onBlockExploded(World world, BlockPos pos, Explosion explosion)
    {
        world.func_175698_g(pos);
        this.func_180652_a(world, pos, explosion);
    }

    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
    {
        this.func_176208_a(world, pos, state, player);
        return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public void func_180649_a(World worldIn, BlockPos pos, EntityPlayer playerIn) { }

    public boolean func_189539_a(IBlockState state, World worldIn, BlockPos pos, int id, int param) { return false; }

    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) { }

    public boolean func_176196_c(World worldIn, BlockPos pos) { return worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos); }

    public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side) { return this.func_176196_c(worldIn, pos); }

    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) { }

    public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) { }

    public void func_180658_a(World worldIn, BlockPos pos, Entity entityIn, float fallDistance) { entityIn.func_180430_e(fallDistance, 1.0F); }

    public void func_176216_a(World worldIn, Entity entityIn) { entityIn.field_70181_x = 0.0D; }

    public Vec3d func_176197_a(World worldIn, BlockPos pos, Entity entityIn, Vec3d motion) { return motion; }

    // ---- tile entities ----

    public boolean hasTileEntity(IBlockState state) { return this instanceof ITileEntityProvider; }

    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state)
    {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider)this).func_149915_a(world, this.func_176201_c(state)) : null;
    }

    // ---- drops ----

    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(this); }

    public int func_149745_a(Random random) { return 1; }

    public int func_149679_a(int fortune, Random random) { return this.func_149745_a(random); }

    public int quantityDropped(IBlockState state, int fortune, Random random) { return this.func_149679_a(fortune, random); }

    public int func_180651_a(IBlockState state) { return 0; }

    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
        Random rand = world instanceof World ? ((World)world).field_73012_v : new Random();
        int count = this.quantityDropped(state, fortune, rand);
        for (int i = 0; i < count; ++i)
        {
            Item item = this.func_180660_a(state, rand, fortune);
            if (item != Items.field_190931_a) drops.add(new ItemStack(item, 1, this.func_180651_a(state)));
        }
    }

    public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) { return 0; }

    /**
     * No Forge harvest-drops event is fired, so the drop list and chance pass through unchanged.
     */
    public void func_180653_a(World worldIn, BlockPos pos, IBlockState state, float chance, int fortune)
    {
        if (worldIn.field_72995_K) return;
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        this.getDrops(drops, worldIn, pos, state, fortune);
        for (ItemStack drop : drops)
            if (worldIn.field_73012_v.nextFloat() <= chance) func_180635_a(worldIn, pos, drop);
    }

    public final void func_176226_b(World worldIn, BlockPos pos, IBlockState state, int fortune)
    {
        this.func_180653_a(worldIn, pos, state, 1.0F, fortune);
    }

    public static void func_180635_a(World worldIn, BlockPos pos, ItemStack stack)
    {
        if (worldIn.field_72995_K || stack.func_190926_b() || !worldIn.func_82736_K().func_82766_b("doTileDrops")) return;
        double x = worldIn.field_73012_v.nextFloat() * 0.5F + 0.25D;
        double y = worldIn.field_73012_v.nextFloat() * 0.5F + 0.25D;
        double z = worldIn.field_73012_v.nextFloat() * 0.5F + 0.25D;
        EntityItem item = new EntityItem(worldIn, pos.func_177958_n() + x, pos.func_177956_o() + y, pos.func_177952_p() + z, stack);
        item.func_174869_p();
        worldIn.func_72838_d(item);
    }

    /**
     * Minecraft also adds the block's mined statistic and exhaustion to the player here; this stub
     * leaves the player untouched.
     */
    public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack)
    {
        if (this.canSilkHarvest(worldIn, pos, state, player) && EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, stack) > 0)
        {
            ItemStack silk = this.func_180643_i(state);
            if (!silk.func_190926_b()) func_180635_a(worldIn, pos, silk);
        }
        else
        {
            this.func_176226_b(worldIn, pos, state, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack));
        }
    }

    /**
     * Always true here. Forge checks the held tool's class and harvest level against the block's.
     */
    public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) { return true; }

    protected boolean func_149700_E() { return this.func_176223_P().func_185917_h() && !this.hasTileEntity(this.func_176223_P()); }

    public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) { return this.func_149700_E(); }

    protected ItemStack func_180643_i(IBlockState state)
    {
        Item item = Item.func_150898_a(this);
        return new ItemStack(item, 1, item.func_77614_k() ? this.func_176201_c(state) : 0);
    }

    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state)
    {
        return new ItemStack(Item.func_150898_a(this), 1, this.func_180651_a(state));
    }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
    {
        return this.func_185473_a(world, pos, state);
    }

    public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items) { items.add(new ItemStack(this)); }

    public void func_190948_a(ItemStack stack, @Nullable World player, List<String> tooltip, ITooltipFlag advanced) { }

    public String toString() { return "Block{" + this.getRegistryName() + "}"; }
}
