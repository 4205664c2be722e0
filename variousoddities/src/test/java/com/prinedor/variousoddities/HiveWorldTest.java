/*
 * Integration tests that run against the shared world from ModHost.get() and build their sites
 * from x 5000, so they keep clear of the other tests' areas. Each test places blocks or entities,
 * advances the session with tick, and then asserts on the world. Waiting loops tick one step at a
 * time until a condition holds or a cap is reached, so a slow result shows up as a failed
 * assertion rather than a hang. The player is shared across the session, so its position, game
 * mode and held item are saved first and restored in finally blocks.
 */
package com.prinedor.variousoddities;

import static org.junit.Assert.*;

import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.tileentity.hive.BoxRoom;
import com.prinedor.variousoddities.tileentity.hive.EnumHiveRoom;
import com.prinedor.variousoddities.tileentity.hive.TileEntityRiftInterior;

import com.prinedor.variousoddities.entity.changeling.EntityChangelingPig;
import com.prinedor.variousoddities.tileentity.hive.HiveRoomBehaviours;
import com.prinedor.variousoddities.tileentity.hive.TileEntityHivePot;

import com.prinedor.variousoddities.entity.passive.EntityWhale;
import com.prinedor.variousoddities.init.VODimensions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.MoverType;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.client.main.Main;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.GameType;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.junit.Test;

/** Hive, whale, world generation, dwarves and other dimensions, at x 5000.. */
public class HiveWorldTest
{
	/** Fills the box from a to b with stone and hollows it out one block in */
	private static void stoneRoom(WorldServer world, BlockPos a, BlockPos b)
	{
		// The first pass fills the whole inclusive box and the second clears the box shrunk by one
		// on every side, which leaves walls, floor and ceiling one block thick; for x 5000..5009
		// the air runs over 5001..5008.
		for(BlockPos pos : BlockPos.func_177980_a(a, b))
			world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
		for(BlockPos pos : BlockPos.func_177980_a(a.func_177982_a(1, 1, 1), b.func_177982_a(-1, -1, -1)))
			world.func_175698_g(pos);
	}
	
