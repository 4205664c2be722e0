// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block.material;

public enum EnumPushReaction
{
    NORMAL,
    DESTROY,
    BLOCK,
    IGNORE,
    PUSH_ONLY;
}
