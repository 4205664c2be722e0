package com.prinedor.variousoddities.utility.registry;

import com.google.common.base.Predicate;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.block.IChunkLoader;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.magic.SpellChunkLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.ForgeChunkManager.PlayerOrderedLoadingCallback;
import net.minecraftforge.common.ForgeChunkManager.Ticket;

/** Handles chunk loading during game for tile entities and entities */
public class ChunkManager implements PlayerOrderedLoadingCallback
{
	/**
	 * At most one ticket per owner. The maps are static, so they are shared across worlds.
	 */
	public static final Map<Entity, Ticket> ENTITY_CHUNKS = new HashMap<>();
	public static final Map<TileEntity, Ticket> TILE_CHUNKS = new HashMap<>();
	
	/** Registers the chunk ticket with the static map for later retrieval */
	public static void addTicket(Entity sourceEntity, Ticket ticket)
	{
		// Any existing ticket for this entity is released first, so its forced chunks do not stay
		// held once the entry is replaced.
		if(ENTITY_CHUNKS.containsKey(sourceEntity))
			releaseTicket(sourceEntity);
		ENTITY_CHUNKS.put(sourceEntity, ticket);
	}
	
	/** Registers the chunk ticket with the static map for later retrieval */
	public static void addTicket(TileEntity tile, Ticket ticket)
	{
		if(TILE_CHUNKS.containsKey(tile))
			releaseTicket(tile);
		TILE_CHUNKS.put(tile, ticket);
	}
	
	/** Releases targeted ticket, allowing its dependant chunks to unload */
	public static void releaseTicket(Entity sourceEntity)
	{
		// The ticket must be released before its map entry is removed, because it is looked up
		// from the map.
		ForgeChunkManager.releaseTicket(ENTITY_CHUNKS.get(sourceEntity));
		ENTITY_CHUNKS.remove(sourceEntity);
	}
	
	/** Releases targeted ticket, allowing its dependant chunks to unload */
	public static void releaseTicket(TileEntity tile)
	{
		ForgeChunkManager.releaseTicket(TILE_CHUNKS.get(tile));
		TILE_CHUNKS.remove(tile);
	}
	
	/** Returns the ticket associated with this entity, or null if there is none */
	public static Ticket getTicket(Entity sourceEntity)
	{
		return ENTITY_CHUNKS.containsKey(sourceEntity) ? ENTITY_CHUNKS.get(sourceEntity) : null;
	}
	
	/** Returns the ticket associated with this tile entity, or null if there is none */
	public static Ticket getTicket(TileEntity tile)
	{
		return TILE_CHUNKS.containsKey(tile) ? TILE_CHUNKS.get(tile) : null;
	}
	
	/** Forces a chunk to load and remain loaded */
	public static void loadChunk(Ticket ticket, ChunkPos chunk)
	{
		VariousOddities.log.info("Loading chunk at "+chunk);
		ForgeChunkManager.forceChunk(ticket, chunk);
	}
	
	/** Removes the force load status from a chunk, allowing it to unload */
	public static void unloadChunk(Ticket ticket, ChunkPos chunk)
	{
		VariousOddities.log.info("Unloading chunk at "+chunk);
		ForgeChunkManager.unforceChunk(ticket, chunk);
	}
	
	/**
	 * On load, each ticket's stored "position" is matched first to a chunk-loading tile entity,
	 * then to a chunk-load spell at that exact block. Tickets matching neither are released so
	 * they stop holding chunks.
	 */
	public void ticketsLoaded(List<Ticket> tickets, World world)
	{
		for(Ticket ticket : tickets)
		{
			BlockPos ticketPosition = NBTUtil.func_186861_c(ticket.getModData().func_74775_l("position"));
			TileEntity tile = world.func_175625_s(ticketPosition);
			if(tile != null && tile instanceof IChunkLoader)
			{
				// Registering first means getTicket already returns this ticket while loadChunks
				// runs.
				addTicket(tile, ticket);
				((IChunkLoader)tile).loadChunks();
				// A tile match takes precedence and skips the spell search.
				continue;
			}
			
			EntitySpell loader = findChunkLoadSpell(world, ticketPosition);
			if(loader != null)
			{
				addTicket(loader, ticket);
				((SpellChunkLoad)loader.getSpell()).loadChunks(loader);
			}
			else
				ForgeChunkManager.releaseTicket(ticket);
		}
	}
	
	public EntitySpell findChunkLoadSpell(World world, BlockPos position)
	{
		// Only spells holding a SpellChunkLoad are considered. The first one whose block
		// coordinates equal the position is returned.
		List<EntitySpell> spells = world.func_175644_a(EntitySpell.class, new Predicate<EntitySpell>() { public boolean apply(EntitySpell input) { return input.getSpell() instanceof SpellChunkLoad; }  });
		for(EntitySpell loader : spells)
		{
			BlockPos loadPos = loader.func_180425_c();
			if(loadPos.func_177958_n() == position.func_177958_n() && loadPos.func_177956_o() == position.func_177956_o() && loadPos.func_177952_p() == position.func_177952_p())
				return loader;
		}
		return null;
	}
	
	public ListMultimap<String, Ticket> playerTicketsLoaded(ListMultimap<String, Ticket> tickets, World world)
	{
		ListMultimap<String, Ticket> multimap = ArrayListMultimap.create();
		
		for(String playerName : tickets.keySet())
		{
			List<Ticket> playerTickets = new ArrayList<>();
			for(Ticket ticket : tickets.get(playerName))
			{
				BlockPos ticketPosition = NBTUtil.func_186861_c(ticket.getModData().func_74775_l("position"));
			}
			
			multimap.putAll(playerName, playerTickets);
		}
		
		return multimap;
	}
}
