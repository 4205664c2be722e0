// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public abstract class EntityMob extends EntityCreature implements IMob
{
    public EntityMob(World worldIn)
    {
        super(worldIn);
        this.field_70728_aV = 5;
    }

    public SoundCategory func_184176_by() { return SoundCategory.HOSTILE; }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
    }

    public float func_180484_a(BlockPos pos) { return 0.5F - this.field_70170_p.func_175724_o(pos); }

    /**
     * Unlike the game, only block light is checked, against a roll of 0 to 7; the sky-light roll
     * and the thunderstorm adjustment are skipped.
     */
    protected boolean func_70814_o()
    {
        BlockPos pos = new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b, this.field_70161_v);
        return this.field_70170_p.func_175671_l(pos) <= this.field_70146_Z.nextInt(8);
    }

    public boolean func_70601_bi()
    {
        return this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL && this.func_70814_o() && super.func_70601_bi();
    }

    protected boolean func_146066_aG() { return true; }
    public boolean func_70692_ba() { return true; }
}
