package app.data;

import com.daasuu.gpuv.egl.filter.GlSharpenFilter;
import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlZoomBlurFilter;
import com.daasuu.gpuv.egl.filter.GlMonochromeFilter;
import com.daasuu.gpuv.egl.filter.GlBilateralFilter;
import com.daasuu.gpuv.egl.filter.GlBoxBlurFilter;
import com.daasuu.gpuv.egl.filter.GlBulgeDistortionFilter;
import com.daasuu.gpuv.egl.filter.GlCGAColorspaceFilter;
import com.daasuu.gpuv.egl.filter.GlContrastFilter;
import com.daasuu.gpuv.egl.filter.GlCrosshatchFilter;
import com.daasuu.gpuv.egl.filter.GlGammaFilter;
import com.daasuu.gpuv.egl.filter.GlHalftoneFilter;
import com.daasuu.gpuv.egl.filter.GlHazeFilter;
import com.daasuu.gpuv.egl.filter.GlHighlightShadowFilter;
import com.daasuu.gpuv.egl.filter.GlInvertFilter;
import com.daasuu.gpuv.egl.filter.GlLuminanceFilter;
import com.daasuu.gpuv.egl.filter.GlLuminanceThresholdFilter;
import com.daasuu.gpuv.egl.filter.GlPosterizeFilter;
import com.daasuu.gpuv.egl.filter.GlRGBFilter;
import com.daasuu.gpuv.egl.filter.GlSaturationFilter;
import com.daasuu.gpuv.egl.filter.GlSepiaFilter;
import com.daasuu.gpuv.egl.filter.GlSolarizeFilter;
import com.daasuu.gpuv.egl.filter.GlToneFilter;
import com.daasuu.gpuv.egl.filter.GlWhiteBalanceFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSourceOverBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageThresholdEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNonMaximumSuppressionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageChromaKeyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;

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
    public final GPUImageFilter getGPUImageFilter(int filerFlag) {
        GPUImageFilter filter = null;
        switch (filerFlag) {
            case ADD_BLEND_FILTER:
                filter = new GPUImageAddBlendFilter();
                break;
            case ALPHA_BLEND_FILTER:
                filter = new GPUImageAlphaBlendFilter();
                break;
            case BOX_BLUR_FILTER:
                filter = new GPUImageBoxBlurFilter();
                break;
            case BRIGHTNESS_FILTER:
                filter = new GPUImageBrightnessFilter();
                break;
            case BULGE_DISTORTION_FILTER:
                filter = new GPUImageBulgeDistortionFilter();
                break;
            case CGA_COLOR_SPACE_FILTER:
                filter = new GPUImageCGAColorspaceFilter();
                break;
            case CHROMA_KEY_BLENDF_ILTER:
                filter = new GPUImageChromaKeyBlendFilter();
                break;
            case COLOR_BURN_BLEND_FILTER:
                filter = new GPUImageColorBurnBlendFilter();
                break;
            case COLOR_DODGE_BLEND_FILTER:
                filter = new GPUImageColorDodgeBlendFilter();
                break;
            case COLOR_INVERT_FILTER:
                filter = new GPUImageColorInvertFilter();
                break;
            case CONTRAST_FILTER:
                filter = new GPUImageContrastFilter();
                break;
            case CONVOLUTION_3X3_FILTER:
                filter = new GPUImage3x3ConvolutionFilter();
                break;
            case CROSS_HATCH_FILTER:
                filter = new GPUImageCrosshatchFilter();
                break;
            case DARKEN_BLEND_FILTER:
                filter = new GPUImageDarkenBlendFilter();
                break;
            case DIFFERENCE_BLEND_FILTER:
                filter = new GPUImageDifferenceBlendFilter();
                break;
            case DILATION_FILTER:
                filter = new GPUImageDilationFilter();
                break;
            case DISSOLVE_BLEND_FILTER:
                filter = new GPUImageDissolveBlendFilter();
                break;
            case DIVIDE_BLEND_FILTER:
                filter = new GPUImageDivideBlendFilter();
                break;
            case EMBOSS_FILTER:
                filter = new GPUImageEmbossFilter();
                break;
            case EXCLUSION_BLEND_FILTER:
                filter = new GPUImageExclusionBlendFilter();
                break;
            case EXPOSURE_FILTER:
                filter = new GPUImageExposureFilter();
                break;
            case FALSE_COLOR_FILTER:
                filter = new GPUImageFalseColorFilter();
                break;
            case FAST_GAUSSIAN_BLUR_FILTER:
                filter = new GPUImageGaussianBlurFilter();
                break;
            case GAMMA_FILTER:
                filter = new GPUImageGammaFilter();
                break;
            case GLASS_SPHERE_FILTER:
                filter = new GPUImageGlassSphereFilter();
                break;
            case GRAYS_CALE_FILTER:
                filter = new GPUImageGrayscaleFilter();
                break;
            case HALF_TONE_FILTER:
                filter = new GPUImageHalftoneFilter();
                break;
            case HARD_LIGHT_BLEND_FILTER:
                filter = new GPUImageHardLightBlendFilter();
                break;
            case HAZE_FILTER:
                filter = new GPUImageHazeFilter();
                break;
            case HIGH_LIGHT_SHADOW_FILTER:
                filter = new GPUImageHighlightShadowFilter();
                break;
            case HUE_FILTER:
                filter = new GPUImageHueFilter();
                break;
            case KUWAHARA_FILTER:
                filter = new GPUImageKuwaharaFilter();
                break;
            case LEVELS_FILTER:
                filter = new GPUImageLevelsFilter();
                break;
            case LIGHTEN_BLEND_FILTER:
                filter = new GPUImageLightenBlendFilter();
                break;
            case LOOKUP_FILTER:
                filter = new GPUImageLookupFilter();
                break;
            case LUMINANCE_THRESHOLD_FILTER:
                filter = new GPUImageLuminanceThresholdFilter();
                break;
            case MONO_CHROME_FILTER:
                filter = new GPUImageMonochromeFilter();
                break;
            case MULTIPLY_BLEND_FILTER:
                filter = new GPUImageMultiplyBlendFilter();
                break;
            case NONMAXIMUM_SUPPRESSION_FILTER:
                filter = new GPUImageNonMaximumSuppressionFilter();
                break;
            case NORMAL_BLEND_FILTER:
                filter = new GPUImageNormalBlendFilter();
                break;
            case OPACITY_FILTER:
                filter = new GPUImageOpacityFilter();
                break;
            case OVERLAY_BLEND_FILTER:
                filter = new GPUImageOverlayBlendFilter();
                break;
            case POSTERIZE_FILTER:
                filter = new GPUImagePosterizeFilter();
                break;
            case RGB_DILATION_FILTER:
                filter = new GPUImageRGBDilationFilter();
                break;
            case RGB_FILTER:
                filter = new GPUImageRGBFilter();
                break;
            case SATURATION_FILTER:
                filter = new GPUImageSaturationFilter();
                break;
            case SCREEN_BLEND_FILTER:
                filter = new GPUImageScreenBlendFilter();
                break;
            case SHARPEN_FILTER:
                filter = new GPUImageSharpenFilter();
                break;
            case SKETCH_FILTER:
                filter = new GPUImageSketchFilter();
                break;
            case SMOOTH_TOON_FILTER:
                filter = new GPUImageSmoothToonFilter();
                break;
            case SOBEL_EDGE_DETECTION_FILTER:
                filter = new GPUImageSobelEdgeDetectionFilter();
                break;
            case SOFT_LIGHT_BLEND_FILTER:
                filter = new GPUImageSoftLightBlendFilter();
                break;
            case SOURCE_OVER_BLEND_FILTER:
                filter = new GPUImageSourceOverBlendFilter();
                break;
            case SPHERE_REFRACTION_FILTER:
                filter = new GPUImageSphereRefractionFilter();
                break;
            case SUBTRACT_BLEND_FILTER:
                filter = new GPUImageSubtractBlendFilter();
                break;
            case SWIRL_FILTER:
                filter = new GPUImageSwirlFilter();
                break;
            case TEXTURE_3X3_FILTER:
                filter = new GPUImage3x3TextureSamplingFilter();
                break;
            case THRESHOLD_EDGE_DETECTION_FILTER:
                filter = new GPUImageThresholdEdgeDetectionFilter();
                break;
            case TONE_CURVE_FILTER:
                filter = new GPUImageToneCurveFilter();
                break;
            case TOON_FILTER:
                filter = new GPUImageToonFilter();
                break;
            case TRANSFORM_FILTER:
                filter = new GPUImageTransformFilter();
                break;
            case VIGNETTE_FILTER:
                filter = new GPUImageVignetteFilter();
                break;
            case WHITE_BALANCE_FILTER:
                filter = new GPUImageWhiteBalanceFilter();
                break;
            default:
                filter = new GPUImageAddBlendFilter();
        }
        return filter;
    }
    
    // Video filter ids run from 1001 to 1030; any other id falls back to GlZoomBlurFilter.
    @NotNull
    public final GlFilter getVideoFilter(int filterId) {
        GlFilter filter;
        switch (filterId) {
            case 1001:
                return new GlBilateralFilter();
            case 1002:
                return new GlBoxBlurFilter();
            case 1003:
                filter = new GlWhiteBalanceFilter();
                ((GlWhiteBalanceFilter)filter).setTint(150.0f);
                ((GlWhiteBalanceFilter)filter).setTemperature(60000.0f);
                break;
            case 1004:
                return new GlBulgeDistortionFilter();
            case 1005:
                return new GlCGAColorspaceFilter();
            case 1006:
                return new GlContrastFilter();
            case 1007:
                filter = new GlCrosshatchFilter();
                ((GlCrosshatchFilter)filter).setCrossHatchSpacing(0.01f);
                break;
            case 1008:
                return new GlCGAColorspaceFilter();
            case 1009:
                return new GlGammaFilter();
            case 1010:
                filter = new GlCrosshatchFilter();
                ((GlCrosshatchFilter)filter).setCrossHatchSpacing(0.01f);
                break;
            case 1011:
                return new GlHazeFilter();
            case 1012:
                return new GlHighlightShadowFilter();
            case 1013:
                return new GlHazeFilter();
            case 1014:
                return new GlHalftoneFilter();
            case 1015:
                return new GlLuminanceFilter();
            case 1016:
                filter = new GlLuminanceThresholdFilter();
                ((GlLuminanceThresholdFilter)filter).setThreshold(0.4f);
                break;
            case 1017:
                return new GlInvertFilter();
            case 1018:
                return new GlLuminanceFilter();
            case 1019:
                return new GlPosterizeFilter();
            case 1020:
                return new GlRGBFilter();
            case 1021:
                return new GlSaturationFilter();
            case 1022:
                return new GlSepiaFilter();
            case 1023:
                return new GlSharpenFilter();
            case 1024:
                return new GlSolarizeFilter();
            case 1025:
                return new GlToneFilter();
            case 1026:
                return new GlSharpenFilter();
            case 1027:
                filter = new GlWhiteBalanceFilter();
                ((GlWhiteBalanceFilter)filter).setTint(150.0f);
                ((GlWhiteBalanceFilter)filter).setTemperature(60000.0f);
                break;
            case 1028:
                return new GlMonochromeFilter();
            case 1029:
                return new GlRGBFilter();
            case 1030:
                return new GlInvertFilter();
            default:
                return new GlZoomBlurFilter();
        }
        return filter;
    }
}
