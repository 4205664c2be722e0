// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.item;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class ItemStack
{
    public static final ItemStack field_190927_a = new ItemStack((Item)null);

    private final Item item;
    private int stackSize;
    private int itemDamage;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Block blockIn) { this(blockIn, 1); }

    public ItemStack(Block blockIn, int amount) { this(blockIn, amount, 0); }

    public ItemStack(Block blockIn, int amount, int meta) { this(Item.func_150898_a(blockIn), amount, meta); }

    public ItemStack(Item itemIn) { this(itemIn, 1); }

    public ItemStack(Item itemIn, int amount) { this(itemIn, amount, 0); }

    public ItemStack(Item itemIn, int amount, int meta)
    {
        this.item = itemIn;
        this.stackSize = amount;
        this.itemDamage = Math.max(0, meta);
    }

    /** Reads a stack written by func_77955_b ("id", "Count", "Damage", "tag"). */
    public ItemStack(NBTTagCompound compound)
    {
        this.item = Item.field_150901_e.func_82594_a(new ResourceLocation(compound.func_74779_i("id")));
        this.stackSize = compound.func_74771_c("Count");
        this.itemDamage = Math.max(0, compound.func_74765_d("Damage"));
        if (compound.func_150297_b("tag", 10))
            this.stackTagCompound = compound.func_74775_l("tag");
    }

    public boolean func_190926_b()
    {
        return this == field_190927_a || this.item == null || this.item == Items.field_190931_a || this.stackSize <= 0;
    }

    public Item func_77973_b()
    {
        return this.func_190926_b() ? Items.field_190931_a : this.item;
    }

    public int func_190916_E() { return this.func_190926_b() ? 0 : this.stackSize; }

    public void func_190920_e(int size) { this.stackSize = size; }

    public void func_190917_f(int quantity) { this.func_190920_e(this.stackSize + quantity); }

    public void func_190918_g(int quantity) { this.func_190917_f(-quantity); }

    public ItemStack func_77979_a(int amount)
    {
        int i = Math.min(amount, this.stackSize);
        ItemStack split = this.func_77946_l();
        split.func_190920_e(i);
        this.func_190918_g(i);
        return split;
    }

    public ItemStack func_77946_l()
    {
        if (this.func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(this.item, this.stackSize, this.itemDamage);
        if (this.stackTagCompound != null)
            copy.stackTagCompound = this.stackTagCompound.func_74737_b();
        return copy;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt)
    {
        ResourceLocation name = Item.field_150901_e.func_177774_c(this.func_77973_b());
        if (name == null) name = this.func_77973_b().getRegistryName();
        nbt.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
        nbt.func_74774_a("Count", (byte)this.stackSize);
        nbt.func_74777_a("Damage", (short)this.itemDamage);
        if (this.stackTagCompound != null)
            nbt.func_74782_a("tag", this.stackTagCompound);
        return nbt;
    }

    public int func_77976_d() { return this.func_77973_b().getItemStackLimit(this); }

    public boolean func_77985_e() { return this.func_77976_d() > 1 && (!this.func_77984_f() || !this.func_77951_h()); }

    public boolean func_77984_f()
    {
        return !this.func_190926_b() && this.item.getMaxDamage(this) > 0
            && (!this.func_77942_o() || !this.func_77978_p().func_74767_n("Unbreakable"));
    }

    public boolean func_77981_g() { return this.func_77973_b().func_77614_k(); }

    public boolean func_77951_h() { return this.func_77984_f() && this.itemDamage > 0; }

    /**
     * Forge's stack asks the item for metadata and damage (getMetadata, getDamage, setDamage), so
     * items can override them; this stub reads and writes the field directly.
     */
    public int func_77960_j() { return this.itemDamage; }

    public int func_77952_i() { return this.itemDamage; }

    public void func_77964_b(int meta) { this.itemDamage = Math.max(0, meta); }

    public int func_77958_k() { return this.func_77973_b().getMaxDamage(this); }

    /** Damages the stack by amount; a stack worn past its max damage breaks (shrinks by one). Creative players take no wear. */
    public void func_77972_a(int amount, EntityLivingBase entityIn)
    {
        if (!this.func_77984_f()) return;
        if (entityIn instanceof EntityPlayer && ((EntityPlayer)entityIn).field_71075_bZ.field_75098_d) return;
        // The real method first rolls the Unbreaking enchantment, which may cancel wear, and on
        // breaking also shows the break effect and records the statistic; this stub applies the
        // full amount and only shrinks.
        this.itemDamage += amount;
        if (this.itemDamage > this.func_77958_k())
        {
            this.func_190918_g(1);
            this.itemDamage = 0;
        }
    }

    public boolean func_77942_o() { return !this.func_190926_b() && this.stackTagCompound != null; }

    @Nullable
    public NBTTagCompound func_77978_p() { return this.stackTagCompound; }

    public void func_77982_d(@Nullable NBTTagCompound nbt) { this.stackTagCompound = nbt; }

    public NBTTagCompound func_190925_c(String key)
    {
        if (this.stackTagCompound == null) this.stackTagCompound = new NBTTagCompound();
        if (!this.stackTagCompound.func_150297_b(key, 10))
            this.stackTagCompound.func_74782_a(key, new NBTTagCompound());
        return this.stackTagCompound.func_74775_l(key);
    }

    @Nullable
    public NBTTagCompound func_179543_a(String key)
    {
        return this.stackTagCompound != null && this.stackTagCompound.func_150297_b(key, 10) ? this.stackTagCompound.func_74775_l(key) : null;
    }

    public String func_82833_r()
    {
        // The real method also reads a "LocName" string and translates it when there is no "Name";
        // this stub falls straight back to the item's name.
        NBTTagCompound display = this.func_179543_a("display");
        if (display != null && display.func_150297_b("Name", 8))
            return display.func_74779_i("Name");
        return this.func_77973_b().func_77653_i(this);
    }

    public ItemStack func_151001_c(String displayName)
    {
        this.func_190925_c("display").func_74778_a("Name", displayName);
        return this;
    }

    public boolean func_82837_s()
    {
        NBTTagCompound display = this.func_179543_a("display");
        return display != null && display.func_150297_b("Name", 8);
    }

    public String func_77977_a() { return this.func_77973_b().func_77667_c(this); }

    public EnumRarity func_77953_t() { return this.func_77973_b().func_77613_e(this); }

    public boolean func_77962_s() { return this.func_77973_b().func_77636_d(this); }

    public EnumAction func_77975_n() { return this.func_77973_b().func_77661_b(this); }

    public int func_77988_m() { return this.func_77973_b().func_77626_a(this); }

    public NBTTagList func_77986_q()
    {
        return this.stackTagCompound != null ? this.stackTagCompound.func_150295_c("ench", 10) : new NBTTagList();
    }

    public boolean func_77948_v()
    {
        return this.stackTagCompound != null && this.stackTagCompound.func_150297_b("ench", 9) && !this.func_77986_q().func_82582_d();
    }

    public void func_77966_a(Enchantment ench, int level)
    {
        if (this.stackTagCompound == null) this.stackTagCompound = new NBTTagCompound();
        if (!this.stackTagCompound.func_150297_b("ench", 9))
            this.stackTagCompound.func_74782_a("ench", new NBTTagList());
        NBTTagList list = this.stackTagCompound.func_150295_c("ench", 10);
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74777_a("id", (short)Enchantment.func_185258_b(ench));
        entry.func_74777_a("lvl", (short)(byte)level);
        list.func_74742_a(entry);
    }

    public EnumActionResult func_179546_a(EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        // On the server, Forge routes this through its placement hook, which captures block
        // snapshots, fires the place event and counts the use statistic; here the item is called
        // directly, so ItemBlock posts the event itself.
        return this.func_77973_b().func_180614_a(playerIn, worldIn, pos, hand, side, hitX, hitY, hitZ);
    }

    public ActionResult<ItemStack> func_77957_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
    {
        return this.func_77973_b().func_77659_a(worldIn, playerIn, hand);
    }

    public ItemStack func_77950_b(World worldIn, EntityLivingBase entityLiving)
    {
        return this.func_77973_b().func_77654_b(this, worldIn, entityLiving);
    }

    public void func_77974_b(World worldIn, EntityLivingBase entityLiving, int timeLeft)
    {
        this.func_77973_b().func_77615_a(this, worldIn, entityLiving, timeLeft);
    }

    public void func_77945_a(World worldIn, Entity entityIn, int inventorySlot, boolean isCurrentItem)
    {
        this.func_77973_b().func_77663_a(this, worldIn, entityIn, inventorySlot, isCurrentItem);
    }

    public boolean func_111282_a(EntityPlayer playerIn, EntityLivingBase entityIn, EnumHand hand)
    {
        return this.func_77973_b().func_111207_a(this, playerIn, entityIn, hand);
    }

    public void func_77961_a(EntityLivingBase entityIn, EntityPlayer playerIn)
    {
        // The real method adds the item-used statistic when the item reports a hit; this stub
        // drops the returned value.
        this.func_77973_b().func_77644_a(this, entityIn, playerIn);
    }

    public void func_179548_a(World worldIn, IBlockState blockIn, BlockPos pos, EntityPlayer playerIn)
    {
        this.func_77973_b().func_179218_a(this, worldIn, blockIn, pos, playerIn);
    }

    public Multimap<String, AttributeModifier> func_111283_C(EntityEquipmentSlot equipmentSlot)
    {
        return this.func_77973_b().getAttributeModifiers(equipmentSlot, this);
    }

    public boolean func_77969_a(ItemStack other)
    {
        return !other.func_190926_b() && this.item == other.item && this.itemDamage == other.itemDamage;
    }

    public boolean func_185136_b(ItemStack other)
    {
        if (!this.func_77984_f()) return this.func_77969_a(other);
        return !other.func_190926_b() && this.item == other.item;
    }

    private boolean isItemStackEqual(ItemStack other)
    {
        return this.stackSize == other.stackSize && this.func_77973_b() == other.func_77973_b()
            && this.itemDamage == other.itemDamage && func_77970_a(this, other);
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b)
    {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        if (a.stackTagCompound == null) return b.stackTagCompound == null;
        // Forge also requires the two stacks' capabilities to be compatible; this stub compares
        // only the tags.
        return a.stackTagCompound.equals(b.stackTagCompound);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b)
    {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        return !a.func_190926_b() && !b.func_190926_b() && a.isItemStackEqual(b);
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b)
    {
        if (a == b) return true;
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
    }

    public String toString()
    {
        return this.stackSize + "x" + this.func_77977_a() + "@" + this.itemDamage;
    }
}
