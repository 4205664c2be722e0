// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

public class FluidRegistry
{
    private static final Map<String, Fluid> FLUIDS = new HashMap<String, Fluid>();

    /** Keeps the fluid by its name; false if the name is taken. */
    public static boolean registerFluid(Fluid fluid)
    {
        if (FLUIDS.containsKey(fluid.getName())) return false;
        FLUIDS.put(fluid.getName(), fluid);
        return true;
    }

    public static Fluid getFluid(String name) { return FLUIDS.get(name); }
}
