// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

/** Holds the renderer of each entity class (the mod's come from RenderingRegistry) and the viewer. */
public class RenderManager
{
    /** entityRenderMap */
    public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<Class<? extends Entity>, Render<? extends Entity>>();
    public TextureManager field_78724_e;  // renderEngine
    public GameSettings field_78733_k;    // options
    public Entity field_78734_h;          // renderViewEntity
    public float field_78735_i;           // playerViewY
    public float field_78732_j;           // playerViewX
    public double field_78730_l;          // viewerPosX
    public double field_78731_m;          // viewerPosY
    public double field_78728_n;          // viewerPosZ
    private final RenderItem itemRenderer;

    public RenderManager(TextureManager textureManager, RenderItem itemRenderer)
    {
        this.field_78724_e = textureManager;
        this.itemRenderer = itemRenderer;
    }

    /** getEntityClassRenderObject: the renderer of the class or its nearest superclass; factories registered with RenderingRegistry are built on first need. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78715_a(Class<? extends Entity> entityClass)
    {
        RenderingRegistry.loadEntityRenderers(this, this.field_78729_o);
        Class<?> c = entityClass;
        while (c != null && Entity.class.isAssignableFrom(c))
        {
            Render<? extends Entity> render = this.field_78729_o.get(c);
            if (render != null) return (Render<T>)render;
            c = c.getSuperclass();
        }
        return null;
    }

    /** getEntityRenderObject */
    public <T extends Entity> Render<T> func_78713_a(Entity entity)
    {
        return this.func_78715_a(entity.getClass());
    }

    /** renderEntity: runs the entity's renderer (which draws nothing). */
    public void func_188391_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean debugBox)
    {
        Render<Entity> render = this.func_78713_a(entity);
        if (render != null)
            render.func_76986_a(entity, x, y, z, yaw, partialTicks);
    }

    /** getFontRenderer */
    public net.minecraft.client.gui.FontRenderer func_78716_a() { return Minecraft.func_71410_x().field_71466_p; }

}
