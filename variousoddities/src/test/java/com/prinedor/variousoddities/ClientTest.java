/*
 * Drives the mod's client screens, renderers and HUD through a running ModHost session and checks
 * what the client shows against the server player's state. The static helpers share that host:
 * hold puts a stack in both players' main hands, place sets blocks and spawn adds entities along
 * one row starting at X, and open calls openGui and asserts the screen, the container and their
 * slot counts. Most tests empty the hand and close the screen in a finally block, so the next test
 * starts with no screen and nothing held.
 */
package com.prinedor.variousoddities;

import static org.junit.Assert.*;

import com.prinedor.variousoddities.client.gui.*;
import com.prinedor.variousoddities.client.gui.inscribing.GuiInkPaper;
import com.prinedor.variousoddities.client.gui.inscribing.GuiInkTable;
import com.prinedor.variousoddities.client.gui.journal.GuiScreenJournalIndex;
import com.prinedor.variousoddities.client.gui.spell.GuiScreenSpellPlaneShift;
import com.prinedor.variousoddities.client.gui.spell.GuiScreenSpellTeleport;
import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.entity.EntityCorpse;
import com.prinedor.variousoddities.entity.EntityGryphon;
import com.prinedor.variousoddities.entity.EntityMimic;
import com.prinedor.variousoddities.entity.EntityRat;
import com.prinedor.variousoddities.entity.passive.EntityRaven;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.entity.mount.EntityWarg;
import com.prinedor.variousoddities.entity.passive.EntityLimMerchant;
import com.prinedor.variousoddities.entity.patron.EntityPatronKirin;
import com.prinedor.variousoddities.entity.pet.EntityMagicDisk;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.inventory.ContainerTimer;
import com.prinedor.variousoddities.item.ItemSpellContainer;
import com.prinedor.variousoddities.tileentity.TileEntityMimicChest;
import com.prinedor.variousoddities.inventory.container.*;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.Test;

/** The screens, their buttons, renderers and HUD of the client side. */
public class ClientTest
{
	/**
	 * Base x coordinate for everything the tests place or spawn; y and z are fixed, so callers
	 * separate things by an x offset, e.g. place(block, 5) sets a block at (6005, 64, 0) and
	 * spawn(entity, X + 2) puts an entity at (6002, 65, 0).
	 */
	private static final int X = 6000;
	
	/**
	 * Static, so every entity passed to spawn stays listed here; the cleanup in
	 * everyGuiIdOpensItsScreenAndContainer calls func_70106_y on each one.
	 */
	private static final List<Entity> SPAWNED = new ArrayList<Entity>();
	
	/** Places an entity in the server world; the client's copy comes through the host's tracker. */
	static <T extends Entity> T spawn(T entity, double x)
	{
		// Recorded before joining the world, so cleanup still reaches it if the join call throws.
		SPAWNED.add(entity);
		// Entities stand at y 65, one above the row of blocks at y 64.
		entity.func_70107_b(x, 65, 0);
		entity.field_70170_p.func_72838_d(entity);
		return entity;
	}
	
	static EntityPlayerMP server()
	{
		// Wraps the host's checked exception so that hold, place and the other helpers need no
		// throws clause.
		try { return ModHost.get().getPlayer(); }
		catch(Exception e) { throw new IllegalStateException(e); }
	}
	
	/**
	 * Same host as ModHost.get(), typed as Main.Session so tests can call tick and runCommand.
	 */
	static Main.Session session() throws Exception { return ModHost.get(); }
	
	static void hold(Item item)
	{
		// A new stack with the default count.
		hold(new ItemStack(item));
	}
	
	static void hold(ItemStack stack)
	{
		// The server player gets this stack; the client player gets the result of func_77946_l, so
		// the two sides never hold the same ItemStack object.
		server().func_184611_a(EnumHand.MAIN_HAND, stack);
		Minecraft.func_71410_x().field_71439_g.func_184611_a(EnumHand.MAIN_HAND, stack.func_77946_l());
	}
	
