// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.tileentity;

import io.netty.buffer.ByteBuf;
import javax.annotation.Nullable;
import net.minecraft.command.CommandResultStats;
import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

/** Runs a stored command as a command block does (permission level 2), keeping its success count and last output. */
public abstract class CommandBlockBaseLogic implements ICommandSender
{
    private int successCount;
    private boolean trackOutput = true;
    private ITextComponent lastOutput;
    private String commandStored = "";
    private String customName = "@";

    public int func_145760_g() { return this.successCount; }

    public void func_184167_a(int successCountIn) { this.successCount = successCountIn; }

    @Nullable
    public ITextComponent func_145749_h() { return this.lastOutput; }

    public void func_145750_b(@Nullable ITextComponent lastOutputMessage) { this.lastOutput = lastOutputMessage; }

    public void func_145752_a(String command)
    {
        this.commandStored = command;
        this.successCount = 0;
    }

    public String func_145753_i() { return this.commandStored; }

    public boolean func_70003_b(int permLevel, String commandName) { return permLevel <= 2; }

    /** Runs the command on the server side; false on the client or without a server. */
    public boolean func_145755_a(World worldIn)
    {
        // Vanilla also refuses a second run within the same world tick, and when command blocks
        // are disabled it leaves the success count at 0 instead of running the command.
        if (worldIn.field_72995_K) return false;
        MinecraftServer server = this.func_184102_h();
        if (server == null) return false;
        this.lastOutput = null;
        this.successCount = server.func_71187_D().func_71556_a(this, this.commandStored);
        return true;
    }

    public String func_70005_c_() { return this.customName; }

    public void func_145754_b(String name) { this.customName = name; }

    public ITextComponent func_145748_c_() { return new TextComponentString(this.func_70005_c_()); }

    public void func_145747_a(ITextComponent component)
    {
        // Vanilla puts a timestamp before the stored output and then calls func_145756_e; this
        // stub stores the component as it comes and calls nothing.
        if (this.trackOutput && this.func_130014_f_() != null && !this.func_130014_f_().field_72995_K) this.lastOutput = component;
    }

    public boolean func_174792_t_()
    {
        MinecraftServer server = this.func_184102_h();
        return server == null || server.func_71218_a(0).func_82736_K().func_82766_b("commandBlockOutput");
    }

    /**
     * Empty here; vanilla records the result in the sender's command result stats.
     */
    public void func_174794_a(CommandResultStats.Type type, int amount) { }

    public void func_175573_a(boolean shouldTrackOutput) { this.trackOutput = shouldTrackOutput; }

    public boolean func_175571_m() { return this.trackOutput; }

    public NBTTagCompound func_189510_a(NBTTagCompound p_189510_1_)
    {
        p_189510_1_.func_74778_a("Command", this.commandStored);
        p_189510_1_.func_74768_a("SuccessCount", this.successCount);
        p_189510_1_.func_74778_a("CustomName", this.customName);
        p_189510_1_.func_74757_a("TrackOutput", this.trackOutput);
        return p_189510_1_;
    }

    public void func_145759_b(NBTTagCompound nbt)
    {
        this.commandStored = nbt.func_74779_i("Command");
        this.successCount = nbt.func_74762_e("SuccessCount");
        if (nbt.func_150297_b("CustomName", 8)) this.customName = nbt.func_74779_i("CustomName");
        if (nbt.func_150297_b("TrackOutput", 1)) this.trackOutput = nbt.func_74767_n("TrackOutput");
    }

    public abstract void func_145756_e();

    public abstract int func_145751_f();

    public abstract void func_145757_a(ByteBuf buf);
}
