// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.common;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public class ForgeHooks
{
    /** The first block along the entity's look, from its eyes, up to length blocks away; null if none. */
    @Nullable
    public static RayTraceResult rayTraceEyes(EntityLivingBase entity, double length)
    {
        Vec3d start = new Vec3d(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v);
        Vec3d end = start.func_178787_e(entity.func_70040_Z().func_186678_a(length));
        return entity.field_70170_p.func_72933_a(start, end);
    }
}
