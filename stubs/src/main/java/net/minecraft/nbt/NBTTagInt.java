// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTPrimitive {
    private int data;

    public NBTTagInt(int data) {
        this.data = data;
    }

    public byte func_74732_a() { return 3; }

    public NBTBase func_74737_b() { return new NBTTagInt(data); }

    void write(DataOutput out) throws IOException { out.writeInt(data); }

    /**
     * No NBTSizeTracker is charged, unlike Minecraft's read, which counts each tag against the
     * tracker.
     */
    void read(DataInput in, int depth) throws IOException { data = in.readInt(); }

    public long func_150291_c() { return (long) data; }

    public int func_150287_d() { return (int) data; }

    public short func_150289_e() { return (short) data; }

    public byte func_150290_f() { return (byte) data; }

    public double func_150286_g() { return data; }

    public float func_150288_h() { return (float) data; }

    public boolean equals(Object o) { return o instanceof NBTTagInt && ((NBTTagInt) o).data == data; }

    public int hashCode() { return Integer.valueOf(data).hashCode(); }

    public String toString() { return String.valueOf(data) + ""; }
}
