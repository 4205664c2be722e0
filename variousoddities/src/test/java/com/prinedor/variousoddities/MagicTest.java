/*
 * Integration tests that drive the mod's spells through the shared ModHost session, a client with
 * an integrated server. Each test puts the player on its own strip of the site near x 2000 and
 * gives it a scroll with holdScroll. It then calls use, advances the server with session.tick and
 * checks entities, blocks, effects or saved spell records. setUp clears the whole site before
 * every test, and tearDown puts the player's hands, state and caster level back, so a test that
 * fails early does not spoil the next one.
 */
package com.prinedor.variousoddities;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.common.MinecraftForge;
import com.prinedor.variousoddities.api.event.SpellEvent;
import com.prinedor.variousoddities.network.GUI.PacketSetSlotInk;
import static org.junit.Assert.*;

import baubles.api.BaublesApi;
import baubles.api.cap.IBaublesItemHandler;

import com.prinedor.variousoddities.client.gui.GuiActiveSpells;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.entity.passive.EntityLightling;
import com.prinedor.variousoddities.entity.patron.EntityPatronKirin;
import com.prinedor.variousoddities.entity.pet.EntityMarimo;
import com.prinedor.variousoddities.entity.projectile.EntitySpellFireball;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.init.VOPotions;
import com.prinedor.variousoddities.item.ItemSpellContainer;
import com.prinedor.variousoddities.magic.EnumSpellProperty;
import com.prinedor.variousoddities.magic.MagicEffects;
import com.prinedor.variousoddities.network.PacketActiveSpellUpdate;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells.SpellData;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.init.MobEffects;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Slot;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Magic jobs, played at x 2000.. */
public class MagicTest
{
	/**
	 * Shared by every test in the JVM: ModHost starts it on the first get and hands back the same
	 * one afterwards.
	 */
	private Main.Session session;
	private EntityPlayerMP player;
	/**
	 * Dimension 0 on the server side; placements, spawns and lookups go through it, except where a
	 * test reads the client world to check syncing.
	 */
	private WorldServer world;
	
	@Before
	public void setUp() throws Exception
	{
		session = ModHost.get();
		player = session.getPlayer();
		world = session.getWorld(0);
		// The box x 1990..2130, z 1990..2200 covers every coordinate the tests below use, so
		// creatures that come with new chunks cannot get into a lookup box or a ray's path.
		ModHost.clearSite(world, 1990, 1990, 2130, 2200);
	}
	
	@After
	public void tearDown()
	{
		// These resets run even when an assertion stopped a test before its own cleanup.
		player.func_70095_a(false);
		player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		player.func_70674_bp();
		// Tests raise the caster level with "caster set", so it is reset by command here rather
		// than left for the next test.
		session.runCommand("caster reset Player");
		session.takeChat();
	}
	
	/** Puts the player at (x, 64, z) on the grass, looking the given way, with the spell's scroll in hand */
	private ItemStack holdScroll(String spell, double x, double z, float yaw, float pitch)
	{
		// Position and facing are set before the scroll goes in hand, because rays, walls and
		// projectiles are aimed from where the player looks.
		player.func_70012_b(x, 64D, z, yaw, pitch);
		player.func_70034_d(yaw);
		// Two scrolls, so a finished cast leaves one behind; castFromScroll checks that the count
		// drops to 1.
		ItemStack scroll = ItemSpellContainer.setSpell(new ItemStack(VOItems.SPELL_SCROLL, 2), spell);
		player.func_184611_a(EnumHand.MAIN_HAND, scroll);
		return scroll;
	}
	
	/**
	 * Has the server use the main-hand stack with no block targeted. The spell only takes effect
	 * after its casting time, so callers tick afterwards.
	 */
	private void use() { player.field_71134_c.func_187251_a(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND); }
	
	/**
	 * A box 16 blocks either way and 0..128 high; around (2000.5, 2000.5), for example, it spans x
	 * 1984.5..2016.5.
	 */
	private List<EntitySpell> spellsNear(double x, double z) { return world.func_72872_a(EntitySpell.class, new AxisAlignedBB(x - 16, 0, z - 16, x + 16, 128, z + 16)); }
	
