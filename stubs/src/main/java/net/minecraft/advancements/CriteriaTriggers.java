// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.PlacedBlockTrigger;

public class CriteriaTriggers
{
    public static final PlacedBlockTrigger field_193137_x = new PlacedBlockTrigger();
    public static final ConsumeItemTrigger field_193138_y = new ConsumeItemTrigger();
}
