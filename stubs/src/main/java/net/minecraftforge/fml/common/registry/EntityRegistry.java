// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.common.registry;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class EntityRegistry
{
    /** Registers a mod entity under the name with its network id; tracking values are kept by nothing here. */
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
    {
        EntityEntry entry = new EntityEntry(entityClass, entityName);
        entry.setRegistryName(registryName);
        entry.networkId = id;
        ForgeRegistries.ENTITIES.register(entry);
    }

    /** Adds (or re-weights) a natural spawn entry for the class in each biome. */
    public static void addSpawn(Class<? extends EntityLiving> entityClass, int weightedProb, int min, int max, EnumCreatureType typeOfCreature, Biome... biomes)
    {
        for (Biome biome : biomes)
        {
            List<Biome.SpawnListEntry> spawns = biome.func_76747_a(typeOfCreature);
            boolean found = false;
            for (Biome.SpawnListEntry entry : spawns)
                if (entry.field_76300_b == entityClass)
                {
                    entry.field_76292_a = weightedProb;
                    entry.field_76301_c = min;
                    entry.field_76299_d = max;
                    found = true;
                    break;
                }
            if (!found)
                spawns.add(new Biome.SpawnListEntry(entityClass, weightedProb, min, max));
        }
    }

    /** The entry registered for an entity class, or null. */
    public static EntityEntry getEntry(Class<? extends Entity> entityClass)
    {
        for (EntityEntry e : ForgeRegistries.ENTITIES)
            if (e.getEntityClass() == entityClass)
                return e;
        return null;
    }
}
