// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class SharedMonsterAttributes
{
    public static final IAttribute field_111267_a = new RangedAttribute(null, "generic.maxHealth", 20.0D, 0.0D, 1024.0D).func_111117_a("Max Health").func_111112_a(true);
    public static final IAttribute field_111265_b = new RangedAttribute(null, "generic.followRange", 32.0D, 0.0D, 2048.0D).func_111117_a("Follow Range");
    public static final IAttribute field_111266_c = new RangedAttribute(null, "generic.knockbackResistance", 0.0D, 0.0D, 1.0D).func_111117_a("Knockback Resistance");
    public static final IAttribute field_111263_d = new RangedAttribute(null, "generic.movementSpeed", 0.7D, 0.0D, 1024.0D).func_111117_a("Movement Speed").func_111112_a(true);
    public static final IAttribute field_193334_e = new RangedAttribute(null, "generic.flyingSpeed", 0.4D, 0.0D, 1024.0D).func_111117_a("Flying Speed").func_111112_a(true);
    public static final IAttribute field_111264_e = new RangedAttribute(null, "generic.attackDamage", 2.0D, 0.0D, 2048.0D);
    public static final IAttribute field_188790_f = new RangedAttribute(null, "generic.attackSpeed", 4.0D, 0.0D, 1024.0D).func_111112_a(true);
    public static final IAttribute field_188791_g = new RangedAttribute(null, "generic.armor", 0.0D, 0.0D, 30.0D).func_111112_a(true);
    public static final IAttribute field_189429_h = new RangedAttribute(null, "generic.armorToughness", 0.0D, 0.0D, 20.0D).func_111112_a(true);
    public static final IAttribute field_188792_h = new RangedAttribute(null, "generic.luck", 0.0D, -1024.0D, 1024.0D).func_111112_a(true);

    /** Writes every attribute's base value and saved modifiers. */
    public static NBTTagList func_111257_a(AbstractAttributeMap map)
    {
        NBTTagList list = new NBTTagList();
        for (IAttributeInstance instance : map.func_111146_a())
        {
            NBTTagCompound c = new NBTTagCompound();
            c.func_74778_a("Name", instance.func_111123_a().func_111108_a());
            c.func_74780_a("Base", instance.func_111125_b());
            NBTTagList mods = new NBTTagList();
            for (AttributeModifier m : instance.func_111122_c())
                if (m.func_111165_e()) mods.func_74742_a(func_111262_a(m));
            if (mods.func_74745_c() > 0) c.func_74782_a("Modifiers", mods);
            list.func_74742_a(c);
        }
        return list;
    }

    public static NBTTagCompound func_111262_a(AttributeModifier m)
    {
        NBTTagCompound c = new NBTTagCompound();
        c.func_74778_a("Name", m.func_111166_b());
        c.func_74780_a("Amount", m.func_111164_d());
        c.func_74768_a("Operation", m.func_111169_c());
        c.func_186854_a("UUID", m.func_111167_a());
        return c;
    }

    public static void func_151475_a(AbstractAttributeMap map, NBTTagList list)
    {
        for (int i = 0; i < list.func_74745_c(); ++i)
        {
            NBTTagCompound c = list.func_150305_b(i);
            IAttributeInstance instance = map.func_111152_a(c.func_74779_i("Name"));
            // An unknown attribute name is skipped silently here, whereas the game logs a warning
            // before ignoring it.
            if (instance == null) continue;
            instance.func_111128_a(c.func_74769_h("Base"));
            if (c.func_150297_b("Modifiers", 9))
            {
                NBTTagList mods = c.func_150295_c("Modifiers", 10);
                for (int j = 0; j < mods.func_74745_c(); ++j)
                {
                    AttributeModifier m = func_111259_a(mods.func_150305_b(j));
                    if (m == null) continue;
                    AttributeModifier old = instance.func_111127_a(m.func_111167_a());
                    if (old != null) instance.func_111124_b(old);
                    instance.func_111121_a(m);
                }
            }
        }
    }

    public static AttributeModifier func_111259_a(NBTTagCompound c)
    {
        UUID id = c.func_186857_a("UUID");
        // A modifier that fails to build is dropped here without the warning the game logs when it
        // cannot create the attribute.
        try { return new AttributeModifier(id, c.func_74779_i("Name"), c.func_74769_h("Amount"), c.func_74762_e("Operation")); }
        catch (IllegalArgumentException e) { return null; }
    }
}
