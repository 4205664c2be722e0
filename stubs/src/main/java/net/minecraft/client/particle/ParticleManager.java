// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Keeps the live particles and ticks them each client tick; draws nothing. */
public class ParticleManager
{
    private final List<Particle> particles = new ArrayList<Particle>();

    /** addEffect */
    public void func_78873_a(Particle effect) { this.particles.add(effect); }

    /** updateEffects */
    public void func_78868_a()
    {
        for (Particle p : new ArrayList<Particle>(this.particles)) p.func_189213_a();
        for (Iterator<Particle> it = this.particles.iterator(); it.hasNext();)
            if (!it.next().func_187113_k()) it.remove();
    }
}
