// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.tileentity;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.block.BlockHopper;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/** A hopper: every 8 ticks it passes one item on to the inventory it faces and takes one from above. */
public class TileEntityHopper extends TileEntityLockableLoot implements IHopper, ITickable
{
    private NonNullList<ItemStack> inventory = NonNullList.<ItemStack>func_191197_a(5, ItemStack.field_190927_a);
    private int transferCooldown = -1;

    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        this.inventory = NonNullList.<ItemStack>func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        if (!this.func_184283_b(compound)) ItemStackHelper.func_191283_b(compound, this.inventory);
        if (compound.func_150297_b("CustomName", 8)) this.field_190577_o = compound.func_74779_i("CustomName");
        this.transferCooldown = compound.func_74762_e("TransferCooldown");
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        if (!this.func_184282_c(compound)) ItemStackHelper.func_191282_a(compound, this.inventory);
        compound.func_74768_a("TransferCooldown", this.transferCooldown);
        if (this.func_145818_k_()) compound.func_74778_a("CustomName", this.field_190577_o);
        return compound;
    }

    public int func_70302_i_() { return this.inventory.size(); }

    public boolean func_191420_l()
    {
        for (ItemStack s : this.inventory) if (!s.func_190926_b()) return false;
        return true;
    }

    public ItemStack func_70301_a(int index) { this.func_184281_d(null); return this.inventory.get(index); }

    public ItemStack func_70298_a(int index, int count) { this.func_184281_d(null); return ItemStackHelper.func_188382_a(this.inventory, index, count); }

    public ItemStack func_70304_b(int index) { this.func_184281_d(null); return ItemStackHelper.func_188383_a(this.inventory, index); }

    public void func_70299_a(int index, ItemStack stack)
    {
        this.func_184281_d(null);
        this.inventory.set(index, stack);
        if (stack.func_190916_E() > this.func_70297_j_()) stack.func_190920_e(this.func_70297_j_());
    }

    public String func_70005_c_() { return this.func_145818_k_() ? this.field_190577_o : "container.hopper"; }

    public int func_70297_j_() { return 64; }

    public boolean func_70300_a(EntityPlayer player)
    {
        return this.field_145850_b.func_175625_s(this.field_174879_c) == this && player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    public void func_174889_b(EntityPlayer player) { }

    public void func_174886_c(EntityPlayer player) { }

    public boolean func_94041_b(int index, ItemStack stack) { return true; }

    public int func_174887_a_(int id) { return 0; }

    public void func_174885_b(int id, int value) { }

    public int func_174890_g() { return 0; }

    public void func_174888_l() { this.inventory.clear(); }

    public void func_73660_a()
    {
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K) return;
        --this.transferCooldown;
        if (this.transferCooldown > 0) return;
        this.transferCooldown = 0;
        IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
        if (!(state.func_177230_c() instanceof BlockHopper) || !state.func_177229_b(BlockHopper.field_176429_b).booleanValue()) return;
        boolean moved = false;
        if (!this.func_191420_l()) moved = this.transferItemsOut(state.func_177229_b(BlockHopper.field_176430_a));
        if (!this.isFull()) moved = func_145891_a(this) || moved;
        if (moved)
        {
            this.transferCooldown = 8;
            this.func_70296_d();
        }
    }

    private boolean isFull()
    {
        for (ItemStack s : this.inventory)
            if (s.func_190926_b() || s.func_190916_E() != s.func_77976_d()) return false;
        return true;
    }

    /**
     * Unlike Forge's hopper, no item-handler capability hook runs first, so only an IInventory
     * tile entity at the facing position can receive items.
     */
    private boolean transferItemsOut(EnumFacing facing)
    {
        BlockPos target = this.field_174879_c.func_177972_a(facing);
        IInventory dest = func_145893_b(this.field_145850_b, target.func_177958_n(), target.func_177956_o(), target.func_177952_p());
        if (dest == null) return false;
        for (int i = 0; i < this.func_70302_i_(); ++i)
        {
            if (this.func_70301_a(i).func_190926_b()) continue;
            ItemStack before = this.func_70301_a(i).func_77946_l();
            ItemStack rest = func_174918_a(this, dest, this.func_70298_a(i, 1), facing.func_176734_d());
            if (rest.func_190926_b())
            {
                dest.func_70296_d();
                return true;
            }
            this.func_70299_a(i, before);
        }
        return false;
    }

    /** Takes one item from the inventory above the hopper, else picks up item entities just above it. */
    public static boolean func_145891_a(IHopper hopper)
    {
        IInventory source = func_145893_b(hopper.func_145831_w(), hopper.func_96107_aA(), hopper.func_96109_aB() + 1.0D, hopper.func_96108_aC());
        if (source != null)
        {
            for (int slot : slotsFor(source, EnumFacing.DOWN))
            {
                ItemStack stack = source.func_70301_a(slot);
                if (stack.func_190926_b() || source instanceof ISidedInventory && !((ISidedInventory)source).func_180461_b(slot, stack, EnumFacing.DOWN)) continue;
                ItemStack before = stack.func_77946_l();
                ItemStack rest = func_174918_a(source, hopper, source.func_70298_a(slot, 1), null);
                if (rest.func_190926_b())
                {
                    source.func_70296_d();
                    return true;
                }
                source.func_70299_a(slot, before);
            }
            return false;
        }
        for (EntityItem item : func_184292_a(hopper.func_145831_w(), hopper.func_96107_aA(), hopper.func_96109_aB(), hopper.func_96108_aC()))
            if (func_145898_a(null, hopper, item)) return true;
        return false;
    }

    /** Puts the item entity's stack into the inventory; the entity dies if all of it went in. True if any went in. */
    public static boolean func_145898_a(@Nullable IInventory source, IInventory destination, EntityItem entity)
    {
        ItemStack stack = entity.func_92059_d().func_77946_l();
        int before = stack.func_190916_E();
        ItemStack rest = func_174918_a(source, destination, stack, null);
        if (rest.func_190926_b())
        {
            entity.func_70106_y();
            return true;
        }
        entity.func_92058_a(rest);
        // Counts a partial insert as success, whereas Minecraft returns true here only when the
        // whole stack went in and the entity was removed.
        return rest.func_190916_E() != before;
    }

    /** Puts as much of the stack as fits into the inventory (from the given side); returns what is left. */
    public static ItemStack func_174918_a(@Nullable IInventory source, IInventory destination, ItemStack stack, @Nullable EnumFacing direction)
    {
        // Minecraft restarts a receiving hopper's cooldown and marks the destination dirty
        // whenever an item goes in; this stub does neither and leaves that to callers.
        for (int slot : slotsFor(destination, direction))
        {
            if (stack.func_190926_b()) break;
            if (!destination.func_94041_b(slot, stack)) continue;
            if (destination instanceof ISidedInventory && direction != null && !((ISidedInventory)destination).func_180462_a(slot, stack, direction)) continue;
            ItemStack in = destination.func_70301_a(slot);
            if (in.func_190926_b())
            {
                int n = Math.min(stack.func_190916_E(), Math.min(destination.func_70297_j_(), stack.func_77976_d()));
                destination.func_70299_a(slot, stack.func_77979_a(n));
            }
            else if (in.func_77973_b() == stack.func_77973_b() && in.func_77960_j() == stack.func_77960_j() && ItemStack.func_77970_a(in, stack))
            {
                int n = Math.min(stack.func_190916_E(), Math.min(destination.func_70297_j_(), in.func_77976_d()) - in.func_190916_E());
                if (n > 0)
                {
                    stack.func_190918_g(n);
                    in.func_190917_f(n);
                }
            }
        }
        return stack;
    }

    private static int[] slotsFor(IInventory inv, @Nullable EnumFacing side)
    {
        if (inv instanceof ISidedInventory && side != null) return ((ISidedInventory)inv).func_180463_a(side);
        int[] all = new int[inv.func_70302_i_()];
        for (int i = 0; i < all.length; ++i) all[i] = i;
        return all;
    }

    public static List<EntityItem> func_184292_a(World worldIn, double x, double y, double z)
    {
        // Unlike Minecraft, no alive filter is applied, so item entities already marked dead are
        // also returned.
        return worldIn.<EntityItem>func_72872_a(EntityItem.class, new AxisAlignedBB(x - 0.5D, y, z - 0.5D, x + 0.5D, y + 1.5D, z + 0.5D));
    }

    /** The inventory (tile entity) at the position, or null. */
    @Nullable
    public static IInventory func_145893_b(World worldIn, double x, double y, double z)
    {
        // Looks only for a tile entity, whereas Minecraft joins a double chest into one large
        // inventory and, where no tile entity is found, uses an inventory entity such as a chest
        // minecart in that block.
        TileEntity te = worldIn.func_175625_s(new BlockPos(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z)));
        return te instanceof IInventory ? (IInventory)te : null;
    }

    public World func_145831_w() { return this.field_145850_b; }

    public double func_96107_aA() { return this.field_174879_c.func_177958_n() + 0.5D; }

    public double func_96109_aB() { return this.field_174879_c.func_177956_o() + 0.5D; }

    public double func_96108_aC() { return this.field_174879_c.func_177952_p() + 0.5D; }

    public String func_174875_k() { return "minecraft:hopper"; }

    public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn)
    {
        this.func_184281_d(playerIn);
        return new ContainerChest(playerInventory, this, playerIn);
    }
}
