// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Every state of one block: one per combination of its properties' values. */
public class BlockStateContainer
{
    private final Block block;
    private final ImmutableMap<String, IProperty<?>> properties;
    private final ImmutableList<IBlockState> validStates;

    /**
     * Unlike Minecraft's container, which rejects a property name or value name that breaks its
     * lowercase naming pattern, this stub checks no names. When two properties share one name,
     * only the one given later stays in the name map, as in Minecraft. Here both still enter the
     * value combinations below, whereas Minecraft builds the combinations from the map's values.
     */
    public BlockStateContainer(Block blockIn, IProperty<?>... propertiesIn)
    {
        this.block = blockIn;
        List<IProperty<?>> sorted = new ArrayList<IProperty<?>>();
        Collections.addAll(sorted, propertiesIn);
        Collections.sort(sorted, new Comparator<IProperty<?>>() {
            public int compare(IProperty<?> a, IProperty<?> b) { return a.func_177701_a().compareTo(b.func_177701_a()); }
        });
        LinkedHashMap<String, IProperty<?>> map = new LinkedHashMap<String, IProperty<?>>();
        for (IProperty<?> p : sorted) map.put(p.func_177701_a(), p);
        this.properties = ImmutableMap.copyOf(map);

        // all combinations of values
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
        combos.add(new LinkedHashMap<IProperty<?>, Comparable<?>>());
        for (IProperty<?> p : sorted)
        {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
            for (Map<IProperty<?>, Comparable<?>> c : combos)
                for (Comparable<?> v : p.func_177700_c())
                {
                    Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<IProperty<?>, Comparable<?>>(c);
                    m.put(p, v);
                    next.add(m);
                }
            combos = next;
        }
        Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> byValues = new HashMap<Map<IProperty<?>, Comparable<?>>, StateImplementation>();
        List<IBlockState> states = new ArrayList<IBlockState>();
        for (Map<IProperty<?>, Comparable<?>> c : combos)
        {
            StateImplementation s = new StateImplementation(blockIn, ImmutableMap.copyOf(c));
            byValues.put(c, s);
            states.add(s);
        }
        for (StateImplementation s : byValues.values()) s.table = byValues;
        this.validStates = ImmutableList.copyOf(states);
    }

    public ImmutableList<IBlockState> func_177619_a() { return this.validStates; }

    public IBlockState func_177621_b() { return this.validStates.get(0); }

    public Block func_177622_c() { return this.block; }

    public Collection<IProperty<?>> func_177623_d() { return this.properties.values(); }

    @Nullable
    public IProperty<?> func_185920_a(String name) { return this.properties.get(name); }

    public String toString() { return "BlockStateContainer{block=" + this.block + ", properties=" + this.properties.keySet() + "}"; }

    public static class StateImplementation implements IBlockState
    {
        private final Block block;
        private final ImmutableMap<IProperty<?>, Comparable<?>> values;
        private Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table;

        protected StateImplementation(Block blockIn, ImmutableMap<IProperty<?>, Comparable<?>> valuesIn)
        {
            this.block = blockIn;
            this.values = valuesIn;
        }

        public Block func_177230_c() { return this.block; }

        public Collection<IProperty<?>> func_177227_a() { return Collections.unmodifiableCollection(this.values.keySet()); }

