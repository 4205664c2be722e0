// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityZombieVillager extends EntityZombie
{
    public EntityZombieVillager(World worldIn) { super(worldIn); }
}
