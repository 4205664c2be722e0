// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.common;

public enum EnumPlantType
{
    Plains, Desert, Beach, Cave, Water, Nether, Crop
}
