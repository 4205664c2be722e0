// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandResultStats;
import net.minecraft.command.ICommandSender;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.scoreboard.Team;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;

public abstract class Entity implements ICommandSender, ICapabilityProvider
{
    private static int nextEntityID;
    private static final AxisAlignedBB ZERO_AABB = new AxisAlignedBB(0, 0, 0, 0, 0, 0);

    private int entityId = nextEntityID++;
    public World field_70170_p;
    public double field_70169_q, field_70167_r, field_70166_s;   // prevPos
    public double field_70165_t, field_70163_u, field_70161_v;   // pos
    public double field_70142_S, field_70137_T, field_70136_U;   // lastTickPos
    public double field_70159_w, field_70181_x, field_70179_y;   // motion
    public float field_70177_z, field_70125_A;                   // yaw, pitch
    public float field_70126_B, field_70127_C;                   // prev yaw, pitch
    public boolean field_70122_E;                                // onGround
    public boolean field_70123_F, field_70124_G, field_70132_H;  // collided horizontally, vertically, any
    public boolean field_70133_I;                                // velocityChanged
    public boolean field_70134_J;                                // isInWeb
    public boolean field_70128_L;                                // isDead
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;     // width, height
    public float field_70143_R;                                  // fallDistance
    public float field_70138_W = 0.6F;                           // stepHeight
    public boolean field_70145_X;                                // noClip
    public float field_70144_Y;                                  // entityCollisionReduction
    public Random field_70146_Z = new Random();
    public int field_70173_aa;                                   // ticksExisted
    public int field_70174_ab = 1;                               // fireResistance
    public boolean field_70171_ac;                               // inWater
    public int field_70172_ad;                                   // hurtResistantTime
    public boolean field_70178_ae;                               // isImmuneToFire
    public boolean field_70158_ak;                               // ignoreFrustumCheck
    public boolean field_70156_m;                                // preventEntitySpawning (World.func_72917_a)
    public boolean field_70160_al;                               // isAirBorne
    public int field_71088_bW;                                   // timeUntilPortal
    public int field_71093_bK;                                   // dimension
    public boolean field_98038_p;                                // forceSpawn
    public boolean field_184238_ar = true;                       // updateBlocked off
    public float field_70140_Q, field_82151_R;                   // distanceWalked(OnStep)Modified
    private int nextStep = 1;
    public float field_70141_P;
    protected UUID field_96093_i;
    protected String field_189513_ar;
    protected EntityDataManager field_70180_af;
    public boolean field_70175_ag;                               // addedToChunk
    public int field_70176_ah, field_70162_ai, field_70164_aj;   // chunkCoord

    private AxisAlignedBB boundingBox = ZERO_AABB;
    private int fire;
    private int air = 300;
    private boolean invulnerable, sneaking, sprinting, invisible, glowing, silent, noGravity;
    private String customName = "";
    private boolean customNameVisible;
    private Entity ridingEntity;
    private final List<Entity> riddenByEntities = new ArrayList<Entity>();
    private NBTTagCompound customEntityData;
    private CapabilityDispatcher capabilities;
    public final java.util.Set<String> tags = new java.util.HashSet<String>();
    public boolean captureDrops;                                 // Forge: drops go to capturedDrops
    public ArrayList<EntityItem> capturedDrops = new ArrayList<EntityItem>();

    public Entity(World worldIn)
    {
        this.field_70170_p = worldIn;
        this.field_96093_i = UUID.randomUUID();
        this.field_189513_ar = this.field_96093_i.toString();
        this.func_70107_b(0.0D, 0.0D, 0.0D);
        if (worldIn != null && worldIn.field_73011_w != null)
            this.field_71093_bK = worldIn.field_73011_w.getDimension();
        this.field_70180_af = new EntityDataManager(this);
        this.func_70088_a();
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
        this.capabilities = ForgeEventFactory.gatherCapabilities(this);
    }

    protected abstract void func_70088_a();
    protected abstract void func_70037_a(NBTTagCompound compound);
    protected abstract void func_70014_b(NBTTagCompound compound);

    public int func_145782_y() { return this.entityId; }
    public void func_145769_d(int id) { this.entityId = id; }
    public EntityDataManager func_184212_Q() { return this.field_70180_af; }

    /** notifyDataManagerChange: called by the data manager when a value changes */
    public void func_184206_a(net.minecraft.network.datasync.DataParameter<?> key) { }
    public World func_130014_f_() { return this.field_70170_p; }
    public void func_70029_a(World worldIn) { this.field_70170_p = worldIn; }
    @Nullable public MinecraftServer func_184102_h() { return this.field_70170_p == null ? null : this.field_70170_p.func_73046_m(); }
    public UUID func_110124_au() { return this.field_96093_i; }
    public void func_184221_a(UUID uuid) { this.field_96093_i = uuid; this.field_189513_ar = uuid.toString(); }
    public String func_189512_bd() { return this.field_189513_ar; }
    public Random func_70681_au() { return this.field_70146_Z; }

    public boolean equals(Object o) { return o instanceof Entity && ((Entity)o).entityId == this.entityId; }
    public int hashCode() { return this.entityId; }

