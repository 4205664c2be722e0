// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;

public class StatisticsManager
{
    /**
     * A plain HashMap in this stub, unlike vanilla's concurrent map.
     */
    protected final Map<StatBase, Integer> statsData = new HashMap<StatBase, Integer>();

    public void func_150871_b(EntityPlayer player, StatBase stat, int amount) { this.func_150873_a(player, stat, this.func_77444_a(stat) + amount); }
    public void func_150873_a(EntityPlayer player, StatBase stat, int value) { this.statsData.put(stat, value); }
    public int func_77444_a(StatBase stat) { Integer v = this.statsData.get(stat); return v == null ? 0 : v; }
}