	static BlockPos place(Block block, int dx)
	{
		// Blocks go at y 64; place(VOBlocks.MIXER, 6) yields (6006, 64, 0), with the support block
		// set at pos.func_177978_c() first.
		BlockPos pos = new BlockPos(X + dx, 64, 0);
		// Something to hang on (a gear's support is on its facing side)
		server().field_70170_p.func_175656_a(pos.func_177978_c(), Blocks.field_150348_b.func_176223_P());
		server().field_70170_p.func_175656_a(pos, block.func_176223_P());
		return pos;
	}
	
	/** Opens id through the server player (a container id) or the client player, and checks both sides show the same slots. */
	static void open(int id, int x, int y, int z, Class<?> screen, Class<?> container)
	{
		Minecraft mc = Minecraft.func_71410_x();
		// A non-null container means the server must build one, so the server player opens it and
		// the client screen follows; with null only the client player opens a screen, e.g. id 5
		// for the journal index.
		EntityPlayer player = container != null ? server() : mc.field_71439_g;
		player.openGui(VariousOddities.instance, id, player.field_70170_p, x, y, z);
		// Read right after openGui, so the screen has to be in place by the time that call
		// returns.
		GuiScreen shown = mc.field_71462_r;
		assertTrue("id " + id + " shows " + shown, screen.isInstance(shown));
		if(container != null)
		{
			assertTrue("id " + id + " holds " + server().field_71070_bA, container.isInstance(server().field_71070_bA));
			// Slot counts are compared only when the shown screen is a GuiContainer; other screens
			// pass on the type checks alone.
			if(shown instanceof GuiContainer)
				assertEquals("id " + id, server().field_71070_bA.field_75151_b.size(), ((GuiContainer)shown).field_147002_h.field_75151_b.size());
		}
		// Closing on the client player leaves no screen for the next call.
		mc.field_71439_g.func_71053_j();
	}
	
	@Test
	public void everyGuiIdOpensItsScreenAndContainer() throws Exception
	{
		Main.Session session = ModHost.get();
		World world = session.getWorld(0);
		try
		{
			// The chest's mimic owner is set before opening, and id 0 is opened through the
			// block's coordinates; the next line opens id 0 again with an entity id as x, which
			// must give ContainerMimicChest instead of ContainerChest.
			BlockPos chest = place(VOBlocks.MIMIC_CHEST_BASIC, 0);
			((TileEntityMimicChest)world.func_175625_s(chest)).setMimicOwner(new EntityMimic(world));
			open(0, chest.func_177958_n(), chest.func_177956_o(), chest.func_177952_p(), GuiMimic.class, ContainerChest.class);
			open(0, spawn(new EntityMimic(world), X + 1).func_145782_y(), 0, 0, GuiMimic.class, ContainerMimicChest.class);
			open(1, spawn(new EntityGryphon(world), X + 2).func_145782_y(), 0, 0, GuiMount.class, ContainerMount.class);
			// Ids that pass 0, 0, 0 read the held item, so hold has to come before open; x = 0
			// equals EnumHand.MAIN_HAND.ordinal(), the hand the other tests pass explicitly.
			hold(VOItems.SATCHEL);
			open(2, 0, 0, 0, GuiSatchel.class, ContainerSatchel.class);
			hold(VOItems.TIMER);
			open(3, 0, 0, 0, GuiScreenTimer.class, ContainerTimer.class);
			open(4, spawn(new EntityLimMerchant(world), X + 3).func_145782_y(), 0, 0, GuiLimMerchantTrading.class, ContainerCoinage.class);
			open(5, 0, 0, 0, GuiScreenJournalIndex.class, null);
			open(6, spawn(new EntityWarg(world), X + 4).func_145782_y(), 0, 0, GuiMount.class, ContainerMount.class);
			hold(ItemSpellContainer.setSpell(new ItemStack(VOItems.SPELL_SCROLL), "magic_missile"));
			open(7, 0, 0, 0, GuiScreenScroll.class, null);
			open(8, X, 70, 0, GuiInkPaper.class, ContainerInkPaper.class);
			BlockPos table = place(VOBlocks.INK_TABLE, 5);
			open(9, table.func_177958_n(), table.func_177956_o(), table.func_177952_p(), GuiInkTable.class, ContainerInkTable.class);
			BlockPos mixer = place(VOBlocks.MIXER, 6);
			open(10, mixer.func_177958_n(), mixer.func_177956_o(), mixer.func_177952_p(), GuiMixer.class, ContainerMixer.class);
			open(11, spawn(new EntitySpell(world), X + 7).func_145782_y(), 0, 0, GuiScreenSpellTeleport.class, null);
			open(12, spawn(new EntityCorpse(world), X + 8).func_145782_y(), 0, 0, GuiScreenCorpse.class, ContainerCorpse.class);
			// Ids 13 and 14 must both show GuiPetrified.
			open(13, 0, 0, 0, GuiPetrified.class, null);
			open(14, 0, 0, 0, GuiPetrified.class, null);
			BlockPos pot = place(VOBlocks.POT_CLAY, 9);
			open(15, pot.func_177958_n(), pot.func_177956_o(), pot.func_177952_p(), GuiPot.class, ContainerPot.class);
			BlockPos guard = place(VOBlocks.WORLD_GUARD, 10);
			open(16, guard.func_177958_n(), guard.func_177956_o(), guard.func_177952_p(), GuiWorldGuard.class, null);
			BlockPos clock = place(VOBlocks.CLOCK, 11);
			open(17, clock.func_177958_n(), clock.func_177956_o(), clock.func_177952_p(), GuiClock.class, null);
			BlockPos regen = place(VOBlocks.REGENERATOR, 12);
			open(18, regen.func_177958_n(), regen.func_177956_o(), regen.func_177952_p(), GuiRegenerator.class, null);
			open(19, spawn(new EntitySpell(world), X + 13).func_145782_y(), 0, 0, GuiScreenSpellPlaneShift.class, null);
			hold(VOItems.PACT_CONTRACT);
			open(20, 0, 0, 0, GuiScreenPactStart.class, null);
			open(21, 0, 0, 0, GuiCR.class, null);
			open(22, 0, 0, 0, GuiPact.class, null);
			open(23, spawn(new EntityMagicDisk(world), X + 14).func_145782_y(), 0, 0, GuiConfigurableMobSettings.class, ContainerConfigurableMobBase.class);
			open(25, spawn(new EntityPatronKirin(world), X + 15).func_145782_y(), 0, 0, GuiPatron.class, ContainerPatron.class);
			open(26, 0, 0, 0, GuiActiveSpells.class, null);
		}
		finally
		{
			// Runs even after a failed assertion: closes the screen, empties both hands and
			// removes every listed entity so later tests see a clear row.
			Minecraft.func_71410_x().field_71439_g.func_71053_j();
			hold(ItemStack.field_190927_a);
			for(Entity entity : SPAWNED)
				entity.func_70106_y();
		}
	}
	
