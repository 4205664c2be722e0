// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class TileEntity implements ICapabilityProvider
{
    private static final Map<ResourceLocation, Class<? extends TileEntity>> REGISTRY = new HashMap<ResourceLocation, Class<? extends TileEntity>>();
    private static final Map<Class<? extends TileEntity>, ResourceLocation> KEYS = new HashMap<Class<? extends TileEntity>, ResourceLocation>();

    /**
     * Only these six ids are registered, so writing any other tile entity class throws for a
     * missing mapping; vanilla registers every built-in tile entity.
     */
    static
    {
        func_190560_a("dispenser", TileEntityDispenser.class);
        func_190560_a("mob_spawner", TileEntityMobSpawner.class);
        func_190560_a("chest", TileEntityChest.class);
        func_190560_a("command_block", TileEntityCommandBlock.class);
        func_190560_a("hopper", TileEntityHopper.class);
        func_190560_a("beacon", TileEntityBeacon.class);
    }

    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;
    private int field_145847_g = -1;
    protected Block field_145854_h;
    private NBTTagCompound customTileData;
    private CapabilityDispatcher capabilities;

    public TileEntity()
    {
        this.capabilities = ForgeEventFactory.gatherCapabilities(this);
    }

    // ---- registry ----

    public static void func_190560_a(String id, Class<? extends TileEntity> clazz)
    {
        ResourceLocation key = new ResourceLocation(id);
        REGISTRY.put(key, clazz);
        KEYS.put(clazz, key);
    }

    @Nullable
    public static ResourceLocation func_190559_a(Class<? extends TileEntity> clazz) { return KEYS.get(clazz); }

    /** Makes the tile entity named by the tag's "id" and loads it from the tag; null when the id is unknown. */
    @Nullable
    public static TileEntity func_190200_a(World worldIn, NBTTagCompound compound)
    {
        Class<? extends TileEntity> clazz = REGISTRY.get(new ResourceLocation(compound.func_74779_i("id")));
        if (clazz == null) return null;
        try
        {
            TileEntity te = clazz.newInstance();
            te.func_145834_a(worldIn);
            te.func_145839_a(compound);
            return te;
        }
        catch (Exception e)
        {
            // Vanilla logs the failure and returns null, and also returns null when loading the
            // data throws; this stub throws instead.
            throw new RuntimeException("Failed to create tile entity " + compound.func_74779_i("id"), e);
        }
    }

    // ---- world and position ----

    public World func_145831_w() { return this.field_145850_b; }

    public void func_145834_a(World worldIn) { this.field_145850_b = worldIn; }

    public boolean func_145830_o() { return this.field_145850_b != null; }

    public BlockPos func_174877_v() { return this.field_174879_c; }

    public void func_174878_a(BlockPos posIn) { this.field_174879_c = posIn.func_185334_h(); }

    public double func_145835_a(double x, double y, double z)
    {
        double dx = this.field_174879_c.func_177958_n() + 0.5D - x;
        double dy = this.field_174879_c.func_177956_o() + 0.5D - y;
        double dz = this.field_174879_c.func_177952_p() + 0.5D - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_145833_n() { return 4096.0D; }

    public int func_145832_p()
    {
        if (this.field_145847_g == -1 && this.field_145850_b != null)
        {
            IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
            this.field_145847_g = state.func_177230_c().func_176201_c(state);
        }
        return this.field_145847_g;
    }

    @Nullable
    public Block func_145838_q()
    {
        if (this.field_145854_h == null && this.field_145850_b != null)
            this.field_145854_h = this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c();
        return this.field_145854_h;
    }

    public void func_145836_u()
    {
        this.field_145854_h = null;
        this.field_145847_g = -1;
    }

    public void func_70296_d()
    {
        if (this.field_145850_b != null)
        {
            IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
            this.field_145847_g = state.func_177230_c().func_176201_c(state);
            this.field_145850_b.func_175646_b(this.field_174879_c, this);
            if (this.func_145838_q() != Blocks.field_150350_a)
                this.field_145850_b.func_175666_e(this.field_174879_c, this.func_145838_q());
        }
    }

    public boolean func_145837_r() { return this.field_145846_f; }

    public void func_145843_s() { this.field_145846_f = true; }

    public void func_145829_t() { this.field_145846_f = false; }

    public boolean func_145842_c(int id, int type) { return false; }

    public void func_189667_a(Rotation rotationIn) { }

    public void func_189668_a(Mirror mirrorIn) { }

    @Nullable
    public ITextComponent func_145748_c_() { return null; }

    // ---- NBT ----

    public void func_145839_a(NBTTagCompound compound)
    {
        this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
        if (compound.func_74764_b("ForgeData")) this.customTileData = compound.func_74775_l("ForgeData");
        if (this.capabilities != null && compound.func_74764_b("ForgeCaps")) this.capabilities.deserializeNBT(compound.func_74775_l("ForgeCaps"));
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        return this.writeInternal(compound);
    }

    private NBTTagCompound writeInternal(NBTTagCompound compound)
    {
        ResourceLocation id = KEYS.get(this.getClass());
        if (id == null) throw new RuntimeException(this.getClass() + " is missing a mapping! This is a bug!");
        compound.func_74778_a("id", id.toString());
        compound.func_74768_a("x", this.field_174879_c.func_177958_n());
        compound.func_74768_a("y", this.field_174879_c.func_177956_o());
        compound.func_74768_a("z", this.field_174879_c.func_177952_p());
        if (this.customTileData != null) compound.func_74782_a("ForgeData", this.customTileData);
        if (this.capabilities != null) compound.func_74782_a("ForgeCaps", this.capabilities.serializeNBT());
        return compound;
    }

    @Nullable
    public SPacketUpdateTileEntity func_189518_D_() { return null; }

    public NBTTagCompound func_189517_E_() { return this.writeInternal(new NBTTagCompound()); }

    // ---- Forge ----

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) { }

    public void handleUpdateTag(NBTTagCompound tag) { this.func_145839_a(tag); }

    public NBTTagCompound getTileData()
    {
        if (this.customTileData == null) this.customTileData = new NBTTagCompound();
        return this.customTileData;
    }

    public void onLoad() { }

    public void onChunkUnload() { }

    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newSate)
    {
        return oldState.func_177230_c() != newSate.func_177230_c();
    }

    /**
     * Forge's default depends on the block: a wider box for chests, the collision box for most
     * blocks and an unbounded box otherwise; this stub always gives the single block cell.
     */
    public AxisAlignedBB getRenderBoundingBox() { return new AxisAlignedBB(this.field_174879_c, this.field_174879_c.func_177982_a(1, 1, 1)); }

    public boolean shouldRenderInPass(int pass) { return pass == 0; }

    public boolean hasFastRenderer() { return false; }

    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
    {
        return this.capabilities != null && this.capabilities.hasCapability(capability, facing);
    }

    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
    {
        return this.capabilities == null ? null : this.capabilities.getCapability(capability, facing);
    }
}
