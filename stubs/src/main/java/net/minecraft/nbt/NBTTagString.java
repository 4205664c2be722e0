// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
    private String data;

    public NBTTagString() {
        this("");
    }

    public NBTTagString(String data) {
        if (data == null) throw new NullPointerException("Null string not allowed");
        this.data = data;
    }

    public byte func_74732_a() { return 8; }

    public NBTBase func_74737_b() { return new NBTTagString(data); }

    void write(DataOutput out) throws IOException { out.writeUTF(data); }

    /**
     * No NBTSizeTracker is charged, unlike Minecraft's read, which counts the string's size
     * against the tracker.
     */
    void read(DataInput in, int depth) throws IOException { data = in.readUTF(); }

    public boolean func_82582_d() { return data.isEmpty(); }

    public String func_150285_a_() { return data; }

    public boolean equals(Object o) { return o instanceof NBTTagString && ((NBTTagString) o).data.equals(data); }

    public int hashCode() { return data.hashCode(); }

    public String toString() { return quote(data); }
}
