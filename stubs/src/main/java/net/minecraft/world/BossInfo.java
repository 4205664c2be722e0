// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

import java.util.UUID;
import net.minecraft.util.text.ITextComponent;

/** A boss bar: name, fill, colour and style. */
public abstract class BossInfo
{
    private final UUID uniqueId;
    protected ITextComponent field_186745_a;
    protected float field_186748_b;
    protected Color field_186749_c;
    protected Overlay field_186750_d;
    protected boolean field_186751_e;
    protected boolean field_186752_f;
    protected boolean field_186753_g;

    public BossInfo(UUID uniqueIdIn, ITextComponent nameIn, Color colorIn, Overlay overlayIn)
    {
        this.uniqueId = uniqueIdIn;
        this.field_186745_a = nameIn;
        this.field_186749_c = colorIn;
        this.field_186750_d = overlayIn;
        this.field_186748_b = 1.0F;
    }

    public UUID func_186737_d() { return this.uniqueId; }

    public ITextComponent func_186744_e() { return this.field_186745_a; }

    public void func_186739_a(ITextComponent nameIn) { this.field_186745_a = nameIn; }

    public float func_186738_f() { return this.field_186748_b; }

    public void func_186735_a(float percentIn) { this.field_186748_b = percentIn; }

    public Color func_186736_g() { return this.field_186749_c; }

    public void func_186745_a(Color colorIn) { this.field_186749_c = colorIn; }

    public Overlay func_186740_h() { return this.field_186750_d; }

    public void func_186746_a(Overlay overlayIn) { this.field_186750_d = overlayIn; }

    public boolean func_186734_i() { return this.field_186751_e; }

    public BossInfo func_186741_a(boolean darkenSkyIn) { this.field_186751_e = darkenSkyIn; return this; }

    public boolean func_186747_j() { return this.field_186752_f; }

    public BossInfo func_186742_b(boolean playEndBossMusicIn) { this.field_186752_f = playEndBossMusicIn; return this; }

    public BossInfo func_186743_c(boolean createFogIn) { this.field_186753_g = createFogIn; return this; }

    public boolean func_186748_k() { return this.field_186753_g; }

    public static enum Color { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE; }

    public static enum Overlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20; }
}
