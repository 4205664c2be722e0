// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityDonkey extends AbstractChestHorse
{
    public EntityDonkey(World worldIn) { super(worldIn); }

    public EntityAgeable func_90011_a(EntityAgeable ageable)
    {
        EntityDonkey child = new EntityDonkey(this.field_70170_p);
        this.func_190681_a(ageable, child);
        return child;
    }
}
