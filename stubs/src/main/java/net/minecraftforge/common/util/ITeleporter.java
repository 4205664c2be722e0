// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.common.util;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** Places an entity that has just arrived in world. */
public interface ITeleporter
{
    void placeEntity(World world, Entity entity, float yaw);
}
