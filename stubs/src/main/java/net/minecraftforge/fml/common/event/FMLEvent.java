// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/** A lifecycle event handed to the mod's @Mod.EventHandler methods. */
public abstract class FMLEvent
{
    public Side getSide()
    {
        return FMLCommonHandler.instance().getSide();
    }
}
