// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** Counts the vertices it is given between begin and draw; nothing is drawn. */
public class BufferBuilder
{
    private boolean drawing;
    private int vertexCount;
    private int drawMode;
    private VertexFormat format;

    /** begin */
    public void func_181668_a(int mode, VertexFormat format)
    {
        if (this.drawing) throw new IllegalStateException("Already building!");
        this.drawing = true;
        this.drawMode = mode;
        this.format = format;
        this.vertexCount = 0;
    }

    /** reset */
    public void func_178977_d()
    {
        this.drawing = false;
        this.vertexCount = 0;
    }

    public BufferBuilder func_181662_b(double x, double y, double z) { return this; }          // pos
    public BufferBuilder func_187315_a(double u, double v) { return this; }                    // tex
    public BufferBuilder func_181669_b(int r, int g, int b, int a) { return this; }            // color
    public BufferBuilder func_181666_a(float r, float g, float b, float a) { return this; }    // color
    /** endVertex */
    public void func_181675_d() { this.vertexCount++; }
}
