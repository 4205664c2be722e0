// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/** A registry of named entries, kept in registration order. */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V>
{
    /** Told about each entry as it is added (used to mirror entries into a vanilla registry). */
    public interface AddCallback<V>
    {
        void onAdd(int id, ResourceLocation key, V value);
    }

    private final Class<V> type;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<ResourceLocation, V>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<V, ResourceLocation>();
    private final List<AddCallback<V>> callbacks = new ArrayList<AddCallback<V>>();
    private int nextId;

    public ForgeRegistry(Class<V> type)
    {
        this.type = type;
    }

    public void addCallback(AddCallback<V> callback)
    {
        callbacks.add(callback);
    }

    public Class<V> getRegistrySuperType()
    {
        return type;
    }

    public void register(V value)
    {
        ResourceLocation key = value.getRegistryName();
        if (key == null)
            throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        if (byKey.containsKey(key))
            throw new IllegalArgumentException("The name " + key + " has been registered twice, for " + byKey.get(key) + " and " + value);
        if (byValue.containsKey(value))
            throw new IllegalArgumentException("The object " + value + " has been registered twice, using the names " + byValue.get(value) + " and " + key);
        byKey.put(key, value);
        byValue.put(value, key);
        int id = nextId++;
        for (AddCallback<V> cb : callbacks)
            cb.onAdd(id, key, value);
    }

    @SafeVarargs
    public final void registerAll(V... values)
    {
        for (V v : values)
            register(v);
    }

    public boolean containsKey(ResourceLocation key)
    {
        return byKey.containsKey(key);
    }

    public boolean containsValue(V value)
    {
        return byValue.containsKey(value);
    }

    /**
     * An unknown key gives null in this stub; Forge returns the registry's default entry where one
     * is set, such as air for blocks.
     */
    public V getValue(ResourceLocation key)
    {
        return byKey.get(key);
    }

    public ResourceLocation getKey(V value)
    {
        return byValue.get(value);
    }

    public Set<ResourceLocation> getKeys()
    {
        return Collections.unmodifiableSet(byKey.keySet());
    }

    public Collection<V> getValuesCollection()
    {
        return Collections.unmodifiableCollection(byKey.values());
    }

    public List<V> getValues()
    {
        // Forge returns an immutable list; this copy can be changed.
        return new ArrayList<V>(byKey.values());
    }

    public Iterator<V> iterator()
    {
        return getValues().iterator();
    }
}
