// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * The Forge registries. Entries the mod registers are mirrored into the vanilla registry of the same type
 * (Block.field_149771_c, ...), so vanilla lookups by name or id find them; EntityList reads ENTITIES itself.
 */
public class ForgeRegistries
{
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<Block>(Block.class);
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<Item>(Item.class);
    public static final ForgeRegistry<Potion> POTIONS = new ForgeRegistry<Potion>(Potion.class);
    public static final ForgeRegistry<Biome> BIOMES = new ForgeRegistry<Biome>(Biome.class);
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<SoundEvent>(SoundEvent.class);
    public static final ForgeRegistry<PotionType> POTION_TYPES = new ForgeRegistry<PotionType>(PotionType.class);
    public static final ForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<Enchantment>(Enchantment.class);
    public static final ForgeRegistry<EntityEntry> ENTITIES = new ForgeRegistry<EntityEntry>(EntityEntry.class);
    public static final ForgeRegistry<IRecipe> RECIPES = new ForgeRegistry<IRecipe>(IRecipe.class);

    static
    {
        BLOCKS.addCallback(mirror(Block.field_149771_c));
        ITEMS.addCallback(mirror(Item.field_150901_e));
        POTIONS.addCallback(mirror(Potion.field_188414_b));
        BIOMES.addCallback(mirror(Biome.field_185377_q));
        SOUND_EVENTS.addCallback(mirror(SoundEvent.field_187505_a));
        POTION_TYPES.addCallback(mirror(PotionType.field_185176_a));
        ENCHANTMENTS.addCallback(mirror(Enchantment.field_185264_b));
        RECIPES.addCallback(mirror(CraftingManager.field_193380_a));
    }

    /** Adds each new entry to the vanilla registry under its name, with the next id after the highest in use. */
    private static <V> ForgeRegistry.AddCallback<V> mirror(final RegistryNamespaced<ResourceLocation, ? super V> vanilla)
    {
        return new ForgeRegistry.AddCallback<V>()
        {
            @SuppressWarnings("unchecked")
            public void onAdd(int id, ResourceLocation key, V value)
            {
                if (!vanilla.func_148741_d(key))
                    ((RegistryNamespaced<ResourceLocation, V>) vanilla).func_177775_a(nextFreeId(vanilla), key, value);
            }
        };
    }

    private static <T> int nextFreeId(RegistryNamespaced<?, T> registry)
    {
        int max = -1;
        for (T v : registry)
            max = Math.max(max, registry.func_148757_b(v));
        return max + 1;
    }
}
