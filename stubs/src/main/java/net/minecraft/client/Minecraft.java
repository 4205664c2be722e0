// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.stats.StatisticsManager;
import net.minecraft.world.GameType;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.text.ITextComponent;

/**
 * The client: one instance, its player, world and current screen. Nothing is drawn; the renderers
 * and registries hold what the mod registers. The launcher sets the player, world and integrated server.
 */
public class Minecraft implements IThreadListener
{
    private static Minecraft instance;

    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    public final EntityRenderer field_71460_t = new EntityRenderer();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    /** inGameHasFocus: true while no screen is open. */
    public boolean field_71415_G = true;
    /** The chat the client has shown, in order (what the chat box would list). */
    public final List<ITextComponent> chatMessages = new ArrayList<ITextComponent>();

    public final ParticleManager field_71452_i = new ParticleManager(); // effectRenderer
    public final PlayerControllerMP field_71442_b = new PlayerControllerMP(this); // playerController
    private final TextureManager textureManager = new TextureManager();
    private final ItemColors itemColors = new ItemColors();
    private final ModelManager modelManager = new ModelManager();
    private final RenderItem renderItem = new RenderItem(textureManager, itemColors);
    private final RenderManager renderManager = new RenderManager(textureManager, renderItem);
    private final ItemRenderer itemRenderer = new ItemRenderer(this);
    private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher(modelManager);
    private IntegratedServer integratedServer;
    private NetHandlerPlayClient connection;
    private final Thread clientThread = Thread.currentThread();
    private final Queue<ListenableFutureTask<?>> scheduled = new ArrayDeque<ListenableFutureTask<?>>();

    public static Minecraft func_71410_x()
    {
        if (instance == null)
        {
            markInputCreated();
            instance = new Minecraft();
        }
        return instance;
    }

