// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity;

import java.util.UUID;

import javax.annotation.Nullable;

public interface IEntityOwnable
{
    @Nullable UUID func_184753_b();
    @Nullable Entity func_70902_q();
}
