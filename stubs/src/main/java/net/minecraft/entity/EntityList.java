// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Entity types by name: the entries registered with Forge, plus the vanilla types this stand-in has. */
public class EntityList
{
    private static final Map<ResourceLocation, Class<? extends Entity>> VANILLA = new HashMap<ResourceLocation, Class<? extends Entity>>();
    private static final Map<ResourceLocation, String> VANILLA_NAMES = new HashMap<ResourceLocation, String>();

    private static void vanilla(String key, Class<? extends Entity> cls, String name)
    {
        VANILLA.put(new ResourceLocation(key), cls);
        VANILLA_NAMES.put(new ResourceLocation(key), name);
    }

    static
    {
        vanilla("item", net.minecraft.entity.item.EntityItem.class, "Item");
        vanilla("xp_orb", net.minecraft.entity.item.EntityXPOrb.class, "XPOrb");
        vanilla("lightning_bolt", net.minecraft.entity.effect.EntityLightningBolt.class, "LightningBolt");
        vanilla("falling_block", net.minecraft.entity.item.EntityFallingBlock.class, "FallingSand");
        vanilla("boat", net.minecraft.entity.item.EntityBoat.class, "Boat");
        vanilla("wither_skull", net.minecraft.entity.projectile.EntityWitherSkull.class, "WitherSkull");
        vanilla("zombie", net.minecraft.entity.monster.EntityZombie.class, "Zombie");
        vanilla("zombie_villager", net.minecraft.entity.monster.EntityZombieVillager.class, "ZombieVillager");
        vanilla("zombie_pigman", net.minecraft.entity.monster.EntityPigZombie.class, "PigZombie");
        vanilla("skeleton", net.minecraft.entity.monster.EntitySkeleton.class, "Skeleton");
        vanilla("spider", net.minecraft.entity.monster.EntitySpider.class, "Spider");
        vanilla("silverfish", net.minecraft.entity.monster.EntitySilverfish.class, "Silverfish");
        vanilla("slime", net.minecraft.entity.monster.EntitySlime.class, "Slime");
        vanilla("guardian", net.minecraft.entity.monster.EntityGuardian.class, "Guardian");
        vanilla("villager_golem", net.minecraft.entity.monster.EntityIronGolem.class, "VillagerGolem");
        vanilla("cow", net.minecraft.entity.passive.EntityCow.class, "Cow");
        vanilla("pig", net.minecraft.entity.passive.EntityPig.class, "Pig");
        vanilla("sheep", net.minecraft.entity.passive.EntitySheep.class, "Sheep");
        vanilla("squid", net.minecraft.entity.passive.EntitySquid.class, "Squid");
        vanilla("ocelot", net.minecraft.entity.passive.EntityOcelot.class, "Ozelot");
        vanilla("villager", net.minecraft.entity.passive.EntityVillager.class, "Villager");
        vanilla("horse", net.minecraft.entity.passive.EntityHorse.class, "Horse");
        vanilla("donkey", net.minecraft.entity.passive.EntityDonkey.class, "Donkey");
    }

    public static void registerVanilla(String key, Class<? extends Entity> cls, String name) { vanilla(key, cls, name); }

    @Nullable public static ResourceLocation func_191301_a(Entity entity) { return func_191306_a(entity.getClass()); }

    @Nullable public static ResourceLocation func_191306_a(Class<? extends Entity> cls)
    {
        for (EntityEntry e : ForgeRegistries.ENTITIES.getValues()) if (e.getEntityClass() == cls) return e.getRegistryName();
        for (Map.Entry<ResourceLocation, Class<? extends Entity>> e : VANILLA.entrySet()) if (e.getValue() == cls) return e.getKey();
        return null;
    }

    @Nullable public static String func_75621_b(Entity entity)
    {
        ResourceLocation key = func_191301_a(entity);
        return key == null ? null : func_191302_a(key);
    }

    /** The translation name: "Item" for vanilla, the entry's name for mod entities. */
    @Nullable public static String func_191302_a(@Nullable ResourceLocation key)
    {
        if (key == null) return null;
        EntityEntry e = ForgeRegistries.ENTITIES.getValue(key);
        if (e != null) return e.getName();
        return VANILLA_NAMES.get(key);
    }

    @Nullable public static Class<? extends Entity> func_192839_a(String name)
    {
        ResourceLocation key = new ResourceLocation(name);
        EntityEntry e = ForgeRegistries.ENTITIES.getValue(key);
        return e != null ? e.getEntityClass() : VANILLA.get(key);
    }

    /** Forge: the class registered under the name, or null. */
    @Nullable public static Class<? extends Entity> getClass(ResourceLocation key)
    {
        EntityEntry e = ForgeRegistries.ENTITIES.getValue(key);
        return e != null ? e.getEntityClass() : VANILLA.get(key);
    }

    @Nullable public static Entity func_188429_b(@Nullable ResourceLocation key, World world)
    {
        if (key == null) return null;
        EntityEntry e = ForgeRegistries.ENTITIES.getValue(key);
        if (e != null) return e.newInstance(world);
        Class<? extends Entity> cls = VANILLA.get(key);
        // Only the vanilla types listed above, plus any added through registerVanilla, can be
        // built here, whereas Minecraft can build every vanilla type.
        if (cls == null) return null;
        try { return cls.getConstructor(World.class).newInstance(world); }
        catch (ReflectiveOperationException ex) { return null; }
    }

    @Nullable public static Entity func_75615_a(NBTTagCompound nbt, World world)
    {
        Entity entity = func_188429_b(new ResourceLocation(nbt.func_74779_i("id")), world);
        // An unknown id gives null silently here, where Minecraft also logs that it skips the
        // entity.
        if (entity != null) entity.func_70020_e(nbt);
        return entity;
    }

    public static boolean func_180125_b(ResourceLocation key) { return key != null && (ForgeRegistries.ENTITIES.containsKey(key) || VANILLA.containsKey(key)); }

    public static Set<ResourceLocation> func_180124_b()
    {
        Set<ResourceLocation> set = new TreeSet<ResourceLocation>(new java.util.Comparator<ResourceLocation>()
        {
            public int compare(ResourceLocation a, ResourceLocation b) { return a.toString().compareTo(b.toString()); }
        });
        // Unlike Minecraft, this set is sorted by text and lacks the player key, which Minecraft
        // adds though players are not registered.
        set.addAll(ForgeRegistries.ENTITIES.getKeys());
        set.addAll(VANILLA.keySet());
        return set;
    }

    public static String func_192840_b()
    {
        List<String> names = new ArrayList<String>();
        for (ResourceLocation r : func_180124_b()) names.add(r.toString());
        return String.join(", ", names);
    }

    public static boolean func_180123_a(Entity entity, ResourceLocation key)
    {
        ResourceLocation k = func_191301_a(entity);
        // An entity with no key matches here only a null key; Minecraft instead matches such an
        // entity to the player or lightning bolt key by its type, and otherwise gives false.
        return k != null ? k.equals(key) : key == null;
    }
}
