/*
 * Integration tests for pacts, patrons and their boss behaviour, run against the same ModHost
 * session. Every test calls start first to fill the static session and player fields. reset runs
 * after each test: it clears pacts and reputation on both the server and the client player, and if
 * a test pact was registered it sets the pact list back to the Kirin pact alone. Pacts are begun
 * as a player would begin them, by using an item on the client through useOnClient and clicking
 * the pact screen's confirm button: startPact does this for the Kirin, and startTestPact for a
 * pact built from JSON criteria and rewards. Ticks and actions in the world then drive criteria
 * and level-ups.
 */
package com.prinedor.variousoddities;

import net.minecraft.entity.ai.EntityAITasks;
import com.prinedor.variousoddities.entity.ai.patron.EntityAIWitchFlit;
import com.prinedor.variousoddities.network.playerdata.PacketPactStart;
import com.prinedor.variousoddities.network.PacketHandler;
import static org.junit.Assert.*;

import com.prinedor.variousoddities.capabilities.player.PlayerPact;
import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.client.gui.GuiScreenPactStart;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.pact.DefaultPacts;

import com.prinedor.variousoddities.entity.passive.EntityLightling;

import com.prinedor.variousoddities.client.gui.GuiPatron;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.entity.ai.boss.BossAttackHandler;
import com.prinedor.variousoddities.entity.ai.boss.IBossAttack;
import com.prinedor.variousoddities.entity.patron.EntityPatronKirin;
import com.prinedor.variousoddities.entity.patron.EntityPatronWitch;
import com.prinedor.variousoddities.init.VOEnchantments;
import com.prinedor.variousoddities.item.ItemPactStarter;

import com.prinedor.variousoddities.api.pact.PactEndgame;
import com.prinedor.variousoddities.entity.changeling.EntityChangeling;
import com.prinedor.variousoddities.pact.Pact;
import com.prinedor.variousoddities.pact.endgame.PactEndgames;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataPact;
import com.prinedor.variousoddities.pact.PactHandler;
import com.prinedor.variousoddities.pact.PactTier;
import com.prinedor.variousoddities.pact.criteria.CriterionType;
import com.prinedor.variousoddities.pact.criteria.PactCriterion;
import com.prinedor.variousoddities.pact.rewards.PactRewards;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.world.WorldServer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.junit.After;
import org.junit.Test;

/** Pacts and patrons. Everything placed goes at x=1000.. */
public class PactsTest
{
	/**
	 * Static so that reset and the static helpers share them; null until a test calls start.
	 */
	static Main.Session session;
	static EntityPlayerMP player;
	/**
	 * The client's own player, used for the screens and for the client copy of player data.
	 */
	static EntityPlayerSP client;
	
	static void start() throws Exception
	{
		session = ModHost.get();
		player = session.getPlayer();
		client = Minecraft.func_71410_x().field_71439_g;
	}
	
	@After
	public void reset()
	{
		// startTestPact leaves the Kirin plus the test pact registered, so the list is set back
		// only when the test pact is present.
		if(PactHandler.getPact(TEST_PACT) != null)
			PactHandler.setPacts(new Pact[]{ PactHandler.getPact(DefaultPacts.KIRIN) });
		// Pact and reputation are held separately on each side, so both are cleared.
		for(net.minecraft.entity.player.EntityPlayer p : new net.minecraft.entity.player.EntityPlayer[]{player, client})
		{
			VOPlayerData.getPlayerData(p).getPact().clear(p);
			VOPlayerData.getPlayerData(p).getReputation().clear();
			p.field_71071_by.func_174888_l();
		}
		client.func_71053_j();
	}
	
