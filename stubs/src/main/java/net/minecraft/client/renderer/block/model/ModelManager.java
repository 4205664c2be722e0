// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.block.model;

import java.util.HashMap;
import java.util.Map;

/** The baked models by location. Models have no geometry here: each location asked for gets one model object, kept. */
public class ModelManager
{
    private final Map<ModelResourceLocation, IBakedModel> models = new HashMap<ModelResourceLocation, IBakedModel>();

    /** getModel */
    public IBakedModel func_174953_a(ModelResourceLocation location)
    {
        IBakedModel model = this.models.get(location);
        if (model == null)
        {
            model = new NamedModel(location);
            this.models.put(location, model);
        }
        return model;
    }

    public static class NamedModel implements IBakedModel
    {
        public final ModelResourceLocation location;

        public NamedModel(ModelResourceLocation location) { this.location = location; }

        @Override
        public String toString() { return "model " + this.location; }
    }
}
