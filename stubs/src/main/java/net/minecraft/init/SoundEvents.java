// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/** The vanilla sounds the mod names. Where the stand-in does not know the real sound name, the event is named after its field. */
public class SoundEvents
{
    public static final SoundEvent field_187534_aX = get("unnamed.field_187534_aX");
    public static final SoundEvent field_187600_C = get("unnamed.field_187600_C");
    public static final SoundEvent field_187620_cL = get("unnamed.field_187620_cL");
    public static final SoundEvent field_187638_cR = get("entity.item.pickup");
    public static final SoundEvent field_187659_cY = get("unnamed.field_187659_cY");
    public static final SoundEvent field_187674_a = get("ambient.cave");
    public static final SoundEvent field_187720_cs = get("unnamed.field_187720_cs");
    public static final SoundEvent field_187726_cu = get("unnamed.field_187726_cu");
    public static final SoundEvent field_187773_eO = get("unnamed.field_187773_eO");
    public static final SoundEvent field_187781_eS = get("unnamed.field_187781_eS");
    public static final SoundEvent field_187783_eT = get("unnamed.field_187783_eT");
    public static final SoundEvent field_187793_eY = get("unnamed.field_187793_eY");
    public static final SoundEvent field_187795_eZ = get("unnamed.field_187795_eZ");
    public static final SoundEvent field_187819_fL = get("unnamed.field_187819_fL");
    public static final SoundEvent field_187821_fM = get("unnamed.field_187821_fM");
    public static final SoundEvent field_187849_gA = get("unnamed.field_187849_gA");
    public static final SoundEvent field_187850_fa = get("unnamed.field_187850_fa");
    public static final SoundEvent field_187851_gB = get("unnamed.field_187851_gB");
    public static final SoundEvent field_187855_gD = get("unnamed.field_187855_gD");
    public static final SoundEvent field_187864_fh = get("unnamed.field_187864_fh");
    public static final SoundEvent field_187882_fq = get("unnamed.field_187882_fq");
    public static final SoundEvent field_187925_gy = get("unnamed.field_187925_gy");
    public static final SoundEvent field_187931_he = get("entity.skeleton_horse.ambient");
    public static final SoundEvent field_187932_hf = get("entity.skeleton_horse.death");
    public static final SoundEvent field_187933_hg = get("entity.skeleton_horse.hurt");

    private static SoundEvent get(String name)
    {
        ResourceLocation rl = new ResourceLocation(name);
        SoundEvent e = SoundEvent.field_187505_a.func_82594_a(rl);
        // Unlike vanilla, which throws IllegalStateException for a sound missing from the
        // registry, this stub creates the event and registers it at the lowest id not yet taken,
        // so unknown names still resolve.
        if (e == null)
        {
            e = new SoundEvent(rl);
            int id = 0;
            while (SoundEvent.field_187505_a.func_148754_a(id) != null) ++id;
            SoundEvent.field_187505_a.func_177775_a(id, rl, e);
        }
        return e;
    }
}
