// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.init;

import net.minecraft.potion.PotionType;
import net.minecraft.util.ResourceLocation;

/** The vanilla potion types the mod names, looked up in PotionType.field_185176_a by name. */
public class PotionTypes
{
    public static final PotionType field_185229_a = get("empty");
    public static final PotionType field_185230_b = get("water");
    public static final PotionType field_185231_c = get("mundane");
    public static final PotionType field_185232_d = get("thick");
    public static final PotionType field_185233_e = get("awkward");

    private static PotionType get(String name)
    {
        PotionType type = PotionType.field_185176_a.func_82594_a(new ResourceLocation(name));
        if (type == null) throw new IllegalStateException("Invalid Potion requested: " + name);
        return type;
    }
}
