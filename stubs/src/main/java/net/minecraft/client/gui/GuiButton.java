// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui
{
    public int field_146120_f;   // width
    public int field_146121_g;   // height
    public int field_146128_h;   // x
    public int field_146129_i;   // y
    public String field_146126_j; // displayString
    public int field_146127_k;   // id
    public boolean field_146124_l = true; // enabled
    public boolean field_146125_m = true; // visible
    protected boolean field_146123_n;     // hovered

    public GuiButton(int id, int x, int y, String text)
    {
        this(id, x, y, 200, 20, text);
    }

    public GuiButton(int id, int x, int y, int width, int height, String text)
    {
        this.field_146127_k = id;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = width;
        this.field_146121_g = height;
        this.field_146126_j = text;
    }

    /** drawButton: nothing is drawn; the hover state is updated. */
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
    {
        if (this.field_146125_m)
        {
            this.field_146123_n = isInside(mouseX, mouseY);
            this.func_146119_b(mc, mouseX, mouseY);
        }
    }

    /** mouseDragged */
    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) { }

    /** mouseReleased */
    public void func_146118_a(int mouseX, int mouseY) { }

    /** mousePressed: true when the button is enabled, visible and under the mouse. */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
    {
        return this.field_146124_l && this.field_146125_m && isInside(mouseX, mouseY);
    }

    /** isMouseOver */
    public boolean func_146115_a() { return this.field_146123_n; }

    /** getHoverState: 0 disabled, 1 normal, 2 hovered. */
    protected int func_146114_a(boolean mouseOver) { return !this.field_146124_l ? 0 : (mouseOver ? 2 : 1); }

    /** getButtonWidth */
    public int func_146117_b() { return this.field_146120_f; }

    private boolean isInside(int mouseX, int mouseY)
    {
        return mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
    }
}
