package com.prinedor.variousoddities;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.main.Main;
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
			session = Main.start(Side.CLIENT, runDir);
		}
		return session;
	}
}
