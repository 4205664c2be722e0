/*
 * Sets up the client side of the proxy by overriding CommonProxy. In preInit it runs the common
 * setup and then registerRenderers, which binds a renderer factory to each entity class and a
 * special renderer to each tile entity class. In init it adds colour handlers for two egg items,
 * registers key bindings and puts KeyHandler and GuiSpellCasting on the event bus. The packet
 * helpers check the message side: on the client they answer with the local player or the Minecraft
 * instance, and on the other side they defer to CommonProxy. The journal, caster level and
 * particle methods all act on the local player or the Minecraft instance held in mc.
 */
package com.prinedor.variousoddities.proxy;

import com.prinedor.variousoddities.capabilities.player.PlayerJournal;
import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.client.KeyHandler;
import com.prinedor.variousoddities.client.gui.GuiSpellCasting;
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
import com.prinedor.variousoddities.client.renderer.entity.RenderOddity;
import com.prinedor.variousoddities.client.renderer.entity.RenderOgre;
import com.prinedor.variousoddities.client.renderer.entity.RenderPegasus;
import com.prinedor.variousoddities.client.renderer.entity.hostile.RenderRat;
import com.prinedor.variousoddities.client.renderer.entity.patron.RenderPatronKirin;
import com.prinedor.variousoddities.client.renderer.entity.patron.RenderPatronWitch;
import com.prinedor.variousoddities.client.renderer.entity.RenderSkull;
import com.prinedor.variousoddities.client.renderer.entity.RenderSkullFireball;
import com.prinedor.variousoddities.client.renderer.entity.RenderSpell;
import com.prinedor.variousoddities.client.renderer.entity.RenderTroll;
import com.prinedor.variousoddities.client.renderer.entity.RenderUberwidren;
import com.prinedor.variousoddities.client.renderer.layer.glow.LayerGlowRaven;
import com.prinedor.variousoddities.client.renderer.tileentity.TileEntityAlembicRenderer;
import com.prinedor.variousoddities.client.renderer.tileentity.TileEntityBigLockRenderer;
import com.prinedor.variousoddities.client.renderer.tileentity.TileEntityCentrifugeRenderer;
import com.prinedor.variousoddities.client.renderer.tileentity.TileEntityDwarfGemRenderer;
import com.prinedor.variousoddities.client.renderer.tileentity.TileEntityEggChangelingRenderer;
import com.prinedor.variousoddities.client.renderer.tileentity.TileEntityGearRenderer;
import com.prinedor.variousoddities.client.renderer.tileentity.TileEntityHeartRenderer;
import com.prinedor.variousoddities.client.renderer.tileentity.TileEntityMimicChestRenderer;
import com.prinedor.variousoddities.client.renderer.tileentity.TileEntityRiftRenderer;
import com.prinedor.variousoddities.client.renderer.tileentity.TileEntityWinchRenderer;
import com.prinedor.variousoddities.entity.EntityChestPegasus;
import com.prinedor.variousoddities.entity.EntityCrab;
import com.prinedor.variousoddities.entity.EntityGoblin;
import com.prinedor.variousoddities.entity.EntityGryphon;
import com.prinedor.variousoddities.entity.EntityKobold;
import com.prinedor.variousoddities.entity.EntityMimic;
import com.prinedor.variousoddities.entity.EntityMonkey;
import com.prinedor.variousoddities.entity.EntityOgre;
import com.prinedor.variousoddities.entity.EntityPegasus;
import com.prinedor.variousoddities.entity.EntityRat;
import com.prinedor.variousoddities.entity.EntityRatGiant;
import com.prinedor.variousoddities.entity.EntitySkull;
import com.prinedor.variousoddities.entity.EntitySkullPlayer;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.entity.EntityTroll;
import com.prinedor.variousoddities.entity.EntityUberwidren;
import com.prinedor.variousoddities.entity.passive.EntityRaven;
import com.prinedor.variousoddities.entity.patron.EntityPatronKirin;
import com.prinedor.variousoddities.entity.patron.EntityPatronWitch;
import com.prinedor.variousoddities.entity.projectile.EntitySkullFireball;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.init.VOParticle;
import com.prinedor.variousoddities.particle.ParticleSleep;
import com.prinedor.variousoddities.particle.ParticleVO;
import com.prinedor.variousoddities.tileentity.TileEntityAlembic;
import com.prinedor.variousoddities.tileentity.TileEntityBigLock;
import com.prinedor.variousoddities.tileentity.TileEntityCentrifuge;
import com.prinedor.variousoddities.tileentity.TileEntityGear;
import com.prinedor.variousoddities.tileentity.TileEntityHeart;
import com.prinedor.variousoddities.tileentity.TileEntityMimicChest;
import com.prinedor.variousoddities.tileentity.TileEntityWinch;
import com.prinedor.variousoddities.tileentity.dwarf.TileEntityDwarfGem;
import com.prinedor.variousoddities.tileentity.hive.TileEntityEggChangeling;
import com.prinedor.variousoddities.tileentity.hive.TileEntityRift;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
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
		
		// This local mc hides the field of the same name, but both come from the same static
		// accessor, so they are the same client instance.
		Minecraft mc = Minecraft.func_71410_x();
		final ItemColors colors = mc.getItemColors();
		// Registered in init, when the items in VOItems are expected to be set. Both egg items get
		// their own ItemColorEgg instance.
		colors.func_186730_a(new ItemColorEgg(), new Item[] { VOItems.ODD_EGG });
		colors.func_186730_a(new ItemColorEgg(), new Item[] { VOItems.PROGRAMMED_EGG });
		
		// Registering the class object rather than an instance means only static handler methods
		// on KeyHandler receive events.
		KeyHandler.registerKeys();
		MinecraftForge.EVENT_BUS.register(KeyHandler.class);
		// GuiSpellCasting is also registered as a class, so, as with KeyHandler, only its static
		// handlers are called.
		MinecraftForge.EVENT_BUS.register(GuiSpellCasting.class);
	}
	
	/**
	 * No client-only work happens in this phase; it only forwards to CommonProxy.
	 */
	@Override
	public void postInit(FMLPostInitializationEvent par1Event)
	{
		super.postInit(par1Event);
	}
	
	/**
	 * Returns null for every index.
	 */
	public ModelBiped getArmorModel(int par1Int) { return null; }
	
	/**
	 * On the client the packet's player is the local player held by mc, which is null before a
	 * world is joined, so callers may get null here. Contexts from the other side fall back to
	 * CommonProxy.
	 */
	@Override
	public EntityPlayer getPlayerEntity(MessageContext ctx) { return (ctx.side.isClient() ? mc.field_71439_g : super.getPlayerEntity(ctx)); }
	
	/**
	 * On the client the Minecraft instance is itself the thread listener, so work scheduled from a
	 * packet handler runs on the client main thread. Other sides let CommonProxy choose.
	 */
	@Override
	public IThreadListener getThreadFromContext(MessageContext ctx) { return (ctx.side.isClient() ? mc : super.getThreadFromContext(ctx)); }
	
	@Override
	public PlayerJournal getJournalData()
	{
		// The null check comes first because VOPlayerData.getPlayerData would otherwise get a null
		// player while no world is loaded.
		VOPlayerData data = mc.field_71439_g == null ? null : VOPlayerData.getPlayerData(mc.field_71439_g);
		// Returns null when there is no local player or no data attached, so callers must handle a
		// null journal.
		return data == null ? null : data.getJournal();
	}
	
	@Override
	public void setCasterLevel(int level)
	{
		// With no local player or no attached data the call does nothing, so a level set before
		// the player exists is lost, not stored for later.
		VOPlayerData data = mc.field_71439_g == null ? null : VOPlayerData.getPlayerData(mc.field_71439_g);
		if(data != null)
			data.setCasterLevel(level);
	}
	
	@Override
	public void spawnCustomParticle(VOParticle particle, World world, double posX, double posY, double posZ, double velX, double velY, double velZ)
	{
		// Only VOParticle.SLEEP builds a ParticleSleep. Any other value, null included, builds a
		// ParticleVO. For example, particle == SLEEP gives ParticleSleep, and null fails the
		// comparison and gives ParticleVO. Both get the client texture manager and the same
		// position and velocity.
		Particle effect = particle == VOParticle.SLEEP ? new ParticleSleep(mc.func_110434_K(), world, posX, posY, posZ, velX, velY, velZ) : new ParticleVO(mc.func_110434_K(), world, posX, posY, posZ, velX, velY, velZ);
		// The effect goes to the client's particle manager, which ticks and draws it from here on;
		// the world argument is used only by the particle's constructor.
		mc.field_71452_i.func_78873_a(effect);
	}
	
	/**
	 * Called from preInit. The two preview objects are built only for what their constructors do,
	 * and the references are not kept.
	 */
	@Override
	public void registerRenderers()
	{
		// Building the previews sets their shared preview entities; VariousOddities puts both
		// classes on the event bus.
		new GuiPreviewHeld();
		new GuiPreviewItem();
		
		// Each call passes a factory, not a renderer, so the renderer objects are built later when
		// Forge has a render manager to hand them.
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
		// EntitySkullPlayer uses the same RenderSkull factory as EntitySkull, so both entity
		// classes get separate renderers of one class.
		RenderingRegistry.registerEntityRenderingHandler(EntitySkullPlayer.class, RenderSkull::new);
		RenderingRegistry.registerEntityRenderingHandler(EntitySkullFireball.class, RenderSkullFireball::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityRat.class, RenderRat::new);
		// EntityRatGiant shares RenderRat with EntityRat in the same way.
		RenderingRegistry.registerEntityRenderingHandler(EntityRatGiant.class, RenderRat::new);
		// The raven has no renderer class of its own; this inline factory builds a generic
		// RenderOddity and fits it out by hand each time the factory runs.
		RenderingRegistry.registerEntityRenderingHandler(EntityRaven.class, manager ->
		{
			// The arguments are a plain ModelBiped, 0.3F and the name "raven/raven", all passed to
			// RenderOddity's constructor.
			RenderOddity<EntityRaven> renderer = new RenderOddity<EntityRaven>(manager, new ModelBiped(), 0.3F, "raven/raven");
			// The glow layer is given the renderer it is added to, so the layer and the renderer
			// hold each other.
			renderer.func_177094_a(new LayerGlowRaven(renderer));
			// The factory must return the renderer with its layer already added, since Forge uses
			// whatever it gets back.
			return renderer;
		});
		RenderingRegistry.registerEntityRenderingHandler(EntitySpell.class, RenderSpell::new);
		// The two patron entities each get their own renderer class from the patron renderer
		// package.
		RenderingRegistry.registerEntityRenderingHandler(EntityPatronWitch.class, RenderPatronWitch::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityPatronKirin.class, RenderPatronKirin::new);
		
		// The mimic chest tile entity is drawn by a dedicated special renderer.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityMimicChest.class, new TileEntityMimicChestRenderer());
		// Unlike the entity factories, each tile entity renderer is built right away, and one
		// instance serves every tile entity of that class.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityAlembic.class, new TileEntityAlembicRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityBigLock.class, new TileEntityBigLockRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCentrifuge.class, new TileEntityCentrifugeRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityDwarfGem.class, new TileEntityDwarfGemRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityEggChangeling.class, new TileEntityEggChangelingRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityGear.class, new TileEntityGearRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityHeart.class, new TileEntityHeartRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityRift.class, new TileEntityRiftRenderer());
		// The winch is bound last; the order of these bindings does not matter, since each tile
		// entity class gets its own renderer.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityWinch.class, new TileEntityWinchRenderer());
	}
}