    // ---- position, size, box
    protected void func_70105_a(float width, float height)
    {
        if (width != this.field_70130_N || height != this.field_70131_O)
        {
            boolean narrower = width < this.field_70130_N;
            this.field_70130_N = width;
            this.field_70131_O = height;
            // a narrower box is centred on the position again; a wider one grows from its corner
            if (narrower)
            {
                double hw = width / 2.0D;
                this.func_174826_a(new AxisAlignedBB(this.field_70165_t - hw, this.field_70163_u, this.field_70161_v - hw, this.field_70165_t + hw, this.field_70163_u + height, this.field_70161_v + hw));
                return;
            }
            AxisAlignedBB bb = this.func_174813_aQ();
            // A wider box grows from its corner here and nothing more; Minecraft 1.12.2 then also
            // moves the entity back by the width gained, on a server after its first tick.
            this.func_174826_a(new AxisAlignedBB(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c,
                bb.field_72340_a + width, bb.field_72338_b + height, bb.field_72339_c + width));
        }
    }

    protected void func_70101_b(float yaw, float pitch)
    {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = pitch % 360.0F;
    }

    public void func_70107_b(double x, double y, double z)
    {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        float hw = this.field_70130_N / 2.0F;
        this.func_174826_a(new AxisAlignedBB(x - hw, y, z - hw, x + hw, y + this.field_70131_O, z + hw));
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch)
    {
        this.field_70169_q = this.field_70165_t = x;
        this.field_70167_r = this.field_70163_u = y;
        this.field_70166_s = this.field_70161_v = z;
        this.field_70126_B = this.field_70177_z = yaw;
        this.field_70127_C = this.field_70125_A = pitch;
        this.func_70107_b(x, y, z);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch)
    {
        this.field_70142_S = this.field_70169_q = this.field_70165_t = x;
        this.field_70137_T = this.field_70167_r = this.field_70163_u = y;
        this.field_70136_U = this.field_70166_s = this.field_70161_v = z;
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        this.func_70107_b(x, y, z);
    }

