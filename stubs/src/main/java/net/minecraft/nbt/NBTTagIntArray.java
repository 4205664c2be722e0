// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
    private int[] data;

    public NBTTagIntArray(int[] data) {
        this.data = data;
    }

    public byte func_74732_a() { return 11; }

    public NBTBase func_74737_b() { return new NBTTagIntArray(data.clone()); }

    void write(DataOutput out) throws IOException {
        out.writeInt(data.length);
        for (int v : data) out.writeInt(v);
    }

    void read(DataInput in, int depth) throws IOException {
        // Allocates whatever length the stream gives and charges no NBTSizeTracker; Minecraft's
        // read counts the array against the tracker's limit.
        data = new int[in.readInt()];
        for (int i = 0; i < data.length; i++) data[i] = in.readInt();
    }

    public int[] func_150302_c() { return data; }

    public boolean equals(Object o) { return o instanceof NBTTagIntArray && Arrays.equals(((NBTTagIntArray) o).data, data); }

    public int hashCode() { return Arrays.hashCode(data); }

    public String toString() {
        StringBuilder b = new StringBuilder("[I;");
        for (int i = 0; i < data.length; i++) b.append(i == 0 ? "" : ",").append(data[i]);
        return b.append(']').toString();
    }
}
