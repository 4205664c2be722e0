// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.IJumpingMount;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.stats.RecipeBookServer;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatisticsManagerServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener
{
    public NetHandlerPlayServer field_71135_a;
    public final MinecraftServer field_71133_b;
    public final PlayerInteractionManager field_71134_c;
    public int field_71139_cq;          // currentWindowId
    public boolean field_71137_h;       // isChangingQuantityOnly
    public int field_71138_i;           // ping
    public boolean field_71136_j;       // queuedEndExit
    /** Chat and status messages this player received, oldest first; the launcher prints them. */
    public final List<ITextComponent> receivedMessages = new ArrayList<ITextComponent>();
    private final StatisticsManagerServer statsFile = new StatisticsManagerServer();
    private final RecipeBookServer recipeBook = new RecipeBookServer();
    private GameType gameType = GameType.SURVIVAL;
    private int permissionLevel = 4;
    private Vec3d enteredNetherPosition;
    private int mountJumpCharge;

    public EntityPlayerMP(MinecraftServer server, WorldServer worldIn, String name, UUID id, PlayerInteractionManager interactionManagerIn)
    {
        super(worldIn, name, id);
        interactionManagerIn.field_73090_b = this;
        this.field_71134_c = interactionManagerIn;
        this.field_71133_b = server;
        this.field_71135_a = new NetHandlerPlayServer(this);
    }

    public WorldServer func_71121_q() { return (WorldServer)this.field_70170_p; }
    public MinecraftServer func_184102_h() { return this.field_71133_b; }

    public void func_145747_a(ITextComponent component)
    {
        // The real class sends this to the client as a chat packet; here nothing is sent over the
        // network.
        this.receivedMessages.add(component);
    }

    public void func_146105_b(ITextComponent component, boolean actionBar) { this.receivedMessages.add(component); }

    /** The messages received since the last call, oldest first; clears them. */
    public List<ITextComponent> takeMessages()
    {
        List<ITextComponent> list = new ArrayList<ITextComponent>(this.receivedMessages);
        this.receivedMessages.clear();
        return list;
    }

    /** Op level the player holds; the single player of the launcher has 4. */
    public boolean func_70003_b(int permLevel, String commandName)
    {
        // Here seed is open to everyone; the real class allows it freely only on a non-dedicated
        // server and reads other levels from the server's operator list rather than one field.
        if ("seed".equals(commandName) || "tell".equals(commandName) || "help".equals(commandName) || "me".equals(commandName) || "trigger".equals(commandName))
            return true;
        return permLevel <= this.permissionLevel;
    }
    public void setPermissionLevel(int level) { this.permissionLevel = level; }

    public boolean func_174792_t_() { return this.field_71133_b.func_71218_a(0).func_82736_K().func_82766_b("sendCommandFeedback"); }

    /** setEntityActionState: the rider's input (strafe, forward, jump, sneak) as the client sends it while riding. */
    public void func_110430_a(float strafe, float forward, boolean jumping, boolean sneaking)
    {
        if (!this.func_184218_aH()) return;
        if (strafe >= -1.0F && strafe <= 1.0F) this.field_70702_br = strafe;
        if (forward >= -1.0F && forward <= 1.0F) this.field_191988_bg = forward;
        this.field_70703_bu = jumping;
        this.func_70095_a(sneaking);
    }

    // ---- game type
    public void func_71033_a(GameType type)
    {
        // The real class also dismounts a player entering spectator mode and sends the game type
        // and abilities to the client; this stub only sets the fields.
        this.gameType = type;
        PlayerCapabilities c = this.field_71075_bZ;
        c.field_75101_c = type == GameType.CREATIVE || type == GameType.SPECTATOR;
        c.field_75098_d = type == GameType.CREATIVE;
        c.field_75102_a = c.field_75101_c;
        c.field_75099_e = type != GameType.ADVENTURE && type != GameType.SPECTATOR;
        c.field_75100_b = type == GameType.SPECTATOR || type == GameType.CREATIVE && c.field_75100_b;
        this.field_70143_R = 0.0F;
    }
    public GameType gameType() { return this.gameType; }
    public boolean func_175149_v() { return this.gameType == GameType.SPECTATOR; }
    public boolean func_184812_l_() { return this.gameType == GameType.CREATIVE; }
    /**
     * Empty here, while the real class sends the abilities to the client.
     */
    public void func_71016_p() { }

    // ---- ticking
    public void func_70071_h_()
    {
        super.func_70071_h_();
        // The client's part for its rider: a held jump charges the mount's jump (10 a tick), letting go jumps it
        if (this.func_184187_bx() instanceof IJumpingMount && (this.field_70703_bu || this.mountJumpCharge > 0))
        {
            IJumpingMount mount = (IJumpingMount)this.func_184187_bx();
            if (this.field_70703_bu) this.mountJumpCharge = Math.min(100, this.mountJumpCharge + 10);
            else
            {
                if (mount.func_184776_b())
                {
                    mount.func_110206_u(this.mountJumpCharge);
                    mount.func_184775_b(this.mountJumpCharge);
                }
                this.mountJumpCharge = 0;
            }
        }
        if (this.field_71070_bA != null) this.field_71070_bA.func_75142_b();
    }

    public void func_70645_a(DamageSource cause)
    {
        // The real class broadcasts the death message to all players and only when the
        // showDeathMessages rule is on; this stub always stores it for this player alone.
        this.receivedMessages.add(cause.func_151519_b(this));
        super.func_70645_a(cause);
    }

    // ---- containers
    public void func_71117_bO() { this.field_71139_cq = this.field_71139_cq % 100 + 1; }

    public void func_71053_j() { this.func_71128_l(); }

    public void func_71128_l()
    {
        if (this.field_71070_bA != null) this.field_71070_bA.func_75134_a(this);
        this.field_71070_bA = this.field_71069_bz;
    }

    public void func_71120_a(Container container) { container.func_75132_a(this); }

    /** Opens a chest-style container over the inventory (a dispenser's 9 slots show as a one-row chest). */
    public void func_71007_a(IInventory chestInventory)
    {
        if (this.field_71070_bA != this.field_71069_bz) this.func_71128_l();
        this.func_71117_bO();
        // The real class first fills loot containers and refuses a locked container with a
        // message; this stub always opens a plain chest container.
        this.field_71070_bA = new net.minecraft.inventory.ContainerChest(this.field_71071_by, chestInventory, this);
        this.field_71070_bA.field_75152_c = this.field_71139_cq;
        this.field_71070_bA.func_75132_a(this);
    }
    /**
     * In the real class these listener callbacks send slot and property updates to the client;
     * here they do nothing.
     */
    public void func_71110_a(Container container, NonNullList<ItemStack> items) { }
    public void func_71111_a(Container container, int slot, ItemStack stack) { }
    public void func_71112_a(Container container, int id, int value) { }
    public void func_175173_a(Container container, IInventory inventory) { }

    // ---- stats, recipes
    public void func_71064_a(StatBase stat, int amount) { this.statsFile.func_150871_b(this, stat, amount); }
    public void func_175145_a(StatBase stat) { this.statsFile.func_150873_a(this, stat, 0); }
    public StatisticsManagerServer func_147099_x() { return this.statsFile; }
    public RecipeBookServer func_192037_E() { return this.recipeBook; }
    public void func_192021_a(List<IRecipe> recipes) { this.recipeBook.func_193835_a(recipes, this); }
    public void func_192022_b(List<IRecipe> recipes) { this.recipeBook.func_193834_b(recipes, this); }

    public void func_193102_a(ResourceLocation[] names)
    {
        List<IRecipe> list = new ArrayList<IRecipe>();
        for (ResourceLocation name : names)
        {
            IRecipe r = name == null ? null : CraftingManager.func_193373_a(name);
            if (r != null) list.add(r);
        }
        this.func_192021_a(list);
    }

    @Nullable public Vec3d func_193106_Q() { return this.enteredNetherPosition; }

    @Nullable public net.minecraft.entity.Entity func_184204_a(int dimension)
    {
        if (dimension == -1 && this.field_71093_bK == 0) this.enteredNetherPosition = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        else if (dimension != 0 && dimension != -1) this.enteredNetherPosition = null;
        WorldServer target = this.field_71133_b.func_71218_a(dimension);
        if (target == null || net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityTravelToDimensionEvent(this, dimension))) return null;
        this.func_71121_q().func_72900_e(this);
        this.field_70128_L = false;
        this.field_71093_bK = dimension;
        this.func_70029_a(target);
        this.field_71134_c.field_73092_a = target;
        target.func_72838_d(this);
        return this;
    }

    public void func_70014_b(NBTTagCompound c)
    {
        super.func_70014_b(c);
        c.func_74768_a("playerGameType", this.gameType.func_77148_a());
        c.func_74782_a("recipeBook", this.recipeBook.func_192824_e());
        if (this.enteredNetherPosition != null)
        {
            NBTTagCompound p = new NBTTagCompound();
            p.func_74780_a("x", this.enteredNetherPosition.field_72450_a);
            p.func_74780_a("y", this.enteredNetherPosition.field_72448_b);
            p.func_74780_a("z", this.enteredNetherPosition.field_72449_c);
            c.func_74782_a("enteredNetherPosition", p);
        }
    }

    public void func_70037_a(NBTTagCompound c)
    {
        super.func_70037_a(c);
        if (c.func_150297_b("playerGameType", 99)) this.func_71033_a(GameType.func_77146_a(c.func_74762_e("playerGameType")));
        if (c.func_150297_b("recipeBook", 10)) this.recipeBook.func_192825_a(c.func_74775_l("recipeBook"));
        if (c.func_150297_b("enteredNetherPosition", 10))
        {
            NBTTagCompound p = c.func_74775_l("enteredNetherPosition");
            this.enteredNetherPosition = new Vec3d(p.func_74769_h("x"), p.func_74769_h("y"), p.func_74769_h("z"));
        }
    }
}
