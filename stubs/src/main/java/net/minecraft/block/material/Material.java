// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block.material;

public class Material
{
    public static final Material field_151579_a = new Material(MapColor.field_151660_b).notSolid().func_76231_i();            // air
    public static final Material field_151577_b = new Material(MapColor.field_151661_c);                                     // grass
    public static final Material field_151578_c = new Material(MapColor.field_151664_l);                                     // ground
    public static final Material field_151575_d = new Material(MapColor.field_151663_o).func_76219_n();                      // wood
    public static final Material field_151576_e = new Material(MapColor.field_151665_m).func_76221_f();                      // rock
    public static final Material field_151573_f = new Material(MapColor.field_151668_h).func_76221_f();                      // iron
    public static final Material field_151586_h = new Material(MapColor.field_151662_n).liquid();                            // water
    public static final Material field_151587_i = new Material(MapColor.field_151656_f).liquid();                            // lava
    /**
     * The host's leaves material is also destroyed when a piston pushes it; this stub leaves the
     * push reaction at NORMAL.
     */
    public static final Material field_151584_j = new Material(MapColor.field_151669_i).func_76219_n().notOpaque();          // leaves
    public static final Material field_151585_k = new Material(MapColor.field_151669_i).notSolid().func_76225_o();           // plants
    /**
     * As with leaves, the host's vine material is destroyed when pushed, but this stub keeps
     * NORMAL.
     */
    public static final Material field_151582_l = new Material(MapColor.field_151669_i).notSolid().func_76219_n().func_76231_i(); // vine
    public static final Material field_151580_n = new Material(MapColor.field_151659_e).func_76219_n();                      // cloth
    public static final Material field_151581_o = new Material(MapColor.field_151660_b).notSolid().func_76231_i().func_76225_o(); // fire
    public static final Material field_151595_p = new Material(MapColor.field_151658_d);                                     // sand
    public static final Material field_151594_q = new Material(MapColor.field_151660_b).notSolid().func_76225_o();           // circuits
    public static final Material field_151592_s = new Material(MapColor.field_151660_b).notOpaque();                         // glass
    public static final Material field_151591_t = new Material(MapColor.field_151660_b);                                     // redstone light
    public static final Material field_151590_u = new Material(MapColor.field_151656_f).func_76219_n().notOpaque();          // tnt
    public static final Material field_151588_w = new Material(MapColor.field_151657_g).notOpaque();                         // ice
    public static final Material field_151598_x = new Material(MapColor.field_151657_g);                                     // packed ice
    public static final Material field_151597_y = new Material(MapColor.field_151666_j).notSolid().func_76231_i().notOpaque().func_76221_f().func_76225_o(); // snow layer
    public static final Material field_151596_z = new Material(MapColor.field_151666_j).func_76221_f();                      // snow block
    public static final Material field_151571_B = new Material(MapColor.field_151667_k);                                     // clay
    public static final Material field_151572_C = new Material(MapColor.field_151669_i).func_76225_o();                      // gourd
    public static final Material field_151566_D = new Material(MapColor.field_151669_i).func_76225_o();                      // dragon egg
    public static final Material field_151567_E = new Material(MapColor.field_151660_b).notSolid().func_76226_g();           // portal
    /**
     * In the host, web stays solid and blocks light and only lets entities move through; here
     * notSolid makes all three checks give false.
     */
    public static final Material field_151569_G = new Material(MapColor.field_151659_e).notSolid().func_76221_f().func_76225_o(); // web
    public static final Material field_175972_I = new Material(MapColor.field_151660_b).func_76221_f().func_76226_g();       // barrier
    public static final Material field_189963_J = new Material(MapColor.field_151660_b).notSolid().func_76231_i().func_76225_o(); // structure void

    private final MapColor mapColor;
    private boolean solid = true;
    private boolean liquid;
    private boolean opaque = true;
    private boolean canBurn;
    private boolean replaceable;
    private boolean requiresNoTool = true;
    private EnumPushReaction pushReaction = EnumPushReaction.NORMAL;

    public Material(MapColor color)
    {
        this.mapColor = color;
    }

    private Material notSolid() { this.solid = false; this.opaque = false; return this; }

    private Material liquid() { this.notSolid(); this.liquid = true; this.replaceable = true; this.pushReaction = EnumPushReaction.DESTROY; return this; }

    private Material notOpaque() { this.opaque = false; return this; }

    protected Material func_76221_f() { this.requiresNoTool = false; return this; }

    protected Material func_76219_n() { this.canBurn = true; return this; }

    public Material func_76231_i() { this.replaceable = true; return this; }

    protected Material func_76225_o() { this.pushReaction = EnumPushReaction.DESTROY; return this; }

    protected Material func_76226_g() { this.pushReaction = EnumPushReaction.BLOCK; return this; }

    public boolean func_76224_d() { return this.liquid; }

    public boolean func_76220_a() { return this.solid; }

    /**
     * For water and lava this gives false in this stub, unlike the host, whose liquid material
     * still blocks light.
     */
    public boolean func_76228_b() { return this.solid; }

    public boolean func_76230_c() { return this.solid; }

    public boolean func_76217_h() { return this.canBurn; }

    public boolean func_76222_j() { return this.replaceable; }

    public boolean func_76218_k() { return this.opaque && this.solid; }

    public boolean func_76229_l() { return this.requiresNoTool; }

    public EnumPushReaction func_186274_m() { return this.pushReaction; }

    public MapColor func_151565_r() { return this.mapColor; }
}
