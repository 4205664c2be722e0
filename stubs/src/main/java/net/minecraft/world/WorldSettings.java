// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

/**
 * Unlike Minecraft's own class, this one keeps no bonus-chest flag and no generator options.
 */
public final class WorldSettings
{
    private final long seed;
    private final GameType gameType;
    private final boolean mapFeaturesEnabled;
    private final boolean hardcoreEnabled;
    private final WorldType terrainType;
    private boolean commandsAllowed;

    public WorldSettings(long seedIn, GameType gameType, boolean enableMapFeatures, boolean hardcoreMode, WorldType worldTypeIn)
    {
        this.seed = seedIn;
        this.gameType = gameType;
        this.mapFeaturesEnabled = enableMapFeatures;
        this.hardcoreEnabled = hardcoreMode;
        this.terrainType = worldTypeIn;
    }

    public WorldSettings func_77159_a() { this.commandsAllowed = true; return this; }

    public long func_77160_d() { return this.seed; }

    public GameType func_77162_e() { return this.gameType; }

    public boolean func_77158_f() { return this.hardcoreEnabled; }

    public boolean func_77164_g() { return this.mapFeaturesEnabled; }

    public WorldType func_77165_h() { return this.terrainType; }

    public boolean func_77163_i() { return this.commandsAllowed; }
}
