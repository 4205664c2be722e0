// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util;

public interface ITickable {
    void func_73660_a();
}
