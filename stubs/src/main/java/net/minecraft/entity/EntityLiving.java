// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity;

import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;

public abstract class EntityLiving extends EntityLivingBase
{
    public int field_70757_a;                 // livingSoundTime
    protected int field_70728_aV;             // experienceValue
    protected EntityLookHelper field_70749_g;
    protected EntityMoveHelper field_70765_h;
    protected EntityJumpHelper field_70767_i;
    protected PathNavigate field_70699_by;
    public final EntityAITasks field_70714_bg;
    public final EntityAITasks field_70715_bh;
    private EntityLivingBase attackTarget;
    private final EntitySenses senses;
    private final NonNullList<ItemStack> inventoryHands = NonNullList.<ItemStack>func_191197_a(2, ItemStack.field_190927_a);
    protected float[] field_82174_bp = new float[2];
    private final NonNullList<ItemStack> inventoryArmor = NonNullList.<ItemStack>func_191197_a(4, ItemStack.field_190927_a);
    protected float[] field_184655_bs = new float[4];
    private boolean canPickUpLoot;
    private boolean persistenceRequired;
    private boolean noAI;
    private boolean leftHanded;
    protected ResourceLocation field_184659_bA;   // deathLootTable
    protected long field_184653_bB;

    public EntityLiving(World worldIn)
    {
        super(worldIn);
        this.field_70714_bg = new EntityAITasks();
        this.field_70715_bh = new EntityAITasks();
        this.field_70749_g = new EntityLookHelper(this);
        this.field_70765_h = new EntityMoveHelper(this);
        this.field_70767_i = new EntityJumpHelper(this);
        this.field_70699_by = this.func_175447_b(worldIn);
        this.senses = new EntitySenses(this);
        Arrays.fill(this.field_184655_bs, 0.085F);
        Arrays.fill(this.field_82174_bp, 0.085F);
        if (worldIn != null && !worldIn.field_72995_K) this.func_184651_r();
    }

    protected void func_184651_r() { }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    protected PathNavigate func_175447_b(World worldIn) { return new PathNavigateGround(this, worldIn); }

    public EntityLookHelper func_70671_ap() { return this.field_70749_g; }
    public EntityMoveHelper func_70605_aq() { return this.field_70765_h; }
    public EntityJumpHelper func_70683_ar() { return this.field_70767_i; }
    public PathNavigate func_70661_as() { return this.field_70699_by; }
    public EntitySenses func_70635_at() { return this.senses; }

    @Nullable public EntityLivingBase func_70638_az() { return this.attackTarget; }
    public void func_70624_b(@Nullable EntityLivingBase target)
    {
        this.attackTarget = target;
        MinecraftForge.EVENT_BUS.post(new LivingSetAttackTargetEvent(this, target));
    }

    /**
     * Always true in this stub, unlike Minecraft, which gives false for the ghast class.
     */
    public boolean func_70686_a(Class<? extends EntityLivingBase> cls) { return true; }

    public void func_70659_e(float speed)
    {
        super.func_70659_e(speed);
        this.func_191989_p(speed);
    }
    public void func_191989_p(float amount) { this.field_191988_bg = amount; }
    public void func_70657_f(float amount) { this.field_70701_bs = amount; }
    public void func_184646_p(float amount) { this.field_70702_br = amount; }

    public int func_70646_bf() { return 40; }
    public int func_184649_cE() { return 10; }

    public void func_70625_a(Entity target, float maxYawIncrease, float maxPitchIncrease)
    {
        double dx = target.field_70165_t - this.field_70165_t, dz = target.field_70161_v - this.field_70161_v;
        double dy = target instanceof EntityLivingBase
            ? target.field_70163_u + target.func_70047_e() - (this.field_70163_u + this.func_70047_e())
            : (target.func_174813_aQ().field_72338_b + target.func_174813_aQ().field_72337_e) / 2.0D - (this.field_70163_u + this.func_70047_e());
        double h = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        float pitch = (float)(-(Math.atan2(dy, h) * 180.0D / Math.PI));
        this.field_70125_A = this.updateRotation(this.field_70125_A, pitch, maxPitchIncrease);
        this.field_70177_z = this.updateRotation(this.field_70177_z, yaw, maxYawIncrease);
    }

