// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util.text;

import javax.annotation.Nullable;

/** Colour and italics of a text component; unset values come from the parent style. */
public class Style {
    private Style parent;
    private TextFormatting color;
    private Boolean italic;

    @Nullable
    public TextFormatting func_150215_a() {
        return color != null ? color : (parent != null ? parent.func_150215_a() : null);
    }

    public boolean func_150242_c() { return italic != null ? italic : parent != null && parent.func_150242_c(); }

    public Style func_150238_a(TextFormatting c) {
        color = c;
        return this;
    }

    public Style func_150217_b(Boolean v) {
        italic = v;
        return this;
    }

    /** setParentStyle */
    public Style func_150221_a(Style p) {
        parent = p;
        return this;
    }

    /** getFormattingCode: the section-sign codes for this style */
    public String func_150218_j() {
        StringBuilder b = new StringBuilder();
        if (func_150215_a() != null) b.append(func_150215_a());
        if (func_150242_c()) b.append(TextFormatting.ITALIC);
        return b.toString();
    }

    /** createShallowCopy */
    public Style func_150232_l() {
        Style s = new Style();
        s.parent = parent;
        s.color = color;
        s.italic = italic;
        return s;
    }

    public String toString() {
        return "Style{color=" + color + ", italic=" + italic + '}';
    }
}
