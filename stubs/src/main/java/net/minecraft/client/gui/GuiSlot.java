// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** A scrolling list of rows. Rows start at top + headerPadding - amountScrolled, each slotHeight tall. */
public abstract class GuiSlot
{
    protected final Minecraft field_148161_k; // mc
    public int field_148155_a;  // width
    public int field_148158_l;  // height
    public int field_148153_b;  // top
    public int field_148154_c;  // bottom
    public int field_148151_d;  // right
    public int field_148152_e;  // left
    public final int field_148149_f; // slotHeight
    protected int field_148160_j;    // headerPadding
    protected float field_148169_q;  // amountScrolled

    public GuiSlot(Minecraft mc, int width, int height, int top, int bottom, int slotHeight)
    {
        this.field_148161_k = mc;
        this.field_148155_a = width;
        this.field_148158_l = height;
        this.field_148153_b = top;
        this.field_148154_c = bottom;
        this.field_148149_f = slotHeight;
        this.field_148152_e = 0;
        this.field_148151_d = width;
    }

    /** getSize */
    protected abstract int func_148127_b();
    /** elementClicked */
    protected abstract void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY);
    /** isSelected */
    protected abstract boolean func_148131_a(int slotIndex);
    /** drawBackground */
    protected abstract void func_148123_a();
    /** drawSlot */
    protected abstract void func_192637_a(int slotIndex, int x, int y, int height, int mouseX, int mouseY, float partialTicks);

    /** getListWidth */
    public int func_148139_c() { return 220; }

    /** getSlotIndexFromScreenCoords: the row under the point, or -1. */
    public int func_148124_c(int mouseX, int mouseY)
    {
        int left = this.field_148152_e + this.field_148155_a / 2 - this.func_148139_c() / 2;
        int right = this.field_148152_e + this.field_148155_a / 2 + this.func_148139_c() / 2;
        int relY = mouseY - this.field_148153_b - this.field_148160_j + (int)this.field_148169_q - 4;
        int index = relY / this.field_148149_f;
        return mouseX < right && mouseX >= left && relY >= 0 && index < this.func_148127_b() && mouseY >= this.field_148153_b && mouseY <= this.field_148154_c ? index : -1;
    }

    /** drawScreen: lays out and "draws" each visible row. */
    public void func_148128_a(int mouseX, int mouseY, float partialTicks)
    {
        int x = this.field_148152_e + this.field_148155_a / 2 - this.func_148139_c() / 2 + 2;
        int y = this.field_148153_b + 4 - (int)this.field_148169_q + this.field_148160_j;
        for (int i = 0; i < this.func_148127_b(); i++)
            this.func_192637_a(i, x, y + i * this.field_148149_f, this.field_148149_f - 4, mouseX, mouseY, partialTicks);
    }

    /** handleMouseInput: the stand-in has no mouse events to read. */
    public void func_178039_p() { }

    /** scrollBy */
    public void func_148145_f(int amount) { this.field_148169_q = Math.max(0, this.field_148169_q + amount); }
}
