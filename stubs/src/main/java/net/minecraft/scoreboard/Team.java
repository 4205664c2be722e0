// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.scoreboard;

import java.util.Collection;

import javax.annotation.Nullable;

public abstract class Team
{
    public boolean func_142054_a(@Nullable Team other) { return other != null && this == other; }
    public abstract String func_96661_b();
    public abstract boolean func_96665_g();     // allowFriendlyFire
    public abstract Collection<String> func_96670_d();
}
