package com.prinedor.variousoddities;

import com.prinedor.variousoddities.utility.registry.WorldSavedDataWhale;
import com.prinedor.variousoddities.entity.pet.EntityHandMage;
import static org.junit.Assert.*;

import java.io.File;

import com.prinedor.variousoddities.entity.EntityCorpse;
import com.prinedor.variousoddities.entity.EntityCrab;
import com.prinedor.variousoddities.entity.EntityGryphon;
import com.prinedor.variousoddities.entity.AbstractRat;
import com.prinedor.variousoddities.entity.EntityKobold;
import com.prinedor.variousoddities.entity.EntityGoblin;
import com.prinedor.variousoddities.entity.EntityMimic;
import com.prinedor.variousoddities.entity.EntityMonkey;
import com.prinedor.variousoddities.entity.EntityOgre;
import com.prinedor.variousoddities.entity.EntityPegasus;
import com.prinedor.variousoddities.entity.EntityChestPegasus;
import com.prinedor.variousoddities.entity.inter.IFlyingHorse;
import com.prinedor.variousoddities.entity.companion.EntityHorseSpell;
import com.prinedor.variousoddities.entity.passive.EntityLimMerchant;
import com.prinedor.variousoddities.entity.pet.EntityMagicDisk;
import com.prinedor.variousoddities.inventory.container.ContainerConfigurableMobBase;
import com.prinedor.variousoddities.magic.MagicEffects;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells;
import com.prinedor.variousoddities.inventory.container.ContainerCoinage;
import com.prinedor.variousoddities.inventory.container.ContainerCorpse;
import com.prinedor.variousoddities.inventory.container.ContainerMimicChest;
import com.prinedor.variousoddities.inventory.container.ContainerMount;
import com.prinedor.variousoddities.entity.EntityRat;
import com.prinedor.variousoddities.entity.EntityRatGiant;
import com.prinedor.variousoddities.entity.EntitySkull;
import com.prinedor.variousoddities.entity.passive.EntityRaven;
import com.prinedor.variousoddities.entity.projectile.EntitySkullFireball;
import com.prinedor.variousoddities.entity.EntityUberwidren;
import com.prinedor.variousoddities.init.VOItems;

import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.world.GameType;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.util.EnumHand;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Entities area; what it places lies at x=4000.. */
public class EntitiesTest
{
	private Main.Session session;
	private WorldServer world;
	private EntityPlayerMP player;
	private double[] start;
	
	@Before
	public void setUp() throws Exception
	{
		session = ModHost.get();
		world = session.getWorld(0);
		player = session.getPlayer();
		ModHost.clearSite(world, 3950, -100, 4150, 100);
		start = new double[]{player.field_70165_t, player.field_70163_u, player.field_70161_v};
		player.func_70634_a(4000.5D, 64D, 0.5D);
	}
	
	@After
	public void tearDown()
	{
		player.func_71053_j();
		FMLCommonHandler.instance().runAsClient(new Runnable(){ public void run(){ net.minecraft.client.Minecraft.func_71410_x().func_147108_a(null); } });
		player.func_184210_p();
		player.func_70095_a(false);
		player.func_71033_a(GameType.SURVIVAL);
		player.field_71071_by.func_174888_l();
		player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		player.func_70606_j(player.func_110138_aP());
		player.func_70674_bp();
		player.func_70634_a(start[0], start[1], start[2]);
		for(Entity entity : world.func_72839_b(player, new net.minecraft.util.math.AxisAlignedBB(3950, 0, -100, 4150, 256, 100)))
			entity.func_70106_y();
	}
	
	/** Spawns a mob on the flat ground at x, z as a spawn egg would */
	private <T extends EntityLiving> T spawnMob(T mob, double x, double z)
	{
		mob.func_70012_b(x, 64D, z, 0F, 0F);
		mob.func_180482_a(world.func_175649_E(mob.func_180425_c()), null);
		world.func_72838_d(mob);
		return mob;
	}
	
	private static Biome.SpawnListEntry spawn(String biome, EnumCreatureType type, Class<? extends EntityLiving> mob)
	{
		for(Biome.SpawnListEntry entry : Biome.field_185377_q.func_82594_a(new ResourceLocation(biome)).func_76747_a(type))
			if(entry.field_76300_b == mob)
				return entry;
		return null;
	}
	
