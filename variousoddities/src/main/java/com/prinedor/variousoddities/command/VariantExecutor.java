package com.prinedor.variousoddities.command;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

/**
 * What one sub-command of a command does. args[0] is the sub-command's own name, so its first
 * argument of its own is args[1].
 */
public abstract class VariantExecutor
{
	public abstract void execute(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;
	
	/** By default the word after the sub-command completes to the names of online players, as most sub-commands take a player there */
	public List<String> getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		if(args.length == 2)
			return CommandBase.func_71530_a(args, server.func_71213_z());
		return Collections.<String>emptyList();
	}
}
