package com.prinedor.variousoddities;

import static org.junit.Assert.*;

import com.prinedor.variousoddities.block.BlockBrazierBase;
import com.prinedor.variousoddities.block.BlockCampfireUnlit;
import com.prinedor.variousoddities.block.BlockClock;
import com.prinedor.variousoddities.block.BlockGear;
import com.prinedor.variousoddities.block.BlockMimicChest;
import com.prinedor.variousoddities.block.BlockWorldGuard;
import com.prinedor.variousoddities.client.gui.GuiClock;
import com.prinedor.variousoddities.client.gui.GuiRegenerator;
import com.prinedor.variousoddities.client.gui.GuiWorldGuard;
import com.prinedor.variousoddities.tileentity.TileEntityClock;
import com.prinedor.variousoddities.tileentity.TileEntityRegenerator;
import com.prinedor.variousoddities.tileentity.TileEntityWorldGuard;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.FMLCommonHandler;
import com.prinedor.variousoddities.block.BlockPot;
import com.prinedor.variousoddities.tileentity.TileEntityWinch;
import com.prinedor.variousoddities.entity.EntityMimic;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.tileentity.TileEntityPot;

import net.minecraft.block.Block;
import net.minecraft.client.main.Main;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldServer;

import java.util.Arrays;
import java.util.UUID;

import com.prinedor.variousoddities.tileentity.TileEntityHeart;

import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraft.init.PotionTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.block.BlockColored;
import net.minecraft.item.EnumDyeColor;
import net.minecraftforge.common.ForgeChunkManager;

import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.tileentity.TileEntityMimicChest;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.ResourceLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Blocks and items, each placed at x 3000.. of the shared world. */
public class BlocksTest
{
	private Main.Session session;
	private WorldServer world;
	private EntityPlayerMP player;
	private double[] start;
	private GameType gameType;
	
	@Before
	public void setUp() throws Exception
	{
		session = ModHost.get();
		world = session.getWorld(0);
		player = session.getPlayer();
		ModHost.clearSite(world, 2980, -32, 3300, 112);
		start = new double[]{player.field_70165_t, player.field_70163_u, player.field_70161_v};
		gameType = player.gameType();
		player.func_71033_a(GameType.SURVIVAL);
	}
	
	@After
	public void tearDown()
	{
		player.func_71053_j();
		player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		player.func_70634_a(start[0], start[1], start[2]);
		player.func_70674_bp();
		player.func_71033_a(gameType);
		Minecraft.func_71410_x().field_71439_g.gameType = gameType;
		Minecraft.func_71410_x().func_147108_a(null);
	}
	
	/** Places the block as the player would, on top of a stone at below; returns the placed position */
	private BlockPos place(Block block, BlockPos below)
	{
		world.func_175656_a(below, Blocks.field_150348_b.func_176223_P());
		return place(block, below, EnumFacing.UP, 0F);
	}
	
	/** Places the block as the player would (sneaking, so the block clicked is not used), facing yaw, against the given face of the block at against */
	private BlockPos place(Block block, BlockPos against, EnumFacing face, float yaw)
	{
		return place(new ItemStack(block), against, face, yaw);
	}
	
	private BlockPos place(ItemStack stack, BlockPos against, EnumFacing face, float yaw)
	{
		player.func_70634_a(against.func_177958_n() + 0.5D, against.func_177956_o() + 1D, against.func_177952_p() + 2.5D);
		player.field_70177_z = yaw;
		player.func_184611_a(EnumHand.MAIN_HAND, stack);
		player.func_70095_a(true);
		player.field_71134_c.func_187250_a(player, world, stack, EnumHand.MAIN_HAND, against, face, 0.5F, 1F, 0.5F);
		player.func_70095_a(false);
		player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		return against.func_177972_a(face);
	}
	
