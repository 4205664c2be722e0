// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class DamageSource {
    public static final DamageSource field_180137_b = new DamageSource("lightningBolt");
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    public static final DamageSource field_76371_c = new DamageSource("lava").func_76361_j();
    public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
    public static final DamageSource field_76366_f = new DamageSource("starve").func_76348_h().func_151518_m();
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();
    public static final DamageSource field_82727_n = new DamageSource("wither").func_76348_h();
    public static final DamageSource field_82728_o = new DamageSource("anvil");

    public String field_76373_n;
    private boolean unblockable;
    private boolean allowedInCreative;
    private boolean absolute;
    private boolean fire;
    private boolean projectile;
    private boolean magic;
    private boolean explosion;
    private boolean difficultyScaled;

    public DamageSource(String type) {
        field_76373_n = type;
    }

    /** causeMobDamage */
    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new EntityDamageSource("mob", mob);
    }

    /** causePlayerDamage */
    public static DamageSource func_76365_a(EntityPlayer player) {
        return new EntityDamageSource("player", player);
    }

    /** causeThrownDamage */
    public static DamageSource func_76354_b(Entity source, @Nullable Entity indirect) {
        return new EntityDamageSourceIndirect("thrown", source, indirect).func_76349_b();
    }

    /** causeThornsDamage */
    public static DamageSource func_92087_a(Entity source) {
        // Sets only the magic flag; Minecraft also marks thorns damage with a flag of its own,
        // which this stub lacks.
        return new EntityDamageSource("thorns", source).func_82726_p();
    }

    public boolean func_76352_a() { return projectile; }

    public DamageSource func_76349_b() {
        projectile = true;
        return this;
    }

    public boolean func_94541_c() { return explosion; }

    public DamageSource func_94540_d() {
        explosion = true;
        return this;
    }

    public boolean func_76363_c() { return unblockable; }

    public boolean func_76357_e() { return allowedInCreative; }

    public boolean func_151517_h() { return absolute; }

    /** getImmediateSource */
    @Nullable
    public Entity func_76364_f() { return func_76346_g(); }

    /** getTrueSource */
    @Nullable
    public Entity func_76346_g() { return null; }

    /** setDamageBypassesArmor */
    protected DamageSource func_76348_h() {
        // Only sets the flag; in Minecraft this also zeroes the hunger cost of the damage, which
        // this stub does not track.
        unblockable = true;
        return this;
    }

    /** setDamageAllowedInCreativeMode */
    protected DamageSource func_76359_i() {
        allowedInCreative = true;
        return this;
    }

    /** setDamageIsAbsolute */
    protected DamageSource func_151518_m() {
        absolute = true;
        return this;
    }

    /** setFireDamage */
    protected DamageSource func_76361_j() {
        fire = true;
        return this;
    }

    /** getDeathMessage */
    public ITextComponent func_151519_b(EntityLivingBase victim) {
        // Always uses the plain key with only the victim, whereas Minecraft uses the .player key
        // and also names the victim's attacker when that key translates.
        return new TextComponentTranslation("death.attack." + field_76373_n, victim.func_145748_c_());
    }

    public boolean func_76347_k() { return fire; }

    public String func_76355_l() { return field_76373_n; }

    public DamageSource func_76351_m() {
        difficultyScaled = true;
        return this;
    }

    public boolean func_82725_o() { return magic; }

    public DamageSource func_82726_p() {
        magic = true;
        return this;
    }

    /** isCreativePlayer */
    public boolean func_180136_u() {
        Entity e = func_76346_g();
        return e instanceof EntityPlayer && ((EntityPlayer) e).field_71075_bZ.field_75098_d;
    }
}