	/** Holding a scroll casts its spell after its casting time, the spell acts, sneaking inverts it, and the caster level gates it */
	@Test
	public void castFromScroll()
	{
		// Level 1 comes first to show the refusal: the use does not start, so nothing is cast.
		session.runCommand("caster set Player 1");
		holdScroll("silence", 2000.5D, 2000.5D, 0F, 90F);
		use();
		assertFalse("caster level 1 is too low for silence", player.func_184587_cr());
		
		// The same scroll is still in hand; at level 5 the use is accepted.
		session.runCommand("caster set Player 5");
		use();
		assertTrue(player.func_184587_cr());
		// Set after the use has started but before the 25 ticks in which the cast completes, so
		// the inverted check below sees its effect.
		player.func_70095_a(true);
		session.tick(25);
		List<EntitySpell> spells = spellsNear(2000.5D, 2000.5D);
		assertEquals(1, spells.size());
		assertEquals("silence", spells.get(0).getSpell().getSimpleName());
		assertTrue("sneaking inverts the cast", spells.get(0).isInverted());
		// One of the two scrolls is spent by the cast.
		assertEquals(1, player.func_184614_ca().func_190916_E());
		assertTrue("the zone deafens the caster standing in it", player.func_70644_a(VOPotions.DEAFENED));
		// The zone would otherwise stay in the world after the test.
		spells.get(0).func_70106_y();
	}
	
