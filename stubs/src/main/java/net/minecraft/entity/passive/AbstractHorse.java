// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.passive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.EntityAIMate;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAIRunAroundLikeCrazy;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IJumpingMount;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.IInventoryChangedListener;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** Tame-by-riding mounts with a saddle slot (slot 0) in their chest, steered by the controlling rider. */
public abstract class AbstractHorse extends EntityAnimal implements IInventoryChangedListener, IJumpingMount
{
    protected static final IAttribute field_110271_bv = new RangedAttribute(null, "horse.jumpStrength", 0.7D, 0.0D, 2.0D).func_111117_a("Jump Strength").func_111112_a(true);
    protected InventoryBasic field_110296_bG;
    protected int field_110285_bP;       // gallopTime
    protected boolean field_110294_bI;   // horseJumping
    protected float field_110277_bt;     // jumpPower
    protected int field_110278_bp;       // temper
    /**
     * The game keeps these flags and the owner in synced entity data; this stub uses plain fields.
     */
    private boolean tame, saddled, bred, rearing, allowStandSliding;
    private int jumpRearingCounter;
    private UUID ownerId;

    public AbstractHorse(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(1.3964844F, 1.6F);
        this.field_70138_W = 1.0F;
        this.func_110226_cD();
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(field_110271_bv);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(53.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.22499999403953552D);
    }

    protected int func_190686_di() { return 2; }

    protected void func_110226_cD()
    {
        InventoryBasic old = this.field_110296_bG;
        this.field_110296_bG = new InventoryBasic("HorseChest", false, this.func_190686_di());
        this.field_110296_bG.func_110133_a(this.func_70005_c_());
        if (old != null)
        {
            old.func_110132_b(this);
            int n = Math.min(old.func_70302_i_(), this.field_110296_bG.func_70302_i_());
            for (int i = 0; i < n; ++i)
            {
                ItemStack s = old.func_70301_a(i);
                if (!s.func_190926_b()) this.field_110296_bG.func_70299_a(i, s.func_77946_l());
            }
        }
        this.field_110296_bG.func_110134_a(this);
        this.func_110232_cE();
    }

    protected void func_110232_cE()
    {
        // The game marks the horse saddled when slot 0 holds anything and saddling is allowed;
        // this stub requires a saddle item and ignores whether saddling is allowed.
        if (!this.field_70170_p.field_72995_K)
            this.saddled = !this.field_110296_bG.func_70301_a(0).func_190926_b() && this.field_110296_bG.func_70301_a(0).func_77973_b() == Items.field_151141_av;
    }

    public void func_76316_a(IInventory inventory)
    {
        this.func_110232_cE();
    }

    public boolean func_110248_bS() { return this.tame; }
    public void func_110234_j(boolean tame) { this.tame = tame; }
    public boolean func_110257_ck() { return this.saddled; }
    public void func_110251_o(boolean saddled) { this.saddled = saddled; }
    public boolean func_110205_ce() { return this.bred; }
    public void func_110242_l(boolean breeding) { this.bred = breeding; }
    public boolean func_110209_cd() { return this.rearing; }
    public void func_110219_q(boolean rearing) { this.rearing = rearing; }
    public boolean func_110246_bZ() { return this.field_110294_bI; }
    public void func_110255_k(boolean jumping) { this.field_110294_bI = jumping; }
    @Nullable public UUID func_184780_dh() { return this.ownerId; }
    public void func_184779_b(@Nullable UUID id) { this.ownerId = id; }
    /** Rears for a second, as a horse that throws its rider. */
    public void func_190687_dF()
    {
        this.func_110219_q(true);
        this.jumpRearingCounter = 20;
    }

    public int func_110252_cg() { return this.field_110278_bp; }
    public void func_110238_s(int temper) { this.field_110278_bp = temper; }
    public int func_110218_cm() { return 100; }
    public int func_110198_t(int amount)
    {
        this.func_110238_s(Math.max(0, Math.min(this.func_110252_cg() + amount, this.func_110218_cm())));
        return this.func_110252_cg();
    }
    public boolean func_190685_dA() { return true; }
    public boolean func_190677_dK() { return false; }
    public double func_110215_cj() { return this.func_110148_a(field_110271_bv).func_111126_e(); }

    public boolean func_110263_g(EntityPlayer player)
    {
        this.func_184779_b(player.func_110124_au());
        this.func_110234_j(true);
        this.field_70170_p.func_72960_a(this, (byte)7);
        return true;
    }

    public boolean func_110200_cJ()
    {
        return !this.func_184207_aI() && !this.func_184218_aH() && this.func_110248_bS() && !this.func_70631_g_() && this.func_110143_aJ() >= this.func_110138_aP() && this.func_70880_s();
    }

