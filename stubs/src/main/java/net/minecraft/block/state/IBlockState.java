// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.Collection;
import java.util.List;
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

/** One block with one value for each of its properties. Most queries go to the block's own (overridable) methods. */
public interface IBlockState
{
    /**
     * Minecraft's interface gets these methods by extending IBlockProperties and IBlockBehaviors.
     * This stub declares them itself and extends nothing, so a state here cannot be passed where
     * either of those types is expected.
     */
    Block func_177230_c();

    Collection<IProperty<?>> func_177227_a();

    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

    <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property);

    ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b();

    Material func_185904_a();

    boolean func_185913_b();

    boolean func_185917_h();

    boolean func_185914_p();

    boolean func_185915_l();

    boolean func_185896_q();

    boolean func_185895_e();

    int func_185891_c();

    int func_185906_d();

    boolean func_185897_m();

    /** Forge: the light opacity here */
    int getLightOpacity(IBlockAccess world, BlockPos pos);

    int func_185911_a(IBlockAccess world, BlockPos pos, EnumFacing side);

    int func_185893_b(IBlockAccess world, BlockPos pos, EnumFacing side);

    boolean func_185912_n();

    int func_185888_a(World world, BlockPos pos);

    float func_185887_b(World world, BlockPos pos);

    float func_185903_a(EntityPlayer player, World world, BlockPos pos);

    MapColor func_185909_g(IBlockAccess world, BlockPos pos);

    EnumBlockRenderType func_185901_i();

    EnumPushReaction func_185905_o();

    IBlockState func_185899_b(IBlockAccess world, BlockPos pos);

    IBlockState func_185907_a(Rotation rot);

    IBlockState func_185902_a(Mirror mirror);

    @Nullable
    AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos);

    AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos);

    AxisAlignedBB func_185918_c(World world, BlockPos pos);

    void func_185908_a(World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> list, @Nullable Entity entity, boolean isActualState);

    RayTraceResult func_185910_a(World world, BlockPos pos, Vec3d start, Vec3d end);

    boolean func_185894_c(IBlockAccess world, BlockPos pos, EnumFacing side);

    BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing side);

    void func_189546_a(World world, BlockPos pos, Block block, BlockPos fromPos);

    boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side);

    int getLightValue(IBlockAccess world, BlockPos pos);

    boolean doesSideBlockChestOpening(IBlockAccess world, BlockPos pos, EnumFacing side);
}
