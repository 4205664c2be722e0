// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.pathfinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Finds block paths with a plain A* search over the positions the subclass says the entity may stand in,
 * and follows them through the entity's move helper.
 */
public abstract class PathNavigate
{
    /**
     * Unlike Minecraft's navigator, no node processor or cached world region is used: paths come
     * from findPath below, and following never skips ahead to later waypoints by straight-line
     * checks.
     */
    protected EntityLiving field_75515_a;
    protected World field_75513_b;
    @Nullable protected Path field_75514_c;
    protected double field_75511_d;
    protected int field_75510_g;      // totalTicks
    private int lastProgressTick;
    private Vec3d lastProgressPos = new Vec3d(0, 0, 0);
    private BlockPos targetPos;

    public PathNavigate(EntityLiving entityIn, World worldIn)
    {
        this.field_75515_a = entityIn;
        this.field_75513_b = worldIn;
    }

    /** Whether the entity may occupy the block column at pos (feet there). */
    protected abstract boolean isStandable(BlockPos pos);
    protected abstract boolean func_75485_k();
    protected abstract Vec3d func_75502_i();

    public void func_75489_a(double speed) { this.field_75511_d = speed; }
    public float func_111269_d() { return (float)this.field_75515_a.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e(); }
    public boolean func_188553_i() { return false; }
    public void func_188554_j() { }

    @Nullable public Path func_75488_a(double x, double y, double z) { return this.func_179680_a(new BlockPos(x, y, z)); }

    @Nullable public Path func_179680_a(BlockPos pos)
    {
        if (!this.func_75485_k()) return null;
        if (this.field_75514_c != null && !this.field_75514_c.func_75879_b() && pos.equals(this.targetPos)) return this.field_75514_c;
        this.targetPos = pos;
        return this.findPath(new BlockPos(this.field_75515_a.field_70165_t, this.field_75515_a.func_174813_aQ().field_72338_b + 0.5D, this.field_75515_a.field_70161_v), pos, this.func_111269_d());
    }

    @Nullable public Path func_75494_a(Entity target)
    {
        return this.func_179680_a(new BlockPos(target.field_70165_t, target.func_174813_aQ().field_72338_b + 0.5D, target.field_70161_v));
    }

    public boolean func_75492_a(double x, double y, double z, double speed) { return this.func_75484_a(this.func_75488_a(x, y, z), speed); }
    public boolean func_75497_a(Entity target, double speed)
    {
        Path p = this.func_75494_a(target);
        return p != null && this.func_75484_a(p, speed);
    }

    public boolean func_75484_a(@Nullable Path path, double speed)
    {
        // An empty or null path clears the current one here, whereas Minecraft keeps an empty path
        // as current before returning false.
        if (path == null || path.func_75874_d() == 0)
        {
            this.field_75514_c = null;
            return false;
        }
        if (!path.func_75876_a(this.field_75514_c)) this.field_75514_c = path;
        this.field_75511_d = speed;
        this.lastProgressTick = this.field_75510_g;
        this.lastProgressPos = this.func_75502_i();
        return true;
    }

    @Nullable public Path func_75505_d() { return this.field_75514_c; }
    public boolean func_75500_f() { return this.field_75514_c == null || this.field_75514_c.func_75879_b(); }
    public void func_75499_g() { this.field_75514_c = null; }

    public void func_75501_e()
    {
        ++this.field_75510_g;
        if (this.func_75500_f()) return;
        Path path = this.field_75514_c;
        Vec3d pos = this.func_75502_i();
        // Reach differs from Minecraft, which uses half the width above 0.75 and 0.75 minus half
        // the width otherwise; a width of 0.6 gives 0.55 here but 0.45 there.
        float reach = Math.max(0.5F, this.field_75515_a.field_70130_N / 2.0F + 0.25F);
        Vec3d next = path.func_75878_a(this.field_75515_a);
        double dx = next.field_72450_a - this.field_75515_a.field_70165_t, dz = next.field_72449_c - this.field_75515_a.field_70161_v;
        if (Math.abs(dx) < reach && Math.abs(dz) < reach && Math.abs(next.field_72448_b - this.field_75515_a.field_70163_u) < 1.0D)
            path.func_75875_a();
        if (this.field_75510_g - this.lastProgressTick > 100)
        {
            if (pos.func_72436_e(this.lastProgressPos) < 2.25D)
            {
                this.func_75499_g();
                return;
            }
            this.lastProgressTick = this.field_75510_g;
            this.lastProgressPos = pos;
        }
        if (!this.func_75500_f())
        {
            Vec3d target = path.func_75878_a(this.field_75515_a);
            this.field_75515_a.func_70605_aq().func_75642_a(target.field_72450_a, target.field_72448_b, target.field_72449_c, this.field_75511_d);
        }
    }

