// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The launcher. {@code main} starts the host with the mod (client side with an integrated server; argument
 * {@code server} for a dedicated-server side) in the working directory, then reads console lines: each is run
 * as a command by the player (op level 4, leading '/' optional) and the chat the player receives is printed;
 * {@code tick N} advances the worlds N ticks. End of input stops the server, saving to the run folder.
 */
public class Main
{
    private static final Logger LOGGER = LogManager.getLogger("Launcher");
    public static final String PLAYER_NAME = "Player";

    /** A running host: its server, worlds and the logged-in player. */
    public static class Session
    {
        private final Side side;
        private final MinecraftServer server;
        private final EntityPlayerMP player;
        private boolean stopped;

        Session(Side side, MinecraftServer server, EntityPlayerMP player)
        {
            this.side = side;
            this.server = server;
            this.player = player;
        }

        public Side getSide()
        {
            return side;
        }

        public MinecraftServer getServer()
        {
            return server;
        }

        public WorldServer[] getWorlds()
        {
            return server.field_71305_c;
        }

        public WorldServer getWorld(int dimension)
        {
            return server.func_71218_a(dimension);
        }

        public EntityPlayerMP getPlayer()
        {
            return player;
        }

        /** Advances the server (and on the client side, the client) one tick at a time. */
        public void tick(int ticks)
        {
            for (int i = 0; i < ticks; i++)
            {
                server.func_71217_p();
                if (side == Side.CLIENT)
                    Minecraft.func_71410_x().func_71407_l();
            }
        }

        /** Runs a command as the player (a leading '/' is allowed); returns the chat the player received meanwhile. */
        public List<String> runCommand(String line)
        {
            String command = line.startsWith("/") ? line.substring(1) : line;
            server.func_71187_D().func_71556_a(player, command);
            return takeChat();
        }

        /** The chat lines the player received since the last call. */
        public List<String> takeChat()
        {
            List<String> out = new ArrayList<String>();
            for (final ITextComponent message : player.takeMessages())
            {
                out.add(message.func_150260_c());
                // In single player the message also reaches the client's chat (ClientChatReceivedEvent).
                if (side == Side.CLIENT)
                    FMLCommonHandler.instance().runAsClient(new Runnable()
                    {
                        public void run()
                        {
                            Minecraft.func_71410_x().func_147114_u().handleChat(ChatType.SYSTEM, message);
                        }
                    });
            }
            return out;
        }

        /** Logs the player out and stops the server, saving worlds, tickets, saved data and the player. */
        public void stop()
        {
            if (stopped)
                return;
            stopped = true;
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
            server.func_184103_al().func_72367_e(player);
            for (WorldServer world : server.field_71305_c)
            {
                try
                {
                    ForgeChunkManager.saveWorld(world, worldDir(server, world.field_73011_w.getDimension()));
                }
                catch (IOException e)
                {
                    LOGGER.warn("Could not save chunk tickets", e);
                }
            }
            server.func_71260_j();
            NetworkRegistry.INSTANCE.setLocalClient(null, null);
        }
    }

    public static void main(String[] args) throws IOException
    {
        Side side = args.length > 0 && "server".equalsIgnoreCase(args[0]) ? Side.SERVER : Side.CLIENT;
        Session session = start(side, new File("run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        try
        {
            String line;
            while ((line = in.readLine()) != null)
            {
                line = line.trim();
                if (line.isEmpty())
                    continue;
                try
                {
                    if (line.matches("tick(\\s+\\d+)?"))
                    {
                        String[] parts = line.split("\\s+");
                        session.tick(parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
                        print(session.takeChat());
                    }
                    else
                        print(session.runCommand(line));
                }
                catch (RuntimeException e)
                {
                    LOGGER.error("Error running '" + line + "'", e);
                    print(session.takeChat());
                }
            }
        }
        finally
        {
            session.stop();
        }
    }

    private static void print(List<String> lines)
    {
        for (String l : lines)
            System.out.println(l);
        System.out.flush();
    }

    /**
     * Starts the host with the mod on the given side, in runDir (config in runDir/config, worlds in
     * runDir/world): loads the mod, makes the worlds of the registered dimensions, posts
     * FMLServerStartingEvent and logs the player in. Can be called once per process.
     */
    public static Session start(Side side, File runDir)
    {
        runDir = runDir.getAbsoluteFile();
        runDir.mkdirs();
        FMLCommonHandler.instance().setSide(side);
        Loader.instance().loadMods(side, runDir);

        MinecraftServer server = side == Side.CLIENT ? new IntegratedServer(runDir) : new DedicatedServer(runDir);
        FMLCommonHandler.instance().setMinecraftServerInstance(server);
        server.loadAllWorlds();
        for (WorldServer world : server.field_71305_c)
        {
            try
            {
                ForgeChunkManager.loadWorld(world, worldDir(server, world.field_73011_w.getDimension()));
            }
            catch (IOException e)
            {
                LOGGER.warn("Could not read chunk tickets", e);
            }
        }
        Loader.instance().dispatchAll(new FMLServerStartingEvent(server));

        EntityPlayerMP player = server.func_184103_al().loginPlayer(PLAYER_NAME);
        server.func_184103_al().setOpLevel(player.func_110124_au(), 4);
        if (side == Side.CLIENT)
        {
            Minecraft mc = Minecraft.func_71410_x();
            mc.setIntegratedServer((IntegratedServer) server);
            RenderingRegistry.loadEntityRenderers(mc.func_175598_ae(), mc.func_175598_ae().field_78729_o);
            mc.joinIntegratedServer((IntegratedServer) server, player);
            player.field_71135_a.setClientHandler(mc.func_147114_u());
            NetworkRegistry.INSTANCE.setLocalClient(player, mc.func_147114_u());
        }
        else
            NetworkRegistry.INSTANCE.setLocalClient(player, null);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return new Session(side, server, player);
    }

    private static File worldDir(MinecraftServer server, int dimension)
    {
        return dimension == 0 ? server.getWorldDirectory() : new File(server.getWorldDirectory(), "DIM" + dimension);
    }
}
