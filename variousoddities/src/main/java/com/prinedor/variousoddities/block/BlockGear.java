/*
 * Defines a wall-mounted gear block that carries redstone signal up and down through stacks of
 * gears. Each gear's tile entity stores a power level. When a neighbour changes on the server, the
 * block checks its six sides and stores the strongest signal found. It follows repeaters behind
 * solid blocks, and chains of stacked gears with matching facing and alternating REVERSED flags. A
 * change in stored power notifies neighbours, so gears above and below re-read their sides in
 * turn. The stored power goes to comparators and as redstone output to gears directly above or
 * below, and the client plays a turning sound while the tile reports spinning.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.init.VOSoundEvents;
import com.prinedor.variousoddities.tileentity.TileEntityGear;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRedstoneDiode;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockGear extends BlockVORotated implements ITileEntityProvider
{
	/**
	 * Power only passes between a gear and the gear above or below it when their REVERSED values
	 * differ; the flag is kept in metadata bit 8.
	 */
	public static final PropertyBool REVERSED = PropertyBool.func_177716_a("reversed");
	
	/**
	 * Each box fills the half of the block on the side the gear faces, so a NORTH gear spans z 0
	 * to 0.5, against the block to its north.
	 */
	private static final AxisAlignedBB AABB_NORTH = new AxisAlignedBB(0D, 0D, 0D, 1D, 1D, 0.5D);
	private static final AxisAlignedBB AABB_SOUTH = new AxisAlignedBB(0D, 0D, 0.5D, 1D, 1D, 1D);
	private static final AxisAlignedBB AABB_WEST = new AxisAlignedBB(0D, 0D, 0D, 0.5D, 1D, 1D);
	private static final AxisAlignedBB AABB_EAST = new AxisAlignedBB(0.5D, 0D, 0D, 1D, 1D, 1D);
	
	public BlockGear()
	{
		super("gear", Material.field_151573_f);
		func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(REVERSED, false));
		func_149711_c(5F);
		func_149752_b(10F);
		func_149672_a(SoundType.field_185852_e);
	}
	
	public TileEntity func_149915_a(World worldIn, int meta) 
	{
		return new TileEntityGear();
	}

	/**
	 * Picks the half-block box from FACING; the default label sends any other facing to the NORTH
	 * box.
	 */
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		switch((EnumFacing)state.func_177229_b(FACING))
		{
			default:
			case NORTH:
				return AABB_NORTH;
			case SOUTH:
				return AABB_SOUTH;
			case WEST:
				return AABB_WEST;
			case EAST:
				return AABB_EAST;
		}
	}
	
	@Nullable
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
		// Collision uses the same half-block box as the outline.
		return this.func_185496_a(blockState, worldIn, pos);
    }
	
	public boolean func_149686_d(IBlockState state)
    {
        return false;
    }
	
	public boolean func_149662_c(IBlockState state)
    {
        return false;
    }
	
	public EnumBlockRenderType func_149645_b(IBlockState state)
    {
        return EnumBlockRenderType.MODEL;
    }
	
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		// Only gears whose tile reports spinning make sound, and then on average one display tick
		// in 24. Volume is random from 0 to 0.5 and pitch from 0.3 to 1.0, played at the block
		// centre.
		TileEntityGear gear = (TileEntityGear)worldIn.func_175625_s(pos);
		if(gear == null || !gear.isSpinning())
			return;
		
		if(rand.nextInt(24) == 0)
		{
			double posX = pos.func_177958_n() + 0.5F;
			double posY = pos.func_177956_o() + 0.5F;
			double posZ = pos.func_177952_p() + 0.5F;
			worldIn.func_184134_a(posX, posY, posZ, VOSoundEvents.BLOCK_GEAR_TURN, SoundCategory.BLOCKS, rand.nextFloat() / 2.0F, rand.nextFloat() * 0.7F + 0.3F, false);
		}
	}
	
	protected BlockStateContainer func_180661_e()
    {
        // These two properties must match the ones packed into and read from metadata below.
        return new BlockStateContainer(this, new IProperty[] {FACING, REVERSED});
    }
	
	/**
	 * Packs the horizontal index of FACING into the low bits and REVERSED into bit 8; for example
	 * EAST (index 3) reversed gives 3 | 8 = 11.
	 */
	public int func_176201_c(IBlockState state)
    {
        int i = 0;
        i = i | ((EnumFacing)state.func_177229_b(FACING)).func_176736_b();
        if((Boolean)state.func_177229_b(REVERSED))
        	i |= 8;
        return i;
    }

    
    public IBlockState func_176203_a(int meta)
    {
        // Reverses the packing: FACING comes from the horizontal lookup of meta and REVERSED from
        // bit 8, so 11 gives EAST with REVERSED true.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta)).func_177226_a(REVERSED, Boolean.valueOf((meta & 8) > 0));
    }
    
    /**
     * The gear stays only while the block it faces, at pos offset by FACING, still has a solid
     * face toward it; passing the opposite of FACING makes func_176198_a look back along FACING.
     */
    public boolean canBlockStay(World worldIn, BlockPos pos)
    {
    	IBlockState state = worldIn.func_180495_p(pos);
    	return func_176198_a(worldIn, pos, ((EnumFacing)state.func_177229_b(FACING)).func_176734_d());
    }
    
    public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
    {
    	BlockPos offsetPos = pos.func_177972_a(side.func_176734_d());
        // Top and bottom faces are refused, so gears attach only to walls; otherwise the block
        // being attached to must report that face as solid.
        return side == EnumFacing.UP || side == EnumFacing.DOWN ? false : worldIn.func_180495_p(offsetPos).isSideSolid(worldIn, offsetPos, side);
    }
    
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
    	// The gear faces away from the clicked face, into the block it was placed on. If a gear
    	// with that same facing sits directly above, or else below, the new state copies it with
    	// REVERSED flipped, so a stacked column alternates and can pass power. The gear above wins
    	// when both match.
    	EnumFacing face = facing.func_176734_d();
        IBlockState returnState = this.func_176223_P().func_177226_a(FACING, face);
        IBlockState gearUp = worldIn.func_180495_p(pos.func_177972_a(EnumFacing.UP));
        IBlockState gearDown = worldIn.func_180495_p(pos.func_177972_a(EnumFacing.DOWN));
        
        if(gearUp.func_177230_c() == VOBlocks.GEAR && gearUp.func_177229_b(FACING) == face)
        	returnState = gearUp.func_177226_a(REVERSED, !(Boolean)gearUp.func_177229_b(REVERSED));
        else if(gearDown.func_177230_c() == VOBlocks.GEAR && gearDown.func_177229_b(FACING) == face)
        	returnState = gearDown.func_177226_a(REVERSED, !(Boolean)gearDown.func_177229_b(REVERSED));
        return returnState;
    }
    
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        // Server only. A gear whose supporting block lost its solid face drops as an item, is
        // removed, and wakes all six neighbours so a chain above or below recomputes; otherwise
        // its stored power is refreshed.
        if(!worldIn.field_72995_K)
        {
            if(canBlockStay(worldIn, pos))
                updateState(worldIn, pos, state);
            else
            {
                func_176226_b(worldIn, pos, state, 0);
                worldIn.func_175698_g(pos);
                doNotify(worldIn, pos);
            }
        }
    }
	
	/**
	 * Recomputes power from depth 0 and acts only on a change, which ends the notify cycle between
	 * stacked gears once values settle. On a change it stores the new level, then notifies this
	 * block's neighbours and all six adjacent positions.
	 */
	protected void updateState(World worldIn, BlockPos pos, IBlockState state)
    {
        TileEntityGear gearTile = (TileEntityGear)worldIn.func_175625_s(pos);
        if(gearTile == null)
        	return;
        
        int currentPower = getPowerOnSides(worldIn, pos, 0, state);
        
        if(gearTile.getPower() != currentPower)
    	{
    		gearTile.setPower(currentPower);
    		gearTile.func_145829_t();
    		worldIn.func_175685_c(pos, this, false);
    		doNotify(worldIn, pos);
    	}
    }        
        
        private void doNotify(World worldIn, BlockPos pos)
        {
            for(EnumFacing enumfacing : EnumFacing.values())
            	worldIn.func_175685_c(pos.func_177972_a(enumfacing), VOBlocks.GEAR, false);
        }
        
        /**
         * Placing and removing a gear on the server both wake its neighbours, so adjacent gears
         * re-read their power.
         */
        public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
        {
     	   if(!worldIn.field_72995_K)
            	doNotify(worldIn, pos);
        }
        
        public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
        {
     	   super.func_180663_b(worldIn, pos, state);

            if(!worldIn.field_72995_K)
                doNotify(worldIn, pos);
        }
        
        public boolean func_149740_M(IBlockState state)
        {
        	return true;
        }
        
        /**
         * Comparators read the stored power, or 0 when the tile is absent.
         */
        public int func_180641_l(IBlockState blockState, World worldIn, BlockPos pos)
        {
        	TileEntityGear gear = (TileEntityGear)worldIn.func_175625_s(pos);
        	return gear == null ? 0 : gear.getPower();
        }
        
        /**
         * Strongest signal over all six sides; starts at 0, so it is never negative.
         */
        protected int getPowerOnSides(IBlockAccess worldIn, BlockPos pos, int depth, IBlockState state)
        {
            int maxPower = 0;

            for (EnumFacing face : EnumFacing.values())
            {
                int powerAtSide = getPowerOnSide(worldIn, pos, depth, face);
                if (powerAtSide > maxPower)
                    maxPower = powerAtSide;
            }
            
            return maxPower;
        }
        
        /**
         * Same maximum, but skipping the given faces; the chain walk excludes the face it came
         * from so it does not step straight back to the previous gear.
         */
        protected int getPowerOnSidesExcluding(IBlockAccess worldIn, BlockPos pos, int depth, EnumFacing... excluding)
        {
            List<EnumFacing> sides = new ArrayList<EnumFacing>();
            for(EnumFacing face : EnumFacing.values())
            	sides.add(face);
            for(EnumFacing face : excluding)
            	sides.remove(face);

            int maxPower = 0;

            for (EnumFacing face : sides)
            {
                int powerAtSide = getPowerOnSide(worldIn, pos, depth, face);
                if (powerAtSide > maxPower)
                    maxPower = powerAtSide;
            }
            
            return maxPower;
        }
        
        /**
         * Reads the power that one side of pos can deliver. A non-gear origin is treated as facing
         * UP and not reversed. Power comes from three cases: a solid neighbour with a repeater or
         * comparator beyond it, a repeater or comparator whose FACING equals side (giving its weak
         * power), or a matching gear directly above or below.
         */
        protected int getPowerOnSide(IBlockAccess worldIn, BlockPos pos, int depth, EnumFacing side)
        {
        	IBlockState originState = worldIn.func_180495_p(pos);
        	EnumFacing facing = originState.func_177230_c() == VOBlocks.GEAR ? originState.func_177229_b(FACING) : EnumFacing.UP;
        	boolean reversed = originState.func_177230_c() == VOBlocks.GEAR ? (Boolean) originState.func_177229_b(REVERSED) : false;
        	
            BlockPos offsetPos = pos.func_177972_a(side);
            IBlockState offsetState = worldIn.func_180495_p(offsetPos);
            Block offsetBlock = offsetState.func_177230_c();
            
            //If the offset state is opaque, should check for redstone inputs on the opposite side.
            if(offsetState.func_185913_b())
            {
            	// Looks one block further along side. For example, with stone east of a gear and a
            	// repeater east of the stone, the lookup repeats from the stone and finds the
            	// repeater.
            	BlockPos step = offsetPos.func_177972_a(side);
            	IBlockState state = worldIn.func_180495_p(step);
            	if(state.func_177230_c() instanceof BlockRedstoneDiode)
            		return getPowerOnSide(worldIn, offsetPos, depth, side);
            	else
            		return 0;
            }
            else if(offsetBlock instanceof BlockRedstoneDiode)
            {
            	return offsetState.func_177229_b(BlockRedstoneDiode.field_185512_D) == side ? offsetState.func_185893_b(worldIn, offsetPos, side) : 0;
            }
            else if(offsetBlock == VOBlocks.GEAR)
            {
            	// Power passes along a chain of alternating gears, up to 32 steps deep
            	if(side.func_176740_k().func_176720_b() && offsetState.func_177229_b(FACING) == facing && (Boolean)offsetState.func_177229_b(REVERSED) == !reversed && depth < 32)
            	{
            		// Each gear hop adds one to depth, and the test above stops at 32, which
            		// limits recursion through long columns.
            		depth++;
            		return getPowerOnSidesExcluding(worldIn, offsetPos, depth, side.func_176734_d());
            	}
            }
            
            return 0;
        }
        
        public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
        {
        	// Weak output equals the strong output computed below.
        	return blockState.func_185911_a(blockAccess, pos, side);
        }

        public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
        {
        	// Stored power is given only when side is vertical and the block asking, at pos offset
        	// by the opposite of side, is a gear; every other neighbour gets 0.
        	TileEntityGear gearTile = (TileEntityGear)blockAccess.func_175625_s(pos);
        	if(gearTile == null)
        		return 0;
        	else
        		return side.func_176740_k().func_176720_b() && blockAccess.func_180495_p(pos.func_177972_a(side.func_176734_d())).func_177230_c() == VOBlocks.GEAR ? gearTile.getPower() : 0;
        }
        
        public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
        {
            // Only the face pointing into the supporting block counts as solid to other blocks.
            return face == state.func_177229_b(FACING) ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
        }
    }
