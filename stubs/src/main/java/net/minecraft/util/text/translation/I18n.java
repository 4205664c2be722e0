// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util.text.translation;

/** Server-side translation through the lang files on the class path (see LanguageMap). */
public class I18n {
    /** translateToLocal */
    public static String func_74838_a(String key) {
        return LanguageMap.getInstance().func_74805_b(key);
    }

    /** translateToLocalFormatted */
    public static String func_74837_a(String key, Object... args) {
        return LanguageMap.getInstance().func_74803_a(key, args);
    }

    /** canTranslate */
    public static boolean func_94522_b(String key) {
        return LanguageMap.getInstance().func_94521_b(key);
    }
}
