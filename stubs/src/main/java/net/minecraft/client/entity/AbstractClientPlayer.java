// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.entity;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** A player as the client sees it. */
public abstract class AbstractClientPlayer extends EntityPlayer
{
    public AbstractClientPlayer(World world, String name, UUID id)
    {
        super(world, name, id);
    }

    /** getLocationSkin: no skins are fetched, so the default one. */
    public ResourceLocation func_110306_p() { return new ResourceLocation("textures/entity/steve.png"); }
}
