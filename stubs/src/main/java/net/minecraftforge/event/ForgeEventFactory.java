// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.event;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;

/** Helpers the host calls to post Forge events. */
public class ForgeEventFactory
{
    public static void onChunkPopulate(boolean pre, IChunkGenerator gen, World world, Random rand, int chunkX, int chunkZ, boolean hasVillageGenerated)
    {
        MinecraftForge.EVENT_BUS.post(pre ? new PopulateChunkEvent.Pre(gen, world, rand, chunkX, chunkZ, hasVillageGenerated)
                : new PopulateChunkEvent.Post(gen, world, rand, chunkX, chunkZ, hasVillageGenerated));
    }

    @Nullable
    public static CapabilityDispatcher gatherCapabilities(Entity entity)
    {
        return gatherCapabilities(Entity.class, entity, null);
    }

    @Nullable
    public static CapabilityDispatcher gatherCapabilities(ItemStack stack, @Nullable ICapabilityProvider parent)
    {
        return gatherCapabilities(ItemStack.class, stack, parent);
    }

    @Nullable
    public static CapabilityDispatcher gatherCapabilities(TileEntity tile)
    {
        return gatherCapabilities(TileEntity.class, tile, null);
    }

    @Nullable
    public static CapabilityDispatcher gatherCapabilities(World world, @Nullable ICapabilityProvider parent)
    {
        return gatherCapabilities(World.class, world, parent);
    }

    /** Posts AttachCapabilitiesEvent<type>; null when nothing was attached and there is no parent. */
    @Nullable
    private static <T> CapabilityDispatcher gatherCapabilities(Class<T> type, T obj, @Nullable ICapabilityProvider parent)
    {
        AttachCapabilitiesEvent<T> event = new AttachCapabilitiesEvent<T>(type, obj);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getCapabilities().isEmpty() && parent == null)
            return null;
        return new CapabilityDispatcher(event.getCapabilities(), parent);
    }
}
