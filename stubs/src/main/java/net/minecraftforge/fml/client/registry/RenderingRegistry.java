// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

/** Keeps the mod's entity renderer factories; the render manager builds each renderer once. */
public class RenderingRegistry
{
    private static final Map<Class<? extends Entity>, IRenderFactory<? extends Entity>> FACTORIES = new LinkedHashMap<Class<? extends Entity>, IRenderFactory<? extends Entity>>();

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> factory)
    {
        FACTORIES.put(entityClass, factory);
    }

    /** Builds the renderers not yet built into the manager's map. */
    public static void loadEntityRenderers(RenderManager manager, Map<Class<? extends Entity>, Render<? extends Entity>> renderMap)
    {
        for (Map.Entry<Class<? extends Entity>, IRenderFactory<? extends Entity>> e : FACTORIES.entrySet())
            if (!renderMap.containsKey(e.getKey()))
                renderMap.put(e.getKey(), e.getValue().createRenderFor(manager));
    }

    public static Map<Class<? extends Entity>, IRenderFactory<? extends Entity>> getFactories() { return FACTORIES; }
}
