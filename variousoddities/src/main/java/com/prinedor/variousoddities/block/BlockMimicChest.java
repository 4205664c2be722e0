/*
 * Chest block that hides a mimic: breaking it is cancelled so that the mimic is revealed.
 * Right-clicking opens the mod's own GUI instead of the vanilla chest screen. When looking up its
 * container, a chest that is not a host uses an adjacent host chest's tile entity, so two joined
 * chests use the host's inventory. A chest cannot open when the block above blocks opening or an
 * ocelot sits on it.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.tileentity.TileEntityMimicChest;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.ILockableContainer;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "varodd")
public class BlockMimicChest extends BlockChest
{
	public BlockMimicChest(BlockChest.Type chestTypeIn) 
	{
		super(chestTypeIn);
		// The basic type registers as "mimic" and every other type as "mimicTrap".
		setBlockName(chestTypeIn == Type.BASIC ? "mimic" : "mimicTrap");
		func_149647_a(null);
		func_149672_a(SoundType.field_185848_a);
		func_149752_b(6000000.0F);
	}
	
	public void setBlockName(String par1Name)
	{
		setRegistryName("varodd", par1Name);
		// Uses the full registry name, for example "varodd:mimic", not just the short name.
		func_149663_c(getRegistryName().toString());
	}

	public TileEntity createTileEntity(World worldIn, IBlockState meta)
    {
    	return new TileEntityMimicChest();
    }
	
	public boolean func_149659_a(Explosion explosionIn)
	{
		return false;
	}
	
	/**
	 * This override drops no items: an inventory tile only triggers one world call before the tile
	 * at pos is removed.
	 */
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		TileEntity theTile = worldIn.func_175625_s(pos);
		if (theTile instanceof IInventory)
		{
			worldIn.func_175666_e(pos, this);
		}
		worldIn.func_175713_t(pos);
	}
	
	@SubscribeEvent
	public void onHarvestBlockEvent(BlockEvent.BreakEvent event)
	{
		IBlockState theBlock = event.getState();
		// BreakEvent fires for every broken block, so only states belonging to this block instance
		// are handled.
		if(theBlock == null || theBlock.func_177230_c() != this)
			return;
		
		// Breaking a mimic chest reveals the mimic instead of removing the block
		event.setCanceled(true);
		// A null tile passes the cast and is skipped by the check below.
		TileEntityMimicChest theChest = (TileEntityMimicChest)event.getWorld().func_175625_s(event.getPos());
		if(theChest != null)
		{
			theChest.unhideMimic();
		}
			
	}
	
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // On the client the click is reported as handled without doing anything; only the server
        // opens the GUI.
        if (worldIn.field_72995_K)
        {
            return true;
        }
        else
        {
            ILockableContainer ilockablecontainer = this.func_180676_d(worldIn, pos);

            if (ilockablecontainer != null)
            {
            	// Opens GUI id 0 for this mod and passes the block coordinates so the GUI side can
            	// find the chest tile.
            	playerIn.openGui(VariousOddities.instance, 0, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());

                // Basic and trapped chests each record a different player stat.
                if (this.field_149956_a == BlockChest.Type.BASIC)
                {
                    playerIn.func_71029_a(StatList.field_188063_ac);
                }
                else if (this.field_149956_a == BlockChest.Type.TRAP)
                {
                    playerIn.func_71029_a(StatList.field_188089_W);
                }
            }

            return true;
        }
    }
	
	/**
	 * Passes allowBlocking as false, so a blocked chest gives null and the activation above opens
	 * nothing.
	 */
	public ILockableContainer func_180676_d(World worldIn, BlockPos pos)
	{
		return func_189418_a(worldIn, pos, false);
	}
	
	/**
	 * Returns null if the tile is not a mimic chest or, when blocking counts, if this chest is
	 * blocked. A host chest always returns itself. A non-host checks its four horizontal
	 * neighbours in order: the first blocked mimic neighbour makes the result null, and the first
	 * host neighbour is returned. For example, clicking a non-host with a host to its east returns
	 * the host's tile.
	 */
	public ILockableContainer func_189418_a(World worldIn, BlockPos pos, boolean allowBlocking)
	{
		TileEntity theTile = worldIn.func_175625_s(pos);
		if(!(theTile instanceof TileEntityMimicChest))
			return null;
		
		TileEntityMimicChest thisChest = (TileEntityMimicChest)theTile;
		ILockableContainer container = thisChest;
		if(!allowBlocking && isBlocked(worldIn, pos))
			return null;
		
		// A non-host chest defers to an adjacent host chest if there is one
		if(!thisChest.getIsHost())
		{
	        for (EnumFacing face : EnumFacing.Plane.HORIZONTAL)
	        {
	            BlockPos blockpos = pos.func_177972_a(face);
	            Block block = worldIn.func_180495_p(blockpos).func_177230_c();

	            if (block == this)
	            {
	                // One blocked half makes the whole joined pair unopenable, even when the
	                // clicked chest itself is clear.
	                if (!allowBlocking && this.isBlocked(worldIn, blockpos))
	                {
	                    return null;
	                }

	            	TileEntity neighbour = worldIn.func_175625_s(blockpos);
	            	if(neighbour instanceof TileEntityMimicChest)
	            	{
	            		TileEntityMimicChest nextChest = (TileEntityMimicChest)neighbour;
	            		if(nextChest.getIsHost())
	            			return nextChest;
	            	}
	            }
	        }
		}
		// Reached by a host, or by a non-host with no adjacent host, which then uses its own tile.
		return container;
	}

    private boolean isBlocked(World worldIn, BlockPos pos)
    {
        boolean isBelowSolidBlock = worldIn.func_180495_p(pos.func_177984_a()).doesSideBlockChestOpening(worldIn, pos.func_177984_a(), EnumFacing.DOWN);
        boolean isOcelotSittingOnChest = false;
        // The box covers the single block space directly above the chest, from y+1 to y+2.
        for (Entity entity : worldIn.func_72872_a(EntityOcelot.class, new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 2, pos.func_177952_p() + 1)))
        {
            EntityOcelot entityocelot = (EntityOcelot)entity;

            if (entityocelot.func_70906_o())
            {
                isOcelotSittingOnChest = true;
            }
        }

        return isBelowSolidBlock || isOcelotSittingOnChest;
    }
}
