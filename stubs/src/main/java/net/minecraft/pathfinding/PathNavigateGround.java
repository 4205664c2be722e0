// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.pathfinding;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class PathNavigateGround extends PathNavigate
{
    private boolean canSwim;

    public PathNavigateGround(EntityLiving entityIn, World worldIn) { super(entityIn, worldIn); }

    protected boolean isStandable(BlockPos pos)
    {
        if (!this.isClear(pos)) return false;
        Material below = this.field_75513_b.func_180495_p(pos.func_177977_b()).func_185904_a();
        Material at = this.field_75513_b.func_180495_p(pos).func_185904_a();
        if (at == Material.field_151587_i) return false;
        if (at == Material.field_151586_h) return this.canSwim;
        return below.func_76230_c();
    }

    protected boolean func_75485_k() { return this.field_75515_a.field_70122_E || this.canSwim && this.field_75515_a.func_70090_H() || this.field_75515_a.func_184218_aH(); }
    protected Vec3d func_75502_i() { return new Vec3d(this.field_75515_a.field_70165_t, this.field_75515_a.func_174813_aQ().field_72338_b, this.field_75515_a.field_70161_v); }
    public void func_179693_d(boolean swim) { this.canSwim = swim; }
    public boolean func_179684_h() { return this.canSwim; }
    /**
     * Both boolean setters here ignore their flag and store nothing, whereas Minecraft's ground
     * navigator keeps such flags for its path search.
     */
    public void func_179688_b(boolean b) { }
    public void func_179690_a(boolean b) { }
}
