package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.utility.registry.ChunkManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;

/** A spell that keeps the chunks around its spell entity loaded */
public abstract class SpellChunkLoad extends Spell
{
	/** Forces the chunks around the spell entity on its ticket, if it has one */
	public void loadChunks(EntitySpell spell)
	{
		ForgeChunkManager.Ticket ticket = ChunkManager.getTicket(spell);
		if(ticket != null)
			for(ChunkPos chunk : LoadType.NORMAL.getSurroundingChunks(spell.func_180425_c(), spell.func_130014_f_()))
				ChunkManager.loadChunk(ticket, chunk);
	}
	
	public enum LoadType
	{
		/** The chunk holding the position and the eight around it */
		NORMAL(1);
		
		private final int reach;
		
		private LoadType(int reachIn)
		{
			this.reach = reachIn;
		}
		
		public Iterable<ChunkPos> getSurroundingChunks(BlockPos pos, World world)
		{
			List<ChunkPos> chunks = new ArrayList<>();
			int cX = pos.func_177958_n() >> 4, cZ = pos.func_177952_p() >> 4;
			for(int x=-reach; x<=reach; x++)
				for(int z=-reach; z<=reach; z++)
					chunks.add(new ChunkPos(cX + x, cZ + z));
			return chunks;
		}
	}
}
