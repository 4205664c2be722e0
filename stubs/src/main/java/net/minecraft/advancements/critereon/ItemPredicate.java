// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.advancements.critereon;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionType;
import net.minecraft.potion.PotionUtils;

public class ItemPredicate
{
    public static final ItemPredicate field_192495_a = new ItemPredicate();
    private final Item item;
    private final Integer data;
    private final MinMaxBounds count, durability;
    private final EnchantmentPredicate[] enchantments;
    private final PotionType potion;
    private final NBTPredicate nbt;

    public ItemPredicate()
    {
        this(null, null, MinMaxBounds.field_192516_a, MinMaxBounds.field_192516_a, new EnchantmentPredicate[0], null, NBTPredicate.field_193479_a);
    }

    public ItemPredicate(@Nullable Item item, @Nullable Integer data, MinMaxBounds count, MinMaxBounds durability, EnchantmentPredicate[] enchantments, @Nullable PotionType potion, NBTPredicate nbt)
    {
        this.item = item; this.data = data; this.count = count; this.durability = durability;
        this.enchantments = enchantments; this.potion = potion; this.nbt = nbt;
    }

    public boolean func_192493_a(ItemStack stack)
    {
        if (this.item != null && stack.func_77973_b() != this.item) return false;
        if (this.data != null && stack.func_77960_j() != this.data) return false;
        if (!this.count.func_192514_a((float)stack.func_190916_E())) return false;
        if (this.durability != MinMaxBounds.field_192516_a && !stack.func_77984_f()) return false;
        if (!this.durability.func_192514_a((float)(stack.func_77958_k() - stack.func_77952_i()))) return false;
        if (!this.nbt.func_193475_a(stack)) return false;
        Map<Enchantment, Integer> map = EnchantmentHelper.func_82781_a(stack);
        for (EnchantmentPredicate p : this.enchantments) if (!p.func_192463_a(map)) return false;
        return this.potion == null || this.potion == PotionUtils.func_185191_c(stack);
    }
}
