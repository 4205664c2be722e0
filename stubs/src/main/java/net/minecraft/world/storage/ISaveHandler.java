// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.storage;

import java.io.File;
import javax.annotation.Nullable;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.chunk.storage.IChunkLoader;
import net.minecraft.world.gen.structure.template.TemplateManager;

/**
 * Unlike Minecraft's interface, this one has no session-lock check and no player data manager.
 */
public interface ISaveHandler
{
    @Nullable
    WorldInfo func_75757_d();

    IChunkLoader func_75763_a(WorldProvider provider);

    void func_75761_a(WorldInfo worldInformation);

    void func_75759_a();

    File func_75765_b();

    File func_75758_b(String mapName);

    TemplateManager func_186340_h();
}
