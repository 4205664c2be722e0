// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.storage.loot;

import net.minecraft.util.ResourceLocation;

public interface ILootContainer
{
    ResourceLocation func_184276_b();
}
