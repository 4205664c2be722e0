// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.pathfinding;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class PathNavigateSwimmer extends PathNavigate
{
    public PathNavigateSwimmer(EntityLiving entityIn, World worldIn) { super(entityIn, worldIn); }

    /**
     * In this stub only water counts as standable, while Minecraft's own class finds swim paths
     * through a node processor instead.
     */
    protected boolean isStandable(BlockPos pos) { return this.field_75513_b.func_180495_p(pos).func_185904_a() == Material.field_151586_h; }

    protected List<BlockPos> neighbours(BlockPos pos)
    {
        List<BlockPos> list = super.neighbours(pos);
        if (this.isStandable(pos.func_177984_a())) list.add(pos.func_177984_a());
        if (this.isStandable(pos.func_177977_b())) list.add(pos.func_177977_b());
        return list;
    }

    protected boolean func_75485_k() { return this.field_75515_a.func_70090_H(); }
    protected Vec3d func_75502_i() { return new Vec3d(this.field_75515_a.field_70165_t, this.field_75515_a.field_70163_u + this.field_75515_a.field_70131_O * 0.5D, this.field_75515_a.field_70161_v); }
}
