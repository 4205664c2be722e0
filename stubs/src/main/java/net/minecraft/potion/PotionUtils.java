// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class PotionUtils
{
    public static List<PotionEffect> func_185189_a(ItemStack stack) { return func_185185_a(stack.func_77978_p()); }

    public static List<PotionEffect> func_185185_a(@Nullable NBTTagCompound tag)
    {
        List<PotionEffect> list = new ArrayList<PotionEffect>(func_185187_c(tag).func_185170_a());
        func_185193_a(tag, list);
        return list;
    }

    public static List<PotionEffect> func_185190_b(@Nullable NBTTagCompound tag)
    {
        List<PotionEffect> list = new ArrayList<PotionEffect>();
        func_185193_a(tag, list);
        return list;
    }

    public static void func_185193_a(@Nullable NBTTagCompound tag, List<PotionEffect> list)
    {
        if (tag != null && tag.func_150297_b("CustomPotionEffects", 9))
        {
            NBTTagList effects = tag.func_150295_c("CustomPotionEffects", 10);
            for (int i = 0; i < effects.func_74745_c(); ++i)
            {
                PotionEffect e = PotionEffect.func_82722_b(effects.func_150305_b(i));
                if (e != null) list.add(e);
            }
        }
    }

    public static PotionType func_185191_c(ItemStack stack) { return func_185187_c(stack.func_77978_p()); }

    public static PotionType func_185187_c(@Nullable NBTTagCompound tag)
    {
        return tag == null ? PotionType.func_185168_a("empty") : PotionType.func_185168_a(tag.func_74779_i("Potion"));
    }

    public static ItemStack func_185188_a(ItemStack stack, PotionType type)
    {
        // A stack with no tag gets a new compound even for the empty type, leaving it with an
        // empty tag; Minecraft only strips Potion from an existing tag and drops that tag once it
        // is empty.
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        if (type == PotionType.func_185168_a("empty")) tag.func_82580_o("Potion");
        else tag.func_74778_a("Potion", PotionType.field_185176_a.func_177774_c(type).toString());
        stack.func_77982_d(tag);
        return stack;
    }

    public static ItemStack func_185184_a(ItemStack stack, Collection<PotionEffect> effects)
    {
        if (effects.isEmpty()) return stack;
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        NBTTagList list = tag.func_150295_c("CustomPotionEffects", 9);
        for (PotionEffect e : effects) list.func_74742_a(e.func_82719_a(new NBTTagCompound()));
        tag.func_74782_a("CustomPotionEffects", list);
        stack.func_77982_d(tag);
        return stack;
    }

    public static int func_190932_c(ItemStack stack)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag != null && tag.func_150297_b("CustomPotionColor", 99)) return tag.func_74762_e("CustomPotionColor");
        return func_185191_c(stack) == PotionType.func_185168_a("empty") ? 16253176 : func_185181_a(func_185189_a(stack));
    }

    public static int func_185183_a(PotionType type)
    {
        return type == PotionType.func_185168_a("empty") ? 16253176 : func_185181_a(type.func_185170_a());
    }

    /** Mixes the effects' colours, weighted by amplifier + 1; water blue when there are none shown. */
    public static int func_185181_a(Collection<PotionEffect> effects)
    {
        if (effects.isEmpty()) return 3694022;
        float r = 0, g = 0, b = 0;
        int n = 0;
        for (PotionEffect e : effects)
        {
            if (!e.func_188418_e()) continue;
            int c = e.func_188419_a().func_76401_j();
            int w = e.func_76458_c() + 1;
            r += w * (c >> 16 & 255) / 255.0F;
            g += w * (c >> 8 & 255) / 255.0F;
            b += w * (c & 255) / 255.0F;
            n += w;
        }
        if (n == 0) return 0;
        return (int)(r / n * 255.0F) << 16 | (int)(g / n * 255.0F) << 8 | (int)(b / n * 255.0F);
    }
}
