// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.ILockableContainer;
import net.minecraft.world.World;

/** A chest (or trapped chest, which gives redstone power while opened). */
public class BlockChest extends BlockContainer
{
    public static final PropertyDirection field_176459_a = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
    protected static final AxisAlignedBB field_185564_e = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.875D, 0.9375D);
    public final Type field_149956_a;

    public BlockChest(Type chestTypeIn)
    {
        super(Material.field_151575_d);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176459_a, EnumFacing.NORTH));
        this.field_149956_a = chestTypeIn;
    }

    public boolean func_149662_c(IBlockState state) { return false; }

    public boolean func_149686_d(IBlockState state) { return false; }

    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.ENTITYBLOCK_ANIMATED; }

    /**
     * Always the single-chest box, whereas Minecraft narrows the box towards a chest standing
     * beside it.
     */
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return field_185564_e; }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        return this.func_176223_P().func_177226_a(field_176459_a, placer.func_174811_aO().func_176734_d());
    }

    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TileEntity te = worldIn.func_175625_s(pos);
        if (te instanceof IInventory)
        {
            InventoryHelper.func_180175_a(worldIn, pos, (IInventory)te);
            worldIn.func_175666_e(pos, this);
        }
        super.func_180663_b(worldIn, pos, state);
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        if (worldIn.field_72995_K) return true;
        ILockableContainer container = this.func_180676_d(worldIn, pos);
        if (container != null) playerIn.func_71007_a(container);
        return true;
    }

    @Nullable
    public ILockableContainer func_180676_d(World worldIn, BlockPos pos) { return this.func_189418_a(worldIn, pos, false); }

    /** The chest's inventory, or null when it is blocked from above (unless blocking is allowed). */
    @Nullable
    public ILockableContainer func_189418_a(World worldIn, BlockPos pos, boolean allowBlocking)
    {
        TileEntity te = worldIn.func_175625_s(pos);
        if (!(te instanceof TileEntityChest)) return null;
        if (!allowBlocking && worldIn.func_180495_p(pos.func_177984_a()).doesSideBlockChestOpening(worldIn, pos.func_177984_a(), EnumFacing.DOWN)) return null;
        // Only this chest's own inventory is returned: Minecraft also refuses to open when an
        // ocelot sits on top and joins a neighbouring chest of the same kind into one large
        // inventory, and this stub does neither.
        return (TileEntityChest)te;
    }

    public TileEntity func_149915_a(World worldIn, int meta) { return new TileEntityChest(); }

    public boolean func_149744_f(IBlockState state) { return this.field_149956_a == Type.TRAP; }

    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        if (!blockState.func_185897_m()) return 0;
        TileEntity te = blockAccess.func_175625_s(pos);
        return te instanceof TileEntityChest ? Math.max(0, Math.min(15, ((TileEntityChest)te).field_145987_o)) : 0;
    }

    public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        return side == EnumFacing.UP ? blockState.func_185911_a(blockAccess, pos, side) : 0;
    }

    public boolean func_189539_a(IBlockState state, World worldIn, BlockPos pos, int id, int param)
    {
        TileEntity te = worldIn.func_175625_s(pos);
        return te != null && te.func_145842_c(id, param);
    }

    public IBlockState func_176203_a(int meta)
    {
        EnumFacing f = EnumFacing.func_82600_a(meta);
        if (f.func_176740_k() == EnumFacing.Axis.Y) f = EnumFacing.NORTH;
        return this.func_176223_P().func_177226_a(field_176459_a, f);
    }

    public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176459_a).func_176745_a(); }

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[] {field_176459_a}); }

    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }

    public static enum Type
    {
        BASIC,
        TRAP;
    }
}
