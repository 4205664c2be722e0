// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/** Picks the best of ten random nearby positions by the creature's path weight, inside its home range. */
public class RandomPositionGenerator
{
    @Nullable public static Vec3d func_75463_a(EntityCreature entity, int xz, int y) { return find(entity, xz, y, null, false); }

    @Nullable public static Vec3d func_191377_b(EntityCreature entity, int xz, int y) { return find(entity, xz, y, null, true); }

    @Nullable public static Vec3d func_75464_a(EntityCreature entity, int xz, int y, Vec3d target)
    {
        return find(entity, xz, y, target.func_178786_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v), false);
    }

    @Nullable public static Vec3d func_75461_b(EntityCreature entity, int xz, int y, Vec3d awayFrom)
    {
        return find(entity, xz, y, new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v).func_178788_d(awayFrom), false);
    }

    @Nullable private static Vec3d find(EntityCreature entity, int xz, int y, @Nullable Vec3d direction, boolean land)
    {
        Random rand = entity.func_70681_au();
        boolean found = false;
        int bx = 0, by = 0, bz = 0;
        float best = -99999.0F;
        for (int i = 0; i < 10; ++i)
        {
            int dx = rand.nextInt(2 * xz + 1) - xz;
            int dy = rand.nextInt(2 * y + 1) - y;
            int dz = rand.nextInt(2 * xz + 1) - xz;
            if (direction != null && dx * direction.field_72450_a + dz * direction.field_72449_c < 0.0D) continue;
            BlockPos pos = new BlockPos(entity.field_70165_t + dx, entity.field_70163_u + dy, entity.field_70161_v + dz);
            if (entity.func_110175_bO() && !entity.func_180485_d(pos)) continue;
            // Vanilla 1.12.2 also skips points its navigator cannot stand on. In land mode it
            // lifts a point buried in solid blocks up to open space. This stub does neither and
            // instead lowers the point to the first solid block below.
            if (land)
            {
                while (pos.func_177956_o() > 0 && !entity.field_70170_p.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a()) pos = pos.func_177977_b();
                if (entity.field_70170_p.func_180495_p(pos).func_185904_a() == Material.field_151586_h) continue;
            }
            float w = entity.func_180484_a(pos);
            if (w > best)
            {
                best = w;
                bx = pos.func_177958_n(); by = pos.func_177956_o(); bz = pos.func_177952_p();
                found = true;
            }
        }
        return found ? new Vec3d(bx, by, bz) : null;
    }
}
