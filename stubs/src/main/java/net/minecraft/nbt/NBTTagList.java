// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private List<NBTBase> tags = new ArrayList<NBTBase>();
    private byte tagType = 0;

    public byte func_74732_a() { return 9; }

    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase t : tags) copy.tags.add(t.func_74737_b());
        return copy;
    }

    void write(DataOutput out) throws IOException {
        out.writeByte(tags.isEmpty() ? 0 : tagType);
        out.writeInt(tags.size());
        for (NBTBase t : tags) t.write(out);
    }

    void read(DataInput in, int depth) throws IOException {
        // Throws IOException past depth 512; Minecraft throws a RuntimeException here and also
        // charges an NBTSizeTracker.
        if (depth > 512) throw new IOException("NBT tree too deep");
        tagType = in.readByte();
        int n = in.readInt();
        tags = new ArrayList<NBTBase>(n);
        for (int i = 0; i < n; i++) {
            // With element type 0 and a positive count this reads that many END tags; Minecraft
            // rejects such a list with a RuntimeException.
            NBTBase t = NBTBase.create(tagType);
            t.read(in, depth + 1);
            tags.add(t);
        }
    }

    /** appendTag: adds the tag if it is of this list's element type. */
    public void func_74742_a(NBTBase tag) {
        // An END tag or a tag of another type is dropped silently; Minecraft drops it too but also
        // logs a warning.
        if (tag.func_74732_a() == 0) return;
        if (tagType == 0) tagType = tag.func_74732_a();
        else if (tagType != tag.func_74732_a()) return;
        tags.add(tag);
    }

    public boolean func_82582_d() { return tags.isEmpty(); }

    /** getCompoundTagAt */
    public NBTTagCompound func_150305_b(int i) {
        NBTBase t = i >= 0 && i < tags.size() ? tags.get(i) : null;
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }

    /** getDoubleAt */
    public double func_150309_d(int i) {
        NBTBase t = i >= 0 && i < tags.size() ? tags.get(i) : null;
        return t instanceof NBTTagDouble ? ((NBTTagDouble) t).func_150286_g() : 0D;
    }

    /** getFloatAt */
    public float func_150308_e(int i) {
        NBTBase t = i >= 0 && i < tags.size() ? tags.get(i) : null;
        return t instanceof NBTTagFloat ? ((NBTTagFloat) t).func_150288_h() : 0F;
    }

    /** getStringTagAt */
    public String func_150307_f(int i) {
        if (i < 0 || i >= tags.size()) return "";
        NBTBase t = tags.get(i);
        return t.func_74732_a() == 8 ? t.func_150285_a_() : t.toString();
    }

    /** get */
    public NBTBase func_179238_g(int i) {
        return i >= 0 && i < tags.size() ? tags.get(i) : new NBTTagEnd();
    }

    /** tagCount */
    public int func_74745_c() { return tags.size(); }

    /** getTagType */
    public int func_150303_d() { return tagType; }

    public Iterator<NBTBase> iterator() { return tags.iterator(); }

    public boolean equals(Object o) {
        return o instanceof NBTTagList && ((NBTTagList) o).tagType == tagType && ((NBTTagList) o).tags.equals(tags);
    }

    public int hashCode() { return tags.hashCode(); }

    public String toString() {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < tags.size(); i++) b.append(i == 0 ? "" : ",").append(tags.get(i));
        return b.append(']').toString();
    }
}