    public void func_174828_a(BlockPos pos, float yaw, float pitch)
    {
        this.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, yaw, pitch);
    }

    public void func_70634_a(double x, double y, double z) { this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A); }

    public void func_82149_j(Entity other)
    {
        this.func_70012_b(other.field_70165_t, other.field_70163_u, other.field_70161_v, other.field_70177_z, other.field_70125_A);
    }

    public AxisAlignedBB func_174813_aQ() { return this.boundingBox; }
    public void func_174826_a(AxisAlignedBB bb) { this.boundingBox = bb; }
    @Nullable public AxisAlignedBB func_70046_E() { return null; }
    @Nullable public AxisAlignedBB func_70114_g(Entity entityIn) { return null; }

    public BlockPos func_180425_c() { return new BlockPos(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v); }
    public Vec3d func_174791_d() { return new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v); }
    public Vec3d func_174824_e(float partialTicks)
    {
        // Ignores partialTicks, unlike Minecraft 1.12.2, which blends the previous and current
        // position when it is not 1.
        return new Vec3d(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
    }
    public float func_70047_e() { return this.field_70131_O * 0.85F; }
    public double func_70042_X() { return this.field_70131_O * 0.75D; }
    public double func_70033_W() { return 0.0D; }

    public Vec3d func_70040_Z() { return this.func_70676_i(1.0F); }
    /**
     * Ignores partialTicks, unlike Minecraft 1.12.2, which blends the previous and current pitch
     * and yaw when it is not 1.
     */
    public Vec3d func_70676_i(float partialTicks) { return this.func_174806_f(this.field_70125_A, this.field_70177_z); }
    protected final Vec3d func_174806_f(float pitch, float yaw)
    {
        double y = Math.toRadians(-yaw) - Math.PI, p = Math.toRadians(-pitch);
        double cy = Math.cos(y), sy = Math.sin(y), cp = -Math.cos(p), sp = Math.sin(p);
        return new Vec3d(sy * cp, sp, cy * cp);
    }
    public EnumFacing func_174811_aO() { return EnumFacing.func_176731_b((int)Math.floor(this.field_70177_z * 4.0F / 360.0F + 0.5D) & 3); }
    public EnumFacing func_184172_bi() { return this.func_174811_aO(); }

    public float func_70032_d(Entity e) { return (float)Math.sqrt(this.func_70068_e(e)); }
    public double func_70068_e(Entity e) { return this.func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v); }
    public double func_70011_f(double x, double y, double z) { return Math.sqrt(this.func_70092_e(x, y, z)); }
    public double func_70092_e(double x, double y, double z)
    {
        double dx = this.field_70165_t - x, dy = this.field_70163_u - y, dz = this.field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double func_174818_b(BlockPos pos) { return this.func_70092_e(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); }
    public double func_174831_c(BlockPos pos) { return this.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D); }

    // ---- ticking
    public void func_70071_h_() { this.func_70030_z(); }

    public void func_70030_z()
    {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;

        if (this.field_71088_bW > 0) --this.field_71088_bW;
        this.func_70072_I();
        if (this.field_70170_p != null && this.field_70170_p.field_72995_K)
            this.fire = 0;
        else if (this.fire > 0)
        {
            if (this.field_70178_ae)
                this.fire = Math.max(0, this.fire - 4);
            else
            {
                if (this.fire % 20 == 0) this.func_70097_a(DamageSource.field_76370_b, 1.0F);
                --this.fire;
            }
        }
        if (this.func_180799_ab())
        {
            if (!this.field_70178_ae)
            {
                this.func_70097_a(DamageSource.field_76371_c, 4.0F);
                this.func_70015_d(15);
            }
            this.field_70143_R *= 0.5F;
        }
        if (this.field_70163_u < -64.0D) this.func_70076_C();
    }

    public void func_70098_U()
    {
        this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
        this.func_70071_h_();
        if (this.func_184218_aH()) this.func_184187_bx().func_184232_k(this);
    }

    protected void func_70076_C() { this.func_70106_y(); }
    public void func_174812_G() { this.func_70106_y(); }
    public void func_70106_y() { this.field_70128_L = true; }
    public boolean func_70089_S() { return !this.field_70128_L; }
    public void func_70103_a(byte id) { }
    public void func_70074_a(EntityLivingBase killed) { }
    public void func_70077_a(net.minecraft.entity.effect.EntityLightningBolt bolt)
    {
        this.func_70097_a(DamageSource.field_180137_b, 5.0F);
        this.func_70015_d(8);
    }

    // ---- movement
    public boolean func_189652_ae() { return this.noGravity; }
    public void func_189654_d(boolean b) { this.noGravity = b; }

    public void func_70024_g(double x, double y, double z)
    {
        this.field_70159_w += x;
        this.field_70181_x += y;
        this.field_70179_y += z;
        this.field_70160_al = true;
    }
    public void func_70016_h(double x, double y, double z) { this.field_70159_w = x; this.field_70181_x = y; this.field_70179_y = z; }
    protected void func_70018_K() { this.field_70133_I = true; }

    public void func_191958_b(float strafe, float up, float forward, float friction)
    {
        float f = strafe * strafe + up * up + forward * forward;
        if (f >= 1.0E-4F)
        {
            f = (float)Math.sqrt(f);
            if (f < 1.0F) f = 1.0F;
            f = friction / f;
            strafe *= f; up *= f; forward *= f;
            double s = Math.sin(Math.toRadians(this.field_70177_z)), c = Math.cos(Math.toRadians(this.field_70177_z));
            this.field_70159_w += strafe * c - forward * s;
            this.field_70181_x += up;
            this.field_70179_y += forward * c + strafe * s;
        }
    }

    /** Moves by (x, y, z), stopping against the world's collision boxes; steps up to field_70138_W. */
    public void func_70091_d(MoverType type, double x, double y, double z)
    {
        if (this.field_70145_X)
        {
            this.func_174826_a(this.func_174813_aQ().func_72317_d(x, y, z));
            this.func_174829_m();
            return;
        }
        if (this.field_70134_J)
        {
            this.field_70134_J = false;
            x *= 0.25D; y *= 0.05D; z *= 0.25D;
            this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
        }
        double ox = x, oy = y, oz = z;
        AxisAlignedBB start = this.func_174813_aQ();
        List<AxisAlignedBB> boxes = this.field_70170_p == null ? Collections.<AxisAlignedBB>emptyList()
            : this.field_70170_p.func_184144_a(this, start.func_72321_a(x, y, z));
        AxisAlignedBB bb = start;
        y = offsetY(boxes, bb, y); bb = bb.func_72317_d(0, y, 0);
        x = offsetX(boxes, bb, x); bb = bb.func_72317_d(x, 0, 0);
        z = offsetZ(boxes, bb, z); bb = bb.func_72317_d(0, 0, z);
        boolean grounded = this.field_70122_E || (oy != y && oy < 0.0D);
        if (this.field_70138_W > 0.0F && grounded && (ox != x || oz != z))
        {
            // try again from a step up
            List<AxisAlignedBB> sboxes = this.field_70170_p.func_184144_a(this, start.func_72321_a(ox, this.field_70138_W, oz));
            AxisAlignedBB sb = start;
            double sy = offsetY(sboxes, sb, this.field_70138_W); sb = sb.func_72317_d(0, sy, 0);
            double sx = offsetX(sboxes, sb, ox); sb = sb.func_72317_d(sx, 0, 0);
            double sz = offsetZ(sboxes, sb, oz); sb = sb.func_72317_d(0, 0, sz);
            double down = offsetY(sboxes, sb, -sy); sb = sb.func_72317_d(0, down, 0);
            if (sx * sx + sz * sz > x * x + z * z)
            {
                x = sx; z = sz; y = sy + down; bb = sb;
            }
        }
        this.func_174826_a(bb);
        this.func_174829_m();
        this.func_145775_I();
        this.field_70123_F = ox != x || oz != z;
        this.field_70124_G = oy != y;
        this.field_70122_E = this.field_70124_G && oy < 0.0D;
        this.field_70132_H = this.field_70123_F || this.field_70124_G;
        if (this.field_70122_E)
        {
            if (this.field_70143_R > 0.0F)
            {
                // Calls fall directly, so the block landed on has no say, unlike Minecraft 1.12.2,
                // where that block (a hay bale or slime block, for example) handles the landing
                // and its damage.
                this.func_180430_e(this.field_70143_R, 1.0F);
                this.field_70143_R = 0.0F;
            }
        }
        else if (y < 0.0D)
            this.field_70143_R -= (float)y;
        if (ox != x) this.field_70159_w = 0.0D;
        if (oz != z) this.field_70179_y = 0.0D;
        if (oy != y) this.field_70181_x = 0.0D;
        this.field_70140_Q += (float)Math.sqrt(x * x + z * z) * 0.6F;
        if (this.field_70122_E && this.func_70041_e_() && this.field_70140_Q > this.nextStep)
        {
            this.nextStep = (int)this.field_70140_Q + 1;
            BlockPos below = new BlockPos(this.field_70165_t, this.field_70163_u - 0.2D, this.field_70161_v);
            this.func_180429_a(below, this.field_70170_p.func_180495_p(below).func_177230_c());
        }
    }

    private static double offsetY(List<AxisAlignedBB> boxes, AxisAlignedBB bb, double d)
    {
        for (AxisAlignedBB o : boxes)
            if (o.field_72336_d > bb.field_72340_a && o.field_72340_a < bb.field_72336_d && o.field_72334_f > bb.field_72339_c && o.field_72339_c < bb.field_72334_f)
            {
                if (d > 0.0D && bb.field_72337_e <= o.field_72338_b) d = Math.min(d, o.field_72338_b - bb.field_72337_e);
                else if (d < 0.0D && bb.field_72338_b >= o.field_72337_e) d = Math.max(d, o.field_72337_e - bb.field_72338_b);
            }
        return d;
    }

    private static double offsetX(List<AxisAlignedBB> boxes, AxisAlignedBB bb, double d)
    {
        for (AxisAlignedBB o : boxes)
            if (o.field_72337_e > bb.field_72338_b && o.field_72338_b < bb.field_72337_e && o.field_72334_f > bb.field_72339_c && o.field_72339_c < bb.field_72334_f)
            {
                if (d > 0.0D && bb.field_72336_d <= o.field_72340_a) d = Math.min(d, o.field_72340_a - bb.field_72336_d);
                else if (d < 0.0D && bb.field_72340_a >= o.field_72336_d) d = Math.max(d, o.field_72336_d - bb.field_72340_a);
            }
        return d;
    }

    private static double offsetZ(List<AxisAlignedBB> boxes, AxisAlignedBB bb, double d)
    {
        for (AxisAlignedBB o : boxes)
            if (o.field_72336_d > bb.field_72340_a && o.field_72340_a < bb.field_72336_d && o.field_72337_e > bb.field_72338_b && o.field_72338_b < bb.field_72337_e)
            {
                if (d > 0.0D && bb.field_72334_f <= o.field_72339_c) d = Math.min(d, o.field_72339_c - bb.field_72334_f);
                else if (d < 0.0D && bb.field_72339_c >= o.field_72334_f) d = Math.max(d, o.field_72334_f - bb.field_72339_c);
            }
        return d;
    }

    /** Lets every block the box touches react to this entity (Block.func_180634_a). */
    public void func_145775_I()
    {
        if (this.field_70170_p == null) return;
        AxisAlignedBB bb = this.func_174813_aQ();
        int x0 = (int)Math.floor(bb.field_72340_a + 0.001D), x1 = (int)Math.floor(bb.field_72336_d - 0.001D);
        int y0 = (int)Math.floor(bb.field_72338_b + 0.001D), y1 = (int)Math.floor(bb.field_72337_e - 0.001D);
        int z0 = (int)Math.floor(bb.field_72339_c + 0.001D), z1 = (int)Math.floor(bb.field_72334_f - 0.001D);
        for (int x = x0; x <= x1; ++x)
            for (int y = y0; y <= y1; ++y)
                for (int z = z0; z <= z1; ++z)
                {
                    BlockPos pos = new BlockPos(x, y, z);
                    IBlockState state = this.field_70170_p.func_180495_p(pos);
                    state.func_177230_c().func_180634_a(this.field_70170_p, pos, state, this);
                }
    }

    /**
     * Empty in this stub; Minecraft 1.12.2 spawns block particles under a sprinting entity.
     */
    public void func_174830_Y() { }

    public void func_174829_m()
    {
        AxisAlignedBB bb = this.func_174813_aQ();
        this.field_70165_t = (bb.field_72340_a + bb.field_72336_d) / 2.0D;
        this.field_70163_u = bb.field_72338_b;
        this.field_70161_v = (bb.field_72339_c + bb.field_72334_f) / 2.0D;
    }

    public void func_180430_e(float distance, float damageMultiplier)
    {
        if (this.func_184207_aI())
            for (Entity e : this.func_184188_bt()) e.func_180430_e(distance, damageMultiplier);
    }

    public boolean func_70090_H() { return this.field_70171_ac; }

    public boolean func_70072_I()
    {
        boolean was = this.field_70171_ac;
        // Only tests the blocks; Minecraft 1.12.2 also pushes the entity along with flowing water,
        // plays a splash on entry and counts a boat's rider as dry.
        this.field_70171_ac = this.isInMaterial(Material.field_151586_h);
        if (this.field_70171_ac)
        {
            this.field_70143_R = 0.0F;
            this.func_70066_B();
        }
        return this.field_70171_ac && !was || this.field_70171_ac;
    }

    public boolean func_180799_ab() { return this.isInMaterial(Material.field_151587_i); }

    private boolean isInMaterial(Material material)
    {
        if (this.field_70170_p == null) return false;
        AxisAlignedBB bb = this.func_174813_aQ();
        int x0 = (int)Math.floor(bb.field_72340_a + 0.001D), x1 = (int)Math.floor(bb.field_72336_d - 0.001D);
        int y0 = (int)Math.floor(bb.field_72338_b + 0.4D), y1 = (int)Math.floor(bb.field_72337_e - 0.001D);
        int z0 = (int)Math.floor(bb.field_72339_c + 0.001D), z1 = (int)Math.floor(bb.field_72334_f - 0.001D);
        for (int x = x0; x <= x1; ++x)
            for (int y = y0; y <= y1; ++y)
                for (int z = z0; z <= z1; ++z)
                {
                    IBlockState state = this.field_70170_p.func_180495_p(new BlockPos(x, y, z));
                    if (state.func_185904_a() == material) return true;
                }
        return false;
    }

    public boolean func_70055_a(Material material)
    {
        if (this.field_70170_p == null) return false;
        BlockPos pos = new BlockPos(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
        // Matches by block alone; Minecraft 1.12.2 also requires the eyes to be below the liquid's
        // surface height within that block.
        return this.field_70170_p.func_180495_p(pos).func_185904_a() == material;
    }

    /**
     * Ignores rain, unlike Minecraft 1.12.2, which also counts an entity standing in rain as wet.
     */
    public boolean func_70026_G() { return this.field_70171_ac; }
    public void func_70110_aj() { this.field_70134_J = true; this.field_70143_R = 0.0F; }
    protected boolean func_70041_e_() { return true; }
    public boolean func_70617_f_() { return false; }
    public int func_82145_z() { return 1; }
    /**
     * Fixed values here and on the next line; Minecraft 1.12.2 reads both from the world's light
     * at the entity's position.
     */
    public float func_70013_c() { return 1.0F; }
    public int func_70070_b() { return 15728880; }

    // ---- collision & interaction
    public boolean func_70067_L() { return false; }
    public boolean func_70104_M() { return false; }
    public float func_70111_Y() { return 0.0F; }
    @Nullable public Entity[] func_70021_al() { return null; }
    public boolean func_70028_i(Entity other) { return this == other; }

    public void func_70108_f(Entity other)
    {
        if (this.func_184223_x(other) || other.field_70145_X || this.field_70145_X) return;
        double dx = other.field_70165_t - this.field_70165_t, dz = other.field_70161_v - this.field_70161_v;
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.01D)
        {
            d = Math.sqrt(d);
            dx /= d; dz /= d;
            // Skips the further scaling by 1 minus field_70144_Y that Minecraft 1.12.2 applies to
            // both pushes.
            double f = Math.min(1.0D, 1.0D / d) * 0.05D;
            dx *= f; dz *= f;
            if (!this.func_184207_aI()) this.func_70024_g(-dx, 0.0D, -dz);
            if (!other.func_184207_aI()) other.func_70024_g(dx, 0.0D, dz);
        }
    }

    public boolean func_184230_a(EntityPlayer player, EnumHand hand) { return false; }
    public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand) { return EnumActionResult.PASS; }
    public boolean func_70075_an() { return true; }
    public boolean func_85031_j(Entity attacker) { return false; }
    public boolean func_180431_b(DamageSource source)
    {
        return this.invulnerable && source != DamageSource.field_76380_i && !source.func_180136_u();
    }
    public boolean func_190530_aW() { return this.invulnerable; }
    public void func_184224_h(boolean b) { this.invulnerable = b; }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (this.func_180431_b(source)) return false;
        this.func_70018_K();
        return false;
    }

    public boolean func_70685_l(Entity other)
    {
        if (this.field_70170_p == null) return false;
        Vec3d a = new Vec3d(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
        Vec3d b = new Vec3d(other.field_70165_t, other.field_70163_u + other.func_70047_e(), other.field_70161_v);
        return this.field_70170_p.func_147447_a(a, b, false, true, false) == null;
    }

    @Nullable public RayTraceResult func_174822_a(double distance, float partialTicks)
    {
        Vec3d eyes = this.func_174824_e(partialTicks);
        Vec3d look = this.func_70676_i(partialTicks);
        Vec3d end = eyes.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
        return this.field_70170_p.func_147447_a(eyes, end, false, false, true);
    }

    public void func_174815_a(EntityLivingBase attacker, Entity target)
    {
        if (target instanceof EntityLivingBase) EnchantmentHelper.func_151384_a((EntityLivingBase)target, attacker);
        EnchantmentHelper.func_151385_b(attacker, target);
    }

    // ---- fire, flags
    public void func_70015_d(int seconds)
    {
        // Uses seconds times 20 as it is; Minecraft 1.12.2 shortens this for a living entity by
        // its fire protection enchantment.
        int ticks = seconds * 20;
        if (this.fire < ticks) this.fire = ticks;
    }
    public void func_70066_B() { this.fire = 0; }
    /**
     * On a client the tick keeps fire at 0, so this stays false there, whereas Minecraft 1.12.2
     * also reads the burning flag the server syncs.
     */
    public boolean func_70027_ad() { return !this.field_70178_ae && this.fire > 0; }
    public boolean func_70045_F() { return this.field_70178_ae; }
    public boolean func_90999_ad() { return this.func_70027_ad(); }
    /** isNotColliding: no block nor entity collision box meets this one's box (a spawner asks it before it spawns). */
    public boolean func_70058_J() { return this.field_70170_p.func_184144_a(this, this.func_174813_aQ()).isEmpty() && this.field_70170_p.func_72917_a(this.func_174813_aQ(), this); }
    public int func_70086_ai() { return this.air; }
    public void func_70050_g(int air) { this.air = air; }
    public boolean func_70093_af() { return this.sneaking; }
    public void func_70095_a(boolean b) { this.sneaking = b; }
    public boolean func_70051_ag() { return this.sprinting; }
    public void func_70031_b(boolean b) { this.sprinting = b; }
    public boolean func_82150_aj() { return this.invisible; }
    public void func_82142_c(boolean b) { this.invisible = b; }
    public boolean func_184202_aL() { return this.glowing; }
    public void func_184195_f(boolean b) { this.glowing = b; }
    public boolean func_174814_R() { return this.silent; }
    public void func_174810_b(boolean b) { this.silent = b; }
    /**
     * Ignores the player; Minecraft 1.12.2 lets spectators, and team-mates whose team sees
     * friendly invisibles, see the entity.
     */
    public boolean func_98034_c(EntityPlayer player) { return this.func_82150_aj(); }
    public boolean func_184222_aU() { return true; }
    public boolean func_82171_bF() { return false; }
    public void func_70100_b_(EntityPlayer player) { }
    public boolean func_96092_aw() { return true; }   // isPushedByWater

    // ---- names
    public String func_70005_c_()
    {
        if (this.func_145818_k_()) return this.func_95999_t();
        String id = EntityList.func_75621_b(this);
        return I18n.func_74838_a("entity." + (id == null ? "generic" : id) + ".name");
    }
    /**
     * A plain name here; Minecraft 1.12.2 adds team formatting, a hover event and the UUID as
     * insertion text.
     */
    public ITextComponent func_145748_c_() { return new TextComponentString(this.func_70005_c_()); }
    public void func_96094_a(String name) { this.customName = name == null ? "" : name; }
    public String func_95999_t() { return this.customName; }
    public boolean func_145818_k_() { return !this.customName.isEmpty(); }
    public void func_174805_g(boolean b) { this.customNameVisible = b; }
    public boolean func_174833_aM() { return this.customNameVisible; }
    public String toString()
    {
        return this.getClass().getSimpleName() + "['" + this.func_70005_c_() + "'/" + this.entityId + ", x=" + this.field_70165_t + ", y=" + this.field_70163_u + ", z=" + this.field_70161_v + "]";
    }

    // ---- teams
    @Nullable public Team func_96124_cp()
    {
        return this.field_70170_p == null ? null : this.field_70170_p.func_96441_U().func_96509_i(this.func_189512_bd());
    }
    public boolean func_184191_r(Entity other) { return this.func_184194_a(other.func_96124_cp()); }
    public boolean func_184194_a(Team team) { return this.func_96124_cp() != null && this.func_96124_cp().func_142054_a(team); }

    // ---- sound
    public SoundCategory func_184176_by() { return SoundCategory.NEUTRAL; }
    /** playStepSound: sounds play nothing here; called by move each block walked on ground. */
    protected void func_180429_a(BlockPos pos, Block blockIn) { }

    public void func_184185_a(SoundEvent sound, float volume, float pitch)
    {
        if (!this.func_174814_R() && this.field_70170_p != null)
            this.field_70170_p.func_184148_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, sound, this.func_184176_by(), volume, pitch);
    }

    // ---- riding
    @Nullable public Entity func_184187_bx() { return this.ridingEntity; }
    public boolean func_184218_aH() { return this.ridingEntity != null; }
    public List<Entity> func_184188_bt() { return this.riddenByEntities.isEmpty() ? Collections.<Entity>emptyList() : new ArrayList<Entity>(this.riddenByEntities); }
    public boolean func_184207_aI() { return !this.func_184188_bt().isEmpty(); }
    public boolean func_184196_w(Entity e) { return this.riddenByEntities.contains(e); }
    @Nullable public Entity func_184179_bs() { return null; }
    /** canPassengerSteer: the server moves it, for a rider player too (the server plays that player's client, which moves the mount its player rides). */
    public boolean func_184186_bw() { return !(this.field_70170_p != null && this.field_70170_p.field_72995_K); }
    public Entity func_184208_bv() { Entity e = this; while (e.func_184218_aH()) e = e.func_184187_bx(); return e; }
    public boolean func_184223_x(Entity e) { return this.func_184208_bv() == e.func_184208_bv(); }
    /**
     * Always true in this stub; Minecraft 1.12.2 refuses while a cooldown set when the entity last
     * stopped riding runs down.
     */
    protected boolean func_184228_n(Entity e) { return true; }
    protected boolean func_184219_q(Entity passenger) { return this.func_184188_bt().isEmpty(); }

    public boolean func_184220_m(Entity e) { return this.func_184205_a(e, false); }
    public boolean func_184205_a(Entity e, boolean force)
    {
        for (Entity r = e; r != null; r = r.ridingEntity) if (r == this) return false;
        if (!force && (!this.func_184228_n(e) || !e.func_184219_q(this))) return false;
        if (this.func_184218_aH()) this.func_184210_p();
        this.ridingEntity = e;
        e.func_184200_o(this);
        return true;
    }
    public void func_184210_p()
    {
        if (this.ridingEntity != null)
        {
            Entity e = this.ridingEntity;
            this.ridingEntity = null;
            e.func_184225_p(this);
        }
    }
    public void func_184226_ay() { for (Entity e : this.func_184188_bt()) e.func_184210_p(); }
    /**
     * Always appends; Minecraft 1.12.2 puts a player first on a server when no player controls
     * yet, and throws if the passenger does not ride this entity.
     */
    protected void func_184200_o(Entity passenger) { this.riddenByEntities.add(passenger); }
    protected void func_184225_p(Entity passenger) { this.riddenByEntities.remove(passenger); }
    /** addTrackingPlayer / removeTrackingPlayer: a player starts / stops seeing this entity (WorldServer calls them). */
    public void func_184178_b(EntityPlayerMP player) { }
    public void func_184203_c(EntityPlayerMP player) { }
    public void func_184232_k(Entity passenger)
    {
        if (this.func_184196_w(passenger))
            passenger.func_70107_b(this.field_70165_t, this.field_70163_u + this.func_70042_X() + passenger.func_70033_W(), this.field_70161_v);
    }

    // ---- drops
    @Nullable public EntityItem func_145779_a(Item item, int count) { return this.func_145778_a(item, count, 0.0F); }
    @Nullable public EntityItem func_145778_a(Item item, int count, float offsetY) { return this.func_70099_a(new ItemStack(item, count, 0), offsetY); }
    @Nullable public EntityItem func_70099_a(ItemStack stack, float offsetY)
    {
        if (stack.func_190926_b()) return null;
        EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + offsetY, this.field_70161_v, stack);
        item.func_174869_p();
        if (this.captureDrops) this.capturedDrops.add(item);
        else this.field_70170_p.func_72838_d(item);
        return item;
    }

    // ---- dimension change (same process: moves the entity into the other world)
    @Nullable public Entity func_184204_a(int dimensionIn)
    {
        if (this.field_70170_p.field_72995_K || this.field_70128_L) return null;
        if (MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(this, dimensionIn))) return null;
        MinecraftServer server = this.func_184102_h();
        WorldServer target = server.func_71218_a(dimensionIn);
        Entity copy = EntityList.func_188429_b(EntityList.func_191301_a(this), target);
        if (copy == null) return null;
        NBTTagCompound data = this.func_189511_e(new NBTTagCompound());
        data.func_82580_o("Dimension");
        copy.func_70020_e(data);
        copy.field_71093_bK = dimensionIn;
        // Keeps the same coordinates; Minecraft 1.12.2 scales them between the Nether and the
        // overworld and places the entity through a teleporter.
        copy.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
        this.field_70170_p.func_72900_e(this);
        this.field_70128_L = true;
        target.func_72838_d(copy);
        return copy;
    }

    /** Forge's changeDimension: moves as func_184204_a does, then the teleporter places the arrival. */
    @Nullable public Entity changeDimension(int dimensionIn, net.minecraftforge.common.util.ITeleporter teleporter)
    {
        Entity moved = this.func_184204_a(dimensionIn);
        if (moved != null) teleporter.placeEntity(moved.field_70170_p, moved, moved.field_70177_z);
        return moved;
    }

    // ---- NBT
    public String func_70022_Q()
    {
        ResourceLocation key = EntityList.func_191301_a(this);
        return key == null ? null : key.toString();
    }

    public boolean func_184198_c(NBTTagCompound compound)
    {
        String id = this.func_70022_Q();
        if (this.field_70128_L || id == null) return false;
        compound.func_74778_a("id", id);
        this.func_189511_e(compound);
        return true;
    }

    public boolean func_70039_c(NBTTagCompound compound) { return !this.func_184218_aH() && this.func_184198_c(compound); }

    public NBTTagCompound func_189511_e(NBTTagCompound c)
    {
        c.func_74782_a("Pos", doubles(this.field_70165_t, this.field_70163_u, this.field_70161_v));
        c.func_74782_a("Motion", doubles(this.field_70159_w, this.field_70181_x, this.field_70179_y));
        NBTTagList rot = new NBTTagList();
        rot.func_74742_a(new NBTTagFloat(this.field_70177_z));
        rot.func_74742_a(new NBTTagFloat(this.field_70125_A));
        c.func_74782_a("Rotation", rot);
        c.func_74776_a("FallDistance", this.field_70143_R);
        c.func_74777_a("Fire", (short)this.fire);
        c.func_74777_a("Air", (short)this.air);
        c.func_74757_a("OnGround", this.field_70122_E);
        // Unlike Minecraft 1.12.2, no portal cooldown or command stats are written.
        c.func_74768_a("Dimension", this.field_71093_bK);
        c.func_74757_a("Invulnerable", this.invulnerable);
        c.func_186854_a("UUID", this.func_110124_au());
        if (this.func_145818_k_()) c.func_74778_a("CustomName", this.customName);
        if (this.customNameVisible) c.func_74757_a("CustomNameVisible", true);
        if (this.silent) c.func_74757_a("Silent", true);
        if (this.noGravity) c.func_74757_a("NoGravity", true);
        if (this.glowing) c.func_74757_a("Glowing", true);
        if (!this.tags.isEmpty())
        {
            NBTTagList t = new NBTTagList();
            for (String s : this.tags) t.func_74742_a(new net.minecraft.nbt.NBTTagString(s));
            c.func_74782_a("Tags", t);
        }
        if (this.customEntityData != null) c.func_74782_a("ForgeData", this.customEntityData);
        if (this.capabilities != null) c.func_74782_a("ForgeCaps", this.capabilities.serializeNBT());
        this.func_70014_b(c);
        if (this.func_184207_aI())
        {
            NBTTagList list = new NBTTagList();
            for (Entity p : this.func_184188_bt())
            {
                NBTTagCompound pc = new NBTTagCompound();
                if (p.func_184198_c(pc)) list.func_74742_a(pc);
            }
            if (list.func_74745_c() > 0) c.func_74782_a("Passengers", list);
        }
        return c;
    }

    public void func_70020_e(NBTTagCompound c)
    {
        if (c.func_150297_b("Pos", 9))
        {
            NBTTagList pos = c.func_150295_c("Pos", 6);
            NBTTagList mot = c.func_150295_c("Motion", 6);
            NBTTagList rot = c.func_150295_c("Rotation", 5);
            // Copies motion as stored; Minecraft 1.12.2 resets any stored component larger than 10
            // to zero.
            if (mot.func_74745_c() == 3)
            {
                this.field_70159_w = mot.func_150309_d(0);
                this.field_70181_x = mot.func_150309_d(1);
                this.field_70179_y = mot.func_150309_d(2);
            }
            this.field_70142_S = this.field_70169_q = this.field_70165_t = pos.func_150309_d(0);
            this.field_70137_T = this.field_70167_r = this.field_70163_u = pos.func_150309_d(1);
            this.field_70136_U = this.field_70166_s = this.field_70161_v = pos.func_150309_d(2);
            if (rot.func_74745_c() == 2)
            {
                this.field_70126_B = this.field_70177_z = rot.func_150308_e(0);
                this.field_70127_C = this.field_70125_A = rot.func_150308_e(1);
            }
        }
        this.field_70143_R = c.func_74760_g("FallDistance");
        this.fire = c.func_74765_d("Fire");
        if (c.func_74764_b("Air")) this.air = c.func_74765_d("Air");
        this.field_70122_E = c.func_74767_n("OnGround");
        if (c.func_74764_b("Dimension")) this.field_71093_bK = c.func_74762_e("Dimension");
        this.invulnerable = c.func_74767_n("Invulnerable");
        if (c.func_186855_b("UUID")) this.func_184221_a(c.func_186857_a("UUID"));
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.func_70101_b(this.field_70177_z, this.field_70125_A);
        if (c.func_150297_b("CustomName", 8)) this.func_96094_a(c.func_74779_i("CustomName"));
        this.customNameVisible = c.func_74767_n("CustomNameVisible");
        this.silent = c.func_74767_n("Silent");
        this.noGravity = c.func_74767_n("NoGravity");
        this.glowing = c.func_74767_n("Glowing");
        this.tags.clear();
        if (c.func_150297_b("Tags", 9))
        {
            NBTTagList t = c.func_150295_c("Tags", 8);
            for (int i = 0; i < t.func_74745_c(); ++i) this.tags.add(t.func_150307_f(i));
        }
        if (c.func_150297_b("ForgeData", 10)) this.customEntityData = c.func_74775_l("ForgeData");
        if (this.capabilities != null && c.func_150297_b("ForgeCaps", 10)) this.capabilities.deserializeNBT(c.func_74775_l("ForgeCaps"));
        this.func_70037_a(c);
    }

    protected static NBTTagList doubles(double... values)
    {
        NBTTagList list = new NBTTagList();
        for (double d : values) list.func_74742_a(new NBTTagDouble(d));
        return list;
    }

    // ---- Forge
    public NBTTagCompound getEntityData()
    {
        if (this.customEntityData == null) this.customEntityData = new NBTTagCompound();
        return this.customEntityData;
    }

    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
    {
        return this.capabilities != null && this.capabilities.hasCapability(capability, facing);
    }

    @Nullable public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
    {
        return this.capabilities == null ? null : this.capabilities.getCapability(capability, facing);
    }

    public boolean shouldRiderSit() { return true; }
    public boolean canRiderInteract() { return false; }
    /**
     * Always false here; Forge's version answers whether the entity's class fits the type's
     * creature class.
     */
    public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) { return false; }

    // ---- command sender
    public void func_145747_a(ITextComponent component) { }
    public boolean func_70003_b(int permLevel, String commandName) { return permLevel <= 2; }
    public Entity func_174793_f() { return this; }
    public boolean func_174792_t_() { return false; }
    /**
     * Empty in this stub; Minecraft 1.12.2 records the amount in the entity's command stats.
     */
    public void func_174794_a(CommandResultStats.Type type, int amount) { }
}
