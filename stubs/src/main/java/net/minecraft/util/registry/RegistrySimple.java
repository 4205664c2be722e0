// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import javax.annotation.Nullable;

public class RegistrySimple<K, V> implements IRegistry<K, V> {
    /**
     * Keeps registration order when iterating; the game's RegistrySimple uses a HashMap with no
     * fixed order.
     */
    protected final Map<K, V> field_82596_a = new LinkedHashMap<K, V>();

    @Nullable
    public V func_82594_a(@Nullable K key) {
        return field_82596_a.get(key);
    }

    public void func_82595_a(K key, V value) {
        if (key == null || value == null) throw new NullPointerException("Null registry key or value");
        field_82596_a.put(key, value);
    }

    public Set<K> func_148742_b() {
        return Collections.unmodifiableSet(field_82596_a.keySet());
    }

    public boolean func_148741_d(K key) {
        return field_82596_a.containsKey(key);
    }

    public Iterator<V> iterator() {
        return field_82596_a.values().iterator();
    }
}
