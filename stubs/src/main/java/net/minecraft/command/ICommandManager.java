// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.command;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;

public interface ICommandManager
{
    /** Runs a command line for the sender; returns 1 on success, 0 on failure. */
    int func_71556_a(ICommandSender sender, String rawCommand);

    List<String> func_180524_a(ICommandSender sender, String input, @Nullable BlockPos pos);

    List<ICommand> func_71557_a(ICommandSender sender);

    Map<String, ICommand> func_71555_a();
}
