// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.server.management;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

/** The players on the server; each is saved to world/playerdata/<uuid>.dat. */
public class PlayerList
{
    private static final Logger LOGGER = LogManager.getLogger();
    private final MinecraftServer server;
    private final List<EntityPlayerMP> playerEntityList = new ArrayList<EntityPlayerMP>();
    private final Map<UUID, EntityPlayerMP> uuidToPlayerMap = new HashMap<UUID, EntityPlayerMP>();
    private final Map<UUID, Integer> opLevels = new HashMap<UUID, Integer>();

    public PlayerList(MinecraftServer serverIn)
    {
        this.server = serverIn;
    }

    /** The offline-mode UUID of a name, as an offline server gives it. */
    public static UUID offlineUUID(String name)
    {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Makes the player of that name, loads its saved data (or puts it at the overworld spawn), adds it to its
     * world and to this list. The caller posts Forge's PlayerLoggedInEvent.
     */
    public EntityPlayerMP loginPlayer(String name)
    {
        WorldServer overworld = this.server.func_71218_a(0);
        EntityPlayerMP player = new EntityPlayerMP(this.server, overworld, name, offlineUUID(name), new PlayerInteractionManager(overworld));
        NBTTagCompound data = this.func_72380_a(player);
        WorldServer world = overworld;
        if (data != null && data.func_74764_b("Dimension"))
        {
            WorldServer saved = this.server.func_71218_a(data.func_74762_e("Dimension"));
            if (saved != null) world = saved;
        }
        player.func_70029_a(world);
        player.field_71134_c.field_73092_a = world;
        if (data == null)
        {
            BlockPos spawn = world.func_175694_M();
            player.func_70012_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D, 0.0F, 0.0F);
        }
        this.func_72377_c(player);
        return player;
    }

    public void func_72377_c(EntityPlayerMP playerIn)
    {
        this.playerEntityList.add(playerIn);
        this.uuidToPlayerMap.put(playerIn.func_110124_au(), playerIn);
        playerIn.setPermissionLevel(this.getOpLevel(playerIn.func_110124_au()));
        playerIn.func_71121_q().func_72838_d(playerIn);
    }

    /** Saves the player and takes it out of its world and this list. */
    public void func_72367_e(EntityPlayerMP playerIn)
    {
        this.func_72391_b(playerIn);
        playerIn.func_71121_q().func_72900_e(playerIn);
        this.playerEntityList.remove(playerIn);
        this.uuidToPlayerMap.remove(playerIn.func_110124_au());
    }

    private File playerFile(EntityPlayerMP player)
    {
        return new File(new File(this.server.getWorldDirectory(), "playerdata"), player.func_110124_au().toString() + ".dat");
    }

    /** Reads the player's saved data into it; returns the data, or null for a new player. */
    @Nullable
    public NBTTagCompound func_72380_a(EntityPlayerMP playerIn)
    {
        File file = this.playerFile(playerIn);
        if (!file.isFile()) return null;
        try (InputStream in = new FileInputStream(file))
        {
            NBTTagCompound data = CompressedStreamTools.func_74796_a(in);
            playerIn.func_70020_e(data);
            return data;
        }
        catch (Exception e)
        {
            LOGGER.warn("Failed to load player data for " + playerIn.func_70005_c_(), e);
            return null;
        }
    }

    protected void func_72391_b(EntityPlayerMP playerIn)
    {
        File file = this.playerFile(playerIn);
        file.getParentFile().mkdirs();
        File tmp = new File(file.getParentFile(), file.getName() + ".tmp");
        try
        {
            NBTTagCompound data = playerIn.func_189511_e(new NBTTagCompound());
            try (OutputStream out = new FileOutputStream(tmp))
            {
                CompressedStreamTools.func_74799_a(data, out);
            }
            if (file.exists()) file.delete();
            if (!tmp.renameTo(file)) throw new java.io.IOException("could not rename " + tmp);
        }
        catch (Exception e)
        {
            LOGGER.warn("Failed to save player data for " + playerIn.func_70005_c_(), e);
        }
    }

    public void func_72389_g()
    {
        for (EntityPlayerMP player : this.playerEntityList)
            this.func_72391_b(player);
    }

    public List<EntityPlayerMP> func_181057_v() { return this.playerEntityList; }

    @Nullable
    public EntityPlayerMP func_152612_a(String username)
    {
        for (EntityPlayerMP player : this.playerEntityList)
            if (player.func_70005_c_().equalsIgnoreCase(username)) return player;
        return null;
    }

    @Nullable
    public EntityPlayerMP func_177451_a(UUID playerUUID) { return this.uuidToPlayerMap.get(playerUUID); }

    public String[] func_72369_d()
    {
        String[] names = new String[this.playerEntityList.size()];
        for (int i = 0; i < names.length; ++i)
            names[i] = this.playerEntityList.get(i).func_70005_c_();
        return names;
    }

    public int func_72394_k() { return this.playerEntityList.size(); }

    /** Sends a chat message to the server log and every player. */
    public void func_148539_a(ITextComponent component)
    {
        this.server.func_145747_a(component);
        for (EntityPlayerMP player : this.playerEntityList)
            player.func_145747_a(component);
    }

    /** Makes the player an operator at that permission level (0 removes it); an online player gets it at once. */
    public void setOpLevel(UUID id, int level)
    {
        if (level <= 0) this.opLevels.remove(id);
        else this.opLevels.put(id, level);
        EntityPlayerMP online = this.uuidToPlayerMap.get(id);
        if (online != null) online.setPermissionLevel(Math.max(0, level));
    }

    /** The player's operator level, 0 when not an operator. */
    public int getOpLevel(UUID id)
    {
        Integer level = this.opLevels.get(id);
        return level == null ? 0 : level;
    }

    public MinecraftServer func_72365_p() { return this.server; }
}
