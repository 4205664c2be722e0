/*
 * Implements a server command that edits and shows the scan journal held in a player's
 * VOPlayerData capability. As in the caster command, the first argument selects a subcommand by
 * case-insensitive name, and the matching VariantExecutor runs it. Shared helpers resolve the
 * target player from the arguments or the sender. They also validate an entry name against the
 * entity registry before ADD or REMOVE changes the journal. LIST reports mob entries and player
 * entries separately.
 */
package com.prinedor.variousoddities.command;

import com.prinedor.variousoddities.capabilities.player.PlayerJournal;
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
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;

public class CommandJournal extends CommandBase implements ICommand
{
	@Override
	public String func_71517_b() { return "journal"; }

	@Override
	public String func_71518_a(ICommandSender sender) { return "command.varodd:journal.usage"; }

	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		// With no subcommand name, only the general usage key can be shown.
		if(args.length < 1)
			throw new WrongUsageException(func_71518_a(sender), new Object[0]);
		
		ExecutionVariant type = ExecutionVariant.getVariant(args[0]);
		
		if(type != null)
			type.execution.execute(server, sender, args);
		else
			throw new WrongUsageException(func_71518_a(sender), new Object[0]);
	}
	
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		// The first word completes subcommand names. Later words go to the selected variant, or
		// get nothing if the name is unknown.
		if(args.length == 1)
			return func_175762_a(args, ExecutionVariant.getVariantList());
		
		ExecutionVariant type = ExecutionVariant.getVariant(args[0]);
		if(type != null)
			return type.execution.getTabCompletions(server, sender, args, targetPos);
		
		return Collections.<String>emptyList();
	}
	
	private static enum ExecutionVariant
	{
		ADD	  ("add",     new VariantExecutor()
				{
					@Override
					public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
					{
						// ADD needs at least an entry: "add <entry>" or "add <player> <entry>".
						if (args.length <= 1)
							throwUsageException(sender, ADD);
						
						// Entry validation runs before the player lookup, so an unknown mob is
						// reported even when the named player is also missing.
						String targetScan = getEntryTarget(sender, args);
						if (targetScan == null) return;
						
						// With minLength 2, exactly two arguments make the sender the target; with
						// more, args[1] names the player.
						EntityPlayer player = getPlayerTarget(server, sender, args, 2);
						if (player == null) return;
						
						VOPlayerData playerData = (VOPlayerData)player.getCapability(VOHelper.CAPABILITY_PLAYER, null);
						PlayerJournal journal = playerData.getJournal();
						// The entry is stored as getEntryTarget returned it, which is lowercased
						// when it contains a colon.
						journal.add(targetScan);
						
						sender.func_145747_a(new TextComponentTranslation(ADD.getTranslationBase()+".success", targetScan, player.func_70005_c_()));
					}
					
					@Override
					public List<String> getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
					{
						// Entity registry names are offered for the second argument, whether that
						// position ends up holding the entry or a player name.
						if(args.length < 3)
							return CommandBase.func_175762_a(args, EntityList.func_180124_b());
						else return Collections.<String>emptyList();
					}
				}),
		CLEAR   ("clear",   new VariantExecutor()
				{
					@Override
					public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
					{
						if (args.length < 1)
							throwUsageException(sender, CLEAR);
						
						// With minLength 1, "clear" targets the sender and "clear <player>"
						// targets the named player.
						EntityPlayer player = getPlayerTarget(server, sender, args, 1);
						if (player == null) return;
						
						VOPlayerData playerData = (VOPlayerData)player.getCapability(VOHelper.CAPABILITY_PLAYER, null);
						PlayerJournal journal = playerData.getJournal();
						// An already blank journal is left untouched, but the success message is
						// still sent.
						if(!journal.isJournalBlank()) journal.clearJournal();
						
						sender.func_145747_a(new TextComponentTranslation(CLEAR.getTranslationBase()+".success", player.func_70005_c_()));
					}
				}),
		LIST    ("list",    new VariantExecutor()
				{
					@Override
					public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
					{
						if (args.length < 1)
							throwUsageException(sender, LIST);
						
						EntityPlayer player = getPlayerTarget(server, sender, args, 1);
						if (player == null) return;
						
						VOPlayerData playerData = (VOPlayerData)player.getCapability(VOHelper.CAPABILITY_PLAYER, null);
						PlayerJournal journal = playerData.getJournal();
						// A blank journal gets one message. Otherwise a header is followed by a
						// mob line and a player line, each sent only when that collection has
						// entries.
						if(journal.isJournalBlank())
							sender.func_145747_a(new TextComponentTranslation(LIST.getTranslationBase()+".success.blank", player.func_70005_c_()));
						else
						{
							sender.func_145747_a(new TextComponentTranslation(LIST.getTranslationBase()+".success.start", player.func_70005_c_()));
							
							if(!journal.getScannedMobs().isEmpty())
								sender.func_145747_a(new TextComponentTranslation(LIST.getTranslationBase()+".success.mob", journal.getScannedMobs()));
							
							if(!journal.getScannedPlayers().isEmpty())
								sender.func_145747_a(new TextComponentTranslation(LIST.getTranslationBase()+".success.player", journal.getScannedPlayers()));
						}
					}
				}),
		REMOVE  ("remove",  new VariantExecutor()
				{
					@Override
					public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
					{
						if (args.length <= 1)
							throwUsageException(sender, REMOVE);
						
						// Uses the same argument shape and entry validation as ADD.
						String targetScan = getEntryTarget(sender, args);
						if (targetScan == null) return;
						
						EntityPlayer player = getPlayerTarget(server, sender, args, 2);
						if (player == null) return;
						
						VOPlayerData playerData = (VOPlayerData)player.getCapability(VOHelper.CAPABILITY_PLAYER, null);
						PlayerJournal journal = playerData.getJournal();
						// Removal is skipped on a blank journal. The success message is sent in
						// every case that reaches this point.
						if(!journal.isJournalBlank()) journal.remove(targetScan);
						
						sender.func_145747_a(new TextComponentTranslation(REMOVE.getTranslationBase()+".success", targetScan, player.func_70005_c_()));
					}
					
					@Override
					public List<String> getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
					{
						if(args.length < 3)
							return CommandBase.func_175762_a(args, EntityList.func_180124_b());
						else return Collections.<String>emptyList();
					}
				});
		
		private final String name;
		private final VariantExecutor execution;
		
		private ExecutionVariant(String nameIn, VariantExecutor executorIn)
		{
			this.name = nameIn;
			this.execution = executorIn;
		}
		
		public String getName() { return this.name; }
		
		public String getTranslationBase() { return "command.varodd:journal." + getName(); }
		
		/** Returns the variant with the given name, if it exists. Returns null otherwise */
		public static ExecutionVariant getVariant(String name)
		{
			for(ExecutionVariant type : ExecutionVariant.values())
				if(type.getName().equalsIgnoreCase(name)) return type;
			return null;
		}
		
		/** Returns a list of all recognised variant names */
		public static List<String> getVariantList()
		{
			List<String> types = new ArrayList<String>();
			for(ExecutionVariant type : ExecutionVariant.values()) types.add(type.getName());
			return types;
		}
		
		public static void throwUsageException(ICommandSender sender, ExecutionVariant type) throws CommandException
		{
			throw new WrongUsageException(type.getTranslationBase().toLowerCase()+".usage", new Object[0]);
		}
	}
	
	/**
	 * Resolves the target player. Exactly minLength arguments means the sender's own entity name,
	 * more means args[1], and fewer leaves the name empty. An empty name, including when the
	 * sender has no entity, returns null with no message. A name the server's player list cannot
	 * resolve to a player with the capability gets the not-found message.
	 */
	private static EntityPlayer getPlayerTarget(MinecraftServer server, ICommandSender sender, String[] args, int minLength)
	{
		if(args.length < 1) return null;
		String targetName = "";
		
		if(args.length == minLength && sender.func_174793_f() != null)
			targetName = sender.func_174793_f().func_70005_c_();
		else if(args.length > minLength)
			targetName = args[1];
		
		if(targetName.length() > 0)
		{
			EntityPlayer player = server.func_184103_al().func_152612_a(targetName);
			// Because the capability is required here, the callers' getCapability result is
			// present when they read the journal.
			if(player != null && player.hasCapability(VOHelper.CAPABILITY_PLAYER, null))
				return player;
			sender.func_145747_a(new TextComponentTranslation("command.varodd:journal.not_found.player", targetName));
			return null;
		}
		
		return null;
	}
	
	private static String getEntryTarget(ICommandSender sender, String[] args)
	{
		if(args.length <= 1)
			return null;
		
		// Two arguments put the entry at args[1]. Three or more put it at args[2], after a player
		// name, and any further arguments are ignored.
		String targetScan = args[args.length == 2 ? 1 : 2];

		// Check that entity name is valid
		if(targetScan.contains(":"))
		{
			targetScan = targetScan.toLowerCase();
    		// minecraft:player passes without a registry lookup. Any other name must map to a
    		// registered entity class; e.g. "Minecraft:Zombie" becomes "minecraft:zombie" and is
    		// accepted only if that name is registered.
    		if(!targetScan.equals("minecraft:player") && EntityList.getClass(new ResourceLocation(targetScan)) == null)
    		{
    			sender.func_145747_a(new TextComponentTranslation("command.varodd:journal.not_found.mob", targetScan));
    			return null;
    		}
		}
		
		return targetScan;
	}
}
