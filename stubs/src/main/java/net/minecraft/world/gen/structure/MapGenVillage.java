// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.gen.structure;

/** The village generator's type. The stand-in generates no villages (no concrete village generator is given). */
public abstract class MapGenVillage extends MapGenStructure
{
    public String func_143025_a() { return "Village"; }
}
