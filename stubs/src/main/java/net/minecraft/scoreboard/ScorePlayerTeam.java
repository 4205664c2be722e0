// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.scoreboard;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ScorePlayerTeam extends Team
{
    private final Scoreboard scoreboard;
    private final String name;
    private final Set<String> membershipSet = new LinkedHashSet<String>();
    private String displayName;
    private String prefix = "";
    private String suffix = "";
    private boolean allowFriendlyFire = true;
    private boolean canSeeFriendlyInvisibles = true;

    public ScorePlayerTeam(Scoreboard scoreboardIn, String nameIn)
    {
        this.scoreboard = scoreboardIn;
        this.name = nameIn;
        this.displayName = nameIn;
    }

    public String func_96661_b() { return this.name; }
    public String func_96669_c() { return this.displayName; }
    /**
     * These setters only store the value; Minecraft's team setters also tell the scoreboard so the
     * change is sent out, and reject a null prefix or suffix.
     */
    public void func_96664_a(String name) { this.displayName = name; }
    public Collection<String> func_96670_d() { return this.membershipSet; }
    public String func_96668_e() { return this.prefix; }
    public void func_96666_b(String p) { this.prefix = p; }
    public String func_96663_f() { return this.suffix; }
    public void func_96662_c(String s) { this.suffix = s; }
    public String func_142053_d(String input) { return this.prefix + input + this.suffix; }
    public boolean func_96665_g() { return this.allowFriendlyFire; }
    public void func_96660_a(boolean b) { this.allowFriendlyFire = b; }
    public boolean func_98297_h() { return this.canSeeFriendlyInvisibles; }
    public void func_98300_b(boolean b) { this.canSeeFriendlyInvisibles = b; }
}
