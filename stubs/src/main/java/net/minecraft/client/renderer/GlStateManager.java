// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer;

/** GL state: every call is accepted and nothing is drawn. */
public class GlStateManager
{
    /**
     * No state is kept here, unlike vanilla, which caches settings such as blend, depth and colour
     * and only forwards changes to OpenGL.
     */
    public static void func_179094_E() { }                                  // pushMatrix
    public static void func_179121_F() { }                                  // popMatrix
    public static void func_179096_D() { }                                  // loadIdentity
    public static void func_179128_n(int mode) { }                          // matrixMode
    public static void func_179109_b(float x, float y, float z) { }         // translate
    public static void func_179137_b(double x, double y, double z) { }      // translate
    public static void func_179114_b(float angle, float x, float y, float z) { } // rotate
    public static void func_179152_a(float x, float y, float z) { }         // scale
    public static void func_179139_a(double x, double y, double z) { }      // scale
    public static void func_179131_c(float r, float g, float b, float a) { } // color
    public static void func_179147_l() { }                                  // enableBlend
    public static void func_179084_k() { }                                  // disableBlend
    public static void func_179141_d() { }                                  // enableAlpha
    public static void func_179118_c() { }                                  // disableAlpha
    public static void func_179145_e() { }                                  // enableLighting
    public static void func_179140_f() { }                                  // disableLighting
    public static void func_179098_w() { }                                  // enableTexture2D
    public static void func_179090_x() { }                                  // disableTexture2D
    public static void func_179091_B() { }                                  // enableRescaleNormal
    public static void func_179101_C() { }                                  // disableRescaleNormal
    public static void func_179126_j() { }                                  // enableDepth
    public static void func_179132_a(boolean flag) { }                      // depthMask
    public static void func_179138_g(int unit) { }                          // setActiveTexture
    public static void func_187441_d(float width) { }                       // glLineWidth
    public static void func_187401_a(SourceFactor src, DestFactor dst) { }  // blendFunc
    public static void func_187428_a(SourceFactor src, DestFactor dst, SourceFactor srcAlpha, DestFactor dstAlpha) { } // tryBlendFuncSeparate

    /**
     * Vanilla's constants each carry their OpenGL factor value; these carry none.
     */
    public enum SourceFactor { CONSTANT_ALPHA, CONSTANT_COLOR, DST_ALPHA, DST_COLOR, ONE, ONE_MINUS_CONSTANT_ALPHA, ONE_MINUS_CONSTANT_COLOR, ONE_MINUS_DST_ALPHA, ONE_MINUS_DST_COLOR, ONE_MINUS_SRC_ALPHA, ONE_MINUS_SRC_COLOR, SRC_ALPHA, SRC_ALPHA_SATURATE, SRC_COLOR, ZERO }

    public enum DestFactor { CONSTANT_ALPHA, CONSTANT_COLOR, DST_ALPHA, DST_COLOR, ONE, ONE_MINUS_CONSTANT_ALPHA, ONE_MINUS_CONSTANT_COLOR, ONE_MINUS_DST_ALPHA, ONE_MINUS_DST_COLOR, ONE_MINUS_SRC_ALPHA, ONE_MINUS_SRC_COLOR, SRC_ALPHA, SRC_COLOR, ZERO }
}
