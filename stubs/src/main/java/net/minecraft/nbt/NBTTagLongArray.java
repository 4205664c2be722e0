// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagLongArray extends NBTBase {
    private long[] data;

    public NBTTagLongArray(long[] data) {
        this.data = data;
    }

    public byte func_74732_a() { return 12; }

    public NBTBase func_74737_b() { return new NBTTagLongArray(data.clone()); }

    void write(DataOutput out) throws IOException {
        out.writeInt(data.length);
        for (long v : data) out.writeLong(v);
    }

    void read(DataInput in, int depth) throws IOException {
        // Allocates whatever length the stream gives and charges no NBTSizeTracker; Minecraft's
        // read counts the array against the tracker's limit.
        data = new long[in.readInt()];
        for (int i = 0; i < data.length; i++) data[i] = in.readLong();
    }

    public boolean equals(Object o) { return o instanceof NBTTagLongArray && Arrays.equals(((NBTTagLongArray) o).data, data); }

    public int hashCode() { return Arrays.hashCode(data); }

    public String toString() {
        StringBuilder b = new StringBuilder("[L;");
        for (int i = 0; i < data.length; i++) b.append(i == 0 ? "" : ",").append(data[i]);
        return b.append(']').toString();
    }
}
