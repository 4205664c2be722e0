/*
 * Implements a server command that reads and changes a player's caster level, which is stored in
 * the player's VOPlayerData capability. The first argument picks a subcommand from the nested enum
 * by case-insensitive name. The command then hands both execution and tab completion to that
 * variant's VariantExecutor. Each variant resolves a target player, either one named in the
 * arguments or the sender. It then writes or reads the level and reports the result with a
 * translated message.
 */
package com.prinedor.variousoddities.command;

import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.utility.VOHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;

public class CommandCaster extends CommandBase implements ICommand
{
	@Override
	public String func_71517_b() { return "caster"; }

	public int func_82362_a() { return 2; }

	@Override
	public String func_71518_a(ICommandSender sender) { return "command.varodd:caster.usage"; }

	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		// With no arguments there is no subcommand name to look up, so the general usage key is
		// raised before args[0] is read.
		if(args.length < 1)
			throw new WrongUsageException(func_71518_a(sender), new Object[0]);
		
		// Lookup ignores case, so "ADD" and "add" select the same variant. The full args array,
		// subcommand name included, is passed on, so variants read the player and value from
		// position 1 onward.
		ExecutionVariant type = ExecutionVariant.getVariant(args[0]);
		
		if(type != null)
			type.execution.execute(server, sender, args);
		else
			throw new WrongUsageException(func_71518_a(sender), new Object[0]);
	}
	
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		// While the first word is being typed, suggestions come from every subcommand name. Past
		// that, only a recognised subcommand gets suggestions, and an unknown one gets an empty
		// list.
		if(args.length == 1)
			return func_175762_a(args, ExecutionVariant.getVariantList());
		
		ExecutionVariant type = ExecutionVariant.getVariant(args[0]);
		if(type != null)
			return type.execution.getTabCompletions(server, sender, args, targetPos);
		
		return Collections.<String>emptyList();
	}
	
	private static enum ExecutionVariant
	{
		ADD   ("add",    new VariantExecutor()
				{
					@Override
					public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
					{
						// Accepts "add <n>" or "add <player> <n>". throwUsageException always
						// throws, so the following lines run only for two or three arguments.
						if (args.length <= 1 || args.length > 3) throwUsageException(sender, ADD);
						int val = 0;
						// Text that is not an integer shows the usage for this subcommand.
						try { val = Integer.valueOf(args[args.length - 1]);	} catch (Exception e) { throwUsageException(sender, ADD); }
						
						// Three arguments mean args[1] names the target; otherwise the sender
						// itself is the target. The value is always the last argument, so both
						// forms read it from the same index.
						EntityPlayer player = (args.length == 3) ? CommandBase.func_184888_a(server, sender, args[1]) : CommandBase.func_71521_c(sender);
						if (player == null) return;
						
						VOPlayerData journal = (VOPlayerData) player.getCapability(VOHelper.CAPABILITY_PLAYER, null);
						// Math.abs makes the sign irrelevant: with a level of 3, both "add 2" and
						// "add -2" give 5.
						int level = journal.getCasterLevel() + Math.abs(val);
						journal.setCasterLevel(level);
						sender.func_145747_a(new TextComponentTranslation(ADD.getTranslationBase()+".success", player.func_70005_c_(), level));
					}
					
					@Override
					public List<String> getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
					{
						return (args.length == 2) ? CommandBase.func_71530_a(args, server.func_71213_z()) : Collections.<String>emptyList();
					}
				}),
		REMOVE("remove", new VariantExecutor()
				{
					@Override
					public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
					{
						if (args.length <= 1 || args.length > 3) throwUsageException(sender, REMOVE);
						int val = 0;
						// A non-integer value raises the REMOVE usage, as in ADD.
						try { val = Integer.valueOf(args[args.length - 1]);	} catch (Exception e) { throwUsageException(sender, REMOVE); }
						
						EntityPlayer player = (args.length == 3) ? CommandBase.func_184888_a(server, sender, args[1]) : CommandBase.func_71521_c(sender);
						if (player == null) return;
						
						VOPlayerData journal = (VOPlayerData) player.getCapability(VOHelper.CAPABILITY_PLAYER, null);
						// The amount is taken as positive and the result never drops below 0. With
						// a level of 2, "remove 5" gives max(0, -3) = 0.
						int level = Math.max(0, journal.getCasterLevel() - Math.abs(val));
						journal.setCasterLevel(level);
						sender.func_145747_a(new TextComponentTranslation(REMOVE.getTranslationBase()+".success", player.func_70005_c_(), level));
					}
					
					@Override
					public List<String> getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
					{
						return (args.length == 2) ? CommandBase.func_71530_a(args, server.func_71213_z()) : Collections.<String>emptyList();
					}
				}),
		SET   ("set",    new VariantExecutor()
				{
					@Override
					public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
					{
						// Same argument shape as ADD: "set <n>" or "set <player> <n>". An
						// unparseable value shows the usage.
						if (args.length <= 1 || args.length > 3) throwUsageException(sender, SET);
						int val = 0;
						try { val = Integer.valueOf(args[args.length - 1]);	} catch (Exception e) { throwUsageException(sender, SET); }
						// Values below -1 are raised to -1, so "set -7" stores -1. REMOVE floors
						// at 0, but SET can store -1.
						val = Math.max(-1, val);
						
						EntityPlayer player = (args.length == 3) ? CommandBase.func_184888_a(server, sender, args[1]) : CommandBase.func_71521_c(sender);
						if (player == null) return;
						
						VOPlayerData journal = (VOPlayerData) player.getCapability(VOHelper.CAPABILITY_PLAYER, null);
						// The value replaces the level outright, without reference to the current
						// one.
						journal.setCasterLevel(val);
						sender.func_145747_a(new TextComponentTranslation(SET.getTranslationBase()+".success", player.func_70005_c_(), val));
					}
					
					@Override
					public List<String> getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
					{
						return (args.length == 2) ? CommandBase.func_71530_a(args, server.func_71213_z()) : Collections.<String>emptyList();
					}
				}),
		READ  ("read",   new VariantExecutor()
				{
					@Override
					public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
					{
						// Accepts "read" for the sender or "read <player>". The level is only
						// reported, never changed.
						if (args.length > 2) throwUsageException(sender, READ);
						EntityPlayer player = (args.length == 2) ? CommandBase.func_184888_a(server, sender, args[1]) : CommandBase.func_71521_c(sender);
						if (player == null) return;
						
						VOPlayerData journal = (VOPlayerData) player.getCapability(VOHelper.CAPABILITY_PLAYER, null);
						sender.func_145747_a(new TextComponentTranslation(READ.getTranslationBase()+".success", player.func_70005_c_(), journal.getCasterLevel()));
					}
					
					@Override
					public List<String> getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
					{
						// Player names are offered at every argument position, not only the
						// second.
						return CommandBase.func_71530_a(args, server.func_71213_z());
					}
				}),
		RESET ("reset",  new VariantExecutor()
				{
					@Override
					public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
					{
						if (args.length > 2) throwUsageException(sender, RESET);
						EntityPlayer player = (args.length == 2) ? CommandBase.func_184888_a(server, sender, args[1]) : CommandBase.func_71521_c(sender);
						if (player == null) return;
						
						VOPlayerData journal = (VOPlayerData) player.getCapability(VOHelper.CAPABILITY_PLAYER, null);
						// The new level is the integer looked up by the name initialCasterLevel
						// through the sender's world. Like SET, it is clamped to at least -1.
						int val = Math.max(-1, sender.func_130014_f_().func_82736_K().func_180263_c("initialCasterLevel"));
						journal.setCasterLevel(val);
						sender.func_145747_a(new TextComponentTranslation(RESET.getTranslationBase()+".success", player.func_70005_c_(), val));
					}
					
					@Override
					public List<String> getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
					{
						return CommandBase.func_71530_a(args, server.func_71213_z());
					}
				});
		
		/**
		 * Lower-case subcommand name, used both to match the first argument and to build
		 * translation keys.
		 */
		private final String name;
		/**
		 * Handler that carries out this subcommand and supplies its tab completions.
		 */
		private final VariantExecutor execution;
		
		private ExecutionVariant(String nameIn, VariantExecutor executorIn)
		{
			this.name = nameIn;
			this.execution = executorIn;
		}
		
		public String getName() { return this.name; }
		
		/**
		 * Keys are formed by appending ".success" or ".usage" to this base, e.g.
		 * "command.varodd:caster.set.success".
		 */
		public String getTranslationBase() { return "command.varodd:caster." + getName(); }
		
		/** Returns the variant with the given name, if it exists. Returns null otherwise */
		public static ExecutionVariant getVariant(String name)
		{
			// Linear scan in declaration order. A null result makes the caller fall back to the
			// general usage message.
			for(ExecutionVariant type : ExecutionVariant.values())
				if(type.getName().equalsIgnoreCase(name)) return type;
			return null;
		}
		
		/** Returns a list of all recognised variant names */
		public static List<String> getVariantList()
		{
			// Builds a new list on each call, in declaration order: add, remove, set, read, reset.
			List<String> types = new ArrayList<String>();
			for(ExecutionVariant type : ExecutionVariant.values()) types.add(type.getName());
			return types;
		}
		
		/**
		 * Always throws, using the variant's own usage key rather than the general one.
		 */
		public static void throwUsageException(ICommandSender sender, ExecutionVariant type) throws CommandException
		{
			// For ADD this gives "command.varodd:caster.add.usage".
			throw new WrongUsageException(type.getTranslationBase().toLowerCase()+".usage", new Object[0]);
		}
	}
}
