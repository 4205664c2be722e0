// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class EntityDamageSource extends DamageSource {
    @Nullable
    protected Entity field_76386_o;

    public EntityDamageSource(String type, @Nullable Entity source) {
        super(type);
        field_76386_o = source;
    }

    @Nullable
    public Entity func_76346_g() { return field_76386_o; }

    public ITextComponent func_151519_b(EntityLivingBase victim) {
        if (field_76386_o == null) return super.func_151519_b(victim);
        // Skips Minecraft's .item key variant, which names the source's custom-named held item.
        return new TextComponentTranslation("death.attack." + field_76373_n, victim.func_145748_c_(), field_76386_o.func_145748_c_());
    }
}
