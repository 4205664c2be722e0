// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;

public class StatList
{
    static final Map<String, StatBase> ID_TO_STAT_MAP = new HashMap<String, StatBase>();
    public static final List<StatBase> field_188094_c = new ArrayList<StatBase>();
    private static final Map<Item, StatBase> OBJECT_USE_STATS = new HashMap<Item, StatBase>();

    public static final StatBase field_188074_H = basic("talkedToVillager");
    public static final StatBase field_188063_ac = basic("chestOpened");
    public static final StatBase field_188089_W = basic("trappedChestTriggered");

    private static StatBase basic(String id)
    {
        return new StatBase("stat." + id, new TextComponentTranslation("stat." + id, new Object[0])).func_75966_h().func_75971_g();
    }

    /** The "used" stat of an item, made the first time it is asked for. */
    @Nullable public static StatBase func_188057_b(Item item)
    {
        if (item == null) return null;
        StatBase stat = OBJECT_USE_STATS.get(item);
        // The real list fills these for every item at start-up and looks them up by numeric item
        // id; here a stat is made and registered on first request.
        if (stat == null)
        {
            ResourceLocation name = item.getRegistryName();
            String id = "stat.useItem." + (name == null ? item.func_77658_a() : name.toString().replace(':', '.'));
            stat = ID_TO_STAT_MAP.containsKey(id) ? ID_TO_STAT_MAP.get(id)
                : new StatBase(id, new TextComponentTranslation("stat.useItem", new Object[] { item.func_77658_a() })).func_75971_g();
            OBJECT_USE_STATS.put(item, stat);
        }
        return stat;
    }

    @Nullable public static StatBase func_151177_a(String id) { return ID_TO_STAT_MAP.get(id); }
}
