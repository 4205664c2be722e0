/*
 * Turns chests into hostile mimics in two places. Breaking a mimic chest block cancels the break,
 * reveals the hidden mimic and sets the breaker as its target. When a mob spawner produces a mob
 * on a non-peaceful world, a configured chance swaps one random chest near the spawner for a
 * mimic. The mimic carries the chest's items and stays hidden in its place, while the spawned mob
 * is moved out of play. getNearbyChests and createMimic serve only the spawn path.
 */
package com.prinedor.variousoddities.utility.bus;

import com.prinedor.variousoddities.block.BlockMimicChest;
import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.entity.EntityMimic;
import com.prinedor.variousoddities.init.EntitiesVO;
import com.prinedor.variousoddities.inventory.InventoryMimic;
import com.prinedor.variousoddities.tileentity.TileEntityMimicChest;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockChest;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class VOBusMain
{
	@SubscribeEvent
	public static void onPlayerBreakEvent(BlockEvent.BreakEvent event)
	{
		World theWorld = event.getWorld();
		BlockPos thePos = event.getPos();
		IBlockState theState = theWorld.func_180495_p(thePos);
		if(theState.func_177230_c() instanceof BlockMimicChest)
		{
			// The cast relies on a mimic chest block holding a TileEntityMimicChest; if no tile is
			// found, the break goes ahead.
			TileEntityMimicChest theTile = (TileEntityMimicChest)theWorld.func_175625_s(thePos);
			if(theTile != null)
			{
				EntityMimic theMimic = theTile.unhideMimic();
				EntityPlayer thePlayer = event.getPlayer();
				// The player is only targeted when a mimic came back, a player is present and the
				// player's capability flag is clear.
				if(theMimic != null && thePlayer != null && !thePlayer.field_71075_bZ.field_75098_d)
					theMimic.func_70624_b(event.getPlayer());
				// Cancelling happens whenever the tile exists, even when no mimic came back, so
				// this break never goes through.
				event.setCanceled(true);
			}
		}
	}
	
	@SubscribeEvent
	public static void onLivingSpawnEvent(LivingSpawnEvent.SpecialSpawn event)
	{
		// A chance of zero or less switches the feature off before any world lookups.
		if(ConfigVO.General.mimicChance <= 0)
			return;
		if(event.getSpawner() != null)
		{
			World theWorld = event.getWorld();
			BlockPos thePos = event.getSpawner().func_177221_b();
			// nextInt(100) gives 0 to 99 and the test is inclusive, so a chance of 10 passes on 11
			// of 100 rolls, and any chance of 99 or more always passes.
			if(theWorld.func_180495_p(thePos).func_177230_c() == Blocks.field_150474_ac && theWorld.func_175659_aa() != EnumDifficulty.PEACEFUL && theWorld.field_73012_v.nextInt(100) <= ConfigVO.General.mimicChance)
			{
				List<TileEntityChest> nearbyChests = getNearbyChests(thePos, theWorld);
				if(nearbyChests.size() > 0)
				{
					// Each chest found has the same chance of being chosen.
					TileEntityChest theChest = nearbyChests.get(theWorld.field_73012_v.nextInt(nearbyChests.size()));
					BlockPos chestPos = theChest.func_174877_v();
					
					EntityMimic theMimic = createMimic(theWorld, theChest);
					// A null mimic leaves the chest and the spawned mob untouched.
					if(theMimic != null)
					{
						InventoryMimic mimicInv = (InventoryMimic)theMimic.getChestInventory();
						// Items are copied slot for slot before the chest is emptied, so the mimic
						// inventory needs at least as many slots as the chest.
						for(int i=0; i<theChest.func_70302_i_(); i++)
							mimicInv.func_70299_a(i, theChest.func_70301_a(i));
						theMimic.func_76316_a(mimicInv);
					
						theChest.func_174888_l();
						// Orientation is read from the chest block while it is still at chestPos,
						// so the hidden mimic can later face the same way.
						EnumFacing chestOrientation = (EnumFacing)theWorld.func_180495_p(chestPos).func_177229_b(BlockChest.field_176459_a);
						
						theWorld.func_175698_g(chestPos);
						theWorld.func_72838_d(theMimic);
						theMimic.func_184185_a(SoundEvents.field_187674_a, 1.0F + theMimic.func_70681_au().nextFloat(), theMimic.func_70681_au().nextFloat() * 0.7F + 0.3F);
						theMimic.func_174830_Y();
						theMimic.hideMimicAtPositionWithRotation(chestPos, chestOrientation, 200);
						
						// Send the spawner's mob below the world so it never appears
						event.getEntity().func_70107_b(thePos.func_177958_n(), -60D, thePos.func_177952_p());
					}
				}
			}
		}
	}
	
	/**
	 * Scans a box reaching mimicRange blocks each way on x and z and one block up and down. A
	 * range of 2 checks 5 by 5 by 3, which is 75 positions, and a negative range returns an empty
	 * list.
	 */
	private static List<TileEntityChest> getNearbyChests(BlockPos centralPos, World theWorld)
	{
		List<TileEntityChest> chests = new ArrayList<TileEntityChest>();
		for(int x=-ConfigVO.General.mimicRange; x<=ConfigVO.General.mimicRange; x++)
			for(int z=-ConfigVO.General.mimicRange; z<=ConfigVO.General.mimicRange; z++)
				for(int y=-1; y<2; y++)
				{
					BlockPos offsetPos = new BlockPos(centralPos.func_177958_n() + x, centralPos.func_177956_o() + y, centralPos.func_177952_p() + z);
					TileEntity atPosition = theWorld.func_175625_s(offsetPos);
					if(atPosition != null && atPosition instanceof TileEntityChest)
						chests.add((TileEntityChest)atPosition);
				}
		return chests;
	}
	
	/**
	 * Places the new mimic centred on the chest's block at its base height, trapped only when the
	 * chest is a trapped chest, and always small; returns null if the entity could not be made.
	 */
	private static EntityMimic createMimic(World theWorld, TileEntityChest theChest)
	{
		EntityMimic theMimic = (EntityMimic) EntitiesVO.createEntityByIDFromName(EntitiesVO.getEntityResourceFromClass(EntityMimic.class), theWorld);
		if(theMimic != null)
		{
			theMimic.func_70107_b(theChest.func_174877_v().func_177958_n() + 0.5D, theChest.func_174877_v().func_177956_o(), theChest.func_174877_v().func_177952_p() + 0.5D);
			theMimic.setTrapped(theChest.func_145980_j() == BlockChest.Type.TRAP);
			theMimic.setLarge(false);
		}
		return theMimic;
	}
}
