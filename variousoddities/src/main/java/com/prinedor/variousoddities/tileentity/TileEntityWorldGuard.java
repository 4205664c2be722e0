/*
 * Each loaded guard is kept in a static set shared by all worlds: added on load and when
 * validated, removed on invalidation, chunk unload and world unload. The break and place handlers
 * cancel the event when the player is not in creative mode and isGuarded finds an active, valid
 * guard in the same world within range of the position. The settings are saved and sent whole to
 * clients.
 */
package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.VariousOddities;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * While active (powered, or unpowered when inverted), no player out of creative mode may break or
 * place blocks within its range. A locked guard can only be set up by a creative player.
 */
@Mod.EventBusSubscriber(modid = "varodd")
public class TileEntityWorldGuard extends TileEntity
{
	/**
	 * A concurrent key set, so guards added or removed while isGuarded iterates it do not cause an
	 * exception.
	 */
	private static final Set<TileEntityWorldGuard> GUARDS = ConcurrentHashMap.newKeySet();
	
	private boolean powered = false;
	private boolean inverted = false;
	private boolean locked = false;
	private int range = 16;
	
	public boolean usedBy(EntityPlayer player)
	{
		player.openGui(VariousOddities.instance, 16, func_145831_w(), field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p());
		return true;
	}
	
	public boolean isPowered(){ return powered; }
	public void setPowered(boolean par1Bool){ powered = par1Bool; func_70296_d(); }
	
	public boolean isInverted(){ return inverted; }
	public void setInverted(boolean par1Bool){ inverted = par1Bool; func_70296_d(); }
	
	public boolean isLocked(){ return locked; }
	public void setLocked(boolean par1Bool){ locked = par1Bool; func_70296_d(); }
	
	public int getRange(){ return range; }
	/**
	 * Clamped to 0-64; a range of 0 guards nothing, because the guard's own position is excluded.
	 */
	public void setRange(int par1Int){ range = Math.max(0, Math.min(64, par1Int)); func_70296_d(); }
	
	/**
	 * Active when exactly one of the two is set: powered and not inverted, or unpowered and
	 * inverted.
	 */
	public boolean isActive(){ return powered != inverted; }
	
	public void onLoad(){ GUARDS.add(this); }
	
	public void onChunkUnload()
	{
		super.onChunkUnload();
		GUARDS.remove(this);
	}
	
	@SubscribeEvent
	public static void onWorldUnload(WorldEvent.Unload event)
	{
		// Drops every guard of the unloading world in one pass.
		GUARDS.removeIf(guard -> guard.func_145831_w() == event.getWorld());
	}
	
	public void func_145843_s()
	{
		super.func_145843_s();
		GUARDS.remove(this);
	}
	
	public void func_145829_t()
	{
		super.func_145829_t();
		// Validation adds the tile again, so a guard that was invalidated and then validated is
		// back in the set; the set ignores duplicates.
		GUARDS.add(this);
	}
	
	/** True if an active guard in the given world covers the position */
	public static boolean isGuarded(World world, BlockPos pos)
	{
		for(TileEntityWorldGuard guard : GUARDS)
			if(guard.func_145831_w() == world && !guard.func_145837_r() && guard.isActive() && !guard.field_174879_c.equals(pos) && guard.field_174879_c.func_177951_i(pos) <= guard.range * guard.range)
				return true;
		return false;
	}
	
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event)
	{
		// Creative players are never blocked.
		if(!event.getPlayer().func_184812_l_() && isGuarded(event.getWorld(), event.getPos()))
			event.setCanceled(true);
	}
	
	@SubscribeEvent
	public static void onBlockPlace(BlockEvent.PlaceEvent event)
	{
		if(!event.getPlayer().func_184812_l_() && isGuarded(event.getWorld(), event.getPos()))
			event.setCanceled(true);
	}
	
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		powered = compound.func_74767_n("Powered");
		inverted = compound.func_74767_n("Inverted");
		locked = compound.func_74767_n("Locked");
		range = compound.func_74762_e("Range");
	}
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74757_a("Powered", powered);
		compound.func_74757_a("Inverted", inverted);
		compound.func_74757_a("Locked", locked);
		compound.func_74768_a("Range", range);
		return compound;
	}
	
	public NBTTagCompound func_189517_E_(){ return func_189515_b(new NBTTagCompound()); }
	
	public SPacketUpdateTileEntity func_189518_D_(){ return new SPacketUpdateTileEntity(field_174879_c, 3, func_189517_E_()); }
	
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt){ func_145839_a(pkt.func_148857_g()); }
}