	@Test
	public void timerButtonsStepTheServersTimer() throws Exception
	{
		ModHost.get();
		Minecraft mc = Minecraft.func_71410_x();
		try
		{
			hold(VOItems.TIMER);
			// The x argument carries the hand, as EnumHand.MAIN_HAND.ordinal().
			server().openGui(VariousOddities.instance, 3, server().field_70170_p, EnumHand.MAIN_HAND.ordinal(), 0, 0);
			GuiScreen screen = mc.field_71462_r;
			// Button positions are offsets from the screen centre, so the clicks land on the same
			// buttons whatever the window size.
			int x = screen.field_146294_l / 2, y = screen.field_146295_m / 2;
			// Two clicks at (x + 56, y - 29) and one at (x - 74, y - 29) must leave a time of 20.
			screen.click(x + 56, y - 29, 0);
			screen.click(x + 56, y - 29, 0);
			screen.click(x - 74, y - 29, 0);
			assertEquals(20, ContainerTimer.getTime(server().func_184614_ca()));
			// The client's held stack must show the same time, so the server's change reaches the
			// client copy made in hold.
			assertEquals(20, ContainerTimer.getTime(mc.field_71439_g.func_184614_ca()));
			// Two more clicks on the left button must stop at 0 rather than go negative.
			screen.click(x - 74, y - 29, 0);
			screen.click(x - 74, y - 29, 0);
			assertEquals("never below zero", 0, ContainerTimer.getTime(server().func_184614_ca()));
			// The button at (x - 74, y + 21) must close the screen.
			screen.click(x - 74, y + 21, 0);
			assertNull(mc.field_71462_r);
		}
		finally
		{
			mc.field_71439_g.func_71053_j();
			hold(ItemStack.field_190927_a);
		}
	}
	
