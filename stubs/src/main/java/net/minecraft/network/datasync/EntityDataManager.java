// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.Entity;

/**
 * The tracked values of one entity, by parameter id; a change tells the entity (notifyDataManagerChange).
 * One process here: nothing is sent to another side.
 */
public class EntityDataManager {
    private static final Map<Class<? extends Entity>, Integer> NEXT_ID = new HashMap<Class<? extends Entity>, Integer>();
    private final Entity entity;
    private final Map<Integer, EntityDataManager.DataEntry<?>> entries = new HashMap<Integer, EntityDataManager.DataEntry<?>>();

    public EntityDataManager(Entity entity) {
        this.entity = entity;
    }

    /** createKey: ids count on from the nearest superclass that has keys, so a class hierarchy never shares one */
    public static synchronized <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Integer next = NEXT_ID.get(c);
            if (next != null) {
                id = next;
                break;
            }
        }
        if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        NEXT_ID.put(clazz, id + 1);
        return serializer.func_187161_a(id);
    }

    /** register with a default value */
    public <T> void func_187214_a(DataParameter<T> key, T value) {
        int id = key.func_187155_a();
        if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        if (entries.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        entries.put(id, new DataEntry<T>(key, value));
    }

    @SuppressWarnings("unchecked")
    private <T> DataEntry<T> entry(DataParameter<T> key) {
        DataEntry<T> e = (DataEntry<T>) entries.get(key.func_187155_a());
        if (e == null) throw new NullPointerException("Unregistered data parameter " + key.func_187155_a() + " for " + entity);
        return e;
    }

    public <T> T func_187225_a(DataParameter<T> key) {
        return entry(key).value;
    }

    /** set: stores the value; on a change the entity is told */
    public <T> void func_187227_b(DataParameter<T> key, T value) {
        DataEntry<T> e = entry(key);
        if (value == null ? e.value != null : !value.equals(e.value)) {
            e.value = value;
            entity.func_184206_a(key);
        }
    }

    /** setDirty: marks a value to be sent to the other side; one process here, so it only checks the key */
    public <T> void func_187217_b(DataParameter<T> key) {
        entry(key);
    }

    /** The stand-in's client copy of an entity takes the server entity's values (one process, no packets); changes are told. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void copyFrom(EntityDataManager other) {
        for (Map.Entry<Integer, DataEntry<?>> e : other.entries.entrySet()) {
            DataEntry mine = entries.get(e.getKey());
            if (mine != null) func_187227_b(mine.key, e.getValue().value);
        }
    }

    private static class DataEntry<T> {
        private final DataParameter<T> key;
        private T value;

        DataEntry(DataParameter<T> key, T value) {
            this.key = key;
            this.value = value;
        }
    }
}
