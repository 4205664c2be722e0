// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.gen.structure;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.template.TemplateManager;

/** One piece of a structure: its box, facing and type, saved to NBT by the piece itself. */
public abstract class StructureComponent
{
    protected StructureBoundingBox field_74887_e;
    @Nullable
    private EnumFacing coordBaseMode;
    protected int field_74886_g;

    public StructureComponent() { }

    protected StructureComponent(int type) { this.field_74886_g = type; }

    public NBTTagCompound func_143010_b()
    {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("id", MapGenStructureIO.func_143036_a(this));
        tag.func_74782_a("BB", this.field_74887_e.func_151535_h());
        tag.func_74768_a("O", this.coordBaseMode == null ? -1 : this.coordBaseMode.func_176736_b());
        tag.func_74768_a("GD", this.field_74886_g);
        this.func_143012_a(tag);
        return tag;
    }

    protected abstract void func_143012_a(NBTTagCompound tagCompound);

    public void func_143009_a(World worldIn, NBTTagCompound tagCompound)
    {
        if (tagCompound.func_74764_b("BB")) this.field_74887_e = new StructureBoundingBox(tagCompound.func_74759_k("BB"));
        int o = tagCompound.func_74762_e("O");
        this.func_186164_a(o == -1 ? null : EnumFacing.func_176731_b(o));
        this.field_74886_g = tagCompound.func_74762_e("GD");
        // A world without a save handler gives the piece a null template manager here; the game
        // does no such check.
        this.func_143011_b(tagCompound, worldIn.func_72860_G() == null ? null : worldIn.func_72860_G().func_186340_h());
    }

    protected abstract void func_143011_b(NBTTagCompound tagCompound, TemplateManager templateManager);

    public abstract boolean func_74875_a(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn);

    public StructureBoundingBox func_74874_b() { return this.field_74887_e; }

    public int func_74877_c() { return this.field_74886_g; }

    @Nullable
    public EnumFacing func_186165_e() { return this.coordBaseMode; }

    /**
     * Only the facing is stored; the game's setter also derives the piece's mirror and rotation
     * from it.
     */
    public void func_186164_a(@Nullable EnumFacing facing) { this.coordBaseMode = facing; }
}
