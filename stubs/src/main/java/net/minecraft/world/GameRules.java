// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

import java.util.Set;
import java.util.TreeMap;
import net.minecraft.nbt.NBTTagCompound;

/** Named rules with string values, read as booleans or ints; saved with the world. */
public class GameRules
{
    private final TreeMap<String, String> rules = new TreeMap<String, String>();

    public GameRules()
    {
        String[][] defaults = {
            {"doFireTick", "true"}, {"mobGriefing", "true"}, {"keepInventory", "false"}, {"doMobSpawning", "true"},
            {"doMobLoot", "true"}, {"doTileDrops", "true"}, {"doEntityDrops", "true"}, {"commandBlockOutput", "true"},
            {"naturalRegeneration", "true"}, {"doDaylightCycle", "true"}, {"logAdminCommands", "true"},
            {"showDeathMessages", "true"}, {"randomTickSpeed", "3"}, {"sendCommandFeedback", "true"},
            {"reducedDebugInfo", "false"}, {"spectatorsGenerateChunks", "true"}, {"spawnRadius", "10"},
            {"disableElytraMovementCheck", "false"}, {"maxEntityCramming", "24"}, {"doWeatherCycle", "true"},
            {"doLimitedCrafting", "false"}, {"maxCommandChainLength", "65536"}, {"announceAdvancements", "true"},
            {"gameLoopFunction", "-"}};
        for (String[] d : defaults) this.rules.put(d[0], d[1]);
    }

    public void func_82764_b(String key, String value) { this.rules.put(key, value); }

    public String func_82767_a(String name)
    {
        String v = this.rules.get(name);
        return v == null ? "" : v;
    }

    /**
     * Only the exact string "true" counts. The game parses with Boolean.parseBoolean, so "TRUE" is
     * true there.
     */
    public boolean func_82766_b(String name) { return "true".equals(this.rules.get(name)); }

    public int func_180263_c(String name)
    {
        // Non-numbers give 0 here, "true" included; the game's rule gives 1 for a true value that
        // is not a number.
        try { return Integer.parseInt(this.func_82767_a(name)); } catch (NumberFormatException e) { return 0; }
    }

    public boolean func_82765_e(String name) { return this.rules.containsKey(name); }

    public String[] func_82763_b()
    {
        Set<String> keys = this.rules.keySet();
        return keys.toArray(new String[keys.size()]);
    }

    public NBTTagCompound func_82770_a()
    {
        NBTTagCompound tag = new NBTTagCompound();
        for (String k : this.rules.keySet()) tag.func_74778_a(k, this.rules.get(k));
        return tag;
    }

    public void func_82768_a(NBTTagCompound tag)
    {
        for (String k : tag.func_150296_c()) this.rules.put(k, tag.func_74779_i(k));
    }
}
