// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.BlockSourceImpl;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.dispenser.IPosition;
import net.minecraft.dispenser.PositionImpl;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.registry.RegistryDefaulted;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A dispenser: on a rising redstone signal it hands a random stack to the behaviour registered for its item. */
public class BlockDispenser extends BlockContainer
{
    public static final PropertyDirection field_176441_a = PropertyDirection.func_177714_a("facing");
    public static final PropertyBool field_176440_b = PropertyBool.func_177716_a("triggered");
    public static final RegistryDefaulted<Item, IBehaviorDispenseItem> field_149943_a = new RegistryDefaulted<Item, IBehaviorDispenseItem>(new BehaviorDefaultDispenseItem());

    /**
     * Minecraft's func_176213_c also turns a newly added dispenser away from a solid block in
     * front of it; this stub keeps the facing it was placed with.
     */
    public BlockDispenser()
    {
        super(Material.field_151576_e);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176441_a, EnumFacing.NORTH).func_177226_a(field_176440_b, Boolean.FALSE));
    }

    public int func_149738_a(World worldIn) { return 4; }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        if (worldIn.field_72995_K) return true;
        TileEntity te = worldIn.func_175625_s(pos);
        if (te instanceof TileEntityDispenser) playerIn.func_71007_a((TileEntityDispenser)te);
        return true;
    }

    protected void func_176439_d(World worldIn, BlockPos pos)
    {
        IBlockSource source = new BlockSourceImpl(worldIn, pos);
        TileEntityDispenser te = source.<TileEntityDispenser>func_150835_j();
        if (te == null) return;
        int slot = te.func_146017_i();
        if (slot < 0)
        {
            worldIn.func_175718_b(1001, pos, 0);
            return;
        }
        ItemStack stack = te.func_70301_a(slot);
        IBehaviorDispenseItem behaviour = this.func_149940_a(stack);
        if (behaviour != IBehaviorDispenseItem.field_82483_a) te.func_70299_a(slot, behaviour.func_82482_a(source, stack));
    }

    protected IBehaviorDispenseItem func_149940_a(ItemStack stack) { return field_149943_a.func_82594_a(stack.func_77973_b()); }

    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        boolean powered = worldIn.func_175640_z(pos) || worldIn.func_175640_z(pos.func_177984_a());
        boolean triggered = state.func_177229_b(field_176440_b).booleanValue();
        if (powered && !triggered)
        {
            worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn));
            worldIn.func_180501_a(pos, state.func_177226_a(field_176440_b, Boolean.TRUE), 4);
        }
        else if (!powered && triggered)
        {
            worldIn.func_180501_a(pos, state.func_177226_a(field_176440_b, Boolean.FALSE), 4);
        }
    }

    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        if (!worldIn.field_72995_K) this.func_176439_d(worldIn, pos);
    }

    public TileEntity func_149915_a(World worldIn, int meta) { return new TileEntityDispenser(); }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        return this.func_176223_P().func_177226_a(field_176441_a, facingFrom(pos, placer)).func_177226_a(field_176440_b, Boolean.FALSE);
    }

    /** The face towards the placer, up or down when the placer is steeply above or below. */
    private static EnumFacing facingFrom(BlockPos pos, EntityLivingBase placer)
    {
        if (Math.abs(placer.field_70165_t - (pos.func_177958_n() + 0.5F)) < 2.0D && Math.abs(placer.field_70161_v - (pos.func_177952_p() + 0.5F)) < 2.0D)
        {
            double eyes = placer.field_70163_u + placer.func_70047_e();
            if (eyes - pos.func_177956_o() > 2.0D) return EnumFacing.UP;
            if (pos.func_177956_o() - eyes > 0.0D) return EnumFacing.DOWN;
        }
        return placer.func_174811_aO().func_176734_d();
    }

    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TileEntity te = worldIn.func_175625_s(pos);
        if (te instanceof TileEntityDispenser) InventoryHelper.func_180175_a(worldIn, pos, (TileEntityDispenser)te);
        // Minecraft also calls func_175666_e after dropping the contents; this stub sends no
        // comparator update here and gives the dispenser no comparator output.
        super.func_180663_b(worldIn, pos, state);
    }

    public static IPosition func_149939_a(IBlockSource coords)
    {
        EnumFacing f = coords.func_189992_e().func_177229_b(field_176441_a);
        return new PositionImpl(coords.func_82615_a() + 0.7D * f.func_82601_c(), coords.func_82617_b() + 0.7D * f.func_96559_d(), coords.func_82616_c() + 0.7D * f.func_82599_e());
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }

    public IBlockState func_176203_a(int meta)
    {
        return this.func_176223_P().func_177226_a(field_176441_a, EnumFacing.func_82600_a(meta & 7)).func_177226_a(field_176440_b, Boolean.valueOf((meta & 8) > 0));
    }

    public int func_176201_c(IBlockState state)
    {
        return state.func_177229_b(field_176441_a).func_176745_a() | (state.func_177229_b(field_176440_b).booleanValue() ? 8 : 0);
    }

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[] {field_176441_a, field_176440_b}); }
}
