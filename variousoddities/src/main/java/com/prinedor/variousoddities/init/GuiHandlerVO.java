/*
 * Maps numeric GUI IDs to a server-side container and a matching client-side screen for this mod's
 * interfaces: mimic chests (entity or block), satchel, timer, merchant coinage trading and gryphon
 * mounts. Forge calls getServerGuiElement on the server and getClientGuiElement on the client with
 * the same ID and x, y, z. So each case in one method must build the counterpart of the same case
 * in the other.
 */
package com.prinedor.variousoddities.init;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.block.BlockMimicChest;
import com.prinedor.variousoddities.client.gui.GuiLimMerchantTrading;
import com.prinedor.variousoddities.client.gui.GuiMimic;
import com.prinedor.variousoddities.client.gui.GuiMount;
import com.prinedor.variousoddities.client.gui.GuiSatchel;
import com.prinedor.variousoddities.client.gui.GuiScreenTimer;
import com.prinedor.variousoddities.entity.EntityMimic;
import com.prinedor.variousoddities.entity.EntityGryphon;
import com.prinedor.variousoddities.entity.passive.EntityLimMerchant;
import com.prinedor.variousoddities.inventory.ContainerTimer;
import com.prinedor.variousoddities.inventory.container.ContainerCoinage;
import com.prinedor.variousoddities.inventory.container.ContainerMimicChest;
import com.prinedor.variousoddities.inventory.container.ContainerMount;
import com.prinedor.variousoddities.item.ItemSatchel;
import com.prinedor.variousoddities.tileentity.TileEntityMimicChest;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandlerVO implements IGuiHandler
{
	/**
	 * Returns the container for the given ID, or null when the ID is unknown or its target is
	 * missing.
	 */
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		switch(ID)
		{
		case 0 :
			// A y and z of zero mark x as an entity ID rather than a block position. For example,
			// (42, 0, 0) looks up entity 42, while (10, 64, 5) reads the block at that spot.
			if(y == 0 && z == 0)
			{
				Entity theEntity = world.func_73045_a(x);
				if(theEntity instanceof EntityMimic)
				{
					EntityMimic theMimic = ((EntityMimic)theEntity);
					return new ContainerMimicChest(player, theMimic);
				}
				else return null;
			}
			else
			{
				BlockPos position = new BlockPos(x, y, z);
				IBlockState blockAtPos = world.func_180495_p(position);
				// The block is confirmed as a BlockMimicChest before the tile entity at that
				// position is cast to TileEntityMimicChest.
				if(blockAtPos != null && (blockAtPos.func_177230_c() instanceof BlockMimicChest))
				{
					TileEntityMimicChest theTile = (TileEntityMimicChest)world.func_175625_s(position);
					return theTile.getContainer(player);
				}
				else return null;
			}
		// Case 1 breaks out of the switch to the mount code below instead of returning here.
		case 1 :
			break;
		case 2 :
			return ItemSatchel.getContainer(player.func_184614_ca(), player);
		case 3 : return new ContainerTimer();
		case 4 :
			EntityLimMerchant merchant = (EntityLimMerchant)world.func_73045_a(x);
			// When func_73045_a gives null, control falls through to default, which logs a warning
			// and returns null.
			if(merchant != null)
				return new ContainerCoinage(player.field_71071_by, merchant, world);
		default :
			VariousOddities.log.warn("Failed to find Server GUI element! ID "+ID);
			return null;
		}
		// Mount inventory of the gryphon the player is riding
		EntityGryphon theGryphon = (EntityGryphon)player.func_184187_bx();
		return new ContainerMount(theGryphon, player);
	}
	
	/**
	 * Mirrors getServerGuiElement case by case and returns screens instead of containers.
	 */
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		switch(ID)
		{
		case 0 :
			if(y == 0 && z == 0)
			{
				Entity theEntity = world.func_73045_a(x);
				if(theEntity != null && theEntity instanceof EntityMimic)
				{
					EntityMimic theMimic = ((EntityMimic)theEntity);
					return new GuiMimic(player, theMimic);
				}
				else return null;
			}
			else
			{
				BlockPos position = new BlockPos(x, y, z);
				IBlockState blockAtPos = world.func_180495_p(position);
				if(blockAtPos != null && (blockAtPos.func_177230_c() instanceof BlockMimicChest))
				{
					TileEntityMimicChest theTile = (TileEntityMimicChest)world.func_175625_s(position);
					// This GuiMimic constructor wraps the tile's container, while the entity
					// branch passes the mimic itself.
					return new GuiMimic(theTile.getContainer(player));
				}
				else return null;
			}
		case 1 :
			break;
		case 2 :
			return new GuiSatchel(player.field_71071_by, player.func_184614_ca());
		case 3 : return new GuiScreenTimer(player, player.func_184614_ca());
		case 4 :
			EntityLimMerchant merchant = (EntityLimMerchant)world.func_73045_a(x);
			if(merchant != null)
				return new GuiLimMerchantTrading(player.field_71071_by, merchant, world);
		default :
			VariousOddities.log.warn("Failed to find Client GUI element! ID "+ID);
			return null;
		}
		// Mount inventory of the gryphon the player is riding
		EntityGryphon theGryphon = (EntityGryphon)player.func_184187_bx();
		return new GuiMount(player.field_71071_by, theGryphon);
	}
}
