package app.data;

import e.j.a.c.l.d0;
import e.j.a.c.l.i_2;
import e.j.a.c.l.p0;
import e.j.a.c.l.v;

import h.a.a.a.a.f.a0;
import h.a.a.a.a.f.a1;
import h.a.a.a.a.f.a2;
import h.a.a.a.a.f.b0;
import h.a.a.a.a.f.b1;
import h.a.a.a.a.f.c0;
import h.a.a.a.a.f.c1;
import h.a.a.a.a.f.d1;
import h.a.a.a.a.f.e0;
import h.a.a.a.a.f.f0;
import h.a.a.a.a.f.f1;
import h.a.a.a.a.f.f2;
import h.a.a.a.a.f.g0;
import h.a.a.a.a.f.g1;
import h.a.a.a.a.f.h0;
import h.a.a.a.a.f.h1;
import h.a.a.a.a.f.h2;
import h.a.a.a.a.f.j0;
import h.a.a.a.a.f.j1;
import h.a.a.a.a.f.k0;
import h.a.a.a.a.f.k1;
import h.a.a.a.a.f.l0;
import h.a.a.a.a.f.m1;
import h.a.a.a.a.f.n0;
import h.a.a.a.a.f.n1;
import h.a.a.a.a.f.o0;
import h.a.a.a.a.f.o1;
import h.a.a.a.a.f.p1;
import h.a.a.a.a.f.q0;
import h.a.a.a.a.f.r0;
import h.a.a.a.a.f.r1;
import h.a.a.a.a.f.r_2;
import h.a.a.a.a.f.s;
import h.a.a.a.a.f.t;
import h.a.a.a.a.f.t0;
import h.a.a.a.a.f.t1;
import h.a.a.a.a.f.u;
import h.a.a.a.a.f.u1;
import h.a.a.a.a.f.v0;
import h.a.a.a.a.f.v1;
import h.a.a.a.a.f.w;
import h.a.a.a.a.f.w1;
import h.a.a.a.a.f.x;
import h.a.a.a.a.f.x1;
import h.a.a.a.a.f.y;
import h.a.a.a.a.f.y0;
import h.a.a.a.a.f.y1;
import h.a.a.a.a.f.z;
import h.a.a.a.a.f.z0;
import h.a.a.a.a.f.z1;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b?\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010C\u001a\u00020D2\u0006\u0010E\u001a\u00020\u0004J\u000e\u0010F\u001a\u00020G2\u0006\u0010H\u001a\u00020\u0004R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001e\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001f\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010 \u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010!\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\"\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010#\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010$\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010%\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010&\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010'\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010(\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010)\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010*\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010+\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010,\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010-\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010.\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010/\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u00100\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u00101\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u00102\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u00103\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u00104\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u00105\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u00106\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u00107\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u00108\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u00109\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010:\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010;\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010<\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010=\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010>\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010?\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010@\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010A\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010B\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006I"}, d2 = {"Lcom/example/circle/utils/FilterUtil;", "", "()V", "ADD_BLEND_FILTER", "", "ALPHA_BLEND_FILTER", "BOX_BLUR_FILTER", "BRIGHTNESS_FILTER", "BULGE_DISTORTION_FILTER", "CGA_COLOR_SPACE_FILTER", "CHROMA_KEY_BLENDF_ILTER", "COLOR_BURN_BLEND_FILTER", "COLOR_DODGE_BLEND_FILTER", "COLOR_INVERT_FILTER", "CONTRAST_FILTER", "CONVOLUTION_3X3_FILTER", "CROSS_HATCH_FILTER", "DARKEN_BLEND_FILTER", "DIFFERENCE_BLEND_FILTER", "DILATION_FILTER", "DISSOLVE_BLEND_FILTER", "DIVIDE_BLEND_FILTER", "EMBOSS_FILTER", "EXCLUSION_BLEND_FILTER", "EXPOSURE_FILTER", "FALSE_COLOR_FILTER", "FAST_GAUSSIAN_BLUR_FILTER", "GAMMA_FILTER", "GLASS_SPHERE_FILTER", "GRAYS_CALE_FILTER", "HALF_TONE_FILTER", "HARD_LIGHT_BLEND_FILTER", "HAZE_FILTER", "HIGH_LIGHT_SHADOW_FILTER", "HUE_FILTER", "KUWAHARA_FILTER", "LEVELS_FILTER", "LIGHTEN_BLEND_FILTER", "LOOKUP_FILTER", "LUMINANCE_THRESHOLD_FILTER", "MONO_CHROME_FILTER", "MULTIPLY_BLEND_FILTER", "NONMAXIMUM_SUPPRESSION_FILTER", "NORMAL_BLEND_FILTER", "OPACITY_FILTER", "OVERLAY_BLEND_FILTER", "POSTERIZE_FILTER", "RGB_DILATION_FILTER", "RGB_FILTER", "SATURATION_FILTER", "SCREEN_BLEND_FILTER", "SHARPEN_FILTER", "SKETCH_FILTER", "SMOOTH_TOON_FILTER", "SOBEL_EDGE_DETECTION_FILTER", "SOFT_LIGHT_BLEND_FILTER", "SOURCE_OVER_BLEND_FILTER", "SPHERE_REFRACTION_FILTER", "SUBTRACT_BLEND_FILTER", "SWIRL_FILTER", "TEXTURE_3X3_FILTER", "THRESHOLD_EDGE_DETECTION_FILTER", "TONE_CURVE_FILTER", "TOON_FILTER", "TRANSFORM_FILTER", "VIGNETTE_FILTER", "WHITE_BALANCE_FILTER", "getGPUImageFilter", "Ljp/co/cyberagent/android/gpuimage/filter/GPUImageFilter;", "filerFlag", "getVideoFilter", "Lcom/daasuu/gpuv/egl/filter/GlFilter;", "filterId", "app_standardArm32_64_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class FilterFactory {
    private static final int ALPHA_BLEND_FILTER = 2;
    private static final int BOX_BLUR_FILTER = 3;
    private static final int BRIGHTNESS_FILTER = 4;
    private static final int BULGE_DISTORTION_FILTER = 5;
    private static final int CGA_COLOR_SPACE_FILTER = 6;
    private static final int CHROMA_KEY_BLENDF_ILTER = 7;
    private static final int COLOR_BURN_BLEND_FILTER = 8;
    private static final int COLOR_DODGE_BLEND_FILTER = 9;
    private static final int COLOR_INVERT_FILTER = 10;
    private static final int CONTRAST_FILTER = 11;
    private static final int CONVOLUTION_3X3_FILTER = 12;
    private static final int CROSS_HATCH_FILTER = 13;
    private static final int DARKEN_BLEND_FILTER = 14;
    private static final int DIFFERENCE_BLEND_FILTER = 15;
    private static final int DILATION_FILTER = 16;
    private static final int DISSOLVE_BLEND_FILTER = 17;
    private static final int DIVIDE_BLEND_FILTER = 18;
    private static final int EMBOSS_FILTER = 19;
    private static final int EXCLUSION_BLEND_FILTER = 20;
    private static final int EXPOSURE_FILTER = 21;
    private static final int FALSE_COLOR_FILTER = 22;
    private static final int FAST_GAUSSIAN_BLUR_FILTER = 23;
    private static final int GAMMA_FILTER = 24;
    private static final int GLASS_SPHERE_FILTER = 25;
    private static final int GRAYS_CALE_FILTER = 26;
    private static final int HALF_TONE_FILTER = 27;
    private static final int HARD_LIGHT_BLEND_FILTER = 28;
    private static final int HAZE_FILTER = 29;
    private static final int HIGH_LIGHT_SHADOW_FILTER = 30;
    private static final int HUE_FILTER = 31;
    private static final int KUWAHARA_FILTER = 32;
    private static final int LEVELS_FILTER = 33;
    private static final int LIGHTEN_BLEND_FILTER = 34;
    private static final int LOOKUP_FILTER = 35;
    private static final int LUMINANCE_THRESHOLD_FILTER = 36;
    private static final int MONO_CHROME_FILTER = 37;
    private static final int MULTIPLY_BLEND_FILTER = 38;
    private static final int NONMAXIMUM_SUPPRESSION_FILTER = 39;
    private static final int NORMAL_BLEND_FILTER = 40;
    private static final int OPACITY_FILTER = 41;
    private static final int OVERLAY_BLEND_FILTER = 42;
    private static final int POSTERIZE_FILTER = 43;
    private static final int RGB_DILATION_FILTER = 44;
    private static final int RGB_FILTER = 45;
    private static final int SATURATION_FILTER = 46;
    private static final int SCREEN_BLEND_FILTER = 47;
    private static final int SHARPEN_FILTER = 48;
    private static final int SKETCH_FILTER = 49;
    private static final int SMOOTH_TOON_FILTER = 50;
    private static final int SOBEL_EDGE_DETECTION_FILTER = 51;
    private static final int SOFT_LIGHT_BLEND_FILTER = 52;
    private static final int SOURCE_OVER_BLEND_FILTER = 53;
    private static final int SPHERE_REFRACTION_FILTER = 54;
    private static final int SUBTRACT_BLEND_FILTER = 55;
    private static final int SWIRL_FILTER = 56;
    private static final int TEXTURE_3X3_FILTER = 57;
    private static final int THRESHOLD_EDGE_DETECTION_FILTER = 58;
    private static final int TONE_CURVE_FILTER = 59;
    private static final int TOON_FILTER = 60;
    private static final int TRANSFORM_FILTER = 61;
    private static final int VIGNETTE_FILTER = 62;
    private static final int WHITE_BALANCE_FILTER = 63;
    @NotNull
    public static final FilterFactory INSTANCE = new FilterFactory();
    private static final int ADD_BLEND_FILTER = 1;
    
    private FilterFactory() {
        super();
    }
    
    @NotNull
    public final c0 getGPUImageFilter(int filerFlag) {
        c0 filter = null;
        switch (filerFlag) {
            case ADD_BLEND_FILTER:
                filter = new f0();
                break;
            case ALPHA_BLEND_FILTER:
                filter = new h.a.a.a.a.f.f_2();
                break;
            case BOX_BLUR_FILTER:
                filter = new h.a.a.a.a.f.a_2();
                break;
            case BRIGHTNESS_FILTER:
                filter = new h.a.a.a.a.f.b_2();
                break;
            case BULGE_DISTORTION_FILTER:
                filter = new h.a.a.a.a.f.c_2();
                break;
            case CGA_COLOR_SPACE_FILTER:
                filter = new h.a.a.a.a.f.d_2();
                break;
            case CHROMA_KEY_BLENDF_ILTER:
                filter = new h.a.a.a.a.f.g_2();
                break;
            case COLOR_BURN_BLEND_FILTER:
                filter = new a0();
                break;
            case COLOR_DODGE_BLEND_FILTER:
                filter = new h.a.a.a.a.f.q_2();
                break;
            case COLOR_INVERT_FILTER:
                filter = new j1();
                break;
            case CONTRAST_FILTER:
                filter = new e0();
                break;
            case CONVOLUTION_3X3_FILTER:
                filter = new h.a.a.a.a.f.h_2();
                break;
            case CROSS_HATCH_FILTER:
                filter = new h.a.a.a.a.f.i_2();
                break;
            case DARKEN_BLEND_FILTER:
                filter = new h.a.a.a.a.f.j_2();
                break;
            case DIFFERENCE_BLEND_FILTER:
                filter = new h.a.a.a.a.f.m_2();
                break;
            case DILATION_FILTER:
                filter = new h.a.a.a.a.f.n_2();
                break;
            case DISSOLVE_BLEND_FILTER:
                filter = new h.a.a.a.a.f.o_2();
                break;
            case DIVIDE_BLEND_FILTER:
                filter = new r_2();
                break;
            case EMBOSS_FILTER:
                filter = new s();
                break;
            case EXCLUSION_BLEND_FILTER:
                filter = new t();
                break;
            case EXPOSURE_FILTER:
                filter = new u();
                break;
            case FALSE_COLOR_FILTER:
                filter = new w();
                break;
            case FAST_GAUSSIAN_BLUR_FILTER:
                filter = new x();
                break;
            case GAMMA_FILTER:
                filter = new y();
                break;
            case GLASS_SPHERE_FILTER:
                filter = new z();
                break;
            case GRAYS_CALE_FILTER:
                filter = new b0();
                break;
            case HALF_TONE_FILTER:
                filter = new g0();
                break;
            case HARD_LIGHT_BLEND_FILTER:
                filter = new h0();
                break;
            case HAZE_FILTER:
                filter = new h.a.a.a.a.f.i0();
                break;
            case HIGH_LIGHT_SHADOW_FILTER:
                filter = new j0();
                break;
            case HUE_FILTER:
                filter = new k0();
                break;
            case KUWAHARA_FILTER:
                filter = new l0();
                break;
            case LEVELS_FILTER:
                filter = new n0();
                break;
            case LIGHTEN_BLEND_FILTER:
                filter = new o0();
                break;
            case LOOKUP_FILTER:
                filter = new q0();
                break;
            case LUMINANCE_THRESHOLD_FILTER:
                filter = new r0();
                break;
            case MONO_CHROME_FILTER:
                filter = new t0();
                break;
            case MULTIPLY_BLEND_FILTER:
                filter = new v0();
                break;
            case NONMAXIMUM_SUPPRESSION_FILTER:
                filter = new y0();
                break;
            case NORMAL_BLEND_FILTER:
                filter = new z0();
                break;
            case OPACITY_FILTER:
                filter = new a1();
                break;
            case OVERLAY_BLEND_FILTER:
                filter = new b1();
                break;
            case POSTERIZE_FILTER:
                filter = new c1();
                break;
            case RGB_DILATION_FILTER:
                filter = new d1();
                break;
            case RGB_FILTER:
                filter = new f1();
                break;
            case SATURATION_FILTER:
                filter = new g1();
                break;
            case SCREEN_BLEND_FILTER:
                filter = new h1();
                break;
            case SHARPEN_FILTER:
                filter = new k1();
                break;
            case SKETCH_FILTER:
                filter = new m1();
                break;
            case SMOOTH_TOON_FILTER:
                filter = new n1();
                break;
            case SOBEL_EDGE_DETECTION_FILTER:
                filter = new o1();
                break;
            case SOFT_LIGHT_BLEND_FILTER:
                filter = new p1();
                break;
            case SOURCE_OVER_BLEND_FILTER:
                filter = new r1();
                break;
            case SPHERE_REFRACTION_FILTER:
                filter = new t1();
                break;
            case SUBTRACT_BLEND_FILTER:
                filter = new u1();
                break;
            case SWIRL_FILTER:
                filter = new v1();
                break;
            case TEXTURE_3X3_FILTER:
                filter = new w1();
                break;
            case THRESHOLD_EDGE_DETECTION_FILTER:
                filter = new x1();
                break;
            case TONE_CURVE_FILTER:
                filter = new y1();
                break;
            case TOON_FILTER:
                filter = new z1();
                break;
            case TRANSFORM_FILTER:
                filter = new a2();
                break;
            case VIGNETTE_FILTER:
                filter = new f2();
                break;
            case WHITE_BALANCE_FILTER:
                filter = new h2();
                break;
            default:
                filter = new f0();
        }
        return filter;
    }
    
    // Video filter ids run from 1001 to 1030; any other id falls back to p0.
    @NotNull
    public final i_2 getVideoFilter(int filterId) {
        i_2 filter;
        switch (filterId) {
            case 1001:
                return new e.j.a.c.l.a_2();
            case 1002:
                return new e.j.a.c.l.b_2();
            case 1003:
                filter = new e.j.a.c.l.o0();
                ((e.j.a.c.l.o0)filter).k(150.0f);
                ((e.j.a.c.l.o0)filter).j(60000.0f);
                break;
            case 1004:
                return new e.j.a.c.l.d_2();
            case 1005:
                return new e.j.a.c.l.e_2();
            case 1006:
                return new e.j.a.c.l.f_2();
            case 1007:
                filter = new e.j.a.c.l.g_2();
                ((e.j.a.c.l.g_2)filter).j(0.01f);
                break;
            case 1008:
                return new e.j.a.c.l.e_2();
            case 1009:
                return new e.j.a.c.l.k_2();
            case 1010:
                filter = new e.j.a.c.l.g_2();
                ((e.j.a.c.l.g_2)filter).j(0.01f);
                break;
            case 1011:
                return new e.j.a.c.l.o_2();
            case 1012:
                return new e.j.a.c.l.p_2();
            case 1013:
                return new e.j.a.c.l.o_2();
            case 1014:
                return new e.j.a.c.l.n_2();
            case 1015:
                return new e.j.a.c.l.t();
            case 1016:
                filter = new e.j.a.c.l.u();
                ((e.j.a.c.l.u)filter).j(0.4f);
                break;
            case 1017:
                return new e.j.a.c.l.r_2();
            case 1018:
                return new e.j.a.c.l.t();
            case 1019:
                return new e.j.a.c.l.z();
            case 1020:
                return new e.j.a.c.l.a0();
            case 1021:
                return new e.j.a.c.l.b0();
            case 1022:
                return new e.j.a.c.l.c0();
            case 1023:
                return new d0();
            case 1024:
                return new e.j.a.c.l.e0();
            case 1025:
                return new e.j.a.c.l.j0();
            case 1026:
                return new d0();
            case 1027:
                filter = new e.j.a.c.l.o0();
                ((e.j.a.c.l.o0)filter).k(150.0f);
                ((e.j.a.c.l.o0)filter).j(60000.0f);
                break;
            case 1028:
                return new v();
            case 1029:
                return new e.j.a.c.l.a0();
            case 1030:
                return new e.j.a.c.l.r_2();
            default:
                return new p0();
        }
        return filter;
    }
}
