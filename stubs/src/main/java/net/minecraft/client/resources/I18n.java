// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.resources;

/** The client's translations: the same lang table as the server's (the mod's en_us.lang). */
public class I18n
{
    /** format */
    public static String func_135052_a(String key, Object... args)
    {
        return net.minecraft.util.text.translation.I18n.func_74837_a(key, args);
    }

    /** hasKey */
    public static boolean func_188566_a(String key)
    {
        return net.minecraft.util.text.translation.I18n.func_94522_b(key);
    }
}
