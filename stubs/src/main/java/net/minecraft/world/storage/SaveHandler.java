// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.storage;

import java.io.File;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.chunk.storage.AnvilChunkLoader;
import net.minecraft.world.chunk.storage.IChunkLoader;
import net.minecraft.world.gen.structure.template.TemplateManager;

/** A world folder: level.dat, data/NAME.dat for saved data, and chunks per dimension (DIMn for the others). */
public class SaveHandler implements ISaveHandler
{
    private final File worldDirectory;
    private TemplateManager structureTemplateManager;

    public SaveHandler(File worldDirectoryIn)
    {
        this.worldDirectory = worldDirectoryIn;
        new File(worldDirectoryIn, "data").mkdirs();
    }

    public File func_75765_b() { return this.worldDirectory; }

    @Nullable
    public WorldInfo func_75757_d()
    {
        File file = new File(this.worldDirectory, "level.dat");
        if (!file.isFile()) return null;
        try
        {
            return new WorldInfo(CompressedStreamTools.func_74797_a(file).func_74775_l("Data"));
        }
        catch (Exception e)
        {
            // A broken level.dat throws; the game logs it, tries level.dat_old, and returns null
            // if that fails too.
            throw new RuntimeException("Failed to read " + file, e);
        }
    }

    public void func_75761_a(WorldInfo worldInformation)
    {
        NBTTagCompound root = new NBTTagCompound();
        root.func_74782_a("Data", worldInformation.func_76066_a());
        try
        {
            this.worldDirectory.mkdirs();
            CompressedStreamTools.func_74795_b(root, new File(this.worldDirectory, "level.dat"));
        }
        catch (Exception e)
        {
            throw new RuntimeException("Failed to write level.dat", e);
        }
    }

    public IChunkLoader func_75763_a(WorldProvider provider)
    {
        String folder = provider.getSaveFolder();
        File dir = folder == null ? this.worldDirectory : new File(this.worldDirectory, folder);
        // The game's base save handler throws here, and its Anvil subclass supplies this loader.
        return new AnvilChunkLoader(dir);
    }

    public void func_75759_a() { }

    public TemplateManager func_186340_h()
    {
        if (this.structureTemplateManager == null) this.structureTemplateManager = new TemplateManager(new File(this.worldDirectory, "structures").toString());
        return this.structureTemplateManager;
    }

    public File func_75758_b(String mapName) { return new File(new File(this.worldDirectory, "data"), mapName + ".dat"); }
}
