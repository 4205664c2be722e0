package com.prinedor.variousoddities.proxy;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.capabilities.player.PlayerCapabilityManager;
import com.prinedor.variousoddities.capabilities.player.PlayerJournal;
import com.prinedor.variousoddities.capabilities.player.PlayerPact;
import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.capabilities.slime.EntitySlimeData;
import com.prinedor.variousoddities.command.CommandCaster;
import com.prinedor.variousoddities.command.CommandJournal;
import com.prinedor.variousoddities.command.CommandSpellList;
import com.prinedor.variousoddities.dispenser.BehaviourOverrideBottleWater;
import com.prinedor.variousoddities.dispenser.BehaviourOverrideFireCharge;
import com.prinedor.variousoddities.init.VODimensions;
import com.prinedor.variousoddities.init.VOGuiHandler;
import com.prinedor.variousoddities.init.VOParticle;
import com.prinedor.variousoddities.init.VOWorldGen;
import com.prinedor.variousoddities.utility.bus.BusPactProgress;
import com.prinedor.variousoddities.utility.bus.BusSpells;
import com.prinedor.variousoddities.utility.bus.PetHandler;
import com.prinedor.variousoddities.utility.registry.ChunkManager;

import net.minecraft.block.BlockDispenser;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Setup shared by both sides, and the server's answers to the side-dependent hooks. The client
 * proxy replaces those hooks where the client has something of its own (the local player,
 * rendering, particles).
 */
public abstract class CommonProxy implements IProxy
{
	public void preInit(FMLPreInitializationEvent par1Event)
	{
		PlayerCapabilityManager.register();
		EntitySlimeData.register();
	}
	
	public void init(FMLInitializationEvent par1Event)
	{
		// Common event buses; VOPlayerData attaches, carries over and syncs the player data.
		MinecraftForge.EVENT_BUS.register(BusSpells.class);
		MinecraftForge.EVENT_BUS.register(BusPactProgress.class);
		MinecraftForge.EVENT_BUS.register(PetHandler.class);
		MinecraftForge.EVENT_BUS.register(VOPlayerData.class);
		
		// Both sides need the handler: the server builds the container, the client the screen.
		NetworkRegistry.INSTANCE.registerGuiHandler(VariousOddities.instance, new VOGuiHandler());
		ForgeChunkManager.setForcedChunkLoadingCallback(VariousOddities.instance, new ChunkManager());
		
		VODimensions.init();
		VOWorldGen.register();
		
		// Each override wraps the behaviour already registered for its item, so it is built
		// after the vanilla ones and replaces them.
		BlockDispenser.field_149943_a.func_82595_a(Items.field_151068_bn, new BehaviourOverrideBottleWater());
		BlockDispenser.field_149943_a.func_82595_a(Items.field_151059_bz, new BehaviourOverrideFireCharge());
	}
	
	/** Nothing waits for post-init on the common side; the sides add their own. */
	public void postInit(FMLPostInitializationEvent par1Event) { }
	
	/**
	 * Registers the mod's commands and makes sure the initialCasterLevel game rule exists
	 * (0 unless the world already has a value).
	 */
	public void serverStarting(FMLServerStartingEvent par1Event)
	{
		par1Event.registerServerCommand(new CommandCaster());
		par1Event.registerServerCommand(new CommandJournal());
		par1Event.registerServerCommand(new CommandSpellList());
		
		GameRules rules = par1Event.getServer().func_71218_a(0).func_82736_K();
		if(!rules.func_82765_e(VOPlayerData.INITIAL_CASTER_LEVEL))
			rules.func_82764_b(VOPlayerData.INITIAL_CASTER_LEVEL, "0");
	}
	
	/** The player who sent a packet to the server. */
	public EntityPlayer getPlayerEntity(MessageContext ctx)
	{
		return ctx.getServerHandler().field_147369_b;
	}
	
	/** The server, on whose thread packets sent to it are handled. */
	public IThreadListener getThreadFromContext(MessageContext ctx)
	{
		return ctx.getServerHandler().field_147369_b.field_71133_b;
	}
	
	/** The player's pact; a player without data gets a blank one. */
	public PlayerPact getPactData(EntityPlayer player)
	{
		VOPlayerData data = VOPlayerData.getPlayerData(player);
		return data == null ? new PlayerPact(player) : data.getPact();
	}
	
	/** Stores the pact as the player's, unless it already is the player's own. */
	public void setPactData(EntityPlayer player, PlayerPact pact)
	{
		VOPlayerData data = VOPlayerData.getPlayerData(player);
		if(data != null && pact != null && data.getPact() != pact)
			data.getPact().readFromNBT(pact.writeToNBT(new NBTTagCompound()));
	}
	
	/**
	 * The local player's journal, which only a client has; the server holds one per player
	 * (see VOPlayerData) and so returns null here.
	 */
	public PlayerJournal getJournalData()
	{
		return null;
	}
	
	/**
	 * Sets the local player's caster level, as sent by the server. Only a client has a local
	 * player; the server keeps each player's level in VOPlayerData and has nothing to set here.
	 */
	public void setCasterLevel(int level) { }
	
	/** Custom particles are drawn by the client only; the server spawns none. */
	public void spawnCustomParticle(VOParticle particle, World world, double posX, double posY, double posZ, double velX, double velY, double velZ) { }
}