	@Test
	public void spellListScreenTurnsTheServersListToTheChosenSpell() throws Exception
	{
		Main.Session session = ModHost.get();
		Minecraft mc = Minecraft.func_71410_x();
		try
		{
			// Two entries are added in order, so magic_missile sits at index 0 and ray_of_frost at
			// index 1.
			session.runCommand("spell_list add magic_missile");
			session.runCommand("spell_list add ray_of_frost");
			hold(ItemSpellContainer.setSpell(new ItemStack(VOItems.SPELL_LIST), "magic_missile"));
			// The client player's func_70095_a flag is set for the item use below and reset in the
			// finally block.
			mc.field_71439_g.func_70095_a(true);
			// Using the held spell list on the client must open a GuiScreenScroll directly, with
			// no openGui call.
			mc.field_71439_g.func_184614_ca().func_77957_a(mc.field_71441_e, mc.field_71439_g, EnumHand.MAIN_HAND);
			GuiScreen screen = mc.field_71462_r;
			assertTrue(String.valueOf(screen), screen instanceof GuiScreenScroll);
			int x = screen.field_146294_l / 2, y = screen.field_146295_m / 2;
			// Clicks at (x + 50, y - 63), the sum of the offsets written out, choosing the second
			// spell; the click at (x, y + 81) then closes the screen.
			screen.click(x - 22 + 60 + 12, y - 70 + 7, 0);
			screen.click(x, y + 81, 0);
			assertNull(mc.field_71462_r);
			assertEquals("ray_of_frost", ItemSpellContainer.getSpellName(server().func_184614_ca()));
			// The server's stack and the player's list index must both point at the second entry.
			assertEquals(1, VOPlayerData.getPlayerData(server()).getListIndex());
		}
		finally
		{
			mc.field_71439_g.func_70095_a(false);
			session.runCommand("spell_list clear");
			hold(ItemStack.field_190927_a);
		}
	}
	
	@Test
	public void everyOddityAndTileWithARendererIsDrawn() throws Exception
	{
		ModHost.get();
		Minecraft mc = Minecraft.func_71410_x();
		Set<String> drawn = new TreeSet<String>();
		for(EntityEntry entry : ForgeRegistries.ENTITIES.getValuesCollection())
		{
			// Every registered entity is checked, but only those in the varodd namespace that have
			// a renderer get past the test below.
			Render<Entity> render = mc.func_175598_ae().func_78715_a(entry.getEntityClass());
			if(!entry.getRegistryName().func_110624_b().equals("varodd") || render == null)
				continue;
			// Each such renderer must come from a class under com.prinedor.
			assertTrue(entry.getName(), render.getClass().getName().startsWith("com.prinedor"));
			// A fresh instance in the client world is drawn at the origin to show that the
			// renderer runs without an exception.
			mc.func_175598_ae().func_188391_a(entry.newInstance(mc.field_71441_e), 0, 0, 0, 0F, 1F, false);
			drawn.add(entry.getRegistryName().func_110623_a());
		}
		// Only a subset is required, so entities beyond these names may also be drawn.
		assertTrue(drawn.toString(), drawn.containsAll(Arrays.asList("kobold", "uberwidren", "pegasus", "pegasus_chest", "goblin", "troll", "ogre", "gryphon",
				"monkey", "mimic", "giant_crab", "raven", "rat", "rat_giant", "skull", "player_skull", "skull_fireball", "spell", "patron_kirin", "patron_witch")));
		// The bound-texture set is not cleared after the loop, so any draw in the loop may have
		// bound the skull fireball texture.
		assertTrue(mc.func_110434_K().getBoundTextures().contains(new ResourceLocation("varodd:textures/entity/skull_fireball.png")));
		EntityRat rat = new EntityRat(mc.field_71441_e);
		rat.setEyesGlow(true);
		mc.func_175598_ae().func_188391_a(rat, 0, 0, 0, 0F, 1F, false);
		// The expected path is built from the rat's own breed name, following
		// rat_<breed>_glow.png.
		assertTrue("a rat's glowing eyes", mc.func_110434_K().getBoundTextures().contains(new ResourceLocation("varodd:textures/entity/rat/rat_"+rat.getRatBreed().getName()+"_glow.png")));
		EntityRaven raven = new EntityRaven(mc.field_71441_e);
		raven.setMagical(false);
		// Cleared first, so a raven drawn in the loop cannot leave its texture in the set.
		mc.func_110434_K().getBoundTextures().clear();
		mc.func_175598_ae().func_188391_a(raven, 0, 0, 0, 0F, 1F, false);
		assertFalse("a plain raven has no glow", mc.func_110434_K().getBoundTextures().contains(new ResourceLocation("varodd:textures/entity/raven/raven_mystic.png")));
		
		Set<Class<?>> tiles = new HashSet<Class<?>>();
		// Each block with a tile entity moves dx on by three (dx++ plus 2), so they sit at 6020,
		// 6023, 6026 and so on.
		int dx = 20;
		for(Block block : ForgeRegistries.BLOCKS.getValuesCollection())
		{
			if(!block.getRegistryName().func_110624_b().equals("varodd") || !block.hasTileEntity(block.func_176223_P()))
				continue;
			BlockPos pos = place(block, dx++);
			// The tile is read from the client world right after place set the block on the
			// server.
			TileEntity tile = mc.field_71441_e.func_175625_s(pos);
			if(tile != null && TileEntityRendererDispatcher.field_147556_a.func_147547_b(tile) != null)
			{
				TileEntityRendererDispatcher.field_147556_a.func_192854_a(tile, 0, 0, 0, 1F, -1, 1F);
				tiles.add(tile.getClass());
			}
			// The block is removed on the server after each draw, so only one is in the world at a
			// time.
			server().field_70170_p.func_175698_g(pos);
			dx += 2;
		}
		// Every class with a registered tile renderer must be the class, or a superclass, of at
		// least one drawn tile.
		for(Class<?> bound : TileEntityRendererDispatcher.field_147556_a.field_147559_m.keySet())
			assertTrue(bound + " drawn", tiles.stream().anyMatch(bound::isAssignableFrom));
	}
	
