// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.gen.structure.template;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;

/**
 * Structure templates by name: from the world's structures folder (PATH.nbt), else from the class path at
 * /assets/DOMAIN/structures/PATH.nbt; a template found nowhere is empty.
 */
public class TemplateManager
{
    private final Map<String, Template> templates = new HashMap<String, Template>();
    private final String baseFolder;

    public TemplateManager(String baseFolderIn)
    {
        this.baseFolder = baseFolderIn;
    }

    public Template func_186237_a(@Nullable MinecraftServer server, ResourceLocation id)
    {
        Template t = this.func_189942_b(server, id);
        if (t == null)
        {
            t = new Template();
            this.templates.put(id.func_110623_a(), t);
        }
        return t;
    }

    @Nullable
    public Template func_189942_b(@Nullable MinecraftServer server, ResourceLocation id)
    {
        String key = id.func_110623_a();
        if (this.templates.containsKey(key)) return this.templates.get(key);
        // The server argument is ignored; the game reads only the class path when it is null.
        if (this.func_186235_a(id)) return this.templates.get(key);
        return null;
    }

    public boolean func_186235_a(ResourceLocation id)
    {
        try
        {
            File file = new File(this.baseFolder, id.func_110623_a() + ".nbt");
            InputStream in = file.isFile() ? new FileInputStream(file) : TemplateManager.class.getResourceAsStream("/assets/" + id.func_110624_b() + "/structures/" + id.func_110623_a() + ".nbt");
            if (in == null) return false;
            try
            {
                Template t = new Template();
                t.func_186256_b(CompressedStreamTools.func_74796_a(in));
                this.templates.put(id.func_110623_a(), t);
                return true;
            }
            finally
            {
                in.close();
            }
        }
        catch (Exception e)
        {
            // A read failure throws; the game returns false instead, and runs the data through its
            // data fixer first.
            throw new RuntimeException("Couldn't load structure " + id, e);
        }
    }
}
