/*
 * Pot block whose TileEntityPot holds the inventory that the other methods find by looking up the
 * tile at the block's position. Its collision shape is four thin walls and a floor, plus a solid
 * inner box only while FULL is true. On the server a right-click opens GUI 15, and the comparator
 * reads the inventory; both go through getContainer, which withholds locked pots. When broken, a
 * pot of Material.field_151573_f can drop as an item that carries its tile data under
 * "BlockEntityTag", which the tooltip reads back to list the contents, while pots of other
 * materials spill their inventory.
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
	 * Written to metadata as 1 or 0 and set to false in the constructor's default state; true adds
	 * BOX_UP to the collision boxes.
	 */
	public static final PropertyBool FULL = PropertyBool.func_177716_a("full");
	
	/**
	 * Walls are 0.09375 (1.5/16) thick and 1.125 tall, an eighth of a block above the top. North
	 * and south span the full width, while west and east run only from 0.0625 to 0.90625 on z.
	 */
	public static final AxisAlignedBB BOX_NORTH = new AxisAlignedBB(0D, 0D, 0D, 1D, 1.125D, 0.09375D);
	public static final AxisAlignedBB BOX_SOUTH = new AxisAlignedBB(0D, 0D, 0.90625D, 1D, 1.125D, 1D);
	public static final AxisAlignedBB BOX_WEST	= new AxisAlignedBB(0D, 0D, 0.0625D, 0.09375D, 1.125D, 0.90625D);
	public static final AxisAlignedBB BOX_EAST	= new AxisAlignedBB(0.90625D, 0D, 0.0625D, 1D, 1.125D, 0.90625D);
	public static final AxisAlignedBB BOX_DOWN = new AxisAlignedBB(0.09375D, 0D, 0.09375D, 0.90625D, 0.0625D, 0.90625D);
	public static final AxisAlignedBB BOX_UP = new AxisAlignedBB(0.09375D, 0D, 0.09375D, 0.90625D, 1D, 0.90625D);
	public static final AxisAlignedBB BOUNDING_BOX = new AxisAlignedBB(0D, 0D, 0D, 1D, 1.125D, 1D);
	
	public BlockPot(String nameIn, Material materialIn)
	{
		super(nameIn, materialIn);
		this.func_180632_j(this.func_176223_P().func_177226_a(FULL, false));
	}
	
	/**
	 * Calls the superclass directly, since calling func_149672_a on this would reach the override
	 * at the end of the class, which calls back here without end.
	 */
	public BlockPot setSoundType(SoundType soundIn) { super.func_149672_a(soundIn); return this; }
	
	/**
	 * Hands the four walls and the floor to func_185492_a every time, and BOX_UP only when FULL is
	 * true, so an empty pot's interior has no collision.
	 */
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		func_185492_a(pos, entityBox, collidingBoxes, BOX_NORTH);
		func_185492_a(pos, entityBox, collidingBoxes, BOX_EAST);
		func_185492_a(pos, entityBox, collidingBoxes, BOX_SOUTH);
		func_185492_a(pos, entityBox, collidingBoxes, BOX_WEST);
		func_185492_a(pos, entityBox, collidingBoxes, BOX_DOWN);
		if( state.func_177229_b(FULL).booleanValue() )
			func_185492_a(pos, entityBox, collidingBoxes, BOX_UP);
	}
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return BOUNDING_BOX; }
	public boolean func_149662_c(IBlockState state) { return false; }
	public boolean func_149686_d(IBlockState state) { return false; }
	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) { return true; }
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
	
	public int func_176201_c(IBlockState state) { return state.func_177229_b(FULL).booleanValue() ? 1 : 0; }

    /**
     * Any meta above zero reads as full, so 1 to 15 all give FULL true and only 0 gives false.
     */
    public IBlockState func_176203_a(int meta) { return this.func_176223_P().func_177226_a(FULL, Boolean.valueOf(meta > 0)); }

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[] {FULL}); }
	
	public TileEntity func_149915_a(World worldIn, int meta) { return new TileEntityPot(); };
	
	/**
	 * Acts only when a TileEntityPot is at pos: the player's field_71075_bZ.field_75098_d flag
	 * goes to setDestroyedByCreativePlayer, then fillWithLoot receives the player.
	 */
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
    {
		if(worldIn.func_175625_s(pos) instanceof TileEntityPot)
		{
			TileEntityPot tile = (TileEntityPot)worldIn.func_175625_s(pos);
			tile.setDestroyedByCreativePlayer(player.field_71075_bZ.field_75098_d);
			tile.fillWithLoot(player);
		}
    }
	
	/**
	 * Only Material.field_151573_f pots reach the superclass; other materials drop nothing here,
	 * and their contents leave through InventoryHelper in func_180663_b.
	 */
	@SuppressWarnings("deprecation")
	public void func_180653_a(World worldIn, BlockPos pos, IBlockState state, float chance, int fortune)
	{
		if( state.func_185904_a() == Material.field_151573_f )
			super.func_180653_a(worldIn, pos, state, chance, fortune);
	}

	/**
	 * The name is copied only when stack.func_82837_s() is true; func_180663_b later moves the
	 * tile's name back onto the dropped stack.
	 */
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        if (stack.func_82837_s())
        {
            TileEntity tileentity = worldIn.func_175625_s(pos);

            if (tileentity instanceof TileEntityPot)
                ((TileEntityPot)tileentity).setCustomName(stack.func_82833_r());
        }
    }
	
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        if(worldIn.field_72995_K)
            return true;
        else
        {
            // getContainer returns null for a locked pot or for a tile that is not a
            // TileEntityPot; then no GUI opens, but the click still returns true.
            IInventory container = this.getContainer(worldIn, pos);
            
            if(container != null)
            	playerIn.openGui(VariousOddities.instance, 15, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            
            return true;
        }
    }

    /**
     * The superclass is called last, so the tile at pos can still be read while the drop is built.
     */
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TileEntity tileentity = worldIn.func_175625_s(pos);

        if( tileentity instanceof TileEntityPot )
        {
        	// Such a pot drops as one item holding its data only when func_191420_l() is false and
        	// shouldDrop() is true; otherwise nothing spawns here.
        	if( state.func_185904_a() == Material.field_151573_f )
        	{
        		TileEntityPot potTile = (TileEntityPot)tileentity;
        		if( !potTile.func_191420_l() && potTile.shouldDrop() )
        		{
		    		ItemStack potStack = new ItemStack(Item.func_150898_a(this));
		    		NBTTagCompound itemData = new NBTTagCompound();
		    		NBTTagCompound blockData = new NBTTagCompound();
		    		itemData.func_74782_a("BlockEntityTag", ((TileEntityPot)tileentity).saveToNbt(blockData));
		    		potStack.func_77982_d(itemData);
		    		
		    		// The name moves to the stack and is then cleared on the tile with an empty
		    		// string.
		    		if(potTile.func_145818_k_())
		    		{
		    			potStack.func_151001_c(potTile.func_70005_c_());
		    			potTile.setCustomName("");
		    		}
		    		
		    		this.func_180635_a(worldIn, pos, potStack);
        		}
        	}
        	else
        		InventoryHelper.func_180175_a(worldIn, pos, (IInventory)tileentity);
        	
			worldIn.func_175666_e(pos, state.func_177230_c());
        }
        super.func_180663_b(worldIn, pos, state);
    }
    
    public boolean func_149740_M(IBlockState state) { return true; }
    
    public int func_180641_l(IBlockState blockState, World worldIn, BlockPos pos) { return Container.func_94526_b(this.getContainer(worldIn, pos)); }
    
    /**
     * Returns the tile only when it is a TileEntityPot whose isLocked is false, and null in every
     * other case.
     */
    @Nullable
    public IInventory getContainer(World worldIn, BlockPos pos)
    {
    	TileEntity tile = worldIn.func_175625_s(pos);
    	if(tile != null && tile instanceof TileEntityPot && !((TileEntityPot)tile).isLocked)
    	{
    		IInventory inventory = (TileEntityPot)tile;
    		return (IInventory)inventory;
    	}
    	else
    		return null;
    }
    
    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, @Nullable World player, List<String> tooltip, ITooltipFlag advanced)
    {
        super.func_190948_a(stack, player, tooltip, advanced);
        NBTTagCompound stackData = stack.func_77978_p();
        // NBT types 10, 8 and 9 are compound, string and list. A stored "LootTable" string adds a
        // fixed line instead of contents, and "Items" is read into a list of 27 empty slots.
        if(stackData != null && stackData.func_150297_b("BlockEntityTag", 10))
        {
            NBTTagCompound blockData = stackData.func_74775_l("BlockEntityTag");
            if(blockData.func_150297_b("LootTable", 8))
                tooltip.add("???????");
            
            if(blockData.func_150297_b("Items", 9))
            {
                NonNullList<ItemStack> contents = NonNullList.func_191197_a(27, ItemStack.field_190927_a);
                ItemStackHelper.func_191283_b(blockData, contents);
                
                int displayedItemCount = 0;
                int itemCount = 0;
                
                for(ItemStack itemstack : contents)
                {
                    if(!itemstack.func_190926_b())
                    {
                    	++itemCount;
                        // The check runs before the increment, so at most five stacks are listed.
                        // With 8 non-empty stacks, five "name xcount" lines appear, and then the
                        // "more" line gets 8 - 5 = 3.
                        if(displayedItemCount <= 4)
                        {
                            ++displayedItemCount;
                            tooltip.add(String.format("%s x%d", itemstack.func_82833_r(), itemstack.func_190916_E()));
                        }
                    }
                }

                if(itemCount - displayedItemCount > 0)
                    tooltip.add(String.format(TextFormatting.ITALIC + I18n.func_74838_a("container.shulkerBox.more"), itemCount - displayedItemCount));
            }
        }
    }

	public EnumPushReaction func_149656_h(IBlockState state) { return EnumPushReaction.DESTROY; }
	
	public Block func_149672_a(SoundType type) { return setSoundType(type); }
}