	/** The slot of the open screen holding the item, and a frame drawn with the mouse over it */
	static void hover(Item item)
	{
		// The open screen must be a GuiContainer, or the cast throws.
		Minecraft mc = Minecraft.func_71410_x();
		GuiContainer screen = (GuiContainer)mc.field_71462_r;
		for(Slot slot : screen.field_147002_h.field_75151_b)
			if(slot.func_75211_c().func_77973_b() == item)
			{
				// The mouse is placed at the slot's centre: guiLeft 100 and a slot x of 8 give
				// 116, since slots are 16 pixels wide.
				mc.renderFrame(screen.getGuiLeft() + slot.field_75223_e + 8, screen.getGuiTop() + slot.field_75221_f + 8);
				return;
			}
		// Reached only when no slot holds the item.
		fail("no slot holds " + item);
	}
	
	@Test
	public void oddEggsPreviewTheirOddityAndSpellItemsAreMarkedOnTheHotbar() throws Exception
	{
		ModHost.get();
		Minecraft mc = Minecraft.func_71410_x();
		Set<ResourceLocation> bound = mc.func_110434_K().getBoundTextures();
		ResourceLocation kobold = new ResourceLocation("varodd:textures/entity/kobold.png");
		ItemStack egg = new ItemStack(VOItems.ODD_EGG);
		// The egg is set to the kobold, so hovering it should bind the kobold texture.
		ItemMonsterPlacer.func_185078_a(egg, new ResourceLocation("varodd", "kobold"));
		try
		{
			hold(ItemStack.field_190927_a);
			server().field_71071_by.func_70299_a(9, egg.func_77946_l());
			server().field_71071_by.func_70299_a(10, new ItemStack(VOItems.GEM));
			// One tick so the server's inventory changes reach the client before the pot's
			// container is opened.
			session().tick(1);
			BlockPos pot = place(VOBlocks.POT_CLAY, 40);
			// Id 15 is opened through the server so that the container lists the inventory slots 9
			// and 10 that hover searches.
			server().openGui(VariousOddities.instance, 15, server().field_70170_p, pot.func_177958_n(), pot.func_177956_o(), pot.func_177952_p());
			// Cleared before each hover, so only textures from that frame count.
			bound.clear();
			hover(VOItems.ODD_EGG);
			assertTrue(bound.toString(), bound.contains(kobold));
			bound.clear();
			hover(VOItems.GEM);
			assertFalse("a gem shows no oddity", bound.contains(kobold));
			mc.field_71439_g.func_71053_j();
			
			hold(egg);
			bound.clear();
			// The screen is closed, so this frame draws only the HUD and hotbar with the held egg.
			mc.renderFrame(0, 0);
			assertTrue("the held egg's oddity shows on the HUD", bound.contains(kobold));
			
			ResourceLocation icons = new ResourceLocation("varodd:textures/gui/icons.png");
			assertFalse("an egg is no spell", bound.contains(icons));
			hold(ItemSpellContainer.setSpell(new ItemStack(VOItems.SPELL_SCROLL), "magic_missile"));
			mc.renderFrame(0, 0);
			// Set after holding a spell scroll, the icons texture marks a spell item on the
			// hotbar.
			assertTrue(bound.toString(), bound.contains(icons));
		}
		finally
		{
			mc.field_71439_g.func_71053_j();
			server().field_71071_by.func_70299_a(9, ItemStack.field_190927_a);
			server().field_71071_by.func_70299_a(10, ItemStack.field_190927_a);
			hold(ItemStack.field_190927_a);
			session().tick(1);
		}
	}
	
