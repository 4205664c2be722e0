// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.biome;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.WeightedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A biome: climate, surface blocks and the creatures that spawn in it. */
public class Biome extends IForgeRegistryEntry.Impl<Biome>
{
    public static final RegistryNamespaced<ResourceLocation, Biome> field_185377_q = new RegistryNamespaced<ResourceLocation, Biome>();

    private final String biomeName;
    private final float baseHeight;
    private final float heightVariation;
    private final float temperature;
    private final float rainfall;
    private final boolean enableSnow;
    private final boolean enableRain;
    public IBlockState field_76752_A = Blocks.field_150349_c.func_176223_P();
    public IBlockState field_76753_B = Blocks.field_150346_d.func_176223_P();
    /**
     * All four lists start empty; the game's constructor fills them with the usual animals,
     * monsters, squid and bats.
     */
    protected List<SpawnListEntry> field_76761_J = new ArrayList<SpawnListEntry>();
    protected List<SpawnListEntry> field_76762_K = new ArrayList<SpawnListEntry>();
    protected List<SpawnListEntry> field_76755_L = new ArrayList<SpawnListEntry>();
    protected List<SpawnListEntry> field_82914_M = new ArrayList<SpawnListEntry>();

    public Biome(BiomeProperties properties)
    {
        this.biomeName = properties.biomeName;
        this.baseHeight = properties.baseHeight;
        this.heightVariation = properties.heightVariation;
        this.temperature = properties.temperature;
        this.rainfall = properties.rainfall;
        this.enableSnow = properties.enableSnow;
        this.enableRain = properties.enableRain;
    }

    public static int func_185362_a(Biome biome) { return field_185377_q.func_148757_b(biome); }

    @Nullable
    public static Biome func_150568_d(int id) { return field_185377_q.func_148754_a(id); }

    public List<SpawnListEntry> func_76747_a(EnumCreatureType creatureType)
    {
        switch (creatureType)
        {
            case MONSTER: return this.field_76761_J;
            case CREATURE: return this.field_76762_K;
            case WATER_CREATURE: return this.field_76755_L;
            case AMBIENT: return this.field_82914_M;
            // Other creature types get an empty immutable list here; Forge instead keeps a mutable
            // list per added type, so entries added to it stay.
            default: return Collections.<SpawnListEntry>emptyList();
        }
    }

    public float func_76741_f() { return 0.1F; }

    /** Decorates a chunk being populated; the stand-in adds no features of its own. */
    public void func_180624_a(World worldIn, Random rand, BlockPos pos) { }

    public final float func_180626_a(BlockPos pos)
    {
        // Above y 64 this drops by 0.05 per 30 blocks, so 0.8 at y 94 gives 0.75; the game also
        // adds a noise term taken from x and z to the height.
        if (pos.func_177956_o() > 64) return this.temperature - (float)(pos.func_177956_o() - 64) * 0.05F / 30.0F;
        return this.temperature;
    }

    public final float func_185353_n() { return this.temperature; }

    public final float func_76727_i() { return this.rainfall; }

    public boolean func_76746_c() { return this.enableSnow; }

    public boolean func_76738_d() { return !this.func_76746_c() && this.enableRain; }

    public final float func_185355_j() { return this.baseHeight; }

    public final float func_185360_m() { return this.heightVariation; }

    public String func_185359_l() { return this.biomeName; }

    public String toString() { return this.biomeName; }

    public static class BiomeProperties
    {
        private final String biomeName;
        private float baseHeight = 0.1F;
        private float heightVariation = 0.2F;
        private float temperature = 0.5F;
        private float rainfall = 0.5F;
        private boolean enableSnow;
        private boolean enableRain = true;

        public BiomeProperties(String nameIn) { this.biomeName = nameIn; }

        /**
         * Any value is taken; the game rejects temperatures strictly between 0.1 and 0.2 with an
         * IllegalArgumentException.
         */
        public BiomeProperties func_185410_a(float temperatureIn) { this.temperature = temperatureIn; return this; }

        public BiomeProperties func_185395_b(float rainfallIn) { this.rainfall = rainfallIn; return this; }

        public BiomeProperties func_185398_c(float baseHeightIn) { this.baseHeight = baseHeightIn; return this; }

        public BiomeProperties func_185400_d(float heightVariationIn) { this.heightVariation = heightVariationIn; return this; }

        public BiomeProperties func_185396_a() { this.enableRain = false; return this; }

        public BiomeProperties func_185411_b() { this.enableSnow = true; return this; }
    }

    public static class SpawnListEntry extends WeightedRandom.Item
    {
        public Class<? extends EntityLiving> field_76300_b;
        public int field_76301_c;
        public int field_76299_d;

        public SpawnListEntry(Class<? extends EntityLiving> entityclassIn, int weight, int groupCountMin, int groupCountMax)
        {
            super(weight);
            this.field_76300_b = entityclassIn;
            this.field_76301_c = groupCountMin;
            this.field_76299_d = groupCountMax;
        }

        public EntityLiving newInstance(World world) throws Exception
        {
            Constructor<? extends EntityLiving> c = this.field_76300_b.getConstructor(World.class);
            return c.newInstance(world);
        }

        public String toString() { return this.field_76300_b.getSimpleName() + "*(" + this.field_76301_c + "-" + this.field_76299_d + "):" + this.field_76292_a; }
    }
}
