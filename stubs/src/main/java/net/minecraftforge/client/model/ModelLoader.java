// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.item.Item;

/** Keeps the models the mod names for its items (by item and meta) and the state mappers for its blocks. */
public class ModelLoader
{
    private static final Map<Item, Map<Integer, ModelResourceLocation>> ITEM_MODELS = new LinkedHashMap<Item, Map<Integer, ModelResourceLocation>>();
    private static final Map<Block, IStateMapper> STATE_MAPPERS = new LinkedHashMap<Block, IStateMapper>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model)
    {
        Map<Integer, ModelResourceLocation> byMeta = ITEM_MODELS.get(item);
        if (byMeta == null)
        {
            byMeta = new LinkedHashMap<Integer, ModelResourceLocation>();
            ITEM_MODELS.put(item, byMeta);
        }
        byMeta.put(metadata, model);
    }

    public static void setCustomStateMapper(Block block, IStateMapper mapper)
    {
        STATE_MAPPERS.put(block, mapper);
    }

    public static Map<Item, Map<Integer, ModelResourceLocation>> getItemModels() { return ITEM_MODELS; }
    public static Map<Block, IStateMapper> getStateMappers() { return STATE_MAPPERS; }
}
