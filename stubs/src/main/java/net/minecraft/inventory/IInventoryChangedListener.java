// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.inventory;

public interface IInventoryChangedListener
{
    void func_76316_a(IInventory invBasic);
}
