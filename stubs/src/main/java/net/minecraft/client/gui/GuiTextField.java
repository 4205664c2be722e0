// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.gui;

/** A one-line text box: typing, Backspace/Delete, arrows, Home/End, focus by click. Nothing is drawn. */
public class GuiTextField extends Gui
{
    private final int id;
    private final FontRenderer font;
    public int field_146209_f; // x
    public int field_146210_g; // y
    public int field_146218_h; // width
    public int field_146219_i; // height
    private String text = "";
    private int maxLength = 32;
    private int cursor;
    private boolean focused;
    private boolean enabled = true;
    private boolean background = true;
    private boolean visible = true;
    private int textColor = 14737632;
    private int disabledColor = 7368816;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height)
    {
        this.id = id;
        this.font = font;
        this.field_146209_f = x;
        this.field_146210_g = y;
        this.field_146218_h = width;
        this.field_146219_i = height;
    }

    /** setText: cut to the maximum length; the cursor goes to the end. */
    public void func_146180_a(String value)
    {
        this.text = value == null ? "" : (value.length() > this.maxLength ? value.substring(0, this.maxLength) : value);
        this.cursor = this.text.length();
    }

    /** getText */
    public String func_146179_b() { return this.text; }

    /** writeText: inserts the allowed characters at the cursor, up to the maximum length. */
    public void func_146191_b(String value)
    {
        StringBuilder allowed = new StringBuilder();
        for (char c : value.toCharArray())
            if (isAllowed(c)) allowed.append(c);
        int room = this.maxLength - this.text.length();
        String insert = allowed.length() > room ? allowed.substring(0, Math.max(room, 0)) : allowed.toString();
        this.text = this.text.substring(0, this.cursor) + insert + this.text.substring(this.cursor);
        this.cursor += insert.length();
    }

    /** textboxKeyTyped: true when the key was used. */
    public boolean func_146201_a(char typedChar, int keyCode)
    {
        if (!this.focused) return false;
        // Minecraft's box also handles Ctrl+A, C, V and X, a selection extended with Shift and the
        // arrow, Home and End keys, and whole-word deletion with Ctrl; this stub only moves the
        // cursor and deletes one character.
        switch (keyCode)
        {
            case 14: // backspace
                if (this.enabled && this.cursor > 0)
                {
                    this.text = this.text.substring(0, this.cursor - 1) + this.text.substring(this.cursor);
                    this.cursor--;
                }
                return true;
            case 211: // delete
                if (this.enabled && this.cursor < this.text.length())
                    this.text = this.text.substring(0, this.cursor) + this.text.substring(this.cursor + 1);
                return true;
            case 199: this.cursor = 0; return true;                    // home
            case 207: this.cursor = this.text.length(); return true;   // end
            case 203: this.cursor = Math.max(0, this.cursor - 1); return true;
            case 205: this.cursor = Math.min(this.text.length(), this.cursor + 1); return true;
            default:
                if (isAllowed(typedChar))
                {
                    if (this.enabled) func_146191_b(Character.toString(typedChar));
                    return true;
                }
                return false;
        }
    }

    private static boolean isAllowed(char c) { return c != '\u00a7' && c >= ' ' && c != 127; }

    /** mouseClicked: a click inside focuses the box, outside unfocuses it. */
    public boolean func_146192_a(int mouseX, int mouseY, int mouseButton)
    {
        boolean inside = mouseX >= this.field_146209_f && mouseX < this.field_146209_f + this.field_146218_h && mouseY >= this.field_146210_g && mouseY < this.field_146210_g + this.field_146219_i;
        // Minecraft's box changes focus here only when it is allowed to lose focus
        // (setCanLoseFocus), and it places the cursor from the scrolled start of the text; this
        // stub always sets focus and measures from the first character.
        this.func_146195_b(inside);
        if (this.focused && inside && mouseButton == 0)
        {
            int offset = mouseX - this.field_146209_f - (this.background ? 4 : 0);
            this.cursor = this.font.func_78269_a(this.text, Math.max(offset, 0)).length();
            return true;
        }
        return false;
    }

    /** drawTextBox */
    public void func_146194_f() { }

    /** setMaxStringLength */
    public void func_146203_f(int length)
    {
        this.maxLength = length;
        if (this.text.length() > length) func_146180_a(this.text);
    }

    /** getMaxStringLength */
    public int func_146208_g() { return this.maxLength; }
    /** setTextColor */
    public void func_146193_g(int color) { this.textColor = color; }
    /** setDisabledTextColour */
    public void func_146204_h(int color) { this.disabledColor = color; }
    /** setEnableBackgroundDrawing */
    public void func_146185_a(boolean draw) { this.background = draw; }
    /** setFocused */
    public void func_146195_b(boolean focus) { this.focused = focus; }
    /** isFocused */
    public boolean func_146206_l() { return this.focused; }
    /** setEnabled */
    public void func_146184_c(boolean value) { this.enabled = value; }
    /** setVisible */
    public void func_146189_e(boolean value) { this.visible = value; }
    /** getVisible */
    public boolean func_146176_q() { return this.visible; }
    /** updateCursorCounter */
    public void func_146178_a() { }
    /** getId */
    public int func_175206_d() { return this.id; }
}