	/** The mobs are registered, and the config's natural spawns reach the biomes */
	@Test
	public void mobsRegisterAndSpawnNaturallyByConfig() throws Exception
	{
		ModHost.get();
		assertSame(EntityGryphon.class, ForgeRegistries.ENTITIES.getValue(new ResourceLocation("varodd", "gryphon")).getEntityClass());
		assertTrue(new File(Loader.instance().getConfigDir(), "varodd_mobs.cfg").isFile());
		
		Biome.SpawnListEntry kobold = spawn("desert", EnumCreatureType.CREATURE, EntityKobold.class);
		assertEquals(90, kobold.field_76292_a);
		assertEquals(6, kobold.field_76299_d);
		assertNotNull(spawn("ocean", EnumCreatureType.WATER_CREATURE, EntityCrab.class));
		assertEquals(EntityLiving.SpawnPlacementType.IN_WATER, EntitySpawnPlacementRegistry.func_180109_a(EntityCrab.class));
	}
	
	/** A kobold the player hits turns on the player, and so do the kobolds near it on every side; clearing its target leaves theirs */
	@Test
	public void koboldPackSharesItsTarget()
	{
		EntityKobold hit = spawnMob(new EntityKobold(world), 4003.5D, 0.5D);
		EntityKobold near = spawnMob(new EntityKobold(world), 3998.5D, -2.5D);
		EntityKobold far = spawnMob(new EntityKobold(world), 4030.5D, 0.5D);
		session.tick(1);
		player.func_71059_n(hit);
		session.tick(3);
		assertSame(player, hit.func_70638_az());
		assertSame(player, near.func_70638_az());
		assertNull(far.func_70638_az());
		hit.func_70624_b(null);
		assertSame(player, near.func_70638_az());
	}
	
	/** An egg of the giant rat used on a plague rat makes it a giant plague rat, whose bite poisons harder */
	@Test
	public void eggMakesRatGiantAndPlagueBitePoisons()
	{
		EntityRat rat = spawnMob(new EntityRat(world), 4010.5D, 0.5D);
		rat.setBreed(AbstractRat.EnumRatBreed.getID(AbstractRat.EnumRatBreed.PLAGUE));
		ItemStack egg = new ItemStack(VOItems.ODD_EGG, 2);
		ItemMonsterPlacer.func_185078_a(egg, new ResourceLocation("varodd", "rat_giant"));
		player.func_184611_a(EnumHand.MAIN_HAND, egg);
		player.func_190775_a(rat, EnumHand.MAIN_HAND);
		assertTrue(rat.field_70128_L);
		assertEquals(1, egg.func_190916_E());
		EntityRatGiant giant = world.func_72872_a(EntityRatGiant.class, rat.func_174813_aQ().func_186662_g(1D)).get(0);
		assertEquals(AbstractRat.EnumRatBreed.PLAGUE, giant.getRatBreed());
		
		player.func_70634_a(4011.5D, 64D, 0.5D);
		EntityRat pack = spawnMob(new EntityRat(world), 4008.5D, -1.5D);
		pack.setBreed(AbstractRat.EnumRatBreed.getID(AbstractRat.EnumRatBreed.PLAGUE));
		giant.func_70624_b(player);
		assertSame(player, pack.func_70638_az());
		for(int i = 0; i < 40 && !player.func_70644_a(MobEffects.field_76436_u); i++)
			session.tick(1);
		assertEquals(1, player.func_70660_b(MobEffects.field_76436_u).func_76458_c());
	}
	
