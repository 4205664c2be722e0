// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.passive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class EntityAnimal extends EntityAgeable implements IAnimals
{
    protected net.minecraft.block.Block field_175506_bl = Blocks.field_150349_c;   // spawnableBlock
    private int inLove;
    private UUID playerInLove;

    public EntityAnimal(World worldIn) { super(worldIn); }

    protected void func_70619_bc()
    {
        if (this.func_70874_b() != 0) this.inLove = 0;
        super.func_70619_bc();
    }

    public void func_70636_d()
    {
        // Unlike the game, this stub spawns no heart particles while the love counter runs down.
        super.func_70636_d();
        if (this.func_70874_b() != 0) this.inLove = 0;
        if (this.inLove > 0) --this.inLove;
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (this.func_180431_b(source)) return false;
        this.inLove = 0;
        return super.func_70097_a(source, amount);
    }

    public float func_180484_a(BlockPos pos)
    {
        // Off the spawn block this returns 0, where the game returns the light brightness minus
        // 0.5.
        return this.field_70170_p.func_180495_p(pos.func_177977_b()).func_177230_c() == this.field_175506_bl ? 10.0F : 0.0F;
    }

    public void func_70014_b(NBTTagCompound c)
    {
        super.func_70014_b(c);
        c.func_74768_a("InLove", this.inLove);
        if (this.playerInLove != null) c.func_186854_a("LoveCause", this.playerInLove);
    }

    public void func_70037_a(NBTTagCompound c)
    {
        super.func_70037_a(c);
        this.inLove = c.func_74762_e("InLove");
        this.playerInLove = c.func_186855_b("LoveCause") ? c.func_186857_a("LoveCause") : null;
    }

    public boolean func_70601_bi()
    {
        BlockPos pos = new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b, this.field_70161_v);
        // The stub skips the game's check that the light level at the entity's feet is above 8.
        return this.field_70170_p.func_180495_p(pos.func_177977_b()).func_177230_c() == this.field_175506_bl && super.func_70601_bi();
    }

    public int func_70627_aG() { return 120; }
    public boolean func_70692_ba() { return false; }
    protected int func_70693_a(EntityPlayer player) { return 1 + this.field_70170_p.field_73012_v.nextInt(3); }

    public boolean func_70877_b(ItemStack stack) { return stack.func_77973_b() == Items.field_151015_O; }

    public boolean func_184645_a(EntityPlayer player, EnumHand hand)
    {
        ItemStack stack = player.func_184586_b(hand);
        if (!stack.func_190926_b() && this.func_70877_b(stack))
        {
            if (this.func_70874_b() == 0 && this.inLove <= 0)
            {
                this.func_175505_a(player, stack);
                this.func_146082_f(player);
                return true;
            }
            if (this.func_70631_g_())
            {
                this.func_175505_a(player, stack);
                this.func_175501_a((int)((float)(-this.func_70874_b() / 20) * 0.1F), true);
                return true;
            }
        }
        return super.func_184645_a(player, hand);
    }

    protected void func_175505_a(EntityPlayer player, ItemStack stack)
    {
        if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
    }

    public void func_146082_f(@Nullable EntityPlayer player)
    {
        this.inLove = 600;
        if (player != null) this.playerInLove = player.func_110124_au();
        this.field_70170_p.func_72960_a(this, (byte)18);
    }

    @Nullable public EntityPlayerMP func_191993_do()
    {
        if (this.playerInLove == null) return null;
        EntityPlayer p = this.field_70170_p.func_152378_a(this.playerInLove);
        return p instanceof EntityPlayerMP ? (EntityPlayerMP)p : null;
    }

    public boolean func_70880_s() { return this.inLove > 0; }
    public void func_70875_t() { this.inLove = 0; }

    public boolean func_70878_b(EntityAnimal other)
    {
        return other != this && other.getClass() == this.getClass() && this.func_70880_s() && other.func_70880_s();
    }
}
