// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.world.World;

/** A thrown projectile (snowball, egg, pearl), which keeps who threw it. */
public abstract class EntityThrowable extends Entity implements IProjectile
{
    protected EntityLivingBase thrower;

    public EntityThrowable(World worldIn) { super(worldIn); }

    @Nullable public EntityLivingBase func_85052_h() { return this.thrower; }
}
