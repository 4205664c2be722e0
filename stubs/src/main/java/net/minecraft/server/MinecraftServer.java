// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.advancements.FunctionManager;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The server: its worlds by dimension (saved under runDir/world), the command manager, the player list.
 * Nothing runs on its own: the launcher calls func_71217_p() once per tick.
 */
public abstract class MinecraftServer implements ICommandSender, IThreadListener
{
    private static final Logger LOGGER = LogManager.getLogger();

    /** The loaded worlds, overworld first (kept in step with the dimension map). */
    public WorldServer[] field_71305_c = new WorldServer[0];
    private final TreeMap<Integer, WorldServer> worldsByDimension = new TreeMap<Integer, WorldServer>();
    private final File dataDirectory;
    private final ICommandManager commandManager;
    private PlayerList playerList;
    private FunctionManager functionManager;
    private final Queue<ListenableFutureTask<?>> futureTaskQueue = new ConcurrentLinkedQueue<ListenableFutureTask<?>>();
    private final Thread serverThread;
    private int tickCounter;
    private boolean serverRunning = true;

    public MinecraftServer(File dataDirectoryIn)
    {
        this.dataDirectory = dataDirectoryIn;
        // The thread that builds the server counts as the server thread, unlike the real server,
        // which starts its own "Server thread" later.
        this.serverThread = Thread.currentThread();
        this.commandManager = new ServerCommandManager(this);
    }

    public File func_71238_n() { return this.dataDirectory; }

    /** Where the worlds, player data and saved data go: runDir/world. */
    public File getWorldDirectory() { return new File(this.dataDirectory, "world"); }

    public abstract boolean func_71262_S();

    /**
     * The real server counts as single-player only when it has an owner name set, not just when it
     * is not dedicated.
     */
    public boolean func_71264_H() { return !this.func_71262_S(); }

    public void func_184105_a(PlayerList list) { this.playerList = list; }

    public PlayerList func_184103_al() { return this.playerList; }

    public ICommandManager func_71187_D() { return this.commandManager; }

    public FunctionManager func_193030_aL()
    {
        if (this.functionManager == null)
            this.functionManager = new FunctionManager(this);
        return this.functionManager;
    }

    /** Loads (or makes) the world of every dimension registered at start. */
    public void loadAllWorlds()
    {
        for (Integer dim : DimensionManager.getStaticDimensionIDs())
            this.func_71218_a(dim);
    }

    /** The world of a dimension, made on first use when the dimension is registered; null otherwise. */
    @Nullable
    public WorldServer func_71218_a(int dimension)
    {
        WorldServer world = this.worldsByDimension.get(dimension);
        if (world == null && DimensionManager.isDimensionRegistered(dimension))
        {
            world = new WorldServer(this, this.getWorldDirectory(), dimension).func_175643_b();
            this.worldsByDimension.put(dimension, world);
            this.field_71305_c = this.worldsByDimension.values().toArray(new WorldServer[0]);
            DimensionManager.setWorld(dimension, world, this);
        }
        return world;
    }

    public int func_71259_af() { return this.tickCounter; }

    public boolean func_71278_l() { return this.serverRunning; }

    /** One tick: queued tasks, then each world (entities, tiles, block updates), with Forge's tick events. */
    public void func_71217_p()
    {
        // The tick never autosaves, whereas the real server saves every player and world every 900
        // ticks.
        ++this.tickCounter;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        ListenableFutureTask<?> task;
        while ((task = this.futureTaskQueue.poll()) != null)
            task.run();
        for (WorldServer world : new ArrayList<WorldServer>(this.worldsByDimension.values()))
        {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
            world.func_72835_b();
            world.func_72939_s();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /** Saves every world (chunks, tiles, saved data). */
    public void func_71267_a(boolean isSilent)
    {
        // isSilent is ignored and nothing is logged per world, whereas the real server logs each
        // save unless isSilent is true.
        for (WorldServer world : this.worldsByDimension.values())
        {
            try { world.func_73044_a(true, null); }
            catch (Exception e) { LOGGER.warn("Could not save dimension " + world.field_73011_w.getDimension(), e); }
        }
    }

    /** Saves the players and the worlds, and marks the server stopped. */
    public void func_71260_j()
    {
        if (this.playerList != null)
            this.playerList.func_72389_g();
        this.func_71267_a(false);
        for (WorldServer world : this.worldsByDimension.values()) MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
        this.serverRunning = false;
    }

    public String[] func_71213_z() { return this.playerList == null ? new String[0] : this.playerList.func_72369_d(); }

    public int func_71233_x() { return this.playerList == null ? 0 : this.playerList.func_72394_k(); }

    public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule)
    {
        if (this.func_152345_ab())
        {
            runnableToSchedule.run();
            return Futures.<Object>immediateFuture(null);
        }
        ListenableFutureTask<Object> task = ListenableFutureTask.create(Executors.callable(runnableToSchedule));
        this.futureTaskQueue.add(task);
        return task;
    }

    public boolean func_152345_ab() { return Thread.currentThread() == this.serverThread; }

    public String func_70005_c_() { return "Server"; }

    /** Messages to the server go to the log. */
    public void func_145747_a(ITextComponent component) { LOGGER.info(component.func_150260_c()); }

    public boolean func_70003_b(int permLevel, String commandName) { return true; }

    public World func_130014_f_() { return this.func_71218_a(0); }

    public boolean func_174792_t_() { return this.func_71218_a(0).func_82736_K().func_82766_b("sendCommandFeedback"); }

    public MinecraftServer func_184102_h() { return this; }
}
