// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.client.event;

import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted when the client receives a chat message; cancelling it hides the message. */
@Cancelable
public class ClientChatReceivedEvent extends Event
{
    private ITextComponent message;
    private final ChatType type;

    public ClientChatReceivedEvent(ChatType type, ITextComponent message)
    {
        this.type = type;
        this.message = message;
    }

    public ITextComponent getMessage() { return this.message; }
    public void setMessage(ITextComponent message) { this.message = message; }
    public ChatType getType() { return this.type; }
}
