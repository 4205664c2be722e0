// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.network.datasync;

/** The kind of a tracked entity value (one process here, so values are never encoded). */
public interface DataSerializer<T> {
    DataParameter<T> func_187161_a(int id);
}
