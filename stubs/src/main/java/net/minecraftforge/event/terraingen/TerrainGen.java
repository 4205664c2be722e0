// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event.Result;

public class TerrainGen
{
    /** Posts a Populate event on the terrain-gen bus; true unless a listener denied it. */
    public static boolean populate(IChunkGenerator gen, World world, Random rand, int chunkX, int chunkZ, boolean hasVillageGenerated, PopulateChunkEvent.Populate.EventType type)
    {
        PopulateChunkEvent.Populate event = new PopulateChunkEvent.Populate(gen, world, rand, chunkX, chunkZ, hasVillageGenerated, type);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult() != Result.DENY;
    }
}