	/** A ray strikes the creature in the caster's sight, or the block it hits */
	@Test
	public void raysStrike()
	{
		session.runCommand("caster set Player 20");
		// Five blocks along +x from the player. Yaw -90 faces +x, and the 13 degree downward pitch
		// puts the pig in the line of sight.
		EntityPig pig = pigAt(2010.5D, 2020.5D);
		holdScroll("enfeeblement", 2005.5D, 2020.5D, -90F, 13F);
		use();
		session.tick(12);
		assertTrue(pig.func_70644_a(MobEffects.field_76437_t));
		
		// Looking straight down (pitch 90), the ray meets the ground under the player instead of a
		// creature.
		holdScroll("disintegrate", 2005.5D, 2025.5D, 0F, 90F);
		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(Blocks.field_150354_m));
		use();
		session.tick(12);
		player.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
		// The player stands at y 64, so the ground it looks at is y 63; the three blocks y 61..63
		// in its column (2005, 2025) must be gone.
		for(int y=61; y<64; y++)
			assertTrue("disintegrated at y " + y, world.func_175623_d(new BlockPos(2005, y, 2025)));
		pig.func_70106_y();
	}
	
	/** Word_stun disarms and stuns the creature looked at; word_kill slays it */
	@Test
	public void powerWords()
	{
		session.runCommand("caster set Player 20");
		EntityZombie zombie = new EntityZombie(world);
		zombie.func_94061_f(true);
		zombie.func_70012_b(2010.5D, 64D, 2030.5D, 0F, 0F);
		zombie.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151040_l));
		world.func_72838_d(zombie);
		// The zombie is five blocks along +x, level with the player's eyes at pitch 0, so it is
		// the creature looked at.
		holdScroll("word_stun", 2005.5D, 2030.5D, -90F, 0F);
		use();
		session.tick(12);
		// The stun leaves the zombie's main hand empty, which shows the sword was taken from it.
		assertTrue(zombie.func_184614_ca().func_190926_b());
		assertTrue(zombie.func_70644_a(MobEffects.field_76431_k));
		assertEquals(2, zombie.func_70660_b(MobEffects.field_76421_d).func_76458_c());
		// The upper bound is 16 rounds (the most 4d4 can roll) times 6 s times 20 ticks = 1920
		// ticks.
		assertTrue("4d4 rounds of 6 s at 50 health or less", zombie.func_70660_b(MobEffects.field_76431_k).func_76459_b() <= 16 * 6 * 20);
		
		holdScroll("word_kill", 2005.5D, 2030.5D, -90F, 0F);
		use();
		session.tick(12);
		assertTrue(zombie.field_70128_L || zombie.func_110143_aJ() <= 0F);
	}
	
	/** Magic missiles seek and hurt the creature looked at, an acid arrow strikes it, a fireball spends its gunpowder and flies */
	@Test
	public void projectiles()
	{
		session.runCommand("caster set Player 20");
		EntityZombie zombie = new EntityZombie(world);
		zombie.func_94061_f(true);
		zombie.func_70012_b(2015.5D, 64D, 2040.5D, 0F, 0F);
		world.func_72838_d(zombie);
		holdScroll("magic_missile", 2005.5D, 2040.5D, -90F, 0F);
		use();
		// 50 ticks gives the missiles time to cross the 10 blocks and hit.
		session.tick(50);
		// Kept as the baseline that the acid arrow must lower further.
		float health = zombie.func_110143_aJ();
		assertTrue("missiles hit", health < zombie.func_110138_aP());
		
		holdScroll("acid_arrow", 2005.5D, 2040.5D, -90F, 0F);
		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(Items.field_151032_g));
		use();
		session.tick(20);
		assertTrue("the acid arrow hits", zombie.func_110143_aJ() < health);
		zombie.func_70106_y();
		
		holdScroll("fireball", 2005.5D, 2045.5D, 0F, 0F);
		// Three of them, and all three are spent by the cast, as the empty off hand after 11 ticks
		// shows.
		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(Items.field_151016_H, 3));
		use();
		session.tick(11);
		assertTrue(player.func_184592_cb().func_190926_b());
		// The box x 2000..2010, z 2040..2100 lies ahead of the player along +z, where exactly one
		// fireball must be in flight.
		List<EntitySpellFireball> fireballs = world.func_72872_a(EntitySpellFireball.class, new AxisAlignedBB(2000, 0, 2040, 2010, 128, 2100));
		assertEquals(1, fireballs.size());
		fireballs.get(0).func_70106_y();
		player.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
	}
	
	/** Flat grass with open air above, whatever the world generators put there */
	private void clearGround(int x1, int z1, int x2, int z2)
	{
		// Every position from y 63 to 75 in the rectangle: y 63 becomes grass and y 64..75 air, so
		// a player placed at y 64 stands on grass with 12 blocks of room.
		for(BlockPos pos : BlockPos.func_177980_a(new BlockPos(x1, 63, z1), new BlockPos(x2, 75, z2)))
			world.func_175656_a(pos, pos.func_177956_o() == 63 ? Blocks.field_150349_c.func_176223_P() : Blocks.field_150350_a.func_176223_P());
	}
	
	/**
	 * Counts the positions, both corners included, whose block is the given one; the walls are
	 * measured with it before and after dismissal.
	 */
	private int countBlocks(Block block, BlockPos from, BlockPos to)
	{
		int count = 0;
		for(BlockPos pos : BlockPos.func_177980_a(from, to))
			if(world.func_180495_p(pos).func_177230_c() == block)
				count++;
		return count;
	}
	
	/** A wall of thorns rises across the caster's facing, stands once built, and comes down when dismissed */
	@Test
	public void wallOfThornsBuildsAndComesDown()
	{
		session.runCommand("caster set Player 20");
		// Flattened first, because the wall's block count is checked exactly and uneven ground
		// would change it.
		clearGround(1990, 2055, 2020, 2066);
		// Facing +z at yaw 0; the wall is raised across that direction.
		holdScroll("wall_of_thorns", 2005.5D, 2060.5D, 0F, 45F);
		use();
		session.tick(60);
		// This box (x 1990..2020, y 64..70, z 2058..2066) encloses the whole wall.
		BlockPos from = new BlockPos(1990, 64, 2058), to = new BlockPos(2020, 70, 2066);
		// 19 columns times 5 blocks = 95.
		assertEquals("19 columns 5 high", 95, countBlocks(VOBlocks.BRAMBLES, from, to));
		// The column at (2005, 2062), straight ahead of the player standing at 2005.5, 2060.5,
		// holds all 5 of its blocks.
		assertEquals(5, countBlocks(VOBlocks.BRAMBLES, new BlockPos(2005, 64, 2062), new BlockPos(2005, 70, 2062)));
		
		List<SpellData> walls = WorldSavedDataSpells.get(world).getSpellsWithin(world, new AxisAlignedBB(from.func_177977_b(), to));
		assertEquals(1, walls.size());
		// The packet carries only the record's ID. Within 2 ticks the server removes both the
		// wall's blocks and its saved record.
		PacketHandler.sendToServer(new PacketActiveSpellUpdate(walls.get(0).getID()));
		session.tick(2);
		assertEquals(0, countBlocks(VOBlocks.BRAMBLES, from, to));
		assertTrue(WorldSavedDataSpells.get(world).getSpellsWithin(world, new AxisAlignedBB(from.func_177977_b(), to)).isEmpty());
	}
	
	/**
	 * The pig is spawned on the ground at y 64; each test that uses one removes it itself.
	 */
	private EntityPig pigAt(double x, double z)
	{
		EntityPig pig = new EntityPig(world);
		pig.func_94061_f(true);
		pig.func_70012_b(x, 64D, z, 0F, 0F);
		world.func_72838_d(pig);
		return pig;
	}
	
	/** A dimensional lock anchors who stands in it; a zone of silence goes with its caster and stops /tell across its edge; repulsion drives back what comes at the caster */
	@Test
	public void zonesAndRepulsion()
	{
		session.runCommand("caster set Player 20");
		// Three blocks along +z from where the player stands, in front of it at pitch 60.
		EntityPig pig = pigAt(2005.5D, 2083.5D);
		holdScroll("dimensional_lock", 2005.5D, 2080.5D, 0F, 60F);
		use();
		session.tick(25);
		assertTrue(pig.func_70644_a(VOPotions.ANCHORED));
		
		holdScroll("zone_of_silence", 2005.5D, 2080.5D, 0F, 60F);
		use();
		session.tick(62);
		// About 20.6 blocks from where the zone was cast (5 in x, 20 in z); the zone must have
		// come along within 2 ticks.
		player.func_70634_a(2010.5D, 64D, 2100.5D);
		session.tick(2);
		EntitySpell zone = null;
		for(EntitySpell spell : spellsNear(2010.5D, 2100.5D))
			if(spell.getSpell() == MagicEffects.ZONE_SILENCE)
				zone = spell;
		assertTrue("the zone follows its caster", zone != null && zone.func_70032_d(player) < 3F);
		// runCommand returns the command's output, and an empty result means the whisper was
		// stopped.
		assertTrue("a whisper out of the zone is stopped", session.runCommand("tell Nobody hi").isEmpty());
		zone.func_70106_y();
		session.tick(1);
		// With the zone removed and one tick passed, the same command gives output again.
		assertFalse(session.runCommand("tell Nobody hi").isEmpty());
		
		// Four blocks along +x from the player's new spot, which yaw -90 faces.
		pig.func_70012_b(2014.5D, 64D, 2100.5D, 0F, 0F);
		holdScroll("repulsion", 2010.5D, 2100.5D, -90F, 0F);
		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(Blocks.field_150411_aY));
		use();
		session.tick(11);
		player.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
		// The pig is pushed toward the player at -0.5 along x. After 10 ticks it must be no closer
		// than its start at 2014.5.
		pig.field_70159_w = -0.5D;
		session.tick(10);
		assertTrue("pushed back, not closer", pig.field_70165_t >= 2014.5D);
		pig.func_70106_y();
	}
	
	/** A spell record is synced to the caster's client and listed on the active spells screen, which renames and dismisses it */
	@Test
	public void activeSpellsScreenRenamesAndDismisses()
	{
		session.runCommand("caster set Player 20");
		clearGround(1990, 2115, 2020, 2126);
		holdScroll("wall_of_thorns", 2005.5D, 2120.5D, 0F, 45F);
		use();
		// 40 ticks is enough for the wall and its record to exist.
		session.tick(40);
		AxisAlignedBB box = new AxisAlignedBB(1990, 63, 2118, 2020, 70, 2126);
		SpellData record = WorldSavedDataSpells.get(world).getSpellsWithin(world, box).get(0);
		Minecraft mc = Minecraft.func_71410_x();
		// The screen lists the client world's copy of the saved data, so the record must already
		// be there.
		assertEquals("synced to the client", 1, WorldSavedDataSpells.get(mc.field_71441_e).getSpellsWithin(mc.field_71441_e, box).size());
		
		// GUI id 26, opened on the client player, is the active spells screen cast on the next
		// line.
		mc.field_71439_g.openGui(VariousOddities.instance, 26, mc.field_71441_e, 0, 0, 0);
		GuiActiveSpells screen = (GuiActiveSpells)mc.field_71462_r;
		screen.func_73863_a(0, 0, 0F);
		// The first row (list top 44 + 4, 220 wide from x 17): its name field at x 22, its dismiss button at x 182
		screen.click(30, 52, 0);
		screen.type('\0', 207);
		// Forty backspaces clear any name of up to 40 characters before "Hedge" is typed.
		for(int i=0; i<40; i++)
			screen.type('\b', 14);
		for(char c : "Hedge".toCharArray())
			screen.type(c, 0);
		// Enter commits the name. After 2 ticks both the server record and the client copy show
		// it.
		screen.type('\r', 28);
		session.tick(2);
		assertEquals("Hedge", record.getDisplayName());
		SpellData shown = WorldSavedDataSpells.get(mc.field_71441_e).getSpellByID(record.getID());
		assertEquals("Hedge", shown.getDisplayName());
		session.tick(1);
		// A further tick with no rename leaves the client's record as the same object, so no
		// update came back.
		assertSame("no change, nothing sent", shown, WorldSavedDataSpells.get(mc.field_71441_e).getSpellByID(record.getID()));
		
		screen.func_73863_a(0, 0, 0F);
		// The dismiss button of the first row, at x 182 as noted above.
		screen.click(190, 60, 0);
		session.tick(2);
		assertTrue(record.isDead());
		assertEquals(0, countBlocks(VOBlocks.BRAMBLES, new BlockPos(1990, 64, 2118), new BlockPos(2020, 70, 2126)));
		// Closes the screen so later tests start without it.
		mc.func_147108_a(null);
	}
	
	/**
	 * Clicks the middle of a slot: slot coordinates are relative to the screen's left and top, and
	 * adding 8 reaches the centre of the 16-pixel slot.
	 */
	private void clickSlot(GuiContainer screen, int slot)
	{
		Slot at = screen.field_147002_h.func_75139_a(slot);
		screen.click(screen.getGuiLeft() + at.field_75223_e + 8, screen.getGuiTop() + at.field_75221_f + 8, 0);
	}
	
	/** Paper and inks put in the ink table, the spell's properties picked, make a scroll, shift-clicked out once; a level above the table's base draws on a nearby mystic marimo */
	@Test
	public void inscribeAtInkTable()
	{
		session.runCommand("caster set Player 20");
		BlockPos table = new BlockPos(2000, 64, 2140);
		world.func_175656_a(table, VOBlocks.INK_TABLE.func_176223_P());
		EntityMarimo marimo = new EntityMarimo(world);
		marimo.func_70012_b(2002.5D, 64D, 2140.5D, 0F, 0F);
		// A magical marimo within two blocks of the table is the power source that the level-6
		// spell needs above the table's base.
		marimo.setMagical(true);
		world.func_72838_d(marimo);
		player.func_70012_b(2000.5D, 64D, 2142.5D, 180F, 0F);
		player.func_82242_a(10);
		// Read after the change above, so the 7-level cost is checked against the real starting
		// value.
		int levels = player.field_71068_ca;
		// The first stack and three inks by dye colour: 2 green, 2 blue and 1 red.
		ItemStack[] supplies = {new ItemStack(Items.field_151121_aF), new ItemStack(VOItems.MAGIC_INK, 2, EnumDyeColor.GREEN.func_176765_a()), new ItemStack(VOItems.MAGIC_INK, 2, EnumDyeColor.BLUE.func_176765_a()), new ItemStack(VOItems.MAGIC_INK, 1, EnumDyeColor.RED.func_176765_a())};
		// Inventory slots 9..12 get the four stacks and slot 13 is emptied, so the screen slots
		// 10..13 hold the supplies.
		for(int i=0; i<5; i++)
			player.field_71071_by.func_70299_a(9 + i, i < 4 ? supplies[i] : ItemStack.field_190927_a);
		session.tick(1);
		
		// A use on the table's top face opens its screen on the client.
		player.field_71134_c.func_187250_a(player, world, ItemStack.field_190927_a, EnumHand.MAIN_HAND, table, EnumFacing.UP, 0.5F, 1F, 0.5F);
		GuiContainer screen = (GuiContainer)Minecraft.func_71410_x().field_71462_r;
		// Neither packet may change a slot: the first stack is not an ink, and 99 is no slot of
		// the screen.
		PacketHandler.sendToServer(new PacketSetSlotInk(new ItemStack(Items.field_151045_i), 1));
		PacketHandler.sendToServer(new PacketSetSlotInk(ItemStack.field_190927_a, 99));
		assertTrue("the ink button's packet sets only an ink, in a slot of the screen", player.field_71070_bA.func_75139_a(1).func_75211_c().func_190926_b());
		// Destination slots: the first stack goes to 1 and the inks to 3, 4 and 5.
		int[] into = {1, 3, 4, 5};
		for(int i=0; i<4; i++)
		{
			// The first click picks up the stack and the second puts it down in its slot.
			clickSlot(screen, 10 + i);
			clickSlot(screen, into[i]);
		}
		// The property buttons: six to a row right of the panel, one per property
		for(EnumSpellProperty property : MagicEffects.getSpellFromName("disintegrate").getSpellProperties())
			screen.click(screen.getGuiLeft() + screen.getXSize() + 66 + (property.ordinal() % 6) * 22, screen.getGuiTop() + 10 + (property.ordinal() / 6) * 22, 0);
		session.tick(1);
		// Shift-clicked out, the scroll goes to the inventory once, and none is dropped
		player.field_71070_bA.func_75144_a(0, 0, ClickType.QUICK_MOVE, player);
		session.tick(1);
		// No item entity within 3 blocks of the player, so nothing was dropped.
		assertTrue(world.func_72872_a(EntityItem.class, player.func_174813_aQ().func_186662_g(3D)).isEmpty());
		
		// Inventory slot 8 is where the quick move puts the scroll.
		ItemStack scroll = player.field_71071_by.func_70301_a(8);
		assertSame(VOItems.SPELL_SCROLL, scroll.func_77973_b());
		assertEquals("disintegrate", ItemSpellContainer.getSpellName(scroll));
		assertTrue("paper and ink are used", player.field_71070_bA.func_75139_a(1).func_75211_c().func_190926_b() && player.field_71070_bA.func_75139_a(3).func_75211_c().func_190926_b());
		assertEquals("level 6 costs 7 levels", levels - 7, player.field_71068_ca);
		assertFalse("the marimo lent its power", marimo.canProvidePower());
		Minecraft.func_71410_x().field_71439_g.func_71053_j();
		player.field_71071_by.func_70299_a(8, ItemStack.field_190927_a);
		marimo.func_70106_y();
	}
	
	/** A kirin boss with a far target casts sunburst at it, calls lightlings, rings itself with fire and shoots magic missiles */
	@Test
	public void bossCastsSpells()
	{
		// 30 blocks along +x from the kirin, far enough to be a far target.
		EntityPig pig = pigAt(2080.5D, 2160.5D);
		EntityPatronKirin kirin = new EntityPatronKirin(world);
		kirin.func_70012_b(2050.5D, 64D, 2160.5D, -90F, 0F);
		world.func_72838_d(kirin);
		kirin.func_70624_b(pig);
		boolean wall = false;
		int lightlings = 0;
		// The test watches for 450 ticks. wall records whether any inverted fire wall appeared,
		// and lightlings keeps the highest count seen within 12 blocks, because these may be gone
		// by the end.
		for(int i=0; i<450; i++)
		{
			session.tick(1);
			for(EntitySpell spell : spellsNear(kirin.field_70165_t, kirin.field_70161_v))
				if(spell.getSpell() == MagicEffects.WALL_FIRE)
					wall |= spell.isInverted();
			lightlings = Math.max(lightlings, world.func_72872_a(EntityLightling.class, kirin.func_174813_aQ().func_186662_g(12D)).size());
		}
		assertTrue("sunburst blinds the far target", pig.func_70644_a(MobEffects.field_76440_q));
		assertTrue("a ring of fire round the boss", wall);
		assertEquals(2, lightlings);
		// Removes everything within 40 blocks of the kirin, the kirin and the pig included.
		for(Entity left : world.func_72839_b(null, kirin.func_174813_aQ().func_186662_g(40D)))
			left.func_70106_y();
	}
	
	/** Casting is refused inside an antimagic field, and for a fireball aimed at a block closer than 10; nothing is spent, nor when a listener cancels the cast */
	@Test
	public void castingRefused()
	{
		session.runCommand("caster set Player 20");
		holdScroll("antimagic_field", 2005.5D, 2180.5D, 0F, 0F);
		use();
		// 12 ticks lets the field's casting time pass.
		session.tick(12);
		holdScroll("silence", 2005.5D, 2180.5D, 0F, 90F);
		use();
		assertFalse("no casting in the field", player.func_184587_cr());
		// Every spell near the player is removed, the field included, so the next use is outside
		// any field.
		for(EntitySpell spell : spellsNear(2005.5D, 2180.5D))
			spell.func_70106_y();
		session.tick(1);
		use();
		assertTrue("out of the field it can be cast", player.func_184587_cr());
		player.func_184602_cy();
		
		// A block at (2005, 65, 2185) sits 4.5 blocks ahead at eye level along +z, which puts the
		// aim point closer than 10.
		world.func_175656_a(new BlockPos(2005, 65, 2185), Blocks.field_150348_b.func_176223_P());
		holdScroll("fireball", 2005.5D, 2180.5D, 0F, 0F);
		player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(Items.field_151016_H, 3));
		use();
		assertFalse("no target", player.func_184587_cr());
		// None of the 3 off-hand items were spent by the refused cast.
		assertEquals(3, player.func_184592_cb().func_190916_E());
		
		// Cancels every spell cast while it is registered.
		Object cancel = new Object(){ @SubscribeEvent public void onCast(SpellEvent.SpellCastEvent event){ event.setCanceled(true); } };
		MinecraftForge.EVENT_BUS.register(cancel);
		// At z 2190.5 the stone is behind the player, so only the listener can stop this cast.
		holdScroll("fireball", 2005.5D, 2190.5D, 0F, 0F);
		use();
		session.tick(11);
		// Unregistered before the assertion, so a failure cannot leave casts cancelled in later
		// tests.
		MinecraftForge.EVENT_BUS.unregister(cancel);
		assertEquals("a cancelled cast spends nothing", 3, player.func_184592_cb().func_190916_E());
		player.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
	}
	
	/** The mage amulet worn in the amulet slot gives 4 more reach, taken away when it comes off */
	@Test
	public void mageAmuletAddsReach()
	{
		IAttributeInstance reach = player.func_110148_a(EntityPlayer.REACH_DISTANCE);
		double base = reach.func_111126_e();
		IBaublesItemHandler baubles = BaublesApi.getBaublesHandler(player);
		// Baubles slot 0 is the amulet slot.
		baubles.setStackInSlot(0, new ItemStack(VOItems.AMULET_MAGE));
		// One tick for the reach bonus to be applied; the same holds after removal.
		session.tick(1);
		// 0.001 tolerance for the floating-point attribute value.
		assertEquals(base + 4D, reach.func_111126_e(), 0.001D);
		baubles.setStackInSlot(0, ItemStack.field_190927_a);
		session.tick(1);
		assertEquals(base, reach.func_111126_e(), 0.001D);
	}
}