	@Test
	public void guiIdsWithoutWhatTheyShowOpenNothing() throws Exception
	{
		ModHost.get();
		Minecraft mc = Minecraft.func_71410_x();
		hold(ItemStack.field_190927_a);
		BlockPos stone = place(Blocks.field_150348_b, 50);
		// Rows of {id, x, y, z}: a plain stone block for id 0, -1 where an entity id is expected,
		// and id 99.
		int[][] cases = {{0, stone.func_177958_n(), stone.func_177956_o(), stone.func_177952_p()}, {0, -1, 0, 0}, {4, -1, 0, 0}, {12, -1, 0, 0}, {23, -1, 0, 0}, {25, -1, 0, 0}, {99, 0, 0, 0}};
		for(int[] c : cases)
		{
			server().openGui(VariousOddities.instance, c[0], server().field_70170_p, c[1], c[2], c[3]);
			assertNull("id " + c[0], mc.field_71462_r);
			// No container may open: the server's open container must still be the same object as
			// field_71069_bz.
			assertSame("id " + c[0], server().field_71069_bz, server().field_71070_bA);
		}
		for(int id : new int[]{11, 19, 20, 99})
		{
			// Client-only ids; id 20 gets x = 0 with an empty hand, the others get -1.
			mc.field_71439_g.openGui(VariousOddities.instance, id, mc.field_71441_e, id == 20 ? 0 : -1, 0, 0);
			assertNull("id " + id, mc.field_71462_r);
		}
	}
	
	@Test
	public void scrollScreenInvertsOnlySpellsWithAltFire() throws Exception
	{
		Minecraft mc = Minecraft.func_71410_x();
		ModHost.get();
		try
		{
			for(String spell : new String[]{"magic_missile", "wall_of_thorns"})
			{
				hold(ItemSpellContainer.setSpell(new ItemStack(VOItems.SPELL_SCROLL), spell));
				// Id 7 is opened on the client with the main hand's ordinal as x.
				mc.field_71439_g.openGui(VariousOddities.instance, 7, mc.field_71441_e, EnumHand.MAIN_HAND.ordinal(), 0, 0);
				GuiScreen screen = mc.field_71462_r;
				int x = screen.field_146294_l / 2, y = screen.field_146295_m / 2;
				// The button at (x, y + 56) toggles inversion; the one at (x, y + 81) closes the
				// screen and sends the result.
				screen.click(x, y + 56, 0);
				screen.click(x, y + 81, 0);
				// Only magic_missile may end up inverted; wall_of_thorns must stay as it was, and
				// the spell name must not change.
				assertEquals(spell, spell.equals("magic_missile"), ItemSpellContainer.isInverted(server().func_184614_ca()));
				assertEquals(spell, ItemSpellContainer.getSpellName(server().func_184614_ca()));
			}
		}
		finally
		{
			hold(ItemStack.field_190927_a);
		}
	}
}
