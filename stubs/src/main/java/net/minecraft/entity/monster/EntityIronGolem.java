// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/**
 * Unlike the game, this stub sets no AI tasks and no attack.
 */
public class EntityIronGolem extends EntityGolem
{
    public EntityIronGolem(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(1.4F, 2.7F);
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0D);
    }
}
