// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

/**
 * An explosion: rays from the centre lose strength through blocks by their resistance and mark the blocks they
 * break; entities in range take damage and are pushed by how exposed and how near they are.
 */
public class Explosion
{
    private static final DamageSource EXPLOSION = new DamageSource("explosion").func_76351_m().func_94540_d();
    private final boolean causesFire;
    private final boolean damagesTerrain;
    private final Random random = new Random();
    private final World world;
    private final double x, y, z;
    private final Entity exploder;
    private final float size;
    private final List<BlockPos> affectedBlockPositions = new ArrayList<BlockPos>();
    private final Map<EntityPlayer, Vec3d> playerKnockbackMap = new HashMap<EntityPlayer, Vec3d>();

    public Explosion(World worldIn, @Nullable Entity entityIn, double x, double y, double z, float size, boolean flaming, boolean damagesTerrain)
    {
        this.world = worldIn;
        this.exploder = entityIn;
        this.size = size;
        this.x = x;
        this.y = y;
        this.z = z;
        this.causesFire = flaming;
        this.damagesTerrain = damagesTerrain;
    }

    public void func_77278_a()
    {
        Set<BlockPos> set = new HashSet<BlockPos>();
        for (int j = 0; j < 16; ++j)
            for (int k = 0; k < 16; ++k)
                for (int l = 0; l < 16; ++l)
                {
                    if (j != 0 && j != 15 && k != 0 && k != 15 && l != 0 && l != 15) continue;
                    double dx = j / 15.0F * 2.0F - 1.0F, dy = k / 15.0F * 2.0F - 1.0F, dz = l / 15.0F * 2.0F - 1.0F;
                    double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    dx /= len; dy /= len; dz /= len;
                    float strength = this.size * (0.7F + this.world.field_73012_v.nextFloat() * 0.6F);
                    double px = this.x, py = this.y, pz = this.z;
                    for (; strength > 0.0F; strength -= 0.22500001F)
                    {
                        BlockPos pos = new BlockPos(px, py, pz);
                        IBlockState state = this.world.func_180495_p(pos);
                        if (state.func_185904_a() != Material.field_151579_a)
                        {
                            // Resistance always comes from the block. In the game, an exploding
                            // entity, when there is one, gives the resistance and may spare the
                            // block.
                            float res = state.func_177230_c().getExplosionResistance(this.world, pos, this.exploder, this);
                            strength -= (res + 0.3F) * 0.3F;
                        }
                        if (strength > 0.0F) set.add(pos);
                        px += dx * 0.30000001192092896D;
                        py += dy * 0.30000001192092896D;
                        pz += dz * 0.30000001192092896D;
                    }
                }
        this.affectedBlockPositions.addAll(set);

        float r = this.size * 2.0F;
        AxisAlignedBB box = new AxisAlignedBB(this.x - r - 1, this.y - r - 1, this.z - r - 1, this.x + r + 1, this.y + r + 1, this.z + r + 1);
        List<Entity> list = this.world.func_72839_b(this.exploder, box);
        Vec3d centre = new Vec3d(this.x, this.y, this.z);
        // Unlike the game, no Forge detonate event edits this list, and entities immune to
        // explosions still count.
        for (Entity entity : list)
        {
            double dist = entity.func_70011_f(this.x, this.y, this.z) / r;
            if (dist > 1.0D) continue;
            double ex = entity.field_70165_t - this.x, ey = entity.field_70163_u + entity.func_70047_e() - this.y, ez = entity.field_70161_v - this.z;
            double len = MathHelper.func_76133_a(ex * ex + ey * ey + ez * ez);
            if (len == 0.0D) continue;
            ex /= len; ey /= len; ez /= len;
            double exposure = this.getBlockDensity(centre, entity.func_174813_aQ());
            double impact = (1.0D - dist) * exposure;
            // Unlike the game's damage source, this damage never names the entity behind the
            // blast.
            entity.func_70097_a(EXPLOSION, (float)((int)((impact * impact + impact) / 2.0D * 7.0D * r + 1.0D)));
            // Unlike the game, knockback is not cut by blast protection.
            entity.field_70159_w += ex * impact;
            entity.field_70181_x += ey * impact;
            entity.field_70179_y += ez * impact;
            // Spectators and flying creative players are stored too; the game leaves them out.
            if (entity instanceof EntityPlayer) this.playerKnockbackMap.put((EntityPlayer)entity, new Vec3d(ex * impact, ey * impact, ez * impact));
        }
    }

    /** The fraction of sample points of the box that the centre can see without a block in between. */
    private float getBlockDensity(Vec3d centre, AxisAlignedBB bb)
    {
        // Always 27 fixed points (0, half and full along each axis); in the game the count grows
        // with the box.
        int seen = 0, total = 0;
        for (float fx = 0.0F; fx <= 1.0F; fx += 0.5F)
            for (float fy = 0.0F; fy <= 1.0F; fy += 0.5F)
                for (float fz = 0.0F; fz <= 1.0F; fz += 0.5F)
                {
                    Vec3d p = new Vec3d(bb.field_72340_a + (bb.field_72336_d - bb.field_72340_a) * fx, bb.field_72338_b + (bb.field_72337_e - bb.field_72338_b) * fy, bb.field_72339_c + (bb.field_72334_f - bb.field_72339_c) * fz);
                    if (this.world.func_72933_a(p, centre) == null) ++seen;
                    ++total;
                }
        return (float)seen / (float)total;
    }

    public void func_77279_a(boolean spawnParticles)
    {
        // Unlike the game, this plays no sound and draws no particles, whatever spawnParticles
        // says.
        if (this.damagesTerrain)
            for (BlockPos pos : this.affectedBlockPositions)
            {
                IBlockState state = this.world.func_180495_p(pos);
                Block block = state.func_177230_c();
                if (state.func_185904_a() == Material.field_151579_a) continue;
                if (block.func_149659_a(this)) block.func_180653_a(this.world, pos, state, 1.0F / this.size, 0);
                block.onBlockExploded(this.world, pos, this);
            }
        if (this.causesFire)
            for (BlockPos pos : this.affectedBlockPositions)
                if (this.world.func_180495_p(pos).func_185904_a() == Material.field_151579_a && this.world.func_180495_p(pos.func_177977_b()).func_185913_b() && this.random.nextInt(3) == 0)
                    this.world.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
    }

    public Map<EntityPlayer, Vec3d> func_77277_b() { return this.playerKnockbackMap; }

    @Nullable
    public EntityLivingBase func_94613_c()
    {
        // Unlike the game, primed TNT is not traced back to its placer.
        return this.exploder instanceof EntityLivingBase ? (EntityLivingBase)this.exploder : null;
    }

    public void func_180342_d() { this.affectedBlockPositions.clear(); }

    public List<BlockPos> func_180343_e() { return this.affectedBlockPositions; }

    public Vec3d getPosition() { return new Vec3d(this.x, this.y, this.z); }
}
