// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.advancements;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.command.FunctionObject;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;

/**
 * Functions from the world's data/functions/&lt;namespace&gt;/&lt;path&gt;.mcfunction files, read on first use.
 * Running one runs its entries in order; nested functions queue behind, up to 65536 entries per run.
 */
public class FunctionManager
{
    /**
     * This is a constant here, while Minecraft reads the limit from the maxCommandChainLength game
     * rule, whose default is 65536.
     */
    private static final int MAX_COMMAND_CHAIN = 65536;
    private final MinecraftServer server;
    private final Map<ResourceLocation, FunctionObject> functions = new HashMap<ResourceLocation, FunctionObject>();
    private final ArrayDeque<Object[]> commandQueue = new ArrayDeque<Object[]>();
    private boolean isExecuting;

    public FunctionManager(MinecraftServer serverIn) { this.server = serverIn; }

    @Nullable public FunctionObject func_193058_a(ResourceLocation id)
    {
        if (this.functions.containsKey(id)) return this.functions.get(id);
        FunctionObject f = null;
        File file = new File(new File(new File(new File(this.server.getWorldDirectory(), "data"), "functions"), id.func_110624_b()), id.func_110623_a() + ".mcfunction");
        if (file.isFile())
        {
            try
            {
                List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
                f = FunctionObject.func_193527_a(this, lines);
            }
            catch (IOException e) { f = null; }
        }
        this.functions.put(id, f);
        return f;
    }

    public Map<ResourceLocation, FunctionObject> func_193066_d() { return this.functions; }

    public void func_193059_f() { this.functions.clear(); }

    /** Runs the function for the sender; returns how many entries ran. */
    public int func_194019_a(FunctionObject function, ICommandSender sender)
    {
        if (this.isExecuting)
        {
            // a nested call: queue its entries right after the current one
            if (this.commandQueue.size() < MAX_COMMAND_CHAIN)
            {
                FunctionObject.Entry[] entries = function.func_193528_a();
                // Every entry is queued at once, in order, ahead of the rest; Minecraft instead
                // queues a single entry for the whole function, which expands only when it is
                // reached.
                for (int i = entries.length - 1; i >= 0; --i) this.commandQueue.addFirst(new Object[] { entries[i], sender });
            }
            return 0;
        }
        int count = 0;
        try
        {
            this.isExecuting = true;
            for (FunctionObject.Entry e : function.func_193528_a()) this.commandQueue.add(new Object[] { e, sender });
            while (!this.commandQueue.isEmpty() && count < MAX_COMMAND_CHAIN)
            {
                Object[] next = this.commandQueue.removeFirst();
                ((FunctionObject.Entry)next[0]).execute(this, (ICommandSender)next[1]);
                ++count;
            }
        }
        finally
        {
            this.commandQueue.clear();
            this.isExecuting = false;
        }
        return count;
    }
}
