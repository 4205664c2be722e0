package com.prinedor.variousoddities.proxy;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.client.gui.item.GuiPreviewHeld;
import com.prinedor.variousoddities.client.gui.item.GuiPreviewItem;
import com.prinedor.variousoddities.client.renderer.ItemColorEgg;
import com.prinedor.variousoddities.client.renderer.entity.RenderChestPegasus;
import com.prinedor.variousoddities.client.renderer.entity.RenderCrab;
import com.prinedor.variousoddities.client.renderer.entity.RenderGoblin;
import com.prinedor.variousoddities.client.renderer.entity.RenderGryphon;
import com.prinedor.variousoddities.client.renderer.entity.RenderKobold;
import com.prinedor.variousoddities.client.renderer.entity.RenderMimic;
import com.prinedor.variousoddities.client.renderer.entity.RenderMonkey;
import com.prinedor.variousoddities.client.renderer.entity.RenderOgre;
import com.prinedor.variousoddities.client.renderer.entity.RenderPegasus;
import com.prinedor.variousoddities.client.renderer.entity.RenderSkull;
import com.prinedor.variousoddities.client.renderer.entity.RenderSkullFireball;
import com.prinedor.variousoddities.client.renderer.entity.RenderSkullPlayer;
import com.prinedor.variousoddities.client.renderer.entity.RenderTroll;
import com.prinedor.variousoddities.client.renderer.entity.RenderUberwidren;
import com.prinedor.variousoddities.client.renderer.tileentity.TileEntityMimicChestRenderer;
import com.prinedor.variousoddities.entity.EntityChestPegasus;
import com.prinedor.variousoddities.entity.EntityCrab;
import com.prinedor.variousoddities.entity.EntityGoblin;
import com.prinedor.variousoddities.entity.EntityGryphon;
import com.prinedor.variousoddities.entity.EntityKobold;
import com.prinedor.variousoddities.entity.EntityMimic;
import com.prinedor.variousoddities.entity.EntityMonkey;
import com.prinedor.variousoddities.entity.EntityOgre;
import com.prinedor.variousoddities.entity.EntityPegasus;
import com.prinedor.variousoddities.entity.EntitySkull;
import com.prinedor.variousoddities.entity.EntitySkullPlayer;
import com.prinedor.variousoddities.entity.EntityTroll;
import com.prinedor.variousoddities.entity.EntityUberwidren;
import com.prinedor.variousoddities.entity.projectile.EntitySkullFireball;
import com.prinedor.variousoddities.init.GuiHandlerVO;
import com.prinedor.variousoddities.init.ItemsVO;
import com.prinedor.variousoddities.tileentity.TileEntityMimicChest;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Client-side setup: renderers, item colours, the GUI handler and client-side packet context.
 */
public class ClientProxy extends CommonProxy
{
	/**
	 * Captured once when the proxy is built and reused for client-side packet handling.
	 */
	private final Minecraft mc = Minecraft.func_71410_x();
	/**
	 * Static, so it is shared by every proxy instance. Nothing here fills it.
	 */
	public static final Map<Item, ModelBiped> armorModels = new HashMap<Item, ModelBiped>();
	
	@Override
	public void preInit(FMLPreInitializationEvent par1Event)
	{
		super.preInit(par1Event);
		// The factory form of registerEntityRenderingHandler must run during preInit, before
		// renderers are built, so it cannot move to init.
		registerRenderers();
	}
	
	@Override
	public void init(FMLInitializationEvent par1Event)
	{
		super.init(par1Event);
		
		Minecraft mc = Minecraft.func_71410_x();
		final ItemColors colors = mc.getItemColors();
		// Registered in init, when the items in ItemsVO are expected to be set. Both egg items get
		// their own ItemColorEgg instance.
		colors.func_186730_a(new ItemColorEgg(), new Item[] { ItemsVO.EGG });
		colors.func_186730_a(new ItemColorEgg(), new Item[] { ItemsVO.PROGRAMMED_EGG });
		
		// Ties GUI ids opened through VariousOddities.instance to GuiHandlerVO.
		NetworkRegistry.INSTANCE.registerGuiHandler(VariousOddities.instance, new GuiHandlerVO());
	}
	
	@Override
	public void postInit(FMLPostInitializationEvent par1Event)
	{
		super.postInit(par1Event);
	}
	
	/**
	 * Returns null for every index.
	 */
	public ModelBiped getArmorModel(int par1Int) { return null; }
	
	@Override
	public EntityPlayer getPlayerEntity(MessageContext ctx) { return (ctx.side.isClient() ? mc.field_71439_g : super.getPlayerEntity(ctx)); }
	
	@Override
	public IThreadListener getThreadFromContext(MessageContext ctx) { return (ctx.side.isClient() ? mc : super.getThreadFromContext(ctx)); }
	
	@Override
	public void registerRenderers()
	{
		// Both preview classes are registered as event handlers, not as renderers.
		MinecraftForge.EVENT_BUS.register(new GuiPreviewHeld());
		MinecraftForge.EVENT_BUS.register(new GuiPreviewItem());
		
		RenderingRegistry.registerEntityRenderingHandler(EntityKobold.class, RenderKobold::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityUberwidren.class, RenderUberwidren::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityPegasus.class, RenderPegasus::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityChestPegasus.class, RenderChestPegasus::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityGoblin.class, RenderGoblin::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityTroll.class, RenderTroll::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityOgre.class, RenderOgre::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityGryphon.class, RenderGryphon::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityMonkey.class, RenderMonkey::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityMimic.class, RenderMimic::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityCrab.class, RenderCrab::new);
		RenderingRegistry.registerEntityRenderingHandler(EntitySkull.class, RenderSkull::new);
		RenderingRegistry.registerEntityRenderingHandler(EntitySkullPlayer.class, RenderSkullPlayer::new);
		RenderingRegistry.registerEntityRenderingHandler(EntitySkullFireball.class, RenderSkullFireball::new);
		
		// The mimic chest tile entity is drawn by a dedicated special renderer.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityMimicChest.class, new TileEntityMimicChestRenderer());
	}
}