    /** The mod's interfaces name func_110200_cJ this way. */
    public boolean canMate() { return this.func_110200_cJ(); }

    /** Horses and donkeys pair with each other when both can mate. */
    public boolean func_70878_b(EntityAnimal other) { return other != this && other instanceof AbstractHorse && this.func_110200_cJ() && ((AbstractHorse)other).func_110200_cJ(); }

    protected void func_184651_r()
    {
        // The game also adds swimming, follow-parent, watch-closest and look-idle tasks.
        this.field_70714_bg.func_75776_a(1, new EntityAIPanic(this, 1.2D));
        this.field_70714_bg.func_75776_a(1, new EntityAIRunAroundLikeCrazy(this, 1.2D));
        this.field_70714_bg.func_75776_a(2, new EntityAIMate(this, 1.0D, AbstractHorse.class));
        this.field_70714_bg.func_75776_a(6, new EntityAIWanderAvoidWater(this, 0.7D));
    }

    protected void func_190681_a(EntityAgeable parent, AbstractHorse child)
    {
        double h = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + parent.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + this.func_110267_cL();
        child.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(h / 3.0D);
        double j = this.func_110148_a(field_110271_bv).func_111125_b() + parent.func_110148_a(field_110271_bv).func_111125_b() + this.func_110245_cM();
        child.func_110148_a(field_110271_bv).func_111128_a(j / 3.0D);
        double s = this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111125_b() + parent.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111125_b() + this.func_110203_cN();
        child.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(s / 3.0D);
    }

    protected float func_110267_cL() { return 15.0F + this.field_70146_Z.nextInt(8) + this.field_70146_Z.nextInt(9); }
    protected double func_110245_cM() { return 0.4000000059604645D + this.field_70146_Z.nextDouble() * 0.2D + this.field_70146_Z.nextDouble() * 0.2D + this.field_70146_Z.nextDouble() * 0.2D; }
    protected double func_110203_cN() { return (0.44999998807907104D + this.field_70146_Z.nextDouble() * 0.3D + this.field_70146_Z.nextDouble() * 0.3D + this.field_70146_Z.nextDouble() * 0.3D) * 0.25D; }

    public boolean func_70617_f_() { return false; }
    public float func_70047_e() { return this.field_70131_O; }
    /**
     * The game blocks the ridden, saddled case only while the horse is dead, and also blocks while
     * eating; this stub blocks any ridden saddled horse.
     */
    protected boolean func_70610_aX() { return this.func_184207_aI() && this.func_110257_ck() || this.func_110209_cd(); }

