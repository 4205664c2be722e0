// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.util.ResourceLocation;

/** The vanilla enchantments the mod and the stand-in name, looked up in Enchantment.field_185264_b by name. */
public class Enchantments
{
    public static final Enchantment field_185306_r = get("silk_touch");
    public static final Enchantment field_185308_t = get("fortune");

    private static Enchantment get(String name)
    {
        Enchantment e = Enchantment.field_185264_b.func_82594_a(new ResourceLocation(name));
        if (e == null) throw new IllegalStateException("Invalid Enchantment requested: " + name);
        return e;
    }
}
