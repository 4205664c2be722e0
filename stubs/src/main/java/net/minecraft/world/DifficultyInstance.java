// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

import net.minecraft.util.math.MathHelper;

/** How hard a place is: the world's difficulty raised with the world's age, the chunk's inhabited time and the moon. */
public class DifficultyInstance
{
    private final EnumDifficulty worldDifficulty;
    private final float additionalDifficulty;

    public DifficultyInstance(EnumDifficulty worldDifficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor)
    {
        this.worldDifficulty = worldDifficulty;
        this.additionalDifficulty = this.calculate(worldDifficulty, worldTime, chunkInhabitedTime, moonPhaseFactor);
    }

    public float func_180168_b() { return this.additionalDifficulty; }

    public float func_180170_c()
    {
        if (this.additionalDifficulty < 2.0F) return 0.0F;
        return this.additionalDifficulty > 4.0F ? 1.0F : (this.additionalDifficulty - 2.0F) / 2.0F;
    }

    public EnumDifficulty func_190083_c() { return this.worldDifficulty; }

    private float calculate(EnumDifficulty difficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor)
    {
        if (difficulty == EnumDifficulty.PEACEFUL) return 0.0F;
        boolean hard = difficulty == EnumDifficulty.HARD;
        float f = 0.75F;
        float age = MathHelper.func_76131_a(((float)worldTime - 72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F;
        f += age;
        float local = 0.0F;
        local += MathHelper.func_76131_a((float)chunkInhabitedTime / 3600000.0F, 0.0F, 1.0F) * (hard ? 1.0F : 0.75F);
        local += MathHelper.func_76131_a(moonPhaseFactor * 0.25F, 0.0F, age);
        if (difficulty == EnumDifficulty.EASY) local *= 0.5F;
        f += local;
        return (float)difficulty.func_151525_a() * f;
    }
}
