// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/** Draws one kind of tile entity; nothing is drawn. */
public abstract class TileEntitySpecialRenderer<T extends TileEntity>
{
    protected TileEntityRendererDispatcher field_147501_a; // rendererDispatcher

    /** render */
    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) { }

    /** bindTexture */
    protected void func_147499_a(ResourceLocation location)
    {
        if (this.field_147501_a != null && this.field_147501_a.field_147553_e != null)
            this.field_147501_a.field_147553_e.func_110577_a(location);
    }

    /** setRendererDispatcher */
    public void func_147497_a(TileEntityRendererDispatcher dispatcher) { this.field_147501_a = dispatcher; }

    /** isGlobalRenderer */
    public boolean func_188185_a(T te) { return false; }
}
