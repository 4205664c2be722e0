// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.gen.structure.template;

import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.world.gen.structure.StructureBoundingBox;

/** How a template is placed: mirror, rotation, a block to leave out, a box to stay within, entities or not. */
public class PlacementSettings
{
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;
    private boolean ignoreEntities;
    @Nullable private Block replacedBlock;
    @Nullable private StructureBoundingBox boundingBox;

    public PlacementSettings func_186214_a(Mirror mirrorIn) { this.mirror = mirrorIn; return this; }

    public PlacementSettings func_186220_a(Rotation rotationIn) { this.rotation = rotationIn; return this; }

    public PlacementSettings func_186222_a(boolean ignoreEntitiesIn) { this.ignoreEntities = ignoreEntitiesIn; return this; }

    public PlacementSettings func_186225_a(Block replacedBlockIn) { this.replacedBlock = replacedBlockIn; return this; }

    public PlacementSettings func_186223_a(StructureBoundingBox boundingBoxIn) { this.boundingBox = boundingBoxIn; return this; }

    public Mirror func_186212_b() { return this.mirror; }

    public Rotation func_186215_c() { return this.rotation; }

    public boolean func_186221_e() { return this.ignoreEntities; }

    @Nullable
    public Block func_186219_f() { return this.replacedBlock; }

    @Nullable
    public StructureBoundingBox func_186213_g() { return this.boundingBox; }
}
