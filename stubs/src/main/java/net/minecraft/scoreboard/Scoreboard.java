// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.scoreboard;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/** Teams and their members (by name). */
public class Scoreboard
{
    private final Map<String, ScorePlayerTeam> teams = new HashMap<String, ScorePlayerTeam>();
    private final Map<String, ScorePlayerTeam> teamMemberships = new HashMap<String, ScorePlayerTeam>();

    @Nullable public ScorePlayerTeam func_96508_e(String name) { return this.teams.get(name); }

    public ScorePlayerTeam func_96527_f(String name)
    {
        if (name.length() > 16) throw new IllegalArgumentException("The team name '" + name + "' is too long!");
        if (this.teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        ScorePlayerTeam team = new ScorePlayerTeam(this, name);
        this.teams.put(name, team);
        return team;
    }

    /**
     * Removing a team, like creating one, tells no listener here; the real scoreboard broadcasts
     * both changes.
     */
    public void func_96511_d(ScorePlayerTeam team)
    {
        this.teams.remove(team.func_96661_b());
        for (String member : team.func_96670_d()) this.teamMemberships.remove(member);
    }

    /**
     * Player names of any length are accepted here, while the real scoreboard throws
     * IllegalArgumentException for names over 40 characters.
     */
    public boolean func_151392_a(String player, String teamName)
    {
        ScorePlayerTeam team = this.func_96508_e(teamName);
        if (team == null) return false;
        if (this.func_96509_i(player) != null) this.func_96524_g(player);
        this.teamMemberships.put(player, team);
        team.func_96670_d().add(player);
        return true;
    }

    public boolean func_96524_g(String player)
    {
        ScorePlayerTeam team = this.func_96509_i(player);
        if (team == null) return false;
        this.func_96512_b(player, team);
        return true;
    }

    public void func_96512_b(String player, ScorePlayerTeam team)
    {
        if (this.func_96509_i(player) != team) throw new IllegalStateException("Player is either on another team or not on any team. Cannot remove from team '" + team.func_96661_b() + "'.");
        this.teamMemberships.remove(player);
        team.func_96670_d().remove(player);
    }

    public Collection<String> func_96531_f() { return this.teams.keySet(); }
    public Collection<ScorePlayerTeam> func_96525_g() { return this.teams.values(); }
    @Nullable public ScorePlayerTeam func_96509_i(String player) { return this.teamMemberships.get(player); }
}
