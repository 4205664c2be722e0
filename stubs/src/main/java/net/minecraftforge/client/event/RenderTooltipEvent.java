// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted around drawing an item's tooltip. */
public abstract class RenderTooltipEvent extends Event
{
    protected final ItemStack stack;
    protected final List<String> lines;
    protected int x;
    protected int y;
    protected FontRenderer fr;

    public RenderTooltipEvent(ItemStack stack, List<String> lines, int x, int y, FontRenderer fr)
    {
        this.stack = stack;
        this.lines = lines;
        this.x = x;
        this.y = y;
        this.fr = fr;
    }

    public ItemStack getStack() { return this.stack; }
    public List<String> getLines() { return this.lines; }
    public int getX() { return this.x; }
    public int getY() { return this.y; }
    public FontRenderer getFontRenderer() { return this.fr; }

    /**
     * In Forge, width and height sit on a shared Post class that PostText and PostBackground
     * extend; here PostText holds them itself.
     */
    public static class PostText extends RenderTooltipEvent
    {
        private final int width;
        private final int height;

        public PostText(ItemStack stack, List<String> lines, int x, int y, FontRenderer fr, int width, int height)
        {
            super(stack, lines, x, y, fr);
            this.width = width;
            this.height = height;
        }

        public int getWidth() { return this.width; }
        public int getHeight() { return this.height; }
    }
}
