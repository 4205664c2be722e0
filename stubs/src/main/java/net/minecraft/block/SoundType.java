// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType
{
    public static final SoundType field_185848_a = of("wood", 1.0F, 1.0F);
    public static final SoundType field_185849_b = of("gravel", 1.0F, 1.0F);
    public static final SoundType field_185850_c = of("grass", 1.0F, 1.0F);
    public static final SoundType field_185851_d = of("stone", 1.0F, 1.0F);
    public static final SoundType field_185852_e = of("metal", 1.0F, 1.5F);
    public static final SoundType field_185853_f = of("glass", 1.0F, 1.0F);
    public static final SoundType field_185854_g = of("cloth", 1.0F, 1.0F);
    public static final SoundType field_185855_h = of("sand", 1.0F, 1.0F);
    public static final SoundType field_185856_i = of("snow", 1.0F, 1.0F);
    public static final SoundType field_185859_l = of("slime", 1.0F, 1.0F);

    public final float field_185860_m;
    public final float field_185861_n;
    private final SoundEvent breakSound, stepSound, placeSound, hitSound, fallSound;

    public SoundType(float volumeIn, float pitchIn, SoundEvent breakSoundIn, SoundEvent stepSoundIn, SoundEvent placeSoundIn, SoundEvent hitSoundIn, SoundEvent fallSoundIn)
    {
        this.field_185860_m = volumeIn;
        this.field_185861_n = pitchIn;
        this.breakSound = breakSoundIn;
        this.stepSound = stepSoundIn;
        this.placeSound = placeSoundIn;
        this.hitSound = hitSoundIn;
        this.fallSound = fallSoundIn;
    }

    private static SoundType of(String material, float volume, float pitch)
    {
        String p = "block." + material + ".";
        return new SoundType(volume, pitch, sound(p + "break"), sound(p + "step"), sound(p + "place"), sound(p + "hit"), sound(p + "fall"));
    }

    /**
     * Each call builds a new SoundEvent object, while the host's SoundType reuses the shared
     * registered events from SoundEvents, so identity comparisons against those give false here.
     */
    private static SoundEvent sound(String name) { return new SoundEvent(new ResourceLocation(name)); }

    public float func_185843_a() { return this.field_185860_m; }

    public float func_185847_b() { return this.field_185861_n; }

    public SoundEvent func_185845_c() { return this.breakSound; }

    public SoundEvent func_185844_d() { return this.stepSound; }

    public SoundEvent func_185841_e() { return this.placeSound; }

    public SoundEvent func_185846_f() { return this.hitSound; }

    public SoundEvent func_185842_g() { return this.fallSound; }
}
