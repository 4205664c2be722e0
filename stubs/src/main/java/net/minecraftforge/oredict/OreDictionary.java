// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Ore names mapped to item stacks; a stack with damage WILDCARD_VALUE stands for every damage value. */
public class OreDictionary
{
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;

    private static final Map<String, NonNullList<ItemStack>> ORES = new HashMap<String, NonNullList<ItemStack>>();
    private static boolean vanillaDone;

    /** The live list for the name (later registrations show up in it). */
    public static NonNullList<ItemStack> getOres(String name)
    {
        NonNullList<ItemStack> list = ORES.get(name);
        if (list == null)
            ORES.put(name, list = NonNullList.func_191196_a());
        return list;
    }

    public static boolean doesOreNameExist(String name)
    {
        // Forge answers true for any name that has an id, even with no stacks, such as one only
        // passed to getOres; this stub also needs a stack.
        return ORES.containsKey(name) && !ORES.get(name).isEmpty();
    }

    public static void registerOre(String name, Item ore)
    {
        // Forge registers an Item or Block at damage 0, not the wildcard.
        registerOre(name, new ItemStack(ore, 1, WILDCARD_VALUE));
    }

    public static void registerOre(String name, Block ore)
    {
        registerOre(name, new ItemStack(ore, 1, WILDCARD_VALUE));
    }

    public static void registerOre(String name, ItemStack ore)
    {
        if (name == null || name.isEmpty() || ore.func_190926_b())
            return;
        getOres(name).add(ore.func_77946_l());
    }

    /** Same item and damage (a wildcard target damage matches any when not strict). */
    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict)
    {
        if (input.func_190926_b() && !target.func_190926_b() || !input.func_190926_b() && target.func_190926_b())
            return false;
        return target.func_77973_b() == input.func_77973_b()
                && (target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j());
    }

    public static boolean containsMatch(boolean strict, NonNullList<ItemStack> inputs, ItemStack... targets)
    {
        for (ItemStack input : inputs)
            for (ItemStack target : targets)
                if (itemMatches(target, input, strict))
                    return true;
        return false;
    }

    /** The vanilla ore names Forge registers before mods load (those this project's recipes use). */
    public static void registerVanillaOres()
    {
        if (vanillaDone)
            return;
        vanillaDone = true;
        registerOre("plankWood", new ItemStack(Blocks.field_150344_f, 1, WILDCARD_VALUE));
        registerOre("stickWood", Items.field_151055_y);
        registerOre("cobblestone", Blocks.field_150347_e);
        registerOre("sand", new ItemStack(Blocks.field_150354_m, 1, WILDCARD_VALUE));
        registerOre("gravel", Blocks.field_150351_n);
        registerOre("paneGlass", Blocks.field_150410_aZ);
        registerOre("paneGlassColorless", Blocks.field_150410_aZ);
        registerOre("vine", Blocks.field_150395_bd);
        registerOre("torch", Blocks.field_150478_aa);
        registerOre("ingotIron", Items.field_151042_j);
        registerOre("ingotGold", Items.field_151043_k);
        registerOre("nuggetIron", Items.field_191525_da);
        registerOre("nuggetGold", Items.field_151074_bl);
        registerOre("gemDiamond", Items.field_151045_i);
        registerOre("dustRedstone", Items.field_151137_ax);
        registerOre("gunpowder", Items.field_151016_H);
        registerOre("string", Items.field_151007_F);
        registerOre("slimeball", Items.field_151123_aH);
        registerOre("leather", Items.field_151116_aA);
        registerOre("paper", Items.field_151121_aF);
    }
}
