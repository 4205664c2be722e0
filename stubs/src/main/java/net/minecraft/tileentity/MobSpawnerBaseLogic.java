// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.tileentity;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;

/**
 * A mob spawner: while a player is within range, every 200 to 800 ticks it tries to place up to four of its
 * entity within four blocks, unless six or more of that kind are already near.
 */
public abstract class MobSpawnerBaseLogic
{
    private int spawnDelay = 20;
    private ResourceLocation entityId = new ResourceLocation("pig");
    private int minSpawnDelay = 200;
    private int maxSpawnDelay = 800;
    private int spawnCount = 4;
    private int maxNearbyEntities = 6;
    private int activatingRangeFromPlayer = 16;
    private int spawnRange = 4;

    @Nullable
    public ResourceLocation func_190895_g() { return this.entityId; }

    public void func_190894_a(@Nullable ResourceLocation id) { if (id != null) this.entityId = id; }

    private boolean isActivated()
    {
        BlockPos p = this.func_177221_b();
        return this.func_98271_a().func_175636_b(p.func_177958_n() + 0.5D, p.func_177956_o() + 0.5D, p.func_177952_p() + 0.5D, this.activatingRangeFromPlayer);
    }

    public void func_98278_g()
    {
        World world = this.func_98271_a();
        // Vanilla also runs on the client, where it spawns particles and turns the displayed mob;
        // this stub does nothing there.
        if (world.field_72995_K || !this.isActivated()) return;
        if (this.spawnDelay == -1) this.resetTimer();
        if (this.spawnDelay > 0)
        {
            --this.spawnDelay;
            return;
        }
        BlockPos pos = this.func_177221_b();
        boolean spawned = false;
        for (int i = 0; i < this.spawnCount; ++i)
        {
            double x = pos.func_177958_n() + (world.field_73012_v.nextDouble() - world.field_73012_v.nextDouble()) * this.spawnRange + 0.5D;
            double y = pos.func_177956_o() + world.field_73012_v.nextInt(3) - 1;
            double z = pos.func_177952_p() + (world.field_73012_v.nextDouble() - world.field_73012_v.nextDouble()) * this.spawnRange + 0.5D;
            // Only the id is used here; vanilla builds the entity from the whole SpawnData tag,
            // can pick it from SpawnPotentials and spawns its passengers too.
            Entity entity = EntityList.func_188429_b(this.entityId, world);
            if (entity == null) return;
            AxisAlignedBB near = new AxisAlignedBB(pos).func_186662_g(this.spawnRange);
            if (world.func_72872_a(entity.getClass(), near).size() >= this.maxNearbyEntities)
            {
                this.resetTimer();
                return;
            }
            entity.func_70012_b(x, y, z, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
            EntityLiving living = entity instanceof EntityLiving ? (EntityLiving)entity : null;
            // Vanilla first asks Forge's spawn-check event and uses these two tests only when the
            // event leaves the result undecided; this stub always uses them.
            if (living == null || living.func_70601_bi() && living.func_70058_J())
            {
                world.func_72838_d(entity);
                if (living != null && !MinecraftForge.EVENT_BUS.post(new LivingSpawnEvent.SpecialSpawn(living, world, (float)x, (float)y, (float)z, this)))
                    living.func_180482_a(world.func_175649_E(new BlockPos(entity)), null);
                spawned = true;
            }
        }
        if (spawned) this.resetTimer();
    }

    private void resetTimer()
    {
        this.spawnDelay = this.maxSpawnDelay <= this.minSpawnDelay ? this.minSpawnDelay : this.minSpawnDelay + this.func_98271_a().field_73012_v.nextInt(this.maxSpawnDelay - this.minSpawnDelay);
        this.func_98267_a(1);
    }

    public void func_98270_a(NBTTagCompound nbt)
    {
        this.spawnDelay = nbt.func_74765_d("Delay");
        if (nbt.func_150297_b("SpawnData", 10)) this.entityId = new ResourceLocation(nbt.func_74775_l("SpawnData").func_74779_i("id"));
        if (nbt.func_150297_b("MinSpawnDelay", 99))
        {
            this.minSpawnDelay = nbt.func_74765_d("MinSpawnDelay");
            this.maxSpawnDelay = nbt.func_74765_d("MaxSpawnDelay");
            this.spawnCount = nbt.func_74765_d("SpawnCount");
        }
        if (nbt.func_150297_b("MaxNearbyEntities", 99))
        {
            this.maxNearbyEntities = nbt.func_74765_d("MaxNearbyEntities");
            this.activatingRangeFromPlayer = nbt.func_74765_d("RequiredPlayerRange");
        }
        if (nbt.func_150297_b("SpawnRange", 99)) this.spawnRange = nbt.func_74765_d("SpawnRange");
    }

    public NBTTagCompound func_189530_b(NBTTagCompound nbt)
    {
        nbt.func_74777_a("Delay", (short)this.spawnDelay);
        nbt.func_74777_a("MinSpawnDelay", (short)this.minSpawnDelay);
        nbt.func_74777_a("MaxSpawnDelay", (short)this.maxSpawnDelay);
        nbt.func_74777_a("SpawnCount", (short)this.spawnCount);
        nbt.func_74777_a("MaxNearbyEntities", (short)this.maxNearbyEntities);
        nbt.func_74777_a("RequiredPlayerRange", (short)this.activatingRangeFromPlayer);
        nbt.func_74777_a("SpawnRange", (short)this.spawnRange);
        // Vanilla writes the whole spawn entity tag and a SpawnPotentials list; here only the id
        // is saved.
        NBTTagCompound data = new NBTTagCompound();
        data.func_74778_a("id", this.entityId.toString());
        nbt.func_74782_a("SpawnData", data);
        return nbt;
    }

    public boolean func_98268_b(int id)
    {
        if (id == 1 && this.func_98271_a().field_72995_K)
        {
            this.spawnDelay = this.minSpawnDelay;
            return true;
        }
        return false;
    }

    public abstract void func_98267_a(int id);

    public abstract World func_98271_a();

    public abstract BlockPos func_177221_b();
}
