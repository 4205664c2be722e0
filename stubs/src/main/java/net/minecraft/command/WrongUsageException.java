// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.command;

/** Thrown with a usage key; the command manager shows it as "Usage: ...". */
public class WrongUsageException extends SyntaxErrorException
{
    public WrongUsageException(String message, Object... replacements) { super(message, replacements); }
}
