// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

public enum EnumSkyBlock
{
    SKY(15),
    BLOCK(0);

    public final int field_77198_c;

    EnumSkyBlock(int defaultLightValue)
    {
        this.field_77198_c = defaultLightValue;
    }
}
