/*
 * Handles the spell_list command by treating the first argument as a sub-command name and handing
 * the whole argument array to the matching ExecutionVariant. That variant then checks its own
 * argument count, picks the target player and reads or changes the player's VOPlayerData
 * capability. The add, remove, clear and refresh variants then broadcast a PacketListSync built
 * from that data and confirm to the sender. Tab completion follows the same dispatch: the first
 * argument completes from the variant names, and later arguments are completed by the chosen
 * variant.
 */
package com.prinedor.variousoddities.command;

import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.magic.MagicEffects;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.playerdata.PacketListSync;
import com.prinedor.variousoddities.utility.VOHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;

/** Command to view and edit a player's spell lists
 * 
 */
public class CommandSpellList extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "spell_list";
	}
	
	@Override
	public int func_82362_a()
	{
		return 2;
	}
	
	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "command.varodd:spell_list.usage";
	}
	
	@Override
	public void func_184881_a(MinecraftServer serverIn, ICommandSender senderIn, String[] argsIn) throws CommandException
	{
		// A bare command with no sub-command is rejected with the general usage key, not a
		// variant's own key.
		if(argsIn.length < 1)
			throw new WrongUsageException(func_71518_a(senderIn), new Object[0]);
		
		// A sub-command that matches no variant, such as "spell_list foo", gives null here and so
		// raises the general usage error.
		ExecutionVariant type = ExecutionVariant.getVariant(argsIn[0]);
		if(type != null)
			type.execution.execute(serverIn, senderIn, argsIn);
		else
			throw new WrongUsageException(func_71518_a(senderIn), new Object[0]);
	}

	@Override
	public List<String> func_184883_a(MinecraftServer serverIn, ICommandSender senderIn, String[] argsIn, @Nullable BlockPos targetPosIn)
	{
		// Only the first word completes from the variant names; an unknown first word later falls
		// to the empty list.
		if(argsIn.length == 1)
			return func_175762_a(argsIn, ExecutionVariant.getVariantList());
		
		ExecutionVariant type = ExecutionVariant.getVariant(argsIn[0]);
		if(type != null)
			return type.execution.getTabCompletions(serverIn, senderIn, argsIn, targetPosIn);
		
		return Collections.<String>emptyList();
	}

	/** Different 'variants' of the command and their execution scripts */
	private static enum ExecutionVariant
	{
		CLEAR("clear", new VariantExecutor() {
			@Override
			public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
			{
				if(args.length > 2)
					throwUsageException(sender, CLEAR);
				
				// With two arguments the player is looked up from args[1]; with one, the lookup
				// uses the sender alone. A null result ends the command with no message and no
				// change.
				EntityPlayer player = args.length == 2 ? func_184888_a(server, sender, args[1]) : func_71521_c(sender);
				if(player == null)
					return;
				
				VOPlayerData playerData = (VOPlayerData)player.getCapability(VOHelper.CAPABILITY_PLAYER, null);
				// The capability is cast without a null check, so the player must carry
				// CAPABILITY_PLAYER. Both setters are called with no arguments.
				playerData.setSpellsStorage();
				playerData.setSpellsActive();
				// The packet is built after the changes so that it reflects the updated data; it
				// goes to every client, not just the target.
				PacketHandler.sendToAll(new PacketListSync(playerData));
				// The key is built from the variant name, here
				// "command.varodd:spell_list.clear.success", with the player name as its argument.
				sender.func_145747_a(new TextComponentTranslation(CLEAR.getTranslationBase()+".success", player.func_70005_c_()));
			}
			
			@Override
			public List<String> getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
			{
				return func_71530_a(args, server.func_71213_z());
			}
		}),
		
		REMOVE("remove", new VariantExecutor() {
			@Override
			public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
			{
				// Only two or three arguments are valid, for example "add fireball" or "add
				// fireball Steve", where args[2] is the optional player.
				if(args.length > 3 || args.length < 2)
					throwUsageException(sender, REMOVE);
				
				EntityPlayer player = args.length == 3 ? func_184888_a(server, sender, args[2]) : func_71521_c(sender);
				// The player is resolved before the spell name is checked, so an unknown player
				// fails or returns before a bad spell name is reported.
				if(player == null)
					return;
				
				String spellName = args[1];
				// Only names that MagicEffects can resolve are accepted; anything else raises the
				// usage error for this variant.
				if(MagicEffects.getSpellFromName(spellName) == null)
					throwUsageException(sender, REMOVE);
				
				VOPlayerData playerData = (VOPlayerData)player.getCapability(VOHelper.CAPABILITY_PLAYER, null);
				playerData.removeSpell(spellName);
				PacketHandler.sendToAll(new PacketListSync(playerData));
				sender.func_145747_a(new TextComponentTranslation(REMOVE.getTranslationBase()+".success", spellName, player.func_70005_c_()));
			}
			
			@Override
			public List<String> getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
			{
				// A length of 2 means the spell name is being typed. Any longer array offers
				// online player names, even past the third argument.
				switch(args.length)
				{
					case 2:
						return func_175762_a(args, MagicEffects.getAllSpellNames());
					default:
						return func_71530_a(args, server.func_71213_z());
				}
			}
		}),
		
		ADD("add", new VariantExecutor() {
			@Override
			public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
			{
				// Same argument rules as remove: args[1] is the spell and the optional args[2] is
				// the player.
				if(args.length > 3 || args.length < 2)
					throwUsageException(sender, ADD);
				
				EntityPlayer player = args.length == 3 ? func_184888_a(server, sender, args[2]) : func_71521_c(sender);
				if(player == null)
					return;
				
				String spellName = args[1];
				if(MagicEffects.getSpellFromName(spellName) == null)
					throwUsageException(sender, ADD);
				
				VOPlayerData playerData = (VOPlayerData)player.getCapability(VOHelper.CAPABILITY_PLAYER, null);
				// The spell name is stored exactly as typed once it has been validated.
				playerData.addSpell(spellName);
				PacketHandler.sendToAll(new PacketListSync(playerData));
				sender.func_145747_a(new TextComponentTranslation(ADD.getTranslationBase()+".success", spellName, player.func_70005_c_()));
			}
			
			@Override
			public List<String> getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
			{
				switch(args.length)
				{
					case 2:
						return func_175762_a(args, MagicEffects.getAllSpellNames());
					default:
						return func_71530_a(args, server.func_71213_z());
				}
			}
		}),
		
		LIST("list", new VariantExecutor() {
			@Override
			public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
			{
				// Lists take at most one extra argument, the player.
				if(args.length > 2)
					throwUsageException(sender, LIST);
				
				EntityPlayer player = args.length == 2 ? func_184888_a(server, sender, args[1]) : func_71521_c(sender);
				if(player == null)
					return;
				
				VOPlayerData playerData = (VOPlayerData)player.getCapability(VOHelper.CAPABILITY_PLAYER, null);
				// Only the storage list decides success; an empty storage gives ".failed" even if
				// the active list holds entries.
				if(playerData.getStorageList().length == 0)
					sender.func_145747_a(new TextComponentTranslation(LIST.getTranslationBase()+".failed", player.func_70005_c_()));
				else
				{
					sender.func_145747_a(new TextComponentTranslation(LIST.getTranslationBase()+".success_active", player.func_70005_c_(), playerData.getActiveList()));
					// The storage array is copied into a List so the message argument formats as
					// its elements rather than as an array reference.
					List<String> storage = new ArrayList<String>();
					for(String spell : playerData.getStorageList())
						storage.add(spell);
					sender.func_145747_a(new TextComponentTranslation(LIST.getTranslationBase()+".success_storage", player.func_70005_c_(), storage));
				}
			}
			
			@Override
			public List<String> getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
			{
				return func_71530_a(args, server.func_71213_z());
			}
		}),
		
		REFRESH("refresh", new VariantExecutor() {
			@Override
			public void execute(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
			{
				if(args.length > 2)
					throwUsageException(sender, REFRESH);
				
				EntityPlayer player = args.length == 2 ? func_184888_a(server, sender, args[1]) : func_71521_c(sender);
				if(player == null)
					return;
				
				VOPlayerData playerData = (VOPlayerData)player.getCapability(VOHelper.CAPABILITY_PLAYER, null);
				// After refreshSpellList the data is broadcast in the same way as after any other
				// change.
				playerData.refreshSpellList();
				PacketHandler.sendToAll(new PacketListSync(playerData));
				sender.func_145747_a(new TextComponentTranslation(REFRESH.getTranslationBase()+".success", player.func_70005_c_()));
			}
			
			@Override
			public List<String> getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
			{
				return func_71530_a(args, server.func_71213_z());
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
		
		public String getTranslationBase(){ return "command.varodd:spell_list."+getName(); }
		
		/**
		 * Linear, case-insensitive scan over the constants, so "ADD" matches add. It returns null
		 * when nothing matches, and both callers check for that.
		 */
		public static ExecutionVariant getVariant(String name)
		{
			for(ExecutionVariant type : values())
				if(type.getName().equalsIgnoreCase(name))
					return type;
			return null;
		}
		
		/**
		 * Names are returned in declaration order: clear, remove, add, list, refresh.
		 */
		public static List<String> getVariantList()
		{
			List<String> types = new ArrayList<String>();
			for(ExecutionVariant type : values())
				types.add(type.getName());
			return types;
		}
		
		/**
		 * Always throws, so execution never continues past a call to it. The key is the variant's
		 * translation base with ".usage" appended.
		 */
		public static void throwUsageException(ICommandSender sender, ExecutionVariant type) throws CommandException
		{
			throw new WrongUsageException(type.getTranslationBase().toLowerCase()+".usage", new Object[0]);
		}
	}
}
