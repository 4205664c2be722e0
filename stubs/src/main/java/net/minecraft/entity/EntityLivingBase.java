// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity
{
    private AbstractAttributeMap attributeMap;
    private final Map<Potion, PotionEffect> activePotionsMap = Maps.<Potion, PotionEffect>newLinkedHashMap();
    private final Map<EntityEquipmentSlot, ItemStack> lastEquipment = Maps.newEnumMap(EntityEquipmentSlot.class);
    private float health;
    private float absorptionAmount;

    public boolean field_82175_bq;          // isSwingInProgress
    public EnumHand field_184622_au;
    public int field_110158_av;             // swingProgressInt
    public int field_70737_aN, field_70738_aO;  // hurtTime, maxHurtTime
    public float field_70739_aP;            // attackedAtYaw
    public int field_70725_aQ;              // deathTime
    public float field_70732_aI, field_70733_aJ;  // prev/swingProgress
    public float field_184618_aE, field_70721_aZ, field_184619_aG;  // prevLimbSwingAmount, limbSwingAmount, limbSwing
    public int field_70771_an = 20;         // maxHurtResistantTime
    public float field_70760_ar, field_70761_aq;  // prev/renderYawOffset
    public float field_70758_at, field_70759_as;  // prev/rotationYawHead
    public float field_70747_aH = 0.02F;    // jumpMovementFactor
    protected EntityPlayer field_70717_bb;  // attackingPlayer
    protected int field_70718_bc;           // recentlyHit
    protected boolean field_70729_aU;       // dead
    protected int field_70708_bq;           // idleTime
    protected float field_110153_bc;        // lastDamage
    protected boolean field_70703_bu;       // isJumping
    public float field_70702_br, field_70701_bs, field_191988_bg;  // moveStrafing, moveVertical, moveForward
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;  // activeItemStack
    protected int field_184628_bn;          // activeItemStackUseCount
    private int jumpTicks;
    private float landMovementFactor;
    private EntityLivingBase revengeTarget;
    private int revengeTimer;
    private EntityLivingBase lastAttackedEntity;
    private int lastAttackedEntityTime;
    private DamageSource lastDamageSource;
    private long lastDamageStamp;
    private EnumHand activeHand = EnumHand.MAIN_HAND;

    public EntityLivingBase(World worldIn)
    {
        super(worldIn);
        this.func_110147_ax();
        this.func_70606_j(this.func_110138_aP());
        this.field_70156_m = true;
        this.field_70177_z = (float)(Math.random() * 360.0D);
        this.field_70759_as = this.field_70177_z;
        this.field_70138_W = 0.6F;
    }


    /**
     * Registers no watched data in this stub. In Minecraft this method registers synced values
     * here, such as health, hand state and arrow count. This stub keeps health and arrow count in
     * plain fields, so clients never receive them.
     */
    protected void func_70088_a() { }

    protected void func_110147_ax()
    {
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188791_g);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_189429_h);
    }

    public AbstractAttributeMap func_110140_aT()
    {
        if (this.attributeMap == null) this.attributeMap = new AttributeMap();
        return this.attributeMap;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) { return this.func_110140_aT().func_111151_a(attribute); }

    // ---- health
    public final float func_110143_aJ() { return this.health; }
    public void func_70606_j(float h) { this.health = Math.max(0.0F, Math.min(h, this.func_110138_aP())); }
    public final float func_110138_aP() { return (float)this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }
    public void func_70691_i(float amount)
    {
        float h = this.func_110143_aJ();
        if (h > 0.0F) this.func_70606_j(h + amount);
    }
    public float func_110139_bj() { return this.absorptionAmount; }
    public void func_110149_m(float a) { this.absorptionAmount = Math.max(0.0F, a); }
    public boolean func_70089_S() { return !this.field_70128_L && this.func_110143_aJ() > 0.0F; }
    public boolean func_70613_aW() { return this.field_70170_p != null && !this.field_70170_p.field_72995_K; }
    public EnumCreatureAttribute func_70668_bt() { return EnumCreatureAttribute.UNDEFINED; }
    public boolean func_70662_br() { return this.func_70668_bt() == EnumCreatureAttribute.UNDEAD; }
    public boolean func_70631_g_() { return false; }
    public boolean func_70648_aU() { return false; }
    public boolean func_70608_bn() { return false; }
    /**
     * Always false in this stub, so nothing ever counts as climbing. Minecraft checks the block at
     * the entity's position for a ladder.
     */
    public boolean func_70617_f_() { return false; }
    public boolean func_70067_L() { return !this.field_70128_L; }
    public boolean func_70104_M() { return this.func_70089_S() && !this.func_70617_f_(); }
    protected boolean func_70610_aX() { return this.func_110143_aJ() <= 0.0F; }

    // ---- ticking
    public void func_70071_h_()
    {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        this.updateActiveHand();
        this.updateEquipment();
        this.func_70636_d();
        double dx = this.field_70165_t - this.field_70169_q, dz = this.field_70161_v - this.field_70166_s;
        if (dx * dx + dz * dz > 0.0025D && this.field_70733_aJ <= 0.0F)
            this.field_70761_aq = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        this.field_70761_aq += wrap(this.field_70759_as - this.field_70761_aq) * 0.3F;
    }

    private static float wrap(float angle)
    {
        angle %= 360.0F;
        if (angle >= 180.0F) angle -= 360.0F;
        if (angle < -180.0F) angle += 360.0F;
        return angle;
    }

    public void func_70030_z()
    {
        this.field_70732_aI = this.field_70733_aJ;
        this.field_184618_aE = this.field_70721_aZ;
        this.field_70760_ar = this.field_70761_aq;
        this.field_70758_at = this.field_70759_as;
        super.func_70030_z();
        // Unlike Minecraft, air drops by one every tick with no Respiration roll. This stub also
        // deals no suffocation damage when the entity is inside a solid block.
        if (this.func_70089_S() && this.func_70055_a(net.minecraft.block.material.Material.field_151586_h) && !this.func_70648_aU() && !this.func_70644_a(MobEffects.field_76427_o))
        {
            this.func_70050_g(this.func_70086_ai() - 1);
            if (this.func_70086_ai() <= -20)
            {
                this.func_70050_g(0);
                this.func_70097_a(DamageSource.field_76369_e, 2.0F);
            }
        }
        else this.func_70050_g(300);
        if (this.field_70737_aN > 0) --this.field_70737_aN;
        if (this.field_70172_ad > 0) --this.field_70172_ad;
        if (this.func_110143_aJ() <= 0.0F) this.func_70609_aI();
        if (this.field_70718_bc > 0) --this.field_70718_bc;
        else this.field_70717_bb = null;
        if (this.lastAttackedEntity != null && !this.lastAttackedEntity.func_70089_S()) this.lastAttackedEntity = null;
        if (this.revengeTarget != null && (!this.revengeTarget.func_70089_S() || this.field_70173_aa - this.revengeTimer > 100))
            this.func_70604_c(null);
        this.func_70679_bo();
    }

    protected void func_70609_aI()
    {
        ++this.field_70725_aQ;
        if (this.field_70725_aQ == 20)
        {
            // Here XP spawns only after a recent player hit. Minecraft also spawns it when the
            // dying entity is a player, and first passes the amount through a Forge
            // experience-drop event. Minecraft also shows death particles, which this stub does
            // not.
            if (!this.field_70170_p.field_72995_K && this.field_70718_bc > 0 && this.func_146066_aG() && this.field_70170_p.func_82736_K().func_82766_b("doMobLoot"))
            {
                int xp = this.func_70693_a(this.field_70717_bb);
                while (xp > 0)
                {
                    int split = EntityXPOrb.func_70527_a(xp);
                    xp -= split;
                    this.field_70170_p.func_72838_d(new EntityXPOrb(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, split));
                }
            }
            this.func_70106_y();
        }
    }

    protected boolean func_146066_aG() { return !this.func_70631_g_(); }
    protected int func_70693_a(EntityPlayer player) { return 0; }

    public void func_70636_d()
    {
        if (this.jumpTicks > 0) --this.jumpTicks;
        if (Math.abs(this.field_70159_w) < 0.003D) this.field_70159_w = 0.0D;
        if (Math.abs(this.field_70181_x) < 0.003D) this.field_70181_x = 0.0D;
        if (Math.abs(this.field_70179_y) < 0.003D) this.field_70179_y = 0.0D;
        if (this.func_70610_aX())
        {
            this.field_70703_bu = false;
            this.field_70702_br = this.field_191988_bg = 0.0F;
        }
        else if (this.func_70613_aW()) this.func_70626_be();
        if (this.field_70703_bu)
        {
            if (this.func_70090_H() || this.func_180799_ab()) this.field_70181_x += 0.04D;
            else if (this.field_70122_E && this.jumpTicks == 0)
            {
                this.func_70664_aZ();
                this.jumpTicks = 10;
            }
        }
        else this.jumpTicks = 0;
        this.field_70702_br *= 0.98F;
        this.field_191988_bg *= 0.98F;
        this.func_191986_a(this.field_70702_br, this.field_70701_bs, this.field_191988_bg);
        this.func_85033_bc();
    }

    protected void func_70626_be() { }

    protected void func_85033_bc()
    {
        // This stub deals no cramming damage. Minecraft hurts the entity when more neighbours push
        // on it than the maxEntityCramming game rule allows, and it also filters neighbours by
        // team collision rules.
        List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ());
        for (Entity e : list) if (e.func_70104_M()) this.func_82167_n(e);
    }

    protected void func_82167_n(Entity e) { e.func_70108_f(this); }

    protected float func_175134_bD() { return 0.42F; }

    protected void func_70664_aZ()
    {
        this.field_70181_x = this.func_175134_bD();
        if (this.func_70644_a(MobEffects.field_76430_j)) this.field_70181_x += (this.func_70660_b(MobEffects.field_76430_j).func_76458_c() + 1) * 0.1F;
        if (this.func_70051_ag())
        {
            float f = (float)Math.toRadians(this.field_70177_z);
            this.field_70159_w -= Math.sin(f) * 0.2F;
            this.field_70179_y += Math.cos(f) * 0.2F;
        }
        this.field_70160_al = true;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public void func_70637_d(boolean jumping) { this.field_70703_bu = jumping; }

    /** Walks on land with friction, swims in water and lava, climbs ladders; gravity 0.08 per tick. */
    public void func_191986_a(float strafe, float vertical, float forward)
    {
        if (!this.func_70613_aW() && !(this instanceof EntityPlayer)) return;
        // This stub has no elytra gliding branch, and its water drag ignores Depth Strider.
        // Minecraft's movement handles both.
        if (this.func_70090_H() || this.func_180799_ab())
        {
            double y0 = this.field_70163_u;
            this.func_191958_b(strafe, vertical, forward, 0.02F);
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            float drag = this.func_70090_H() ? this.func_189749_co() : 0.5F;
            this.field_70159_w *= drag;
            this.field_70181_x *= 0.8D;
            this.field_70179_y *= drag;
            if (!this.func_189652_ae()) this.field_70181_x -= 0.02D;
            if (this.field_70123_F && this.func_70038_c(this.field_70159_w, this.field_70181_x + 0.6D - this.field_70163_u + y0, this.field_70179_y))
                this.field_70181_x = 0.3D;
        }
        else
        {
            float slip = 0.91F;
            if (this.field_70122_E) slip = this.slipperiness() * 0.91F;
            float accel = this.field_70122_E ? this.func_70689_ay() * (0.16277136F / (slip * slip * slip)) : this.field_70747_aH;
            this.func_191958_b(strafe, vertical, forward, accel);
            if (this.func_70617_f_())
            {
                this.field_70159_w = Math.max(-0.15D, Math.min(0.15D, this.field_70159_w));
                this.field_70179_y = Math.max(-0.15D, Math.min(0.15D, this.field_70179_y));
                this.field_70143_R = 0.0F;
                if (this.field_70181_x < -0.15D) this.field_70181_x = -0.15D;
            }
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            if (this.field_70123_F && this.func_70617_f_()) this.field_70181_x = 0.2D;
            if (this.func_70644_a(MobEffects.field_188424_y))
                this.field_70181_x += (0.05D * (this.func_70660_b(MobEffects.field_188424_y).func_76458_c() + 1) - this.field_70181_x) * 0.2D;
            else if (!this.func_189652_ae()) this.field_70181_x -= 0.08D;
            this.field_70181_x *= 0.98D;
            this.field_70159_w *= slip;
            this.field_70179_y *= slip;
        }
        this.field_184618_aE = this.field_70721_aZ;
        double dx = this.field_70165_t - this.field_70169_q, dz = this.field_70161_v - this.field_70166_s;
        float f = Math.min(1.0F, (float)Math.sqrt(dx * dx + dz * dz) * 4.0F);
        this.field_70721_aZ += (f - this.field_70721_aZ) * 0.4F;
        this.field_184619_aG += this.field_70721_aZ;
    }

    private float slipperiness()
    {
        BlockPos below = new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b - 1.0D, this.field_70161_v);
        net.minecraft.block.state.IBlockState state = this.field_70170_p.func_180495_p(below);
        return state.func_177230_c().getSlipperiness(state, this.field_70170_p, below, this);
    }

    public boolean func_70038_c(double x, double y, double z)
    {
        AxisAlignedBB bb = this.func_174813_aQ().func_72317_d(x, y, z);
        // The liquid test uses the current position through isInWater. Minecraft tests the offset
        // box for any liquid, so the answer can differ at a water edge.
        return this.field_70170_p.func_184144_a(this, bb).isEmpty() && !this.func_70090_H();
    }

    protected float func_189749_co() { return 0.8F; }
    public float func_70689_ay() { return this.landMovementFactor; }
    public void func_70659_e(float speed) { this.landMovementFactor = speed; }

    public void func_180430_e(float distance, float damageMultiplier)
    {
        LivingFallEvent event = new LivingFallEvent(this, distance, damageMultiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        distance = event.getDistance();
        damageMultiplier = event.getDamageMultiplier();
        super.func_180430_e(distance, damageMultiplier);
        PotionEffect jump = this.func_70660_b(MobEffects.field_76430_j);
        float boost = jump == null ? 0.0F : (float)(jump.func_76458_c() + 1);
        int damage = (int)Math.ceil((distance - 3.0F - boost) * damageMultiplier);
        if (damage > 0) this.func_70097_a(DamageSource.field_76379_h, (float)damage);
    }

    // ---- damage
    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (this.func_180431_b(source)) return false;
        if (this.field_70170_p.field_72995_K) return false;
        this.field_70708_bq = 0;
        if (this.func_110143_aJ() <= 0.0F) return false;
        if (source.func_76347_k() && this.func_70644_a(MobEffects.field_76426_n)) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        this.field_70721_aZ = 1.5F;
        boolean fresh = true;
        if (this.field_70172_ad > this.field_70771_an / 2.0F)
        {
            if (amount <= this.field_110153_bc) return false;
            this.func_70665_d(source, amount - this.field_110153_bc);
            this.field_110153_bc = amount;
            fresh = false;
        }
        else
        {
            this.field_110153_bc = amount;
            this.field_70172_ad = this.field_70771_an;
            this.func_70665_d(source, amount);
            this.field_70738_aO = 10;
            this.field_70737_aN = this.field_70738_aO;
        }
        this.field_70739_aP = 0.0F;
        Entity attacker = source.func_76346_g();
        if (attacker != null)
        {
            if (attacker instanceof EntityLivingBase) this.func_70604_c((EntityLivingBase)attacker);
            if (attacker instanceof EntityPlayer)
            {
                this.field_70718_bc = 100;
                this.field_70717_bb = (EntityPlayer)attacker;
            }
        }
        if (fresh)
        {
            this.field_70170_p.func_72960_a(this, (byte)2);
            if (source != DamageSource.field_76369_e) this.func_70018_K();
            if (attacker != null)
            {
                double dx = attacker.field_70165_t - this.field_70165_t, dz = attacker.field_70161_v - this.field_70161_v;
                while (dx * dx + dz * dz < 1.0E-4D)
                {
                    dx = (Math.random() - Math.random()) * 0.01D;
                    dz = (Math.random() - Math.random()) * 0.01D;
                }
                this.field_70739_aP = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI - this.field_70177_z);
                this.func_70653_a(attacker, 0.4F, dx, dz);
            }
        }
        this.lastDamageSource = source;
        this.lastDamageStamp = this.field_70170_p.func_82737_E();
        // Unlike Minecraft, nothing checks for a totem of undying before death. There is also no
        // shield-blocking step, and falling blocks do not wear down the helmet.
        if (this.func_110143_aJ() <= 0.0F)
        {
            SoundEvent death = this.func_184615_bR();
            if (fresh && death != null) this.func_184185_a(death, this.func_70599_aP(), this.func_70647_i());
            this.func_70645_a(source);
        }
        else if (fresh) this.func_184581_c(source);
        return true;
    }

    protected void func_184581_c(DamageSource source)
    {
        SoundEvent s = this.func_184601_bQ(source);
        if (s != null) this.func_184185_a(s, this.func_70599_aP(), this.func_70647_i());
    }

    @Nullable public DamageSource func_189748_bU()
    {
        if (this.field_70170_p.func_82737_E() - this.lastDamageStamp > 40L) this.lastDamageSource = null;
        return this.lastDamageSource;
    }

    protected void func_70665_d(DamageSource source, float amount)
    {
        if (this.func_180431_b(source)) return;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        if (amount <= 0) return;
        amount = this.func_70655_b(source, amount);
        amount = this.func_70672_c(source, amount);
        float before = amount;
        amount = Math.max(amount - this.func_110139_bj(), 0.0F);
        this.func_110149_m(this.func_110139_bj() - (before - amount));
        LivingDamageEvent dmg = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(dmg)) return;
        amount = dmg.getAmount();
        if (amount != 0.0F) this.func_70606_j(this.func_110143_aJ() - amount);
    }

    protected float func_70655_b(DamageSource source, float damage)
    {
        if (!source.func_76363_c())
        {
            this.func_70675_k(damage);
            float armor = (float)this.func_70658_aO();
            float toughness = (float)this.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111126_e();
            float f = 2.0F + toughness / 4.0F;
            float reduce = Math.max(0.0F, Math.min(20.0F, Math.max(armor / 5.0F, armor - damage / f)));
            damage = damage * (1.0F - reduce / 25.0F);
        }
        return damage;
    }

    protected void func_70675_k(float damage) { }

    protected float func_70672_c(DamageSource source, float damage)
    {
        if (source.func_151517_h()) return damage;
        if (this.func_70644_a(MobEffects.field_76429_m) && source != DamageSource.field_76380_i)
        {
            int i = (this.func_70660_b(MobEffects.field_76429_m).func_76458_c() + 1) * 5;
            damage = Math.max(damage * (25 - i) / 25.0F, 0.0F);
        }
        if (damage <= 0.0F) return 0.0F;
        int k = EnchantmentHelper.func_77508_a(this.func_184193_aE(), source);
        if (k > 0) damage = damage * (1.0F - Math.max(0.0F, Math.min(20.0F, (float)k)) / 25.0F);
        return damage;
    }

    public int func_70658_aO() { return (int)Math.floor(this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e()); }

    public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio)
    {
        if (this.field_70146_Z.nextDouble() >= this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e())
        {
            this.field_70160_al = true;
            double d = Math.sqrt(xRatio * xRatio + zRatio * zRatio);
            this.field_70159_w /= 2.0D;
            this.field_70179_y /= 2.0D;
            this.field_70159_w -= xRatio / d * strength;
            this.field_70179_y -= zRatio / d * strength;
            if (this.field_70122_E)
            {
                this.field_70181_x /= 2.0D;
                this.field_70181_x += strength;
                if (this.field_70181_x > 0.4D) this.field_70181_x = 0.4D;
            }
        }
    }

    public void func_70645_a(DamageSource cause)
    {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause))) return;
        if (this.field_70729_aU) return;
        Entity killer = cause.func_76346_g();
        if (killer != null) killer.func_70074_a(this);
        this.field_70729_aU = true;
        if (!this.field_70170_p.field_72995_K)
        {
            int looting = EnchantmentHelper.func_185283_h(killer instanceof EntityLivingBase ? (EntityLivingBase)killer : null);
            this.captureDrops = true;
            this.capturedDrops.clear();
            if (this.func_146066_aG() && this.field_70170_p.func_82736_K().func_82766_b("doMobLoot"))
                this.func_184610_a(this.field_70718_bc > 0, looting, cause);
            this.captureDrops = false;
            LivingDropsEvent drops = new LivingDropsEvent(this, cause, this.capturedDrops, looting, this.field_70718_bc > 0);
            if (!MinecraftForge.EVENT_BUS.post(drops))
                for (EntityItem item : this.capturedDrops) this.field_70170_p.func_72838_d(item);
        }
        this.field_70170_p.func_72960_a(this, (byte)3);
    }

    protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source)
    {
        this.func_70628_a(wasRecentlyHit, lootingModifier);
        this.func_82160_b(wasRecentlyHit, lootingModifier);
    }

    protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier) { }
    protected void func_82160_b(boolean wasRecentlyHit, int lootingModifier) { }

    // ---- sounds
    @Nullable protected SoundEvent func_184601_bQ(DamageSource source) { return null; }
    /**
     * This getter and the hurt-sound getter above both return null here, so no hurt or death sound
     * ever plays. Minecraft returns its generic hurt and death sounds.
     */
    @Nullable protected SoundEvent func_184615_bR() { return null; }
    protected float func_70599_aP() { return 1.0F; }
    protected float func_70647_i()
    {
        return this.func_70631_g_() ? (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.5F : (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F;
    }

    // ---- arrows stuck in it (set by arrows that hit it)
    private int arrowCount;
    /**
     * In this stub the arrow count is a plain field that is never synced to clients. Minecraft
     * keeps it in the entity's watched data.
     */
    public final int func_85035_bI() { return this.arrowCount; }
    public final void func_85034_r(int count) { this.arrowCount = count; }

    // ---- targets
    @Nullable public EntityLivingBase func_70643_av() { return this.revengeTarget; }
    public int func_142015_aE() { return this.revengeTimer; }
    public void func_70604_c(@Nullable EntityLivingBase target)
    {
        this.revengeTarget = target;
        this.revengeTimer = this.field_70173_aa;
    }
    @Nullable public EntityLivingBase func_110144_aD() { return this.lastAttackedEntity; }
    public int func_142013_aG() { return this.lastAttackedEntityTime; }
    public void func_130011_c(Entity e)
    {
        this.lastAttackedEntity = e instanceof EntityLivingBase ? (EntityLivingBase)e : null;
        this.lastAttackedEntityTime = this.field_70173_aa;
    }
    @Nullable public EntityLivingBase func_94060_bK()
    {
        if (this.field_70717_bb != null) return this.field_70717_bb;
        return this.revengeTarget;
    }
    public int func_70654_ax() { return this.field_70708_bq; }

    public boolean func_184595_k(double x, double y, double z)
    {
        double ox = this.field_70165_t, oy = this.field_70163_u, oz = this.field_70161_v;
        this.field_70165_t = x; this.field_70163_u = y; this.field_70161_v = z;
        boolean ok = false;
        BlockPos pos = new BlockPos(x, y, z);
        World world = this.field_70170_p;
        if (world.func_175667_e(pos))
        {
            boolean floor = false;
            while (!floor && pos.func_177956_o() > 0)
            {
                BlockPos below = pos.func_177977_b();
                if (world.func_180495_p(below).func_185904_a().func_76230_c()) floor = true;
                else { --this.field_70163_u; pos = below; }
            }
            if (floor)
            {
                this.func_70634_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                if (world.func_184144_a(this, this.func_174813_aQ()).isEmpty() && !world.func_72953_d(this.func_174813_aQ())) ok = true;
            }
        }
        if (!ok)
        {
            this.func_70634_a(ox, oy, oz);
            return false;
        }
        this.field_70143_R = 0.0F;
        return true;
    }

    // ---- potions
    protected void func_70679_bo()
    {
        Iterator<Potion> it = this.activePotionsMap.keySet().iterator();
        while (it.hasNext())
        {
            Potion potion = it.next();
            PotionEffect effect = this.activePotionsMap.get(potion);
            if (!effect.func_76455_a(this))
            {
                if (!this.field_70170_p.field_72995_K)
                {
                    it.remove();
                    this.func_70688_c(effect);
                }
            }
        }
    }

    public Collection<PotionEffect> func_70651_bq() { return this.activePotionsMap.values(); }
    public Map<Potion, PotionEffect> func_193076_bZ() { return this.activePotionsMap; }
    public boolean func_70644_a(Potion potion) { return potion != null && this.activePotionsMap.containsKey(potion); }
    @Nullable public PotionEffect func_70660_b(Potion potion) { return this.activePotionsMap.get(potion); }

    public void func_70690_d(PotionEffect effect)
    {
        if (!this.func_70687_e(effect)) return;
        PotionEffect old = this.activePotionsMap.get(effect.func_188419_a());
        if (old == null)
        {
            this.activePotionsMap.put(effect.func_188419_a(), effect);
            this.func_70670_a(effect);
        }
        else
        {
            old.func_76452_a(effect);
            this.func_70695_b(old, true);
        }
    }

    public boolean func_70687_e(PotionEffect effect)
    {
        if (this.func_70668_bt() == EnumCreatureAttribute.UNDEAD)
        {
            Potion p = effect.func_188419_a();
            if (p == MobEffects.field_76428_l || p == MobEffects.field_76436_u) return false;
        }
        return true;
    }

    @Nullable public PotionEffect func_184596_c(@Nullable Potion potion) { return this.activePotionsMap.remove(potion); }

    public void func_184589_d(Potion potion)
    {
        PotionEffect e = this.func_184596_c(potion);
        if (e != null) this.func_70688_c(e);
    }

    public boolean func_70674_bp()
    {
        if (this.field_70170_p.field_72995_K) return false;
        boolean any = false;
        Iterator<PotionEffect> it = this.activePotionsMap.values().iterator();
        while (it.hasNext())
        {
            PotionEffect e = it.next();
            this.func_70688_c(e);
            it.remove();
            any = true;
        }
        return any;
    }

    public boolean curePotionEffects(ItemStack curativeItem)
    {
        if (this.field_70170_p.field_72995_K) return false;
        boolean any = false;
        Iterator<PotionEffect> it = this.activePotionsMap.values().iterator();
        while (it.hasNext())
        {
            PotionEffect e = it.next();
            if (e.isCurativeItem(curativeItem))
            {
                this.func_70688_c(e);
                it.remove();
                any = true;
            }
        }
        return any;
    }

    protected void func_70670_a(PotionEffect effect)
    {
        if (!this.field_70170_p.field_72995_K) effect.func_188419_a().func_111185_a(this, this.func_110140_aT(), effect.func_76458_c());
    }

    protected void func_70695_b(PotionEffect effect, boolean reapply)
    {
        if (reapply && !this.field_70170_p.field_72995_K)
        {
            Potion p = effect.func_188419_a();
            p.func_111187_a(this, this.func_110140_aT(), effect.func_76458_c());
            p.func_111185_a(this, this.func_110140_aT(), effect.func_76458_c());
        }
    }

    protected void func_70688_c(PotionEffect effect)
    {
        if (!this.field_70170_p.field_72995_K) effect.func_188419_a().func_111187_a(this, this.func_110140_aT(), effect.func_76458_c());
    }

    // ---- equipment & hands
    public abstract Iterable<ItemStack> func_184193_aE();
    public abstract ItemStack func_184582_a(EntityEquipmentSlot slotIn);
    public abstract void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack);
    public abstract EnumHandSide func_184591_cq();

    public Iterable<ItemStack> func_184214_aD()
    {
        List<ItemStack> list = new ArrayList<ItemStack>();
        list.add(this.func_184614_ca());
        list.add(this.func_184592_cb());
        return list;
    }

    public Iterable<ItemStack> func_184209_aF()
    {
        List<ItemStack> list = new ArrayList<ItemStack>();
        for (ItemStack s : this.func_184214_aD()) list.add(s);
        for (ItemStack s : this.func_184193_aE()) list.add(s);
        return list;
    }

    public ItemStack func_184614_ca() { return this.func_184582_a(EntityEquipmentSlot.MAINHAND); }
    public ItemStack func_184592_cb() { return this.func_184582_a(EntityEquipmentSlot.OFFHAND); }

    public ItemStack func_184586_b(EnumHand hand)
    {
        if (hand == EnumHand.MAIN_HAND) return this.func_184582_a(EntityEquipmentSlot.MAINHAND);
        if (hand == EnumHand.OFF_HAND) return this.func_184582_a(EntityEquipmentSlot.OFFHAND);
        throw new IllegalArgumentException("Invalid hand " + hand);
    }

    public void func_184611_a(EnumHand hand, ItemStack stack)
    {
        if (hand == EnumHand.MAIN_HAND) this.func_184201_a(EntityEquipmentSlot.MAINHAND, stack);
        else if (hand == EnumHand.OFF_HAND) this.func_184201_a(EntityEquipmentSlot.OFFHAND, stack);
        else throw new IllegalArgumentException("Invalid hand " + hand);
    }

    public boolean func_190630_a(EntityEquipmentSlot slot) { return !this.func_184582_a(slot).func_190926_b(); }

    /** Moves item attribute modifiers over when equipment changes. */
    private void updateEquipment()
    {
        if (this.field_70170_p == null || this.field_70170_p.field_72995_K) return;
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values())
        {
            ItemStack old = this.lastEquipment.get(slot);
            if (old == null) old = ItemStack.field_190927_a;
            ItemStack now = this.func_184582_a(slot);
            // Unlike Minecraft, a change here posts no Forge equipment-change event and sends no
            // equipment packet to players watching the entity.
            if (!ItemStack.func_77989_b(now, old))
            {
                if (!old.func_190926_b()) this.func_110140_aT().func_111148_a(old.func_111283_C(slot));
                if (!now.func_190926_b()) this.func_110140_aT().func_111147_b(now.func_111283_C(slot));
                this.lastEquipment.put(slot, now.func_190926_b() ? ItemStack.field_190927_a : now.func_77946_l());
            }
        }
    }

    public void func_184609_a(EnumHand hand)
    {
        // A new swing starts only when none is running or the counter is negative. Minecraft also
        // restarts once the current swing has passed half its length, and it sends the swing
        // animation to tracking players.
        if (!this.field_82175_bq || this.field_110158_av < 0)
        {
            this.field_110158_av = -1;
            this.field_82175_bq = true;
            this.field_184622_au = hand;
        }
    }

    private int func_82166_i()
    {
        if (this.func_70644_a(MobEffects.field_76422_e)) return 6 - (1 + this.func_70660_b(MobEffects.field_76422_e).func_76458_c());
        if (this.func_70644_a(MobEffects.field_76419_f)) return 6 + (1 + this.func_70660_b(MobEffects.field_76419_f).func_76458_c()) * 2;
        return 6;
    }

    /** Advances the arm swing started by func_184609_a. */
    protected void func_82168_bl()
    {
        int end = this.func_82166_i();
        if (this.field_82175_bq)
        {
            ++this.field_110158_av;
            if (this.field_110158_av >= end)
            {
                this.field_110158_av = 0;
                this.field_82175_bq = false;
            }
        }
        else this.field_110158_av = 0;
        this.field_70733_aJ = (float)this.field_110158_av / (float)end;
    }

    public boolean func_184587_cr() { return !this.field_184627_bm.func_190926_b(); }
    public ItemStack func_184607_cu() { return this.field_184627_bm; }
    public EnumHand func_184600_cs() { return this.activeHand; }
    public int func_184605_cv() { return this.field_184628_bn; }
    public int func_184612_cw() { return this.func_184587_cr() ? this.field_184627_bm.func_77988_m() - this.func_184605_cv() : 0; }

    public void func_184598_c(EnumHand hand)
    {
        ItemStack stack = this.func_184586_b(hand);
        // Unlike Minecraft, no Forge use-start event runs here, so listeners cannot change or
        // cancel the use duration. The hand state is also not synced.
        if (!stack.func_190926_b() && !this.func_184587_cr())
        {
            this.field_184627_bm = stack;
            this.field_184628_bn = stack.func_77988_m();
            this.activeHand = hand;
        }
    }

    public void func_184602_cy()
    {
        if (!this.field_184627_bm.func_190926_b())
            this.field_184627_bm.func_77974_b(this.field_70170_p, this, this.func_184605_cv());
        this.clearActiveItem();
    }

    /** Counts down the item in use; at 0 (server side) its onItemUseFinish result goes into the hand. A swapped stack stops the use. */
    protected void updateActiveHand()
    {
        if (!this.func_184587_cr()) return;
        // A swapped stack calls onPlayerStoppedUsing here through func_184602_cy. Minecraft only
        // resets the active hand in that case.
        if (this.func_184586_b(this.activeHand) != this.field_184627_bm) { this.func_184602_cy(); return; }
        // This stub also skips the per-tick Forge use event, onUsingTick and the eating effects,
        // and it posts no Forge finish event when the use completes.
        if (--this.field_184628_bn <= 0 && this.finishesUseHere())
        {
            ItemStack out = this.field_184627_bm.func_77950_b(this.field_70170_p, this);
            this.func_184611_a(this.activeHand, out);
            this.clearActiveItem();
        }
    }

    /** Whether onItemUseFinish runs on this side: the server (the stand-in's client player also runs it, as the host's status message makes it). */
    protected boolean finishesUseHere() { return !this.field_70170_p.field_72995_K; }

    private void clearActiveItem()
    {
        this.field_184627_bm = ItemStack.field_190927_a;
        this.field_184628_bn = 0;
    }

    public void func_184597_cx() { this.clearActiveItem(); }

    /**
     * Always false here. Minecraft reports blocking when the active item's use action is block and
     * it has been held for more than five ticks.
     */
    public boolean func_184585_cz() { return false; }  // isActiveItemStackBlocking

    // ---- look
    public Vec3d func_70676_i(float partialTicks) { return this.func_174806_f(this.field_70125_A, this.field_70759_as); }
    public float func_70079_am() { return this.field_70759_as; }
    public void func_70034_d(float yaw) { this.field_70759_as = yaw; }
    public void func_181013_g(float yaw) { this.field_70761_aq = yaw; }

    public boolean func_70685_l(Entity other) { return super.func_70685_l(other); }


    // ---- NBT
    public void func_70014_b(NBTTagCompound c)
    {
        c.func_74776_a("Health", this.func_110143_aJ());
        c.func_74777_a("HurtTime", (short)this.field_70737_aN);
        c.func_74768_a("HurtByTimestamp", this.revengeTimer);
        c.func_74777_a("DeathTime", (short)this.field_70725_aQ);
        c.func_74776_a("AbsorptionAmount", this.func_110139_bj());
        // Minecraft removes equipment attribute modifiers before saving attributes and re-adds
        // them afterwards. This stub saves the attributes with those modifiers still applied, and
        // it writes no FallFlying flag.
        c.func_74782_a("Attributes", SharedMonsterAttributes.func_111257_a(this.func_110140_aT()));
        if (!this.activePotionsMap.isEmpty())
        {
            NBTTagList list = new NBTTagList();
            for (PotionEffect e : this.activePotionsMap.values()) list.func_74742_a(e.func_82719_a(new NBTTagCompound()));
            c.func_74782_a("ActiveEffects", list);
        }
    }

    public void func_70037_a(NBTTagCompound c)
    {
        this.func_110149_m(c.func_74760_g("AbsorptionAmount"));
        if (c.func_150297_b("Attributes", 9) && this.field_70170_p != null && !this.field_70170_p.field_72995_K)
            SharedMonsterAttributes.func_151475_a(this.func_110140_aT(), c.func_150295_c("Attributes", 10));
        if (c.func_150297_b("ActiveEffects", 9))
        {
            NBTTagList list = c.func_150295_c("ActiveEffects", 10);
            for (int i = 0; i < list.func_74745_c(); ++i)
            {
                PotionEffect e = PotionEffect.func_82722_b(list.func_150305_b(i));
                if (e != null) this.activePotionsMap.put(e.func_188419_a(), e);
            }
        }
        if (c.func_150297_b("Health", 99)) this.func_70606_j(c.func_74760_g("Health"));
        this.field_70737_aN = c.func_74765_d("HurtTime");
        this.field_70725_aQ = c.func_74765_d("DeathTime");
        this.revengeTimer = c.func_74762_e("HurtByTimestamp");
    }
}
