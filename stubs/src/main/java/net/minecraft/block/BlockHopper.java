// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A hopper facing down or sideways; a redstone signal disables it. */
public class BlockHopper extends BlockContainer
{
    public static final PropertyDirection field_176430_a = PropertyDirection.func_177712_a("facing", new com.google.common.base.Predicate<EnumFacing>()
    {
        public boolean apply(EnumFacing f) { return f != EnumFacing.UP; }
    });
    public static final PropertyBool field_176429_b = PropertyBool.func_177716_a("enabled");

    /**
     * Minecraft gives the hopper bowl-shaped collision boxes and a BOWL top face; this stub
     * defines no collision boxes or face shape of its own.
     */
    public BlockHopper()
    {
        super(Material.field_151573_f, MapColor.field_151665_m);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176430_a, EnumFacing.DOWN).func_177226_a(field_176429_b, Boolean.TRUE));
    }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        EnumFacing f = facing.func_176734_d();
        if (f == EnumFacing.UP) f = EnumFacing.DOWN;
        return this.func_176223_P().func_177226_a(field_176430_a, f).func_177226_a(field_176429_b, Boolean.TRUE);
    }

    public TileEntity func_149915_a(World worldIn, int meta) { return new TileEntityHopper(); }

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) { this.updateState(worldIn, pos, state); }

    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) { this.updateState(worldIn, pos, state); }

    private void updateState(World worldIn, BlockPos pos, IBlockState state)
    {
        boolean enabled = !worldIn.func_175640_z(pos);
        if (enabled != state.func_177229_b(field_176429_b).booleanValue()) worldIn.func_180501_a(pos, state.func_177226_a(field_176429_b, Boolean.valueOf(enabled)), 4);
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        if (worldIn.field_72995_K) return true;
        TileEntity te = worldIn.func_175625_s(pos);
        if (te instanceof TileEntityHopper) playerIn.func_71007_a((TileEntityHopper)te);
        return true;
    }

    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TileEntity te = worldIn.func_175625_s(pos);
        if (te instanceof IInventory) InventoryHelper.func_180175_a(worldIn, pos, (IInventory)te);
        // Minecraft also calls func_175666_e after dropping the contents; this stub sends no
        // comparator update, and the hopper has no comparator output at all.
        super.func_180663_b(worldIn, pos, state);
    }

    public boolean func_149686_d(IBlockState state) { return false; }

    public boolean func_149662_c(IBlockState state) { return false; }

    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }

    public IBlockState func_176203_a(int meta)
    {
        EnumFacing f = EnumFacing.func_82600_a(meta & 7);
        // Minecraft passes meta & 7 straight to the facing with no fallback for UP; this stub
        // turns an UP value into DOWN.
        if (f == EnumFacing.UP) f = EnumFacing.DOWN;
        return this.func_176223_P().func_177226_a(field_176430_a, f).func_177226_a(field_176429_b, Boolean.valueOf((meta & 8) == 0));
    }

    public int func_176201_c(IBlockState state)
    {
        return state.func_177229_b(field_176430_a).func_176745_a() | (state.func_177229_b(field_176429_b).booleanValue() ? 0 : 8);
    }

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[] {field_176430_a, field_176429_b}); }
}
