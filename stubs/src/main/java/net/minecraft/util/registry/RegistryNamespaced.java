// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util.registry;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import javax.annotation.Nullable;

/** A registry whose objects also have numeric ids; iterates in id order. */
public class RegistryNamespaced<K, V> extends RegistrySimple<K, V> {
    private final Map<Integer, V> byId = new TreeMap<Integer, V>();
    private final Map<V, Integer> idOf = new IdentityHashMap<V, Integer>();
    private final Map<V, K> keyOf = new IdentityHashMap<V, K>();

    /** register */
    public void func_177775_a(int id, K key, V value) {
        func_82595_a(key, value);
        byId.put(id, value);
        idOf.put(value, id);
    }

    public void func_82595_a(K key, V value) {
        super.func_82595_a(key, value);
        keyOf.put(value, key);
    }

    /** getNameForObject */
    @Nullable
    public K func_177774_c(V value) {
        return keyOf.get(value);
    }

    /** getIDForObject, -1 if absent */
    public int func_148757_b(@Nullable V value) {
        Integer id = value == null ? null : idOf.get(value);
        return id == null ? -1 : id;
    }

    /** getObjectById */
    @Nullable
    public V func_148754_a(int id) {
        return byId.get(id);
    }

    public Iterator<V> iterator() {
        return byId.isEmpty() ? super.iterator() : byId.values().iterator();
    }
}
