// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion>
{
    public static final RegistryNamespaced<ResourceLocation, Potion> field_188414_b = new RegistryNamespaced<ResourceLocation, Potion>();

    private final Map<IAttribute, AttributeModifier> attributeModifierMap = new LinkedHashMap<IAttribute, AttributeModifier>();
    private final boolean isBadEffect;
    private final int liquidColor;
    private String name = "";
    private int statusIconIndex = -1;
    private boolean beneficial;
    private double effectiveness;

    protected Potion(boolean isBadEffectIn, int liquidColorIn)
    {
        this.isBadEffect = isBadEffectIn;
        this.effectiveness = isBadEffectIn ? 0.5D : 1.0D;
        this.liquidColor = liquidColorIn;
    }

    @Nullable public static Potion func_188412_a(int id) { return field_188414_b.func_148754_a(id); }
    public static int func_188409_a(Potion potion) { return field_188414_b.func_148757_b(potion); }
    @Nullable public static Potion func_180142_b(String name) { return field_188414_b.func_82594_a(new ResourceLocation(name)); }

    /** Regeneration, poison, wither, hunger and the like act here; others only carry attribute modifiers. */
    public void func_76394_a(EntityLivingBase entity, int amplifier)
    {
        String id = this.id();
        if ("regeneration".equals(id)) { if (entity.func_110143_aJ() < entity.func_110138_aP()) entity.func_70691_i(1.0F); }
        else if ("poison".equals(id)) { if (entity.func_110143_aJ() > 1.0F) entity.func_70097_a(DamageSource.field_76376_m, 1.0F); }
        else if ("wither".equals(id)) entity.func_70097_a(DamageSource.field_82727_n, 1.0F);
        else if ("hunger".equals(id) && entity instanceof EntityPlayer) ((EntityPlayer)entity).func_71020_j(0.005F * (amplifier + 1));
        else if ("saturation".equals(id) && entity instanceof EntityPlayer) { if (!entity.field_70170_p.field_72995_K) ((EntityPlayer)entity).func_71024_bL().func_75122_a(amplifier + 1, 1.0F); }
        else if ("instant_health".equals(id) && !entity.func_70662_br() || "instant_damage".equals(id) && entity.func_70662_br())
            entity.func_70691_i(Math.max(4 << amplifier, 0));
        else if ("instant_damage".equals(id) || "instant_health".equals(id))
            entity.func_70097_a(DamageSource.field_76376_m, (float)(6 << amplifier));
    }

    public void func_180793_a(@Nullable Entity source, @Nullable Entity indirectSource, EntityLivingBase entity, int amplifier, double health)
    {
        String id = this.id();
        boolean heal = "instant_health".equals(id) && !entity.func_70662_br() || "instant_damage".equals(id) && entity.func_70662_br();
        if (heal) entity.func_70691_i((float)Math.max((int)(health * (4 << amplifier) + 0.5D), 0));
        else if ("instant_damage".equals(id) || "instant_health".equals(id))
        {
            int j = (int)(health * (6 << amplifier) + 0.5D);
            entity.func_70097_a(source == null ? DamageSource.field_76376_m : DamageSource.func_76354_b(source, indirectSource), (float)j);
        }
        else this.func_76394_a(entity, amplifier);
    }

    /**
     * Saturation does not count as instant here, whereas Minecraft builds saturation from the same
     * class as instant health and damage, so it reports instant there.
     */
    public boolean func_76403_b() { return "instant_health".equals(this.id()) || "instant_damage".equals(this.id()); }

    /**
     * Instant health and instant damage reach the final return and give false, so a ticking effect
     * of either never fires; in Minecraft they are ready on any tick whose remaining duration is
     * at least 1.
     */
    public boolean func_76397_a(int duration, int amplifier)
    {
        String id = this.id();
        int k;
        if ("regeneration".equals(id)) k = 50 >> amplifier;
        else if ("poison".equals(id)) k = 25 >> amplifier;
        else if ("wither".equals(id)) k = 40 >> amplifier;
        else return "hunger".equals(id) || "saturation".equals(id);
        return k <= 0 || duration % k == 0;
    }

    private String id()
    {
        ResourceLocation rl = field_188414_b.func_177774_c(this);
        return rl != null && "minecraft".equals(rl.func_110624_b()) ? rl.func_110623_a() : "";
    }

    public Potion func_76390_b(String nameIn) { this.name = nameIn; return this; }
    public String func_76393_a() { return this.name; }
    protected Potion func_76399_b(int x, int y) { this.statusIconIndex = x + y * 8; return this; }
    public boolean func_76400_d() { return this.statusIconIndex >= 0; }
    public int func_76392_e() { return this.statusIconIndex; }
    public boolean func_76398_f() { return this.isBadEffect; }
    public int func_76401_j() { return this.liquidColor; }
    public Potion func_188413_j() { this.beneficial = true; return this; }
    public boolean func_188408_i() { return this.beneficial; }
    public Potion func_76404_a(double e) { this.effectiveness = e; return this; }
    public double func_76388_g() { return this.effectiveness; }

    public Potion func_111184_a(IAttribute attribute, String uniqueId, double ammount, int operation)
    {
        this.attributeModifierMap.put(attribute, new AttributeModifier(UUID.fromString(uniqueId), this.func_76393_a(), ammount, operation));
        return this;
    }

    public Map<IAttribute, AttributeModifier> func_111186_k() { return this.attributeModifierMap; }

    public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap map, int amplifier)
    {
        for (Map.Entry<IAttribute, AttributeModifier> e : this.attributeModifierMap.entrySet())
        {
            IAttributeInstance instance = map.func_111151_a(e.getKey());
            if (instance != null) instance.func_111124_b(e.getValue());
        }
    }

    public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap map, int amplifier)
    {
        for (Map.Entry<IAttribute, AttributeModifier> e : this.attributeModifierMap.entrySet())
        {
            IAttributeInstance instance = map.func_111151_a(e.getKey());
            if (instance != null)
            {
                AttributeModifier m = e.getValue();
                instance.func_111124_b(m);
                instance.func_111121_a(new AttributeModifier(m.func_111167_a(), this.func_76393_a() + " " + amplifier, this.func_111183_a(amplifier, m), m.func_111169_c()));
            }
        }
    }

    public double func_111183_a(int amplifier, AttributeModifier modifier) { return modifier.func_111164_d() * (amplifier + 1); }

    // Forge
    public boolean isInstant() { return this.func_76403_b(); }
    public boolean shouldRender(PotionEffect effect) { return true; }
    public boolean shouldRenderInvText(PotionEffect effect) { return true; }
    public boolean shouldRenderHUD(PotionEffect effect) { return true; }
    public java.util.List<net.minecraft.item.ItemStack> getCurativeItems()
    {
        java.util.List<net.minecraft.item.ItemStack> list = new java.util.ArrayList<net.minecraft.item.ItemStack>();
        list.add(new net.minecraft.item.ItemStack(net.minecraft.init.Items.field_151117_aB));
        return list;
    }

    private static int nextId = 1;
    private static void register(String name, Potion potion) { field_188414_b.func_177775_a(nextId++, new ResourceLocation(name), potion); }

    /**
     * Modifier UUIDs are derived from the effect name here rather than taken from the fixed UUID
     * strings Minecraft gives each effect.
     */
    private static String uuid(String s) { return UUID.nameUUIDFromBytes(("potion." + s).getBytes()).toString(); }

    /**
     * No effect gets a status icon here, so func_76400_d is false and func_76392_e is -1 for every
     * one of them, unlike Minecraft, which sets icons for most effects.
     */
    static
    {
        register("speed", new Potion(false, 8171462).func_76390_b("effect.moveSpeed").func_188413_j().func_111184_a(SharedMonsterAttributes.field_111263_d, uuid("speed"), 0.2D, 2));
        register("slowness", new Potion(true, 5926017).func_76390_b("effect.moveSlowdown").func_111184_a(SharedMonsterAttributes.field_111263_d, uuid("slowness"), -0.15D, 2));
        register("haste", new Potion(false, 14270531).func_76390_b("effect.digSpeed").func_188413_j().func_111184_a(SharedMonsterAttributes.field_188790_f, uuid("haste"), 0.1D, 2));
        register("mining_fatigue", new Potion(true, 4866583).func_76390_b("effect.digSlowDown").func_111184_a(SharedMonsterAttributes.field_188790_f, uuid("mining_fatigue"), -0.1D, 2));
        register("strength", new Potion(false, 9643043).func_76390_b("effect.damageBoost").func_188413_j().func_111184_a(SharedMonsterAttributes.field_111264_e, uuid("strength"), 3.0D, 0));
        register("instant_health", new Potion(false, 16262179).func_76390_b("effect.heal").func_188413_j());
        register("instant_damage", new Potion(true, 4393481).func_76390_b("effect.harm"));
        register("jump_boost", new Potion(false, 2293580).func_76390_b("effect.jump").func_188413_j());
        register("nausea", new Potion(true, 5578058).func_76390_b("effect.confusion"));
        register("regeneration", new Potion(false, 13458603).func_76390_b("effect.regeneration").func_188413_j());
        register("resistance", new Potion(false, 10044730).func_76390_b("effect.resistance").func_188413_j());
        register("fire_resistance", new Potion(false, 14981690).func_76390_b("effect.fireResistance").func_188413_j());
        register("water_breathing", new Potion(false, 3035801).func_76390_b("effect.waterBreathing").func_188413_j());
        register("invisibility", new Potion(false, 8356754).func_76390_b("effect.invisibility").func_188413_j());
        register("blindness", new Potion(true, 2039587).func_76390_b("effect.blindness"));
        register("night_vision", new Potion(false, 2039713).func_76390_b("effect.nightVision").func_188413_j());
        register("hunger", new Potion(true, 5797459).func_76390_b("effect.hunger"));
        register("weakness", new Potion(true, 4738376).func_76390_b("effect.weakness").func_111184_a(SharedMonsterAttributes.field_111264_e, uuid("weakness"), -4.0D, 0));
        register("poison", new Potion(true, 5149489).func_76390_b("effect.poison"));
        register("wither", new Potion(true, 3484199).func_76390_b("effect.wither"));
        // Registered as a plain Potion, so removing it leaves current health above the lowered
        // maximum, whereas Minecraft's health boost cuts health down to the new maximum on
        // removal.
        register("health_boost", new Potion(false, 16284963).func_76390_b("effect.healthBoost").func_188413_j().func_111184_a(SharedMonsterAttributes.field_111267_a, uuid("health_boost"), 4.0D, 0));
        // A plain Potion with no modifiers, so absorption grants nothing here; Minecraft's
        // absorption adds 4 × (amplifier + 1) absorption when applied and takes it back when
        // removed.
        register("absorption", new Potion(false, 2445989).func_76390_b("effect.absorption").func_188413_j());
        register("saturation", new Potion(false, 16262179).func_76390_b("effect.saturation").func_188413_j());
        register("glowing", new Potion(false, 9740385).func_76390_b("effect.glowing"));
        register("levitation", new Potion(true, 13565951).func_76390_b("effect.levitation"));
        register("luck", new Potion(false, 3381504).func_76390_b("effect.luck").func_188413_j().func_111184_a(SharedMonsterAttributes.field_188792_h, uuid("luck"), 1.0D, 0));
        register("unluck", new Potion(true, 12624973).func_76390_b("effect.unluck").func_111184_a(SharedMonsterAttributes.field_188792_h, uuid("unluck"), -1.0D, 0));
    }
}
