// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public class EntitySpawnPlacementRegistry
{
    /**
     * Starts empty in this stub, whereas the game's registry comes pre-filled with vanilla entity
     * placements.
     */
    private static final Map<Class<?>, EntityLiving.SpawnPlacementType> ENTITY_PLACEMENTS = new HashMap<Class<?>, EntityLiving.SpawnPlacementType>();

    public static EntityLiving.SpawnPlacementType func_180109_a(Class<?> entityClass)
    {
        EntityLiving.SpawnPlacementType t = ENTITY_PLACEMENTS.get(entityClass);
        return t == null ? EntityLiving.SpawnPlacementType.ON_GROUND : t;
    }

    public static void setPlacementType(Class<? extends Entity> entityClass, EntityLiving.SpawnPlacementType placementType)
    {
        ENTITY_PLACEMENTS.put(entityClass, placementType);
    }
}
