// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;

public class NBTTagEnd extends NBTBase {
    public byte func_74732_a() { return 0; }

    public NBTBase func_74737_b() { return new NBTTagEnd(); }

    void write(DataOutput out) {}

    void read(DataInput in, int depth) {}

    public String toString() { return "END"; }
}
