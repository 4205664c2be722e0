// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.PathNavigateGround;

public class EntityAISwimming extends EntityAIBase
{
    private final EntityLiving entity;

    public EntityAISwimming(EntityLiving entityIn)
    {
        this.entity = entityIn;
        this.func_75248_a(4);
        // Minecraft also sets a flying navigator to float here; this stub leaves it unchanged.
        if (entityIn.func_70661_as() instanceof PathNavigateGround) ((PathNavigateGround)entityIn.func_70661_as()).func_179693_d(true);
    }

    public boolean func_75250_a() { return this.entity.func_70090_H() || this.entity.func_180799_ab(); }

    public void func_75246_d()
    {
        if (this.entity.func_70681_au().nextFloat() < 0.8F) this.entity.func_70683_ar().func_75660_a();
    }
}
