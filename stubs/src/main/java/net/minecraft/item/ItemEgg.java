// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.item;

public class ItemEgg extends Item
{
    public ItemEgg()
    {
        this.field_77777_bU = 16;
    }
}
