// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

import java.util.List;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.util.WeightedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

public final class WorldEntitySpawner
{
    /** Spawns the biome's creatures in groups over an area of a chunk being populated. */
    public static void func_77191_a(World worldIn, Biome biomeIn, int centerX, int centerZ, int diameterX, int diameterZ, Random randomIn)
    {
        List<Biome.SpawnListEntry> list = biomeIn.func_76747_a(EnumCreatureType.CREATURE);
        if (list.isEmpty()) return;
        while (randomIn.nextFloat() < biomeIn.func_76741_f())
        {
            Biome.SpawnListEntry entry = WeightedRandom.func_76271_a(worldIn.field_73012_v, list);
            int count = entry.field_76301_c + randomIn.nextInt(1 + entry.field_76299_d - entry.field_76301_c);
            IEntityLivingData data = null;
            int x = centerX + randomIn.nextInt(diameterX);
            int z = centerZ + randomIn.nextInt(diameterZ);
            int x0 = x, z0 = z;
            for (int i = 0; i < count; ++i)
            {
                boolean spawned = false;
                for (int tries = 0; !spawned && tries < 4; ++tries)
                {
                    BlockPos pos = worldIn.func_175672_r(new BlockPos(x, 0, z));
                    if (func_185331_a(worldIn, pos))
                    {
                        EntityLiving entity;
                        try
                        {
                            entity = entry.newInstance(worldIn);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            continue;
                        }
                        entity.func_70012_b(x + 0.5F, pos.func_177956_o(), z + 0.5F, randomIn.nextFloat() * 360.0F, 0.0F);
                        worldIn.func_72838_d(entity);
                        data = entity.func_180482_a(worldIn.func_175649_E(new BlockPos(entity)), data);
                        spawned = true;
                    }
                    x += randomIn.nextInt(5) - randomIn.nextInt(5);
                    z += randomIn.nextInt(5) - randomIn.nextInt(5);
                    while (x < centerX || x >= centerX + diameterX || z < centerZ || z >= centerZ + diameterX)
                    {
                        x = x0 + randomIn.nextInt(5) - randomIn.nextInt(5);
                        z = z0 + randomIn.nextInt(5) - randomIn.nextInt(5);
                    }
                }
            }
        }
    }

    /** A place a land creature can stand: solid ground (not bedrock) below, two free blocks. */
    private static boolean func_185331_a(World worldIn, BlockPos pos)
    {
        IBlockState down = worldIn.func_180495_p(pos.func_177977_b());
        // The game refuses barrier as well as bedrock below, and asks the block below whether
        // creatures may spawn on it.
        if (!down.func_185896_q() || down.func_177230_c() == net.minecraft.init.Blocks.field_150357_h) return false;
        IBlockState at = worldIn.func_180495_p(pos), up = worldIn.func_180495_p(pos.func_177984_a());
        return !at.func_185915_l() && !at.func_185904_a().func_76224_d() && !up.func_185915_l() && at.func_185904_a() != Material.field_151586_h;
    }
}
