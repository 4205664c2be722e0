// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A block falling under gravity: it settles where it lands, or drops as an item where it cannot. */
public class EntityFallingBlock extends Entity
{
    private IBlockState fallTile;
    public int field_145812_b;        // fallTime
    public boolean field_145813_c = true;   // shouldDropItem
    public NBTTagCompound field_145810_d;   // tileEntityData
    private boolean hurtEntities;

    public EntityFallingBlock(World worldIn) { super(worldIn); }

    public EntityFallingBlock(World worldIn, double x, double y, double z, IBlockState state)
    {
        super(worldIn);
        this.fallTile = state;
        this.func_70105_a(0.98F, 0.98F);
        this.func_70107_b(x, y + (1.0F - this.field_70131_O) / 2.0F, z);
        this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
    }

    protected void func_70088_a() { }
    public boolean func_70067_L() { return !this.field_70128_L; }
    public IBlockState func_175131_l() { return this.fallTile; }
    public void func_145806_a(boolean hurt) { this.hurtEntities = hurt; }

    /** fall: a hurting block that fell more than a block hurts the living entities it lands in, 2 per block past the first, at most 40. */
    public void func_180430_e(float distance, float damageMultiplier)
    {
        if (!this.hurtEntities || distance <= 1.0F) return;
        // Vanilla 1.12.2 rounds up the blocks fallen past the first before doubling, and it hits
        // every entity in the box, not only living ones. For a fall of 2.3 blocks this stub gives
        // ceil(2.6) = 3, where vanilla gives 2 * ceil(1.3) = 4.
        float amount = (float)Math.min(Math.ceil((distance - 1.0F) * 2.0F), 40.0D);
        for (Entity e : this.field_70170_p.func_72839_b(this, this.func_174813_aQ()))
            if (e instanceof EntityLivingBase) e.func_70097_a(DamageSource.field_82728_o, amount);
    }

    public void func_70071_h_()
    {
        Block block = this.fallTile == null ? null : this.fallTile.func_177230_c();
        if (block == null || this.fallTile.func_185904_a() == net.minecraft.block.material.Material.field_151579_a)
        {
            this.func_70106_y();
            return;
        }
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        if (this.field_145812_b++ == 0)
        {
            BlockPos start = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            // Vanilla 1.12.2 removes the entity on the server when the block at its start is not
            // the falling block. This stub lets it fall on.
            if (this.field_70170_p.func_180495_p(start).func_177230_c() == block) this.field_70170_p.func_175698_g(start);
        }
        if (!this.func_189652_ae()) this.field_70181_x -= 0.03999999910593033D;
        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70159_w *= 0.9800000190734863D;
        this.field_70181_x *= 0.9800000190734863D;
        this.field_70179_y *= 0.9800000190734863D;
        if (this.field_70170_p.field_72995_K) return;
        BlockPos pos = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        if (this.field_70122_E)
        {
            IBlockState there = this.field_70170_p.func_180495_p(pos);
            this.field_70159_w *= 0.699999988079071D;
            this.field_70179_y *= 0.699999988079071D;
            this.field_70181_x *= -0.5D;
            this.func_70106_y();
            if (there.func_177230_c().func_176200_f(this.field_70170_p, pos))
            {
                // Placing here skips vanilla's check of the block below. It also never copies the
                // saved tile-entity data into the placed block, which vanilla 1.12.2 does for
                // tile-entity blocks.
                this.field_70170_p.func_180501_a(pos, this.fallTile, 3);
                if (block instanceof BlockFalling) ((BlockFalling)block).func_176502_a_(this.field_70170_p, pos, this.fallTile, there);
            }
            else if (this.field_145813_c && this.field_70170_p.func_82736_K().func_82766_b("doEntityDrops"))
                this.func_70099_a(new ItemStack(block, 1, block.func_180651_a(this.fallTile)), 0.0F);
        }
        else if (this.field_145812_b > 100 && (pos.func_177956_o() < 1 || pos.func_177956_o() > 256) || this.field_145812_b > 600)
        {
            if (this.field_145813_c && this.field_70170_p.func_82736_K().func_82766_b("doEntityDrops"))
                this.func_70099_a(new ItemStack(block, 1, block.func_180651_a(this.fallTile)), 0.0F);
            this.func_70106_y();
        }
    }

    protected void func_70014_b(NBTTagCompound c)
    {
        Block block = this.fallTile != null ? this.fallTile.func_177230_c() : Blocks.field_150350_a;
        ResourceLocation rl = block.getRegistryName();
        c.func_74778_a("Block", rl == null ? "" : rl.toString());
        c.func_74774_a("Data", (byte)block.func_176201_c(this.fallTile));
        c.func_74768_a("Time", this.field_145812_b);
        c.func_74757_a("DropItem", this.field_145813_c);
        c.func_74757_a("HurtEntities", this.hurtEntities);
        if (this.field_145810_d != null) c.func_74782_a("TileEntityData", this.field_145810_d);
    }

    protected void func_70037_a(NBTTagCompound c)
    {
        Block block = Block.func_149684_b(c.func_74779_i("Block"));
        int meta = c.func_74771_c("Data") & 255;
        this.fallTile = block == null ? null : block.func_176203_a(meta);
        this.field_145812_b = c.func_74762_e("Time");
        if (c.func_150297_b("DropItem", 99)) this.field_145813_c = c.func_74767_n("DropItem");
        this.hurtEntities = c.func_74767_n("HurtEntities");
        if (c.func_150297_b("TileEntityData", 10)) this.field_145810_d = c.func_74775_l("TileEntityData");
    }
}