	private void rightClick(BlockPos pos)
	{
		player.field_71134_c.func_187250_a(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
	}
	
	/** Right-clicks the block as the host does: the client's side first (where settings screens open), then the server's; returns the open screen */
	private GuiScreen clientClick(final BlockPos pos)
	{
		final Minecraft mc = Minecraft.func_71410_x();
		mc.field_71439_g.gameType = player.gameType();
		FMLCommonHandler.instance().runAsClient(new Runnable()
		{
			public void run()
			{
				IBlockState state = mc.field_71441_e.func_180495_p(pos);
				state.func_177230_c().func_180639_a(mc.field_71441_e, pos, state, mc.field_71439_g, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
			}
		});
		rightClick(pos);
		return mc.field_71462_r;
	}
	
	/** Clicks a settings screen's button at (dx, dy) from the screen's centre, times over */
	private static void press(GuiScreen screen, int dx, int dy, int times)
	{
		for(int i = 0; i < times; i++)
			screen.click(screen.field_146294_l / 2 + dx, screen.field_146295_m / 2 + dy, 0);
	}
	
	/** A pot pulls in dropped items, opens its screen, becomes solid when full, and an iron pot, broken, drops once with its contents */
	@Test
	public void potStoresItemsAndIronPotKeepsThem()
	{
		BlockPos pos = place(VOBlocks.POT_IRON, new BlockPos(3000, 63, 0));
		TileEntityPot pot = (TileEntityPot)world.func_175625_s(pos);
		
		world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, new ItemStack(Items.field_151055_y, 5)));
		session.tick(10);
		assertEquals(Items.field_151055_y, pot.func_70301_a(0).func_77973_b());
		assertEquals(5, pot.func_70301_a(0).func_190916_E());
		
		rightClick(pos);
		assertTrue(player.field_71070_bA.field_75151_b.get(0).field_75224_c == pot);
		player.func_71053_j();
		
		for(int i = 1; i < 9; i++)
			pot.func_70299_a(i, new ItemStack(Items.field_151045_i));
		session.tick(1);
		assertTrue(world.func_180495_p(pos).func_177229_b(BlockPot.FULL));
		
		player.field_71134_c.func_180237_b(pos);
		assertTrue(world.func_175623_d(pos));
		java.util.List<EntityItem> drops = world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(1D));
		assertEquals(1, drops.size());
		EntityItem drop = drops.get(0);
		assertSame(Item.func_150898_a(VOBlocks.POT_IRON), drop.func_92059_d().func_77973_b());
		assertEquals(9, drop.func_92059_d().func_77978_p().func_74775_l("BlockEntityTag").func_150295_c("Items", 10).func_74745_c());
		drop.func_70106_y();
	}
	
	/** An iron pot broken with its contents, and a dwarf statue carried away, come back as they were when their item is placed again */
	@Test
	public void placedPotAndStatueGetTheirTileDataBack()
	{
		BlockPos pot = place(VOBlocks.POT_IRON, new BlockPos(3260, 63, 0)), statue = place(VOBlocks.DWARF_STATUE, new BlockPos(3264, 63, 0));
		((TileEntityPot)world.func_175625_s(pot)).func_70299_a(0, new ItemStack(Items.field_151045_i, 3));
		String name = world.func_175625_s(statue).func_189515_b(new NBTTagCompound()).func_74779_i("Name");
		for(BlockPos pos : new BlockPos[]{pot, statue})
		{
			player.field_71134_c.func_180237_b(pos);
			// The item that carries the tile's data is picked up and placed where the block stood
			for(EntityItem drop : world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(1D)))
			{
				ItemStack stack = drop.func_92059_d();
				drop.func_70106_y();
				if(stack.func_179543_a("BlockEntityTag") != null)
					place(stack, pos.func_177977_b(), EnumFacing.UP, 0F);
			}
		}
		assertEquals(3, ((TileEntityPot)world.func_175625_s(pot)).func_70301_a(0).func_190916_E());
		assertEquals(name, world.func_175625_s(statue).func_189515_b(new NBTTagCompound()).func_74779_i("Name"));
	}
	
	/** A dwarf gem placed near an older exposed gem moves beside it, and its tile, with its placer's clan, goes with it */
	@Test
	public void dwarfGemMovesBesideTheOldest()
	{
		BlockPos eldest = place(VOBlocks.DWARF_GEM, new BlockPos(3280, 63, 0));
		session.tick(1);
		BlockPos gem = place(VOBlocks.DWARF_GEM, new BlockPos(3284, 63, 0));
		assertTrue(world.func_175623_d(gem));
		int moved = 0;
		for(EnumFacing face : EnumFacing.values())
			if(world.func_180495_p(eldest.func_177972_a(face)).func_177230_c() == VOBlocks.DWARF_GEM)
			{
				moved++;
				assertEquals(player.func_70005_c_(), world.func_175625_s(eldest.func_177972_a(face)).func_189515_b(new NBTTagCompound()).func_74779_i("Clan"));
			}
		assertEquals(1, moved);
	}
	
	/** The heart is bound to its placer (a new one replaces the old), keeps chunks loaded, feeds a hopper's potion and relays a beacon to the owner, and kills the owner when broken */
	@Test
	public void heartFeedsItsOwnerAndDiesWithThem()
	{
		EntityPlayerMP owner = new EntityPlayerMP(session.getServer(), world, "HeartOwner", UUID.randomUUID(), new PlayerInteractionManager(world));
		world.func_72838_d(owner);
		EntityPlayerMP me = player;
		player = owner;
		BlockPos first = place(VOBlocks.HEART, new BlockPos(3020, 63, 4));
		BlockPos pos = place(VOBlocks.HEART, new BlockPos(3020, 63, 0));
		player = me;
		assertTrue(world.func_175623_d(first));
		assertTrue(owner.func_70089_S());
		assertSame(owner, ((TileEntityHeart)world.func_175625_s(pos)).getOwner());
		assertTrue(ForgeChunkManager.getPersistentChunksFor(world).containsKey(new ChunkPos(pos)));
		
		world.func_175656_a(pos.func_177984_a(), Blocks.field_150438_bZ.func_176223_P());
		ItemStack potion = PotionUtils.func_185184_a(new ItemStack(Items.field_151068_bn), Arrays.asList(new PotionEffect(MobEffects.field_76424_c, 600)));
		((TileEntityHopper)world.func_175625_s(pos.func_177984_a())).func_70299_a(0, potion);
		BlockPos beacon = new BlockPos(3030, 64, 0);
		for(int x = -1; x <= 1; x++)
			for(int z = -1; z <= 1; z++)
				world.func_175656_a(beacon.func_177982_a(x, -1, z), Blocks.field_150339_S.func_176223_P());
		world.func_175656_a(beacon, Blocks.field_150461_bJ.func_176223_P());
		((TileEntityBeacon)world.func_175625_s(beacon)).func_174885_b(1, Potion.func_188409_a(MobEffects.field_76430_j));
		owner.func_70634_a(3020.5D, 64D, 100.5D);
		session.tick(81);
		assertTrue(owner.func_70644_a(MobEffects.field_76424_c));
		assertTrue(owner.func_70644_a(MobEffects.field_76430_j));
		assertSame(Items.field_151069_bo, ((TileEntityHeart)world.func_175625_s(pos)).func_70301_a(0).func_77973_b());
		TileEntityHeart loaded = new TileEntityHeart();
		loaded.func_145839_a(world.func_175625_s(pos).func_189515_b(new NBTTagCompound()));
		assertSame("saved and loaded again, it keeps what it holds", Items.field_151069_bo, loaded.func_70301_a(0).func_77973_b());
		
		player.func_70634_a(3020.5D, 64D, 2.5D);
		player.field_71134_c.func_180237_b(pos);
		assertFalse(ForgeChunkManager.getPersistentChunksFor(world).containsKey(new ChunkPos(pos)));
		assertTrue(owner.func_110143_aJ() <= 0F);
		world.func_72900_e(owner);
		world.func_175698_g(pos.func_177984_a());
		world.func_175698_g(beacon);
	}
	
	/** Ticks until the block at pos is the given one, at most 600 ticks (the sensor looks 1 tick in 40) */
	private void tickUntil(BlockPos pos, Block block)
	{
		for(int i = 0; i < 600 && world.func_180495_p(pos).func_177230_c() != block; i++)
			session.tick(1);
		assertSame(block, world.func_180495_p(pos).func_177230_c());
	}
	
	/** A dyed sensor lights while a player is near, and a name-tagged one only for that player; it drops unlit */
	@Test
	public void playerSensorLightsForNearPlayers()
	{
		BlockPos pos = place(VOBlocks.SENSOR_UNLIT, new BlockPos(3040, 63, 0));
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.RED.func_176767_b()));
		rightClick(pos);
		assertTrue(player.func_184614_ca().func_190926_b());
		tickUntil(pos, VOBlocks.SENSOR_LIT);
		assertEquals(EnumDyeColor.RED, world.func_180495_p(pos).func_177229_b(BlockColored.field_176581_a));
		
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151057_cb).func_151001_c("Nobody"));
		rightClick(pos);
		tickUntil(pos, VOBlocks.SENSOR_UNLIT);
		assertEquals(EnumDyeColor.RED, world.func_180495_p(pos).func_177229_b(BlockColored.field_176581_a));
		
		player.field_71134_c.func_180237_b(pos);
		EntityItem drop = world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(1D)).get(0);
		assertSame(Item.func_150898_a(VOBlocks.SENSOR_UNLIT), drop.func_92059_d().func_77973_b());
		drop.func_70106_y();
	}
	
	/** An empty hand flips a track, leather makes it a running conveyor that carries items along, and it drops the plain track */
	@Test
	public void conveyorTrackFlipsAndCarries()
	{
		BlockPos pos = place(VOBlocks.TRACK_BASIC_NORMAL, new BlockPos(3050, 63, 0));
		rightClick(pos);
		assertSame(VOBlocks.TRACK_BASIC_REVERSE, world.func_180495_p(pos).func_177230_c());
		rightClick(pos);
		assertSame(VOBlocks.TRACK_BASIC_NORMAL, world.func_180495_p(pos).func_177230_c());
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151116_aA));
		rightClick(pos);
		assertSame(VOBlocks.CONVEYOR_BASIC_NORMAL, world.func_180495_p(pos).func_177230_c());
		assertTrue(player.func_184614_ca().func_190926_b());
		
		EntityItem item = new EntityItem(world, 3050.5D, 64.2D, 0.5D, new ItemStack(Blocks.field_150347_e));
		item.field_70159_w = item.field_70179_y = 0D;
		world.func_72838_d(item);
		session.tick(5);
		assertTrue(String.valueOf(item.field_70161_v), item.field_70161_v > 1D);
		item.func_70106_y();
		
		player.field_71134_c.func_180237_b(pos);
		EntityItem drop = world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(1D)).get(0);
		assertSame(Item.func_150898_a(VOBlocks.TRACK_BASIC_NORMAL), drop.func_92059_d().func_77973_b());
		drop.func_70106_y();
	}
	
	/** A repeater's power climbs a column of alternating gears (comparators read it), and the powered gear beside a winch winds it until it is locked */
	@Test
	public void gearsCarryPowerAndWindTheWinch()
	{
		BlockPos gear = new BlockPos(3010, 64, 0);
		for(int y = 0; y < 3; y++)
		{
			world.func_175656_a(gear.func_177982_a(-1, y, 0), Blocks.field_150348_b.func_176223_P());
			place(VOBlocks.GEAR, gear.func_177982_a(-1, y, 0), EnumFacing.EAST, 0F);
		}
		BlockPos top = gear.func_177981_b(2);
		assertTrue(world.func_180495_p(gear.func_177984_a()).func_177229_b(BlockGear.REVERSED));
		assertFalse(world.func_180495_p(top).func_177229_b(BlockGear.REVERSED));
		world.func_175656_a(gear.func_177982_a(0, -1, 1), Blocks.field_150348_b.func_176223_P());
		BlockPos winch = place(VOBlocks.WINCH, gear.func_177982_a(0, -1, 1), EnumFacing.UP, 90F);
		place(Blocks.field_150451_bA, gear.func_177982_a(2, -1, 0));
		BlockPos repeater = place(Blocks.field_150416_aS, gear.func_177982_a(1, -1, 0), EnumFacing.UP, 90F);
		assertSame(Blocks.field_150413_aU, world.func_180495_p(repeater).func_177230_c());
		assertEquals(15, world.func_180495_p(top).func_185888_a(world, top));
		
		session.tick(100);
		int charge = ((TileEntityWinch)world.func_175625_s(winch)).getCurrentCharge();
		assertTrue(charge >= 3);
		assertEquals(charge, world.func_180495_p(winch).func_185911_a(world, winch, EnumFacing.UP));
		rightClick(winch);
		session.tick(100);
		assertEquals(charge, ((TileEntityWinch)world.func_175625_s(winch)).getCurrentCharge());
		
		world.func_175698_g(gear.func_177982_a(2, 0, 0));
		assertEquals(0, world.func_180495_p(top).func_185888_a(world, top));
	}
	
	/** Three sticks and flint light a campfire, which burns on and sets alight what stands in it; a dispenser lights a brazier with a fire charge and gets a water bottle back empty from a lit one */
	@Test
	public void campfireAndBraziersLight()
	{
		BlockPos campfire = new BlockPos(3065, 64, 0);
		world.func_175656_a(campfire.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		world.func_175656_a(campfire, VOBlocks.CAMPFIRE_UNLIT.func_176223_P());
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151055_y, 3));
		for(int i = 0; i < 3; i++)
			rightClick(campfire);
		assertEquals(3, (int)world.func_180495_p(campfire).func_177229_b(BlockCampfireUnlit.STICKS));
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151145_ak));
		rightClick(campfire);
		assertSame(VOBlocks.CAMPFIRE_LIT, world.func_180495_p(campfire).func_177230_c());
		assertTrue(player.func_184614_ca().func_190926_b());
		EntityItem item = new EntityItem(world, 3065.5D, 64.1D, 0.5D, new ItemStack(Blocks.field_150347_e));
		item.field_70159_w = item.field_70179_y = 0D;
		world.func_72838_d(item);
		session.tick(1);
		assertTrue(item.func_70027_ad());
		item.func_70106_y();
		session.tick(20);
		assertSame(VOBlocks.CAMPFIRE_LIT, world.func_180495_p(campfire).func_177230_c());
		
		BlockPos brazier = place(VOBlocks.BRAZIER_UNLIT, new BlockPos(3061, 63, 0));
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.RED.func_176767_b()));
		rightClick(brazier);
		world.func_175656_a(new BlockPos(3060, 63, 0), Blocks.field_150348_b.func_176223_P());
		BlockPos dispenser = place(Blocks.field_150367_z, new BlockPos(3060, 63, 0), EnumFacing.UP, 90F);
		TileEntityDispenser tile = (TileEntityDispenser)world.func_175625_s(dispenser);
		tile.func_70299_a(0, new ItemStack(Items.field_151059_bz));
		BlockPos power = place(Blocks.field_150451_bA, new BlockPos(3059, 63, 0));
		session.tick(5);
		assertSame(VOBlocks.BRAZIER_LIT, world.func_180495_p(brazier).func_177230_c());
		assertEquals(EnumDyeColor.RED, world.func_180495_p(brazier).func_177229_b(BlockBrazierBase.COLOR));
		assertTrue(tile.func_70301_a(0).func_190926_b());
		
		world.func_175698_g(power);
		tile.func_70299_a(0, PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), PotionTypes.field_185230_b));
		place(Blocks.field_150451_bA, power.func_177977_b());
		session.tick(5);
		assertSame(Items.field_151069_bo, tile.func_70301_a(0).func_77973_b());
		assertSame(VOBlocks.BRAZIER_LIT, world.func_180495_p(brazier).func_177230_c());
	}
	
	/** The clock's screen sets a short period and precise ticking; unpowered it stays off, powered its output ramps up to 15 */
	@Test
	public void clockRampsWhilePowered()
	{
		BlockPos clock = place(VOBlocks.CLOCK, new BlockPos(3080, 63, 0));
		GuiScreen screen = clientClick(clock);
		assertTrue(screen instanceof GuiClock);
		press(screen, -65, -20, 1198);
		press(screen, 0, 5, 1);
		press(screen, 0, 60, 1);
		TileEntityClock tile = (TileEntityClock)world.func_175625_s(clock);
		assertEquals(40, tile.getPeriod());
		assertTrue(tile.isPrecise());
		session.tick(40);
		assertEquals(0, (int)world.func_180495_p(clock).func_177229_b(BlockClock.POWER));
		
		place(Blocks.field_150451_bA, clock, EnumFacing.UP, 0F);
		int max = 0;
		for(int i = 0; i < 40; i++)
		{
			session.tick(1);
			max = Math.max(max, world.func_180495_p(clock).func_185911_a(world, clock, EnumFacing.NORTH));
		}
		assertEquals(15, max);
	}
	
	/** Only a creative player sets the regenerator's radius; the area as it stood then comes back on a redstone pulse */
	@Test
	public void regeneratorRestoresItsArea()
	{
		player.func_71033_a(GameType.CREATIVE);
		BlockPos regenerator = place(VOBlocks.REGENERATOR, new BlockPos(3100, 63, 0));
		BlockPos stone = regenerator.func_177974_f();
		world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
		GuiScreen screen = clientClick(regenerator);
		assertTrue(screen instanceof GuiRegenerator);
		press(screen, -65, -20, 6);
		press(screen, 0, 60, 1);
		assertEquals(2, ((TileEntityRegenerator)world.func_175625_s(regenerator)).getRadius());
		
		player.func_71033_a(GameType.SURVIVAL);
		assertNull(clientClick(regenerator));
		player.field_71134_c.func_180237_b(stone);
		assertTrue(world.func_175623_d(stone));
		BlockPos power = place(Blocks.field_150451_bA, regenerator, EnumFacing.UP, 0F);
		assertSame(Blocks.field_150348_b, world.func_180495_p(stone).func_177230_c());
		assertTrue(world.func_175623_d(power));
	}
	
	/** An inverted world guard keeps survival players from breaking and placing near it; powering it lifts the guard */
	@Test
	public void worldGuardProtectsItsRange()
	{
		BlockPos guard = place(VOBlocks.WORLD_GUARD, new BlockPos(3120, 63, 0));
		BlockPos stone = guard.func_177982_a(2, 0, 0);
		world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
		GuiScreen screen = clientClick(guard);
		assertTrue(screen instanceof GuiWorldGuard);
		press(screen, 0, 5, 1);
		press(screen, 0, 60, 1);
		assertTrue(((TileEntityWorldGuard)world.func_175625_s(guard)).isActive());
		
		assertFalse(player.field_71134_c.func_180237_b(stone));
		assertTrue(world.func_175623_d(place(Blocks.field_150347_e, stone, EnumFacing.UP, 0F)));
		
		player.func_71033_a(GameType.CREATIVE);
		place(Blocks.field_150451_bA, guard, EnumFacing.UP, 0F);
		player.func_71033_a(GameType.SURVIVAL);
		assertTrue(world.func_180495_p(guard).func_177229_b(BlockWorldGuard.POWERED));
		assertTrue(player.field_71134_c.func_180237_b(stone));
	}
	
	/** A hidden mimic opens as a chest with its own inventory; breaking the chest reveals the mimic, set on the player; a chest with no mimic breaks */
	@Test
	public void mimicChestRevealsItsMimic()
	{
		BlockPos pos = new BlockPos(3140, 64, 0);
		world.func_175656_a(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		EntityMimic mimic = new EntityMimic(world);
		mimic.func_70012_b(3140.5D, 64D, 0.5D, 0F, 0F);
		world.func_72838_d(mimic);
		mimic.getChestInventory().func_70299_a(0, new ItemStack(Items.field_151045_i));
		mimic.hideMimicAtPositionWithRotation(pos, EnumFacing.NORTH, 10000);
		assertTrue(world.func_180495_p(pos).func_177230_c() instanceof BlockMimicChest);
		
		player.func_70634_a(3140.5D, 64D, 2.5D);
		rightClick(pos);
		assertSame(Items.field_151045_i, player.field_71070_bA.func_75139_a(0).func_75211_c().func_77973_b());
		player.func_71053_j();
		
		assertFalse(player.field_71134_c.func_180237_b(pos));
		assertTrue(world.func_175623_d(pos));
		EntityMimic revealed = world.func_72872_a(EntityMimic.class, new AxisAlignedBB(pos).func_186662_g(1D)).get(0);
		assertSame(player, revealed.func_70638_az());
		revealed.func_70106_y();
		
		// A chest placed from its item holds no mimic
		player.field_71134_c.func_180237_b(place(VOBlocks.MIMIC_CHEST_BASIC, new BlockPos(3144, 63, 0)));
	}
	
	/** A spawner's zombie, spawned on the spawner's delay with the player near, turns a chest by the spawner into a mimic holding the chest's items */
	@Test
	public void spawnerZombieTurnsChestIntoMimic()
	{
		int chance = ConfigVO.General.mimicChance;
		BlockPos spawner = new BlockPos(3280, 50, 0), chest = spawner.func_177982_a(2, -1, 0);
		AxisAlignedBB around = new AxisAlignedBB(spawner).func_72314_b(8D, 120D, 8D);
		try
		{
			// The roll passes at any chance of 100 (nextInt(100) <= 100)
			ConfigVO.General.mimicChance = 100;
			// A dark room under the ground, floored at y 48, the spawner in its middle
			for(BlockPos pos : BlockPos.func_177980_a(spawner.func_177982_a(-5, -1, -5), spawner.func_177982_a(5, 1, 5)))
				world.func_175698_g(pos);
			world.func_175656_a(spawner, Blocks.field_150474_ac.func_176223_P());
			((TileEntityMobSpawner)world.func_175625_s(spawner)).func_145881_a().func_190894_a(new ResourceLocation("zombie"));
			world.func_175656_a(chest, Blocks.field_150486_ae.func_176223_P());
			((TileEntityChest)world.func_175625_s(chest)).func_70299_a(0, new ItemStack(Items.field_151045_i));
			player.func_70634_a(3280.5D, 64D, 0.5D);
			for(int i = 0; i < 60 && !(world.func_180495_p(chest).func_177230_c() instanceof BlockMimicChest); i++)
				session.tick(1);
			assertTrue(world.func_180495_p(chest).func_177230_c() instanceof BlockMimicChest);
			assertSame(Items.field_151045_i, ((TileEntityMimicChest)world.func_175625_s(chest)).func_70301_a(0).func_77973_b());
			// The zombie that made it is sent below the world
			assertFalse(world.func_72872_a(EntityZombie.class, new AxisAlignedBB(spawner.func_177979_c(110)).func_186662_g(8D)).isEmpty());
		}
		finally
		{
			ConfigVO.General.mimicChance = chance;
			world.func_175698_g(spawner);
			world.func_175698_g(chest);
			for(EntityZombie zombie : world.func_72872_a(EntityZombie.class, around))
				zombie.func_70106_y();
		}
	}
}
