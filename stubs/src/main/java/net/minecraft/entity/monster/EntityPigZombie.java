// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityPigZombie extends EntityZombie
{
    public EntityPigZombie(World worldIn)
    {
        super(worldIn);
        this.field_70178_ae = true;
    }
}
