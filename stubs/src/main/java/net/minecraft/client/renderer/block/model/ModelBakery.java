// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.block.model;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/** Keeps the extra models the mod names for its items, to be loaded beside their own. */
public class ModelBakery
{
    private static final Map<Item, Set<ResourceLocation>> ITEM_VARIANTS = new LinkedHashMap<Item, Set<ResourceLocation>>();

    public static void registerItemVariants(Item item, ResourceLocation... names)
    {
        ITEM_VARIANTS.computeIfAbsent(item, k -> new LinkedHashSet<ResourceLocation>()).addAll(Arrays.asList(names));
    }
}
