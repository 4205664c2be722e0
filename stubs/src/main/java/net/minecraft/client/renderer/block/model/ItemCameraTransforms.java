// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms
{
    public enum TransformType { NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, HEAD, GUI, GROUND, FIXED }
}
