// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.tileentity;

import javax.annotation.Nullable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/**
 * A beacon: every 80 ticks it counts the layers of beacon-base blocks under it (up to 4) and, with the sky
 * above it, gives its chosen effects to players within 10 x levels + 10 blocks. Fields: 0 levels, 1 primary
 * potion id, 2 secondary potion id.
 */
public class TileEntityBeacon extends TileEntityLockable implements ITickable
{
    private int levels;
    private Potion primaryEffect;
    private Potion secondaryEffect;
    private ItemStack payment = ItemStack.field_190927_a;

    public void func_73660_a()
    {
        if (this.field_145850_b != null && this.field_145850_b.func_82737_E() % 80L == 0L) this.func_174908_m();
    }

    public void func_174908_m()
    {
        if (this.field_145850_b == null) return;
        // Sky access is one check on the block above; vanilla instead traces the beam up through
        // the column and builds its colour segments.
        this.levels = this.field_145850_b.func_175678_i(this.field_174879_c.func_177984_a()) ? this.countLevels() : 0;
        if (this.levels > 0 && !this.field_145850_b.field_72995_K && this.primaryEffect != null) this.addEffectsToPlayers();
    }

    private int countLevels()
    {
        int x = this.field_174879_c.func_177958_n(), y = this.field_174879_c.func_177956_o(), z = this.field_174879_c.func_177952_p();
        int found = 0;
        for (int i = 1; i <= 4; found = i++)
        {
            int ly = y - i;
            if (ly < 0) break;
            for (int dx = x - i; dx <= x + i; ++dx)
                for (int dz = z - i; dz <= z + i; ++dz)
                {
                    BlockPos p = new BlockPos(dx, ly, dz);
                    if (!this.field_145850_b.func_180495_p(p).func_177230_c().isBeaconBase(this.field_145850_b, p, this.field_174879_c)) return found;
                }
        }
        return found;
    }

    private void addEffectsToPlayers()
    {
        double range = this.levels * 10 + 10;
        int amplifier = this.levels >= 4 && this.primaryEffect == this.secondaryEffect ? 1 : 0;
        int duration = (9 + this.levels * 2) * 20;
        AxisAlignedBB box = new AxisAlignedBB(this.field_174879_c).func_186662_g(range).func_72321_a(0.0D, this.field_145850_b.func_72800_K(), 0.0D);
        for (EntityPlayer player : this.field_145850_b.<EntityPlayer>func_72872_a(EntityPlayer.class, box))
        {
            player.func_70690_d(new PotionEffect(this.primaryEffect, duration, amplifier, true, true));
            if (this.levels >= 4 && this.primaryEffect != this.secondaryEffect && this.secondaryEffect != null)
                player.func_70690_d(new PotionEffect(this.secondaryEffect, duration, 0, true, true));
        }
    }

    @Nullable
    private static Potion potionById(int id) { return id <= 0 ? null : Potion.func_188412_a(id); }

    public int func_174887_a_(int id)
    {
        switch (id)
        {
            case 0: return this.levels;
            case 1: return this.primaryEffect == null ? 0 : Potion.func_188409_a(this.primaryEffect);
            case 2: return this.secondaryEffect == null ? 0 : Potion.func_188409_a(this.secondaryEffect);
            default: return 0;
        }
    }

    public void func_174885_b(int id, int value)
    {
        switch (id)
        {
            case 0: this.levels = value; break;
            case 1: this.primaryEffect = potionById(value); break;
            case 2: this.secondaryEffect = potionById(value); break;
            default: break;
        }
    }

    public int func_174890_g() { return 3; }

    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        this.primaryEffect = potionById(compound.func_74762_e("Primary"));
        this.secondaryEffect = potionById(compound.func_74762_e("Secondary"));
        this.levels = compound.func_74762_e("Levels");
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        compound.func_74768_a("Primary", this.func_174887_a_(1));
        compound.func_74768_a("Secondary", this.func_174887_a_(2));
        compound.func_74768_a("Levels", this.levels);
        return compound;
    }

    public int func_70302_i_() { return 1; }

    public boolean func_191420_l() { return this.payment.func_190926_b(); }

    public ItemStack func_70301_a(int index) { return index == 0 ? this.payment : ItemStack.field_190927_a; }

    public ItemStack func_70298_a(int index, int count)
    {
        if (index != 0 || this.payment.func_190926_b()) return ItemStack.field_190927_a;
        if (count >= this.payment.func_190916_E())
        {
            ItemStack s = this.payment;
            this.payment = ItemStack.field_190927_a;
            return s;
        }
        return this.payment.func_77979_a(count);
    }

    public ItemStack func_70304_b(int index)
    {
        ItemStack s = this.func_70301_a(index);
        if (index == 0) this.payment = ItemStack.field_190927_a;
        return s;
    }

    public void func_70299_a(int index, ItemStack stack) { if (index == 0) this.payment = stack; }

    public String func_70005_c_() { return "container.beacon"; }

    public boolean func_145818_k_() { return false; }

    public int func_70297_j_() { return 1; }

    public boolean func_70300_a(EntityPlayer player)
    {
        return this.field_145850_b.func_175625_s(this.field_174879_c) == this && player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    public void func_174889_b(EntityPlayer player) { }

    public void func_174886_c(EntityPlayer player) { }

    /**
     * Slot 0 takes any stack here; vanilla with Forge accepts only items that count as beacon
     * payment.
     */
    public boolean func_94041_b(int index, ItemStack stack) { return index == 0; }

    public void func_174888_l() { this.payment = ItemStack.field_190927_a; }

    public String func_174875_k() { return "minecraft:beacon"; }

    /**
     * Vanilla opens a beacon container; this stub hands out a chest container.
     */
    public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn) { return new ContainerChest(playerInventory, this, playerIn); }
}
