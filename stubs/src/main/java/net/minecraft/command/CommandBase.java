// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase implements ICommand
{
    public int func_82362_a() { return 4; }

    public List<String> func_71514_a() { return Collections.<String>emptyList(); }

    public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
    {
        return sender.func_70003_b(this.func_82362_a(), this.func_71517_b());
    }

    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
    {
        return Collections.<String>emptyList();
    }

    public boolean func_82358_a(String[] args, int index) { return false; }

    public int compareTo(ICommand other) { return this.func_71517_b().compareTo(other.func_71517_b()); }

    public static int func_175755_a(String input) throws NumberInvalidException
    {
        try { return Integer.parseInt(input); }
        catch (NumberFormatException e) { throw new NumberInvalidException("commands.generic.num.invalid", input); }
    }

    public static EntityPlayerMP func_71521_c(ICommandSender sender) throws PlayerNotFoundException
    {
        if (sender instanceof EntityPlayerMP) return (EntityPlayerMP)sender;
        throw new PlayerNotFoundException("commands.generic.player.unspecified");
    }

    /** The online player with that name (or UUID); "@p"/"@s" is the sending player. */
    public static EntityPlayerMP func_184888_a(MinecraftServer server, ICommandSender sender, String target) throws PlayerNotFoundException, CommandException
    {
        // Only a bare "@p" or "@s" sent by a player is resolved here. The game parses every entity
        // selector with its arguments, so "@p" from a non-player finds the nearest player there
        // but is looked up as a plain name in this stub.
        if (("@p".equals(target) || "@s".equals(target)) && sender instanceof EntityPlayerMP)
            return (EntityPlayerMP)sender;
        EntityPlayerMP player = server.func_184103_al().func_152612_a(target);
        if (player == null)
        {
            try { player = server.func_184103_al().func_177451_a(UUID.fromString(target)); }
            catch (IllegalArgumentException e) { }
        }
        if (player == null)
            throw new PlayerNotFoundException("commands.generic.player.notFound", target);
        return player;
    }

    public static boolean func_71523_a(String original, String region)
    {
        return region.regionMatches(true, 0, original, 0, original.length());
    }

    public static List<String> func_71530_a(String[] args, String... possibilities)
    {
        return func_175762_a(args, Arrays.asList(possibilities));
    }

    /** The possibilities that start with the last argument (resource locations also match by path). */
    public static List<String> func_175762_a(String[] args, Collection<?> possibilities)
    {
        // With no arguments the prefix is empty, so every possibility matches; the game reads the
        // last argument without this check.
        String last = args.length == 0 ? "" : args[args.length - 1];
        List<String> result = new ArrayList<String>();
        for (Object o : possibilities)
        {
            String s = o instanceof ResourceLocation ? o.toString() : String.valueOf(o);
            if (func_71523_a(last, s)) result.add(s);
        }
        if (result.isEmpty())
        {
            for (Object o : possibilities)
                if (o instanceof ResourceLocation && func_71523_a(last, ((ResourceLocation)o).func_110623_a()))
                    result.add(o.toString());
        }
        return result;
    }
}
