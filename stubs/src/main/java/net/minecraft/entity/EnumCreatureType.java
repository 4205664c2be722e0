// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity;

import net.minecraft.block.material.Material;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityAmbientCreature;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.passive.IAnimals;

public enum EnumCreatureType
{
    MONSTER(IMob.class, 70, Material.field_151579_a, false, false),
    CREATURE(net.minecraft.entity.passive.EntityAnimal.class, 10, Material.field_151579_a, true, true),
    AMBIENT(EntityAmbientCreature.class, 15, Material.field_151579_a, true, false),
    WATER_CREATURE(EntityWaterMob.class, 5, Material.field_151586_h, true, false);

    private final Class<? extends IAnimals> creatureClass;
    private final int maxNumberOfCreature;
    private final Material creatureMaterial;
    private final boolean isPeacefulCreature;
    private final boolean isAnimal;

    private EnumCreatureType(Class<? extends IAnimals> cls, int max, Material material, boolean peaceful, boolean animal)
    {
        this.creatureClass = cls;
        this.maxNumberOfCreature = max;
        this.creatureMaterial = material;
        this.isPeacefulCreature = peaceful;
        this.isAnimal = animal;
    }

    public Class<? extends IAnimals> func_75598_a() { return this.creatureClass; }
    public int func_75601_b() { return this.maxNumberOfCreature; }
    public boolean func_75599_d() { return this.isPeacefulCreature; }
    public boolean func_82705_e() { return this.isAnimal; }
}