	/** Uses the held stack as the client player, as a right-click in the air does. */
	static void useOnClient(final ItemStack stack)
	{
		// Each side gets its own copy, so server-side checks see the same item the client uses.
		player.func_184611_a(EnumHand.MAIN_HAND, stack.func_77946_l());
		client.func_184611_a(EnumHand.MAIN_HAND, stack.func_77946_l());
		// The use runs in the client's context, which is where the pact screen opens.
		FMLCommonHandler.instance().runAsClient(new Runnable()
		{
			public void run(){ client.func_184614_ca().func_77957_a(client.field_70170_p, client, EnumHand.MAIN_HAND); }
		});
	}
	
	/** Starts the Kirin pact as a player does: use a contract and confirm. */
	static PlayerPact startPact()
	{
		useOnClient(new ItemStack(VOItems.PACT_CONTRACT));
		GuiScreenPactStart screen = (GuiScreenPactStart)Minecraft.func_71410_x().field_71462_r;
		// One pixel inside the confirm button's top-left corner, so the click lands on it.
		screen.click(screen.confirm.field_146128_h + 1, screen.confirm.field_146129_i + 1, 0);
		// Returns the server player's pact, which is what confirming changes.
		return VOPlayerData.getPlayerData(player).getPact();
	}
	
	/** A pact contract opens the pact screen; confirming sets the pact, uses the item and gives the tier-0 rewards. */
	@Test
	public void contractStartsPact() throws Exception
	{
		start();
		// A start packet with no contract used must not begin a pact.
		PacketHandler.sendToServer(new PacketPactStart(player, DefaultPacts.KIRIN));
		session.tick(1);
		assertFalse("no pact without its starter given up", VOPlayerData.getPlayerData(player).getPact().hasPact());
		PlayerPact pact = startPact();
		assertEquals(DefaultPacts.KIRIN, pact.getPactId());
		assertEquals(0, pact.getLevel());
		// The client copy also shows the pact, so the start was synced.
		assertEquals(DefaultPacts.KIRIN, VOPlayerData.getPlayerData(client).getPact().getPactId());
		assertTrue(player.func_184614_ca().func_190926_b());
		// 10 lightling reputation is the tier-0 reward.
		assertEquals(Integer.valueOf(10), VOPlayerData.getPlayerData(player).getReputation().get("lightling"));
		// Confirming closes the screen.
		assertNull(Minecraft.func_71410_x().field_71462_r);
	}
	
