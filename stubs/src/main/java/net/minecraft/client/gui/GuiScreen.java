// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.gui;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraftforge.fml.common.FMLCommonHandler;

/** A screen: its buttons take clicks and call actionPerformed; Escape closes it. Nothing is drawn. */
public abstract class GuiScreen extends Gui
{
    public Minecraft field_146297_k;          // mc
    protected RenderItem field_146296_j;      // itemRender
    public int field_146294_l;                // width
    public int field_146295_m;                // height
    protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>(); // buttonList
    public boolean field_146291_p;            // allowUserInput
    protected FontRenderer field_146289_q;    // fontRenderer
    private GuiButton selectedButton;

    /** setWorldAndResolution: takes the client's font and item renderer, the size, and runs initGui. */
    public void func_146280_a(Minecraft mc, int width, int height)
    {
        this.field_146297_k = mc;
        this.field_146296_j = mc.func_175599_af();
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        this.func_73866_w_();
    }

    /** initGui */
    public void func_73866_w_() { }

    /** drawScreen: lets the buttons update their hover state. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        for (int i = 0; i < this.field_146292_n.size(); i++)
            this.field_146292_n.get(i).func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
    }

    /** keyTyped: Escape (key 1) closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException
    {
        if (keyCode == 1)
            this.field_146297_k.func_147108_a((GuiScreen)null);
    }

    /** mouseClicked: a left click on an enabled button selects it and calls actionPerformed. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        if (mouseButton != 0) return;
        for (int i = 0; i < this.field_146292_n.size(); i++)
        {
            GuiButton button = this.field_146292_n.get(i);
            if (button.func_146116_c(this.field_146297_k, mouseX, mouseY))
            {
                this.selectedButton = button;
                this.func_146284_a(button);
                // actionPerformed may have opened another screen
                if (this.field_146297_k == null || this.field_146297_k.field_71462_r != this) return;
            }
        }
    }

    /** mouseReleased */
    protected void func_146286_b(int mouseX, int mouseY, int state)
    {
        if (this.selectedButton != null && state == 0)
        {
            this.selectedButton.func_146118_a(mouseX, mouseY);
            this.selectedButton = null;
        }
    }

    /** mouseClickMove */
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) { }

    /** actionPerformed */
    protected void func_146284_a(GuiButton button) throws IOException { }

    /** addButton */
    protected <T extends GuiButton> T func_189646_b(T button)
    {
        this.field_146292_n.add(button);
        return button;
    }

    /** handleMouseInput: the stand-in has no mouse events to read. */
    public void func_146274_d() throws IOException { }

    /** handleKeyboardInput: the stand-in has no keyboard events to read. */
    public void func_146282_l() throws IOException { }

    /** updateScreen */
    public void func_73876_c() { }

    /** onGuiClosed */
    public void func_146281_b() { }

    /** drawDefaultBackground */
    public void func_146276_q_() { }

    /** drawHoveringText */
    public void func_146283_a(List<String> lines, int x, int y) { }

    /** drawHoveringText for one line */
    public void func_146279_a(String text, int x, int y) { }

    /** doesGuiPauseGame */
    public boolean func_73868_f() { return true; }

    /** isShiftKeyDown: no keyboard here. */
    public static boolean func_146272_n() { return false; }

    /** The stand-in's way for a run to click at a point, as a person's click would (as client code). */
    public void click(final int mouseX, final int mouseY, final int mouseButton)
    {
        asClient(new Action() { public void run() throws IOException { func_73864_a(mouseX, mouseY, mouseButton); func_146286_b(mouseX, mouseY, mouseButton); } });
    }

    /** The stand-in's way for a run to type a key, as a person's key press would (as client code). */
    public void type(final char typedChar, final int keyCode)
    {
        asClient(new Action() { public void run() throws IOException { func_73869_a(typedChar, keyCode); } });
    }

    private interface Action { void run() throws IOException; }

    private static void asClient(final Action action)
    {
        FMLCommonHandler.instance().runAsClient(new Runnable()
        {
            @Override
            public void run()
            {
                try { action.run(); }
                catch (IOException e) { throw new UncheckedIOException(e); }
            }
        });
    }
}
