// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateSwimmer;
import net.minecraft.world.World;

/**
 * Unlike the game, this stub sets no AI tasks and has no laser or thorns attack.
 */
public class EntityGuardian extends EntityMob
{
    public EntityGuardian(World worldIn)
    {
        super(worldIn);
        this.field_70728_aV = 10;
        this.func_70105_a(0.85F, 0.85F);
    }

    protected PathNavigate func_175447_b(World worldIn) { return new PathNavigateSwimmer(this, worldIn); }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
    }

    public boolean func_70648_aU() { return true; }
}
