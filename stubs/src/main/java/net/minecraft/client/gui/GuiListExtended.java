// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** A list whose rows are entries that draw themselves and take their own clicks. */
public abstract class GuiListExtended extends GuiSlot
{
    public GuiListExtended(Minecraft mc, int width, int height, int top, int bottom, int slotHeight)
    {
        super(mc, width, height, top, bottom, slotHeight);
    }

    /** getListEntry */
    public abstract IGuiListEntry func_148180_b(int index);

    @Override
    protected void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) { }
    @Override
    protected boolean func_148131_a(int slotIndex) { return false; }
    @Override
    protected void func_148123_a() { }

    @Override
    protected void func_192637_a(int slotIndex, int x, int y, int height, int mouseX, int mouseY, float partialTicks)
    {
        this.func_148180_b(slotIndex).func_192634_a(slotIndex, x, y, this.func_148139_c(), height, mouseX, mouseY, this.func_148124_c(mouseX, mouseY) == slotIndex, partialTicks);
    }

    /** mouseClicked: passes the click to the row under it. */
    public boolean func_148179_a(int mouseX, int mouseY, int mouseEvent)
    {
        int index = this.func_148124_c(mouseX, mouseY);
        if (index < 0) return false;
        int x = this.field_148152_e + this.field_148155_a / 2 - this.func_148139_c() / 2 + 2;
        int y = this.field_148153_b + 4 - (int)this.field_148169_q + index * this.field_148149_f + this.field_148160_j;
        // When the entry takes the press, Minecraft's list also turns itself off with
        // setEnabled(false) before returning true; this stub only returns true.
        if (this.func_148180_b(index).func_148278_a(index, mouseX, mouseY, mouseEvent, mouseX - x, mouseY - y))
            return true;
        return false;
    }

    /** mouseReleased: passes the release to every row. */
    public boolean func_148181_b(int mouseX, int mouseY, int mouseEvent)
    {
        for (int i = 0; i < this.func_148127_b(); i++)
        {
            int x = this.field_148152_e + this.field_148155_a / 2 - this.func_148139_c() / 2 + 2;
            int y = this.field_148153_b + 4 - (int)this.field_148169_q + i * this.field_148149_f + this.field_148160_j;
            this.func_148180_b(i).func_148277_b(i, mouseX, mouseY, mouseEvent, mouseX - x, mouseY - y);
        }
        // Minecraft's version turns the list back on with setEnabled(true) after passing the
        // release to the rows; this stub leaves that out.
        return false;
    }

    public interface IGuiListEntry
    {
        /** updatePosition */
        void func_192633_a(int slotIndex, int x, int y, float partialTicks);
        /** drawEntry */
        void func_192634_a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks);
        /** mousePressed */
        boolean func_148278_a(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY);
        /** mouseReleased */
        void func_148277_b(int slotIndex, int relativeX, int relativeY, int mouseEvent, int x, int y);
    }
}
