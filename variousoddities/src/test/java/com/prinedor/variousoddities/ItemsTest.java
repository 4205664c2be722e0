/*
 * Integration tests for the mod's hazard blocks, eggs, rods, spawn eggs, satchel and mixer
 * screens, recipes and potion effects, each building at its own x range from 3500 in the world
 * shared with the other tests. setUp fetches the session, world and player and records where the
 * player stood; tearDown closes any screen, stops sneaking, clears the inventory and moves the
 * player back, so each test starts from an empty inventory. The small helpers lay blocks, stand
 * the player, right-click as the player and spawn held kobolds; each test then ticks the session
 * and asserts on blocks, entities, inventories or health.
 */
package com.prinedor.variousoddities;

import static org.junit.Assert.*;

import com.prinedor.variousoddities.block.BlockAlarmStone;
import com.prinedor.variousoddities.block.egg.BlockEgg;
import com.prinedor.variousoddities.entity.EntityKobold;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.init.VOItems;

import com.prinedor.variousoddities.entity.ai.EntityAINearestAttackableNonSelf;
import com.prinedor.variousoddities.inventory.container.ContainerMixer;
import com.prinedor.variousoddities.inventory.container.ContainerSatchel;
import com.prinedor.variousoddities.tileentity.TileEntityMixer;

import java.util.List;

import net.minecraft.block.BlockCauldron;
import net.minecraft.block.BlockDispenser;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.ResourceLocation;
import com.prinedor.variousoddities.init.VOPotions;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import com.prinedor.variousoddities.block.BlockVORotated;
import com.prinedor.variousoddities.utility.WorldSavedDataLim;
import net.minecraft.init.Enchantments;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.crafting.IShapedRecipe;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraft.block.Block;
import net.minecraft.client.main.Main;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Hazards, fluids, eggs, rods, spawn eggs, screens, recipes and potions, each at x 3500.. of the shared world. */
public class ItemsTest
{
	private Main.Session session;
	private WorldServer world;
	private EntityPlayerMP player;
	/**
	 * The player's x, y and z before the test, used by tearDown to put it back.
	 */
	private double[] start;
	
	@Before
	public void setUp() throws Exception
	{
		// Every test gets the same shared session, so state left in the world carries over between
		// tests.
		session = ModHost.get();
		world = session.getWorld(0);
		player = session.getPlayer();
		start = new double[]{player.field_70165_t, player.field_70163_u, player.field_70161_v};
	}
	
	@After
	public void tearDown()
	{
		// JUnit runs this after each test even when the test fails, so an open screen, sneaking or
		// items in the inventory do not leak into the next test.
		player.func_71053_j();
		player.func_70095_a(false);
		player.field_71071_by.func_174888_l();
		player.func_70634_a(start[0], start[1], start[2]);
	}
	
	/** Puts the player at x, y, z on a stone under its feet, so that it does not fall while the world ticks */
	private void stand(double x, double y, double z)
	{
		set(new BlockPos(x, y - 1D, z), Blocks.field_150348_b);
		// The stone goes at the BlockPos one below the feet, so the player has ground to stand on.
		player.func_70634_a(x, y, z);
	}
	
	private void set(BlockPos pos, Block block)
	{
		// Always places the block's default state; tests that need a variant set that state
		// themselves.
		world.func_175656_a(pos, block.func_176223_P());
	}
	
	/** Right-clicks the top of pos with stack in hand, as the player */
	private void useOn(ItemStack stack, BlockPos pos)
	{
		// The player stands two blocks south of the block's centre and one block higher, which is
		// close enough to reach it.
		stand(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1D, pos.func_177952_p() + 2.5D);
		player.func_184611_a(EnumHand.MAIN_HAND, stack);
		// The click hits the top face, at the middle of the block in x and z.
		player.field_71134_c.func_187250_a(player, world, stack, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
	}
	
	private int countDrops(Item item, BlockPos pos)
	{
		// Unlike HiveWorldTest's helper of the same name, this one leaves the drops in the world.
		int n = 0;
		for(EntityItem drop : world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(2D)))
			if(drop.func_92059_d().func_77973_b() == item)
				n += drop.func_92059_d().func_190916_E();
		return n;
	}
	
