// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai.attributes;

import javax.annotation.Nullable;

public interface IAttribute
{
    String func_111108_a();
    double func_111109_a(double value);
    double func_111110_b();
    boolean func_111111_c();
    @Nullable IAttribute func_180372_d();
}
