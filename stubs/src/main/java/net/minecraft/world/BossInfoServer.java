// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;

/** A boss bar on the server with the players who see it. */
public class BossInfoServer extends BossInfo
{
    private final Set<EntityPlayerMP> players = new LinkedHashSet<EntityPlayerMP>();

    public BossInfoServer(ITextComponent nameIn, BossInfo.Color colorIn, BossInfo.Overlay overlayIn)
    {
        super(UUID.randomUUID(), nameIn, colorIn, overlayIn);
    }

    public void func_186760_a(EntityPlayerMP player) { this.players.add(player); }

    public void func_186761_b(EntityPlayerMP player) { this.players.remove(player); }

    public Collection<EntityPlayerMP> func_186757_c() { return Collections.unmodifiableCollection(this.players); }
}
