/*
 * Defines a heart block tied to the entity that placed it. Placing one breaks that entity's other
 * hearts, stores an owner-bound tile entity, and asks Forge for a chunk-loading ticket. The ticket
 * goes to ChunkManager and the tile loads chunks with it. Breaking the block unloads those chunks,
 * releases the ticket, and can kill the owner when the tile reports it is not safe. Comparators
 * read the owner's health fraction.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.tileentity.TileEntityHeart;
import com.prinedor.variousoddities.utility.registry.ChunkManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;

public class BlockHeart extends BlockVO implements ITileEntityProvider
{
	public BlockHeart()
	{
		super("disembodied_heart", Material.field_151571_B);
		// Light level 0.6 gives block light 9, and opacity 0 lets light pass through.
		func_149715_a(0.6F);
		func_149713_g(0);
		func_149711_c(5F);
		func_149752_b(10F);
	}
	
	public TileEntity func_149915_a(World worldIn, int meta) 
	{
		return new TileEntityHeart();
	}
	
	public EnumBlockRenderType func_149645_b(IBlockState state)
    {
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }
	
    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }
    
	/**
	 * With no placer, nothing happens, so no tile or ticket is set up. With a server available,
	 * every loaded world is scanned; otherwise only this one. The scan runs before the owner-bound
	 * tile is set at pos.
	 */
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
    	if(placer != null)
        {
        	if(worldIn.func_73046_m() != null)
            {
        		// Search every world for hearts, destroy all but the most recent
            	for(WorldServer world : worldIn.func_73046_m().field_71305_c)
                	for(TileEntityHeart heart : getHeartsIn(world))
                		if(heart.getOwner() == placer && (heart.func_174877_v() != pos || worldIn != world))
                			heart.breakSafely();
            }
            else
            	for(TileEntityHeart heart : getHeartsIn(worldIn))
            		if(heart.getOwner() == placer && heart.func_174877_v() != pos)
            			heart.breakSafely();
        	// Replaces the tile the block created with one bound to placer.
        	TileEntityHeart heartTile = new TileEntityHeart(placer);
        	worldIn.func_175690_a(pos, heartTile);
        	
        	// Request ticket for chunk loader
        	ForgeChunkManager.Ticket ticket = ForgeChunkManager.requestTicket(VariousOddities.instance, worldIn, ForgeChunkManager.Type.NORMAL);
			// Forge can return null, for example when the mod's ticket limit is reached; the heart
			// then stays placed without loading chunks.
			if(ticket != null)
			{
				VariousOddities.log.info("Received chunk loading information [source=HEART]");
				// Stores pos in the ticket data under "position", so the ticket records which
				// heart it belongs to.
				ticket.getModData().func_74782_a("position", NBTUtil.func_186859_a(pos));
				
				ChunkManager.addTicket(heartTile, ticket);
				
				heartTile.loadChunks();
			}
        }
    }
	
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// Chunks and ticket are released before super removes the tile. An owner whose heart
		// breaks while it reports not safe takes Float.MAX_VALUE damage.
		TileEntityHeart heart = (TileEntityHeart)worldIn.func_175625_s(pos);
    	if(heart != null)
    	{
    		heart.unloadChunks();
			ChunkManager.releaseTicket(heart);
    		
    		if(heart.getOwner() != null && heart.notSafe())
            	heart.getOwner().func_70097_a(DamageSource.field_76376_m, Float.MAX_VALUE);
    	}
        super.func_180663_b(worldIn, pos, state);
	}
	
	public static List<TileEntityHeart> getHeartsIn(World world)
	{
		// Reads the world's loaded tile entity list, so hearts in unloaded chunks are not found.
		List<TileEntityHeart> hearts = new ArrayList<TileEntityHeart>();
		for(TileEntity tile : world.field_147482_g)
			if(tile instanceof TileEntityHeart)
				hearts.add((TileEntityHeart)tile);
		return hearts;
	}
	
	public boolean func_149740_M(IBlockState state)
    {
    	return true;
    }
	
	public int func_180641_l(IBlockState blockState, World worldIn, BlockPos pos)
    {
		TileEntityHeart heart = (TileEntityHeart)worldIn.func_175625_s(pos);
		if(heart != null && heart.getOwner() != null)
		{
			EntityLivingBase owner = heart.getOwner();
			// Scales health over max health to 0 to 15 and truncates: 10 of 20 health gives 15 *
			// 0.5 = 7.5, so 7.
			return (int)(15f * (owner.func_110143_aJ() / owner.func_110138_aP()));
		}
		else
			return 0;
    }
	
	@SuppressWarnings("deprecation")
	public EnumPushReaction func_149656_h(IBlockState state)
    {
        // BLOCK stops pistons from pushing or pulling it.
        return EnumPushReaction.BLOCK;
    }
}
