/*
 * Checks that loading the mod in the ModHost session registers its blocks, items, potions,
 * recipes, entities, tile entity, fluid, dimension, renderer, commands, player capability and
 * journal GUI. Each check looks up a mod object in the matching Forge or game registry and
 * compares it with the mod's static field.
 */
package com.prinedor.variousoddities;

import static org.junit.Assert.*;

import com.prinedor.variousoddities.client.gui.journal.GuiScreenJournalIndex;
import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.entity.EntityKobold;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.init.VOFluids;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.init.VOPotions;
import com.prinedor.variousoddities.tileentity.TileEntityGear;
import com.prinedor.variousoddities.utility.VOHelper;

import net.minecraft.client.main.Main;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.Test;

/** The host loads the mod from its start, and what the mod registers is found in the host. */
public class StartTest
{
	@Test
	public void startRegistersAndJoinsTheMod() throws Exception
	{
		Main.Session session = ModHost.get();
		
		// Registry names use the namespace varodd, and assertSame requires the registry to hold
		// the same instance as VOBlocks.GEAR.
		assertSame(VOBlocks.GEAR, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("varodd", "gear")));
		assertSame(VOItems.SPELL_SCROLL, ForgeRegistries.ITEMS.getValue(new ResourceLocation("varodd", "spell_scroll")));
		assertTrue(ForgeRegistries.POTIONS.containsValue(VOPotions.SIGHT));
		assertTrue(ForgeRegistries.RECIPES.containsKey(new ResourceLocation("varodd", "gear")));
		assertSame(EntityKobold.class, ForgeRegistries.ENTITIES.getValue(new ResourceLocation("varodd", "kobold")).getEntityClass());
		assertNotNull(TileEntity.func_190559_a(TileEntityGear.class));
		assertSame(VOFluids.ACID, FluidRegistry.getFluid("acid"));
		// The dimension ID is taken from the config, so this check follows any configured value.
		assertTrue(DimensionManager.isDimensionRegistered(ConfigVO.General.dimensions.ID_Whale));
		assertTrue(RenderingRegistry.getFactories().containsKey(EntityKobold.class));
		
		// The three command names used in PlayerDataTest must each be keys in the server's command
		// map, and the failure message names the missing command.
		for(String command : new String[]{"caster", "journal", "spell_list"})
			assertTrue(command, session.getServer().func_71187_D().func_71555_a().containsKey(command));
		
		assertNotNull(session.getPlayer().getCapability(VOHelper.CAPABILITY_PLAYER, null));
		// GUI id 5 with coordinates 0, 0, 0 must produce the journal index screen on the client
		// side.
		assertTrue(NetworkRegistry.INSTANCE.getClientGuiElement(VariousOddities.instance, 5, session.getPlayer(), session.getWorld(0), 0, 0, 0) instanceof GuiScreenJournalIndex);
	}
}
