// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

public enum EnumDifficulty
{
    PEACEFUL(0, "options.difficulty.peaceful"),
    EASY(1, "options.difficulty.easy"),
    NORMAL(2, "options.difficulty.normal"),
    HARD(3, "options.difficulty.hard");

    private final int id;
    private final String translationKey;

    EnumDifficulty(int id, String key)
    {
        this.id = id;
        this.translationKey = key;
    }

    public int func_151525_a() { return this.id; }

    public static EnumDifficulty func_151523_a(int id) { return values()[id % values().length]; }

    public String func_151526_b() { return this.translationKey; }
}
