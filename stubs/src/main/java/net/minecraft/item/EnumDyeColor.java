// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.item;

import net.minecraft.util.IStringSerializable;

public enum EnumDyeColor implements IStringSerializable
{
    WHITE(0, "white", "white", 0xF9FFFE),
    ORANGE(1, "orange", "orange", 0xF9801D),
    MAGENTA(2, "magenta", "magenta", 0xC74EBD),
    LIGHT_BLUE(3, "light_blue", "lightBlue", 0x3AB3DA),
    YELLOW(4, "yellow", "yellow", 0xFED83D),
    LIME(5, "lime", "lime", 0x80C71F),
    PINK(6, "pink", "pink", 0xF38BAA),
    GRAY(7, "gray", "gray", 0x474F52),
    SILVER(8, "silver", "silver", 0x9D9D97),
    CYAN(9, "cyan", "cyan", 0x169C9C),
    PURPLE(10, "purple", "purple", 0x8932B8),
    BLUE(11, "blue", "blue", 0x3C44AA),
    BROWN(12, "brown", "brown", 0x835432),
    GREEN(13, "green", "green", 0x5E7C16),
    RED(14, "red", "red", 0xB02E26),
    BLACK(15, "black", "black", 0x1D1D21);

    private final int meta;
    private final String name;
    private final String unlocalizedName;
    private final int colorValue;

    private EnumDyeColor(int meta, String name, String unlocalizedName, int colorValue)
    {
        this.meta = meta;
        this.name = name;
        this.unlocalizedName = unlocalizedName;
        this.colorValue = colorValue;
    }

    /** Block/wool metadata: white is 0. */
    public int func_176765_a() { return this.meta; }

    /** Dye item damage: black is 0, white is 15. */
    public int func_176767_b() { return 15 - this.meta; }

    public String func_176762_d() { return this.unlocalizedName; }

    public int func_193350_e() { return this.colorValue; }

    public float[] func_193349_f()
    {
        return new float[] {(this.colorValue >> 16 & 255) / 255.0F, (this.colorValue >> 8 & 255) / 255.0F, (this.colorValue & 255) / 255.0F};
    }

    /**
     * Meta outside 0 to 15 wraps by its low four bits here, so 17 gives orange; Minecraft returns
     * white.
     */
    public static EnumDyeColor func_176764_b(int meta) { return values()[(meta & 15)]; }

    /**
     * Damage outside 0 to 15 wraps too, so 17 gives red; Minecraft returns black.
     */
    public static EnumDyeColor func_176766_a(int damage) { return values()[15 - (damage & 15)]; }

    public String func_176610_l() { return this.name; }

    public String toString() { return this.unlocalizedName; }
}
