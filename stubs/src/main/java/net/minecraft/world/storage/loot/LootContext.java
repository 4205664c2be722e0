// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.storage.loot;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;

/** What a loot roll knows: the world, the looted entity, the player, the damage, and the luck. */
public class LootContext
{
    private final float luck;
    private final WorldServer world;
    private final LootTableManager lootTableManager;
    @Nullable private final Entity lootedEntity;
    @Nullable private final EntityPlayer player;
    @Nullable private final DamageSource damageSource;

    /**
     * No set of tables currently being rolled is kept here, unlike Minecraft's LootContext, which
     * uses one so that a table reaching itself stops.
     */
    public LootContext(float luckIn, WorldServer worldIn, LootTableManager lootTableManagerIn, @Nullable Entity lootedEntityIn, @Nullable EntityPlayer playerIn, @Nullable DamageSource damageSourceIn)
    {
        this.luck = luckIn;
        this.world = worldIn;
        this.lootTableManager = lootTableManagerIn;
        this.lootedEntity = lootedEntityIn;
        this.player = playerIn;
        this.damageSource = damageSourceIn;
    }

    @Nullable public Entity func_186493_a() { return this.lootedEntity; }

    @Nullable public Entity func_186495_b() { return this.player; }

    @Nullable public DamageSource getDamageSource() { return this.damageSource; }

    public LootTableManager func_186497_e() { return this.lootTableManager; }

    public float func_186491_f() { return this.luck; }

    public WorldServer getWorld() { return this.world; }

    public static class Builder
    {
        private final WorldServer world;
        private float luck;
        private Entity lootedEntity;
        private EntityPlayer player;
        private DamageSource damageSource;

        public Builder(WorldServer worldIn) { this.world = worldIn; }

        public Builder func_186469_a(float luckIn) { this.luck = luckIn; return this; }

        public Builder func_186472_a(Entity entityIn) { this.lootedEntity = entityIn; return this; }

        public Builder func_186470_a(EntityPlayer playerIn) { this.player = playerIn; return this; }

        public Builder func_186473_a(DamageSource dmgSource) { this.damageSource = dmgSource; return this; }

        public LootContext func_186471_a() { return new LootContext(this.luck, this.world, this.world.func_184146_ak(), this.lootedEntity, this.player, this.damageSource); }
    }
}
