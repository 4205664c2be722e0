// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.command;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.GameRules;

/** "gamerule <rule>" shows a rule of the overworld; "gamerule <rule> <value>" sets it. */
public class CommandGameRule extends CommandBase
{
    public String func_71517_b() { return "gamerule"; }

    public int func_82362_a() { return 2; }

    public String func_71518_a(ICommandSender sender) { return "commands.gamerule.usage"; }

    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
    {
        // With no arguments the game lists all rule names, but this stub reports the usage
        // instead.
        if (args.length == 0)
            throw new WrongUsageException("commands.gamerule.usage");
        GameRules rules = server.func_71218_a(0).func_82736_K();
        String rule = args[0];
        if (args.length == 1)
        {
            if (!rules.func_82765_e(rule))
                throw new CommandException("commands.gamerule.norule", rule);
            sender.func_145747_a(new TextComponentString(rule + " = " + rules.func_82767_a(rule)));
            return;
        }
        String value = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
        // Unlike the game, a boolean rule here takes any value, not only true or false.
        rules.func_82764_b(rule, value);
        sender.func_145747_a(new TextComponentTranslation("commands.gamerule.success", rule, value));
    }

    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
    {
        if (args.length == 1)
            return func_71530_a(args, server.func_71218_a(0).func_82736_K().func_82763_b());
        return Collections.<String>emptyList();
    }
}
