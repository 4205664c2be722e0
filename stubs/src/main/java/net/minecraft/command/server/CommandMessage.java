// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.command.server;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

/** "tell <player> <message>" (also "w", "msg"): a private message to one player. */
public class CommandMessage extends CommandBase
{
    public String func_71517_b() { return "tell"; }

    public List<String> func_71514_a() { return Arrays.asList("w", "msg"); }

    public int func_82362_a() { return 0; }

    public String func_71518_a(ICommandSender sender) { return "commands.message.usage"; }

    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
    {
        if (args.length < 2)
            throw new WrongUsageException("commands.message.usage");
        EntityPlayerMP target = func_184888_a(server, sender, args[0]);
        if (target == sender)
            throw new PlayerNotFoundException("commands.message.sameTarget");
        // Vanilla builds the message with its nth-argument chat helper, which can expand entity
        // selectors when the sender is not a player; this stub only joins the raw words with
        // single spaces.
        ITextComponent message = new TextComponentString(String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
        // Vanilla styles both the incoming and the outgoing line gray and italic; this stub sends
        // them unstyled.
        target.func_145747_a(new TextComponentTranslation("commands.message.display.incoming", sender.func_145748_c_(), message));
        sender.func_145747_a(new TextComponentTranslation("commands.message.display.outgoing", target.func_145748_c_(), message));
    }

    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
    {
        return func_71530_a(args, server.func_71213_z());
    }

    public boolean func_82358_a(String[] args, int index) { return index == 0; }
}
