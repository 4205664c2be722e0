// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util.registry;

import javax.annotation.Nullable;

/** A namespaced registry that falls back to the entry under its default key. */
public class RegistryNamespacedDefaultedByKey<K, V> extends RegistryNamespaced<K, V> {
    private final K defaultKey;

    public RegistryNamespacedDefaultedByKey(K defaultKey) {
        this.defaultKey = defaultKey;
    }

    public V func_82594_a(@Nullable K key) {
        V v = super.func_82594_a(key);
        return v == null ? super.func_82594_a(defaultKey) : v;
    }

    public V func_148754_a(int id) {
        V v = super.func_148754_a(id);
        return v == null ? super.func_82594_a(defaultKey) : v;
    }
}
