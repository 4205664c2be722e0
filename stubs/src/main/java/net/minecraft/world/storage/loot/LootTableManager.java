// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.storage.loot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

/**
 * Loot tables by name: from the world's data/loot_tables/DOMAIN/PATH.json, else from the class path at
 * /assets/DOMAIN/loot_tables/PATH.json; a table found nowhere is empty.
 */
public class LootTableManager
{
    private final File baseFolder;
    private final Map<ResourceLocation, LootTable> tables = new HashMap<ResourceLocation, LootTable>();

    public LootTableManager(File folder)
    {
        this.baseFolder = folder;
    }

    public LootTable func_186521_a(ResourceLocation ressources)
    {
        LootTable table = this.tables.get(ressources);
        if (table == null)
        {
            table = this.load(ressources);
            this.tables.put(ressources, table);
        }
        return table;
    }

    private LootTable load(ResourceLocation id)
    {
        try
        {
            File file = new File(new File(this.baseFolder, id.func_110624_b()), id.func_110623_a() + ".json");
            if (file.isFile())
            {
                Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8);
                try { return LootTable.fromJson(new JsonParser().parse(r).getAsJsonObject()); } finally { r.close(); }
            }
            InputStream in = LootTableManager.class.getResourceAsStream("/assets/" + id.func_110624_b() + "/loot_tables/" + id.func_110623_a() + ".json");
            if (in != null)
            {
                Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
                try
                {
                    JsonObject json = new JsonParser().parse(r).getAsJsonObject();
                    return LootTable.fromJson(json);
                }
                finally
                {
                    r.close();
                }
            }
        }
        catch (Exception e)
        {
            // A table that fails to parse throws here, whereas Minecraft's manager logs the error
            // and gives the empty table.
            throw new RuntimeException("Couldn't load loot table " + id, e);
        }
        return LootTable.field_186464_a;
    }

    public void func_186522_a() { this.tables.clear(); }
}
