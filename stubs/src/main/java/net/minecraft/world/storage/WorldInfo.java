// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.GameRules;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;

/** The world's level data: seed, spawn, time, weather, difficulty, game rules (saved as level.dat). */
public class WorldInfo
{
    private long randomSeed;
    private WorldType terrainType = WorldType.field_77137_b;
    private int spawnX, spawnY = 64, spawnZ;
    private long totalTime, worldTime;
    private String levelName = "world";
    private int cleanWeatherTime, rainTime, thunderTime;
    private boolean raining, thundering;
    private GameType gameType = GameType.SURVIVAL;
    private boolean hardcore, allowCommands;
    private EnumDifficulty difficulty = EnumDifficulty.NORMAL;
    private GameRules gameRules = new GameRules();
    private boolean initialized;
    private boolean mapFeaturesEnabled = true;

    public WorldInfo(WorldSettings settings, String name)
    {
        this.randomSeed = settings.func_77160_d();
        this.gameType = settings.func_77162_e();
        this.hardcore = settings.func_77158_f();
        this.terrainType = settings.func_77165_h();
        this.allowCommands = settings.func_77163_i();
        this.mapFeaturesEnabled = settings.func_77164_g();
        this.levelName = name;
    }

    /**
     * Reads only the keys below, while Minecraft's WorldInfo also reads others, such as
     * generatorOptions, DifficultyLocked and the world border, which this stub drops.
     */
    public WorldInfo(NBTTagCompound nbt)
    {
        this.randomSeed = nbt.func_74763_f("RandomSeed");
        WorldType type = WorldType.func_77130_a(nbt.func_74779_i("generatorName"));
        if (type != null) this.terrainType = type;
        this.gameType = GameType.func_77146_a(nbt.func_74762_e("GameType"));
        this.spawnX = nbt.func_74762_e("SpawnX");
        this.spawnY = nbt.func_74762_e("SpawnY");
        this.spawnZ = nbt.func_74762_e("SpawnZ");
        this.totalTime = nbt.func_74763_f("Time");
        this.worldTime = nbt.func_74763_f("DayTime");
        this.levelName = nbt.func_74779_i("LevelName");
        this.cleanWeatherTime = nbt.func_74762_e("clearWeatherTime");
        this.rainTime = nbt.func_74762_e("rainTime");
        this.raining = nbt.func_74767_n("raining");
        this.thunderTime = nbt.func_74762_e("thunderTime");
        this.thundering = nbt.func_74767_n("thundering");
        this.hardcore = nbt.func_74767_n("hardcore");
        this.allowCommands = nbt.func_74767_n("allowCommands");
        this.initialized = nbt.func_74767_n("initialized");
        if (nbt.func_74764_b("MapFeatures")) this.mapFeaturesEnabled = nbt.func_74767_n("MapFeatures");
        if (nbt.func_74764_b("Difficulty")) this.difficulty = EnumDifficulty.func_151523_a(nbt.func_74771_c("Difficulty"));
        if (nbt.func_74764_b("GameRules")) this.gameRules.func_82768_a(nbt.func_74775_l("GameRules"));
    }

    /**
     * Writes only the keys listed here, so the world border, generator options and version data
     * that Minecraft saves are lost when a level goes through this stub.
     */
    public NBTTagCompound func_76066_a()
    {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74772_a("RandomSeed", this.randomSeed);
        nbt.func_74778_a("generatorName", this.terrainType.func_77127_a());
        nbt.func_74768_a("GameType", this.gameType.func_77148_a());
        nbt.func_74768_a("SpawnX", this.spawnX);
        nbt.func_74768_a("SpawnY", this.spawnY);
        nbt.func_74768_a("SpawnZ", this.spawnZ);
        nbt.func_74772_a("Time", this.totalTime);
        nbt.func_74772_a("DayTime", this.worldTime);
        nbt.func_74778_a("LevelName", this.levelName);
        nbt.func_74768_a("clearWeatherTime", this.cleanWeatherTime);
        nbt.func_74768_a("rainTime", this.rainTime);
        nbt.func_74757_a("raining", this.raining);
        nbt.func_74768_a("thunderTime", this.thunderTime);
        nbt.func_74757_a("thundering", this.thundering);
        nbt.func_74757_a("hardcore", this.hardcore);
        nbt.func_74757_a("allowCommands", this.allowCommands);
        nbt.func_74757_a("initialized", this.initialized);
        nbt.func_74757_a("MapFeatures", this.mapFeaturesEnabled);
        nbt.func_74774_a("Difficulty", (byte)this.difficulty.func_151525_a());
        nbt.func_74782_a("GameRules", this.gameRules.func_82770_a());
        return nbt;
    }

    public long func_76063_b() { return this.randomSeed; }

    public int func_76079_c() { return this.spawnX; }

    public int func_76075_d() { return this.spawnY; }

    public int func_76074_e() { return this.spawnZ; }

    public void func_176143_a(BlockPos spawnPoint)
    {
        this.spawnX = spawnPoint.func_177958_n();
        this.spawnY = spawnPoint.func_177956_o();
        this.spawnZ = spawnPoint.func_177952_p();
    }

    public long func_82573_f() { return this.totalTime; }

    public void func_82572_b(long time) { this.totalTime = time; }

    public long func_76073_f() { return this.worldTime; }

    public void func_76068_b(long time) { this.worldTime = time; }

    public String func_76065_j() { return this.levelName; }

    public void func_76062_a(String worldName) { this.levelName = worldName; }

    public int func_176133_A() { return this.cleanWeatherTime; }

    public void func_176142_i(int time) { this.cleanWeatherTime = time; }

    public boolean func_76061_m() { return this.thundering; }

    public void func_76069_a(boolean thunderingIn) { this.thundering = thunderingIn; }

    public int func_76071_n() { return this.thunderTime; }

    public void func_76090_f(int time) { this.thunderTime = time; }

    public boolean func_76059_o() { return this.raining; }

    public void func_76084_b(boolean isRaining) { this.raining = isRaining; }

    public int func_76083_p() { return this.rainTime; }

    public void func_76080_g(int time) { this.rainTime = time; }

    public GameType func_76077_q() { return this.gameType; }

    public void func_76060_a(GameType type) { this.gameType = type; }

    public boolean func_76093_s() { return this.hardcore; }

    public boolean func_76089_r() { return this.mapFeaturesEnabled; }

    public boolean func_76086_u() { return this.allowCommands; }

    public WorldType func_76067_t() { return this.terrainType; }

    public boolean func_76070_v() { return this.initialized; }

    public void func_76091_d(boolean initializedIn) { this.initialized = initializedIn; }

    public GameRules func_82574_x() { return this.gameRules; }

    public EnumDifficulty func_176130_y() { return this.difficulty; }

    public void func_176144_a(EnumDifficulty newDifficulty) { this.difficulty = newDifficulty; }
}
