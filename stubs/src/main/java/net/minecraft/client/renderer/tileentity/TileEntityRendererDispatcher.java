// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;

/** Holds the special renderer of each tile entity class (ClientRegistry adds the mod's). */
public class TileEntityRendererDispatcher
{
    /** instance */
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    /** renderers */
    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>>();
    /** renderEngine */
    public TextureManager field_147553_e = Minecraft.func_71410_x().func_110434_K();

    /** getRenderer: for the class or its nearest superclass that has one. */
    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147546_a(Class<? extends TileEntity> teClass)
    {
        Class<?> c = teClass;
        while (c != null && TileEntity.class.isAssignableFrom(c))
        {
            TileEntitySpecialRenderer<? extends TileEntity> r = this.field_147559_m.get(c);
            if (r != null) return (TileEntitySpecialRenderer<T>)r;
            c = c.getSuperclass();
        }
        return null;
    }

    /** getRenderer */
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b(TileEntity te)
    {
        return te == null ? null : this.<T>func_147546_a(te.getClass());
    }

    /** render: runs the tile's renderer (which draws nothing). */
    public void func_192854_a(TileEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        TileEntitySpecialRenderer<TileEntity> r = this.func_147547_b(te);
        if (r != null)
            r.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
    }
}