    private static final class Node implements Comparable<Node>
    {
        final BlockPos pos;
        final Node parent;
        final double cost, total;
        Node(BlockPos pos, Node parent, double cost, double total) { this.pos = pos; this.parent = parent; this.cost = cost; this.total = total; }
        public int compareTo(Node o) { return Double.compare(this.total, o.total); }
    }

    @Nullable protected Path findPath(BlockPos start, BlockPos goal, float range)
    {
        if (!this.isStandable(start))
        {
            BlockPos below = start.func_177977_b();
            if (this.isStandable(below)) start = below;
        }
        // A range of 16 allows 256 polls; when this budget or the open set runs out, the path ends
        // at the polled node nearest the goal.
        int maxNodes = (int)(range * 16.0F);
        PriorityQueue<Node> open = new PriorityQueue<Node>();
        Map<BlockPos, Double> best = new HashMap<BlockPos, Double>();
        Node first = new Node(start, null, 0.0D, Math.sqrt(start.func_177951_i(goal)));
        open.add(first);
        best.put(start, 0.0D);
        Node closest = first;
        double closestDist = first.total;
        int visited = 0;
        while (!open.isEmpty() && visited++ < maxNodes)
        {
            Node n = open.poll();
            double d = Math.sqrt(n.pos.func_177951_i(goal));
            if (d < closestDist) { closest = n; closestDist = d; }
            if (d < 1.0D) { closest = n; break; }
            for (BlockPos next : this.neighbours(n.pos))
            {
                if (Math.sqrt(next.func_177951_i(start)) > range) continue;
                double cost = n.cost + Math.sqrt(next.func_177951_i(n.pos));
                Double old = best.get(next);
                if (old != null && old <= cost) continue;
                best.put(next, cost);
                open.add(new Node(next, n, cost, cost + Math.sqrt(next.func_177951_i(goal))));
            }
        }
        List<PathPoint> points = new ArrayList<PathPoint>();
        for (Node n = closest; n != null; n = n.parent) points.add(new PathPoint(n.pos.func_177958_n(), n.pos.func_177956_o(), n.pos.func_177952_p()));
        Collections.reverse(points);
        if (points.size() <= 1 && closestDist >= 1.0D) return null;
        return new Path(points.toArray(new PathPoint[points.size()]));
    }

    /** Same level, one up, or up to three down, in the four horizontal directions; swimmers also straight up and down. */
    protected List<BlockPos> neighbours(BlockPos pos)
    {
        List<BlockPos> list = new ArrayList<BlockPos>();
        int[][] dirs = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
        for (int[] dir : dirs)
        {
            BlockPos side = pos.func_177982_a(dir[0], 0, dir[1]);
            if (this.isStandable(side)) { list.add(side); continue; }
            if (this.isStandable(side.func_177984_a())) { list.add(side.func_177984_a()); continue; }
            for (int down = 1; down <= 3; ++down)
            {
                BlockPos p = side.func_177979_c(down);
                if (this.isStandable(p)) { list.add(p); break; }
            }
        }
        return list;
    }

    /** Whether entity-sized space at pos is free of blocks that stop movement. */
    protected boolean isClear(BlockPos pos)
    {
        int h = Math.max(1, (int)Math.ceil(this.field_75515_a.field_70131_O));
        for (int i = 0; i < h; ++i)
            if (this.field_75513_b.func_180495_p(pos.func_177981_b(i)).func_185904_a().func_76230_c()) return false;
        return true;
    }
}
