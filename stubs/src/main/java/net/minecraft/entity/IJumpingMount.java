// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity;

public interface IJumpingMount
{
    void func_110206_u(int jumpPowerIn);
    boolean func_184776_b();
    void func_184775_b(int jumpPowerIn);
    void func_184777_r_();
}