	/** Planting the tier's 16 saplings levels the Kirin pact up to its max, giving the caster level and the lightling endgame. */
	@Test
	public void placedBlocksLevelUpToEndgame() throws Exception
	{
		start();
		player.func_70634_a(1000.5, 65, 0.5);
		PlayerPact pact = startPact();
		int levels = player.field_71068_ca, casterLevel = VOPlayerData.getCasterLevel(player);
		EntityHorse horse = new EntityHorse(player.field_70170_p);
		horse.func_70107_b(1000.5, 65, 0.5);
		player.field_70170_p.func_72838_d(horse);
		// Interacts with the horse on each tick the first check fails, for up to 4000 ticks, and
		// stops once the horse's check holds. After that the pact must be at level 1, with 5
		// levels gained.
		for(int i=0; i<4000 && !horse.func_110248_bS(); i++)
		{
			if(!player.func_184218_aH())
				player.func_190775_a(horse, EnumHand.MAIN_HAND);
			session.tick(1);
		}
		assertEquals(1, pact.getLevel());
		assertEquals(levels + 5, player.field_71068_ca);
		player.func_184210_p();
		horse.func_70106_y();
		
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Blocks.field_150345_g, 16));
		for(int i=0; i<16; i++)
		{
			BlockPos pos = new BlockPos(1000 + i, 64, 3);
			// Grass under each spot, so every sapling can be planted.
			player.field_70170_p.func_175656_a(pos, Blocks.field_150349_c.func_176223_P());
			player.field_71134_c.func_187250_a(player, player.field_70170_p, player.func_184614_ca(), EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
			// Only the sixteenth planting (i == 15) reaches level 2, and each earlier one must
			// leave the pact at 1, so the count of 16 is exact.
			assertEquals(i == 15 ? 2 : 1, pact.getLevel());
		}
		assertEquals(2, VOPlayerData.getPlayerData(client).getPact().getLevel());
		assertEquals(casterLevel + 1, VOPlayerData.getCasterLevel(player));
		assertEquals(Integer.valueOf(70), VOPlayerData.getPlayerData(player).getReputation().get("lightling"));
		assertTrue(player.func_70644_a(MobEffects.field_76429_m));
		assertTrue(session.getWorld(0).func_72912_H().func_76061_m());
		assertTrue(session.getWorld(0).func_72872_a(EntityLightling.class, player.func_174813_aQ().func_186662_g(3)).size() >= 2);
		
		// Puts back the caster level, effects and world state that the endgame changed, so later
		// tests start as before.
		VOPlayerData.getPlayerData(player).setCasterLevel(casterLevel);
		player.func_184589_d(MobEffects.field_76429_m);
		player.func_184589_d(MobEffects.field_76426_n);
		session.getWorld(0).func_72912_H().func_76069_a(false);
		session.getWorld(0).func_72912_H().func_76084_b(false);
	}
	
	/** A player who broke a sword right-clicks the Kirin; a diamond block and Entreat give the sword back enchanted, and the pact drink is offered; a stack the Kirin takes no interest in, shift-clicked, stays as it was. */
	@Test
	public void kirinMendsBrokenItem() throws Exception
	{
		start();
		WorldServer world = session.getWorld(0);
		player.func_70634_a(1000.5, 65, 20.5);
		EntityCow cow = new EntityCow(world);
		cow.func_70107_b(1001.5, 65, 20.5);
		world.func_72838_d(cow);
		// Cleared first so the sword broken here is the only broken item on record.
		VOPlayerData.getPlayerData(player).clearBrokenItems();
		ItemStack sword = new ItemStack(Items.field_151040_l);
		// Damage set to the stack's maximum, so the hit on the cow breaks it.
		sword.func_77964_b(sword.func_77958_k());
		player.func_184611_a(EnumHand.MAIN_HAND, sword);
		player.func_71059_n(cow);
		session.tick(1);
		
		EntityPatronKirin kirin = new EntityPatronKirin(world);
		kirin.func_70107_b(1000.5, 65, 22.5);
		world.func_72838_d(kirin);
		// Inventory slot 1 gets the diamond block that the mending needs.
		player.field_71071_by.func_70299_a(1, new ItemStack(Blocks.field_150484_ah));
		player.func_190775_a(kirin, EnumHand.MAIN_HAND);
		GuiPatron screen = (GuiPatron)Minecraft.func_71410_x().field_71462_r;
		Container container = player.field_71070_bA;
		// Slot 2 of the patron's container offers the pact drink, usable by this player.
		assertSame(VOItems.PACT_DRINK, container.func_75139_a(2).func_75211_c().func_77973_b());
		assertTrue(ItemPactStarter.canUseStarter(container.func_75139_a(2).func_75211_c(), player));
		
		// The bottom row, one 18-pixel step right of its first slot, which holds the block put in
		// inventory slot 1; the next click puts it in the patron slot at (30, 29).
		screen.click(screen.getGuiLeft() + 8 + 18 + 1, screen.getGuiTop() + 142 + 1, 0);
		screen.click(screen.getGuiLeft() + 30 + 1, screen.getGuiTop() + 29 + 1, 0);
		session.tick(1);
		screen.click(screen.entreatButton.field_146128_h + 1, screen.entreatButton.field_146129_i + 1, 0);
		// Slot 1 now holds the mended sword, undamaged and with one level of the enchantment.
		ItemStack mended = container.func_75139_a(1).func_75211_c();
		assertSame(Items.field_151040_l, mended.func_77973_b());
		assertEquals(0, mended.func_77952_i());
		assertEquals(1, EnchantmentHelper.func_77506_a(VOEnchantments.FEYTOUCHED, mended));
		assertTrue(container.func_75139_a(0).func_75211_c().func_190926_b());
		// A shift-clicked stack that the Kirin takes no interest in stays as it was
		player.field_71071_by.func_70299_a(2, new ItemStack(Blocks.field_150347_e, 10));
		// Index 3 + 27 + 2: past the three patron slots and the 27 main inventory slots, to hotbar
		// slot 2 where the 10-stack was put.
		container.func_75144_a(3 + 27 + 2, 0, ClickType.QUICK_MOVE, player);
		assertEquals(10, player.field_71071_by.func_70301_a(2).func_190916_E());
		
		client.func_71053_j();
		// Closing the screen ends the kirin's conversation.
		assertFalse(kirin.isTalking());
		kirin.func_70106_y();
		cow.func_70106_y();
	}
	
	/**
	 * The ID under which startTestPact registers its pact; reset checks for it.
	 */
	static final ResourceLocation TEST_PACT = new ResourceLocation("varodd:pacts_test");
	
	/** Starts, through a contract naming it, a test pact whose tier 0 has the given criteria (JSON) and tier 1 the given rewards. */
	static PlayerPact startTestPact(String criteria, String rewards)
	{
		return startTestPact(criteria, rewards, null);
	}
	
	static PlayerPact startTestPact(String criteria, String rewards, PactEndgame endgame)
	{
		// The rewards JSON goes through the mod's deserializer.
		PactRewards tierRewards = new GsonBuilder().registerTypeAdapter(PactRewards.class, new PactRewards.Deserializer()).create().fromJson(rewards, PactRewards.class);
		// Tier 0 holds the criteria and gives nothing, and tier 1 has no criteria and gives the
		// rewards, so completing the criteria reaches level 1 and grants exactly those rewards.
		PactTier[] tiers = { new PactTier(CriterionType.criteriaFromJson(new JsonParser().parse(criteria).getAsJsonObject()), PactRewards.EMPTY), new PactTier(new HashMap<>(), tierRewards) };
		// Registered next to the Kirin pact, so startPact still works after this call.
		PactHandler.setPacts(new Pact[]{ PactHandler.getPact(DefaultPacts.KIRIN), new Pact(TEST_PACT, tiers, endgame) });
		ItemStack contract = new ItemStack(VOItems.PACT_CONTRACT);
		contract.func_77982_d(new NBTTagCompound());
		// The contract's "Pact" tag names the test pact instead of the Kirin.
		contract.func_77978_p().func_74778_a("Pact", TEST_PACT.toString());
		useOnClient(contract);
		GuiScreenPactStart screen = (GuiScreenPactStart)Minecraft.func_71410_x().field_71462_r;
		screen.click(screen.confirm.field_146128_h + 1, screen.confirm.field_146129_i + 1, 0);
		return VOPlayerData.getPlayerData(player).getPact();
	}
	
	/** Signing the held pact again changes nothing; starting another pact at level 1 takes the old pact's rewards back and starts the new one on both sides. */
	@Test
	public void newPactReplacesOld() throws Exception
	{
		start();
		startTestPact("{place: {trigger: placed_block}}", "[{type: experience, data: {levels: 3}}]");
		int levels = player.field_71068_ca;
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Blocks.field_150348_b));
		// Placing one block at (1000, 64, 30) meets the placed_block criterion.
		player.field_71134_c.func_187250_a(player, player.field_70170_p, player.func_184614_ca(), EnumHand.MAIN_HAND, new BlockPos(1000, 64, 30), EnumFacing.UP, 0.5F, 1F, 0.5F);
		assertEquals(1, VOPlayerData.getPlayerData(client).getPact().getLevel());
		assertEquals(levels + 3, player.field_71068_ca);
		// Signing the same pact again keeps level 1 and gives no second set of 3 levels.
		startTestPact("{place: {trigger: placed_block}}", "[{type: experience, data: {levels: 3}}]");
		assertEquals(1, VOPlayerData.getPlayerData(player).getPact().getLevel());
		assertEquals(levels + 3, player.field_71068_ca);
		
		// Switching to the Kirin pact takes the 3 levels back and starts at level 0 on both sides.
		PlayerPact pact = startPact();
		assertEquals(DefaultPacts.KIRIN, pact.getPactId());
		assertEquals(0, pact.getLevel());
		assertEquals(levels, player.field_71068_ca);
		assertEquals(DefaultPacts.KIRIN, VOPlayerData.getPlayerData(client).getPact().getPactId());
		assertEquals(0, VOPlayerData.getPlayerData(client).getPact().getLevel());
	}
	
	/** Kill, consume, location, tick, breed, changed dimension and nether travel each count, with their conditions. */
	@Test
	public void criterionTypesCount() throws Exception
	{
		start();
		WorldServer world = session.getWorld(0);
		player.func_70634_a(1020.5, 65, 0.5);
		// Eight criteria, checked one at a time below.
		PlayerPact pact = startTestPact("{kill: {trigger: kill, conditions: {entity: {type: 'minecraft:cow'}}},"
			+ " consume: {trigger: consume_item, conditions: {item: 'minecraft:iron_sword'}},"
			+ " location: {trigger: location, conditions: {position: {x: {min: 1010}}}},"
			+ " tick: {trigger: tick, count: 5}, breed: {trigger: bred_animal}, sleep: {trigger: slept_in_bed},"
			+ " dimension: {trigger: changed_dimension, conditions: {to: the_nether}}, nether: {trigger: nether_travel}}", "[]");
		Map<String, PactCriterion> criteria = pact.getCriteria();
		assertEquals(8, criteria.size());
		
		EntityCow cow = new EntityCow(world), mate = new EntityCow(world);
		cow.func_70107_b(1021.5, 65, 0.5);
		mate.func_70107_b(1022.5, 65, 0.5);
		world.func_72838_d(cow);
		world.func_72838_d(mate);
		ItemStack sword = new ItemStack(Items.field_151040_l);
		sword.func_77964_b(sword.func_77958_k());
		player.func_184611_a(EnumHand.MAIN_HAND, sword);
		// The hit breaks the sword at full damage, which counts as consuming it.
		player.func_71059_n(cow);
		assertTrue(criteria.get("consume").isComplete());
		
		// Both cows are fed so they breed.
		for(EntityCow animal : new EntityCow[]{cow, mate})
		{
			player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151015_O));
			player.func_190775_a(animal, EnumHand.MAIN_HAND);
		}
		// Up to 300 ticks for the calf. The tick criterion (5 ticks) and the location criterion (x
		// 1020.5 is at least 1010) complete during the same wait.
		for(int i=0; i<300 && !criteria.get("breed").isComplete(); i++)
			session.tick(1);
		assertTrue(criteria.get("breed").isComplete());
		assertTrue(criteria.get("tick").isComplete());
		assertTrue(criteria.get("location").isComplete());
		
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151040_l));
		// 11 ticks between hits, so each hit lands after the previous hit's invulnerability has
		// passed; at most 10 hits.
		for(int i=0; i<10 && cow.func_70089_S(); i++)
		{
			player.func_71059_n(cow);
			session.tick(11);
		}
		assertTrue(criteria.get("kill").isComplete());
		
		// The time is saved, set to 18000 so that sleeping succeeds, and put back after the player
		// wakes.
		long time = world.func_72820_D();
		world.func_72877_b(18000);
		session.tick(1);
		assertEquals(EntityPlayer.SleepResult.OK, player.func_180469_a(new BlockPos(player)));
		session.tick(2);
		assertTrue(criteria.get("sleep").isComplete());
		player.func_70999_a(true, false, false);
		world.func_72877_b(time);
		
		// Going to dimension -1 completes changed_dimension to the_nether, but nether_travel stays
		// incomplete; returning to 0 leaves all criteria needed for level 1 met.
		player.func_184204_a(-1);
		assertTrue(criteria.get("dimension").isComplete());
		assertFalse(criteria.get("nether").isComplete());
		player.func_184204_a(0);
		assertEquals(1, pact.getLevel());
		
		for(Entity animal : world.func_72872_a(EntityCow.class, player.func_174813_aQ().func_186662_g(8)))
			animal.func_70106_y();
	}
	
	/** A tier's rewards from JSON are given on levelling up; a new pact takes back those that can be. */
	@Test
	public void tierRewardsGivenAndTakenBack() throws Exception
	{
		start();
		VOPlayerData data = VOPlayerData.getPlayerData(player);
		// Removed first so its addition by the reward can be seen.
		data.removeSpell("magic_missile");
		int levels = player.field_71068_ca, casterLevel = data.getCasterLevel();
		startTestPact("{tick: {trigger: tick}}", "[{type: item, data: {items: [{id: 'minecraft:wheat', count: 2}]}},"
			+ " {type: command, data: {command: 'gamerule pactsReward true'}}, {type: spell_list, data: {Spells: [magic_missile]}},"
			+ " {type: caster_level, data: {value: 2}}, {type: reputation, data: {faction: fey, value: 20}}, {type: experience, data: {levels: 3}}]");
		// The tick criterion completes in one tick, reaching level 1.
		session.tick(1);
		assertEquals(1, data.getPact().getLevel());
		// Returns 2, the count of the two wheat the item reward gave.
		assertEquals(2, player.field_71071_by.func_174925_a(Items.field_151015_O, -1, 0, null));
		assertTrue(session.getWorld(0).func_82736_K().func_82766_b("pactsReward"));
		assertTrue(Arrays.asList(data.getStorageList()).contains("magic_missile"));
		assertEquals(casterLevel + 2, data.getCasterLevel());
		assertEquals(Integer.valueOf(20), data.getReputation().get("fey"));
		assertEquals(levels + 3, player.field_71068_ca);
		
		// The Kirin pact replaces the test pact and takes back spell, caster level, reputation and
		// levels; the wheat and the game rule are not checked.
		startPact();
		assertFalse(Arrays.asList(data.getStorageList()).contains("magic_missile"));
		assertEquals(casterLevel, data.getCasterLevel());
		assertEquals(Integer.valueOf(0), data.getReputation().get("fey"));
		assertEquals(levels, player.field_71068_ca);
		// The rule is set back so later runs start with it off.
		session.getWorld(0).func_82736_K().func_82764_b("pactsReward", "false");
	}
	
	/** Reaching the max level performs the changeling, phoenix and infestation endgames. */
	@Test
	public void endgamesAtMaxLevel() throws Exception
	{
		start();
		WorldServer world = session.getWorld(0);
		VOPlayerData data = VOPlayerData.getPlayerData(player);
		player.func_70634_a(1040.5, 70, 0.5);
		startTestPact("{tick: {trigger: tick}}", "[]", PactEndgames.CHANGELING);
		session.tick(1);
		assertEquals(Integer.valueOf(70), data.getReputation().get("changeling"));
		List<EntityChangeling> changelings = world.func_72872_a(EntityChangeling.class, player.func_174813_aQ().func_186662_g(6));
		assertTrue(changelings.size() >= 2);
		for(EntityChangeling changeling : changelings)
			changeling.func_70106_y();
		
		// Set before the phoenix endgame, which must leave the flag checked at 888 false.
		world.func_72912_H().func_76084_b(true);
		data.getPact().clear(player);
		startTestPact("{tick: {trigger: tick}}", "[]", PactEndgames.PHOENIX);
		session.tick(1);
		assertFalse(world.func_72912_H().func_76059_o());
		
		// Read before the pact, so the increase of exactly 1 can be checked.
		int intensity = PactEndgames.getEndgameIntensity(PactEndgames.INFESTATION, world);
		data.getPact().clear(player);
		startTestPact("{tick: {trigger: tick}}", "[]", PactEndgames.INFESTATION);
		session.tick(1);
		assertEquals(intensity + 1, PactEndgames.getEndgameIntensity(PactEndgames.INFESTATION, world));
		// Removed so that a later run starts from the same intensity.
		WorldSavedDataPact.get(world).removeActiveEndgame(new ResourceLocation("varodd:infestation"));
	}
	
	/** The witch patron, hurt below 150 health by the player, heals itself with its boss attack (and stays with the player far); with a target it casts a spell, a hit interrupting the cast. */
	@Test
	public void witchPatronBossAttacks() throws Exception
	{
		start();
		WorldServer world = session.getWorld(0);
		// 200 blocks from the witch, which must still heal itself with the player that far away.
		player.func_70634_a(1260.5, 65, 0.5);
		EntityPatronWitch witch = new EntityPatronWitch(world);
		witch.func_70107_b(1060.5, 65, 0.5);
		world.func_72838_d(witch);
		// 250 damage brings the witch below 150 health, and within 3 ticks it heals by exactly
		// 150.
		witch.func_70097_a(DamageSource.func_76365_a(player), 250F);
		float health = witch.func_110143_aJ();
		assertTrue(health < 150F);
		session.tick(3);
		assertEquals(health + 150F, witch.func_110143_aJ(), 0.01F);
		
		EntityCow cow = new EntityCow(world);
		cow.func_70107_b(1066.5, 65, 0.5);
		world.func_72838_d(cow);
		witch.func_70624_b(cow);
		BossAttackHandler handler = witch.getAttackHandler();
		// Up to 150 ticks for an attack to reach the casting state.
		for(int i=0; i<150 && handler.getCurrentState() != BossAttackHandler.AttackState.CASTING; i++)
			session.tick(1);
		IBossAttack casting = handler.getCurrentAttack();
		// A hit during the cast returns the handler to inactive and puts that attack on its full
		// cooldown.
		witch.func_70097_a(DamageSource.func_76365_a(player), 50F);
		assertEquals(BossAttackHandler.AttackState.INACTIVE, handler.getCurrentState());
		assertEquals(casting.getCooldown(), handler.getAttackCooldown(casting));
		// Up to 200 ticks for a spell entity to appear within 16 blocks once a later cast
		// succeeds.
		for(int i=0; i<200 && world.func_72872_a(EntitySpell.class, witch.func_174813_aQ().func_186662_g(16)).isEmpty(); i++)
			session.tick(1);
		assertFalse(world.func_72872_a(EntitySpell.class, witch.func_174813_aQ().func_186662_g(16)).isEmpty());
		witch.func_70106_y();
		cow.func_70106_y();
	}
	
	/** The witch's flit walks it to its wander spot whenever it does not teleport there */
	@Test
	public void witchFlitsOrWalks() throws Exception
	{
		start();
		// Cleared so that no creature blocks the witch's path or teleport spot.
		ModHost.clearSite(session.getWorld(0), 1080, -20, 1120, 20);
		EntityPatronWitch witch = new EntityPatronWitch(session.getWorld(0));
		witch.func_70107_b(1100.5, 64, 0.5);
		session.getWorld(0).func_72838_d(witch);
		session.tick(2);
		EntityAIWitchFlit flit = null;
		// Finds the flit task among the witch's AI tasks.
		for(EntityAITasks.EntityAITaskEntry entry : witch.field_70714_bg.field_75782_a)
			if(entry.field_75733_a instanceof EntityAIWitchFlit)
				flit = (EntityAIWitchFlit)entry.field_75733_a;
		assertNotNull(flit);
		// Eight rounds; a round is skipped when the task does not start.
		for(int i=0; i<8; i++)
		{
			// The path is cleared and the position recorded first, so afterwards either a new path
			// exists or the witch's x or z has changed.
			witch.func_70661_as().func_75499_g();
			double x = witch.field_70165_t, z = witch.field_70161_v;
			flit.func_179480_f();
			if(!flit.func_75250_a())
				continue;
			flit.func_75249_e();
			assertTrue(!witch.func_70661_as().func_75500_f() || witch.field_70165_t != x || witch.field_70161_v != z);
		}
		witch.func_70106_y();
	}
	
	/** The Kirin walks up to a player to greet them and looks at them. */
	@Test
	public void kirinGreetsPlayer() throws Exception
	{
		start();
		WorldServer world = session.getWorld(0);
		// The kirin starts 8 blocks along +x from the player.
		player.func_70634_a(1080.5, 65, 0.5);
		EntityPatronKirin kirin = new EntityPatronKirin(world);
		kirin.func_70107_b(1088.5, 65, 0.5);
		world.func_72838_d(kirin);
		// Up to 400 ticks for it to come within 3 blocks.
		for(int i=0; i<400 && kirin.func_70032_d(player) > 3F; i++)
			session.tick(1);
		assertTrue(kirin.func_70032_d(player) <= 3F);
		// Its look at the customer runs out now and then and starts again, so it is given a moment
		for(int i=0; i<20 && Math.abs((kirin.field_70759_as % 360F + 360F) % 360F - 90F) > 15F; i++)
			session.tick(1);
		assertEquals(90F, (kirin.field_70759_as % 360F + 360F) % 360F, 15F);
		kirin.func_70106_y();
	}
	
	/** The pact drink the Kirin offers, refused to anyone else, taken and drunk by its owner, opens the pact screen; confirming starts the Kirin pact and uses it. */
	@Test
	public void kirinPactDrinkStartsPact() throws Exception
	{
		start();
		WorldServer world = session.getWorld(0);
		player.func_70634_a(1100.5, 65, 0.5);
		EntityPatronKirin kirin = new EntityPatronKirin(world);
		kirin.func_70107_b(1100.5, 65, 2.5);
		world.func_72838_d(kirin);
		player.func_190775_a(kirin, EnumHand.MAIN_HAND);
		GuiPatron screen = (GuiPatron)Minecraft.func_71410_x().field_71462_r;
		// Takes the offered drink from the patron slot at (116, 29) and puts it in the first
		// hotbar slot at (8, 142).
		screen.click(screen.getGuiLeft() + 116 + 1, screen.getGuiTop() + 29 + 1, 0);
		screen.click(screen.getGuiLeft() + 8 + 1, screen.getGuiTop() + 142 + 1, 0);
		client.func_71053_j();
		// The interaction was recorded for this player.
		assertTrue(kirin.getLastInteraction(player) >= 0);
		kirin.func_70106_y();
		session.tick(1);
		assertSame(VOItems.PACT_DRINK, player.func_184614_ca().func_77973_b());
		// A random UUID as Owner makes the drink someone else's, so the use fails.
		player.func_184614_ca().func_77978_p().func_186854_a("Owner", java.util.UUID.randomUUID());
		assertEquals(EnumActionResult.FAIL, player.field_71134_c.func_187251_a(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND));
		// Gives the drink back to this player.
		ItemPactStarter.setCanUse(player.func_184614_ca(), player);
		
		// Used on both sides: the server uses it, and the client opens the pact screen once the
		// drink is finished, within 32 ticks.
		player.field_71134_c.func_187251_a(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND);
		FMLCommonHandler.instance().runAsClient(new Runnable()
		{
			public void run(){ client.func_184614_ca().func_77957_a(client.field_70170_p, client, EnumHand.MAIN_HAND); }
		});
		session.tick(32);
		GuiScreenPactStart start = (GuiScreenPactStart)Minecraft.func_71410_x().field_71462_r;
		start.click(start.confirm.field_146128_h + 1, start.confirm.field_146129_i + 1, 0);
		assertEquals(DefaultPacts.KIRIN, VOPlayerData.getPlayerData(player).getPact().getPactId());
		// Confirming used up the drink.
		assertTrue(player.func_184614_ca().func_190926_b());
	}
}
