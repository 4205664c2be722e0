// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.advancements.critereon;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantment;

public class EnchantmentPredicate
{
    public static final EnchantmentPredicate field_192466_a = new EnchantmentPredicate();
    @Nullable private final Enchantment enchantment;
    private final MinMaxBounds levels;

    public EnchantmentPredicate() { this(null, MinMaxBounds.field_192516_a); }

    public EnchantmentPredicate(@Nullable Enchantment enchantment, MinMaxBounds levels)
    {
        this.enchantment = enchantment;
        this.levels = levels;
    }

    public boolean func_192463_a(Map<Enchantment, Integer> enchantments)
    {
        if (this.enchantment != null)
        {
            if (!enchantments.containsKey(this.enchantment)) return false;
            int level = enchantments.get(this.enchantment);
            if (this.levels != null && !this.levels.func_192514_a((float)level)) return false;
        }
        else if (this.levels != null)
        {
            for (Integer level : enchantments.values()) if (this.levels.func_192514_a((float)level)) return true;
            return false;
        }
        return true;
    }
}
