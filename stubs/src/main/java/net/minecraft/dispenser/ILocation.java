// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.dispenser;

import net.minecraft.world.World;

public interface ILocation extends IPosition
{
    World func_82618_k();
}
