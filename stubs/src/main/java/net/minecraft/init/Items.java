// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAir;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemEgg;
import net.minecraft.item.ItemFishFood;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ResourceLocation;

/**
 * The vanilla items the mod names, registered in Item.field_150901_e under their vanilla names and ids, and an
 * ItemBlock for every vanilla block of {@link Blocks}.
 */
public class Items
{
    public static final Item field_190931_a = register(0, "air", new ItemAir(Blocks.field_150350_a));
    /**
     * Most items here are plain Item objects where vanilla uses classes such as ItemSpade,
     * ItemFlintAndSteel, ItemArrow, ItemCoal, ItemAppleGold, ItemSaddle, ItemBucketMilk and
     * ItemPotion.
     */
    public static final Item field_151037_a = register(256, "iron_shovel", new Item().func_77625_d(1).func_77656_e(250));
    public static final Item field_151033_d = register(259, "flint_and_steel", new Item().func_77625_d(1).func_77656_e(64));
    public static final Item field_151032_g = register(262, "arrow", new Item());
    public static final Item field_151044_h = register(263, "coal", new Item().func_77627_a(true));
    public static final Item field_151045_i = register(264, "diamond", new Item());
    public static final Item field_151042_j = register(265, "iron_ingot", new Item());
    public static final Item field_151043_k = register(266, "gold_ingot", new Item());
    public static final Item field_151040_l = register(267, "iron_sword", new ItemSword(Item.ToolMaterial.IRON));
    public static final Item field_151055_y = register(280, "stick", new Item());
    public static final Item field_151007_F = register(287, "string", new Item());
    public static final Item field_151016_H = register(289, "gunpowder", new Item());
    public static final Item field_151015_O = register(296, "wheat", new Item());
    public static final Item field_151123_aH = register(341, "slime_ball", new Item());
    public static final Item field_151014_N = register(295, "wheat_seeds", new Item());
    public static final Item field_151145_ak = register(318, "flint", new Item());
    public static final Item field_151147_al = register(319, "porkchop", new Item());
    public static final Item field_151153_ao = register(322, "golden_apple", new Item());
    public static final Item field_151141_av = register(329, "saddle", new Item().func_77625_d(1));
    public static final Item field_151137_ax = register(331, "redstone", new Item());
    public static final Item field_151116_aA = register(334, "leather", new Item());
    public static final Item field_151117_aB = register(335, "milk_bucket", new Item().func_77625_d(1));
    public static final Item field_151118_aC = register(336, "brick", new Item());
    public static final Item field_151121_aF = register(339, "paper", new Item());
    public static final Item field_151122_aG = register(340, "book", new Item());
    public static final Item field_151110_aK = register(344, "egg", new ItemEgg());
    public static final Item field_151113_aN = register(347, "clock", new Item());
    public static final Item field_151115_aP = register(349, "fish", new ItemFishFood(false));
    public static final Item field_179566_aV = register(350, "cooked_fish", new ItemFishFood(true));
    public static final Item field_151100_aR = register(351, "dye", new ItemDye());
    public static final Item field_151103_aS = register(352, "bone", new Item());
    public static final Item field_151102_aT = register(353, "sugar", new Item());
    public static final Item field_151127_ba = register(360, "melon", new Item());
    public static final Item field_151082_bd = register(363, "beef", new Item());
    public static final Item field_151078_bh = register(367, "rotten_flesh", new Item());
    public static final Item field_151074_bl = register(371, "gold_nugget", new Item());
    public static final Item field_151068_bn = register(373, "potion", new Item().func_77625_d(1));
    public static final Item field_151069_bo = register(374, "glass_bottle", new Item());
    public static final Item field_151070_bp = register(375, "spider_eye", new Item());
    public static final Item field_151071_bq = register(376, "fermented_spider_eye", new Item());
    public static final Item field_151063_bx = register(383, "spawn_egg", new ItemMonsterPlacer());
    public static final Item field_151059_bz = register(385, "fire_charge", new Item());
    public static final Item field_151166_bC = register(388, "emerald", new Item());
    public static final Item field_151150_bK = register(396, "golden_carrot", new Item());
    public static final Item field_151170_bI = register(394, "poisonous_potato", new Item());
    public static final Item field_151144_bL = register(397, "skull", new Item().func_77627_a(true));
    public static final Item field_151057_cb = register(421, "name_tag", new Item());
    public static final Item field_179561_bm = register(423, "mutton", new Item());
    public static final Item field_185166_h = register(439, "spectral_arrow", new Item());
    public static final Item field_185167_i = register(440, "tipped_arrow", new Item());
    public static final Item field_191525_da = register(452, "iron_nugget", new Item());

    static
    {
        // Every registered minecraft block but air that has no item yet gets a plain ItemBlock
        // under the block's own id and name, including blocks such as water, fire and end_portal
        // that have no item in vanilla, and blocks that vanilla pairs with classes such as
        // ItemCloth, ItemSlab or ItemLeaves.
        for (Block block : Block.field_149771_c)
            if (block != Blocks.field_150350_a && "minecraft".equals(block.getRegistryName().func_110624_b()) && Item.field_150901_e.func_82594_a(block.getRegistryName()) == null)
                register(Block.func_149682_b(block), block.getRegistryName().func_110623_a(), new ItemBlock(block));
    }

    /** Makes sure the vanilla items are registered. */
    public static void ensureLoaded() { }

    private static Item register(int id, String name, Item item)
    {
        item.setRegistryName(name);
        item.func_77655_b(name);
        // Registration happens as this class loads, while vanilla registers items during bootstrap
        // and its Items only reads them from the registry.
        Item.field_150901_e.func_177775_a(id, new ResourceLocation(name), item);
        return item;
    }
}
