// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;

/** An animal in love walks to the nearest mate of its kind (8 blocks) and, after 60 ticks together, they have a baby. */
public class EntityAIMate extends EntityAIBase
{
    private final EntityAnimal animal;
    private final World world;
    private final double speed;
    private final Class<? extends EntityAnimal> mateClass;
    private EntityAnimal mate;
    private int spawnBabyDelay;

    public EntityAIMate(EntityAnimal animal, double speedIn) { this(animal, speedIn, animal.getClass()); }

    /** Mates are looked for among mateClass (the animal's own class by default). */
    public EntityAIMate(EntityAnimal animal, double speedIn, Class<? extends EntityAnimal> mateClass)
    {
        this.animal = animal;
        this.world = animal.field_70170_p;
        this.speed = speedIn;
        this.mateClass = mateClass;
        this.func_75248_a(3);
    }

    public boolean func_75250_a()
    {
        if (!this.animal.func_70880_s()) return false;
        this.mate = null;
        double best = Double.MAX_VALUE;
        for (EntityAnimal e : this.world.func_72872_a(this.mateClass, this.animal.func_174813_aQ().func_186662_g(8.0D)))
        {
            double d = this.animal.func_70068_e(e);
            if (this.animal.func_70878_b(e) && d < best) { this.mate = e; best = d; }
        }
        return this.mate != null;
    }

    public boolean func_75253_b() { return this.mate.func_70089_S() && this.mate.func_70880_s() && this.spawnBabyDelay < 60; }

    public void func_75251_c()
    {
        this.mate = null;
        this.spawnBabyDelay = 0;
    }

    public void func_75246_d()
    {
        this.animal.func_70671_ap().func_75651_a(this.mate, 10.0F, (float)this.animal.func_70646_bf());
        this.animal.func_70661_as().func_75497_a(this.mate, this.speed);
        if (++this.spawnBabyDelay >= 60 && this.animal.func_70068_e(this.mate) < 9.0D) this.spawnBaby();
    }

    private void spawnBaby()
    {
        BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this.animal, this.mate, this.animal.func_90011_a(this.mate));
        boolean canceled = MinecraftForge.EVENT_BUS.post(event);
        EntityAgeable child = event.getChild();
        this.animal.func_70875_t();
        this.mate.func_70875_t();
        // A canceled event here only ends both parents' love state, whereas Forge also sets each
        // one's growing age to 6000. With no child and no cancel, Minecraft leaves the love state
        // alone. A birth here spawns no experience orb, hearts or breeding statistic, unlike
        // Minecraft.
        if (canceled || child == null) return;
        this.animal.func_70873_a(6000);
        this.mate.func_70873_a(6000);
        child.func_70873_a(-24000);
        child.func_70012_b(this.animal.field_70165_t, this.animal.field_70163_u, this.animal.field_70161_v, 0.0F, 0.0F);
        this.world.func_72838_d(child);
    }
}
