// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util.text;

import java.util.Arrays;
import net.minecraft.util.text.translation.I18n;

/** A component whose text is a lang-file key, formatted with its arguments when read. */
public class TextComponentTranslation extends TextComponentBase {
    private final String key;
    private final Object[] formatArgs;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.formatArgs = args == null ? new Object[0] : args;
        for (Object a : formatArgs) {
            if (a instanceof ITextComponent) ((ITextComponent) a).func_150256_b().func_150221_a(func_150256_b());
        }
    }

    /** the translated, formatted text (the key and arguments when the key is missing) */
    public String func_150261_e() {
        Object[] plain = new Object[formatArgs.length];
        for (int i = 0; i < plain.length; i++) {
            Object a = formatArgs[i];
            plain[i] = a instanceof ITextComponent ? ((ITextComponent) a).func_150260_c() : a;
        }
        return I18n.func_74837_a(key, plain);
    }

    public TextComponentTranslation func_150259_f() {
        Object[] args = new Object[formatArgs.length];
        for (int i = 0; i < args.length; i++) {
            Object a = formatArgs[i];
            args[i] = a instanceof ITextComponent ? ((ITextComponent) a).func_150259_f() : a;
        }
        TextComponentTranslation copy = new TextComponentTranslation(key, args);
        copySiblingsAndStyle(copy);
        return copy;
    }

    public boolean equals(Object o) {
        if (!(o instanceof TextComponentTranslation)) return false;
        TextComponentTranslation t = (TextComponentTranslation) o;
        return t.key.equals(key) && Arrays.equals(t.formatArgs, formatArgs) && t.field_150264_a.equals(field_150264_a);
    }

    public int hashCode() { return key.hashCode() * 31 + Arrays.hashCode(formatArgs); }
}
