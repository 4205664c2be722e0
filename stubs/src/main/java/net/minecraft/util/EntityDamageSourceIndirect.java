// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class EntityDamageSourceIndirect extends EntityDamageSource {
    private final Entity indirectEntity;

    public EntityDamageSourceIndirect(String type, Entity source, @Nullable Entity indirect) {
        super(type, source);
        indirectEntity = indirect;
    }

    @Nullable
    public Entity func_76364_f() { return field_76386_o; }

    @Nullable
    public Entity func_76346_g() { return indirectEntity; }

    /**
     * Like its parent, skips Minecraft's .item key variant, which names a custom-named held item.
     */
    public ITextComponent func_151519_b(EntityLivingBase victim) {
        Entity who = indirectEntity == null ? field_76386_o : indirectEntity;
        if (who == null) return new TextComponentTranslation("death.attack." + field_76373_n, victim.func_145748_c_());
        return new TextComponentTranslation("death.attack." + field_76373_n, victim.func_145748_c_(), who.func_145748_c_());
    }
}
