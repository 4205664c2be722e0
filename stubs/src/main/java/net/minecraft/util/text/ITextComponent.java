// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent extends Iterable<ITextComponent> {
    ITextComponent func_150255_a(Style style);

    Style func_150256_b();

    ITextComponent func_150258_a(String text);

    ITextComponent func_150257_a(ITextComponent sibling);

    /** this component's own text, without siblings */
    String func_150261_e();

    /** the text of this component and its siblings */
    String func_150260_c();

    /** the text with formatting codes */
    String func_150254_d();

    List<ITextComponent> func_150253_a();

    ITextComponent func_150259_f();
}
