// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.FunctionManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;

/** A function: lines of commands ("#" comments skipped); a line "function ns:path" runs another function. */
public class FunctionObject
{
    private final FunctionObject.Entry[] entries;

    public FunctionObject(FunctionObject.Entry[] entriesIn)
    {
        this.entries = entriesIn;
    }

    public FunctionObject.Entry[] func_193528_a() { return this.entries; }

    /**
     * Vanilla throws IllegalArgumentException for a line whose first word is not a registered
     * command, and that includes a word with a leading slash; this stub strips one leading slash
     * and accepts any first word.
     */
    public static FunctionObject func_193527_a(FunctionManager manager, List<String> lines)
    {
        List<FunctionObject.Entry> list = new ArrayList<FunctionObject.Entry>();
        for (String raw : lines)
        {
            String line = raw.trim();
            if (line.startsWith("/")) line = line.substring(1);
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split(" ", 2);
            if ("function".equals(parts[0]) && parts.length == 2)
                list.add(new FunctionObject.FunctionEntry(new ResourceLocation(parts[1].trim())));
            else
                list.add(new FunctionObject.CommandEntry(line));
        }
        return new FunctionObject(list.toArray(new FunctionObject.Entry[list.size()]));
    }

    public interface Entry
    {
        /** Runs this entry for the sender. */
        void execute(FunctionManager manager, ICommandSender sender);
    }

    public static class CommandEntry implements FunctionObject.Entry
    {
        private final String command;

        public CommandEntry(String commandIn) { this.command = commandIn; }

        public void execute(FunctionManager manager, ICommandSender sender)
        {
            // Vanilla runs the line through the function manager's command manager; this stub goes
            // through the sender's server instead and silently skips the line when that server is
            // null.
            MinecraftServer server = sender.func_184102_h();
            if (server != null)
                server.func_71187_D().func_71556_a(sender, this.command);
        }

        public String toString() { return "/" + this.command; }
    }

    public static class FunctionEntry implements FunctionObject.Entry
    {
        private final FunctionObject.CacheableFunction function;

        public FunctionEntry(ResourceLocation id) { this.function = new FunctionObject.CacheableFunction(id); }

        public void execute(FunctionManager manager, ICommandSender sender)
        {
            FunctionObject f = this.function.func_193518_a(manager);
            if (f != null)
                manager.func_194019_a(f, sender);
        }

        public String toString() { return "function " + this.function; }
    }

    /** A function named by id, looked up once on first use. */
    public static class CacheableFunction
    {
        public static final FunctionObject.CacheableFunction field_193519_a = new FunctionObject.CacheableFunction((ResourceLocation)null);
        @Nullable
        private final ResourceLocation id;
        private boolean isValid;
        private FunctionObject function;

        public CacheableFunction(@Nullable ResourceLocation idIn) { this.id = idIn; }

        @Nullable
        public FunctionObject func_193518_a(FunctionManager manager)
        {
            if (!this.isValid)
            {
                if (this.id != null)
                    this.function = manager.func_193058_a(this.id);
                this.isValid = true;
            }
            return this.function;
        }

        public String toString() { return String.valueOf(this.id); }
    }
}