        public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() { return this.values; }

        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property)
        {
            Comparable<?> v = this.values.get(property);
            if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.block.func_176194_O());
            return (T)property.func_177699_b().cast(v);
        }

        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value)
        {
            Comparable<?> current = this.values.get(property);
            if (current == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.block.func_176194_O());
            if (current.equals(value)) return this;
            Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<IProperty<?>, Comparable<?>>(this.values);
            m.put(property, value);
            IBlockState s = this.table.get(m);
            if (s == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + this.block.getRegistryName() + ", it is not an allowed value");
            return s;
        }

        public <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property)
        {
            T current = this.func_177229_b(property);
            Iterator<T> it = property.func_177700_c().iterator();
            T first = null;
            while (it.hasNext())
            {
                T t = it.next();
                if (first == null) first = t;
                if (t.equals(current)) return this.func_177226_a(property, it.hasNext() ? it.next() : first);
            }
            // When the current value is not among the property's allowed values, this stub returns
            // the state unchanged. Minecraft's cycle helper instead runs off the end of its
            // iterator and throws NoSuchElementException.
            return this;
        }

        public String toString()
        {
            StringBuilder sb = new StringBuilder(String.valueOf(this.block.getRegistryName()));
            if (!this.values.isEmpty())
            {
                sb.append('[');
                boolean first = true;
                for (Map.Entry<IProperty<?>, Comparable<?>> e : this.values.entrySet())
                {
                    if (!first) sb.append(',');
                    first = false;
                    sb.append(e.getKey().func_177701_a()).append('=').append(nameOf(e.getKey(), e.getValue()));
                }
                sb.append(']');
            }
            return sb.toString();
        }

        @SuppressWarnings("unchecked")
        private static <T extends Comparable<T>> String nameOf(IProperty<T> p, Comparable<?> v) { return p.func_177702_a((T)v); }

        // The rest hands the question to the block.
        public Material func_185904_a() { return this.block.func_149688_o(this); }
        public boolean func_185913_b() { return this.block.func_149730_j(this); }
        public boolean func_185917_h() { return this.block.func_149686_d(this); }
        public boolean func_185914_p() { return this.block.func_149662_c(this); }
        public boolean func_185915_l() { return this.block.func_149721_r(this); }
        public boolean func_185896_q() { return this.block.func_185481_k(this); }
        public boolean func_185895_e() { return this.block.func_149751_l(this); }
        public int func_185891_c() { return this.block.func_149717_k(this); }
        public int func_185906_d() { return this.block.func_149750_m(this); }
        public boolean func_185897_m() { return this.block.func_149744_f(this); }
        public int getLightOpacity(IBlockAccess world, BlockPos pos) { return this.block.getLightOpacity(this, world, pos); }
        public int func_185911_a(IBlockAccess world, BlockPos pos, EnumFacing side) { return this.block.func_180656_a(this, world, pos, side); }
        public int func_185893_b(IBlockAccess world, BlockPos pos, EnumFacing side) { return this.block.func_176211_b(this, world, pos, side); }
        public boolean func_185912_n() { return this.block.func_149740_M(this); }
        public int func_185888_a(World world, BlockPos pos) { return this.block.func_180641_l(this, world, pos); }
        public float func_185887_b(World world, BlockPos pos) { return this.block.func_176195_g(this, world, pos); }
        public float func_185903_a(EntityPlayer player, World world, BlockPos pos) { return this.block.func_180647_a(this, player, world, pos); }
        public MapColor func_185909_g(IBlockAccess world, BlockPos pos) { return this.block.func_180659_g(this, world, pos); }
        public EnumBlockRenderType func_185901_i() { return this.block.func_149645_b(this); }
        public EnumPushReaction func_185905_o() { return this.block.func_149656_h(this); }
        public IBlockState func_185899_b(IBlockAccess world, BlockPos pos) { return this.block.func_176221_a(this, world, pos); }
        public IBlockState func_185907_a(Rotation rot) { return this.block.func_185499_a(this, rot); }
        public IBlockState func_185902_a(Mirror mirror) { return this.block.func_185471_a(this, mirror); }
        @Nullable
        public AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) { return this.block.func_180646_a(this, world, pos); }
        public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) { return this.block.func_185496_a(this, world, pos); }
        public AxisAlignedBB func_185918_c(World world, BlockPos pos) { return this.block.func_180640_a(this, world, pos); }
        public void func_185908_a(World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> list, @Nullable Entity entity, boolean isActualState) { this.block.func_185477_a(this, world, pos, entityBox, list, entity, isActualState); }
        public RayTraceResult func_185910_a(World world, BlockPos pos, Vec3d start, Vec3d end) { return this.block.func_180636_a(this, world, pos, start, end); }
        public boolean func_185894_c(IBlockAccess world, BlockPos pos, EnumFacing side) { return this.block.func_176225_a(this, world, pos, side); }
        public BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing side) { return this.block.func_193383_a(world, this, pos, side); }
        public void func_189546_a(World world, BlockPos pos, Block blockIn, BlockPos fromPos) { this.block.func_189540_a(this, world, pos, blockIn, fromPos); }
        public boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) { return this.block.isSideSolid(this, world, pos, side); }
        public int getLightValue(IBlockAccess world, BlockPos pos) { return this.block.getLightValue(this, world, pos); }
        public boolean doesSideBlockChestOpening(IBlockAccess world, BlockPos pos, EnumFacing side) { return this.block.doesSideBlockChestOpening(this, world, pos, side); }
    }
}
