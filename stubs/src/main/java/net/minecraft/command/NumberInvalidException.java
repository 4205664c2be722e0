// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.command;

public class NumberInvalidException extends CommandException
{
    public NumberInvalidException(String message, Object... replacements) { super(message, replacements); }
}
