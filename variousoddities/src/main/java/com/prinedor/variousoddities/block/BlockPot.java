/*
 * Pot block whose TileEntityPot holds an inventory, opened as GUI id 15 and summarised in a
 * 27-slot item tooltip. A single boolean FULL property, stored as metadata 0 or 1, adds a solid
 * interior collision box to the four walls and the floor. When the block is removed, iron pots
 * drop themselves as an item whose BlockEntityTag holds the tile's saved data and custom name,
 * while pots of other materials spill their contents. A locked tile hides the inventory from both
 * the GUI and func_180641_l.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.tileentity.TileEntityPot;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockPot extends BlockVO implements ITileEntityProvider
{
	/**
	 * Whether the interior counts as solid; the constructor sets it false and it is the only state
	 * property.
	 */
	public static final PropertyBool FULL = PropertyBool.func_177716_a("full");
	
	/**
	 * Walls are 0.09375 thick and 1.125 tall, rising 0.125 above the cell; north and south span
	 * the full width while east and west fit between them at z 0.0625 to 0.90625. BOX_DOWN is a
	 * 0.0625 floor inside the walls, and BOX_UP fills that inner area up to height 1.
	 */
	public static final AxisAlignedBB BOX_NORTH = new AxisAlignedBB(0D, 0D, 0D, 1D, 1.125D, 0.09375D);
	public static final AxisAlignedBB BOX_SOUTH = new AxisAlignedBB(0D, 0D, 0.90625D, 1D, 1.125D, 1D);
	public static final AxisAlignedBB BOX_WEST = new AxisAlignedBB(0D, 0D, 0.0625D, 0.09375D, 1.125D, 0.90625D);
	public static final AxisAlignedBB BOX_EAST = new AxisAlignedBB(0.90625D, 0D, 0.0625D, 1D, 1.125D, 0.90625D);
	public static final AxisAlignedBB BOX_DOWN = new AxisAlignedBB(0.09375D, 0D, 0.09375D, 0.90625D, 0.0625D, 0.90625D);
	public static final AxisAlignedBB BOX_UP = new AxisAlignedBB(0.09375D, 0D, 0.09375D, 0.90625D, 1D, 0.90625D);
	/**
	 * Full cell raised to 1.125 to match the walls, returned whatever FULL holds.
	 */
	public static final AxisAlignedBB BOUNDING_BOX = new AxisAlignedBB(0D, 0D, 0D, 1D, 1.125D, 1D);
	
	public BlockPot(String nameIn, Material materialIn)
	{
		super(nameIn, materialIn);
		this.func_180632_j(this.func_176223_P().func_177226_a(FULL, false));
	}
	
	/**
	 * Calls the super version directly, so the func_149672_a override at the end of the class that
	 * routes here does not loop, and returns this typed as BlockPot for chaining.
	 */
	public BlockPot setSoundType(SoundType soundIn)
	{
		super.func_149672_a(soundIn);
		return this;
	}
	
	@Override
    public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
    {
		// Each box goes through func_185492_a on its own, so an empty pot has an open interior
		// above its floor; only a FULL pot adds BOX_UP and fills it.
		func_185492_a(pos, entityBox, collidingBoxes, BOX_NORTH);
        func_185492_a(pos, entityBox, collidingBoxes, BOX_EAST);
        func_185492_a(pos, entityBox, collidingBoxes, BOX_SOUTH);
        func_185492_a(pos, entityBox, collidingBoxes, BOX_WEST);
        func_185492_a(pos, entityBox, collidingBoxes, BOX_DOWN);
        if((Boolean)state.func_177229_b(FULL)) func_185492_a(pos, entityBox, collidingBoxes, BOX_UP);
    }
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return BOUNDING_BOX;
    }
	
	@Override
    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player)
	{
		return true;
	}
	
	@Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
    {
        return BlockFaceShape.UNDEFINED;
    }
	
	@Override
    public int func_176201_c(IBlockState state)
    {
		// Full maps to 1 and empty to 0; func_176203_a treats any positive meta as full, so meta 3
		// reads back as 1.
		return (Boolean)state.func_177229_b(FULL) ? 1 : 0;
    }
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		return this.func_176223_P().func_177226_a(FULL, meta > 0);
	}
	
	@Override
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {FULL});
    }
	
	@Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new TileEntityPot();
    }
	
	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
	{
		// Only a TileEntityPot is touched: it records the flag from the player's field_71075_bZ,
		// then runs fillWithLoot for that player.
		if(worldIn.func_175625_s(pos) instanceof TileEntityPot)
		{
			TileEntityPot tileentity = (TileEntityPot)worldIn.func_175625_s(pos);
	        tileentity.setDestroyedByCreativePlayer(player.field_71075_bZ.field_75098_d);
	        tileentity.fillWithLoot(player);
		}
	}
	
	@Override
    public void func_180653_a(World worldIn, BlockPos pos, IBlockState state, float chance, int fortune)
    {
        // Pots drop nothing here: an iron pot drops itself, with its contents, from
        // func_180663_b, and other pots spill their contents there.
    }
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // Only a stack passing func_82837_s renames the tile, copying its display name into
        // setCustomName.
        if (stack.func_82837_s())
        {
            TileEntity tileentity = worldIn.func_175625_s(pos);
            if(tileentity instanceof TileEntityPot)
            	((TileEntityPot)tileentity).setCustomName(stack.func_82833_r());
        }
    }
	
	@Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        // Always returns true; the GUI opens only where field_72995_K is clear and getContainer
        // finds an unlocked pot, so clicking a locked pot uses the click but shows nothing.
        if(worldIn.field_72995_K) return true;
        else
        {
        	IInventory container = this.getContainer(worldIn, pos);
            if(container != null) playerIn.openGui(VariousOddities.instance, 15, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            return true;
        }
    }
	
	@Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TileEntity tileentity = worldIn.func_175625_s(pos);
        if (tileentity instanceof TileEntityPot)
        {
            // Material decides the path: field_151573_f pots keep their contents in the dropped
            // item, every other material spills its inventory.
            if (state.func_185904_a() == Material.field_151573_f)
            {
                TileEntityPot potEntity = (TileEntityPot)tileentity;
                // An item is dropped only when shouldDrop() holds. The contents are stored under
                // "BlockEntityTag", which the tooltip at 451 reads back.
                if(potEntity.shouldDrop())
                {
                    ItemStack itemstack = new ItemStack(Item.func_150898_a(this));
                    NBTTagCompound nbttagcompound = new NBTTagCompound();
                    NBTTagCompound nbttagcompound1 = new NBTTagCompound();
                    nbttagcompound.func_74782_a("BlockEntityTag", ((TileEntityPot)tileentity).saveToNbt(nbttagcompound1));
                    itemstack.func_77982_d(nbttagcompound);
                    // A custom name moves from the tile to the stack and is then cleared on the
                    // tile with an empty string.
                    if (potEntity.func_145818_k_())
                    {
                        itemstack.func_151001_c(potEntity.func_70005_c_());
                        potEntity.setCustomName("");
                    }
                    func_180635_a(worldIn, pos, itemstack);
                }
            }
            else InventoryHelper.func_180175_a(worldIn, pos, (IInventory)tileentity);
            // Reached for iron and other pots alike, but only when a TileEntityPot was found; the
            // super call afterwards runs in every case.
            worldIn.func_175666_e(pos, state.func_177230_c());
        }
        super.func_180663_b(worldIn, pos, state);
    }
	
	@Override
    public boolean func_149740_M(IBlockState state)
    {
        return true;
    }
	
	@Override
	public int func_180641_l(IBlockState blockState, World worldIn, BlockPos pos)
    {
        // The value comes from getContainer, so a locked pot or a position without a pot hands
        // null to Container.func_94526_b.
        return Container.func_94526_b(this.getContainer(worldIn, pos));
    }
	
	/**
     * Retrieves the block's possible inventory.
     */
    @Nullable
    public IInventory getContainer(World worldIn, BlockPos pos)
    {
    	TileEntity tile = worldIn.func_175625_s(pos);
        // Null when the tile is absent, is not a TileEntityPot or has isLocked set; otherwise the
        // tile itself serves as the inventory.
        if(tile == null || !(tile instanceof TileEntityPot) || ((TileEntityPot)tile).isLocked) return null;
        else
        {
            IInventory inventory = (TileEntityPot)tile;
            return inventory;
        }
    }
	
	@SideOnly(Side.CLIENT)
	@Override
    public void func_190948_a(ItemStack stack, @Nullable World player, List<String> tooltip, ITooltipFlag advanced)
    {
        super.func_190948_a(stack, player, tooltip, advanced);
        NBTTagCompound nbttagcompound = stack.func_77978_p();
        // Tag ids 10, 8 and 9 are the NBT compound, string and list types: a compound
        // BlockEntityTag is read, a string LootTable adds the placeholder line and an Items list
        // is summarised.
        if(nbttagcompound != null && nbttagcompound.func_150297_b("BlockEntityTag", 10))
        {
        	NBTTagCompound nbttagcompound1 = nbttagcompound.func_74775_l("BlockEntityTag");
            if (nbttagcompound1.func_150297_b("LootTable", 8))
            {
                tooltip.add("???????");
            }
            if (nbttagcompound1.func_150297_b("Items", 9))
            {
                NonNullList<ItemStack> nonnulllist = NonNullList.<ItemStack>func_191197_a(27, ItemStack.field_190927_a);
                ItemStackHelper.func_191283_b(nbttagcompound1, nonnulllist);
                int i = 0;
                int j = 0;
                for(ItemStack itemstack : nonnulllist)
                {
                    if(!itemstack.func_190926_b())
                    {
                        ++j;
                        // i counts listed stacks and j all non-empty ones; i <= 4 admits five
                        // entries, so with eight non-empty stacks five are listed and the last
                        // line reports j - i = 3 more.
                        if(i <= 4)
                        {
                            ++i;
                            tooltip.add(String.format("%s x%d", itemstack.func_82833_r(), itemstack.func_190916_E()));
                        }
                    }
                }
                if(j - i > 0) tooltip.add(String.format(TextFormatting.ITALIC + I18n.func_74838_a("container.shulkerBox.more"), j - i));
            }
        }
    }
	
	@Override
    public EnumPushReaction func_149656_h(IBlockState state)
    {
        // Returns DESTROY as the push reaction for every state.
        return EnumPushReaction.DESTROY;
    }
	
	@Override
	public Block func_149672_a(SoundType type)
	{
		return setSoundType(type);
	}
}
