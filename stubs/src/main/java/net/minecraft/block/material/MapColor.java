// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block.material;

import net.minecraft.item.EnumDyeColor;

public class MapColor
{
    public static final MapColor[] field_76281_a = new MapColor[64];
    public static final MapColor field_151660_b = new MapColor(0, 0);           // air
    public static final MapColor field_151661_c = new MapColor(1, 0x7FB238);    // grass
    public static final MapColor field_151658_d = new MapColor(2, 0xF7E9A3);    // sand
    public static final MapColor field_151659_e = new MapColor(3, 0xC7C7C7);    // cloth
    public static final MapColor field_151656_f = new MapColor(4, 0xFF0000);    // tnt
    public static final MapColor field_151657_g = new MapColor(5, 0xA0A0FF);    // ice
    public static final MapColor field_151668_h = new MapColor(6, 0xA7A7A7);    // iron
    public static final MapColor field_151669_i = new MapColor(7, 0x007C00);    // foliage
    public static final MapColor field_151666_j = new MapColor(8, 0xFFFFFF);    // snow
    public static final MapColor field_151667_k = new MapColor(9, 0xA4A8B8);    // clay
    public static final MapColor field_151664_l = new MapColor(10, 0x976D4D);   // dirt
    public static final MapColor field_151665_m = new MapColor(11, 0x707070);   // stone
    public static final MapColor field_151662_n = new MapColor(12, 0x4040FF);   // water
    public static final MapColor field_151663_o = new MapColor(13, 0x8F7748);   // wood
    public static final MapColor field_151677_p = new MapColor(14, 0xFFFCF5);   // quartz
    public static final MapColor field_151676_q = new MapColor(15, 0xD87F33);   // adobe
    public static final MapColor field_151675_r = new MapColor(16, 0xB24CD8);   // magenta
    public static final MapColor field_151651_C = new MapColor(27, 0x667F33);   // green
    public static final MapColor field_151645_D = new MapColor(28, 0x993333);   // red
    public static final MapColor field_151646_E = new MapColor(29, 0x191919);   // black
    public static final MapColor field_151647_F = new MapColor(30, 0xFAEE4D);   // gold
    public static final MapColor field_151648_G = new MapColor(31, 0x5CDBD5);   // diamond
    public static final MapColor field_151653_I = new MapColor(33, 0x00D93A);   // emerald
    public static final MapColor field_151654_J = new MapColor(34, 0x15141F);   // obsidian
    public static final MapColor field_151655_K = new MapColor(35, 0x700200);   // netherrack
    public static final MapColor field_193561_M = new MapColor(36, 0xD1B1A1);   // white stained hardened clay

    /**
     * Only some host colours exist in this stub: entries such as 32 and 37 to 51 of field_76281_a
     * stay null here, while the host fills every index up to 51.
     */
    private static final int[] DYE_INDEX = {8, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29};
    public static final MapColor field_151674_s = new MapColor(17, 0x6699D8);   // light blue
    public static final MapColor field_151673_t = new MapColor(18, 0xE5E533);   // yellow
    public static final MapColor field_151672_u = new MapColor(19, 0x7FCC19);   // lime
    public static final MapColor field_151671_v = new MapColor(20, 0xF27FA5);   // pink
    public static final MapColor field_151670_w = new MapColor(21, 0x4C4C4C);   // gray
    public static final MapColor field_151680_x = new MapColor(22, 0x999999);   // silver
    public static final MapColor field_151679_y = new MapColor(23, 0x4C7F99);   // cyan
    public static final MapColor field_151678_z = new MapColor(24, 0x7F3FB2);   // purple
    public static final MapColor field_151649_A = new MapColor(25, 0x334CB2);   // blue
    public static final MapColor field_151650_B = new MapColor(26, 0x664C33);   // brown

    public final int field_76291_p;
    public final int field_76290_q;

    private MapColor(int index, int color)
    {
        this.field_76290_q = index;
        this.field_76291_p = color;
        field_76281_a[index] = this;
    }

    /** The map colour of a dye colour. */
    public static MapColor func_193558_a(EnumDyeColor dyeColorIn) { return field_76281_a[DYE_INDEX[dyeColorIn.func_176765_a()]]; }
}
