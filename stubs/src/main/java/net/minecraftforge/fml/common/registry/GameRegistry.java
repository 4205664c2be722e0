// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.common.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class GameRegistry
{
    /**
     * Marks a class (or static field) whose fields hold registry objects of the named domain. The fields this
     * project marks are already set by their initialisers, so nothing is injected.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE, ElementType.FIELD})
    public @interface ObjectHolder
    {
        String value();
    }

    private static final class Generator
    {
        final IWorldGenerator gen;
        final int weight;
        final int order;

        Generator(IWorldGenerator gen, int weight, int order)
        {
            this.gen = gen;
            this.weight = weight;
            this.order = order;
        }
    }

    private static final List<Generator> GENERATORS = new ArrayList<Generator>();

    /** Adds a generator run on every new chunk; lower weights run first. */
    public static void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight)
    {
        GENERATORS.add(new Generator(generator, modGenerationWeight, GENERATORS.size()));
        Collections.sort(GENERATORS, new Comparator<Generator>()
        {
            public int compare(Generator a, Generator b)
            {
                int c = Integer.compare(a.weight, b.weight);
                return c != 0 ? c : Integer.compare(a.order, b.order);
            }
        });
    }

    /** Runs the registered generators for a chunk being populated, each with a random seeded from the world seed and chunk. */
    public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider)
    {
        long worldSeed = world.func_72905_C();
        Random random = new Random(worldSeed);
        long xSeed = random.nextLong() >> 2 + 1L;
        long zSeed = random.nextLong() >> 2 + 1L;
        long chunkSeed = (xSeed * chunkX + zSeed * chunkZ) ^ worldSeed;
        for (Generator g : new ArrayList<Generator>(GENERATORS))
        {
            random.setSeed(chunkSeed);
            g.gen.generate(random, chunkX, chunkZ, world, chunkGenerator, chunkProvider);
        }
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String key)
    {
        TileEntity.func_190560_a(key, tileEntityClass);
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key)
    {
        registerTileEntity(tileEntityClass, key.toString());
    }

    /** Registers a shaped crafting recipe under the name (rows, then character / ingredient pairs). */
    public static void addShapedRecipe(ResourceLocation name, @Nullable ResourceLocation group, ItemStack output, Object... params)
    {
        ShapedOreRecipe recipe = new ShapedOreRecipe(group, output, params);
        recipe.setRegistryName(name);
        ForgeRegistries.RECIPES.register(recipe);
    }

    public static void addSmelting(Block input, ItemStack output, float xp)
    {
        addSmelting(new ItemStack(input, 1, OreDictionary.WILDCARD_VALUE), output, xp);
    }

    public static void addSmelting(Item input, ItemStack output, float xp)
    {
        addSmelting(new ItemStack(input, 1, OreDictionary.WILDCARD_VALUE), output, xp);
    }

    public static void addSmelting(ItemStack input, ItemStack output, float xp)
    {
        FurnaceRecipes.func_77602_a().func_151394_a(input, output, xp);
    }
}