	/** A creative player opens a mimic's chest screen; what is put in shows in its mouth, the lid opens and shuts again, and it drops its contents on death */
	@Test
	public void mimicChestScreenAndInventory()
	{
		EntityMimic mimic = spawnMob(new EntityMimic(world), 4020.5D, 0.5D);
		player.func_70634_a(4018.5D, 64D, 0.5D);
		player.func_71033_a(GameType.CREATIVE);
		player.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151045_i, 3));
		player.func_190775_a(mimic, EnumHand.MAIN_HAND);
		assertTrue(player.field_71070_bA instanceof ContainerMimicChest);
		assertTrue(net.minecraft.client.Minecraft.func_71410_x().field_71462_r instanceof com.prinedor.variousoddities.client.gui.GuiMimic);
		int slots = mimic.getChestInventory().func_70302_i_();
		player.field_71070_bA.func_82846_b(player, slots);
		assertEquals(Items.field_151045_i, mimic.getDisplayedItem(1).func_77973_b());
		session.tick(10);
		assertEquals(1F, mimic.getLidAngle(), 0.01F);
		player.func_71053_j();
		session.tick(10);
		assertEquals(0F, mimic.getLidAngle(), 0.01F);
		
		mimic.func_70097_a(net.minecraft.util.DamageSource.field_76380_i, 1000F);
		session.tick(1);
		assertEquals(3, world.func_72872_a(net.minecraft.entity.item.EntityItem.class, mimic.func_174813_aQ().func_186662_g(2D)).get(0).func_92059_d().func_190916_E());
	}
	
	/** The uberwidren shows its boss bar to the player near it, the bar follows its health, and it shoots wither skulls at the player */
	@Test
	public void uberwidrenBossBarAndSkulls() throws Exception
	{
		EntityUberwidren boss = spawnMob(new EntityUberwidren(world), 4060.5D, 0.5D);
		player.func_70634_a(4048.5D, 64D, 0.5D);
		session.tick(1);
		java.lang.reflect.Field field = EntityUberwidren.class.getDeclaredField("bossInfo");
		field.setAccessible(true);
		net.minecraft.world.BossInfoServer bar = (net.minecraft.world.BossInfoServer)field.get(boss);
		assertTrue(bar.func_186757_c().contains(player));
		
		player.func_71059_n(boss);
		session.tick(1);
		assertTrue(bar.func_186738_f() < 1F);
		boolean shot = false;
		for(int i = 0; i < 200 && !shot; i++)
		{
			session.tick(1);
			player.func_70606_j(20F);
			shot = !world.func_72872_a(net.minecraft.entity.projectile.EntityWitherSkull.class, boss.func_174813_aQ().func_186662_g(20D)).isEmpty();
		}
		assertTrue(shot);
	}
	
	/** Seeds tame a gryphon, sneaking with a saddle saddles it, a right-click rides it, its mount screen opens, and a long fall turns into a glide */
	@Test
	public void gryphonTamedSaddledRiddenAndGliding()
	{
		EntityGryphon gryphon = spawnMob(new EntityGryphon(world), 4080.5D, 0.5D);
		ItemStack seeds = new ItemStack(Items.field_151014_N, 64);
		player.func_184611_a(EnumHand.MAIN_HAND, seeds);
		for(int i = 0; i < 64 && !gryphon.isTame(); i++)
			player.func_190775_a(gryphon, EnumHand.MAIN_HAND);
		assertTrue(gryphon.isTame());
		assertEquals(player.func_110124_au(), gryphon.getOwnerUniqueId());
		
		player.func_70095_a(true);
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151141_av));
		player.func_190775_a(gryphon, EnumHand.MAIN_HAND);
		player.func_70095_a(false);
		assertTrue(gryphon.isSaddled());
		assertTrue(player.func_184614_ca().func_190926_b());
		
		gryphon.func_70107_b(4080.5D, 100D, 0.5D);
		session.tick(40);
		assertTrue(gryphon.getFlying());
		assertTrue(gryphon.field_70163_u > 80D);
		
		gryphon.func_70107_b(4080.5D, 64D, 0.5D);
		player.func_190775_a(gryphon, EnumHand.MAIN_HAND);
		assertSame(gryphon, player.func_184187_bx());
		session.tick(1);
		FMLCommonHandler.instance().runAsClient(new Runnable(){ public void run(){ net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.func_71410_x(); mc.func_147108_a(new net.minecraft.client.gui.inventory.GuiInventory(mc.field_71439_g)); } });
		assertTrue(player.field_71070_bA instanceof ContainerMount);
		assertTrue(net.minecraft.client.Minecraft.func_71410_x().field_71462_r instanceof com.prinedor.variousoddities.client.gui.GuiMount);
		assertEquals(Items.field_151141_av, player.field_71070_bA.func_75139_a(0).func_75211_c().func_77973_b());
	}
	
	/** A rider's input carries the saddled gryphon forward; a jump lifts it, and a jump in the air sets it gliding with its rider */
	@Test
	public void riddenGryphonCarriedForwardAndGliding()
	{
		EntityGryphon gryphon = spawnMob(new EntityGryphon(world), 4100.5D, 0.5D);
		gryphon.setTamedBy(player);
		player.func_70095_a(true);
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151141_av));
		player.func_190775_a(gryphon, EnumHand.MAIN_HAND);
		player.func_70095_a(false);
		player.func_190775_a(gryphon, EnumHand.MAIN_HAND);
		assertSame(gryphon, player.func_184187_bx());
		
		try
		{
			// Facing south (+z), forward held: the rider's input, as the client sends it while riding
			player.field_70177_z = 0F;
			player.func_110430_a(0F, 1F, false, false);
			session.tick(20);
			assertTrue(gryphon.field_70161_v > 3D);
			// A held jump, let go, lifts it; one more in the air spreads its wings
			for(int i = 0; i < 2; i++)
			{
				player.func_110430_a(0F, 1F, true, false);
				session.tick(3);
				player.func_110430_a(0F, 1F, false, false);
				session.tick(2);
			}
			assertTrue(gryphon.getFlying());
			// Past the top it glides: well forward, barely lower, still in the air
			session.tick(10);
			double y = gryphon.field_70163_u, z = gryphon.field_70161_v;
			session.tick(10);
			assertTrue(gryphon.getFlying() && !gryphon.field_70122_E && gryphon.field_70161_v > z + 3D && gryphon.field_70163_u < y && gryphon.field_70163_u > y - 0.5D);
			assertSame(gryphon, player.func_184187_bx());
		}
		finally
		{
			// Keys let go, so no input outlasts the ride
			player.func_110430_a(0F, 0F, false, false);
		}
	}
	
	/** The lim merchant trades with the player who right-clicks it: nine iron coins change up into a gold coin */
	@Test
	public void limMerchantChangesCoins()
	{
		EntityLimMerchant merchant = spawnMob(new EntityLimMerchant(world), 4002.5D, 6.5D);
		player.field_71071_by.func_70299_a(0, new ItemStack(VOItems.IRON_COIN, 9));
		player.func_190775_a(merchant, EnumHand.MAIN_HAND);
		assertTrue(player.field_71070_bA instanceof ContainerCoinage);
		assertSame(player, merchant.func_70931_l_());
		assertTrue(net.minecraft.client.Minecraft.func_71410_x().field_71462_r instanceof com.prinedor.variousoddities.client.gui.GuiLimMerchantTrading);
		
		player.field_71070_bA.func_75144_a(30, 0, net.minecraft.inventory.ClickType.PICKUP, player);
		player.field_71070_bA.func_75144_a(0, 0, net.minecraft.inventory.ClickType.PICKUP, player);
		assertEquals(9, player.field_71070_bA.func_75139_a(1).func_75211_c().func_190916_E());
		assertEquals(VOItems.GOLD_COIN, player.field_71070_bA.func_75139_a(2).func_75211_c().func_77973_b());
		player.field_71070_bA.func_82846_b(player, 2);
		assertTrue(player.field_71070_bA.func_75139_a(0).func_75211_c().func_190926_b());
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(VOItems.GOLD_COIN)));
		assertFalse(player.field_71071_by.func_70431_c(new ItemStack(VOItems.IRON_COIN)));
		player.func_71053_j();
		assertNull(merchant.func_70931_l_());
	}
	
	/** Right-clicking a corpse opens its screen over its belongings; once emptied it is gone */
	@Test
	public void corpseScreenGivesItsBelongings()
	{
		EntityCorpse corpse = new EntityCorpse(world);
		corpse.func_70107_b(4030.5D, 64D, 10.5D);
		corpse.getContents().func_70299_a(3, new ItemStack(Items.field_151045_i, 2));
		world.func_72838_d(corpse);
		player.func_190775_a(corpse, EnumHand.MAIN_HAND);
		assertTrue(player.field_71070_bA instanceof ContainerCorpse);
		player.field_71070_bA.func_82846_b(player, 3);
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(Items.field_151045_i)));
		player.func_71053_j();
		session.tick(1);
		assertTrue(corpse.field_70128_L);
	}
	
	/** A floating disk answers its owner (sneaking opens its settings screen, else it is ridden), keeps its spell when saved and loaded again, and is abandoned once its owner stays away */
	@Test
	public void floatingDiskServesOwnerAndIsAbandonedWithout()
	{
		WorldSavedDataSpells.SpellData spell = WorldSavedDataSpells.get(world).addSpell(world, MagicEffects.ZONE_SILENCE, null, 4100D, 200D, 100D, 0F, false);
		EntityMagicDisk disk = new EntityMagicDisk(world);
		disk.setSpellID(spell.getID());
		disk.setOwner(player);
		disk.setCasterLevel(1);
		disk.func_70107_b(4001.5D, 64.5D, 0.5D);
		world.func_72838_d(disk);
		try
		{
			player.func_70095_a(true);
			player.func_190775_a(disk, EnumHand.MAIN_HAND);
			player.func_70095_a(false);
			assertTrue(player.field_71070_bA instanceof ContainerConfigurableMobBase);
			player.func_71053_j();
			player.func_190775_a(disk, EnumHand.MAIN_HAND);
			assertSame(disk, player.func_184187_bx());
			player.func_184210_p();
			
			// Saved and loaded again, it keeps its spell
			disk.func_70106_y();
			NBTTagCompound saved = disk.func_189511_e(new NBTTagCompound());
			disk = new EntityMagicDisk(world);
			disk.func_70020_e(saved);
			world.func_72838_d(disk);
			session.tick(100);
			assertFalse(disk.field_70128_L);
			disk.setOwnerUUID(java.util.UUID.randomUUID());
			session.tick(320);
			assertTrue(disk.field_70128_L);
		}
		finally
		{
			spell.setDead(world);
		}
	}
	
	/** A mage hand flies down to its owner below and hands over what it carries */
	@Test
	public void mageHandDeliversFromAbove()
	{
		EntityHandMage hand = new EntityHandMage(world);
		hand.setOwner(player);
		hand.func_70107_b(4000.5D, 68D, 0.5D);
		NBTTagCompound saved = hand.func_189511_e(new NBTTagCompound());
		saved.func_74782_a("Carried", new ItemStack(Items.field_151045_i).func_77955_b(new NBTTagCompound()));
		hand.func_70020_e(saved);
		world.func_72838_d(hand);
		session.tick(40);
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(Items.field_151045_i)));
	}
	
	/** A whale's new stomach id is saved with the world, so no later whale is given it again */
	@Test
	public void whaleStomachIdIsSaved()
	{
		world.func_175693_T().func_75744_a();
		WorldSavedDataWhale.get(world).getNewStomachID();
		assertTrue(WorldSavedDataWhale.get(world).func_76188_b());
	}
	
	/** The coin exchange asks its price: fewer than nine coins don't change up, and one coin changes down into nine; closing it gives back only the coins put in */
	@Test
	public void coinExchangeChargesItsPrice()
	{
		EntityLimMerchant merchant = spawnMob(new EntityLimMerchant(world), 4002.5D, 8.5D);
		player.field_71071_by.func_70299_a(0, new ItemStack(VOItems.IRON_COIN, 5));
		player.func_190775_a(merchant, EnumHand.MAIN_HAND);
		net.minecraft.inventory.Container trade = player.field_71070_bA;
		trade.func_75144_a(30, 0, net.minecraft.inventory.ClickType.PICKUP, player);
		trade.func_75144_a(0, 0, net.minecraft.inventory.ClickType.PICKUP, player);
		assertTrue(trade.func_75139_a(2).func_75211_c().func_190926_b());
		
		trade.func_82846_b(player, 1);
		assertEquals(4, trade.func_75139_a(0).func_75211_c().func_190916_E());
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(VOItems.STONE_COIN)));
		// Closing gives back the coins put in, not the change they would make
		player.func_71053_j();
		assertEquals(9, player.field_71071_by.func_174925_a(VOItems.STONE_COIN, -1, 0, null));
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(VOItems.IRON_COIN)));
	}
	
	/** Pack rules: a goblin calls only idle goblins, a monkey's call (and its calm) reaches the troop, an ogre only turns on a weaker target */
	@Test
	public void packTargetRules()
	{
		EntityGoblin goblin = spawnMob(new EntityGoblin(world), 4040.5D, 20.5D);
		EntityGoblin idle = spawnMob(new EntityGoblin(world), 4036.5D, 18.5D);
		EntityGoblin busy = spawnMob(new EntityGoblin(world), 4046.5D, 21.5D);
		EntityKobold kobold = spawnMob(new EntityKobold(world), 4060.5D, 20.5D);
		busy.func_70624_b(kobold);
		goblin.func_70624_b(player);
		assertSame(player, idle.func_70638_az());
		assertSame(kobold, busy.func_70638_az());
		
		EntityMonkey monkey = spawnMob(new EntityMonkey(world), 4040.5D, -20.5D);
		EntityMonkey other = spawnMob(new EntityMonkey(world), 4036.5D, -22.5D);
		monkey.func_70624_b(player);
		assertSame(player, other.func_70638_az());
		monkey.func_70624_b(null);
		assertNull(other.func_70638_az());
		
		EntityOgre ogre = spawnMob(new EntityOgre(world), 4070.5D, 0.5D);
		kobold.func_70606_j(5F);
		ogre.func_70624_b(kobold);
		ogre.func_70624_b(player);
		assertSame(kobold, ogre.func_70638_az());
		kobold.func_70606_j(1F);
		ogre.func_70624_b(idle);
		assertSame(kobold, ogre.func_70638_az());
		ogre.func_70624_b(null);
		assertNull(ogre.func_70638_az());
	}
	
	/** A spell horse with no owner on record is abandoned also in single player, while an owned one stays, is ridden, and stays when saved and loaded again */
	@Test
	public void spellHorseWithoutOwnerIsAbandoned()
	{
		WorldSavedDataSpells.SpellData spell = WorldSavedDataSpells.get(world).addSpell(world, MagicEffects.ZONE_SILENCE, null, 4100D, 200D, 100D, 0F, false);
		try
		{
			EntityHorseSpell owned = spawnMob(new EntityHorseSpell(world), 4050.5D, 30.5D);
			EntityHorseSpell stray = spawnMob(new EntityHorseSpell(world), 4054.5D, 30.5D);
			owned.setSpellID(spell.getID());
			stray.setSpellID(spell.getID());
			owned.setOwner(player);
			session.tick(5);
			assertTrue(stray.field_70128_L);
			assertFalse(owned.field_70128_L);
			player.func_190775_a(owned, EnumHand.MAIN_HAND);
			assertSame(owned, player.func_184187_bx());
			
			// Saved and loaded again, it keeps its spell and stays
			player.func_184210_p();
			owned.func_70106_y();
			EntityHorseSpell loaded = new EntityHorseSpell(world);
			loaded.func_70020_e(owned.func_189511_e(new NBTTagCompound()));
			world.func_72838_d(loaded);
			session.tick(5);
			assertFalse(loaded.field_70128_L);
		}
		finally
		{
			spell.setDead(world);
		}
	}
	
	/** Two tame pegasi fed golden apples breed a pegasus foal, two chest pegasi a chest pegasus foal; a pegasus and a chest pegasus have chest pegasi with the traits they share */
	@Test
	public void pegasiBreed()
	{
		assertSame(EntityPegasus.class, breed(new EntityPegasus(world), new EntityPegasus(world), 40.5D).getClass());
		assertSame(EntityChestPegasus.class, breed(new EntityChestPegasus(world), new EntityChestPegasus(world), 60.5D).getClass());
		EntityPegasus mare = new EntityPegasus(world);
		EntityChestPegasus stallion = new EntityChestPegasus(world);
		for(IFlyingHorse parent : new IFlyingHorse[]{mare, stallion})
		{
			parent.setWings(false);
			parent.setHorn(false);
		}
		// A new foal's own traits are random, so several are asked for
		for(int i = 0; i < 10; i++)
		{
			IFlyingHorse foal = (IFlyingHorse)mare.func_90011_a(stallion);
			assertTrue(foal instanceof EntityChestPegasus && !foal.getWings() && !foal.getHorn());
		}
	}
	
	/** An untamed pegasus throws its rider at first, and is tamed by a player who keeps riding it */
	@Test
	public void riddenPegasusIsTamed()
	{
		EntityPegasus pegasus = spawnMob(new EntityPegasus(world), 4070.5D, 80.5D);
		for(int i = 0; i < 2000 && !pegasus.func_110248_bS(); i++)
		{
			if(!player.func_184218_aH())
				player.func_190775_a(pegasus, EnumHand.MAIN_HAND);
			session.tick(1);
		}
		assertTrue(pegasus.func_110248_bS());
	}
	
	/** Two flying horses, tamed and fed golden apples side by side at z, and the foal they have */
	private AbstractHorse breed(AbstractHorse mare, AbstractHorse stallion, double z)
	{
		for(AbstractHorse horse : new AbstractHorse[]{spawnMob(mare, 4070.5D, z), spawnMob(stallion, 4072.5D, z)})
		{
			horse.func_110234_j(true);
			player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151153_ao));
			player.func_190775_a(horse, EnumHand.MAIN_HAND);
			assertTrue(horse.func_70880_s());
		}
		for(int i = 0; i < 200; i++)
		{
			session.tick(1);
			for(AbstractHorse foal : world.func_72872_a(AbstractHorse.class, mare.func_174813_aQ().func_186662_g(8D)))
				if(foal.func_70631_g_())
					return foal;
		}
		return null;
	}
	
	/** A skull floating near the player spits fireballs at them; a raven takes wing when the player comes close */
	@Test
	public void skullSpitsFireAndRavenTakesWing()
	{
		EntitySkull skull = spawnMob(new EntitySkull(world), 4095.5D, 40.5D);
		skull.func_70107_b(4095.5D, 66D, 40.5D);
		player.func_70634_a(4095.5D, 64D, 32.5D);
		boolean shot = false;
		for(int i = 0; i < 200 && !shot; i++)
		{
			session.tick(1);
			player.func_70606_j(20F);
			shot = !world.func_72872_a(EntitySkullFireball.class, skull.func_174813_aQ().func_186662_g(16D)).isEmpty();
		}
		assertTrue(shot);
		skull.func_70106_y();
		
		EntityRaven raven = spawnMob(new EntityRaven(world), 4095.5D, -60.5D);
		session.tick(5);
		assertFalse(raven.getIsFlying());
		player.func_70634_a(4093.5D, 64D, -60.5D);
		session.tick(5);
		assertTrue(raven.getIsFlying());
		assertTrue(raven.field_70163_u > 64.2D);
	}

	/** An idle mimic picks a free spot nearby, hops to it and hides there as a mimic chest (its own random seeded: no flaky run) */
	@Test
	public void idleMimicHidesAsChest()
	{
		player.func_70634_a(4120.5D, 64D, 40.5D);
		EntityMimic mimic = new EntityMimic(world);
		mimic.func_70012_b(4120.5D, 64D, 60.5D, 0F, 0F);
		mimic.func_70681_au().setSeed(1L);
		mimic.func_180482_a(world.func_175649_E(mimic.func_180425_c()), null);
		mimic.setLarge(false);
		world.func_72838_d(mimic);
		for(int i = 0; i < 700 && !mimic.field_70128_L; i++)
			session.tick(1);
		assertTrue(mimic.field_70128_L);
		assertTrue(world.func_180495_p(new net.minecraft.util.math.BlockPos(mimic)).func_177230_c() instanceof com.prinedor.variousoddities.block.BlockMimicChest);
	}
	
	/** Right-clicking a marimo with a water bottle bottles it */
	@Test
	public void marimoIsBottled()
	{
		com.prinedor.variousoddities.entity.pet.EntityMarimo marimo = new com.prinedor.variousoddities.entity.pet.EntityMarimo(world);
		marimo.func_70107_b(4001.5D, 64D, 3.5D);
		world.func_72838_d(marimo);
		player.func_184611_a(EnumHand.MAIN_HAND, net.minecraft.potion.PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), net.minecraft.init.PotionTypes.field_185230_b));
		player.func_190775_a(marimo, EnumHand.MAIN_HAND);
		assertTrue(marimo.field_70128_L);
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(VOItems.MOSS_BOTTLE)));
	}
}
