// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.passive;

public enum HorseArmorType
{
    NONE(0), IRON(5, "iron", "meo"), GOLD(7, "gold", "goo"), DIAMOND(11, "diamond", "dio");

    private final String textureName;
    private final String hash;
    private final int protection;

    private HorseArmorType(int armorStrength) { this(armorStrength, null, ""); }

    private HorseArmorType(int armorStrength, String name, String hashIn)
    {
        this.protection = armorStrength;
        this.textureName = name == null ? null : "textures/entity/horse/armor/horse_armor_" + name + ".png";
        this.hash = "hoa_" + hashIn;
    }

    public int func_188579_a() { return this.ordinal(); }
    public String func_188573_b() { return this.hash; }
    public int func_188578_c() { return this.protection; }
    public String func_188574_d() { return this.textureName; }
    public static HorseArmorType func_188575_a(int ordinal) { return values()[ordinal]; }
}
