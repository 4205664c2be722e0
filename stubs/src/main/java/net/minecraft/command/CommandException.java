// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.command;

/** A command failure; the message is a translation key formatted with the error objects. */
public class CommandException extends Exception
{
    private final Object[] errorObjects;

    public CommandException(String message, Object... objects)
    {
        super(message);
        this.errorObjects = objects;
    }

    public Object[] getErrorObjects() { return this.errorObjects; }
}
