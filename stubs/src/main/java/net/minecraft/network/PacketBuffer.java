// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/** A ByteBuf with the host's extra encodings (var-ints, strings, positions, NBT, item stacks); it delegates to a wrapped buffer. */
public class PacketBuffer extends ByteBuf {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf wrapped) {
        this.buf = wrapped;
    }

    /** writeVarInt: 7 bits a byte, low bits first, high bit set while more follow */
    public PacketBuffer func_150787_b(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    /** readVarInt */
    public int func_150792_a() {
        int result = 0;
        int shift = 0;
        byte b;
        do {
            b = readByte();
            result |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 128) != 0);
        return result;
    }

    /** writeVarIntArray */
    public PacketBuffer func_186875_a(int[] values) {
        func_150787_b(values.length);
        for (int v : values) func_150787_b(v);
        return this;
    }

    /** readVarIntArray */
    public int[] func_186863_b() {
        int n = func_150792_a();
        // Throws IllegalStateException where Minecraft throws netty's DecoderException; the bound,
        // the remaining readable bytes, is the same one Minecraft's no-argument form uses.
        if (n > readableBytes()) throw new IllegalStateException("VarIntArray with size " + n + " is bigger than allowed " + readableBytes());
        int[] values = new int[n];
        for (int i = 0; i < n; i++) values[i] = func_150792_a();
        return values;
    }

    /** writeString: var-int byte length, then UTF-8 */
    public PacketBuffer func_180714_a(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // Throws IllegalStateException where Minecraft throws netty's EncoderException for the
        // same 32767-byte limit.
        if (bytes.length > 32767) throw new IllegalStateException("String too big (was " + bytes.length + " bytes encoded, max 32767)");
        func_150787_b(bytes.length);
        writeBytes(bytes);
        return this;
    }

    /** readString of at most maxLength characters */
    public String func_150789_c(int maxLength) {
        int len = func_150792_a();
        // These checks throw IllegalStateException; Minecraft throws DecoderException for the same
        // conditions.
        if (len > maxLength * 4) throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + len + " > " + maxLength * 4 + ")");
        if (len < 0) throw new IllegalStateException("The received encoded string buffer length is less than zero! Weird string!");
        byte[] bytes = new byte[len];
        readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalStateException("The received string length is longer than maximum allowed (" + len + " > " + maxLength + ")");
        return s;
    }

    /** writeResourceLocation */
    public PacketBuffer func_192572_a(ResourceLocation rl) {
        return func_180714_a(rl.toString());
    }

    /** readResourceLocation */
    public ResourceLocation func_192575_l() {
        return new ResourceLocation(func_150789_c(32767));
    }

    /** writeBlockPos */
    public PacketBuffer func_179255_a(BlockPos pos) {
        writeLong(pos.func_177986_g());
        return this;
    }

    /** readBlockPos */
    public BlockPos func_179259_c() {
        return BlockPos.func_177969_a(readLong());
    }

    /** writeUniqueId */
    public PacketBuffer func_179252_a(UUID id) {
        writeLong(id.getMostSignificantBits());
        writeLong(id.getLeastSignificantBits());
        return this;
    }

    /** readUniqueId */
    public UUID func_179253_g() {
        return new UUID(readLong(), readLong());
    }

    /** writeCompoundTag: a 0 byte for null, else the tag in binary NBT */
    public PacketBuffer func_150786_a(@Nullable NBTTagCompound tag) {
        if (tag == null) {
            writeByte(0);
        } else {
            try {
                CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(this));
            } catch (IOException e) {
                // Minecraft wraps the IOException in netty's EncoderException rather than an
                // IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    /** readCompoundTag */
    @Nullable
    public NBTTagCompound func_150793_b() throws IOException {
        int start = readerIndex();
        if (readByte() == 0) return null;
        readerIndex(start);
        // Reads with no size limit; Minecraft passes an NBTSizeTracker of 2097152 bytes, so a
        // larger tag fails there but is read here.
        return CompressedStreamTools.func_74794_a(new ByteBufInputStream(this));
    }

    /** writeItemStack: a flag, then the stack as NBT */
    public PacketBuffer func_150788_a(ItemStack stack) {
        // Writes a boolean flag and the whole stack's NBT, unlike Minecraft's format of a short
        // item id (-1 for empty), a count byte, a metadata short and then the share tag, so the
        // bytes are not interchangeable with it.
        if (stack.func_190926_b()) {
            writeBoolean(false);
        } else {
            writeBoolean(true);
            func_150786_a(stack.func_77955_b(new NBTTagCompound()));
        }
        return this;
    }

    /** readItemStack */
    public ItemStack func_150791_c() throws IOException {
        // Mirrors the flag-and-NBT format above, so it reads only what this stub's writer
        // produces, not Minecraft's id, count and metadata layout.
        if (!readBoolean()) return ItemStack.field_190927_a;
        return new ItemStack(func_150793_b());
    }

    public String toString(java.nio.charset.Charset cs) {
        return buf.toString(cs);
    }

    public boolean equals(Object a0) { return buf.equals(a0); }
    public boolean getBoolean(int a0) { return buf.getBoolean(a0); }
    public boolean hasArray() { return buf.hasArray(); }
    public boolean hasMemoryAddress() { return buf.hasMemoryAddress(); }
    public boolean isDirect() { return buf.isDirect(); }
    public boolean isReadOnly() { return buf.isReadOnly(); }
    public boolean isReadable() { return buf.isReadable(); }
    public boolean isReadable(int a0) { return buf.isReadable(a0); }
    public boolean isWritable() { return buf.isWritable(); }
    public boolean isWritable(int a0) { return buf.isWritable(a0); }
    public boolean readBoolean() { return buf.readBoolean(); }
    public boolean release() { return buf.release(); }
    public boolean release(int a0) { return buf.release(a0); }
    public byte getByte(int a0) { return buf.getByte(a0); }
    public byte readByte() { return buf.readByte(); }
    public byte[] array() { return buf.array(); }
    public char getChar(int a0) { return buf.getChar(a0); }
    public char readChar() { return buf.readChar(); }
    public double getDouble(int a0) { return buf.getDouble(a0); }
    public double readDouble() { return buf.readDouble(); }
    public float getFloat(int a0) { return buf.getFloat(a0); }
    public float readFloat() { return buf.readFloat(); }
    public int arrayOffset() { return buf.arrayOffset(); }
    public int bytesBefore(byte a0) { return buf.bytesBefore(a0); }
    public int bytesBefore(int a0, byte a1) { return buf.bytesBefore(a0, a1); }
    public int bytesBefore(int a0, int a1, byte a2) { return buf.bytesBefore(a0, a1, a2); }
    public int capacity() { return buf.capacity(); }
    public int compareTo(ByteBuf a0) { return buf.compareTo(a0); }
    public int ensureWritable(int a0, boolean a1) { return buf.ensureWritable(a0, a1); }
    public int forEachByte(int a0, int a1, io.netty.util.ByteProcessor a2) { return buf.forEachByte(a0, a1, a2); }
    public int forEachByte(io.netty.util.ByteProcessor a0) { return buf.forEachByte(a0); }
    public int forEachByteDesc(int a0, int a1, io.netty.util.ByteProcessor a2) { return buf.forEachByteDesc(a0, a1, a2); }
    public int forEachByteDesc(io.netty.util.ByteProcessor a0) { return buf.forEachByteDesc(a0); }
    public int getBytes(int a0, java.nio.channels.FileChannel a1, long a2, int a3) throws java.io.IOException { return buf.getBytes(a0, a1, a2, a3); }
    public int getBytes(int a0, java.nio.channels.GatheringByteChannel a1, int a2) throws java.io.IOException { return buf.getBytes(a0, a1, a2); }
    public int getInt(int a0) { return buf.getInt(a0); }
    public int getIntLE(int a0) { return buf.getIntLE(a0); }
    public int getMedium(int a0) { return buf.getMedium(a0); }
    public int getMediumLE(int a0) { return buf.getMediumLE(a0); }
    public int getUnsignedMedium(int a0) { return buf.getUnsignedMedium(a0); }
    public int getUnsignedMediumLE(int a0) { return buf.getUnsignedMediumLE(a0); }
    public int getUnsignedShort(int a0) { return buf.getUnsignedShort(a0); }
    public int getUnsignedShortLE(int a0) { return buf.getUnsignedShortLE(a0); }
    public int hashCode() { return buf.hashCode(); }
    public int indexOf(int a0, int a1, byte a2) { return buf.indexOf(a0, a1, a2); }
    public int maxCapacity() { return buf.maxCapacity(); }
    public int maxWritableBytes() { return buf.maxWritableBytes(); }
    public int nioBufferCount() { return buf.nioBufferCount(); }
    public int readBytes(java.nio.channels.FileChannel a0, long a1, int a2) throws java.io.IOException { return buf.readBytes(a0, a1, a2); }
    public int readBytes(java.nio.channels.GatheringByteChannel a0, int a1) throws java.io.IOException { return buf.readBytes(a0, a1); }
    public int readInt() { return buf.readInt(); }
    public int readIntLE() { return buf.readIntLE(); }
    public int readMedium() { return buf.readMedium(); }
    public int readMediumLE() { return buf.readMediumLE(); }
    public int readUnsignedMedium() { return buf.readUnsignedMedium(); }
    public int readUnsignedMediumLE() { return buf.readUnsignedMediumLE(); }
    public int readUnsignedShort() { return buf.readUnsignedShort(); }
    public int readUnsignedShortLE() { return buf.readUnsignedShortLE(); }
    public int readableBytes() { return buf.readableBytes(); }
    public int readerIndex() { return buf.readerIndex(); }
    public int refCnt() { return buf.refCnt(); }
    public int setBytes(int a0, java.io.InputStream a1, int a2) throws java.io.IOException { return buf.setBytes(a0, a1, a2); }
    public int setBytes(int a0, java.nio.channels.FileChannel a1, long a2, int a3) throws java.io.IOException { return buf.setBytes(a0, a1, a2, a3); }
    public int setBytes(int a0, java.nio.channels.ScatteringByteChannel a1, int a2) throws java.io.IOException { return buf.setBytes(a0, a1, a2); }
    public int setCharSequence(int a0, CharSequence a1, java.nio.charset.Charset a2) { return buf.setCharSequence(a0, a1, a2); }
    public int writableBytes() { return buf.writableBytes(); }
    public int writeBytes(java.io.InputStream a0, int a1) throws java.io.IOException { return buf.writeBytes(a0, a1); }
    public int writeBytes(java.nio.channels.FileChannel a0, long a1, int a2) throws java.io.IOException { return buf.writeBytes(a0, a1, a2); }
    public int writeBytes(java.nio.channels.ScatteringByteChannel a0, int a1) throws java.io.IOException { return buf.writeBytes(a0, a1); }
    public int writeCharSequence(CharSequence a0, java.nio.charset.Charset a1) { return buf.writeCharSequence(a0, a1); }
    public int writerIndex() { return buf.writerIndex(); }
    public ByteBuf asReadOnly() { return buf.asReadOnly(); }
    public ByteBuf capacity(int a0) { return buf.capacity(a0); }
    public ByteBuf clear() { return buf.clear(); }
    public ByteBuf copy() { return buf.copy(); }
    public ByteBuf copy(int a0, int a1) { return buf.copy(a0, a1); }
    public ByteBuf discardReadBytes() { return buf.discardReadBytes(); }
    public ByteBuf discardSomeReadBytes() { return buf.discardSomeReadBytes(); }
    public ByteBuf duplicate() { return buf.duplicate(); }
    public ByteBuf ensureWritable(int a0) { return buf.ensureWritable(a0); }
    public ByteBuf getBytes(int a0, byte[] a1) { return buf.getBytes(a0, a1); }
    public ByteBuf getBytes(int a0, byte[] a1, int a2, int a3) { return buf.getBytes(a0, a1, a2, a3); }
    public ByteBuf getBytes(int a0, ByteBuf a1) { return buf.getBytes(a0, a1); }
    public ByteBuf getBytes(int a0, ByteBuf a1, int a2) { return buf.getBytes(a0, a1, a2); }
    public ByteBuf getBytes(int a0, ByteBuf a1, int a2, int a3) { return buf.getBytes(a0, a1, a2, a3); }
    public ByteBuf getBytes(int a0, java.io.OutputStream a1, int a2) throws java.io.IOException { return buf.getBytes(a0, a1, a2); }
    public ByteBuf getBytes(int a0, java.nio.ByteBuffer a1) { return buf.getBytes(a0, a1); }
    public ByteBuf markReaderIndex() { return buf.markReaderIndex(); }
    public ByteBuf markWriterIndex() { return buf.markWriterIndex(); }
    public ByteBuf order(java.nio.ByteOrder a0) { return buf.order(a0); }
    public ByteBuf readBytes(byte[] a0) { return buf.readBytes(a0); }
    public ByteBuf readBytes(byte[] a0, int a1, int a2) { return buf.readBytes(a0, a1, a2); }
    public ByteBuf readBytes(int a0) { return buf.readBytes(a0); }
    public ByteBuf readBytes(ByteBuf a0) { return buf.readBytes(a0); }
    public ByteBuf readBytes(ByteBuf a0, int a1) { return buf.readBytes(a0, a1); }
    public ByteBuf readBytes(ByteBuf a0, int a1, int a2) { return buf.readBytes(a0, a1, a2); }
    public ByteBuf readBytes(java.io.OutputStream a0, int a1) throws java.io.IOException { return buf.readBytes(a0, a1); }
    public ByteBuf readBytes(java.nio.ByteBuffer a0) { return buf.readBytes(a0); }
    public ByteBuf readRetainedSlice(int a0) { return buf.readRetainedSlice(a0); }
    public ByteBuf readSlice(int a0) { return buf.readSlice(a0); }
    public ByteBuf readerIndex(int a0) { return buf.readerIndex(a0); }
    public ByteBuf resetReaderIndex() { return buf.resetReaderIndex(); }
    public ByteBuf resetWriterIndex() { return buf.resetWriterIndex(); }
    public ByteBuf retain() { return buf.retain(); }
    public ByteBuf retain(int a0) { return buf.retain(a0); }
    public ByteBuf retainedDuplicate() { return buf.retainedDuplicate(); }
    public ByteBuf retainedSlice() { return buf.retainedSlice(); }
    public ByteBuf retainedSlice(int a0, int a1) { return buf.retainedSlice(a0, a1); }
    public ByteBuf setBoolean(int a0, boolean a1) { return buf.setBoolean(a0, a1); }
    public ByteBuf setByte(int a0, int a1) { return buf.setByte(a0, a1); }
    public ByteBuf setBytes(int a0, byte[] a1) { return buf.setBytes(a0, a1); }
    public ByteBuf setBytes(int a0, byte[] a1, int a2, int a3) { return buf.setBytes(a0, a1, a2, a3); }
    public ByteBuf setBytes(int a0, ByteBuf a1) { return buf.setBytes(a0, a1); }
    public ByteBuf setBytes(int a0, ByteBuf a1, int a2) { return buf.setBytes(a0, a1, a2); }
    public ByteBuf setBytes(int a0, ByteBuf a1, int a2, int a3) { return buf.setBytes(a0, a1, a2, a3); }
    public ByteBuf setBytes(int a0, java.nio.ByteBuffer a1) { return buf.setBytes(a0, a1); }
    public ByteBuf setChar(int a0, int a1) { return buf.setChar(a0, a1); }
    public ByteBuf setDouble(int a0, double a1) { return buf.setDouble(a0, a1); }
    public ByteBuf setFloat(int a0, float a1) { return buf.setFloat(a0, a1); }
    public ByteBuf setIndex(int a0, int a1) { return buf.setIndex(a0, a1); }
    public ByteBuf setInt(int a0, int a1) { return buf.setInt(a0, a1); }
    public ByteBuf setIntLE(int a0, int a1) { return buf.setIntLE(a0, a1); }
    public ByteBuf setLong(int a0, long a1) { return buf.setLong(a0, a1); }
    public ByteBuf setLongLE(int a0, long a1) { return buf.setLongLE(a0, a1); }
    public ByteBuf setMedium(int a0, int a1) { return buf.setMedium(a0, a1); }
    public ByteBuf setMediumLE(int a0, int a1) { return buf.setMediumLE(a0, a1); }
    public ByteBuf setShort(int a0, int a1) { return buf.setShort(a0, a1); }
    public ByteBuf setShortLE(int a0, int a1) { return buf.setShortLE(a0, a1); }
    public ByteBuf setZero(int a0, int a1) { return buf.setZero(a0, a1); }
    public ByteBuf skipBytes(int a0) { return buf.skipBytes(a0); }
    public ByteBuf slice() { return buf.slice(); }
    public ByteBuf slice(int a0, int a1) { return buf.slice(a0, a1); }
    public ByteBuf touch() { return buf.touch(); }
    public ByteBuf touch(Object a0) { return buf.touch(a0); }
    public ByteBuf unwrap() { return buf.unwrap(); }
    public ByteBuf writeBoolean(boolean a0) { return buf.writeBoolean(a0); }
    public ByteBuf writeByte(int a0) { return buf.writeByte(a0); }
    public ByteBuf writeBytes(byte[] a0) { return buf.writeBytes(a0); }
    public ByteBuf writeBytes(byte[] a0, int a1, int a2) { return buf.writeBytes(a0, a1, a2); }
    public ByteBuf writeBytes(ByteBuf a0) { return buf.writeBytes(a0); }
    public ByteBuf writeBytes(ByteBuf a0, int a1) { return buf.writeBytes(a0, a1); }
    public ByteBuf writeBytes(ByteBuf a0, int a1, int a2) { return buf.writeBytes(a0, a1, a2); }
    public ByteBuf writeBytes(java.nio.ByteBuffer a0) { return buf.writeBytes(a0); }
    public ByteBuf writeChar(int a0) { return buf.writeChar(a0); }
    public ByteBuf writeDouble(double a0) { return buf.writeDouble(a0); }
    public ByteBuf writeFloat(float a0) { return buf.writeFloat(a0); }
    public ByteBuf writeInt(int a0) { return buf.writeInt(a0); }
    public ByteBuf writeIntLE(int a0) { return buf.writeIntLE(a0); }
    public ByteBuf writeLong(long a0) { return buf.writeLong(a0); }
    public ByteBuf writeLongLE(long a0) { return buf.writeLongLE(a0); }
    public ByteBuf writeMedium(int a0) { return buf.writeMedium(a0); }
    public ByteBuf writeMediumLE(int a0) { return buf.writeMediumLE(a0); }
    public ByteBuf writeShort(int a0) { return buf.writeShort(a0); }
    public ByteBuf writeShortLE(int a0) { return buf.writeShortLE(a0); }
    public ByteBuf writeZero(int a0) { return buf.writeZero(a0); }
    public ByteBuf writerIndex(int a0) { return buf.writerIndex(a0); }
    public io.netty.buffer.ByteBufAllocator alloc() { return buf.alloc(); }
    public CharSequence getCharSequence(int a0, int a1, java.nio.charset.Charset a2) { return buf.getCharSequence(a0, a1, a2); }
    public CharSequence readCharSequence(int a0, java.nio.charset.Charset a1) { return buf.readCharSequence(a0, a1); }
    public String toString() { return buf.toString(); }
    public String toString(int a0, int a1, java.nio.charset.Charset a2) { return buf.toString(a0, a1, a2); }
    public java.nio.ByteBuffer internalNioBuffer(int a0, int a1) { return buf.internalNioBuffer(a0, a1); }
    public java.nio.ByteBuffer nioBuffer() { return buf.nioBuffer(); }
    public java.nio.ByteBuffer nioBuffer(int a0, int a1) { return buf.nioBuffer(a0, a1); }
    public java.nio.ByteBuffer[] nioBuffers() { return buf.nioBuffers(); }
    public java.nio.ByteBuffer[] nioBuffers(int a0, int a1) { return buf.nioBuffers(a0, a1); }
    public java.nio.ByteOrder order() { return buf.order(); }
    public long getLong(int a0) { return buf.getLong(a0); }
    public long getLongLE(int a0) { return buf.getLongLE(a0); }
    public long getUnsignedInt(int a0) { return buf.getUnsignedInt(a0); }
    public long getUnsignedIntLE(int a0) { return buf.getUnsignedIntLE(a0); }
    public long memoryAddress() { return buf.memoryAddress(); }
    public long readLong() { return buf.readLong(); }
    public long readLongLE() { return buf.readLongLE(); }
    public long readUnsignedInt() { return buf.readUnsignedInt(); }
    public long readUnsignedIntLE() { return buf.readUnsignedIntLE(); }
    public short getShort(int a0) { return buf.getShort(a0); }
    public short getShortLE(int a0) { return buf.getShortLE(a0); }
    public short getUnsignedByte(int a0) { return buf.getUnsignedByte(a0); }
    public short readShort() { return buf.readShort(); }
    public short readShortLE() { return buf.readShortLE(); }
    public short readUnsignedByte() { return buf.readUnsignedByte(); }
}
