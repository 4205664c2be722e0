package com.prinedor.variousoddities;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.main.Main;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;
import net.minecraft.world.storage.SaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.fml.relauncher.Side;

/** The host started once per test JVM (one a test class, see the pom), as the launcher starts it: client side, with an integrated server. */
public final class ModHost
{
	private static Main.Session session;

	public static synchronized Main.Session get() throws Exception
	{
		if(session == null)
		{
			File runDir = Files.createTempDirectory("varodd-run").toFile();
			// A world of its own seed, so that every run meets the same generated features
			new SaveHandler(new File(runDir, "world")).func_75761_a(new WorldInfo(new WorldSettings(1L, GameType.SURVIVAL, true, false, WorldType.field_77137_b).func_77159_a(), "world"));
			session = Main.start(Side.CLIENT, runDir);
		}
		return session;
	}
	
	/** Makes the chunks of the site (and a chunk beyond) and clears the creatures that new chunks get, so that none stands in a test's way */
	public static void clearSite(World world, int x0, int z0, int x1, int z1)
	{
		for(int x = x0 - 32; x <= x1 + 32; x += 16)
			for(int z = z0 - 32; z <= z1 + 32; z += 16)
				world.func_175726_f(new BlockPos(x, 0, z));
		for(EntityLiving mob : world.func_72872_a(EntityLiving.class, new AxisAlignedBB(x0, 0, z0, x1, 256, z1)))
			mob.func_70106_y();
	}
}
