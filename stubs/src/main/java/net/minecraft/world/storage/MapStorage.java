// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/** Saved data by name: loaded from the data folder on first request, written back when dirty. */
public class MapStorage
{
    private final ISaveHandler saveHandler;
    protected Map<String, WorldSavedData> field_75749_b = new HashMap<String, WorldSavedData>();
    private final List<WorldSavedData> loadedDataList = new ArrayList<WorldSavedData>();

    public MapStorage(@Nullable ISaveHandler saveHandlerIn)
    {
        this.saveHandler = saveHandlerIn;
    }

    @Nullable
    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> clazz, String dataIdentifier)
    {
        WorldSavedData data = this.field_75749_b.get(dataIdentifier);
        if (data != null) return data;
        if (this.saveHandler != null)
        {
            File file = this.saveHandler.func_75758_b(dataIdentifier);
            if (file != null && file.isFile())
            {
                try
                {
                    data = clazz.getConstructor(String.class).newInstance(dataIdentifier);
                    FileInputStream in = new FileInputStream(file);
                    try
                    {
                        NBTTagCompound tag = CompressedStreamTools.func_74796_a(in);
                        data.func_76184_a(tag.func_74775_l("data"));
                    }
                    finally
                    {
                        in.close();
                    }
                }
                catch (Exception e)
                {
                    // A file that cannot be read throws here; the game prints the error and keeps
                    // the newly made, unread object.
                    throw new RuntimeException("Failed to load saved data " + dataIdentifier, e);
                }
            }
        }
        if (data != null)
        {
            this.field_75749_b.put(dataIdentifier, data);
            this.loadedDataList.add(data);
        }
        return data;
    }

    public void func_75745_a(String dataIdentifier, WorldSavedData data)
    {
        WorldSavedData old = this.field_75749_b.remove(dataIdentifier);
        if (old != null) this.loadedDataList.remove(old);
        this.field_75749_b.put(dataIdentifier, data);
        this.loadedDataList.add(data);
    }

    public void func_75744_a()
    {
        for (WorldSavedData data : this.loadedDataList)
            if (data.func_76188_b())
            {
                this.saveData(data);
                data.func_76186_a(false);
            }
    }

    private void saveData(WorldSavedData data)
    {
        if (this.saveHandler == null) return;
        try
        {
            File file = this.saveHandler.func_75758_b(data.field_76190_i);
            if (file == null) return;
            file.getParentFile().mkdirs();
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74782_a("data", data.func_189551_b(new NBTTagCompound()));
            FileOutputStream out = new FileOutputStream(file);
            try
            {
                CompressedStreamTools.func_74799_a(tag, out);
            }
            finally
            {
                out.close();
            }
        }
        catch (Exception e)
        {
            // A failed write throws; the game prints the error and carries on.
            throw new RuntimeException("Failed to save saved data " + data.field_76190_i, e);
        }
    }
}
