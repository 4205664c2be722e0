// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;

/** Reads enchantments off item stacks ("ench" list of id/lvl) and sums their effects. */
public class EnchantmentHelper
{
    public static int func_77506_a(Enchantment ench, ItemStack stack)
    {
        if (stack.func_190926_b()) return 0;
        NBTTagList list = stack.func_77986_q();
        for (int i = 0; i < list.func_74745_c(); ++i)
        {
            NBTTagCompound c = list.func_150305_b(i);
            if (Enchantment.func_185262_c(c.func_74765_d("id")) == ench) return c.func_74765_d("lvl");
        }
        return 0;
    }

    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack)
    {
        Map<Enchantment, Integer> map = new LinkedHashMap<Enchantment, Integer>();
        NBTTagList list = stack.func_77986_q();
        // Vanilla reads StoredEnchantments only when the item is an enchanted book; this stub
        // falls back to that list for any stack whose "ench" list is empty.
        if (list.func_74745_c() == 0 && stack.func_77942_o() && stack.func_77978_p().func_150297_b("StoredEnchantments", 9))
            list = stack.func_77978_p().func_150295_c("StoredEnchantments", 10);   // enchanted books
        for (int i = 0; i < list.func_74745_c(); ++i)
        {
            NBTTagCompound c = list.func_150305_b(i);
            Enchantment e = Enchantment.func_185262_c(c.func_74765_d("id"));
            if (e != null) map.put(e, (int)c.func_74765_d("lvl"));
        }
        return map;
    }

    public static void func_82782_a(Map<Enchantment, Integer> enchMap, ItemStack stack)
    {
        NBTTagList list = new NBTTagList();
        for (Map.Entry<Enchantment, Integer> e : enchMap.entrySet())
        {
            if (e.getKey() == null) continue;
            NBTTagCompound c = new NBTTagCompound();
            c.func_74777_a("id", (short)Enchantment.func_185258_b(e.getKey()));
            c.func_74777_a("lvl", (short)e.getValue().intValue());
            list.func_74742_a(c);
        }
        if (list.func_74745_c() == 0)
        {
            if (stack.func_77942_o()) stack.func_77978_p().func_82580_o("ench");
        }
        else
        {
            if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
            // Vanilla writes an enchanted book's enchantments into StoredEnchantments and never
            // sets "ench" on it; this stub writes "ench" on every item.
            stack.func_77978_p().func_74782_a("ench", list);
        }
    }

    public static int func_185284_a(Enchantment ench, EntityLivingBase entity)
    {
        int max = 0;
        for (ItemStack s : ench.func_185260_a(entity)) max = Math.max(max, func_77506_a(ench, s));
        return max;
    }

    public static int func_77508_a(Iterable<ItemStack> stacks, DamageSource source)
    {
        int total = 0;
        for (ItemStack s : stacks)
            for (Map.Entry<Enchantment, Integer> e : func_82781_a(s).entrySet()) total += e.getKey().func_77318_a(e.getValue(), source);
        return total;
    }

    public static float func_152377_a(ItemStack stack, EnumCreatureAttribute type)
    {
        float total = 0.0F;
        if (stack.func_190926_b()) return total;
        for (Map.Entry<Enchantment, Integer> e : func_82781_a(stack).entrySet()) total += e.getKey().func_152376_a(e.getValue(), type);
        return total;
    }

    public static float func_191527_a(EntityLivingBase entity)
    {
        int level = func_185284_a(Enchantment.func_180305_b("sweeping"), entity);
        return level > 0 ? 1.0F - 1.0F / (float)(level + 1) : 0.0F;
    }

    /** Each worn item's enchantments react to the attacker. */
    public static void func_151384_a(@Nullable EntityLivingBase user, @Nullable Entity attacker)
    {
        if (user == null) return;
        // Vanilla also applies the attacker's main-hand enchantments when the attacker is a
        // player; this stub reacts only with the user's own equipment.
        for (ItemStack s : user.func_184209_aF())
            for (Map.Entry<Enchantment, Integer> e : func_82781_a(s).entrySet()) e.getKey().func_151367_b(user, attacker, e.getValue());
    }

    /** The held item's enchantments act on the target. */
    public static void func_151385_b(@Nullable EntityLivingBase user, @Nullable Entity target)
    {
        if (user == null) return;
        for (ItemStack s : user.func_184209_aF())
            for (Map.Entry<Enchantment, Integer> e : func_82781_a(s).entrySet()) e.getKey().func_151368_a(user, target, e.getValue());
    }

    private static int level(String name, @Nullable EntityLivingBase entity) { return entity == null ? 0 : func_185284_a(Enchantment.func_180305_b(name), entity); }

    public static int func_77501_a(EntityLivingBase entity) { return level("knockback", entity); }
    public static int func_90036_a(EntityLivingBase entity) { return level("fire_aspect", entity); }
    public static int func_185292_c(EntityLivingBase entity) { return level("respiration", entity); }
    public static int func_185294_d(EntityLivingBase entity) { return level("depth_strider", entity); }
    public static int func_185293_e(EntityLivingBase entity) { return level("efficiency", entity); }
    public static int func_191529_b(ItemStack stack) { return func_77506_a(Enchantment.func_180305_b("luck_of_the_sea"), stack); }
    public static int func_191528_c(ItemStack stack) { return func_77506_a(Enchantment.func_180305_b("lure"), stack); }
    public static int func_185283_h(@Nullable EntityLivingBase entity) { return level("looting", entity); }
    public static boolean func_185287_i(EntityLivingBase entity) { return level("aqua_affinity", entity) > 0; }
    public static boolean func_190938_b(ItemStack stack) { return func_77506_a(Enchantment.func_180305_b("binding_curse"), stack) > 0; }
    public static boolean func_190939_c(ItemStack stack) { return func_77506_a(Enchantment.func_180305_b("vanishing_curse"), stack) > 0; }
}
