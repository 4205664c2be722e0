// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util.math;

import java.util.Random;

public class MathHelper {
    /**
     * Exact Math.sin and Math.cos here; the game's MathHelper reads both from a lookup table, so
     * values differ slightly.
     */
    public static float func_76126_a(float v) { return (float) Math.sin(v); }

    public static float func_76134_b(float v) { return (float) Math.cos(v); }

    public static float func_76133_a(double v) { return (float) Math.sqrt(v); }

    public static int func_76128_c(double v) { return (int) Math.floor(v); }

    public static int func_76143_f(double v) { return (int) Math.ceil(v); }

    public static int func_76130_a(int v) { return Math.abs(v); }

    public static int func_76125_a(int v, int min, int max) { return v < min ? min : (v > max ? max : v); }

    public static float func_76131_a(float v, float min, float max) { return v < min ? min : (v > max ? max : v); }

    public static double func_151237_a(double v, double min, double max) { return v < min ? min : (v > max ? max : v); }

    /** wrapDegrees: into [-180, 180) */
    public static float func_76142_g(float v) {
        v = v % 360.0F;
        if (v >= 180.0F) v -= 360.0F;
        if (v < -180.0F) v += 360.0F;
        return v;
    }

    public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }

}
