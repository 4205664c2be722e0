// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.init;

import net.minecraft.block.*;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;

/**
 * The vanilla blocks the mod and the stand-in name, registered in Block.field_149771_c under their vanilla names and ids
 * (each with its ItemBlock, made by Items).
 */
public class Blocks
{
    public static final Block field_150350_a = (Block)register(0, "air", new BlockAir());
    /**
     * Many blocks here are plain Block objects where vanilla builds dedicated classes, for
     * instance BlockStone, BlockDirt, BlockPlanks, BlockTorch, BlockRail, BlockTrapDoor,
     * BlockPumpkin and BlockIce.
     */
    public static final Block field_150348_b = (Block)register(1, "stone", new Block(Material.field_151576_e).func_149711_c(1.5F).func_149752_b(10.0F).func_149672_a(SoundType.field_185851_d));
    public static final BlockGrass field_150349_c = (BlockGrass)register(2, "grass", new BlockGrass().func_149711_c(0.6F).func_149672_a(SoundType.field_185850_c));
    public static final Block field_150346_d = (Block)register(3, "dirt", new Block(Material.field_151578_c).func_149711_c(0.5F).func_149672_a(SoundType.field_185849_b));
    public static final Block field_150347_e = (Block)register(4, "cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185851_d));
    public static final Block field_150344_f = (Block)register(5, "planks", new Block(Material.field_151575_d).func_149711_c(2.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185848_a));
    /**
     * The sapling, tall grass, both flowers, both mushrooms and the lily pad are all BlockBush
     * here; vanilla uses BlockSapling, BlockTallGrass, BlockYellowFlower, BlockRedFlower,
     * BlockMushroom and BlockLilyPad.
     */
    public static final BlockBush field_150345_g = (BlockBush)register(6, "sapling", new BlockBush().func_149672_a(SoundType.field_185850_c));
    public static final Block field_150357_h = (Block)register(7, "bedrock", new Block(Material.field_151576_e).func_149722_s().func_149752_b(6000000.0F).func_149672_a(SoundType.field_185851_d));
    /**
     * Both water blocks are BlockLiquid here, while vanilla makes flowing_water a
     * BlockDynamicLiquid and water a BlockStaticLiquid.
     */
    public static final BlockLiquid field_150358_i = (BlockLiquid)register(8, "flowing_water", new BlockLiquid(Material.field_151586_h).func_149711_c(100.0F).func_149713_g(3));
    public static final BlockLiquid field_150355_j = (BlockLiquid)register(9, "water", new BlockLiquid(Material.field_151586_h).func_149711_c(100.0F).func_149713_g(3));
    /**
     * Sand and gravel share BlockFalling here; vanilla uses BlockSand and BlockGravel.
     */
    public static final BlockFalling field_150354_m = (BlockFalling)register(12, "sand", new BlockFalling().func_149711_c(0.5F).func_149672_a(SoundType.field_185855_h));
    public static final BlockFalling field_150351_n = (BlockFalling)register(13, "gravel", new BlockFalling().func_149711_c(0.6F).func_149672_a(SoundType.field_185849_b));
    /**
     * Vanilla builds leaves as BlockOldLeaf and leaves2 as BlockNewLeaf; both are BlockLeaves
     * here.
     */
    public static final BlockLeaves field_150362_t = (BlockLeaves)register(18, "leaves", new BlockLeaves().func_149672_a(SoundType.field_185850_c));
    public static final Block field_150367_z = (Block)register(23, "dispenser", new BlockDispenser().func_149711_c(3.5F).func_149672_a(SoundType.field_185851_d));
    public static final Block field_150322_A = (Block)register(24, "sandstone", new Block(Material.field_151576_e).func_149711_c(0.8F).func_149672_a(SoundType.field_185851_d));
    public static final Block field_150321_G = (Block)register(30, "web", new Block(Material.field_151569_G).func_149713_g(1).func_149711_c(4.0F));
    /**
     * Vanilla makes piston_extension a BlockPistonMoving; here it is a plain Block.
     */
    public static final Block field_180384_M = (Block)register(36, "piston_extension", new Block(Material.field_151579_a).func_149711_c(-1.0F));
    public static final BlockBush field_150329_H = (BlockBush)register(31, "tallgrass", new BlockBush().func_149672_a(SoundType.field_185850_c));
    public static final BlockBush field_150327_N = (BlockBush)register(37, "yellow_flower", new BlockBush().func_149672_a(SoundType.field_185850_c));
    public static final BlockBush field_150328_O = (BlockBush)register(38, "red_flower", new BlockBush().func_149672_a(SoundType.field_185850_c));
    public static final BlockBush field_150338_P = (BlockBush)register(39, "brown_mushroom", new BlockBush().func_149672_a(SoundType.field_185850_c).func_149715_a(0.125F));
    public static final BlockBush field_150337_Q = (BlockBush)register(40, "red_mushroom", new BlockBush().func_149672_a(SoundType.field_185850_c));
    public static final Block field_150340_R = (Block)register(41, "gold_block", new Block(Material.field_151573_f, MapColor.field_151647_F).func_149711_c(3.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185852_e));
    public static final Block field_150339_S = (Block)register(42, "iron_block", new Block(Material.field_151573_f, MapColor.field_151668_h).func_149711_c(5.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185852_e));
    public static final Block field_150475_bE = (Block)register(133, "emerald_block", new Block(Material.field_151573_f, MapColor.field_151653_I).func_149711_c(5.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185852_e));
    public static final Block field_150461_bJ = (Block)register(138, "beacon", new BlockBeacon().func_149715_a(1.0F));
    public static final Block field_150484_ah = (Block)register(57, "diamond_block", new Block(Material.field_151573_f).func_149711_c(5.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185852_e));
    /**
     * Vanilla stone slabs are half-slab classes, BlockHalfStoneSlab here and BlockHalfStoneSlabNew
     * for stone_slab2, but both are plain Block in this stub.
     */
    public static final Block field_150333_U = (Block)register(44, "stone_slab", new Block(Material.field_151576_e).func_149711_c(2.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185851_d));
    public static final Block field_150335_W = (Block)register(46, "tnt", new BlockTNT().func_149672_a(SoundType.field_185850_c));
    public static final Block field_150341_Y = (Block)register(48, "mossy_cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185851_d));
    public static final Block field_150343_Z = (Block)register(49, "obsidian", new Block(Material.field_151576_e).func_149711_c(50.0F).func_149752_b(2000.0F).func_149672_a(SoundType.field_185851_d));
    public static final BlockFire field_150480_ab = (BlockFire)register(51, "fire", new BlockFire().func_149715_a(1.0F));
    public static final Block field_150478_aa = (Block)register(50, "torch", new Block(Material.field_151594_q).func_149715_a(0.9375F).func_149672_a(SoundType.field_185848_a));
    public static final Block field_150410_aZ = (Block)register(102, "glass_pane", new Block(Material.field_151592_s).func_149711_c(0.3F).func_149672_a(SoundType.field_185853_f));
    public static final Block field_150395_bd = (Block)register(106, "vine", new Block(Material.field_151582_l).func_149711_c(0.2F).func_149672_a(SoundType.field_185850_c));
    public static final Block field_150474_ac = (Block)register(52, "mob_spawner", new BlockMobSpawner().func_149711_c(5.0F).func_149672_a(SoundType.field_185852_e));
    public static final BlockChest field_150486_ae = (BlockChest)register(54, "chest", new BlockChest(BlockChest.Type.BASIC).func_149711_c(2.5F).func_149672_a(SoundType.field_185848_a));
    public static final BlockChest field_150447_bR = (BlockChest)register(146, "trapped_chest", new BlockChest(BlockChest.Type.TRAP).func_149711_c(2.5F).func_149672_a(SoundType.field_185848_a));
    public static final Block field_150448_aq = (Block)register(66, "rail", new Block(Material.field_151594_q).func_149711_c(0.7F).func_149672_a(SoundType.field_185852_e));
    public static final Block field_150431_aC = (Block)register(78, "snow_layer", new Block(Material.field_151597_y).func_149711_c(0.1F).func_149672_a(SoundType.field_185856_i).func_149713_g(0));
    public static final Block field_150432_aD = (Block)register(79, "ice", new Block(Material.field_151588_w).func_149711_c(0.5F).func_149713_g(3).func_149672_a(SoundType.field_185853_f));
    public static final Block field_150433_aE = (Block)register(80, "snow", new Block(Material.field_151596_z).func_149711_c(0.2F).func_149672_a(SoundType.field_185856_i));
    public static final Block field_150423_aK = (Block)register(86, "pumpkin", new Block(Material.field_151572_C).func_149711_c(1.0F).func_149672_a(SoundType.field_185848_a));
    public static final Block field_150424_aL = (Block)register(87, "netherrack", new Block(Material.field_151576_e).func_149711_c(0.4F).func_149672_a(SoundType.field_185851_d));
    public static final Block field_150428_aP = (Block)register(91, "lit_pumpkin", new Block(Material.field_151572_C).func_149711_c(1.0F).func_149672_a(SoundType.field_185848_a).func_149715_a(1.0F));
    public static final BlockRedstoneRepeater field_150416_aS = (BlockRedstoneRepeater)register(93, "unpowered_repeater", new BlockRedstoneRepeater(false).func_149711_c(0.0F).func_149672_a(SoundType.field_185848_a));
    public static final BlockRedstoneRepeater field_150413_aU = (BlockRedstoneRepeater)register(94, "powered_repeater", new BlockRedstoneRepeater(true).func_149711_c(0.0F).func_149672_a(SoundType.field_185848_a));
    public static final Block field_150415_aT = (Block)register(96, "trapdoor", new Block(Material.field_151575_d).func_149711_c(3.0F).func_149672_a(SoundType.field_185848_a));
    public static final Block field_150417_aV = (Block)register(98, "stonebrick", new Block(Material.field_151576_e).func_149711_c(1.5F).func_149752_b(10.0F).func_149672_a(SoundType.field_185851_d));
    public static final Block field_150411_aY = (Block)register(101, "iron_bars", new Block(Material.field_151573_f).func_149711_c(5.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185852_e));
    public static final BlockBush field_150392_bi = (BlockBush)register(111, "waterlily", new BlockBush().func_149672_a(SoundType.field_185850_c));
    public static final BlockCauldron field_150383_bp = (BlockCauldron)register(118, "cauldron", new BlockCauldron().func_149711_c(2.0F));
    public static final Block field_150384_bq = (Block)register(119, "end_portal", new Block(Material.field_151567_E).func_149711_c(-1.0F).func_149752_b(6000000.0F).func_149715_a(1.0F));
    public static final Block field_150378_br = (Block)register(120, "end_portal_frame", new Block(Material.field_151576_e).func_149672_a(SoundType.field_185853_f).func_149715_a(0.125F).func_149711_c(-1.0F).func_149752_b(6000000.0F));
    public static final Block field_150377_bs = (Block)register(121, "end_stone", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(15.0F).func_149672_a(SoundType.field_185851_d));
    public static final Block field_150479_bC = (Block)register(131, "tripwire_hook", new Block(Material.field_151594_q));
    public static final Block field_150483_bI = (Block)register(137, "command_block", new BlockCommandBlock(MapColor.field_151650_B).func_149722_s().func_149752_b(6000000.0F));
    public static final Block field_150451_bA = (Block)register(152, "redstone_block", new BlockCompressedPowered(Material.field_151573_f, MapColor.field_151656_f).func_149711_c(5.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185852_e));
    public static final Block field_150438_bZ = (Block)register(154, "hopper", new BlockHopper().func_149711_c(3.0F).func_149752_b(8.0F).func_149672_a(SoundType.field_185852_e));
    public static final Block field_150406_ce = (Block)register(159, "stained_hardened_clay", new BlockColored(Material.field_151576_e).func_149711_c(1.25F).func_149752_b(7.0F).func_149672_a(SoundType.field_185851_d));
    public static final BlockLeaves field_150361_u = (BlockLeaves)register(161, "leaves2", new BlockLeaves().func_149672_a(SoundType.field_185850_c));
    public static final Block field_180401_cv = (Block)register(166, "barrier", new BlockBarrier());
    public static final Block field_180400_cw = (Block)register(167, "iron_trapdoor", new Block(Material.field_151573_f).func_149711_c(5.0F).func_149672_a(SoundType.field_185852_e));
    public static final Block field_150407_cf = (Block)register(170, "hay_block", new Block(Material.field_151577_b).func_149711_c(0.5F).func_149672_a(SoundType.field_185850_c));
    public static final Block field_150403_cj = (Block)register(174, "packed_ice", new Block(Material.field_151598_x).func_149711_c(0.5F).func_149672_a(SoundType.field_185853_f));
    public static final Block field_180389_cP = (Block)register(182, "stone_slab2", new Block(Material.field_151576_e).func_149711_c(2.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185851_d));
    public static final Block field_185775_db = (Block)register(209, "end_gateway", new Block(Material.field_151567_E).func_149711_c(-1.0F).func_149752_b(6000000.0F).func_149715_a(1.0F));
    public static final Block field_185776_dc = (Block)register(210, "repeating_command_block", new BlockCommandBlock(MapColor.field_151650_B).func_149722_s().func_149752_b(6000000.0F));
    public static final Block field_185777_dd = (Block)register(211, "chain_command_block", new BlockCommandBlock(MapColor.field_151650_B).func_149722_s().func_149752_b(6000000.0F));
    public static final Block field_185778_de = (Block)register(212, "frosted_ice", new Block(Material.field_151588_w).func_149711_c(0.5F).func_149713_g(3).func_149672_a(SoundType.field_185853_f));
    public static final Block field_189881_dj = (Block)register(217, "structure_void", new Block(Material.field_189963_J));
    public static final Block field_185779_df = (Block)register(255, "structure_block", new Block(Material.field_151573_f).func_149722_s().func_149752_b(6000000.0F));

    static
    {
        // Only these nine blocks get fire settings here, with vanilla's values; vanilla sets them
        // in BlockFire.init() during bootstrap and also covers logs, wool, fences, stairs, carpets
        // and more.
        field_150480_ab.func_180686_a(field_150344_f, 5, 20);
        field_150480_ab.func_180686_a(field_150362_t, 30, 60);
        field_150480_ab.func_180686_a(field_150361_u, 30, 60);
        field_150480_ab.func_180686_a(field_150335_W, 15, 100);
        field_150480_ab.func_180686_a(field_150329_H, 60, 100);
        field_150480_ab.func_180686_a(field_150327_N, 60, 100);
        field_150480_ab.func_180686_a(field_150328_O, 60, 100);
        field_150480_ab.func_180686_a(field_150407_cf, 60, 20);
        field_150480_ab.func_180686_a(field_150395_bd, 15, 100);
        // Loads Items so each block here gets its ItemBlock; vanilla Blocks never touches Items,
        // since bootstrap registers blocks first and items after.
        Items.ensureLoaded();
    }

    /** Makes sure the vanilla blocks are registered (registry look-ups call it first). */
    public static void ensureLoaded() { }

    private static Block register(int id, String name, Block block)
    {
        block.setRegistryName(name);
        block.func_149663_c(name);
        // Registration happens as this class loads; vanilla fills the block registry during
        // bootstrap, and its Blocks only looks blocks up, throwing IllegalStateException for a
        // missing name.
        Block.field_149771_c.func_177775_a(id, new ResourceLocation(name), block);
        return block;
    }
}
