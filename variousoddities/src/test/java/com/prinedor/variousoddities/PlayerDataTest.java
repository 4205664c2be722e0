/*
 * Tests the caster, journal and spell_list commands by running command lines through the shared
 * ModHost session and checking both the reply lines and the player data the commands change. The
 * tests share one player in one session, so each test clears or resets what it changes so the
 * other tests are not affected. The last test follows the player data through an NBT save and
 * load, a Forge clone event and a login event followed by one session tick.
 */
package com.prinedor.variousoddities;

import static org.junit.Assert.*;

import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.magic.MagicEffects;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.Test;

/** The commands and the player data they work on. */
public class PlayerDataTest
{
	/**
	 * Every command runs in the same session from ModHost.get(), so changes to the player's data
	 * remain for later tests unless a test undoes them.
	 */
	private static List<String> run(String line) throws Exception { return ModHost.get().runCommand(line); }
	
	@Test
	public void casterCommandReadsAndChangesTheLevel() throws Exception
	{
		assertEquals(Arrays.asList("Set Player's caster level to 3"), run("/caster set 3"));
		assertEquals(Arrays.asList("Player's caster level is now 5"), run("/caster add 2"));
		// Removing 9 from a level of 5 is expected to give 0, not -4, so the level stops at zero.
		assertEquals(Arrays.asList("Player's caster level is now 0"), run("/caster remove 9"));
		assertEquals(Arrays.asList("Player has caster level 0"), run("/caster read Player"));
		run("/gamerule initialCasterLevel 4");
		// Reset takes its value from the initialCasterLevel game rule set just above, here 4.
		assertEquals(Arrays.asList("Reset Player's caster level to 4"), run("/caster reset"));
		assertEquals(4, VOPlayerData.getCasterLevel(ModHost.get().getPlayer()));
		
		assertEquals(Arrays.asList("Usage: /caster <add|remove|set|read|reset> [player] [level]"), run("/caster fly"));
		assertEquals(Arrays.asList("Usage: /caster set [player] <level>"), run("/caster set"));
		// A level that is not a number gets the same usage reply as a missing level, and the check
		// below confirms the level stays at 4.
		assertEquals(Arrays.asList("Usage: /caster set [player] <level>"), run("/caster set x"));
		assertEquals(4, VOPlayerData.getCasterLevel(ModHost.get().getPlayer()));
		// The game rule is set back to 0 so later resets start from the default.
		run("/gamerule initialCasterLevel 0");
	}
	
	@Test
	public void journalCommandKeepsTheEntries() throws Exception
	{
		// Clearing first stops zombie entries left by other tests from changing the list output.
		run("/journal clear");
		assertEquals(Arrays.asList("Added minecraft:zombie to Player's journal"), run("/journal add minecraft:zombie"));
		assertEquals(Arrays.asList("No creature with the id minecraft:nothing"), run("/journal add minecraft:nothing"));
		assertEquals(Arrays.asList("No player named Nobody"), run("/journal add Nobody minecraft:zombie"));
		assertEquals(Arrays.asList("Player's journal holds:", "Creatures: [minecraft:zombie]"), run("/journal list"));
		run("/journal remove minecraft:zombie");
		assertEquals(Arrays.asList("Player's journal is blank"), run("/journal list"));
	}
	
	@Test
	public void spellListCommandChangesTheListsAndSyncsTheClient() throws Exception
	{
		// Uses whichever spell name the set returns first, so at least one spell must be
		// registered or next() throws.
		String spell = MagicEffects.getAllSpellNames().iterator().next();
		run("/spell_list clear");
		assertEquals(Arrays.asList("Added "+spell+" to Player's spells"), run("/spell_list add "+spell));
		// One add puts the spell in both the active and the known list.
		assertEquals(Arrays.asList("Player's active spells: ["+spell+"]", "Player's known spells: ["+spell+"]"), run("/spell_list list"));
		// The client copy, read through Minecraft, already holds the spell, with no tick needed
		// after the command.
		assertTrue(VOPlayerData.getPlayerData(Minecraft.func_71410_x().field_71439_g).getActiveList().contains(spell));
		
		// An unknown spell name gets the usage reply rather than an error line.
		assertEquals(Arrays.asList("Usage: /spell_list add <spell> [player]"), run("/spell_list add no_such_spell"));
		run("/spell_list remove "+spell);
		assertEquals(Arrays.asList("Player knows no spells"), run("/spell_list list"));
		run("/spell_list add "+spell);
		run("/spell_list clear");
		assertTrue(VOPlayerData.getPlayerData(Minecraft.func_71410_x().field_71439_g).getActiveList().isEmpty());
	}
	
	@Test
	public void playerDataIsSavedKeptOnRespawnAndSentToTheClient() throws Exception
	{
		Main.Session session = ModHost.get();
		EntityPlayerMP player = session.getPlayer();
		run("/caster set 7");
		run("/journal clear");
		run("/journal add minecraft:zombie");
		
		// Saved and loaded with the player
		EntityPlayerMP loaded = new EntityPlayerMP(session.getServer(), session.getWorld(0), player.func_70005_c_(), player.func_110124_au(), new PlayerInteractionManager(session.getWorld(0)));
		// The player's data is written to a fresh NBT compound and read back into a new player
		// object, so only data that goes through NBT reaches the check below.
		loaded.func_70020_e(player.func_189511_e(new NBTTagCompound()));
		assertEquals(7, VOPlayerData.getCasterLevel(loaded));
		assertTrue(VOPlayerData.getPlayerData(loaded).getJournal().getScannedMobs().contains("minecraft:zombie"));
		
		// Kept on respawn
		EntityPlayerMP respawned = new EntityPlayerMP(session.getServer(), session.getWorld(0), player.func_70005_c_(), player.func_110124_au(), new PlayerInteractionManager(session.getWorld(0)));
		// The third argument marks the clone as following a death, and the caster level must still
		// carry over to the new player.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, true));
		assertEquals(7, VOPlayerData.getCasterLevel(respawned));
		
		// Sent to the client at login
		MinecraftForge.EVENT_BUS.post(new net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent(player));
		// One tick lets the login update reach the client before its copy is read.
		session.tick(1);
		assertEquals(7, VOPlayerData.getCasterLevel(Minecraft.func_71410_x().field_71439_g));
		// Sets the values back to 0 and empty for the tests that run after this one.
		run("/caster set 0");
		run("/journal clear");
	}
}
