// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.inventory;

public enum EntityEquipmentSlot
{
    MAINHAND(EntityEquipmentSlot.Type.HAND, 0, 0, "mainhand"),
    OFFHAND(EntityEquipmentSlot.Type.HAND, 1, 5, "offhand"),
    FEET(EntityEquipmentSlot.Type.ARMOR, 0, 1, "feet"),
    LEGS(EntityEquipmentSlot.Type.ARMOR, 1, 2, "legs"),
    CHEST(EntityEquipmentSlot.Type.ARMOR, 2, 3, "chest"),
    HEAD(EntityEquipmentSlot.Type.ARMOR, 3, 4, "head");

    private final EntityEquipmentSlot.Type slotType;
    private final int index;
    private final int slotIndex;
    private final String name;

    private EntityEquipmentSlot(EntityEquipmentSlot.Type type, int index, int slotIndex, String name)
    {
        this.slotType = type;
        this.index = index;
        this.slotIndex = slotIndex;
        this.name = name;
    }

    public EntityEquipmentSlot.Type func_188453_a() { return this.slotType; }

    /** Index within its type (hands 0-1, armour 0-3 from feet). */
    public int func_188454_b() { return this.index; }

    /** Index across all six slots. */
    public int func_188452_c() { return this.slotIndex; }

    public String func_188450_d() { return this.name; }

    public static EntityEquipmentSlot func_188451_a(String name)
    {
        for (EntityEquipmentSlot slot : values())
            if (slot.name.equals(name)) return slot;
        throw new IllegalArgumentException("Invalid slot '" + name + "'");
    }

    public static enum Type
    {
        HAND, ARMOR;
    }
}
