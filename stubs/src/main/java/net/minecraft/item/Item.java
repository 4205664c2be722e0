// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item>
{
    /** Every item by its registry name. */
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<ResourceLocation, Item>();
    /** The item standing for each block (filled as ItemBlocks are made). */
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();
    protected static Random field_77697_d = new Random();

    protected int field_77777_bU = 64;
    private int maxDamage;
    protected boolean field_77787_bX;
    private CreativeTabs tab;
    private String unlocalizedName;

    public static Item func_150898_a(Block blockIn)
    {
        Item item = BLOCK_TO_ITEM.get(blockIn);
        return item == null ? Items.field_190931_a : item;
    }

    public static int func_150891_b(Item itemIn)
    {
        return itemIn == null ? 0 : field_150901_e.func_148757_b(itemIn);
    }

    @Nullable
    public static Item func_150899_d(int id)
    {
        return field_150901_e.func_148754_a(id);
    }

    @Nullable
    public static Item func_111206_d(String id)
    {
        Item item = field_150901_e.func_82594_a(new ResourceLocation(id));
        if (item == null)
        {
            try { item = func_150899_d(Integer.parseInt(id)); } catch (NumberFormatException e) { }
        }
        return item;
    }

    public Item func_77655_b(String name)
    {
        this.unlocalizedName = name;
        return this;
    }

    public String func_77658_a() { return "item." + this.unlocalizedName; }

    public String func_77667_c(ItemStack stack) { return "item." + this.unlocalizedName; }

    public String func_77657_g(ItemStack stack) { return this.func_77667_c(stack); }

    public String func_77653_i(ItemStack stack)
    {
        return I18n.func_74838_a(this.func_77657_g(stack) + ".name").trim();
    }

    public Item func_77637_a(CreativeTabs tabIn)
    {
        this.tab = tabIn;
        return this;
    }

    @Nullable
    public CreativeTabs func_77640_w() { return this.tab; }

    protected boolean func_194125_a(CreativeTabs targetTab)
    {
        // An item with no tab still matches field_78027_g here; Minecraft returns false for that
        // tab when the item has no tab.
        return targetTab == CreativeTabs.field_78027_g || (targetTab != null && targetTab == this.tab);
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
    {
        if (this.func_194125_a(tab))
            items.add(new ItemStack(this));
    }

    public Item func_77625_d(int size)
    {
        this.field_77777_bU = size;
        return this;
    }

    public int func_77639_j() { return this.field_77777_bU; }

    /** Forge: the stack limit for one stack. */
    public int getItemStackLimit(ItemStack stack) { return this.func_77639_j(); }

    public Item func_77656_e(int max)
    {
        this.maxDamage = max;
        // Any max above 0 also caps the stack size at 1 here; Minecraft's setter does not change
        // the stack size.
        if (max > 0) this.field_77777_bU = 1;
        return this;
    }

    public int func_77612_l() { return this.maxDamage; }

    /** Forge: the max damage of one stack. */
    public int getMaxDamage(ItemStack stack) { return this.func_77612_l(); }

    public boolean func_77645_m() { return this.maxDamage > 0 && (!this.field_77787_bX || this.field_77777_bU == 1); }

    public Item func_77627_a(boolean hasSubtypes)
    {
        this.field_77787_bX = hasSubtypes;
        return this;
    }

    public boolean func_77614_k() { return this.field_77787_bX; }

    /** The block-state meta for an item damage value. */
    public int func_77647_b(int damage) { return 0; }

    /** The block the player looks at within reach (5 blocks), liquids included if asked; null if none. */
    @Nullable
    protected RayTraceResult func_77621_a(World worldIn, EntityPlayer playerIn, boolean useLiquids)
    {
        double yaw = Math.toRadians(playerIn.field_70177_z);
        double pitch = Math.toRadians(playerIn.field_70125_A);
        // Reach is fixed at 5 here; Forge reads it from the player's reach-distance attribute,
        // whose default is 5.
        double reach = 5.0D;
        Vec3d eyes = new Vec3d(playerIn.field_70165_t, playerIn.field_70163_u + (double)playerIn.func_70047_e(), playerIn.field_70161_v);
        Vec3d end = eyes.func_72441_c(-Math.sin(yaw) * Math.cos(pitch) * reach, -Math.sin(pitch) * reach, Math.cos(yaw) * Math.cos(pitch) * reach);
        return worldIn.func_147447_a(eyes, end, useLiquids, !useLiquids, false);
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        return new ActionResult<ItemStack>(EnumActionResult.PASS, playerIn.func_184586_b(handIn));
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        return EnumActionResult.PASS;
    }

    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) { return stack; }

    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft) { }

    public int func_77626_a(ItemStack stack) { return 0; }

    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE; }

    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) { }

    public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target, EnumHand hand) { return false; }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }

    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) { return false; }

    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) { }

    public boolean func_77636_d(ItemStack stack) { return stack.func_77948_v(); }

    public EnumRarity func_77613_e(ItemStack stack) { return stack.func_77948_v() ? EnumRarity.RARE : EnumRarity.COMMON; }

    public boolean func_77616_k(ItemStack stack) { return this.func_77639_j() == 1 && this.func_77645_m(); }

    public int func_77619_b() { return 0; }

    /** The attribute modifiers the item gives while in the slot (none by default). */
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot)
    {
        return HashMultimap.<String, AttributeModifier>create();
    }

    /** Forge: the modifiers for one stack. */
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack)
    {
        return this.func_111205_h(slot);
    }

    /** Forge: whether the stack may be worn in the armour slot (the slot it names; pumpkins and skulls on the head). */
    public boolean isValidArmor(ItemStack stack, EntityEquipmentSlot armorType, Entity entity)
    {
        EntityEquipmentSlot slot = this.getEquipmentSlot(stack);
        if (slot == null)
        {
            Item item = stack.func_77973_b();
            // Minecraft's rule also sends the elytra to the chest slot and any stack whose
            // isShield is true to the offhand; this stub checks neither.
            slot = item == Items.field_151144_bL || item == func_150898_a(Blocks.field_150423_aK) ? EntityEquipmentSlot.HEAD : EntityEquipmentSlot.MAINHAND;
        }
        return slot == armorType;
    }

    /** Forge: whether the stack blocks as a shield (the stand-in has no shield item, so none does). */
    public boolean isShield(ItemStack stack, @Nullable EntityLivingBase entity) { return false; }

    /** Forge: whether hitting with this stack can disable a shield (axes; none here). */
    public boolean canDisableShield(ItemStack stack, ItemStack shield, EntityLivingBase entity, EntityLivingBase attacker) { return false; }

    /** Forge: ticks an item entity of this item lives on the ground. */
    public int getEntityLifespan(ItemStack itemStack, World world) { return 6000; }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
    {
        return enchantment.field_77351_y != null && enchantment.field_77351_y.func_77557_a(stack.func_77973_b());
    }

    /** Forge: the equipment slot this stack goes in, or null for the default rules. */
    @Nullable
    public EntityEquipmentSlot getEquipmentSlot(ItemStack stack) { return null; }

    public String toString()
    {
        ResourceLocation name = this.getRegistryName();
        return name == null ? super.toString() : name.toString();
    }

    public static enum ToolMaterial
    {
        WOOD(0, 59, 2.0F, 0.0F, 15),
        STONE(1, 131, 4.0F, 1.0F, 5),
        IRON(2, 250, 6.0F, 2.0F, 14),
        DIAMOND(3, 1561, 8.0F, 3.0F, 10),
        GOLD(0, 32, 12.0F, 0.0F, 22);

        private final int harvestLevel;
        private final int maxUses;
        private final float efficiency;
        private final float attackDamage;
        private final int enchantability;

        private ToolMaterial(int harvestLevel, int maxUses, float efficiency, float damage, int enchantability)
        {
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.attackDamage = damage;
            this.enchantability = enchantability;
        }

        public int func_77997_a() { return this.maxUses; }

        public float func_77998_b() { return this.efficiency; }

        public float func_78000_c() { return this.attackDamage; }

        public int func_77996_d() { return this.harvestLevel; }

        public int func_77995_e() { return this.enchantability; }
    }
}