	@Test
	public void riftSpreadsCreepAndRunsRooms() throws Exception
	{
		Main.Session session = ModHost.get();
		WorldServer world = session.getWorld(0);
		// Two chambers, 8 and 16 long, joined by a small door
		stoneRoom(world, new BlockPos(5000, 100, 0), new BlockPos(5009, 108, 9));
		// This box starts at x 5009, the first room's far wall, so the two rooms share that wall
		// and the inner air runs over 5010..5025.
		stoneRoom(world, new BlockPos(5009, 100, 0), new BlockPos(5026, 108, 9));
		// Clearing two blocks of the shared wall at z 4, at y 101 and 102, makes the only opening
		// between the rooms, and the creep has to pass through it.
		world.func_175698_g(new BlockPos(5009, 101, 4));
		world.func_175698_g(new BlockPos(5009, 102, 4));
		BlockPos riftPos = new BlockPos(5004, 102, 4);
		world.func_175656_a(riftPos, VOBlocks.RIFT_INTERIOR.func_176223_P());
		TileEntityRiftInterior rift = (TileEntityRiftInterior)world.func_175625_s(riftPos);
		// At least 5 ticks run before isBuilding alone can end the loop, so the rift gets time to
		// start building; the cap of 3000 ticks turns a rift that never finishes into a failure at
		// the next assertion.
		for(int i = 0; i < 3000 && (rift.isBuilding() || i < 5); i++)
			session.tick(1);
		assertFalse(rift.isBuilding());
		// x 5020 lies in the far room, so creep there shows that the growth crossed the doorway.
		assertSame(VOBlocks.HIVE_CREEP, world.func_180495_p(new BlockPos(5020, 101, 4)).func_177230_c());
		
		// A creative player in a room stands in for its changeling: each room grows its own blocks
		EntityPlayerMP player = session.getPlayer();
		// The player's mode and position are saved here so the finally block can put them back
		// even if a room fails.
		GameType mode = player.func_184812_l_() ? GameType.CREATIVE : GameType.SURVIVAL;
		double x = player.field_70165_t, y = player.field_70163_u, z = player.field_70161_v;
		player.func_71033_a(GameType.CREATIVE);
		EnumHiveRoom[] types = {EnumHiveRoom.HATCHERY, EnumHiveRoom.STORAGE, EnumHiveRoom.GARDEN, EnumHiveRoom.RITUAL};
		Block[] grown = {VOBlocks.HIVE_NEST, VOBlocks.HIVE_POT, VOBlocks.HIVE_GARDEN, VOBlocks.HIVE_SIGIL};
		try
		{
			for(int i = 0; i < types.length; i++)
			{
				// Only the first room of each type is checked, and get(0) throws if the rift built
				// none of that type, which also fails the test.
				BoxRoom room = rift.getRoomsOfType(types[i]).get(0);
				// The player is centred on the room's core, one block above it.
				player.func_70634_a(room.getCore().func_177958_n() + 0.5D, room.getCore().func_177956_o() + 1, room.getCore().func_177952_p() + 0.5D);
				// 400 ticks run first, then up to 800 more one at a time until the room holds the
				// block grown for its type, so each room gets at most 1200 ticks.
				session.tick(400);
				for(int t = 0; t < 800 && HiveRoomBehaviours.HiveRoomBehaviour.findAllBlock(room, world, grown[i]).isEmpty(); t++)
					session.tick(1);
				// The room type's name is the assertion message, so a failure tells which room
				// grew nothing.
				assertFalse(types[i].name(), HiveRoomBehaviours.HiveRoomBehaviour.findAllBlock(room, world, grown[i]).isEmpty());
			}
		}
		finally
		{
			player.func_71033_a(mode);
			player.func_70634_a(x, y, z);
		}
		
		// A changeling pig of this hive carrying items stores them in the storage room's pots
		EntityChangelingPig pig = new EntityChangelingPig(world);
		// The pig starts in the first chamber, near the rift at 5004, 102, 4.
		pig.func_70012_b(5003.5D, 101D, 6.5D, 0F, 0F);
		// Tying the pig to the rift's position makes it part of this hive.
		pig.setParentHive(riftPos);
		world.func_72838_d(pig);
		BoxRoom storage = rift.getRoomsOfType(EnumHiveRoom.STORAGE).get(0);
		// Each pot has one free slot left, so the two carried stacks go to two pots
		List<BlockPos> pots = HiveRoomBehaviours.HiveRoomBehaviour.findAllBlock(storage, world, VOBlocks.HIVE_POT);
		assertTrue(pots.size() >= 2);
		// Slots 1 to 5 of every pot are filled with single sticks, which leaves slot 0 as the free
		// one.
		for(BlockPos pos : pots)
			for(int slot = 1; slot < 6; slot++)
				((TileEntityHivePot)world.func_175625_s(pos)).func_70299_a(slot, new ItemStack(Items.field_151055_y));
		pig.addCarriedItem(new ItemStack(Blocks.field_150346_d, 64));
		pig.addCarriedItem(new ItemStack(Blocks.field_150347_e, 64));
		// The loop stops once the pig has handed everything over, or after 1200 ticks.
		for(int i = 0; i < 1200 && pig.hasCarriedItems(); i++)
			session.tick(1);
		// Counts are summed per item over every stack in every pot, so the check does not depend
		// on which pot took which stack.
		Map<Item, Integer> stored = new HashMap<>();
		for(BlockPos pos : pots)
			for(ItemStack stack : ((TileEntityHivePot)world.func_175625_s(pos)).getItems())
				stored.merge(stack.func_77973_b(), stack.func_190916_E(), Integer::sum);
		assertFalse(pig.hasCarriedItems());
		// Each stack of 64 must arrive whole; if an item is missing, get returns null and intValue
		// throws, which fails the test as well.
		assertEquals(64, stored.get(Item.func_150898_a(Blocks.field_150346_d)).intValue());
		assertEquals(64, stored.get(Item.func_150898_a(Blocks.field_150347_e)).intValue());
		pig.func_70106_y();
		
		// Without the rift the rooms are gone; an idle changeling picks up loose items it comes upon
		world.func_175698_g(riftPos);
		// Once the rift block is gone, no pot is found within the storage room any more.
		assertTrue(HiveRoomBehaviours.HiveRoomBehaviour.findAllBlock(storage, world, VOBlocks.HIVE_POT).isEmpty());
		// A separate site beyond the hive's x range is prepared for the idle pig.
		ModHost.clearSite(world, 5030, -10, 5060, 20);
		EntityChangelingPig idle = new EntityChangelingPig(world);
		idle.func_70012_b(5040.5D, 64D, 4.5D, 0F, 0F);
		// Its own random seeded, so that it does not wander off before it looks around
		idle.func_70681_au().setSeed(1L);
		world.func_72838_d(idle);
		// The loose stack lies two blocks east of the idle pig.
		EntityItem loose = new EntityItem(world, 5042.5D, 64D, 4.5D, new ItemStack(Blocks.field_150347_e, 3));
		world.func_72838_d(loose);
		for(int i = 0; i < 600 && !idle.hasCarriedItems(); i++)
			session.tick(1);
		// All three items must end up in the pig's first carried stack, and the loose item entity
		// must be gone.
		assertEquals(3, idle.getCarriedItems().get(0).func_190916_E());
		assertFalse(loose.func_70089_S());
		idle.func_70106_y();
	}
	@Test
	public void fedWhaleSwallowsThePlayerAndPortalsLeadBack() throws Exception
	{
		// This test uses the same shared session and player as the hive test.
		Main.Session session = ModHost.get();
		WorldServer world = session.getWorld(0);
		EntityPlayerMP player = session.getPlayer();
		double x = player.field_70165_t, y = player.field_70163_u, z = player.field_70161_v;
		EntityWhale whale = new EntityWhale(world);
		whale.func_70012_b(5100.5D, 70D, 200.5D, 0F, 0F);
		whale.setType(0);
		world.func_72838_d(whale);
		// Two fish are put in hand so the first feeding can be checked to use exactly one.
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151115_aP, 2));
		try
		{
			// Feeding must succeed, leave one fish and move the player into the whale dimension
			// straight away, within the same call.
			assertEquals(EnumActionResult.SUCCESS, player.func_190775_a(whale, EnumHand.MAIN_HAND));
			assertEquals(1, player.func_184614_ca().func_190916_E());
			assertEquals(VODimensions.dimWhaleID, player.field_71093_bK);
			WorldServer stomach = session.getWorld(VODimensions.dimWhaleID);
			// Five ticks let the stomach world settle before it is searched.
			session.tick(5);
			
			// Walking into a portal of the stomach leads out beside the whale
			BlockPos portal = null;
			// Searches a square 48 blocks wide around the player, from y 49 to 80, and keeps only
			// the first portal found.
			for(BlockPos pos : BlockPos.func_177980_a(new BlockPos(player.field_70165_t - 24, 49, player.field_70161_v - 24), new BlockPos(player.field_70165_t + 24, 80, player.field_70161_v + 24)))
				if(stomach.func_180495_p(pos).func_177230_c() == VOBlocks.WHALE_PORTAL && portal == null)
					portal = pos.func_185334_h();
			assertNotNull(portal);
			// The player is placed 1.5 above the portal block and moved down by one, so this
			// movement alone has to carry it into the portal and back to dimension 0.
			player.func_70634_a(portal.func_177958_n() + 0.5D, portal.func_177956_o() + 1.5D, portal.func_177952_p() + 0.5D);
			player.func_70091_d(MoverType.SELF, 0D, -1D, 0D);
			assertEquals(0, player.field_71093_bK);
			// A squared distance under 4 means the player comes out within 2 blocks of the whale.
			assertTrue(player.func_70092_e(whale.field_70165_t, whale.field_70163_u, whale.field_70161_v) < 4D);
			
			// A dead whale lets out whoever is still inside
			player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151115_aP));
			player.func_190775_a(whale, EnumHand.MAIN_HAND);
			assertEquals(VODimensions.dimWhaleID, player.field_71093_bK);
			// 1000 damage kills the whale, and 5 ticks later the player must be back in dimension
			// 0.
			whale.func_70097_a(DamageSource.field_76380_i, 1000F);
			session.tick(5);
			assertEquals(0, player.field_71093_bK);
		}
		finally
		{
			// If a failure left the player in another dimension, it is sent to dimension 0 with a
			// teleporter that places nothing, and the position is set afterwards.
			if(player.field_71093_bK != 0)
				player.changeDimension(0, new net.minecraftforge.common.util.ITeleporter(){ public void placeEntity(net.minecraft.world.World w, net.minecraft.entity.Entity e, float yaw){} });
			player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
			player.func_70634_a(x, y, z);
			whale.func_70106_y();
		}
	}
	@Test
	public void newChunksGetTheModsFeatures() throws Exception
	{
		WorldServer world = ModHost.get().getWorld(0);
		Map<Block, Integer> found = new HashMap<>();
		// Chunks 320..344 by 0..24 cover blocks x 5120..5519 and z 0..399, which is one chunk more
		// on each axis than the area scanned below.
		for(int cx = 320; cx <= 344; cx++)
			for(int cz = 0; cz <= 24; cz++)
				world.func_72964_e(cx, cz);
		for(BlockPos pos : BlockPos.func_177980_a(new BlockPos(5120, 1, 0), new BlockPos(5503, 70, 383)))
		{
			Block block = world.func_180495_p(pos).func_177230_c();
			// Only blocks whose registry namespace is "varodd" are counted, over y 1 to 70.
			if(block.getRegistryName().func_110624_b().equals("varodd"))
				found.merge(block, 1, Integer::sum);
		}
		// Only the presence of these two features is checked; their counts are not.
		assertTrue(found.containsKey(VOBlocks.DWARF_STATUE));
		assertTrue(found.containsKey(VOBlocks.GLOW_SHROOM));
	}
	@Test
	public void dwarfGemOreCracksThenGivesAGemAndStatuesKeepTheirNames() throws Exception
	{
		Main.Session session = ModHost.get();
		WorldServer world = session.getWorld(0);
		EntityPlayerMP player = session.getPlayer();
		BlockPos ore = new BlockPos(5060, 70, 0), statue = new BlockPos(5062, 70, 0);
		// Both blocks get stone under them, so they have something to rest on.
		world.func_175656_a(ore.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		world.func_175656_a(statue.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		world.func_175656_a(ore, VOBlocks.DWARF_GEM_ORE.func_176223_P());
		world.func_175656_a(statue, VOBlocks.DWARF_STATUE.func_176223_P());
		try
		{
			// Five breaks: four cracks, then one gem (the stand-in has no pickaxe nor harvest levels)
			for(int i = 0; i < 5; i++)
			{
				assertSame(VOBlocks.DWARF_GEM_ORE, world.func_180495_p(ore).func_177230_c());
				player.field_71134_c.func_180237_b(ore);
			}
			// After the fifth break the ore must be gone, leaving air.
			assertTrue(world.func_175623_d(ore));
			assertEquals(1, countDrops(world, ore, Item.func_150898_a(VOBlocks.DWARF_GEM)));
			
			// A statue carries a dwarf's name, kept in the statue it drops
			String name = world.func_175625_s(statue).func_189515_b(new NBTTagCompound()).func_74779_i("Name");
			// A new tile entity built from the saved tag must write back the same Name, which
			// shows the name survives saving and loading.
			assertEquals(name, TileEntity.func_190200_a(world, world.func_175625_s(statue).func_189515_b(new NBTTagCompound())).func_189515_b(new NBTTagCompound()).func_74779_i("Name"));
			// The name has to be two capitalised words joined by an underscore, such as "Abc_Def";
			// the name is also the failure message.
			assertTrue(name, name.matches("[A-Z][a-z]+_[A-Z][a-z]+"));
			player.field_71134_c.func_180237_b(statue);
			// Exactly one item must drop within 2 blocks of the statue, and its stack must carry
			// the same Name under BlockEntityTag.
			List<EntityItem> drops = world.func_72872_a(EntityItem.class, new AxisAlignedBB(statue).func_186662_g(2D));
			assertEquals(1, drops.size());
			assertEquals(name, drops.get(0).func_92059_d().func_77978_p().func_74775_l("BlockEntityTag").func_74779_i("Name"));
			drops.get(0).func_70106_y();
		}
		finally
		{
			// The hand is emptied even when an assertion above fails.
			player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		}
	}
	
	/**
	 * Sums the counts of drops of the given item within 2 blocks of pos, and removes every item
	 * entity it finds, matching or not, so later checks start from an empty area.
	 */
	private static int countDrops(WorldServer world, BlockPos pos, Item item)
	{
		int count = 0;
		for(EntityItem drop : world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(2D)))
		{
			count += drop.func_92059_d().func_77973_b() == item ? drop.func_92059_d().func_190916_E() : 0;
			drop.func_70106_y();
		}
		return count;
	}
}
