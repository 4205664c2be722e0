// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.tileentity;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Keeps the powered flag and the command logic; unlike Minecraft, reading and writing NBT leave
 * out the auto and conditionMet flags.
 */
public class TileEntityCommandBlock extends TileEntity
{
    private boolean powered;
    private final CommandBlockBaseLogic commandBlockLogic = new CommandBlockBaseLogic()
    {
        public BlockPos func_180425_c() { return TileEntityCommandBlock.this.field_174879_c; }

        public Vec3d func_174791_d() { return new Vec3d(TileEntityCommandBlock.this.field_174879_c.func_177958_n() + 0.5D, TileEntityCommandBlock.this.field_174879_c.func_177956_o() + 0.5D, TileEntityCommandBlock.this.field_174879_c.func_177952_p() + 0.5D); }

        public World func_130014_f_() { return TileEntityCommandBlock.this.func_145831_w(); }

        public MinecraftServer func_184102_h() { return TileEntityCommandBlock.this.field_145850_b.func_73046_m(); }

        // Only marks the tile dirty, whereas Minecraft's command block also sends a block update
        // for its position here.
        public void func_145756_e() { TileEntityCommandBlock.this.func_70296_d(); }

        public int func_145751_f() { return 0; }

        public void func_145757_a(ByteBuf buf)
        {
            buf.writeInt(TileEntityCommandBlock.this.field_174879_c.func_177958_n());
            buf.writeInt(TileEntityCommandBlock.this.field_174879_c.func_177956_o());
            buf.writeInt(TileEntityCommandBlock.this.field_174879_c.func_177952_p());
        }
    };

    public CommandBlockBaseLogic func_145993_a() { return this.commandBlockLogic; }

    public boolean func_184255_d() { return this.powered; }

    public void func_184250_a(boolean poweredIn) { this.powered = poweredIn; }

    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        this.commandBlockLogic.func_189510_a(compound);
        compound.func_74757_a("powered", this.powered);
        return compound;
    }

    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        this.commandBlockLogic.func_145759_b(compound);
        this.powered = compound.func_74767_n("powered");
    }
}