    @Nullable public Entity func_184179_bs() { return this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0); }
    public boolean func_82171_bF() { return this.func_184179_bs() instanceof EntityLivingBase; }

    protected void func_110237_h(EntityPlayer player)
    {
        player.field_70177_z = this.field_70177_z;
        player.field_70125_A = this.field_70125_A;
        this.func_110219_q(false);
        if (!this.field_70170_p.field_72995_K) player.func_184220_m(this);
    }

    /**
     * Unlike the game, sneaking opens no inventory screen, no food heals, grows or raises the
     * temper of the horse, an untamed horse never rears when handed items, and a saddle goes
     * straight into slot 0 instead of through the screen.
     */
    public boolean func_184645_a(EntityPlayer player, EnumHand hand)
    {
        ItemStack stack = player.func_184586_b(hand);
        if ((stack.func_77973_b() == Items.field_151153_ao || stack.func_77973_b() == Items.field_151150_bK) && this.func_110248_bS() && !this.func_70631_g_() && !this.func_70880_s())
        {
            // a golden apple or carrot sets a tame adult in love
            if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
            this.func_146082_f(player);
            return true;
        }
        if (!stack.func_190926_b() && stack.func_77973_b() == Items.field_151141_av && this.func_110248_bS() && this.func_190685_dA() && !this.func_110257_ck() && !this.func_70631_g_())
        {
            this.field_110296_bG.func_70299_a(0, stack.func_77979_a(1));
            return true;
        }
        if (!this.func_70631_g_() && !this.func_184207_aI())
        {
            this.func_110237_h(player);
            return true;
        }
        return super.func_184645_a(player, hand);
    }

    /**
     * The game also heals the horse now and then and handles grazing and following its mother
     * here; this stub only ends rearing after 20 ticks.
     */
    public void func_70636_d()
    {
        super.func_70636_d();
        if (this.jumpRearingCounter > 0 && --this.jumpRearingCounter == 0) this.func_110219_q(false);
    }

    public void func_191986_a(float strafe, float vertical, float forward)
    {
        if (this.func_184207_aI() && this.func_82171_bF() && this.func_110257_ck())
        {
            EntityLivingBase rider = (EntityLivingBase)this.func_184179_bs();
            this.field_70177_z = rider.field_70177_z;
            this.field_70126_B = this.field_70177_z;
            this.field_70125_A = rider.field_70125_A * 0.5F;
            this.func_70101_b(this.field_70177_z, this.field_70125_A);
            this.field_70761_aq = this.field_70177_z;
            this.field_70759_as = this.field_70761_aq;
            strafe = rider.field_70702_br * 0.5F;
            forward = rider.field_191988_bg;
            if (forward <= 0.0F)
            {
                forward *= 0.25F;
                this.field_110285_bP = 0;
            }
            // Unlike the game, a grounded rearing horse is not held still here, and jump boost
            // does not raise the jump.
            if (this.field_110277_bt > 0.0F && !this.func_110246_bZ() && this.field_70122_E)
            {
                this.field_70181_x = this.func_110215_cj() * this.field_110277_bt;
                this.func_110255_k(true);
                this.field_70160_al = true;
                if (forward > 0.0F)
                {
                    double r = Math.toRadians(this.field_70177_z);
                    this.field_70159_w += -0.4F * Math.sin(r) * this.field_110277_bt;
                    this.field_70179_y += 0.4F * Math.cos(r) * this.field_110277_bt;
                }
                this.field_110277_bt = 0.0F;
            }
            this.field_70747_aH = this.func_70689_ay() * 0.1F;
            if (this.func_184186_bw())
            {
                this.func_70659_e((float)this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
                super.func_191986_a(strafe, vertical, forward);
            }
            if (this.field_70122_E)
            {
                this.field_110277_bt = 0.0F;
                this.func_110255_k(false);
            }
        }
        else
        {
            this.field_70747_aH = 0.02F;
            super.func_191986_a(strafe, vertical, forward);
        }
    }

    /**
     * The game also allows stand-sliding and makes the horse rear for any non-negative power; this
     * stub only sets the power, so 45 gives 0.4 + 0.4 × 45 / 90 = 0.6.
     */
    public void func_110206_u(int jumpPowerIn)
    {
        if (!this.func_110257_ck()) return;
        if (jumpPowerIn < 0) jumpPowerIn = 0;
        this.field_110277_bt = jumpPowerIn >= 90 ? 1.0F : 0.4F + 0.4F * jumpPowerIn / 90.0F;
    }

    public boolean func_184776_b() { return this.func_110257_ck(); }
    /**
     * The game also makes the horse rear here.
     */
    public void func_184775_b(int jumpPowerIn) { this.allowStandSliding = true; }
    public void func_184777_r_() { this.allowStandSliding = false; }

    public void func_184232_k(Entity passenger)
    {
        super.func_184232_k(passenger);
        if (passenger instanceof EntityLivingBase) ((EntityLivingBase)passenger).field_70761_aq = this.field_70761_aq;
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        Entity e = source.func_76346_g();
        return this.func_184207_aI() && e != null && this.func_184196_w(e) ? false : super.func_70097_a(source, amount);
    }


    public void func_70645_a(DamageSource cause)
    {
        super.func_70645_a(cause);
        if (!this.field_70170_p.field_72995_K && this.field_110296_bG != null)
            for (int i = 0; i < this.field_110296_bG.func_70302_i_(); ++i)
            {
                ItemStack s = this.field_110296_bG.func_70301_a(i);
                if (!s.func_190926_b()) this.func_70099_a(s, 0.0F);
            }
    }

    public void func_70014_b(NBTTagCompound c)
    {
        super.func_70014_b(c);
        c.func_74757_a("Bred", this.func_110205_ce());
        c.func_74768_a("Temper", this.func_110252_cg());
        c.func_74757_a("Tame", this.func_110248_bS());
        if (this.ownerId != null) c.func_74778_a("OwnerUUID", this.ownerId.toString());
        if (!this.field_110296_bG.func_70301_a(0).func_190926_b()) c.func_74782_a("SaddleItem", this.field_110296_bG.func_70301_a(0).func_77955_b(new NBTTagCompound()));
    }

    public void func_70037_a(NBTTagCompound c)
    {
        super.func_70037_a(c);
        this.func_110242_l(c.func_74767_n("Bred"));
        this.func_110238_s(c.func_74762_e("Temper"));
        this.func_110234_j(c.func_74767_n("Tame"));
        // The game falls back to converting an old player-name "Owner" tag when "OwnerUUID" is
        // absent; this stub reads only the UUID string.
        String s = c.func_74779_i("OwnerUUID");
        if (!s.isEmpty()) this.func_184779_b(UUID.fromString(s));
        if (c.func_150297_b("SaddleItem", 10))
        {
            ItemStack saddle = new ItemStack(c.func_74775_l("SaddleItem"));
            if (saddle.func_77973_b() == Items.field_151141_av) this.field_110296_bG.func_70299_a(0, saddle);
        }
        this.func_110232_cE();
    }
}
