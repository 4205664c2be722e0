// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.player;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.scoreboard.Team;
import net.minecraft.stats.StatBase;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.FoodStats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

public abstract class EntityPlayer extends EntityLivingBase
{
    /** Forge: how far the player reaches. */
    public static final net.minecraft.entity.ai.attributes.IAttribute REACH_DISTANCE = new net.minecraft.entity.ai.attributes.RangedAttribute(null, "generic.reachDistance", 5.0D, 0.0D, 1024.0D).func_111112_a(true);
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz;
    public Container field_71070_bA;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int field_71068_ca;      // experienceLevel
    public int field_71067_cb;      // experienceTotal
    public float field_71106_cc;    // experience (bar progress)
    protected FoodStats field_71100_bB = new FoodStats();
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private final String playerName;
    protected boolean field_71083_bS;  // sleeping
    public BlockPos field_71081_bT;    // bedLocation
    private int sleepTimer;
    private int score;
    protected int field_82249_h;       // xpSeed

    /** A player whose id is the offline-mode UUID of its name. */
    public EntityPlayer(World worldIn, String name)
    {
        this(worldIn, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    public EntityPlayer(World worldIn, String name, UUID id)
    {
        super(worldIn);
        this.func_184221_a(id);
        this.playerName = name;
        this.field_71069_bz = new ContainerPlayer(this.field_71071_by, worldIn == null || !worldIn.field_72995_K, this);
        this.field_71070_bA = this.field_71069_bz;
        this.func_70105_a(0.6F, 1.8F);
        this.field_70145_X = false;
        this.field_70177_z = 0.0F;
        this.field_70759_as = 0.0F;
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.10000000149011612D);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188790_f);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188792_h);
        this.func_110140_aT().func_111150_b(REACH_DISTANCE);
    }

    public String func_70005_c_() { return this.playerName; }
    /**
     * Only the plain name is used here; the real class also adds team colouring and click and
     * hover events to the display name.
     */
    public ITextComponent func_145748_c_() { return new TextComponentString(this.func_70005_c_()); }
    public String func_189512_bd() { return this.playerName; }
    @Nullable public Team func_96124_cp() { return this.field_70170_p == null ? null : this.field_70170_p.func_96441_U().func_96509_i(this.playerName); }

    /**
     * The real class leaves both this and isSpectator abstract for each subclass; this stub reads
     * the creative flag of the capabilities here and makes isSpectator below always false.
     */
    public boolean func_184812_l_() { return this.field_71075_bZ.field_75098_d; }
    public boolean func_175149_v() { return false; }
    /**
     * The real class gives 0.2 while the player sleeps and a lower height while gliding with
     * elytra; this stub only tells sneaking from standing.
     */
    public float func_70047_e() { return this.func_70093_af() ? 1.54F : 1.62F; }
    /**
     * Always the right hand in this stub, while the real class reads the player's chosen main hand
     * from its synced data.
     */
    public EnumHandSide func_184591_cq() { return EnumHandSide.RIGHT; }

    // ---- tick
    public void func_70071_h_()
    {
        this.field_70145_X = this.func_175149_v();
        if (this.func_175149_v()) this.field_70122_E = false;
        if (this.field_71083_bS)
        {
            if (this.sleepTimer < 100) ++this.sleepTimer;
            // The real server also wakes a sleeper whose bed is gone; this stub wakes the player
            // only when it turns day.
            if (!this.field_70170_p.field_72995_K && this.field_70170_p.func_72935_r()) this.func_70999_a(false, true, true);
        }
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K && this.field_71070_bA != null && !this.field_71070_bA.func_75145_c(this))
        {
            this.func_71053_j();
            this.field_71070_bA = this.field_71069_bz;
        }
        if (!this.field_70170_p.field_72995_K) this.field_71100_bB.func_75118_a(this);
        this.cooldownTracker.func_185144_a();
    }

    public void func_70636_d()
    {
        this.field_71071_by.func_70429_k();
        super.func_70636_d();
        if (this.func_110143_aJ() > 0.0F && !this.func_175149_v())
        {
            AxisAlignedBB box = this.func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D);
            for (Entity e : this.field_70170_p.func_72839_b(this, box))
                if (!e.field_70128_L) e.func_70100_b_(this);
        }
    }

    protected boolean func_70610_aX() { return this.func_110143_aJ() <= 0.0F || this.field_71083_bS; }

    // ---- damage & death
    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (this.func_180431_b(source)) return false;
        if (this.field_71075_bZ.field_75102_a && !source.func_180136_u()) return false;
        if (this.field_71083_bS && !this.field_70170_p.field_72995_K) this.func_70999_a(true, true, false);
        // Before this point the real class scales damage from difficulty-scaled sources: none on
        // peaceful, half plus one (at most the original) on easy, and times 1.5 on hard. This stub
        // passes the amount on unchanged.
        return amount == 0.0F ? false : super.func_70097_a(source, amount);
    }

    public void func_70645_a(DamageSource cause)
    {
        super.func_70645_a(cause);
        // The real class also gives the body a small push and records the death statistics; this
        // stub does neither.
        this.func_70105_a(0.2F, 0.2F);
        if (!this.field_70170_p.field_72995_K && !this.field_70170_p.func_82736_K().func_82766_b("keepInventory"))
            this.field_71071_by.func_70436_m();
        this.func_70066_B();
    }

    protected int func_70693_a(EntityPlayer player)
    {
        if (this.field_70170_p.func_82736_K().func_82766_b("keepInventory") || this.func_175149_v()) return 0;
        return Math.min(this.field_71068_ca * 7, 100);
    }

    public void func_71059_n(Entity target)
    {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        if (!target.func_70075_an() || target.func_85031_j(this)) return;
        // The real class scales this damage by how far the attack cooldown has recovered,
        // multiplies it by 1.5 for a critical hit while falling and adds sweeping attacks; this
        // stub deals the full attribute value on every swing.
        float damage = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        float bonus = target instanceof EntityLivingBase ? EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((EntityLivingBase)target).func_70668_bt()) : EnchantmentHelper.func_152377_a(this.func_184614_ca(), net.minecraft.entity.EnumCreatureAttribute.UNDEFINED);
        if (damage <= 0.0F && bonus <= 0.0F) return;
        int knockback = EnchantmentHelper.func_77501_a(this) + (this.func_70051_ag() ? 1 : 0);
        int fire = EnchantmentHelper.func_90036_a(this);
        if (fire > 0 && target instanceof EntityLivingBase && !target.func_70027_ad()) target.func_70015_d(1);
        if (target.func_70097_a(DamageSource.func_76365_a(this), damage + bonus))
        {
            if (knockback > 0)
            {
                float r = (float)Math.toRadians(this.field_70177_z);
                if (target instanceof EntityLivingBase) ((EntityLivingBase)target).func_70653_a(this, knockback * 0.5F, Math.sin(r), -Math.cos(r));
                else target.func_70024_g(-Math.sin(r) * knockback * 0.5F, 0.1D, Math.cos(r) * knockback * 0.5F);
                this.field_70159_w *= 0.6D;
                this.field_70179_y *= 0.6D;
                this.func_70031_b(false);
            }
            if (target instanceof EntityLivingBase) EnchantmentHelper.func_151384_a((EntityLivingBase)target, this);
            EnchantmentHelper.func_151385_b(this, target);
            ItemStack held = this.func_184614_ca();
            if (!held.func_190926_b() && target instanceof EntityLivingBase)
            {
                ItemStack before = held.func_77946_l();
                held.func_77961_a((EntityLivingBase)target, this);
                if (held.func_190926_b())
                {
                    MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(this, before, EnumHand.MAIN_HAND));
                    this.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
                }
            }
            if (fire > 0) target.func_70015_d(fire * 4);
            this.func_130011_c(target);
            this.func_71020_j(0.1F);
        }
        else if (fire > 0) target.func_70066_B();
    }

    public EnumActionResult func_190775_a(Entity entity, EnumHand hand)
    {
        if (this.func_175149_v()) return EnumActionResult.PASS;
        ItemStack stack = this.func_184586_b(hand);
        ItemStack copy = stack.func_190926_b() ? ItemStack.field_190927_a : stack.func_77946_l();
        // "interact at" (hit at the middle of the entity) first, then "interact"
        if (entity.func_184199_a(this, new Vec3d(0.0D, entity.field_70131_O / 2.0F, 0.0D), hand) == EnumActionResult.SUCCESS
            || entity.func_184230_a(this, hand))
        {
            if (this.field_71075_bZ.field_75098_d && stack == this.func_184586_b(hand) && stack.func_190916_E() < copy.func_190916_E()) stack.func_190920_e(copy.func_190916_E());
            return EnumActionResult.SUCCESS;
        }
        if (!stack.func_190926_b() && entity instanceof EntityLivingBase)
        {
            if (this.field_71075_bZ.field_75098_d) stack = copy;
            if (stack.func_111282_a(this, (EntityLivingBase)entity, hand))
            {
                if (stack.func_190926_b() && !this.field_71075_bZ.field_75098_d) this.func_184611_a(hand, ItemStack.field_190927_a);
                return EnumActionResult.SUCCESS;
            }
        }
        return EnumActionResult.PASS;
    }

    // ---- equipment
    public Iterable<ItemStack> func_184214_aD() { return java.util.Arrays.asList(this.func_184614_ca(), this.func_184592_cb()); }
    public Iterable<ItemStack> func_184193_aE() { return this.field_71071_by.field_70460_b; }

    public ItemStack func_184582_a(EntityEquipmentSlot slot)
    {
        if (slot == EntityEquipmentSlot.MAINHAND) return this.field_71071_by.func_70448_g();
        if (slot == EntityEquipmentSlot.OFFHAND) return this.field_71071_by.field_184439_c.get(0);
        return slot.func_188453_a() == EntityEquipmentSlot.Type.ARMOR ? this.field_71071_by.field_70460_b.get(slot.func_188454_b()) : ItemStack.field_190927_a;
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack)
    {
        if (slot == EntityEquipmentSlot.MAINHAND) this.field_71071_by.field_70462_a.set(this.field_71071_by.field_70461_c, stack);
        else if (slot == EntityEquipmentSlot.OFFHAND) this.field_71071_by.field_184439_c.set(0, stack);
        else if (slot.func_188453_a() == EntityEquipmentSlot.Type.ARMOR) this.field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
    }

    public boolean func_191521_c(ItemStack stack) { return this.field_71071_by.func_70441_a(stack); }

    @Nullable public EntityItem func_71040_bB(boolean dropAll)
    {
        ItemStack held = this.field_71071_by.func_70448_g();
        if (held.func_190926_b()) return null;
        return this.func_146097_a(this.field_71071_by.func_70298_a(this.field_71071_by.field_70461_c, dropAll ? held.func_190916_E() : 1), false, true);
    }

    @Nullable public EntityItem func_71019_a(ItemStack stack, boolean traceItem) { return this.func_146097_a(stack, false, traceItem); }

    @Nullable public EntityItem func_146097_a(ItemStack stack, boolean dropAround, boolean traceItem)
    {
        if (stack.func_190926_b()) return null;
        double y = this.field_70163_u - 0.30000001192092896D + this.func_70047_e();
        EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, y, this.field_70161_v, stack);
        item.func_174867_a(40);
        if (traceItem) item.func_145799_b(this.func_70005_c_());
        if (dropAround)
        {
            float f = this.field_70146_Z.nextFloat() * 0.5F, a = this.field_70146_Z.nextFloat() * ((float)Math.PI * 2F);
            item.field_70159_w = -Math.sin(a) * f;
            item.field_70179_y = Math.cos(a) * f;
            item.field_70181_x = 0.20000000298023224D;
        }
        else
        {
            // The real class adds a small random spread to this forward throw; this stub throws
            // straight along the look direction.
            double yaw = Math.toRadians(this.field_70177_z), pitch = Math.toRadians(this.field_70125_A);
            item.field_70159_w = -Math.sin(yaw) * Math.cos(pitch) * 0.3F;
            item.field_70179_y = Math.cos(yaw) * Math.cos(pitch) * 0.3F;
            item.field_70181_x = -Math.sin(pitch) * 0.3F + 0.1F;
        }
        this.field_70170_p.func_72838_d(item);
        return item;
    }

    public CooldownTracker func_184811_cZ() { return this.cooldownTracker; }
    public FoodStats func_71024_bL() { return this.field_71100_bB; }
    public void func_71020_j(float exhaustion)
    {
        if (!this.field_71075_bZ.field_75102_a && !this.field_70170_p.field_72995_K) this.field_71100_bB.func_75113_a(exhaustion);
    }
    public boolean func_71043_e(boolean ignoreHunger) { return (ignoreHunger || this.field_71100_bB.func_75121_c()) && !this.field_71075_bZ.field_75102_a; }
    public boolean func_70996_bM() { return this.func_110143_aJ() > 0.0F && this.func_110143_aJ() < this.func_110138_aP(); }
    public float func_184817_da() { return (float)this.func_110148_a(SharedMonsterAttributes.field_188792_h).func_111126_e(); }

    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack)
    {
        // Only the edit flag is checked here; when it is off, the real class still allows the
        // action if the held stack's CanPlaceOn or CanDestroy tags name the block.
        return this.field_71075_bZ.field_75099_e;
    }

    public void func_71053_j() { this.field_71070_bA = this.field_71069_bz; }
    /** Opens a chest-like inventory (dispenser, chest); the server player overrides it to open the container. */
    public void func_71007_a(net.minecraft.inventory.IInventory chestInventory) { }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
    {
        FMLNetworkHandler.openGui(this, mod, modGuiId, world, x, y, z);
    }

    // ---- stats, chat, recipes
    public void func_71029_a(StatBase stat) { this.func_71064_a(stat, 1); }
    public void func_71064_a(StatBase stat, int amount) { }
    public void func_175145_a(StatBase stat) { }
    public void func_146105_b(ITextComponent component, boolean actionBar) { this.func_145747_a(component); }
    public void func_192021_a(List<IRecipe> recipes) { }
    public void func_193102_a(ResourceLocation[] recipes) { }
    public void func_192022_b(List<IRecipe> recipes) { }
    public int func_71037_bA() { return this.score; }
    public void func_85039_t(int amount) { this.score += amount; }

    // ---- experience
    public void func_71023_q(int amount)
    {
        this.func_85039_t(amount);
        int room = Integer.MAX_VALUE - this.field_71067_cb;
        if (amount > room) amount = room;
        this.field_71106_cc += (float)amount / (float)this.func_71050_bK();
        for (this.field_71067_cb += amount; this.field_71106_cc < 0.0F; )
        {
            float f = this.field_71106_cc * this.func_71050_bK();
            if (this.field_71068_ca > 0)
            {
                this.func_82242_a(-1);
                this.field_71106_cc = 1.0F + f / this.func_71050_bK();
            }
            else
            {
                this.func_82242_a(-1);
                this.field_71106_cc = 0.0F;
            }
        }
        while (this.field_71106_cc >= 1.0F)
        {
            this.field_71106_cc = (this.field_71106_cc - 1.0F) * this.func_71050_bK();
            this.func_82242_a(1);
            this.field_71106_cc /= (float)this.func_71050_bK();
        }
    }

    public void func_82242_a(int levels)
    {
        this.field_71068_ca += levels;
        if (this.field_71068_ca < 0)
        {
            this.field_71068_ca = 0;
            this.field_71106_cc = 0.0F;
            this.field_71067_cb = 0;
        }
    }

    public void func_192024_a(ItemStack enchantedItem, int cost)
    {
        this.func_82242_a(-cost);
        this.field_82249_h = this.field_70146_Z.nextInt();
    }

    public int func_175138_ci() { return this.field_82249_h; }

    public int func_71050_bK()
    {
        if (this.field_71068_ca >= 30) return 112 + (this.field_71068_ca - 30) * 9;
        return this.field_71068_ca >= 15 ? 37 + (this.field_71068_ca - 15) * 5 : 7 + this.field_71068_ca * 2;
    }

    // ---- sleep
    public EntityPlayer.SleepResult func_180469_a(BlockPos bedLocation)
    {
        PlayerSleepInBedEvent event = new PlayerSleepInBedEvent(this, bedLocation);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResultStatus() != null) return event.getResultStatus();
        if (!this.field_70170_p.field_72995_K)
        {
            if (this.func_70608_bn() || !this.func_70089_S()) return EntityPlayer.SleepResult.OTHER_PROBLEM;
            if (this.field_70170_p.func_72935_r()) return EntityPlayer.SleepResult.NOT_POSSIBLE_NOW;
            // The real class also refuses with NOT_POSSIBLE_HERE in a world that is not a surface
            // world and with NOT_SAFE when hostile mobs are near the bed; this stub never returns
            // either result.
            if (Math.abs(this.field_70165_t - bedLocation.func_177958_n()) > 3.0D || Math.abs(this.field_70163_u - bedLocation.func_177956_o()) > 2.0D || Math.abs(this.field_70161_v - bedLocation.func_177952_p()) > 3.0D)
                return EntityPlayer.SleepResult.TOO_FAR_AWAY;
        }
        if (this.func_184218_aH()) this.func_184210_p();
        this.func_70105_a(0.2F, 0.2F);
        this.func_70107_b(bedLocation.func_177958_n() + 0.5F, bedLocation.func_177956_o() + 0.6875F, bedLocation.func_177952_p() + 0.5F);
        this.field_71083_bS = true;
        this.sleepTimer = 0;
        this.field_71081_bT = bedLocation;
        this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
        return EntityPlayer.SleepResult.OK;
    }

    public void func_70999_a(boolean immediately, boolean updateWorldFlag, boolean setSpawn)
    {
        // The updateWorldFlag and setSpawn arguments are ignored here; the real class uses them to
        // recheck whether all players sleep and to set the spawn point at the bed, and it also
        // frees the bed block.
        this.func_70105_a(0.6F, 1.8F);
        if (this.field_71081_bT != null) this.func_70107_b(this.field_71081_bT.func_177958_n() + 0.5D, this.field_71081_bT.func_177956_o() + 1.0D, this.field_71081_bT.func_177952_p() + 0.5D);
        this.field_71083_bS = false;
        this.sleepTimer = immediately ? 0 : 100;
    }

    public boolean func_70608_bn() { return this.field_71083_bS; }
    public boolean func_71026_bH() { return this.field_71083_bS && this.sleepTimer >= 100; }
    public int func_71060_bI() { return this.sleepTimer; }
    public BlockPos func_180470_cg() { return this.field_71081_bT; }

    public enum SleepResult { OK, NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OTHER_PROBLEM, NOT_SAFE }

    // ---- NBT
    public void func_70037_a(NBTTagCompound c)
    {
        super.func_70037_a(c);
        this.field_71071_by.func_70443_b(c.func_150295_c("Inventory", 10));
        this.field_71071_by.field_70461_c = c.func_74762_e("SelectedItemSlot");
        this.field_71083_bS = c.func_74767_n("Sleeping");
        this.sleepTimer = c.func_74765_d("SleepTimer");
        this.field_71106_cc = c.func_74760_g("XpP");
        this.field_71068_ca = c.func_74762_e("XpLevel");
        this.field_71067_cb = c.func_74762_e("XpTotal");
        this.field_82249_h = c.func_74762_e("XpSeed");
        this.score = c.func_74762_e("Score");
        this.field_71100_bB.func_75112_a(c);
        this.field_71075_bZ.func_75095_b(c);
    }

    public void func_70014_b(NBTTagCompound c)
    {
        super.func_70014_b(c);
        // The real class also saves the spawn point and the ender chest contents; this stub writes
        // neither.
        c.func_74782_a("Inventory", this.field_71071_by.func_70442_a(new net.minecraft.nbt.NBTTagList()));
        c.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
        c.func_74757_a("Sleeping", this.field_71083_bS);
        c.func_74777_a("SleepTimer", (short)this.sleepTimer);
        c.func_74776_a("XpP", this.field_71106_cc);
        c.func_74768_a("XpLevel", this.field_71068_ca);
        c.func_74768_a("XpTotal", this.field_71067_cb);
        c.func_74768_a("XpSeed", this.field_82249_h);
        c.func_74768_a("Score", this.score);
        this.field_71100_bB.func_75117_b(c);
        this.field_71075_bZ.func_75091_a(c);
    }
}
