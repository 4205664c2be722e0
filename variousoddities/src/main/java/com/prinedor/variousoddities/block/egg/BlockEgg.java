/*
 * Abstract egg block with two variants, NORMAL and INERT, which are stored in block metadata
 * through VARIANT. Placing the egg, a neighbour change and each scheduled tick all schedule
 * another tick 5 ticks ahead, so a placed egg keeps ticking. Each tick runs checkFall, which drops
 * the egg when the space below is open. The egg falls as a falling-block entity when the area
 * around it is loaded, and otherwise it is moved straight down to where it lands. Subclasses
 * supply the collision box and createNewTileEntity.
 */
package com.prinedor.variousoddities.block.egg;

import com.prinedor.variousoddities.block.BlockVO;
import com.prinedor.variousoddities.creativetab.CreativeTabVO;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class BlockEgg extends BlockVO implements ITileEntityProvider
{
	/**
	 * Block state property that maps one to one onto metadata, with NORMAL as 0 and INERT as 1.
	 */
	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.<EnumType>func_177709_a("variant", BlockEgg.EnumType.class);
	
	public BlockEgg(String nameIn, Material materialIn)
	{
		super(nameIn, materialIn);
		this.func_149647_a(CreativeTabVO.BLOCKS_TAB);
		this.func_149672_a(SoundType.field_185851_d);
		// Random ticks are enabled too; they also reach func_180650_b alongside the scheduled
		// ones.
		this.func_149675_a(true);
	}
	
	/**
     * Gets the metadata of the item this Block can drop. This method is called when the block gets destroyed. It
     * returns the metadata of the dropped item based on the old metadata of the block.
     */
    public int func_180651_a(IBlockState state)
    {
        // A broken egg always drops as the inert variant (metadata 1), whatever state it was in.
        return BlockEgg.EnumType.INERT.ordinal();
    }

    /**
     * returns a list of blocks with the same ID, but different meta (eg: wood returns 4 blocks)
     */
    public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items)
    {
        // Lists one stack per variant, metadata 0 then 1, in enum order.
        for (BlockEgg.EnumType blockegg$enumtype : BlockEgg.EnumType.values())
        {
            items.add(new ItemStack(this, 1, blockegg$enumtype.getMetadata()));
        }
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    public IBlockState func_176203_a(int meta)
    {
        // Out-of-range metadata falls back to NORMAL through byMetadata.
        return this.func_176223_P().func_177226_a(VARIANT, BlockEgg.EnumType.byMetadata(meta));
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    public int func_176201_c(IBlockState state)
    {
        return ((BlockEgg.EnumType)state.func_177229_b(VARIANT)).getMetadata();
    }

    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {VARIANT});
    }
    
    /**
     * The egg is not a full opaque cube, so neighbouring faces and light are not culled against
     * it.
     */
    public boolean func_149662_c(IBlockState state)
    {
    	return false;
    }
    
    public boolean func_149686_d(IBlockState state)
    {
    	return false;
    }

    @Override
    public boolean func_185481_k(IBlockState state)
    {
        return false;
    }

    /**
     * Every face is drawn whatever the neighbour is, because the egg does not fill its block
     * space.
     */
    @SideOnly(Side.CLIENT)
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        return true;
    }

    /**
     * No face counts as solid, so neighbours cannot attach to or connect with the egg as they
     * would to a full side.
     */
    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
    {
        return BlockFaceShape.UNDEFINED;
    }
    
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
        super.func_176213_c(worldIn, pos, state);
        // Starts the self-renewing tick chain as soon as the egg is placed, with the delay from
        // func_149738_a (5 ticks).
        worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn));
    }

    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        // Any neighbour change reschedules the check, so losing the support below is noticed
        // within 5 ticks.
        worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn));
    }
    
    /**
     * Ticks the block if it's been scheduled
     */
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        super.func_180650_b(worldIn, pos, state, rand);
        worldIn.func_175625_s(pos);
        // checkFall may clear or move the egg, and the reschedule below still targets this same
        // position.
        this.checkFall(worldIn, pos);
        // Rescheduling after each tick keeps the fall check repeating every 5 ticks.
        worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn));
    }
    
    public EnumPushReaction func_149656_h(IBlockState state)
    {
        // Pistons break the egg instead of pushing it.
        return EnumPushReaction.DESTROY;
    }

    public int func_149738_a(World worldIn)
    {
        return 5;
    }

    /**
     * Drops the egg like a falling block when the space beneath it is empty
     */
    private void checkFall(World worldIn, BlockPos pos)
    {
        // Falls only when the block below is air that a falling block can pass through and the egg
        // is at y = 0 or higher.
        if ((worldIn.func_175623_d(pos.func_177977_b()) && BlockFalling.func_185759_i(worldIn.func_180495_p(pos.func_177977_b()))) && pos.func_177956_o() >= 0)
        {
            // Half-width of the cube that must be loaded before an entity is spawned, 32 blocks
            // each way from the egg.
            int range = 32;

            if (!BlockFalling.field_149832_M && worldIn.func_175707_a(pos.func_177982_a(-range, -range, -range), pos.func_177982_a(range, range, range)))
            {
                // The entity is spawned at the horizontal centre of the block and carries the
                // egg's current state.
                worldIn.func_72838_d(new EntityFallingBlock(worldIn, (double)((float)pos.func_177958_n() + 0.5F), (double)pos.func_177956_o(), (double)((float)pos.func_177952_p() + 0.5F), worldIn.func_180495_p(pos)));
            }
            else
            {
            	// The state is captured first because the next line sets the egg's position to
            	// air.
            	IBlockState state = worldIn.func_180495_p(pos);
            	worldIn.func_175698_g(pos);
				BlockPos blockpos;

				// Walks down from the emptied egg position while the space is passable air and y >
				// 0. For example, with the egg at y = 10, air down to y = 4 and stone at y = 3,
				// the walk stops at 3 and the egg is placed at 4.
				for (blockpos = pos; (worldIn.func_175623_d(blockpos) && BlockFalling.func_185759_i(worldIn.func_180495_p(blockpos))) && blockpos.func_177956_o() > 0; blockpos = blockpos.func_177977_b())
				{
					;
				}

				// If the walk reached y = 0 the egg is not placed again. Flag 2 sends the change
				// to clients.
				if (blockpos.func_177956_o() > 0)
				{
					worldIn.func_180501_a(blockpos.func_177984_a(), state, 2);
				}
            }
        }
    }
    
    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        super.func_180663_b(worldIn, pos, state);
        // Clears the tile entity after the usual break handling.
        worldIn.func_175713_t(pos);
    }
    
    /** Called by the egg's tile when it hatches: the egg is gone */
    public void onHatch(BlockPos pos, World worldIn)
    {
        // Setting the block to air also runs func_180663_b for this block, which clears its tile
        // entity.
        worldIn.func_175698_g(pos);
    }
    
    public String func_149732_F()
    {
        // The display name is always the NORMAL one, with the key "<unlocalized
        // name>.normal.name", for both variants.
        return I18n.func_74838_a(this.func_149739_a() + "." + BlockEgg.EnumType.NORMAL.func_176610_l() + ".name");
    }
    
    /**
     * Each id equals the value's ordinal, so comparing metadata with ordinal() or with
     * getMetadata() gives the same result.
     */
    public static enum EnumType implements IStringSerializable
    {
    	NORMAL(0, "normal", "normal"),
    	INERT(1, "inert", "inert");
    	
    	private final int id;
    	private final String name;
        private final String unlocalized;

        private EnumType(int meta, String nameIn, String unlocalizedIn)
        {
        	this.id = meta;
            this.name = nameIn;
            this.unlocalized = unlocalizedIn;
        }

        /**
         * Serialised name, used as the value of the variant property in block states.
         */
        public String func_176610_l()
        {
            return this.name;
        }

        public String getUnlocalizedName()
        {
            return this.unlocalized;
        }

        public int getMetadata()
        {
        	return this.id;
        }
        
        public static EnumType byMetadata(int index)
        {
        	// Negative or too-large metadata maps to NORMAL: 5 gives NORMAL and 1 gives INERT.
        	if(index < 0 || index >= values().length)
        		index = 0;
        	return values()[index];
        }
    }
}
