// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {
    /**
     * Insertion-ordered here, so write and toString emit tags in the order they were set;
     * Minecraft backs compounds with a HashMap, whose order is unspecified.
     */
    private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

    public byte func_74732_a() { return 10; }

    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) copy.tags.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    void read(DataInput in, int depth) throws IOException {
        // Throws IOException past depth 512 and charges no NBTSizeTracker; Minecraft throws a
        // RuntimeException at this depth and also limits total bytes through the tracker.
        if (depth > 512) throw new IOException("NBT tree too deep");
        tags.clear();
        byte id;
        while ((id = in.readByte()) != 0) {
            String key = in.readUTF();
            NBTBase t = NBTBase.create(id);
            t.read(in, depth + 1);
            tags.put(key, t);
        }
    }

    /** getKeySet */
    public Set<String> func_150296_c() { return tags.keySet(); }

    public boolean func_82582_d() { return tags.isEmpty(); }

    /** setTag */
    public void func_74782_a(String key, NBTBase value) {
        if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        tags.put(key, value);
    }

    public void func_74774_a(String key, byte v) { tags.put(key, new NBTTagByte(v)); }

    public void func_74777_a(String key, short v) { tags.put(key, new NBTTagShort(v)); }

    public void func_74768_a(String key, int v) { tags.put(key, new NBTTagInt(v)); }

    public void func_74772_a(String key, long v) { tags.put(key, new NBTTagLong(v)); }

    public void func_74776_a(String key, float v) { tags.put(key, new NBTTagFloat(v)); }

    public void func_74780_a(String key, double v) { tags.put(key, new NBTTagDouble(v)); }

    public void func_74778_a(String key, String v) { tags.put(key, new NBTTagString(v)); }

    public void func_74783_a(String key, int[] v) { tags.put(key, new NBTTagIntArray(v)); }

    public void func_74757_a(String key, boolean v) { func_74774_a(key, (byte) (v ? 1 : 0)); }

    /** setUniqueId: stored as two longs, key + "Most" / key + "Least". */
    public void func_186854_a(String key, UUID id) {
        func_74772_a(key + "Most", id.getMostSignificantBits());
        func_74772_a(key + "Least", id.getLeastSignificantBits());
    }

    public UUID func_186857_a(String key) {
        return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
    }

    public boolean func_186855_b(String key) {
        return func_150297_b(key + "Most", 99) && func_150297_b(key + "Least", 99);
    }

    /** getTag */
    public NBTBase func_74781_a(String key) { return tags.get(key); }

    /** getTagId */
    public byte func_150299_b(String key) {
        NBTBase t = tags.get(key);
        return t == null ? 0 : t.func_74732_a();
    }

    public boolean func_74764_b(String key) { return tags.containsKey(key); }

    /** hasKey with a type; 99 means any number. */
    public boolean func_150297_b(String key, int type) {
        int id = func_150299_b(key);
        if (id == type) return true;
        return type == 99 && id >= 1 && id <= 6;
    }

    private NBTPrimitive num(String key) {
        NBTBase t = tags.get(key);
        return t instanceof NBTPrimitive ? (NBTPrimitive) t : null;
    }

    public byte func_74771_c(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.func_150290_f(); }

    public short func_74765_d(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.func_150289_e(); }

    public int func_74762_e(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.func_150287_d(); }

    public long func_74763_f(String key) { NBTPrimitive p = num(key); return p == null ? 0L : p.func_150291_c(); }

    public float func_74760_g(String key) { NBTPrimitive p = num(key); return p == null ? 0F : p.func_150288_h(); }

    public double func_74769_h(String key) { NBTPrimitive p = num(key); return p == null ? 0D : p.func_150286_g(); }

    public String func_74779_i(String key) {
        NBTBase t = tags.get(key);
        return t instanceof NBTTagString ? t.func_150285_a_() : "";
    }

    public int[] func_74759_k(String key) {
        NBTBase t = tags.get(key);
        return t instanceof NBTTagIntArray ? ((NBTTagIntArray) t).func_150302_c() : new int[0];
    }

    /** getCompoundTag: the stored compound, or a new empty one (not stored). */
    public NBTTagCompound func_74775_l(String key) {
        NBTBase t = tags.get(key);
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }

    /** getTagList of the given element type, or a new empty list. */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase t = tags.get(key);
        if (t instanceof NBTTagList) {
            NBTTagList l = (NBTTagList) t;
            if (l.func_82582_d() || l.func_150303_d() == type) return l;
        }
        return new NBTTagList();
    }

    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    /** removeTag */
    public void func_82580_o(String key) { tags.remove(key); }

    /** merge: copies the other's tags into this one, merging nested compounds. */
    public void func_179237_a(NBTTagCompound other) {
        for (Map.Entry<String, NBTBase> e : other.tags.entrySet()) {
            NBTBase v = e.getValue();
            if (v instanceof NBTTagCompound && tags.get(e.getKey()) instanceof NBTTagCompound) {
                ((NBTTagCompound) tags.get(e.getKey())).func_179237_a((NBTTagCompound) v);
            } else {
                tags.put(e.getKey(), v.func_74737_b());
            }
        }
    }

    public boolean equals(Object o) { return o instanceof NBTTagCompound && ((NBTTagCompound) o).tags.equals(tags); }

    public int hashCode() { return tags.hashCode(); }

    public String toString() {
        StringBuilder b = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
            if (!first) b.append(',');
            first = false;
            String k = e.getKey();
            b.append(k.matches("[A-Za-z0-9._+-]+") ? k : quote(k)).append(':').append(e.getValue());
        }
        return b.append('}').toString();
    }
}
