// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.event;

import javax.annotation.Nullable;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted before a command runs; canceling stops it. */
@Cancelable
public class CommandEvent extends Event
{
    private final ICommand command;
    private final ICommandSender sender;
    private String[] parameters;
    @Nullable
    private Throwable exception;

    public CommandEvent(ICommand command, ICommandSender sender, String[] parameters)
    {
        this.command = command;
        this.sender = sender;
        this.parameters = parameters;
    }

    public ICommand getCommand()
    {
        return command;
    }

    public ICommandSender getSender()
    {
        return sender;
    }

    public String[] getParameters()
    {
        return parameters;
    }

    public void setParameters(String[] parameters)
    {
        this.parameters = parameters;
    }

    @Nullable
    public Throwable getException()
    {
        return exception;
    }

    public void setException(@Nullable Throwable exception)
    {
        this.exception = exception;
    }
}
