// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** The font: nothing is drawn, and every character is one unit wide (formatting codes take none). */
public class FontRenderer
{
    /** FONT_HEIGHT */
    public int field_78288_b = 9;

    /** getStringWidth */
    public int func_78256_a(String text)
    {
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++)
        {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) { i++; continue; }
            width++;
        }
        return width;
    }

    /** getCharWidth */
    public int func_78263_a(char c) { return c == '\u00a7' ? 0 : 1; }

    /** drawString: returns the x just past the text. */
    public int func_78276_b(String text, int x, int y, int color) { return x + func_78256_a(text); }

    /** drawStringWithShadow */
    public int func_175063_a(String text, float x, float y, int color) { return (int)x + func_78256_a(text) + 1; }

    /** drawSplitString */
    public void func_78279_b(String text, int x, int y, int wrapWidth, int color) { }

    /** getWordWrappedHeight */
    public int func_78267_b(String text, int wrapWidth) { return this.field_78288_b * func_78271_c(text, wrapWidth).size(); }

    /** listFormattedStringToWidth: splits at newlines, then wraps each line at spaces (or mid-word when a word is too long). */
    public List<String> func_78271_c(String text, int wrapWidth)
    {
        List<String> lines = new ArrayList<String>();
        for (String part : text.split("\n", -1))
        {
            String rest = part;
            while (func_78256_a(rest) > wrapWidth && wrapWidth > 0)
            {
                int cut = sizeStringToWidth(rest, wrapWidth);
                int space = rest.lastIndexOf(' ', cut);
                int end = space > 0 ? space : Math.max(cut, 1);
                lines.add(rest.substring(0, end));
                rest = rest.substring(space > 0 ? end + 1 : end);
            }
            lines.add(rest);
        }
        return lines;
    }

    /** trimStringToWidth */
    public String func_78269_a(String text, int width) { return text.substring(0, sizeStringToWidth(text, width)); }

    /** How many characters of the text fit in the width. */
    private int sizeStringToWidth(String text, int width)
    {
        int w = 0;
        for (int i = 0; i < text.length(); i++)
        {
            w += func_78263_a(text.charAt(i));
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) { i++; continue; }
            if (w > width) return i;
        }
        return text.length();
    }
}
