// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted around each part of the in-game overlay. */
public class RenderGameOverlayEvent extends Event
{
    public enum ElementType { ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, BOSSINFO, ARMOR, HEALTH, FOOD, AIR, HOTBAR, EXPERIENCE, TEXT, HEALTHMOUNT, JUMPBAR, CHAT, PLAYER_LIST, DEBUG, POTION_ICONS, SUBTITLES, FPS_GRAPH, VIGNETTE }

    private final float partialTicks;
    private final ScaledResolution resolution;
    private final ElementType type;

    public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution, ElementType type)
    {
        this.partialTicks = partialTicks;
        this.resolution = resolution;
        this.type = type;
    }

    public float getPartialTicks() { return this.partialTicks; }
    public ScaledResolution getResolution() { return this.resolution; }
    public ElementType getType() { return this.type; }

    /**
     * Forge builds Pre and Post from the parent ALL event rather than these three values, and has
     * further subclasses such as Text and Chat.
     */
    @Cancelable
    public static class Pre extends RenderGameOverlayEvent
    {
        public Pre(float partialTicks, ScaledResolution resolution, ElementType type) { super(partialTicks, resolution, type); }
    }

    public static class Post extends RenderGameOverlayEvent
    {
        public Post(float partialTicks, ScaledResolution resolution, ElementType type) { super(partialTicks, resolution, type); }
    }
}
