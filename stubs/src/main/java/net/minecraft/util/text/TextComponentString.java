// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
    private final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    public String func_150261_e() { return text; }

    public TextComponentString func_150259_f() {
        TextComponentString copy = new TextComponentString(text);
        copySiblingsAndStyle(copy);
        return copy;
    }

    public boolean equals(Object o) {
        // Style is ignored here; the game's equality compares styles too.
        return o instanceof TextComponentString && ((TextComponentString) o).text.equals(text) && ((TextComponentString) o).field_150264_a.equals(field_150264_a);
    }

    public int hashCode() { return text.hashCode() * 31 + field_150264_a.hashCode(); }
}
