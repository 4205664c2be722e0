/*
 * Entry point of the Forge mod: Forge calls its lifecycle handlers, and each one passes the event
 * to the proxy for the running side and registers static event handlers. Pre-init detects Custom
 * NPCs, then sets up entities, config, packets and recipes, and only then reads config flags,
 * because those values are loaded by ConfigVO.init. Init registers gameplay handlers on both sides
 * and preview GUI handlers only on the client. The static instance, logger and customNPCLoaded
 * flag are shared with the rest of the mod.
 */
package com.prinedor.variousoddities;

import com.prinedor.variousoddities.client.gui.item.GuiPreviewHeld;
import com.prinedor.variousoddities.client.gui.item.GuiPreviewItem;
import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.init.EntitiesVO;
import com.prinedor.variousoddities.item.crafting.RecipeManager;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.proxy.CommonProxy;
import com.prinedor.variousoddities.utility.bus.GuiMountBus;
import com.prinedor.variousoddities.utility.bus.RegeneratorBus;
import com.prinedor.variousoddities.utility.bus.VOBusMain;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = "varodd", name="Various Oddities", version="3.11", acceptedMinecraftVersions="[1.12.2]")
public class VariousOddities
{
	/**
	 * Stays false until preInit runs, so reading it earlier gives false even when Custom NPCs is
	 * installed.
	 */
	public static boolean customNPCLoaded = false;
	
	/**
	 * Forge fills this with ClientProxy or ServerProxy depending on the side, so every call on
	 * proxy runs side-specific code.
	 */
	@SidedProxy(clientSide="com.prinedor.variousoddities.proxy.ClientProxy", serverSide="com.prinedor.variousoddities.proxy.ServerProxy")
	public static CommonProxy proxy;
	
	/**
	 * Used as the mod object when opening GUIs, for example by the mimic chest.
	 */
	@Mod.Instance("varodd")
	public static VariousOddities instance;
	
	public static final Logger log = LogManager.getLogger("Various Oddities");
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		customNPCLoaded = Loader.isModLoaded("customnpcs");
		if(!customNPCLoaded)
			log.warn("Custom NPCs not found! This mod was built to expand on it, but can be used without.");
		
		proxy.preInit(event);
		EntitiesVO.init();
		ConfigVO.init();
		PacketHandler.init();
		MinecraftForge.EVENT_BUS.register(RecipeManager.class);
		
		// Safe to read only here, after ConfigVO.init above has loaded the config.
		if(ConfigVO.General.baseAI)
		{
			log.warn("Oddity base AI has been enabled. Careful, they may bite!");
			log.warn("This option will affect existing Oddities as well!");
		}
		else
		{
			log.warn("Oddity base AI is disabled! They may be rather boring without it.");
			log.warn("Try crafting Inscribed Eggs if you want to give them more meaningful AI");
		}
		
		// Needs both the entities from EntitiesVO.init and the config, so it has to come last in
		// preInit.
		if(ConfigVO.Spawning.naturalSpawns)
			EntitiesVO.registerNaturalSpawns();
	}
	
	@Mod.EventHandler
	public void load(FMLInitializationEvent event)
	{
		proxy.init(event);
		MinecraftForge.EVENT_BUS.register(RegeneratorBus.class);
		MinecraftForge.EVENT_BUS.register(VOBusMain.class);
		
		// These handlers use client classes such as Minecraft and Mouse, so they are registered
		// only on the client side.
		if(event.getSide() == Side.CLIENT)
		{
			MinecraftForge.EVENT_BUS.register(GuiMountBus.class);
			MinecraftForge.EVENT_BUS.register(GuiPreviewHeld.class);
			MinecraftForge.EVENT_BUS.register(GuiPreviewItem.class);
		}
	}
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		proxy.postInit(event);
	}
	
	/** Commands and the initialCasterLevel game rule, once the server's worlds exist. */
	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event)
	{
		proxy.serverStarting(event);
	}
}
