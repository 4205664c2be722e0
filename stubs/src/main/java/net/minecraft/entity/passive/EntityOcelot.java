// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityOcelot extends EntityTameable
{
    public EntityOcelot(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(0.6F, 0.7F);
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.30000001192092896D);
    }

    /**
     * Unlike the game, the kitten never inherits owner, tamed state or skin.
     */
    public EntityOcelot func_90011_a(EntityAgeable ageable) { return new EntityOcelot(this.field_70170_p); }
}
