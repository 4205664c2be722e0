// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util;

import java.util.List;
import java.util.Random;

public class WeightedRandom {
    /** getTotalWeight */
    public static int func_76272_a(List<? extends WeightedRandom.Item> items) {
        int total = 0;
        for (Item i : items) total += i.field_76292_a;
        return total;
    }

    /** getRandomItem: picks an item with chance proportional to its weight */
    public static <T extends WeightedRandom.Item> T func_76271_a(Random r, List<T> items) {
        int total = func_76272_a(items);
        if (total <= 0) throw new IllegalArgumentException("Total weight must be positive");
        int n = r.nextInt(total);
        for (T t : items) {
            n -= t.field_76292_a;
            if (n < 0) return t;
        }
        return null;
    }

    public static class Item {
        public int field_76292_a;

        public Item(int weight) {
            field_76292_a = weight;
        }
    }
}