    private float updateRotation(float angle, float target, float max)
    {
        float f = MathHelper.func_76142_g(target - angle);
        if (f > max) f = max;
        if (f < -max) f = -max;
        return angle + f;
    }

    // ---- tick
    public void func_70030_z()
    {
        super.func_70030_z();
        if (this.func_70089_S() && this.field_70146_Z.nextInt(1000) < this.field_70757_a++)
        {
            this.field_70757_a = -this.func_70627_aG();
            this.func_70642_aH();
        }
    }

    public int func_70627_aG() { return 80; }
    public void func_70642_aH()
    {
        SoundEvent s = this.func_184639_G();
        if (s != null) this.func_184185_a(s, this.func_70599_aP(), this.func_70647_i());
    }
    @Nullable protected SoundEvent func_184639_G() { return null; }

    protected final void func_70626_be()
    {
        ++this.field_70708_bq;
        this.func_70623_bb();
        if (this.noAI) return;
        this.senses.func_75523_a();
        this.field_70715_bh.func_75774_a();
        this.field_70714_bg.func_75774_a();
        this.field_70699_by.func_75501_e();
        this.func_70619_bc();
        this.field_70765_h.func_75641_c();
        this.field_70749_g.func_75649_a();
        this.field_70767_i.func_75661_b();
    }

    protected void func_70619_bc() { }

    protected void func_70623_bb()
    {
        // No Forge despawn event is posted here, unlike Forge, which asks listeners on every 32nd
        // idle tick whether the mob may despawn.
        if (this.persistenceRequired || !this.func_70692_ba()) { this.field_70708_bq = 0; return; }
        Entity player = this.field_70170_p.func_72890_a(this, -1.0D);
        if (player != null)
        {
            double d = player.func_70068_e(this);
            if (d > 16384.0D) this.func_70106_y();
            if (this.field_70708_bq > 600 && this.field_70146_Z.nextInt(800) == 0 && d > 1024.0D) this.func_70106_y();
            else if (d < 1024.0D) this.field_70708_bq = 0;
        }
    }

    public boolean func_70692_ba() { return true; }
    public void func_110163_bv() { this.persistenceRequired = true; }
    public boolean func_104002_bU() { return this.persistenceRequired; }
    public void func_94061_f(boolean disable) { this.noAI = disable; }
    public boolean func_175446_cd() { return this.noAI; }
    public void func_184641_n(boolean left) { this.leftHanded = left; }
    public boolean func_184638_cS() { return this.leftHanded; }
    public EnumHandSide func_184591_cq() { return this.leftHanded ? EnumHandSide.LEFT : EnumHandSide.RIGHT; }
    public boolean func_98052_bS() { return this.canPickUpLoot; }
    public void func_98053_h(boolean can) { this.canPickUpLoot = can; }
    public int func_70641_bl() { return 4; }

