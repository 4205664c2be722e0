// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

import net.minecraft.entity.player.PlayerCapabilities;

public enum GameType
{
    NOT_SET(-1, "", ""),
    SURVIVAL(0, "survival", "s"),
    CREATIVE(1, "creative", "c"),
    ADVENTURE(2, "adventure", "a"),
    SPECTATOR(3, "spectator", "sp");

    private final int id;
    private final String name;
    private final String shortName;

    GameType(int id, String name, String shortName)
    {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
    }

    public int func_77148_a() { return this.id; }

    public String func_77149_b() { return this.name; }

    /** Sets the abilities this mode gives. */
    public void func_77147_a(PlayerCapabilities capabilities)
    {
        if (this == CREATIVE)
        {
            capabilities.field_75101_c = true;
            capabilities.field_75098_d = true;
            capabilities.field_75102_a = true;
        }
        else if (this == SPECTATOR)
        {
            capabilities.field_75101_c = true;
            capabilities.field_75098_d = false;
            capabilities.field_75102_a = true;
            capabilities.field_75100_b = true;
        }
        else
        {
            capabilities.field_75101_c = false;
            capabilities.field_75098_d = false;
            capabilities.field_75102_a = false;
            capabilities.field_75100_b = false;
        }
        capabilities.field_75099_e = !this.func_82752_c();
    }

    public boolean func_82752_c() { return this == ADVENTURE || this == SPECTATOR; }

    public boolean func_77145_d() { return this == CREATIVE; }

    public boolean func_77144_e() { return this == SURVIVAL || this == ADVENTURE; }

    public static GameType func_77146_a(int idIn)
    {
        for (GameType t : values())
            if (t.id == idIn) return t;
        return SURVIVAL;
    }

    public static GameType func_77142_a(String nameIn)
    {
        for (GameType t : values())
            if (t.name.equals(nameIn) || t.shortName.equals(nameIn)) return t;
        return SURVIVAL;
    }
}
