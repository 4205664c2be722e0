// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util.registry;

import javax.annotation.Nullable;

/** A simple registry that gives a default object for keys it doesn't hold. */
public class RegistryDefaulted<K, V> extends RegistrySimple<K, V> {
    private final V defaultObject;

    public RegistryDefaulted(V defaultObject) {
        this.defaultObject = defaultObject;
    }

    public V func_82594_a(@Nullable K key) {
        V v = super.func_82594_a(key);
        return v == null ? defaultObject : v;
    }
}
