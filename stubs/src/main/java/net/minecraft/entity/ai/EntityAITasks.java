// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A prioritised task list. Every third tick each task is re-checked: running ones stop when they may not
 * continue or are blocked by a running task of higher priority (lower number) sharing mutex bits; idle ones
 * start when shouldExecute holds and nothing blocks them. Running tasks update every tick.
 */
public class EntityAITasks
{
    public final Set<EntityAITasks.EntityAITaskEntry> field_75782_a = new LinkedHashSet<EntityAITasks.EntityAITaskEntry>();
    private final Set<EntityAITasks.EntityAITaskEntry> executingTaskEntries = new LinkedHashSet<EntityAITasks.EntityAITaskEntry>();
    private int tickCount;
    private int tickRate = 3;
    private int disabledControlFlags;

    public void func_75776_a(int priority, EntityAIBase task) { this.field_75782_a.add(new EntityAITasks.EntityAITaskEntry(priority, task)); }

    public void func_85156_a(EntityAIBase task)
    {
        Iterator<EntityAITasks.EntityAITaskEntry> it = this.field_75782_a.iterator();
        while (it.hasNext())
        {
            EntityAITasks.EntityAITaskEntry e = it.next();
            if (e.field_75733_a == task)
            {
                if (e.field_188524_c)
                {
                    e.field_188524_c = false;
                    e.field_75733_a.func_75251_c();
                    this.executingTaskEntries.remove(e);
                }
                it.remove();
                return;
            }
        }
    }

    public void func_75774_a()
    {
        if (this.tickCount++ % this.tickRate == 0)
        {
            for (EntityAITasks.EntityAITaskEntry e : this.field_75782_a)
            {
                if (e.field_188524_c)
                {
                    if (!this.canUse(e) || !e.field_75733_a.func_75253_b())
                    {
                        e.field_188524_c = false;
                        e.field_75733_a.func_75251_c();
                        this.executingTaskEntries.remove(e);
                    }
                }
                else if (this.canUse(e) && e.field_75733_a.func_75250_a())
                {
                    e.field_188524_c = true;
                    e.field_75733_a.func_75249_e();
                    this.executingTaskEntries.add(e);
                }
            }
        }
        else
        {
            Iterator<EntityAITasks.EntityAITaskEntry> it = this.executingTaskEntries.iterator();
            while (it.hasNext())
            {
                EntityAITasks.EntityAITaskEntry e = it.next();
                if (!e.field_75733_a.func_75253_b())
                {
                    e.field_188524_c = false;
                    e.field_75733_a.func_75251_c();
                    it.remove();
                }
            }
        }
        for (EntityAITasks.EntityAITaskEntry e : new java.util.ArrayList<EntityAITasks.EntityAITaskEntry>(this.executingTaskEntries))
            e.field_75733_a.func_75246_d();
    }

    private boolean canUse(EntityAITasks.EntityAITaskEntry entry)
    {
        // When no task is running, Minecraft allows every task before it looks at the disabled
        // flags; this stub refuses a task whose bits are disabled even then.
        if ((entry.field_75733_a.func_75247_h() & this.disabledControlFlags) != 0) return false;
        for (EntityAITasks.EntityAITaskEntry other : this.executingTaskEntries)
        {
            if (other == entry) continue;
            // Here a running non-interruptible task of lower priority only blocks a task that
            // shares its mutex bits; Minecraft blocks any higher-priority task in that case,
            // whatever its bits.
            if (entry.field_75731_b >= other.field_75731_b)
            {
                if ((entry.field_75733_a.func_75247_h() & other.field_75733_a.func_75247_h()) != 0) return false;
            }
            else if (!other.field_75733_a.func_75252_g() && (entry.field_75733_a.func_75247_h() & other.field_75733_a.func_75247_h()) != 0)
                return false;
        }
        return true;
    }

    public boolean isExecuting(EntityAIBase task)
    {
        for (EntityAITasks.EntityAITaskEntry e : this.executingTaskEntries) if (e.field_75733_a == task) return true;
        return false;
    }

    public void func_188527_a(int flag) { this.disabledControlFlags |= flag; }
    public void func_188525_d(int flag) { this.disabledControlFlags &= ~flag; }

    public class EntityAITaskEntry
    {
        public final EntityAIBase field_75733_a;
        public final int field_75731_b;
        public boolean field_188524_c;

        public EntityAITaskEntry(int priority, EntityAIBase task)
        {
            this.field_75731_b = priority;
            this.field_75733_a = task;
        }

        /**
         * Minecraft compares entries through the tasks' own equals and hashCode; this stub goes by
         * task identity.
         */
        public boolean equals(Object o) { return o instanceof EntityAITaskEntry && ((EntityAITaskEntry)o).field_75733_a.getClass() == this.field_75733_a.getClass() && ((EntityAITaskEntry)o).field_75733_a == this.field_75733_a; }
        public int hashCode() { return System.identityHashCode(this.field_75733_a); }
    }
}