    /** LWJGL's keyboard and mouse come with the window; with no window here they are marked created (nothing is ever down). */
    private static void markInputCreated()
    {
        for (Class<?> c : new Class<?>[] { org.lwjgl.input.Keyboard.class, org.lwjgl.input.Mouse.class })
            try { java.lang.reflect.Field f = c.getDeclaredField("created"); f.setAccessible(true); f.setBoolean(null, true); }
            catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    /** getSystemTime, in milliseconds */
    public static long func_71386_F() { return System.nanoTime() / 1000000L; }

    /** isGuiEnabled: the stand-in never hides the GUI. */
    public static boolean func_71382_s() { return true; }

    /** displayGuiScreen: closes the current screen, opens the new one and runs its initGui (as client code). */
    public void func_147108_a(final GuiScreen requested)
    {
        FMLCommonHandler.instance().runAsClient(new Runnable()
        {
            @Override
            public void run()
            {
                GuiOpenEvent event = new GuiOpenEvent(requested);
                if (MinecraftForge.EVENT_BUS.post(event)) return;
                GuiScreen screen = event.getGui();
                if (field_71462_r != null)
                    field_71462_r.func_146281_b();
                field_71462_r = screen;
                if (screen != null)
                {
                    field_71415_G = false;
                    ScaledResolution res = new ScaledResolution(Minecraft.this);
                    screen.func_146280_a(Minecraft.this, res.func_78326_a(), res.func_78328_b());
                }
                else
                    field_71415_G = true;
            }
        });
    }

    /**
     * The stand-in's way for a run to draw one frame (as client code): in a world, the hotbar overlay events
     * (Pre, then Post unless canceled), then the open screen's drawScreen. Nothing reaches a display.
     */
    public void renderFrame(final int mouseX, final int mouseY)
    {
        FMLCommonHandler.instance().runAsClient(new Runnable()
        {
            @Override
            public void run()
            {
                if (field_71441_e != null && field_71439_g != null)
                {
                    ScaledResolution res = new ScaledResolution(Minecraft.this);
                    if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(1.0F, res, RenderGameOverlayEvent.ElementType.HOTBAR)))
                        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(1.0F, res, RenderGameOverlayEvent.ElementType.HOTBAR));
                }
                if (field_71462_r != null) field_71462_r.func_73863_a(mouseX, mouseY, 1.0F);
            }
        });
    }

    /** loadWorld: a null world also drops the player. */
    public void func_71403_a(WorldClient world)
    {
        this.field_71441_e = world;
        if (world == null)
        {
            this.field_71439_g = null;
            this.connection = null;
            this.integratedServer = null;
        }
    }

    /** The launcher hands over the integrated server of a single-player run. */
    public void setIntegratedServer(IntegratedServer server) { this.integratedServer = server; }

    /** Joins the integrated server as its logged-in player: a client world over the player's dimension, the client player at the player's place. */
    public void joinIntegratedServer(IntegratedServer server, EntityPlayerMP serverPlayer)
    {
        this.setIntegratedServer(server);
        this.connection = new NetHandlerPlayClient(this);
        WorldClient world = new WorldClient(this.connection, server.func_71218_a(serverPlayer.field_71093_bK));
        EntityPlayerSP player = new EntityPlayerSP(this, world, this.connection, new StatisticsManager(), serverPlayer.func_70005_c_(), serverPlayer.func_110124_au());
        player.func_70012_b(serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v, serverPlayer.field_70177_z, serverPlayer.field_70125_A);
        player.gameType = serverPlayer.field_71075_bZ.field_75098_d ? GameType.CREATIVE : GameType.SURVIVAL;
        world.func_72838_d(player);
        this.field_71441_e = world;
        this.field_71439_g = player;
    }

    /** getConnection */
    public NetHandlerPlayClient func_147114_u() { return this.connection; }

    /** isSingleplayer */
    public boolean func_71356_B() { return this.integratedServer != null; }
    /** getIntegratedServer */
    public IntegratedServer func_71401_C() { return this.integratedServer; }
    /** isIntegratedServerRunning */
    public boolean func_71387_A() { return this.integratedServer != null; }
    /** isConnectedToRealms */
    public boolean func_181540_al() { return false; }

    /** runTick: on the client side, posts the client tick (START), runs the scheduled tasks, ticks the open screen, posts END. */
    public void func_71407_l()
    {
        FMLCommonHandler.instance().runAsClient(new Runnable()
        {
            @Override
            public void run()
            {
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                runScheduled();
                if (field_71441_e != null) field_71441_e.syncEntities();
                if (field_71439_g != null) { field_71439_g.tickActiveHand(); field_71439_g.syncFromServer(); }
                if (field_71462_r != null)
                    field_71462_r.func_73876_c();
                field_71452_i.func_78868_a();
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            }
        });
    }

    private void runScheduled()
    {
        ListenableFutureTask<?> task;
        while (true)
        {
            synchronized (this.scheduled) { task = this.scheduled.poll(); }
            if (task == null) break;
            task.run();
        }
    }

    /** addScheduledTask: runs at once on the client thread, else queued for the next tick. */
    @Override
    public ListenableFuture<Object> func_152344_a(Runnable task)
    {
        Callable<Object> call = Executors.callable(task);
        if (func_152345_ab())
        {
            try { return Futures.immediateFuture(call.call()); }
            catch (Exception e) { return Futures.immediateFailedCheckedFuture(e); }
        }
        ListenableFutureTask<Object> future = ListenableFutureTask.create(call);
        synchronized (this.scheduled) { this.scheduled.add(future); }
        return future;
    }

    /** isCallingFromMinecraftThread */
    @Override
    public boolean func_152345_ab() { return Thread.currentThread() == this.clientThread; }

    public TextureManager func_110434_K() { return this.textureManager; }
    public RenderManager func_175598_ae() { return this.renderManager; }
    public RenderItem func_175599_af() { return this.renderItem; }
    public ItemRenderer func_175597_ag() { return this.itemRenderer; }
    public BlockRendererDispatcher func_175602_ab() { return this.blockRenderer; }
    public ItemColors getItemColors() { return this.itemColors; }
}
