// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment>
{
    public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b = new RegistryNamespaced<ResourceLocation, Enchantment>();

    private final EntityEquipmentSlot[] applicableEquipmentTypes;
    private final Enchantment.Rarity rarity;
    @Nullable public EnumEnchantmentType field_77351_y;
    protected String field_77350_z;

    protected Enchantment(Enchantment.Rarity rarityIn, EnumEnchantmentType typeIn, EntityEquipmentSlot[] slots)
    {
        this.rarity = rarityIn;
        this.field_77351_y = typeIn;
        this.applicableEquipmentTypes = slots;
    }

    @Nullable public static Enchantment func_185262_c(int id) { return field_185264_b.func_148754_a(id); }
    public static int func_185258_b(Enchantment e) { return field_185264_b.func_148757_b(e); }
    @Nullable public static Enchantment func_180305_b(String location) { return field_185264_b.func_82594_a(new ResourceLocation(location)); }

    public List<ItemStack> func_185260_a(EntityLivingBase entity)
    {
        List<ItemStack> list = new ArrayList<ItemStack>();
        for (EntityEquipmentSlot slot : this.applicableEquipmentTypes)
        {
            ItemStack s = entity.func_184582_a(slot);
            if (!s.func_190926_b()) list.add(s);
        }
        return list;
    }

    public Enchantment.Rarity func_77324_c() { return this.rarity; }
    public int func_77319_d() { return 1; }
    public int func_77325_b() { return 1; }
    public int func_77321_a(int level) { return 1 + level * 10; }
    public int func_77317_b(int level) { return this.func_77321_a(level) + 5; }
    public int func_77318_a(int level, DamageSource source) { return 0; }
    public float func_152376_a(int level, EnumCreatureAttribute creatureType) { return 0.0F; }
    public final boolean func_191560_c(Enchantment other) { return this.func_77326_a(other) && other.func_77326_a(this); }
    protected boolean func_77326_a(Enchantment other) { return this != other; }
    public Enchantment func_77322_b(String name) { this.field_77350_z = name; return this; }
    public String func_77320_a() { return "enchantment." + this.field_77350_z; }

    public String func_77316_c(int level)
    {
        String s = I18n.func_74838_a(this.func_77320_a());
        if (this.func_190936_d()) s = "\u00a7c" + s;
        return level == 1 && this.func_77325_b() == 1 ? s : s + " " + I18n.func_74838_a("enchantment.level." + level);
    }

    public boolean func_92089_a(ItemStack stack) { return this.canApplyAtEnchantingTable(stack); }
    public void func_151368_a(EntityLivingBase user, Entity target, int level) { }
    public void func_151367_b(EntityLivingBase user, Entity attacker, int level) { }
    public boolean func_185261_e() { return false; }
    public boolean func_190936_d() { return false; }

    // Forge
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return this.field_77351_y != null && stack.func_77973_b().canApplyAtEnchantingTable(stack, this); }
    public boolean isAllowedOnBooks() { return true; }

    public static enum Rarity
    {
        COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);

        private final int weight;
        private Rarity(int w) { this.weight = w; }
        public int func_185270_a() { return this.weight; }
    }

    // ---- vanilla enchantments: a plain kind with the numbers of each, and their effects where entities feel them
    private static final EntityEquipmentSlot[] ARMOR = { EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET };
    private static final EntityEquipmentSlot[] MAIN = { EntityEquipmentSlot.MAINHAND };
    private static final EntityEquipmentSlot[] ALL_SLOTS = EntityEquipmentSlot.values();

    static class Plain extends Enchantment
    {
        final int maxLevel, minBase, perLevel, range;
        final boolean treasure, curse;
        Plain(Rarity r, EnumEnchantmentType t, EntityEquipmentSlot[] s, int max, int minBase, int perLevel, int range, boolean treasure, boolean curse)
        {
            super(r, t, s);
            this.maxLevel = max; this.minBase = minBase; this.perLevel = perLevel; this.range = range; this.treasure = treasure; this.curse = curse;
        }
        public int func_77325_b() { return this.maxLevel; }
        public int func_77321_a(int level) { return this.minBase + (level - 1) * this.perLevel; }
        public int func_77317_b(int level) { return this.func_77321_a(level) + this.range; }
        public boolean func_185261_e() { return this.treasure; }
        public boolean func_190936_d() { return this.curse; }
    }

    /** Protection kinds: 0 all, 1 fire, 2 fall, 3 explosion, 4 projectile. */
    static class Protection extends Plain
    {
        final int kind;
        Protection(Rarity r, int kind, EntityEquipmentSlot[] s, int minBase, int perLevel)
        {
            super(r, kind == 2 ? EnumEnchantmentType.ARMOR_FEET : EnumEnchantmentType.ARMOR, s, 4, minBase, perLevel, perLevel, false, false);
            this.kind = kind;
        }
        public int func_77318_a(int level, DamageSource source)
        {
            if (source == DamageSource.field_76380_i) return 0;
            if (this.kind == 0) return level;
            if (this.kind == 1 && source.func_76347_k()) return level * 2;
            if (this.kind == 2 && source == DamageSource.field_76379_h) return level * 3;
            if (this.kind == 3 && source.func_94541_c()) return level * 2;
            if (this.kind == 4 && source.func_76352_a()) return level * 2;
            return 0;
        }
        protected boolean func_77326_a(Enchantment other)
        {
            if (other instanceof Protection) return this.kind != ((Protection)other).kind && (this.kind == 2 || ((Protection)other).kind == 2);
            return super.func_77326_a(other);
        }
    }

    /** Damage kinds: 0 sharpness, 1 smite, 2 bane of arthropods. */
    static class Damage extends Plain
    {
        final int kind;
        /**
         * Vanilla damage enchantments also accept any axe in their item check; this stub adds no
         * such case, so an axe passes only if the WEAPON type lets it through.
         */
        Damage(Rarity r, int kind)
        {
            super(r, EnumEnchantmentType.WEAPON, MAIN, 5, kind == 0 ? 1 : 5, kind == 0 ? 11 : 8, 20, false, false);
            this.kind = kind;
        }
        public float func_152376_a(int level, EnumCreatureAttribute type)
        {
            if (this.kind == 0) return 1.0F + Math.max(0, level - 1) * 0.5F;
            if (this.kind == 1 && type == EnumCreatureAttribute.UNDEAD) return level * 2.5F;
            if (this.kind == 2 && type == EnumCreatureAttribute.ARTHROPOD) return level * 2.5F;
            return 0.0F;
        }
        protected boolean func_77326_a(Enchantment other) { return !(other instanceof Damage); }
        public void func_151368_a(EntityLivingBase user, Entity target, int level)
        {
            if (this.kind == 2 && target instanceof EntityLivingBase && ((EntityLivingBase)target).func_70668_bt() == EnumCreatureAttribute.ARTHROPOD)
            {
                int ticks = 20 + user.func_70681_au().nextInt(10 * level);
                ((EntityLivingBase)target).func_70690_d(new net.minecraft.potion.PotionEffect(net.minecraft.potion.Potion.func_180142_b("slowness"), ticks, 3));
            }
        }
    }

    static class Thorns extends Plain
    {
        Thorns() { super(Rarity.VERY_RARE, EnumEnchantmentType.ARMOR_CHEST, ARMOR, 3, 10, 20, 50, false, false); }
        public void func_151367_b(EntityLivingBase user, Entity attacker, int level)
        {
            // Vanilla also wears down the thorns-enchanted armor piece, by 3 on a hit and 1
            // otherwise, and rolls the chance even with no attacker; this stub leaves durability
            // alone and skips the roll when the attacker is null.
            if (attacker != null && level > 0 && user.func_70681_au().nextFloat() < 0.15F * level)
                attacker.func_70097_a(DamageSource.func_92087_a(user), level > 10 ? level - 10 : 1 + user.func_70681_au().nextInt(4));
        }
    }

    private static int nextId;
    private static void register(int id, String name, Enchantment e)
    {
        field_185264_b.func_177775_a(id, new ResourceLocation(name), e);
    }

    static
    {
        EntityEquipmentSlot[] feet = { EntityEquipmentSlot.FEET };
        EntityEquipmentSlot[] head = { EntityEquipmentSlot.HEAD };
        register(0, "protection", new Protection(Rarity.COMMON, 0, ARMOR, 1, 11).func_77322_b("protect.all"));
        register(1, "fire_protection", new Protection(Rarity.UNCOMMON, 1, ARMOR, 10, 8).func_77322_b("protect.fire"));
        register(2, "feather_falling", new Protection(Rarity.UNCOMMON, 2, ARMOR, 5, 6).func_77322_b("protect.fall"));
        register(3, "blast_protection", new Protection(Rarity.RARE, 3, ARMOR, 5, 8).func_77322_b("protect.explosion"));
        register(4, "projectile_protection", new Protection(Rarity.UNCOMMON, 4, ARMOR, 3, 6).func_77322_b("protect.projectile"));
        register(5, "respiration", new Plain(Rarity.RARE, EnumEnchantmentType.ARMOR_HEAD, ARMOR, 3, 10, 10, 30, false, false).func_77322_b("oxygen"));
        register(6, "aqua_affinity", new Plain(Rarity.RARE, EnumEnchantmentType.ARMOR_HEAD, ARMOR, 1, 1, 0, 40, false, false).func_77322_b("waterWorker"));
        register(7, "thorns", new Thorns().func_77322_b("thorns"));
        register(8, "depth_strider", new Plain(Rarity.RARE, EnumEnchantmentType.ARMOR_FEET, ARMOR, 3, 10, 10, 15, false, false).func_77322_b("waterWalker"));
        // Vanilla frost walker and depth strider exclude each other; here both are plain kinds, so
        // the pair counts as compatible.
        register(9, "frost_walker", new Plain(Rarity.RARE, EnumEnchantmentType.ARMOR_FEET, feet, 2, 10, 10, 15, true, false).func_77322_b("frostWalker"));
        register(10, "binding_curse", new Plain(Rarity.VERY_RARE, EnumEnchantmentType.WEARABLE, ARMOR, 1, 25, 0, 25, true, true).func_77322_b("binding_curse"));
        register(16, "sharpness", new Damage(Rarity.COMMON, 0).func_77322_b("damage.all"));
        register(17, "smite", new Damage(Rarity.UNCOMMON, 1).func_77322_b("damage.undead"));
        register(18, "bane_of_arthropods", new Damage(Rarity.UNCOMMON, 2).func_77322_b("damage.arthropods"));
        register(19, "knockback", new Plain(Rarity.UNCOMMON, EnumEnchantmentType.WEAPON, MAIN, 2, 5, 20, 50, false, false).func_77322_b("knockback"));
        register(20, "fire_aspect", new Plain(Rarity.RARE, EnumEnchantmentType.WEAPON, MAIN, 2, 10, 20, 50, false, false).func_77322_b("fire"));
        register(21, "looting", new Plain(Rarity.RARE, EnumEnchantmentType.WEAPON, MAIN, 3, 15, 9, 50, false, false).func_77322_b("lootBonus"));
        register(22, "sweeping", new Plain(Rarity.RARE, EnumEnchantmentType.WEAPON, MAIN, 3, 5, 9, 15, false, false).func_77322_b("sweeping"));
        register(32, "efficiency", new Plain(Rarity.COMMON, EnumEnchantmentType.DIGGER, MAIN, 5, 1, 10, 50, false, false).func_77322_b("digging"));
        register(33, "silk_touch", new Plain(Rarity.VERY_RARE, EnumEnchantmentType.DIGGER, MAIN, 1, 15, 0, 50, false, false)
        {
            protected boolean func_77326_a(Enchantment other) { return super.func_77326_a(other) && other != func_180305_b("fortune"); }
        }.func_77322_b("untouching"));
        register(34, "unbreaking", new Plain(Rarity.UNCOMMON, EnumEnchantmentType.BREAKABLE, MAIN, 3, 5, 8, 50, false, false).func_77322_b("durability"));
        register(35, "fortune", new Plain(Rarity.RARE, EnumEnchantmentType.DIGGER, MAIN, 3, 15, 9, 50, false, false)
        {
            protected boolean func_77326_a(Enchantment other) { return super.func_77326_a(other) && other != func_180305_b("silk_touch"); }
        }.func_77322_b("lootBonusDigger"));
        register(48, "power", new Plain(Rarity.COMMON, EnumEnchantmentType.BOW, MAIN, 5, 1, 10, 15, false, false).func_77322_b("arrowDamage"));
        register(49, "punch", new Plain(Rarity.RARE, EnumEnchantmentType.BOW, MAIN, 2, 12, 20, 25, false, false).func_77322_b("arrowKnockback"));
        register(50, "flame", new Plain(Rarity.RARE, EnumEnchantmentType.BOW, MAIN, 1, 20, 0, 30, false, false).func_77322_b("arrowFire"));
        // Vanilla infinity refuses mending; this stub gives it no such rule, so infinity and
        // mending count as compatible.
        register(51, "infinity", new Plain(Rarity.VERY_RARE, EnumEnchantmentType.BOW, MAIN, 1, 20, 0, 30, false, false).func_77322_b("arrowInfinite"));
        register(61, "luck_of_the_sea", new Plain(Rarity.RARE, EnumEnchantmentType.FISHING_ROD, MAIN, 3, 15, 9, 50, false, false).func_77322_b("lootBonusFishing"));
        register(62, "lure", new Plain(Rarity.RARE, EnumEnchantmentType.FISHING_ROD, MAIN, 3, 15, 9, 50, false, false).func_77322_b("fishingSpeed"));
        register(70, "mending", new Plain(Rarity.RARE, EnumEnchantmentType.BREAKABLE, ALL_SLOTS, 1, 25, 0, 50, true, false).func_77322_b("mending"));
        register(71, "vanishing_curse", new Plain(Rarity.VERY_RARE, EnumEnchantmentType.ALL, ALL_SLOTS, 1, 25, 0, 25, true, true).func_77322_b("vanishing_curse"));
    }
}
