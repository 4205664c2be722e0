// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

import net.minecraft.inventory.IInventory;

public interface ILockableContainer extends IInventory, IInteractionObject
{
    boolean func_174893_q_();

    void func_174892_a(LockCode code);

    LockCode func_174891_i();
}
