// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * A loot table read from JSON: pools with a number of rolls (plus bonus rolls times luck), each roll picking one
 * weighted entry — an item (with set_count / set_data), another table, or nothing. Conditions are not checked.
 */
public class LootTable
{
    public static final LootTable field_186464_a = new LootTable(new JsonArray());

    private final JsonArray pools;

    public LootTable(JsonArray poolsIn)
    {
        this.pools = poolsIn;
    }

    public static LootTable fromJson(JsonObject json)
    {
        return new LootTable(json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray());
    }

    public List<ItemStack> func_186462_a(Random rand, LootContext context)
    {
        List<ItemStack> out = new ArrayList<ItemStack>();
        for (JsonElement p : this.pools)
        {
            JsonObject pool = p.getAsJsonObject();
            int rolls = range(pool.get("rolls"), rand, 1);
            if (pool.has("bonus_rolls")) rolls += (int)Math.floor(rangeF(pool.get("bonus_rolls"), rand) * context.func_186491_f());
            JsonArray entries = pool.has("entries") ? pool.getAsJsonArray("entries") : new JsonArray();
            for (int r = 0; r < rolls; ++r)
            {
                int total = 0;
                for (JsonElement e : entries) total += weight(e.getAsJsonObject(), context);
                if (total <= 0) break;
                int pick = rand.nextInt(total);
                for (JsonElement e : entries)
                {
                    JsonObject entry = e.getAsJsonObject();
                    pick -= weight(entry, context);
                    if (pick < 0)
                    {
                        this.roll(entry, rand, context, out);
                        break;
                    }
                }
            }
        }
        return out;
    }

    /** Rolls the table and puts each stack into a random empty slot of the inventory (what does not fit is lost). */
    public void func_186460_a(IInventory inventory, Random rand, LootContext context)
    {
        List<Integer> empty = new ArrayList<Integer>();
        for (int i = 0; i < inventory.func_70302_i_(); ++i)
            if (inventory.func_70301_a(i).func_190926_b()) empty.add(Integer.valueOf(i));
        Collections.shuffle(empty, rand);
        for (ItemStack stack : this.func_186462_a(rand, context))
        {
            if (empty.isEmpty()) return;
            // Each whole stack takes one slot here, while Minecraft's fillInventory also splits
            // larger stacks across the free slots before placing them.
            inventory.func_70299_a(empty.remove(empty.size() - 1).intValue(), stack);
        }
    }

    private static int weight(JsonObject entry, LootContext context)
    {
        int w = entry.has("weight") ? entry.get("weight").getAsInt() : 1;
        float q = entry.has("quality") ? entry.get("quality").getAsFloat() : 0.0F;
        return Math.max((int)Math.floor(w + q * context.func_186491_f()), 0);
    }

    private void roll(JsonObject entry, Random rand, LootContext context, List<ItemStack> out)
    {
        String type = entry.has("type") ? entry.get("type").getAsString() : "item";
        if (type.endsWith("loot_table"))
        {
            // No loop guard here: a table that names itself, directly or through others, recurses
            // until the stack overflows, where Minecraft warns and skips it.
            out.addAll(context.func_186497_e().func_186521_a(new ResourceLocation(entry.get("name").getAsString())).func_186462_a(rand, context));
        }
        else if (type.endsWith("item"))
        {
            Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(entry.get("name").getAsString()));
            if (item == null) return;
            int count = 1, meta = 0;
            if (entry.has("functions"))
                for (JsonElement f : entry.getAsJsonArray("functions"))
                {
                    JsonObject fn = f.getAsJsonObject();
                    String name = fn.get("function").getAsString();
                    // Only set_count and set_data are applied; every other function, such as
                    // enchant_randomly or set_nbt, is ignored, unlike in Minecraft.
                    if (name.endsWith("set_count")) count = range(fn.get("count"), rand, 1);
                    else if (name.endsWith("set_data")) meta = range(fn.get("data"), rand, 0);
                }
            if (count > 0) out.add(new ItemStack(item, count, meta));
        }
    }

    private static float rangeF(JsonElement e, Random rand)
    {
        if (e == null) return 0.0F;
        if (e.isJsonPrimitive()) return e.getAsFloat();
        JsonObject o = e.getAsJsonObject();
        float min = o.get("min").getAsFloat(), max = o.get("max").getAsFloat();
        return min >= max ? min : rand.nextFloat() * (max - min) + min;
    }

    private static int range(JsonElement e, Random rand, int dflt)
    {
        if (e == null) return dflt;
        if (e.isJsonPrimitive()) return e.getAsInt();
        JsonObject o = e.getAsJsonObject();
        int min = (int)Math.floor(o.get("min").getAsFloat()), max = (int)Math.floor(o.get("max").getAsFloat());
        return min >= max ? min : rand.nextInt(max - min + 1) + min;
    }
}
