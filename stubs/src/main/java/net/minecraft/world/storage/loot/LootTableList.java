// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.storage.loot;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

/** The names of the known loot tables. */
public class LootTableList
{
    private static final Set<ResourceLocation> LOOT_TABLES = new HashSet<ResourceLocation>();
    public static final ResourceLocation field_186419_a = func_186375_a(new ResourceLocation("empty"));

    public static ResourceLocation func_186375_a(ResourceLocation id)
    {
        if (!LOOT_TABLES.add(id)) throw new IllegalArgumentException(id + " is already a registered built-in loot table");
        return id;
    }

    public static Set<ResourceLocation> func_186374_a() { return Collections.unmodifiableSet(LOOT_TABLES); }
}