    public boolean func_70601_bi()
    {
        // Only asks whether the material under the bounding box blocks movement, unlike Minecraft,
        // which asks the block state below whether this entity may spawn on it.
        net.minecraft.block.state.IBlockState below = this.field_70170_p.func_180495_p(new net.minecraft.util.math.BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b - 1.0D, this.field_70161_v));
        return below.func_185904_a().func_76230_c();
    }

    public boolean func_70058_J() { return super.func_70058_J(); }

    /** canEquipItem */
    protected boolean func_175448_a(ItemStack stack) { return true; }

    /** setEquipmentBasedOnDifficulty / setEnchantmentBasedOnDifficulty: plain mobs of the stand-in get nothing extra. */
    protected void func_180481_a(DifficultyInstance difficulty) { }
    protected void func_180483_b(DifficultyInstance difficulty) { }

    @Nullable public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata)
    {
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111121_a(new AttributeModifier("Random spawn bonus", this.field_70146_Z.nextGaussian() * 0.05D, 1));
        this.func_184641_n(this.field_70146_Z.nextFloat() < 0.05F);
        return livingdata;
    }

    /**
     * Leads are not handled here: Minecraft first lets the leash holder unleash the mob or lets a
     * player holding a lead leash it, then falls back to the superclass if func_184645_a gives
     * false.
     */
    public boolean func_184230_a(EntityPlayer player, EnumHand hand) { return this.func_184645_a(player, hand); }
    protected boolean func_184645_a(EntityPlayer player, EnumHand hand) { return false; }

    public boolean func_70652_k(Entity target)
    {
        float damage = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        int knockback = 0;
        if (target instanceof EntityLivingBase)
        {
            damage += EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((EntityLivingBase)target).func_70668_bt());
            knockback += EnchantmentHelper.func_77501_a(this);
        }
        boolean hit = target.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hit)
        {
            if (knockback > 0 && target instanceof EntityLivingBase)
            {
                float r = (float)Math.toRadians(this.field_70177_z);
                ((EntityLivingBase)target).func_70653_a(this, knockback * 0.5F, Math.sin(r), -Math.cos(r));
                this.field_70159_w *= 0.6D;
                this.field_70179_y *= 0.6D;
            }
            int fire = EnchantmentHelper.func_90036_a(this);
            if (fire > 0) target.func_70015_d(fire * 4);
            // Unlike Minecraft, a player target's raised shield is not disabled when this mob
            // wields an axe.
            this.func_174815_a(this, target);
        }
        return hit;
    }

    // ---- equipment
    public Iterable<ItemStack> func_184214_aD() { return this.inventoryHands; }
    public Iterable<ItemStack> func_184193_aE() { return this.inventoryArmor; }

    public ItemStack func_184582_a(EntityEquipmentSlot slot)
    {
        switch (slot.func_188453_a())
        {
            case HAND: return this.inventoryHands.get(slot.func_188454_b());
            case ARMOR: return this.inventoryArmor.get(slot.func_188454_b());
            default: return ItemStack.field_190927_a;
        }
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack)
    {
        switch (slot.func_188453_a())
        {
            case HAND: this.inventoryHands.set(slot.func_188454_b(), stack); break;
            case ARMOR: this.inventoryArmor.set(slot.func_188454_b(), stack); break;
        }
    }

    public void func_184642_a(EntityEquipmentSlot slot, float chance)
    {
        switch (slot.func_188453_a())
        {
            case HAND: this.field_82174_bp[slot.func_188454_b()] = chance; break;
            case ARMOR: this.field_184655_bs[slot.func_188454_b()] = chance; break;
        }
    }

    protected void func_82160_b(boolean wasRecentlyHit, int lootingModifier)
    {
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values())
        {
            ItemStack stack = this.func_184582_a(slot);
            float chance = slot.func_188453_a() == EntityEquipmentSlot.Type.HAND ? this.field_82174_bp[slot.func_188454_b()] : this.field_184655_bs[slot.func_188454_b()];
            boolean always = chance > 1.0F;
            // Unlike Minecraft, stacks with the vanishing curse still drop here, and a drop that
            // is not guaranteed keeps its damage rather than getting random wear.
            if (!stack.func_190926_b() && (wasRecentlyHit || always) && this.field_70146_Z.nextFloat() - lootingModifier * 0.01F < chance)
                this.func_70099_a(stack, 0.0F);
        }
    }

    // ---- loot
    @Nullable protected ResourceLocation func_184647_J() { return null; }

    protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source)
    {
        ResourceLocation table = this.field_184659_bA != null ? this.field_184659_bA : this.func_184647_J();
        if (table == null || !(this.field_70170_p instanceof WorldServer))
        {
            super.func_184610_a(wasRecentlyHit, lootingModifier, source);
            return;
        }
        LootTable loot = this.field_70170_p.func_184146_ak().func_186521_a(table);
        LootContext.Builder builder = new LootContext.Builder((WorldServer)this.field_70170_p).func_186472_a(this).func_186473_a(source);
        if (wasRecentlyHit && this.field_70717_bb != null)
            builder = builder.func_186470_a(this.field_70717_bb).func_186469_a(this.field_70717_bb.func_184817_da());
        // The roll always uses the entity's own random source and field_184653_bB is never read,
        // whereas Minecraft seeds the roll from it when nonzero and clears the death loot table
        // first.
        for (ItemStack stack : loot.func_186462_a(this.field_70146_Z, builder.func_186471_a()))
            this.func_70099_a(stack, 0.0F);
        this.func_82160_b(wasRecentlyHit, lootingModifier);
    }

    protected int func_70693_a(EntityPlayer player)
    {
        // Equipment adds no experience here; Minecraft adds one to three points for each worn or
        // held stack whose drop chance is at most 1.
        if (this.field_70728_aV > 0) return this.field_70728_aV;
        return this.field_70728_aV;
    }

    // ---- NBT
    public void func_70014_b(NBTTagCompound c)
    {
        super.func_70014_b(c);
        c.func_74757_a("CanPickUpLoot", this.canPickUpLoot);
        c.func_74757_a("PersistenceRequired", this.persistenceRequired);
        c.func_74782_a("ArmorItems", stacks(this.inventoryArmor));
        c.func_74782_a("HandItems", stacks(this.inventoryHands));
        c.func_74782_a("ArmorDropChances", floats(this.field_184655_bs));
        c.func_74782_a("HandDropChances", floats(this.field_82174_bp));
        c.func_74757_a("LeftHanded", this.leftHanded);
        if (this.noAI) c.func_74757_a("NoAI", true);
        // The loot table seed and leash state are not saved here, though Minecraft writes both.
        if (this.field_184659_bA != null) c.func_74778_a("DeathLootTable", this.field_184659_bA.toString());
    }

    public void func_70037_a(NBTTagCompound c)
    {
        super.func_70037_a(c);
        if (c.func_150297_b("CanPickUpLoot", 1)) this.canPickUpLoot = c.func_74767_n("CanPickUpLoot");
        this.persistenceRequired = c.func_74767_n("PersistenceRequired");
        readStacks(c.func_150295_c("ArmorItems", 10), this.inventoryArmor);
        readStacks(c.func_150295_c("HandItems", 10), this.inventoryHands);
        readFloats(c.func_150295_c("ArmorDropChances", 5), this.field_184655_bs);
        readFloats(c.func_150295_c("HandDropChances", 5), this.field_82174_bp);
        this.leftHanded = c.func_74767_n("LeftHanded");
        this.noAI = c.func_74767_n("NoAI");
        // The seed and leash state are not read back either.
        if (c.func_150297_b("DeathLootTable", 8)) this.field_184659_bA = new ResourceLocation(c.func_74779_i("DeathLootTable"));
    }

    private static NBTTagList stacks(NonNullList<ItemStack> list)
    {
        NBTTagList out = new NBTTagList();
        for (ItemStack s : list) out.func_74742_a(s.func_190926_b() ? new NBTTagCompound() : s.func_77955_b(new NBTTagCompound()));
        return out;
    }

    private static void readStacks(NBTTagList in, NonNullList<ItemStack> list)
    {
        // A list shorter than the slots leaves the remaining stacks as they were, whereas
        // Minecraft empties them.
        for (int i = 0; i < list.size() && i < in.func_74745_c(); ++i) list.set(i, new ItemStack(in.func_150305_b(i)));
    }

    private static NBTTagList floats(float[] values)
    {
        NBTTagList out = new NBTTagList();
        for (float f : values) out.func_74742_a(new NBTTagFloat(f));
        return out;
    }

    private static void readFloats(NBTTagList in, float[] values)
    {
        // Likewise, missing entries keep their old chances here, where Minecraft sets them to 0.
        for (int i = 0; i < values.length && i < in.func_74745_c(); ++i) values[i] = in.func_150308_e(i);
    }

    public enum SpawnPlacementType { ON_GROUND, IN_AIR, IN_WATER }
}
