// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.monster;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.IAnimals;

public interface IMob extends IAnimals
{
    Predicate<Entity> field_82192_a = new Predicate<Entity>()
    {
        public boolean apply(Entity e) { return e instanceof IMob; }
    };
    Predicate<Entity> field_175450_e = new Predicate<Entity>()
    {
        public boolean apply(Entity e) { return e instanceof IMob && !e.func_82150_aj(); }
    };
}
