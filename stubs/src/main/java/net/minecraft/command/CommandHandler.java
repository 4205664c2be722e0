// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

public abstract class CommandHandler implements ICommandManager
{
    private static final Logger LOGGER = LogManager.getLogger();
    private final Map<String, ICommand> commandMap = new HashMap<String, ICommand>();
    private final Set<ICommand> commandSet = new HashSet<ICommand>();

    /**
     * Splits the line (a leading "/" is optional), finds the command by name or alias, checks the sender's
     * permission, posts Forge's CommandEvent and runs it. Failures go to the sender as red chat.
     */
    public int func_71556_a(ICommandSender sender, String rawCommand)
    {
        String line = rawCommand.trim();
        if (line.startsWith("/")) line = line.substring(1);
        String[] parts = line.split(" ");
        String name = parts[0];
        String[] args = dropFirst(parts);
        ICommand command = this.commandMap.get(name);
        if (command == null)
        {
            sender.func_145747_a(red(new TextComponentTranslation("commands.generic.notFound")));
            return 0;
        }
        if (!command.func_184882_a(this.func_184879_a(), sender))
        {
            sender.func_145747_a(red(new TextComponentTranslation("commands.generic.permission")));
            return 0;
        }
        CommandEvent event = new CommandEvent(command, sender, args);
        if (MinecraftForge.EVENT_BUS.post(event))
        {
            if (event.getException() != null)
                sender.func_145747_a(red(new TextComponentTranslation("commands.generic.exception")));
            return 0;
        }
        args = event.getParameters();
        try
        {
            // The command runs once, with its arguments as typed. The game expands entity
            // selectors in a username argument, runs the command once for each matched entity,
            // returns how many runs succeeded and records command result stats.
            command.func_184881_a(this.func_184879_a(), sender, args);
            return 1;
        }
        catch (WrongUsageException e)
        {
            sender.func_145747_a(red(new TextComponentTranslation("commands.generic.usage", new TextComponentTranslation(e.getMessage(), e.getErrorObjects()))));
        }
        catch (CommandException e)
        {
            sender.func_145747_a(red(new TextComponentTranslation(e.getMessage(), e.getErrorObjects())));
        }
        catch (Throwable t)
        {
            sender.func_145747_a(red(new TextComponentTranslation("commands.generic.exception")));
            LOGGER.warn("Couldn't process command: " + rawCommand, t);
        }
        return 0;
    }

    private static ITextComponent red(ITextComponent component)
    {
        component.func_150256_b().func_150238_a(TextFormatting.RED);
        return component;
    }

    private static String[] dropFirst(String[] parts)
    {
        return parts.length <= 1 ? new String[0] : Arrays.copyOfRange(parts, 1, parts.length);
    }

    protected abstract MinecraftServer func_184879_a();

    /** Registers the command under its name and each alias not taken yet. */
    public ICommand func_71560_a(ICommand command)
    {
        this.commandMap.put(command.func_71517_b(), command);
        this.commandSet.add(command);
        for (String alias : command.func_71514_a())
        {
            ICommand other = this.commandMap.get(alias);
            if (other == null || !other.func_71517_b().equals(alias))
                this.commandMap.put(alias, command);
        }
        return command;
    }

    public List<String> func_180524_a(ICommandSender sender, String input, @Nullable BlockPos pos)
    {
        String[] parts = input.split(" ", -1);
        String name = parts[0].startsWith("/") ? parts[0].substring(1) : parts[0];
        if (parts.length == 1)
        {
            List<String> names = new ArrayList<String>();
            for (Map.Entry<String, ICommand> entry : this.commandMap.entrySet())
                if (CommandBase.func_71523_a(name, entry.getKey()) && entry.getValue().func_184882_a(this.func_184879_a(), sender))
                    names.add(entry.getKey());
            Collections.sort(names);
            return names;
        }
        ICommand command = this.commandMap.get(name);
        if (command != null && command.func_184882_a(this.func_184879_a(), sender))
            return command.func_184883_a(this.func_184879_a(), sender, dropFirst(parts), pos);
        return Collections.<String>emptyList();
    }

    public List<ICommand> func_71557_a(ICommandSender sender)
    {
        List<ICommand> list = new ArrayList<ICommand>();
        for (ICommand command : this.commandSet)
            if (command.func_184882_a(this.func_184879_a(), sender))
                list.add(command);
        Collections.sort(list);
        return list;
    }

    public Map<String, ICommand> func_71555_a() { return this.commandMap; }
}
