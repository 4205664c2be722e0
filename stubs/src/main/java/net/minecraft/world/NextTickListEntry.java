// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;

/** A block update due at a world time. */
public class NextTickListEntry implements Comparable<NextTickListEntry>
{
    private static long nextTickEntryID;
    public final BlockPos field_180282_a;
    private final Block block;
    public long field_77180_e;
    public int field_82754_f;
    private final long tickEntryID;

    public NextTickListEntry(BlockPos positionIn, Block blockIn)
    {
        this.tickEntryID = nextTickEntryID++;
        this.field_180282_a = positionIn.func_185334_h();
        this.block = blockIn;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof NextTickListEntry)) return false;
        NextTickListEntry e = (NextTickListEntry)o;
        // Blocks match by identity alone. The game uses Block.isEqualTo, which also accepts
        // associated blocks and rejects null.
        return this.field_180282_a.equals(e.field_180282_a) && this.block == e.block;
    }

    public int hashCode() { return this.field_180282_a.hashCode(); }

    public NextTickListEntry func_77176_a(long scheduledTimeIn) { this.field_77180_e = scheduledTimeIn; return this; }

    public void func_82753_a(int priorityIn) { this.field_82754_f = priorityIn; }

    public int compareTo(NextTickListEntry o)
    {
        if (this.field_77180_e != o.field_77180_e) return this.field_77180_e < o.field_77180_e ? -1 : 1;
        if (this.field_82754_f != o.field_82754_f) return this.field_82754_f - o.field_82754_f;
        return this.tickEntryID < o.tickEntryID ? -1 : (this.tickEntryID > o.tickEntryID ? 1 : 0);
    }

    public Block func_151351_a() { return this.block; }
}
