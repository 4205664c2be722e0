// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
    protected List<ITextComponent> field_150264_a = new ArrayList<ITextComponent>();
    private Style style;

    public ITextComponent func_150257_a(ITextComponent sibling) {
        sibling.func_150256_b().func_150221_a(func_150256_b());
        field_150264_a.add(sibling);
        return this;
    }

    public List<ITextComponent> func_150253_a() {
        return field_150264_a;
    }

    public ITextComponent func_150258_a(String text) {
        return func_150257_a(new TextComponentString(text));
    }

    public ITextComponent func_150255_a(Style s) {
        style = s;
        for (ITextComponent c : field_150264_a) c.func_150256_b().func_150221_a(func_150256_b());
        return this;
    }

    public Style func_150256_b() {
        if (style == null) {
            style = new Style();
            for (ITextComponent c : field_150264_a) c.func_150256_b().func_150221_a(style);
        }
        return style;
    }

    public Iterator<ITextComponent> iterator() {
        // Yields the components themselves; the game's iterator yields copies of the siblings with
        // copied styles, so changes made here reach the tree.
        List<ITextComponent> all = new ArrayList<ITextComponent>();
        all.add(this);
        for (ITextComponent c : field_150264_a) for (ITextComponent d : c) all.add(d);
        return all.iterator();
    }

    public final String func_150260_c() {
        StringBuilder b = new StringBuilder();
        for (ITextComponent c : this) b.append(c.func_150261_e());
        return b.toString();
    }

    public final String func_150254_d() {
        StringBuilder b = new StringBuilder();
        for (ITextComponent c : this) {
            String s = c.func_150261_e();
            if (!s.isEmpty()) b.append(c.func_150256_b().func_150218_j()).append(s).append(TextFormatting.RESET);
        }
        return b.toString();
    }

    protected void copySiblingsAndStyle(TextComponentBase copy) {
        copy.func_150255_a(func_150256_b().func_150232_l());
        for (ITextComponent c : field_150264_a) copy.func_150257_a(c.func_150259_f());
    }

    public String toString() {
        // Plain text here; the game's toString describes the style and siblings instead.
        return func_150260_c();
    }
}
