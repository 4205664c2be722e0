// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

/** A chest's 27 slots (each chest on its own; the stand-in does not join double chests). */
public class TileEntityChest extends TileEntityLockableLoot
{
    private NonNullList<ItemStack> chestContents = NonNullList.<ItemStack>func_191197_a(27, ItemStack.field_190927_a);
    /**
     * Nothing here ticks: vanilla's chest animates its lid and every 200 ticks recounts the
     * players that have it open, correcting this count.
     */
    public int field_145987_o;
    private BlockChest.Type cachedChestType;

    public TileEntityChest() { }

    public TileEntityChest(BlockChest.Type typeIn) { this.cachedChestType = typeIn; }

    public int func_70302_i_() { return 27; }

    public boolean func_191420_l()
    {
        for (ItemStack s : this.chestContents) if (!s.func_190926_b()) return false;
        return true;
    }

    public String func_70005_c_() { return this.func_145818_k_() ? this.field_190577_o : "container.chest"; }

    public ItemStack func_70301_a(int index)
    {
        this.func_184281_d(null);
        return this.chestContents.get(index);
    }

    public ItemStack func_70298_a(int index, int count)
    {
        this.func_184281_d(null);
        ItemStack s = ItemStackHelper.func_188382_a(this.chestContents, index, count);
        if (!s.func_190926_b()) this.func_70296_d();
        return s;
    }

    public ItemStack func_70304_b(int index)
    {
        this.func_184281_d(null);
        return ItemStackHelper.func_188383_a(this.chestContents, index);
    }

    public void func_70299_a(int index, ItemStack stack)
    {
        this.func_184281_d(null);
        this.chestContents.set(index, stack);
        if (stack.func_190916_E() > this.func_70297_j_()) stack.func_190920_e(this.func_70297_j_());
        this.func_70296_d();
    }

    public int func_70297_j_() { return 64; }

    public boolean func_70300_a(EntityPlayer player)
    {
        return this.field_145850_b.func_175625_s(this.field_174879_c) == this && player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    public void func_174889_b(EntityPlayer player)
    {
        // Vanilla raises a negative count to zero before adding one; here it is incremented as it
        // stands.
        if (player.func_175149_v()) return;
        ++this.field_145987_o;
        this.notifyUsers();
    }

    public void func_174886_c(EntityPlayer player)
    {
        if (player.func_175149_v() || this.field_145987_o <= 0) return;
        --this.field_145987_o;
        this.notifyUsers();
    }

    private void notifyUsers()
    {
        if (this.field_145850_b == null) return;
        Block block = this.func_145838_q();
        this.field_145850_b.func_175641_c(this.field_174879_c, block, 1, this.field_145987_o);
        this.field_145850_b.func_175685_c(this.field_174879_c, block, false);
        if (this.func_145980_j() == BlockChest.Type.TRAP) this.field_145850_b.func_175685_c(this.field_174879_c.func_177977_b(), block, false);
    }

    public boolean func_145842_c(int id, int type)
    {
        if (id == 1)
        {
            this.field_145987_o = type;
            return true;
        }
        return super.func_145842_c(id, type);
    }

    public boolean func_94041_b(int index, ItemStack stack) { return true; }

    public int func_174887_a_(int id) { return 0; }

    public void func_174885_b(int id, int value) { }

    public int func_174890_g() { return 0; }

    public void func_174888_l()
    {
        this.func_184281_d(null);
        this.chestContents.clear();
    }

    public BlockChest.Type func_145980_j()
    {
        if (this.cachedChestType == null)
        {
            if (this.field_145850_b == null || !(this.func_145838_q() instanceof BlockChest)) return BlockChest.Type.BASIC;
            this.cachedChestType = ((BlockChest)this.func_145838_q()).field_149956_a;
        }
        return this.cachedChestType;
    }

    public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn)
    {
        this.func_184281_d(playerIn);
        return new ContainerChest(playerInventory, this, playerIn);
    }

    public String func_174875_k() { return "minecraft:chest"; }

    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        this.chestContents = NonNullList.<ItemStack>func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        if (!this.func_184283_b(compound)) ItemStackHelper.func_191283_b(compound, this.chestContents);
        if (compound.func_150297_b("CustomName", 8)) this.field_190577_o = compound.func_74779_i("CustomName");
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        if (!this.func_184282_c(compound)) ItemStackHelper.func_191282_a(compound, this.chestContents);
        if (this.func_145818_k_()) compound.func_74778_a("CustomName", this.field_190577_o);
        return compound;
    }
}
