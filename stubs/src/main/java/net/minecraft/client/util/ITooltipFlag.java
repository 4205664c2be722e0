// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.util;

/** Whether a tooltip is the advanced kind (F3+H). */
public interface ITooltipFlag
{
    /** isAdvanced */
    boolean func_194127_a();

    public enum TooltipFlags implements ITooltipFlag
    {
        NORMAL(false), ADVANCED(true);

        private final boolean advanced;

        TooltipFlags(boolean advanced) { this.advanced = advanced; }

        @Override
        public boolean func_194127_a() { return this.advanced; }
    }
}
