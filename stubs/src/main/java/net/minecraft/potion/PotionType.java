// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.potion;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class PotionType extends IForgeRegistryEntry.Impl<PotionType>
{
    public static final RegistryNamespacedDefaultedByKey<ResourceLocation, PotionType> field_185176_a = new RegistryNamespacedDefaultedByKey<ResourceLocation, PotionType>(new ResourceLocation("empty"));
    private static int nextId;

    private final String baseName;
    private final ImmutableList<PotionEffect> effects;

    public PotionType(PotionEffect... effectsIn) { this(null, effectsIn); }

    public PotionType(@Nullable String baseNameIn, PotionEffect... effectsIn)
    {
        this.baseName = baseNameIn;
        this.effects = ImmutableList.copyOf(effectsIn);
    }

    public static PotionType func_185168_a(String name) { return field_185176_a.func_82594_a(new ResourceLocation(name)); }

    public String func_185174_b(String prefix)
    {
        return prefix + (this.baseName == null ? String.valueOf(field_185176_a.func_177774_c(this).func_110623_a()) : this.baseName);
    }

    public List<PotionEffect> func_185170_a() { return this.effects; }

    public boolean func_185172_c()
    {
        for (PotionEffect e : this.effects) if (e.func_188419_a().func_76403_b()) return true;
        return false;
    }

    private static void register(String name, PotionType type) { field_185176_a.func_177775_a(nextId++, new ResourceLocation(name), type); }
    private static PotionEffect e(String potion, int duration, int amp) { return new PotionEffect(Potion.func_180142_b(potion), duration, amp); }

    /**
     * Only base forms are registered, with no long_ or strong_ variants, so those names fall back
     * to empty and numeric ids from invisibility onward differ from Minecraft's.
     */
    static
    {
        register("empty", new PotionType());
        register("water", new PotionType());
        register("mundane", new PotionType());
        register("thick", new PotionType());
        register("awkward", new PotionType());
        register("night_vision", new PotionType(e("night_vision", 3600, 0)));
        register("invisibility", new PotionType(e("invisibility", 3600, 0)));
        register("leaping", new PotionType("leaping", e("jump_boost", 3600, 0)));
        register("fire_resistance", new PotionType(e("fire_resistance", 3600, 0)));
        register("swiftness", new PotionType("swiftness", e("speed", 3600, 0)));
        register("slowness", new PotionType(e("slowness", 1800, 0)));
        register("water_breathing", new PotionType(e("water_breathing", 3600, 0)));
        register("healing", new PotionType(e("instant_health", 1, 0)));
        register("harming", new PotionType(e("instant_damage", 1, 0)));
        register("poison", new PotionType(e("poison", 900, 0)));
        register("regeneration", new PotionType(e("regeneration", 900, 0)));
        register("strength", new PotionType(e("strength", 3600, 0)));
        register("weakness", new PotionType(e("weakness", 1800, 0)));
        register("luck", new PotionType("luck", e("luck", 6000, 0)));
    }
}
