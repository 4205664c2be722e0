// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util;

import com.google.common.base.Predicate;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public final class EntitySelectors {
    /** IS_ALIVE */
    public static final Predicate<Entity> field_94557_a = new Predicate<Entity>() {
        public boolean apply(@Nullable Entity e) {
            return e != null && e.func_70089_S();
        }
    };
    /** NOT_SPECTATING */
    public static final Predicate<Entity> field_180132_d = new Predicate<Entity>() {
        public boolean apply(@Nullable Entity e) {
            return !(e instanceof EntityPlayer) || !((EntityPlayer) e).func_175149_v();
        }
    };

    /** getTeamCollisionPredicate: entities that can be pushed by the given one */
    public static <T extends Entity> Predicate<T> func_188442_a(final Entity by) {
        return new Predicate<T>() {
            public boolean apply(@Nullable T e) {
                return e != null && e != by && e.func_70104_M() && field_180132_d.apply(e);
            }
        };
    }
}
