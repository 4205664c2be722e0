// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
    private ItemStack item = ItemStack.field_190927_a;
    private int age;
    private int pickupDelay;
    private int health = 5;
    private String thrower;
    private String owner;
    public float field_70290_d;
    public int lifespan = 6000;

    public EntityItem(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
        this.field_70290_d = (float)(Math.random() * Math.PI * 2.0D);
    }

    public EntityItem(World worldIn, double x, double y, double z)
    {
        this(worldIn);
        this.func_70107_b(x, y, z);
        this.field_70177_z = (float)(Math.random() * 360.0D);
        this.field_70159_w = (float)(Math.random() * 0.2D - 0.1D);
        this.field_70181_x = 0.2D;
        this.field_70179_y = (float)(Math.random() * 0.2D - 0.1D);
    }

    public EntityItem(World worldIn, double x, double y, double z, ItemStack stack)
    {
        this(worldIn, x, y, z);
        this.func_92058_a(stack);
        this.lifespan = stack.func_77973_b() == null ? 6000 : stack.func_77973_b().getEntityLifespan(stack, worldIn);
    }

    /**
     * The game registers the item stack as synced entity data here; this stub registers nothing
     * and keeps the stack in a plain field instead.
     */
    protected void func_70088_a() { }
    protected boolean func_70041_e_() { return false; }

    /**
     * Unlike the game, this update never merges nearby matching items, is not pushed out of blocks
     * or hurt by lava, and despawns at the lifespan without the expiry event that could extend it.
     */
    public void func_70071_h_()
    {
        if (this.func_92059_d().func_190926_b())
        {
            this.func_70106_y();
            return;
        }
        super.func_70071_h_();
        if (this.pickupDelay > 0 && this.pickupDelay != 32767) --this.pickupDelay;
        if (!this.func_189652_ae()) this.field_70181_x -= 0.03999999910593033D;
        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        float friction = 0.98F;
        if (this.field_70122_E)
        {
            BlockPos below = new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b - 1.0D, this.field_70161_v);
            net.minecraft.block.state.IBlockState state = this.field_70170_p.func_180495_p(below);
            friction = state.func_177230_c().getSlipperiness(state, this.field_70170_p, below, this) * 0.98F;
        }
        this.field_70159_w *= friction;
        this.field_70181_x *= 0.9800000190734863D;
        this.field_70179_y *= friction;
        if (this.field_70122_E) this.field_70181_x *= -0.5D;
        if (this.age != -32768) ++this.age;
        if (!this.field_70170_p.field_72995_K && this.age >= this.lifespan) this.func_70106_y();
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (this.func_180431_b(source)) return false;
        // The game ignores explosion damage only for a nether star; this stub ignores it for any
        // non-empty stack.
        if (!this.func_92059_d().func_190926_b() && source.func_94541_c()) return false;
        this.func_70018_K();
        this.health = (int)(this.health - amount);
        if (this.health <= 0) this.func_70106_y();
        return false;
    }

    /** A player touching the item picks up what fits once the delay has run out. */
    public void func_70100_b_(EntityPlayer player)
    {
        // Unlike the game, pickup posts no pickup event and plays no pickup animation or sound; it
        // only moves the stack into the inventory.
        if (this.field_70170_p.field_72995_K || this.pickupDelay > 0) return;
        ItemStack stack = this.func_92059_d();
        if (this.owner != null && this.lifespan - this.age > 200 && !this.owner.equals(player.func_70005_c_())) return;
        int before = stack.func_190916_E();
        if (player.field_71071_by.func_70441_a(stack))
        {
            if (stack.func_190926_b()) this.func_70106_y();
            else if (stack.func_190916_E() == before) return;
        }
    }

    public ItemStack func_92059_d() { return this.item; }
    public void func_92058_a(ItemStack stack) { this.item = stack; }
    public int func_174872_o() { return this.age; }
    public void func_174869_p() { this.pickupDelay = 10; }
    public void func_174868_q() { this.pickupDelay = 0; }
    public void func_174871_r() { this.pickupDelay = 32767; }
    public void func_174867_a(int ticks) { this.pickupDelay = ticks; }
    public boolean func_174874_s() { return this.pickupDelay > 0; }
    public void func_174870_v() { this.age = -6000; }
    public void func_174873_u() { this.func_174871_r(); this.age = this.lifespan - 1; }
    public String func_145800_j() { return this.thrower; }
    public void func_145799_b(String t) { this.thrower = t; }
    public String func_145798_i() { return this.owner; }
    public void func_145797_a(String o) { this.owner = o; }
    public String func_70005_c_() { return this.func_145818_k_() ? this.func_95999_t() : net.minecraft.util.text.translation.I18n.func_74838_a("item." + this.func_92059_d().func_77977_a()); }
    public boolean func_70075_an() { return false; }

    public void func_70014_b(NBTTagCompound c)
    {
        c.func_74777_a("Health", (short)this.health);
        c.func_74777_a("Age", (short)this.age);
        c.func_74777_a("PickupDelay", (short)this.pickupDelay);
        c.func_74768_a("Lifespan", this.lifespan);
        if (this.thrower != null) c.func_74778_a("Thrower", this.thrower);
        if (this.owner != null) c.func_74778_a("Owner", this.owner);
        if (!this.func_92059_d().func_190926_b()) c.func_74782_a("Item", this.func_92059_d().func_77955_b(new NBTTagCompound()));
    }

    public void func_70037_a(NBTTagCompound c)
    {
        this.health = c.func_74765_d("Health");
        this.age = c.func_74765_d("Age");
        if (c.func_74764_b("PickupDelay")) this.pickupDelay = c.func_74765_d("PickupDelay");
        if (c.func_74764_b("Lifespan")) this.lifespan = c.func_74762_e("Lifespan");
        if (c.func_74764_b("Owner")) this.owner = c.func_74779_i("Owner");
        if (c.func_74764_b("Thrower")) this.thrower = c.func_74779_i("Thrower");
        this.func_92058_a(new ItemStack(c.func_74775_l("Item")));
        if (this.func_92059_d().func_190926_b()) this.func_70106_y();
    }
}
