package com.prinedor.variousoddities.block.dwarf;

import com.google.common.base.Predicate;
import com.prinedor.variousoddities.block.BlockVOContainer;
import com.prinedor.variousoddities.tileentity.dwarf.TileEntityDwarfGem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Gem block that, when placed near older exposed gems, moves itself beside the oldest one.
 */
public class BlockDwarfGem extends BlockVOContainer
{
	public BlockDwarfGem()
	{
		super("dwarf_gem", Material.field_151573_f);
		this.func_149715_a(1.0F);
		this.func_149711_c(4.0F);
		this.func_149752_b(6000000.0F);
	}
	
	public TileEntity func_149915_a(World worldIn, int meta){ return new TileEntityDwarfGem(); }
	public EnumPushReaction func_149656_h(IBlockState state) { return EnumPushReaction.BLOCK; }
	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) { return false; }
	public boolean func_176214_u(IBlockState blockState){ return false; }
	public boolean func_149662_c(IBlockState state){ return false; }
	public boolean func_149730_j(IBlockState state){ return false; }
	
	/**
	 * Called by ItemBlocks just after a block is actually set in the world, to allow for adjustments to the
	 * IBlockstate
	 */
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		// Relocation runs only where field_72995_K is false.
		if(worldIn.field_72995_K)
			return;
		
		TileEntityDwarfGem gemTile = (TileEntityDwarfGem)worldIn.func_175625_s(pos);
		// Only players set the clan; other placers leave it unset.
		if(placer instanceof EntityPlayer)
			gemTile.setClan((EntityPlayer)placer);
		
		List<TileEntityDwarfGem> gems = new ArrayList<TileEntityDwarfGem>();
		// Populate a list of nearby gems
    	for (TileEntity tile : worldIn.field_147482_g)
		{
			if(tile instanceof TileEntityDwarfGem)
	        {
				BlockPos tilePos = tile.func_174877_v();
	            // Skips the gem just placed, both by identity and by matching position.
	            if (tile != gemTile && tilePos.func_177951_i(pos) != 0.0D)
	            {
	                TileEntityDwarfGem gemTile2 = (TileEntityDwarfGem)tile;
	                // The limit is 16^3 = 4096, compared directly against func_177951_i.
	                if (tilePos.func_177951_i(pos) < Math.pow(16, 3))
	                	gems.add(gemTile2);
	            }
	        }
		}
    	// Filter out any gems that are completely obstructed
    	if(!gems.isEmpty())
        {
    		// A gem is kept if at least one of its six neighbours passes func_175623_d. This keeps
    		// spaces below non-empty, so nextInt never gets zero.
    		gems.removeIf(new Predicate<TileEntity>()
    		{
				@Override
				public boolean apply(TileEntity input)
				{
					for(EnumFacing face : EnumFacing.values())
						if(worldIn.func_175623_d(input.func_174877_v().func_177972_a(face)))
							return false;
					return true;
				}
    		});
        	// Ascending place time, so index 0 holds the smallest value.
        	gems.sort(new Comparator<TileEntityDwarfGem>()
        	{
				public int compare(TileEntityDwarfGem o1, TileEntityDwarfGem o2)
				{
					double d0 = o1.getPlaceTime();
		            double d1 = o2.getPlaceTime();
		            return d0 < d1 ? -1 : (d0 > d1 ? 1 : 0);
				}
        	});
        	// If any gems remain
    		if(!gems.isEmpty())
    		{
    			// Pick the oldest as source for spawn location
	        	TileEntityDwarfGem parent = gems.get(0);
	        	BlockPos eldestPos = parent.func_174877_v();
	        	
	        	// Get an unobstructed spawn location
	        	List<BlockPos> spaces = new ArrayList<BlockPos>();
	        	for(EnumFacing face : EnumFacing.values())
					if(worldIn.func_175623_d(eldestPos.func_177972_a(face)))
						spaces.add(eldestPos.func_177972_a(face));
	        	
	        	BlockPos destPos = spaces.get(worldIn.field_73012_v.nextInt(spaces.size()));
	        	if(destPos != null)
	        	{
	        		// Order matters: set the block at destPos and clear the original position (which
	        		// invalidates the tile) before the same tile is moved, validated and set there.
	        		// The clan set above moves with the tile.
	        		worldIn.func_180501_a(destPos, state, 3);
        			worldIn.func_175698_g(pos);
					gemTile.func_174878_a(destPos);
					gemTile.func_145829_t();
	    			worldIn.func_175690_a(destPos, gemTile);
	        	}
    		}
        }
	}
}
