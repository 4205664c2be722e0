// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer;

public class Tessellator
{
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();

    /** getInstance */
    public static Tessellator func_178181_a() { return INSTANCE; }
    /** getBuffer */
    public BufferBuilder func_178180_c() { return this.buffer; }
    /** draw: the buffer's vertices are dropped, nothing is drawn. */
    public void func_78381_a() { this.buffer.func_178977_d(); }
}
