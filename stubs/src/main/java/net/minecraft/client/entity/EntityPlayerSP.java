// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.entity;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.stats.StatisticsManager;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;

/** The client's own player. */
public class EntityPlayerSP extends AbstractClientPlayer
{
    public final NetHandlerPlayClient field_71174_a; // connection
    protected final Minecraft field_71159_c;         // mc
    private final StatisticsManager statWriter;
    /** The game mode, as the server last told the client. */
    public GameType gameType = GameType.SURVIVAL;

    public EntityPlayerSP(Minecraft mc, World world, NetHandlerPlayClient connection, StatisticsManager statWriter, String name, UUID id)
    {
        super(world, name, id);
        this.field_71159_c = mc;
        this.field_71174_a = connection;
        this.statWriter = statWriter;
    }

    /** getStatFileWriter */
    public StatisticsManager func_146107_m() { return this.statWriter; }

    /** closeScreen: back to the player's own inventory container, the open screen closes, and the server closes its container (CPacketCloseWindow, in process). */
    @Override
    public void func_71053_j()
    {
        this.field_71070_bA = this.field_71069_bz;
        this.field_71159_c.func_147108_a(null);
        EntityPlayerMP serverPlayer = this.getServerPlayer();
        if (serverPlayer != null)
            serverPlayer.func_71128_l();
    }

    /** As the host's slot, held-item, experience and hand-state packets: copies of the server player's stacks that differ, its selected slot, experience, and a use it has begun. */
    public void syncFromServer()
    {
        EntityPlayerMP serverPlayer = this.getServerPlayer();
        if (serverPlayer == null) return;
        for (int i = 0; i < this.field_71071_by.func_70302_i_(); ++i)
        {
            ItemStack theirs = serverPlayer.field_71071_by.func_70301_a(i);
            if (!ItemStack.func_77989_b(theirs, this.field_71071_by.func_70301_a(i))) this.field_71071_by.func_70299_a(i, theirs.func_77946_l());
        }
        this.field_71071_by.field_70461_c = serverPlayer.field_71071_by.field_70461_c;
        this.field_71068_ca = serverPlayer.field_71068_ca;
        this.field_71106_cc = serverPlayer.field_71106_cc;
        this.field_71067_cb = serverPlayer.field_71067_cb;
        if (serverPlayer.func_184587_cr() && !this.func_184587_cr())
        {
            this.func_184598_c(serverPlayer.func_184600_cs());
            this.field_184628_bn = serverPlayer.func_184605_cv();
        }
    }

    /** The client player's own use countdown each client tick; the item finishes on the client side too. */
    public void tickActiveHand() { this.updateActiveHand(); }

    @Override
    protected boolean finishesUseHere() { return true; }

    /** The integrated server's player for this client player, or null. */
    public EntityPlayerMP getServerPlayer()
    {
        IntegratedServer server = this.field_71159_c.func_71401_C();
        return server == null ? null : server.func_184103_al().func_177451_a(this.func_110124_au());
    }

    @Override
    public boolean func_175149_v() { return this.gameType == GameType.SPECTATOR; }

    @Override
    public boolean func_184812_l_() { return this.gameType == GameType.CREATIVE; }

    /** A client-side player flag the mod reads to show debug outlines; off unless a run sets it. */
    public boolean debugFlag;
    public boolean func_189808_dh() { return this.debugFlag; }

    /** sendMessage: a message for this player shows in the client's chat. */
    @Override
    public void func_145747_a(ITextComponent message)
    {
        this.field_71174_a.handleChat(ChatType.SYSTEM, message);
    }
}
