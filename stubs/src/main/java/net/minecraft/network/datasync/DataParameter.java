// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.network.datasync;

/** The key of one tracked entity value; ids are unique within an entity's class hierarchy. */
public class DataParameter<T> {
    private final int id;

    public DataParameter(int id, DataSerializer<T> serializer) {
        this.id = id;
    }

    public int func_187155_a() { return id; }

    public boolean equals(Object o) {
        return this == o || (o instanceof DataParameter && ((DataParameter<?>) o).id == id);
    }

    public int hashCode() { return id; }
}
