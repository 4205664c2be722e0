// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.gen.structure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

/** A structure begun in one chunk: its pieces and their joint box. Pieces are built chunk by chunk. */
public class StructureStart
{
    protected List<StructureComponent> field_75075_a = new ArrayList<StructureComponent>();
    protected StructureBoundingBox field_75074_b;
    private int chunkPosX;
    private int chunkPosZ;

    public StructureStart() { }

    public StructureStart(int chunkX, int chunkZ)
    {
        this.chunkPosX = chunkX;
        this.chunkPosZ = chunkZ;
    }

    public StructureBoundingBox func_75071_a() { return this.field_75074_b; }

    public List<StructureComponent> func_186161_c() { return this.field_75075_a; }

    /** Builds the pieces that meet the box; a piece that reports it is done is dropped. */
    public void func_75068_a(World worldIn, Random rand, StructureBoundingBox structurebb)
    {
        Iterator<StructureComponent> it = this.field_75075_a.iterator();
        while (it.hasNext())
        {
            StructureComponent c = it.next();
            if (c.func_74874_b().func_78884_a(structurebb) && !c.func_74875_a(worldIn, rand, structurebb)) it.remove();
        }
    }

    protected void func_75072_c()
    {
        this.field_75074_b = StructureBoundingBox.func_78887_a();
        for (StructureComponent c : this.field_75075_a) this.field_75074_b.func_78888_b(c.func_74874_b());
    }

    public NBTTagCompound func_143021_a(int chunkX, int chunkZ)
    {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("id", MapGenStructureIO.func_143033_a(this));
        tag.func_74768_a("ChunkX", chunkX);
        tag.func_74768_a("ChunkZ", chunkZ);
        tag.func_74782_a("BB", this.field_75074_b.func_151535_h());
        NBTTagList children = new NBTTagList();
        for (StructureComponent c : this.field_75075_a) children.func_74742_a(c.func_143010_b());
        tag.func_74782_a("Children", children);
        this.func_143022_a(tag);
        return tag;
    }

    public void func_143022_a(NBTTagCompound tagCompound) { }

    public void func_143020_a(World worldIn, NBTTagCompound tagCompound)
    {
        this.chunkPosX = tagCompound.func_74762_e("ChunkX");
        this.chunkPosZ = tagCompound.func_74762_e("ChunkZ");
        if (tagCompound.func_74764_b("BB")) this.field_75074_b = new StructureBoundingBox(tagCompound.func_74759_k("BB"));
        NBTTagList children = tagCompound.func_150295_c("Children", 10);
        for (int i = 0; i < children.func_74745_c(); ++i)
        {
            StructureComponent c = MapGenStructureIO.func_143032_b(children.func_150305_b(i), worldIn);
            if (c != null) this.field_75075_a.add(c);
        }
        this.func_143017_b(tagCompound);
    }

    public void func_143017_b(NBTTagCompound tagCompound) { }

    /**
     * Minecraft's own class also has post-process checks by chunk position. This one has none, so
     * every structure start is treated as valid throughout.
     */
    public boolean func_75069_d() { return true; }

    public int func_143019_e() { return this.chunkPosX; }

    public int func_143018_f() { return this.chunkPosZ; }
}
