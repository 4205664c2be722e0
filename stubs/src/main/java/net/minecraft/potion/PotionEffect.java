// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.potion;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class PotionEffect implements Comparable<PotionEffect>
{
    private final Potion potion;
    private int duration;
    private int amplifier;
    private boolean isAmbient;
    private boolean showParticles;
    private boolean isPotionDurationMax;
    private List<ItemStack> curativeItems;

    public PotionEffect(Potion potionIn) { this(potionIn, 0, 0); }
    public PotionEffect(Potion potionIn, int durationIn) { this(potionIn, durationIn, 0); }
    public PotionEffect(Potion potionIn, int durationIn, int amplifierIn) { this(potionIn, durationIn, amplifierIn, false, true); }

    public PotionEffect(Potion potionIn, int durationIn, int amplifierIn, boolean ambientIn, boolean showParticlesIn)
    {
        this.potion = potionIn;
        this.duration = durationIn;
        this.amplifier = amplifierIn;
        this.isAmbient = ambientIn;
        this.showParticles = showParticlesIn;
    }

    public PotionEffect(PotionEffect other)
    {
        this(other.potion, other.duration, other.amplifier, other.isAmbient, other.showParticles);
        this.curativeItems = other.curativeItems == null ? null : new java.util.ArrayList<ItemStack>(other.curativeItems);
    }

    /** Takes the other's values where it is stronger or, at the same strength, longer. */
    public void func_76452_a(PotionEffect other)
    {
        if (other.amplifier > this.amplifier)
        {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
        }
        else if (other.amplifier == this.amplifier && this.duration < other.duration)
            this.duration = other.duration;
        else if (!other.isAmbient && this.isAmbient)
            this.isAmbient = other.isAmbient;
        this.showParticles = other.showParticles;
    }

    public Potion func_188419_a() { return this.potion; }
    public int func_76459_b() { return this.duration; }
    public int func_76458_c() { return this.amplifier; }
    public boolean func_82720_e() { return this.isAmbient; }
    public boolean func_188418_e() { return this.showParticles; }
    public void func_100012_b(boolean max) { this.isPotionDurationMax = max; }
    public boolean func_100011_g() { return this.isPotionDurationMax; }
    public String func_76453_d() { return this.potion.func_76393_a(); }

    /** One tick of the effect; false once it has run out. */
    public boolean func_76455_a(EntityLivingBase entity)
    {
        if (this.duration > 0)
        {
            if (this.potion.func_76397_a(this.duration, this.amplifier)) this.func_76457_b(entity);
            --this.duration;
        }
        return this.duration > 0;
    }

    public void func_76457_b(EntityLivingBase entity)
    {
        if (this.duration > 0) this.potion.func_76394_a(entity, this.amplifier);
    }

    /**
     * Curative items are neither written here nor read back by func_82722_b, unlike Forge, which
     * saves them with the effect.
     */
    public NBTTagCompound func_82719_a(NBTTagCompound nbt)
    {
        nbt.func_74774_a("Id", (byte)Potion.func_188409_a(this.potion));
        nbt.func_74768_a("Id_int", Potion.func_188409_a(this.potion));
        nbt.func_74774_a("Amplifier", (byte)this.amplifier);
        nbt.func_74768_a("Duration", this.duration);
        nbt.func_74757_a("Ambient", this.isAmbient);
        nbt.func_74757_a("ShowParticles", this.showParticles);
        return nbt;
    }

    public static PotionEffect func_82722_b(NBTTagCompound nbt)
    {
        int id = nbt.func_74764_b("Id_int") ? nbt.func_74762_e("Id_int") : nbt.func_74771_c("Id") & 0xFF;
        Potion potion = Potion.func_188412_a(id);
        if (potion == null) return null;
        int amp = nbt.func_74771_c("Amplifier");
        boolean particles = !nbt.func_150297_b("ShowParticles", 1) || nbt.func_74767_n("ShowParticles");
        return new PotionEffect(potion, nbt.func_74762_e("Duration"), amp < 0 ? 0 : amp, nbt.func_74767_n("Ambient"), particles);
    }

    // Forge
    public List<ItemStack> getCurativeItems()
    {
        if (this.curativeItems == null) this.curativeItems = this.potion.getCurativeItems();
        return this.curativeItems;
    }
    public boolean isCurativeItem(ItemStack stack)
    {
        for (ItemStack s : this.getCurativeItems()) if (s.func_77969_a(stack)) return true;
        return false;
    }
    public void setCurativeItems(List<ItemStack> items) { this.curativeItems = items; }

    public boolean equals(Object o)
    {
        if (!(o instanceof PotionEffect)) return false;
        PotionEffect e = (PotionEffect)o;
        return this.duration == e.duration && this.amplifier == e.amplifier && this.isAmbient == e.isAmbient && this.potion == e.potion;
    }
    public int hashCode() { return ((this.potion.hashCode() * 31 + this.duration) * 31 + this.amplifier) * 31 + (this.isAmbient ? 1 : 0); }
    public String toString() { return this.func_76453_d() + (this.amplifier > 0 ? " x " + (this.amplifier + 1) : "") + ", Duration: " + this.duration; }
    /**
     * Orders by registry id only; Minecraft's ordering compares ambience, duration and liquid
     * colour instead, so sorted effect lists can come out in another order.
     */
    public int compareTo(PotionEffect o) { return Integer.compare(Potion.func_188409_a(this.potion), Potion.func_188409_a(o.potion)); }
}
