// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

/** Caches line-of-sight answers for one tick. */
public class EntitySenses
{
    private final EntityLiving entity;
    private final List<Entity> seenEntities = new ArrayList<Entity>();
    private final List<Entity> unseenEntities = new ArrayList<Entity>();

    public EntitySenses(EntityLiving entityIn) { this.entity = entityIn; }

    public void func_75523_a()
    {
        this.seenEntities.clear();
        this.unseenEntities.clear();
    }

    public boolean func_75522_a(Entity target)
    {
        if (this.seenEntities.contains(target)) return true;
        if (this.unseenEntities.contains(target)) return false;
        // Vanilla times this check in a profiler section; the stub does not.
        boolean seen = this.entity.func_70685_l(target);
        (seen ? this.seenEntities : this.unseenEntities).add(target);
        return seen;
    }
}
