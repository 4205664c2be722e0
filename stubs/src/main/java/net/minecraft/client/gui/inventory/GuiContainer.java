// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.gui.inventory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.GuiContainerEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;

/** A screen over a container: a left/right click on a slot clicks it in the container (slotClick), Escape closes. */
public abstract class GuiContainer extends GuiScreen
{
    public Container field_147002_h;  // inventorySlots
    protected int field_146999_f = 176; // xSize
    protected int field_147000_g = 166; // ySize
    protected int field_147003_i;      // guiLeft
    protected int field_147009_r;      // guiTop
    private Slot hoveredSlot;

    public GuiContainer(Container container)
    {
        this.field_147002_h = container;
        this.field_146291_p = true;
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        if (this.field_146297_k.field_71439_g != null)
            this.field_146297_k.field_71439_g.field_71070_bA = this.field_147002_h;
        this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
        this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        this.hoveredSlot = getSlotAt(mouseX, mouseY);
        this.func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_146979_b(mouseX, mouseY);
        MinecraftForge.EVENT_BUS.post(new GuiContainerEvent.DrawForeground(this, mouseX, mouseY));
    }

    /** drawGuiContainerForegroundLayer */
    protected void func_146979_b(int mouseX, int mouseY) { }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** renderHoveredToolTip: the hovered slot's stack (with an empty cursor) gets its tooltip, the display name; drawn as nothing. */
    protected void func_191948_b(int mouseX, int mouseY)
    {
        Slot slot = getSlotAt(mouseX, mouseY);
        if (!this.field_146297_k.field_71439_g.field_71071_by.func_70445_o().func_190926_b() || slot == null || !slot.func_75216_d()) return;
        ItemStack stack = slot.func_75211_c();
        List<String> lines = new ArrayList<String>();
        lines.add(stack.func_82833_r());
        int width = this.field_146289_q.func_78256_a(lines.get(0));
        // Minecraft's tooltip takes the stack's full tooltip lines and posts the Pre, Color and
        // PostBackground events before PostText; this stub posts PostText alone, with the display
        // name as its only line.
        MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.PostText(stack, lines, mouseX + 12, mouseY - 12, this.field_146289_q, width, 8));
    }

    /** The slot whose 16x16 square holds the point, or null. */
    private Slot getSlotAt(int mouseX, int mouseY)
    {
        for (Slot slot : this.field_147002_h.field_75151_b)
        {
            int x = this.field_147003_i + slot.field_75223_e;
            int y = this.field_147009_r + slot.field_75221_f;
            if (mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17)
                return slot;
        }
        return null;
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        Slot slot = getSlotAt(mouseX, mouseY);
        boolean outside = mouseX < this.field_147003_i || mouseY < this.field_147009_r || mouseX >= this.field_147003_i + this.field_146999_f || mouseY >= this.field_147009_r + this.field_147000_g;
        int slotId = slot != null ? slot.field_75222_d : (outside ? -999 : -1);
        // With an empty cursor, Minecraft's screen sends THROW for a click outside the window, and
        // with a held stack it starts a drag split and clicks only on release; this stub clicks at
        // once with PICKUP or QUICK_MOVE, and only for the left and right buttons.
        if (slotId != -1 && (mouseButton == 0 || mouseButton == 1))
            this.func_184098_a(slot, slotId, mouseButton, GuiScreen.func_146272_n() && slot != null ? ClickType.QUICK_MOVE : ClickType.PICKUP);
    }

    /**
     * handleMouseClick: with an integrated server the click goes to the server player's container of the same
     * window id (CPacketClickWindow, in process) and the client container and cursor take the server's result;
     * without one it clicks the client container.
     */
    protected void func_184098_a(Slot slot, int slotId, int mouseButton, ClickType type)
    {
        if (slot != null) slotId = slot.field_75222_d;
        EntityPlayerSP player = this.field_146297_k.field_71439_g;
        EntityPlayerMP serverPlayer = player.getServerPlayer();
        Container server = serverPlayer == null ? null : serverPlayer.field_71070_bA;
        if (server == null || server.field_75152_c != this.field_147002_h.field_75152_c)
        {
            this.field_147002_h.func_75144_a(slotId, mouseButton, type, player);
            return;
        }
        server.func_75144_a(slotId, mouseButton, type, serverPlayer);
        for (int i = 0; i < server.field_75151_b.size() && i < this.field_147002_h.field_75151_b.size(); i++)
            this.field_147002_h.func_75141_a(i, server.func_75139_a(i).func_75211_c().func_77946_l());
        player.field_71071_by.func_70437_b(serverPlayer.field_71071_by.func_70445_o().func_77946_l());
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException
    {
        // Minecraft's screen also reads the hotbar number keys and the drop key here to move or
        // throw the hovered stack; this stub only closes the screen.
        if (keyCode == 1 || this.field_146297_k.field_71474_y.field_151445_Q.func_151463_i() == keyCode)
            this.field_146297_k.field_71439_g.func_71053_j();
    }

    @Override
    public void func_146281_b()
    {
        if (this.field_146297_k.field_71439_g != null)
            this.field_147002_h.func_75134_a(this.field_146297_k.field_71439_g);
    }

    @Override
    public boolean func_73868_f() { return false; }

    /** The slot under the mouse when the screen was last drawn. */
    public Slot getSlotUnderMouse() { return this.hoveredSlot; }
    public int getXSize() { return this.field_146999_f; }
    public int getYSize() { return this.field_147000_g; }
    /** getGuiLeft */
    public int getGuiLeft() { return this.field_147003_i; }
    /** getGuiTop */
    public int getGuiTop() { return this.field_147009_r; }
}
