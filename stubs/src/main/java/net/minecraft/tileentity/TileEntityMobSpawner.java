// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntityMobSpawner extends TileEntity implements ITickable
{
    /**
     * Unlike Minecraft, this logic does not override setting the next spawn data, so no block
     * update is sent when that data changes.
     */
    private final MobSpawnerBaseLogic spawnerLogic = new MobSpawnerBaseLogic()
    {
        public void func_98267_a(int id) { TileEntityMobSpawner.this.field_145850_b.func_175641_c(TileEntityMobSpawner.this.field_174879_c, net.minecraft.init.Blocks.field_150474_ac, id, 0); }

        public World func_98271_a() { return TileEntityMobSpawner.this.field_145850_b; }

        public BlockPos func_177221_b() { return TileEntityMobSpawner.this.field_174879_c; }
    };

    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        this.spawnerLogic.func_98270_a(compound);
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        this.spawnerLogic.func_189530_b(compound);
        return compound;
    }

    public void func_73660_a() { this.spawnerLogic.func_98278_g(); }

    public boolean func_145842_c(int id, int type) { return this.spawnerLogic.func_98268_b(id) || super.func_145842_c(id, type); }

    public MobSpawnerBaseLogic func_145881_a() { return this.spawnerLogic; }
}
