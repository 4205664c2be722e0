// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.advancements.critereon;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class MobEffectsPredicate
{
    public static final MobEffectsPredicate field_193473_a = new MobEffectsPredicate(Collections.<Potion, MobEffectsPredicate.InstancePredicate>emptyMap());
    private final Map<Potion, MobEffectsPredicate.InstancePredicate> effects;

    public MobEffectsPredicate(Map<Potion, MobEffectsPredicate.InstancePredicate> effectsIn) { this.effects = effectsIn; }

    public boolean func_193469_a(Entity entity)
    {
        if (this == field_193473_a) return true;
        return entity instanceof EntityLivingBase && this.func_193470_a(((EntityLivingBase)entity).func_193076_bZ());
    }

    public boolean func_193470_a(Map<Potion, PotionEffect> active)
    {
        for (Map.Entry<Potion, MobEffectsPredicate.InstancePredicate> e : this.effects.entrySet())
        {
            PotionEffect effect = active.get(e.getKey());
            if (!e.getValue().func_193463_a(effect)) return false;
        }
        return true;
    }

    public static class InstancePredicate
    {
        private final MinMaxBounds amplifier, duration;
        @Nullable private final Boolean ambient, visible;

        public InstancePredicate(MinMaxBounds amplifier, MinMaxBounds duration, @Nullable Boolean ambient, @Nullable Boolean visible)
        {
            this.amplifier = amplifier; this.duration = duration; this.ambient = ambient; this.visible = visible;
        }

        public boolean func_193463_a(@Nullable PotionEffect effect)
        {
            if (effect == null) return false;
            if (!this.amplifier.func_192514_a((float)effect.func_76458_c())) return false;
            if (!this.duration.func_192514_a((float)effect.func_76459_b())) return false;
            if (this.ambient != null && this.ambient != effect.func_82720_e()) return false;
            return this.visible == null || this.visible == effect.func_188418_e();
        }
    }
}