	/** Decay eats the blocks it touches and leaves nothing; mined fake iron gives iron chunks */
	@Test
	public void decayConsumesAndFakeIronDropsChunks()
	{
		// Three stone blocks are stacked with decay on top; after 10 ticks all four positions must
		// be air, so the decay ate the stone below it and is gone itself.
		BlockPos pos = new BlockPos(3500, 100, 0);
		for(int y = 0; y < 3; y++)
			set(pos.func_177981_b(y), Blocks.field_150348_b);
		set(pos.func_177981_b(3), VOBlocks.DECAY);
		session.tick(10);
		for(int y = 0; y < 4; y++)
			assertTrue("y+" + y, world.func_175623_d(pos.func_177981_b(y)));
		
		BlockPos iron = new BlockPos(3502, 100, 0);
		set(iron, VOBlocks.FAKE_IRON);
		// Breaking the block must succeed, and it must drop between 1 and 4 iron chunks; the count
		// is the failure message.
		assertTrue(player.field_71134_c.func_180237_b(iron));
		int chunks = countDrops(VOItems.IRON_CHUNK, iron);
		assertTrue("" + chunks, chunks >= 1 && chunks <= 4);
	}
	
	/** Acid hurts what stands in it and dissolves the soft block beside it, moving into its place */
	@Test
	public void acidHurtsAndDissolves()
	{
		// The acid cell has stone below it and dirt on all four horizontal sides.
		BlockPos pos = new BlockPos(3510, 100, 0);
		set(pos.func_177977_b(), Blocks.field_150348_b);
		for(EnumFacing face : EnumFacing.field_176754_o)
			set(pos.func_177972_a(face), Blocks.field_150346_d);
		EntityKobold kobold = new EntityKobold(world);
		kobold.func_110163_bv();
		kobold.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, 0F, 0F);
		world.func_72838_d(kobold);
		// The kobold's health is read before the acid is placed, so any loss comes from the acid.
		float health = kobold.func_110143_aJ();
		set(pos, VOBlocks.ACID);
		BlockPos burned = null;
		// Ticks up to 20 times, stopping at the first side that is no longer dirt; if none
		// changed, burned stays null and the checks below fail.
		for(int i=0; i<20 && burned == null; i++)
		{
			session.tick(1);
			for(EnumFacing face : EnumFacing.field_176754_o)
				if(world.func_180495_p(pos.func_177972_a(face)).func_177230_c() != Blocks.field_150346_d)
					burned = pos.func_177972_a(face);
		}
		assertTrue(kobold.func_110143_aJ() < health);
		// The acid must have left its cell and now be in the cell where the dirt was dissolved.
		assertNotSame(VOBlocks.ACID, world.func_180495_p(pos).func_177230_c());
		assertSame(VOBlocks.ACID, world.func_180495_p(burned).func_177230_c());
		kobold.func_70106_y();
	}
	
	/** A kobold egg falls, hatches a kobold when due, and breaking one angers kobolds nearby; an inert egg falls and stays inert */
	@Test
	public void koboldEggFallsHatchesAndAngers()
	{
		BlockPos floor = new BlockPos(3520, 100, 0);
		set(floor, Blocks.field_150348_b);
		// The egg starts three blocks above the floor and must come to rest directly on top of it
		// within 20 ticks.
		BlockPos egg = floor.func_177981_b(3);
		set(egg, VOBlocks.EGG_KOBOLD);
		session.tick(20);
		BlockPos landed = floor.func_177984_a();
		assertSame(VOBlocks.EGG_KOBOLD, world.func_180495_p(landed).func_177230_c());
		
		NBTTagCompound age = world.func_175625_s(landed).func_189515_b(new NBTTagCompound());
		// Age is set to 26399, one below 24000 + 2400, and the single tick that follows is
		// expected to hatch the egg.
		age.func_74768_a("Age", 24000 + 2400 - 1);
		world.func_175625_s(landed).func_145839_a(age);
		session.tick(1);
		// Hatching clears the egg's cell and leaves exactly one kobold within 2 blocks of it.
		assertTrue(world.func_175623_d(landed));
		List<EntityKobold> kobolds = world.func_72872_a(EntityKobold.class, new AxisAlignedBB(landed).func_186662_g(2D));
		assertEquals(1, kobolds.size());
		EntityKobold kobold = kobolds.get(0);
		
		// An inert egg is put where the first one hatched, and the player stands three blocks
		// south of it to break it.
		world.func_180501_a(landed, VOBlocks.EGG_KOBOLD.func_176223_P().func_177226_a(BlockEgg.VARIANT, BlockEgg.EnumType.INERT), 3);
		stand(landed.func_177958_n() + 0.5D, landed.func_177956_o(), landed.func_177952_p() + 3.5D);
		// The kobold's target is cleared first, so a target found afterwards comes from breaking
		// the egg.
		kobold.func_70624_b(null);
		assertTrue(player.field_71134_c.func_180237_b(landed));
		assertSame(player, kobold.func_70638_az());
		// The target is cleared again before removal, so the kobold does not keep hold of the
		// player.
		kobold.func_70624_b(null);
		kobold.func_70106_y();
		
		// An inert egg falls and lands inert
		world.func_180501_a(egg, VOBlocks.EGG_KOBOLD.func_176223_P().func_177226_a(BlockEgg.VARIANT, BlockEgg.EnumType.INERT), 3);
		session.tick(20);
		assertEquals(BlockEgg.EnumType.INERT, world.func_180495_p(landed).func_177229_b(BlockEgg.VARIANT));
	}
	
	/** The immovable rod is placed and picked back up with a sneaking right-click; the alarm stone powers when a player, in creative mode too, is near */
	@Test
	public void rodIsPickedUpAndAlarmStoneSounds()
	{
		BlockPos floor = new BlockPos(3530, 100, 0);
		set(floor, Blocks.field_150348_b);
		// Using the rod item on the floor places the rod block on top of the floor.
		useOn(new ItemStack(VOItems.ROD_IMMOVABLE), floor);
		BlockPos rod = floor.func_177984_a();
		assertSame(VOBlocks.ROD_IMMOVABLE, world.func_180495_p(rod).func_177230_c());
		// The inventory is cleared so that finding the rod in it afterwards can only come from
		// picking it up.
		player.field_71071_by.func_174888_l();
		player.func_70095_a(true);
		// The sneaking player right-clicks the rod with an empty hand.
		player.field_71134_c.func_187250_a(player, world, ItemStack.field_190927_a, EnumHand.MAIN_HAND, rod, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		assertTrue(world.func_175623_d(rod));
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(VOItems.ROD_IMMOVABLE)));
		player.func_70095_a(false);
		
		BlockPos alarm = new BlockPos(3532, 100, 0);
		set(alarm, VOBlocks.ALARM_STONE);
		// The player stands three blocks from the alarm stone, on stone.
		stand(3532.5D, 101D, 3D);
		session.tick(20);
		assertTrue(world.func_180495_p(alarm).func_177229_b(BlockAlarmStone.ALARMED));
		// The stone must give full power, 15, to the block on its east side.
		assertEquals(15, world.func_175687_A(alarm.func_177974_f()));
		// Thirty blocks away, the alarm must switch off within 20 ticks.
		stand(3532.5D, 101D, 30D);
		session.tick(20);
		assertFalse(world.func_180495_p(alarm).func_177229_b(BlockAlarmStone.ALARMED));
		player.func_71033_a(GameType.CREATIVE);
		stand(3532.5D, 101D, 3D);
		session.tick(20);
		// Survival mode is restored before the assertion, so a failure does not leave the shared
		// player in creative mode.
		player.func_71033_a(GameType.SURVIVAL);
		assertTrue("a creative player sounds it too", world.func_180495_p(alarm).func_177229_b(BlockAlarmStone.ALARMED));
	}
	
	/** A spawn egg spawns its oddity; an odd egg crafted with a sword and a token becomes a programmed egg whose dispensed hatchling has the attack AI */
	@Test
	public void spawnEggAndDispensedProgrammedEgg()
	{
		BlockPos floor = new BlockPos(3540, 100, 0);
		set(floor, Blocks.field_150348_b);
		ItemStack spawnEgg = new ItemStack(VOItems.SPAWN_EGG);
		// The entity to spawn is set on the egg's stack as "varodd:kobold".
		ItemMonsterPlacer.func_185078_a(spawnEgg, new ResourceLocation("varodd", "kobold"));
		useOn(spawnEgg, floor);
		// Exactly one kobold must be within 1 block of the cell above the floor.
		List<EntityKobold> spawned = world.func_72872_a(EntityKobold.class, new AxisAlignedBB(floor.func_177984_a()).func_186662_g(1D));
		assertEquals(1, spawned.size());
		spawned.get(0).func_70106_y();
		
		ItemStack oddEgg = new ItemStack(VOItems.ODD_EGG);
		ItemMonsterPlacer.func_185078_a(oddEgg, new ResourceLocation("varodd", "kobold"));
		// The player's own 2x2 crafting grid is used: slot 0 is the top left, slot 1 the top right
		// and slot 2 the bottom left.
		InventoryCrafting grid = ((ContainerPlayer)player.field_71069_bz).field_75181_e;
		grid.func_70299_a(0, oddEgg);
		grid.func_70299_a(1, new ItemStack(Items.field_151040_l));
		grid.func_70299_a(2, new ItemStack(Items.field_151078_bh));
		// The result is copied out of container slot 0 before the grid is cleared.
		ItemStack programmed = player.field_71069_bz.func_75139_a(0).func_75211_c().func_77946_l();
		grid.func_174888_l();
		assertSame(VOItems.PROGRAMMED_EGG, programmed.func_77973_b());
		
		BlockPos dispenser = new BlockPos(3542, 101, 0);
		// The dispenser faces east and the redstone block placed above it powers it, so the
		// hatchling is looked for within 1 block of the cell east of it.
		world.func_175656_a(dispenser, Blocks.field_150367_z.func_176223_P().func_177226_a(BlockDispenser.field_176441_a, EnumFacing.EAST));
		((TileEntityDispenser)world.func_175625_s(dispenser)).func_70299_a(0, programmed);
		world.func_175656_a(dispenser.func_177984_a(), Blocks.field_150451_bA.func_176223_P());
		session.tick(5);
		spawned = world.func_72872_a(EntityKobold.class, new AxisAlignedBB(dispenser.func_177974_f()).func_186662_g(1D));
		assertEquals(1, spawned.size());
		boolean attacks = false;
		// Goes through all the kobold's target tasks, and any one that is an
		// EntityAINearestAttackableNonSelf sets the flag.
		for(EntityAITasks.EntityAITaskEntry entry : spawned.get(0).field_70715_bh.field_75782_a)
			attacks |= entry.field_75733_a instanceof EntityAINearestAttackableNonSelf;
		// The kobold is removed before the assertion, so a failure leaves no kobold behind.
		spawned.get(0).func_70106_y();
		assertTrue(attacks);
	}
	
	/** The satchel keeps what is put in through its screen; the mixer screen takes a solution, which the heated mixer shakes */
	@Test
	public void satchelKeepsItemsAndMixerShakes()
	{
		// Slot 0 is selected so that the satchel placed there is the stack in the main hand.
		player.field_71071_by.field_70461_c = 0;
		ItemStack satchel = new ItemStack(VOItems.SATCHEL);
		player.field_71071_by.func_70299_a(0, satchel);
		player.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151055_y, 7));
		player.field_71134_c.func_187251_a(player, world, satchel, EnumHand.MAIN_HAND);
		assertTrue(player.field_71070_bA instanceof ContainerSatchel);
		// Quick-moves container slot 9; the assertion below shows the seven sticks left inventory
		// slot 9.
		player.field_71070_bA.func_75144_a(9, 0, ClickType.QUICK_MOVE, player);
		player.func_71053_j();
		assertTrue(player.field_71071_by.func_70301_a(9).func_190926_b());
		// Opening the satchel again must show the 7 sticks in its slot 0, so its contents outlast
		// closing the screen.
		player.field_71134_c.func_187251_a(player, world, satchel, EnumHand.MAIN_HAND);
		assertEquals(7, player.field_71070_bA.func_75139_a(0).func_75211_c().func_190916_E());
		player.func_71053_j();
		
		// The stack is netherrack, fire, a full cauldron at level 3, and the mixer on top.
		BlockPos pos = new BlockPos(3550, 100, 0);
		set(pos, Blocks.field_150424_aL);
		set(pos.func_177981_b(1), Blocks.field_150480_ab);
		world.func_175656_a(pos.func_177981_b(2), Blocks.field_150383_bp.func_176223_P().func_177226_a(BlockCauldron.field_176591_a, 3));
		set(pos.func_177981_b(3), VOBlocks.MIXER);
		player.field_71071_by.func_70299_a(9, new ItemStack(VOItems.SOLUTION_ACID));
		useOn(ItemStack.field_190927_a, pos.func_177981_b(3));
		assertTrue(player.field_71070_bA instanceof ContainerMixer);
		// Quick-moving container slot 4 moves the solution into the mixer's slot 0.
		player.field_71070_bA.func_75144_a(4, 0, ClickType.QUICK_MOVE, player);
		player.func_71053_j();
		TileEntityMixer mixer = (TileEntityMixer)world.func_175625_s(pos.func_177981_b(3));
		assertSame(VOItems.SOLUTION_ACID, mixer.func_70301_a(0).func_77973_b());
		session.tick(60);
		// After 60 ticks the solution's damage must be 1 and the cauldron must have dropped from
		// level 3 to 2, one level used.
		assertEquals(1, mixer.func_70301_a(0).func_77952_i());
		assertEquals(2, (int)world.func_180495_p(pos.func_177981_b(2)).func_177229_b(BlockCauldron.field_176591_a));
	}
	
	/** Resistances cut matching damage by a fifth per level, immunities cancel it, others pass; entangled all but stops movement */
	@Test
	public void resistancesImmunitiesAndEntangled()
	{
		EntityKobold kobold = new EntityKobold(world);
		kobold.func_70012_b(3560.5D, 100D, 0.5D, 0F, 0F);
		world.func_72838_d(kobold);
		// Amplifier 1 is level II, so 5 fire damage is cut by two fifths: 5 - 2 = 3 lost.
		kobold.func_70690_d(new PotionEffect(VOPotions.RESIST_FIRE, 200, 1));
		kobold.func_70690_d(new PotionEffect(VOPotions.IMMUNITY_FALL, 200, 0));
		kobold.func_70690_d(new PotionEffect(VOPotions.ENTANGLED, 200, 0));
		float health = kobold.func_110143_aJ();
		kobold.func_70097_a(DamageSource.field_76370_b, 5F);
		assertEquals(health - 3F, kobold.func_110143_aJ(), 0.01F);
		// The hurt cooldown is reset before each hit, so the next hit is not ignored.
		kobold.field_70172_ad = 0;
		kobold.func_70097_a(DamageSource.field_76379_h, 5F);
		// The fall damage is cancelled by the immunity, so health stays at 3 below the start.
		assertEquals(health - 3F, kobold.func_110143_aJ(), 0.01F);
		kobold.field_70172_ad = 0;
		kobold.func_70097_a(DamageSource.field_76377_j, 1F);
		// A source with no matching effect passes in full: 1 more damage, 4 below the start.
		assertEquals(health - 4F, kobold.func_110143_aJ(), 0.01F);
		IAttributeInstance speed = kobold.func_110148_a(SharedMonsterAttributes.field_111263_d);
		// Entangled leaves the movement speed at 0.001 times its base value.
		assertEquals(speed.func_111125_b() * 0.001D, speed.func_111126_e(), 1.0E-6D);
		kobold.func_70106_y();
	}
	
	/** Swim boost II adds a share to the swimmer's motion without compounding it */
	@Test
	public void swimBoostDoesNotCompound()
	{
		// A strip of water one block deep on stone runs from x 3680 to 3699.
		for(int x=3680; x<3700; x++)
		{
			set(new BlockPos(x, 99, 0), Blocks.field_150348_b);
			set(new BlockPos(x, 100, 0), Blocks.field_150355_j);
		}
		EntityKobold kobold = new EntityKobold(world);
		kobold.func_94061_f(true);
		kobold.func_70012_b(3681.5D, 100D, 0.5D, 0F, 0F);
		world.func_72838_d(kobold);
		kobold.func_70690_d(new PotionEffect(VOPotions.SWIM_BOOST, 200, 1));
		// The kobold starts moving east at 0.3; after 10 ticks its x motion must be below 0.3, so
		// the boost does not keep adding to its speed.
		kobold.field_70159_w = 0.3D;
		session.tick(10);
		assertTrue("" + kobold.field_70159_w, kobold.field_70159_w < 0.3D);
		kobold.func_70106_y();
	}
	
	/** A kobold egg taken with silk touch angers no kobold; one broken by hand drops as an inert egg, and is placed again inert */
	@Test
	public void koboldEggSilkTouchAndInertDrop()
	{
		BlockPos egg = new BlockPos(3570, 100, 0);
		set(egg.func_177977_b(), Blocks.field_150348_b);
		EntityKobold kobold = new EntityKobold(world);
		// The kobold stands one block beyond the player, near enough to be angered by the egg
		// breaking.
		kobold.func_70012_b(3570.5D, 100D, 3.5D, 0F, 0F);
		world.func_72838_d(kobold);
		stand(3570.5D, 100D, 2.5D);
		ItemStack pick = new ItemStack(Items.field_151040_l);
		// The held tool gets the enchantment at level 1 before the egg is broken with it.
		pick.func_77966_a(Enchantments.field_185306_r, 1);
		player.func_184611_a(EnumHand.MAIN_HAND, pick);
		set(egg, VOBlocks.EGG_KOBOLD);
		assertNotNull(world.func_175625_s(egg));
		assertTrue(player.field_71134_c.func_180237_b(egg));
		// Breaking the egg with this tool must leave the kobold with no target.
		assertNull(kobold.func_70638_az());
		
		player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		// The first break's drops are removed, so the count below sees only the hand-broken egg.
		for(EntityItem drop : world.func_72872_a(EntityItem.class, new AxisAlignedBB(egg).func_186662_g(2D)))
			drop.func_70106_y();
		set(egg, VOBlocks.EGG_KOBOLD);
		assertTrue(player.field_71134_c.func_180237_b(egg));
		kobold.func_70624_b(null);
		kobold.func_70106_y();
		List<EntityItem> drops = world.func_72872_a(EntityItem.class, new AxisAlignedBB(egg).func_186662_g(2D));
		assertEquals(1, drops.size());
		// The dropped stack's metadata must be the inert variant's.
		assertEquals(BlockEgg.EnumType.INERT.getMetadata(), drops.get(0).func_92059_d().func_77960_j());
		// The drop entity is removed, but its stack is kept and used to place the egg again.
		drops.get(0).func_70106_y();
		// Using the stack on the stone below puts the egg back in its old cell, and it must be
		// inert.
		useOn(drops.get(0).func_92059_d(), egg.func_177977_b());
		assertEquals(BlockEgg.EnumType.INERT, world.func_180495_p(egg).func_177229_b(BlockEgg.VARIANT));
	}
	
	/** A revealing lantern lights the end of its beam and reveals who stands in it, and takes its light away when broken; a waystone base is remembered until broken */
	@Test
	public void lanternLightsAndRevealsAndWaystoneIsRemembered()
	{
		BlockPos lantern = new BlockPos(3580, 100, 0);
		// The lantern faces east, with stone six blocks east to end its beam and stone under the
		// kobold three blocks east.
		world.func_175656_a(lantern, VOBlocks.LANTERN_REVEALING.func_176223_P().func_177226_a(BlockVORotated.FACING, EnumFacing.EAST));
		set(lantern.func_177965_g(6), Blocks.field_150348_b);
		set(lantern.func_177965_g(3).func_177977_b(), Blocks.field_150348_b);
		EntityKobold kobold = new EntityKobold(world);
		kobold.func_70012_b(3583.5D, 100D, 0.5D, 0F, 0F);
		world.func_72838_d(kobold);
		kobold.func_110163_bv();
		session.tick(20);
		// The light must appear five blocks east, in the last air cell before the stone.
		assertSame(VOBlocks.LIGHT, world.func_180495_p(lantern.func_177965_g(5)).func_177230_c());
		assertTrue(kobold.func_70644_a(VOPotions.REVEALED));
		kobold.func_70106_y();
		// Breaking the lantern must also remove its light.
		assertTrue(player.field_71134_c.func_180237_b(lantern));
		assertTrue(world.func_175623_d(lantern.func_177965_g(5)));
		
		BlockPos waystone = new BlockPos(3590, 100, 0);
		set(waystone, VOBlocks.LIM_WAYPOINT);
		// After 100 ticks the waystone must be in the world's saved list of waypoints, and
		// breaking it must take it out again.
		session.tick(100);
		assertTrue(WorldSavedDataLim.get(world).getAllWaypoints().contains(waystone));
		assertTrue(player.field_71134_c.func_180237_b(waystone));
		assertFalse(WorldSavedDataLim.get(world).getAllWaypoints().contains(waystone));
	}
	
	/** Every fixed recipe the mod registers crafts its output from its own ingredients, and coins and iron chunks smelt */
	@Test
	public void everyRecipeCraftsAndSmelts()
	{
		// The crafting grid needs a container; this one lets any player use it.
		InventoryCrafting grid = new InventoryCrafting(new Container()
		{
			public boolean func_75145_c(EntityPlayer playerIn){ return true; }
		}, 3, 3);
		int crafted = 0;
		for(IRecipe recipe : ForgeRegistries.RECIPES.getValuesCollection())
		{
			// Skips recipes from other namespaces and any recipe for which func_192399_d() is
			// true.
			if(!"varodd".equals(recipe.getRegistryName().func_110624_b()) || recipe.func_192399_d())
				continue;
			grid.func_174888_l();
			NonNullList<Ingredient> ingredients = recipe.func_192400_c();
			// Shapeless recipes are laid out three wide; index i goes to row i / width and column
			// i % width, so with width 2, index 3 goes to slot 1 * 3 + 1 = 4.
			int width = recipe instanceof IShapedRecipe ? ((IShapedRecipe)recipe).getRecipeWidth() : 3;
			for(int i = 0; i < ingredients.size(); i++)
			{
				// An ingredient with no matching stacks leaves its slot empty; otherwise the first
				// matching stack is used.
				ItemStack[] stacks = ingredients.get(i).func_193365_a();
				if(stacks.length > 0)
				{
					ItemStack stack = stacks[0].func_77946_l();
					// A wildcard damage value is replaced by 0 before the stack is placed in the
					// grid.
					if(stack.func_77960_j() == OreDictionary.WILDCARD_VALUE)
						stack.func_77964_b(0);
					grid.func_70299_a((i / width) * 3 + i % width, stack);
				}
			}
			ItemStack result = CraftingManager.func_82787_a(grid, world);
			// The crafted item must be the recipe's own output item; the recipe name is the
			// failure message.
			assertSame(recipe.getRegistryName().toString(), recipe.func_77571_b().func_77973_b(), result.func_77973_b());
			crafted++;
		}
		// More than 30 recipes must have been crafted, so the test fails if few or none are found.
		assertTrue("" + crafted, crafted > 30);
		
		FurnaceRecipes furnace = FurnaceRecipes.func_77602_a();
		assertSame(Items.field_191525_da, furnace.func_151395_a(new ItemStack(VOItems.IRON_COIN)).func_77973_b());
		assertSame(Items.field_151074_bl, furnace.func_151395_a(new ItemStack(VOItems.GOLD_COIN)).func_77973_b());
		// The stone coin has no smelting result.
		assertTrue(furnace.func_151395_a(new ItemStack(VOItems.STONE_COIN)).func_190926_b());
		assertSame(Items.field_151042_j, furnace.func_151395_a(new ItemStack(VOItems.IRON_CHUNK)).func_77973_b());
	}
	
	private EntityKobold standingKobold(double x, double z)
	{
		set(new BlockPos(x, 99D, z), Blocks.field_150348_b);
		EntityKobold kobold = new EntityKobold(world);
		kobold.func_110163_bv();
		kobold.func_94061_f(true);
		kobold.func_70012_b(x, 100D, z, 0F, 0F);
		world.func_72838_d(kobold);
		return kobold;
	}
	
	/** Brambles hurt only what moves through them; a dispensed guillotine blade falls and hurts what is below */
	@Test
	public void bramblesHurtMoversAndDispensedBladeFalls()
	{
		set(new BlockPos(3600, 100, 0), VOBlocks.BRAMBLES);
		set(new BlockPos(3600, 100, 2), VOBlocks.BRAMBLES);
		// Both kobolds stand in brambles, but only the second is given motion.
		EntityKobold still = standingKobold(3600.5D, 0.5D), moving = standingKobold(3600.5D, 2.5D);
		float health = still.func_110143_aJ();
		moving.field_70159_w = 0.2D;
		session.tick(2);
		// The kobold standing still must keep exactly the same health.
		assertEquals(health, still.func_110143_aJ(), 0F);
		assertTrue(moving.func_110143_aJ() < health);
		still.func_70106_y();
		moving.func_70106_y();
		
		// The victim stands at x 3611.5, the cell east of the dispenser, six blocks below it.
		EntityKobold victim = standingKobold(3611.5D, 0.5D);
		BlockPos dispenser = new BlockPos(3610, 106, 0);
		for(int x = -32; x <= 48; x += 16)
			for(int z = -32; z <= 32; z += 16)
				world.func_180495_p(dispenser.func_177982_a(x, 0, z)); // a blade falls as an entity only where the chunks around are loaded
		world.func_175656_a(dispenser, Blocks.field_150367_z.func_176223_P().func_177226_a(BlockDispenser.field_176441_a, EnumFacing.EAST));
		((TileEntityDispenser)world.func_175625_s(dispenser)).func_70299_a(0, new ItemStack(VOBlocks.FALLING_BLADE));
		world.func_175656_a(dispenser.func_177984_a(), Blocks.field_150451_bA.func_176223_P());
		// After 40 ticks the dispenser slot must be empty and the victim must have lost health.
		session.tick(40);
		assertTrue(((TileEntityDispenser)world.func_175625_s(dispenser)).func_70301_a(0).func_190926_b());
		assertTrue(victim.func_110143_aJ() < health);
		victim.func_70106_y();
	}
	
	/** No satchel goes into a satchel, the potion satchel takes only potions, and the mixer takes only solutions that need shaking */
	@Test
	public void satchelsAndMixerRefuseWrongItems()
	{
		// The potion satchel is in hand; inventory slots 9, 10 and 11 hold a satchel, a stick and
		// a potion.
		player.field_71071_by.field_70461_c = 0;
		ItemStack satchel = new ItemStack(VOItems.SATCHEL_POTION);
		player.field_71071_by.func_70299_a(0, satchel);
		player.field_71071_by.func_70299_a(9, new ItemStack(VOItems.SATCHEL));
		player.field_71071_by.func_70299_a(10, new ItemStack(Items.field_151055_y));
		player.field_71071_by.func_70299_a(11, new ItemStack(Items.field_151068_bn));
		player.field_71134_c.func_187251_a(player, world, satchel, EnumHand.MAIN_HAND);
		// Each of the three slots is quick-moved; only the potion may leave its slot.
		for(int slot = 9; slot <= 11; slot++)
			player.field_71070_bA.func_75144_a(slot, 0, ClickType.QUICK_MOVE, player);
		assertSame(VOItems.SATCHEL, player.field_71071_by.func_70301_a(9).func_77973_b());
		assertSame(Items.field_151055_y, player.field_71071_by.func_70301_a(10).func_77973_b());
		assertTrue(player.field_71071_by.func_70301_a(11).func_190926_b());
		player.func_71053_j();
		player.field_71071_by.func_174888_l();
		
		BlockPos pos = new BlockPos(3620, 100, 0);
		set(pos, VOBlocks.MIXER);
		player.field_71071_by.func_70299_a(9, new ItemStack(VOItems.SOLUTION_SONIC));
		useOn(ItemStack.field_190927_a, pos);
		assertTrue(player.field_71070_bA instanceof ContainerMixer);
		player.field_71070_bA.func_75144_a(4, 0, ClickType.QUICK_MOVE, player);
		player.func_71053_j();
		// The sonic solution must stay in the inventory and the mixer must stay empty.
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(VOItems.SOLUTION_SONIC)));
		assertTrue(((TileEntityMixer)world.func_175625_s(pos)).func_191420_l());
	}
}
