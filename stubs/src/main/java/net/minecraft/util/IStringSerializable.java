// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l();
}
