package app.media;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.renbemex.circle.R;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.io.File;

/**
 * 图片加载工具类
 */
public class ImageLoadUtils {

    public static class LoadMode {
        public static final int MODE_FIRST = 0;

        public static final int MODE_SECOND = 1;

        public static final int MODE_THIRD = 2;
    }

    /**
     * 相对路径图片的基础地址
     */
    public static String baseUrl = "http://assets.example/";

    /**
     * 加载本地文件
     *
     * @param context   上下文
     * @param filePath  本地文件路径
     * @param imageView 目标ImageView
     * @param radius    圆角半径(dp)
     */
    public static void loadLocalFile(Context context, String filePath, ImageView imageView, int radius) {
        // A null context, path or view makes the call return silently, leaving the view as it was.
        if (context == null || filePath == null || imageView == null) {
            return;
        }

        // The radius is passed through ConvertUtils.dp2px before it reaches RoundedCornersTransform. The
        // raw argument is never used directly.
        int radiusPx = com.blankj.utilcode.util.ConvertUtils.dp2px(radius);

        Object finalFilePath = filePath.startsWith("http") ? filePath : Uri.fromFile(new File(filePath));

        Glide.with(context)
                .asBitmap()
                .load(finalFilePath)
                .apply(new RequestOptions()
                        .placeholder(R.color.transparent)
                        .frame(0L)
                        .transform(new CenterCrop(), new RoundedCornersTransform(radiusPx)))
                .into(imageView);
    }

    /**
     * 加载带颜色块的背景占位图
     *
     * @param context     上下文
     * @param color       颜色值
     * @param imageView   目标ImageView
     * @param radius      圆角半径(dp)
     */
    public static void loadColorPlaceholder(Context context, int color, ImageView imageView, int radius){
        // Does not check its arguments for null, unlike the other loaders in this class.
        Glide.with(context)
                .load(new ColorDrawable(color))
                .apply(new RequestOptions()
                        .placeholder(R.color.transparent)
                        .transform(new RoundedCorners(com.blankj.utilcode.util.ConvertUtils.dp2px(radius)))
                        .dontAnimate())
                .into(imageView);
    }

    /**
     * 使用当前Drawable作为占位图加载
     *
     * @param context         上下文
     * @param url             图片地址
     * @param imageView       目标ImageView
     * @param borderRadiusDp  圆角半径(dp)
     */
    public static void loadWithCurrentDrawable(Context context, String url, ImageView imageView, int borderRadiusDp) {
        if (context == null || url == null || imageView == null) {
            return;
        }

        int radiusPx = com.blankj.utilcode.util.ConvertUtils.dp2px(borderRadiusDp);
        String finalUrl = url.startsWith("http") ? url : (baseUrl + url);

        // Read before the new request is issued, so it holds whatever the view shows now. That
        // drawable is what gets passed to placeholder.
        Drawable currentDrawable = imageView.getDrawable();

        // Passes the application context rather than the caller's, unlike every other loader here.
        Glide.with(context.getApplicationContext())
                .load(finalUrl)
                .apply(new RequestOptions()
                        .placeholder(currentDrawable)
                        .transform(new RoundedCorners(radiusPx))
                        .dontAnimate())
                .into(imageView);
    }

    /**
     * 加载普通图片（不做特殊处理）
     *
     * @param context   上下文
     * @param url       图片地址
     * @param imageView 目标ImageView
     */
    public static void loadPlain(Context context, String url, ImageView imageView) {
        if (context == null || url == null || imageView == null) {
            return;
        }

        String finalUrl = url.startsWith("http") ? url : (baseUrl + url);

        Glide.with(context)
                .load(finalUrl)
                .apply(new RequestOptions()
                        .placeholder(R.color.transparent))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载部分圆角图片
     *
     * @param context    上下文
     * @param url        图片地址
     * @param imageView  目标ImageView
     * @param cornerType 圆角类型：0、1、2
     * @param radius     圆角半径
     */
    public static void loadCornersPartial(Context context, String url, ImageView imageView, int cornerType, int radius) {
        if (context == null || url == null || imageView == null) {
            return;
        }

        // Here the radius reaches the transformation raw, without ConvertUtils.dp2px, unlike
        // loadRoundedSized and loadResourceCorners.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(context, radius);

        // cornerType 1 clears both bottom flags and 2 clears both top flags. Any other value,
        // including 0, leaves all four flags true.
        boolean topLeft = true, topRight = true, bottomLeft = true, bottomRight = true;
        if (cornerType == 1) {
            bottomLeft = false;
            bottomRight = false;
        } else if (cornerType == 2) {
            topLeft = false;
            topRight = false;
        }
        transformation.setSquareCorners(topLeft, topRight, bottomLeft, bottomRight);

        String finalUrl = url.startsWith("http") ? url : (baseUrl + url);

        Glide.with(context)
                .load(finalUrl)
                .apply(new RequestOptions()
                        .placeholder(R.color.transparent)
                        .transform(transformation).dontAnimate())
                .into(imageView);
    }

    /**
     * 加载模糊的资源图片
     *
     * @param context   上下文
     * @param resId     资源ID
     * @param imageView 目标ImageView
     */
    public static void loadBlurredResource(Context context, int resId, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }

        Glide.with(context)
                .load(resId)
                .optionalTransform(new BlurTransformation(context, 25, 3))
                .into(imageView);
    }

    /**
     * 加载绝对地址的图片，带过渡效果
     *
     * @param context     上下文
     * @param absoluteUrl 绝对图片地址
     * @param imageView   目标ImageView
     * @param borderWidth 过渡工厂构建参数
     */
    public static void loadCircleAbsolute(Context context, String absoluteUrl, ImageView imageView, int borderWidth) {
        // Used as given: no baseUrl prefix is added, so a relative path is requested unchanged.
        if (context == null || absoluteUrl == null || imageView == null) {
            return;
        }

        // borderWidth is used only as the builder's constructor argument.
        DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder(borderWidth);
        DrawableCrossFadeFactory options = builder
                .setCrossFadeEnabled(true)
                .build();

        Glide.with(context)
                .load(absoluteUrl)
                .apply(new RequestOptions().placeholder(R.color.transparent))
                .transition(DrawableTransitionOptions.with(options))
                .into(imageView);
    }

    /**
     * 加载绝对地址的图片，带过渡效果和圆角
     *
     * @param context             上下文
     * @param url                 图片地址
     * @param imageView           目标ImageView
     * @param maxSizeDp           圆角半径(dp)
     * @param borderParam         过渡工厂构建参数
     */
    public static void loadSizedCircle(Context context, String url, ImageView imageView, int maxSizeDp, int borderParam) {
        // url gets no baseUrl prefix here. maxSizeDp is passed through ConvertUtils.dp2px before it goes
        // to RoundedCorners.
        if (context == null || url == null || imageView == null) {
            return;
        }

        DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder(borderParam);
        DrawableCrossFadeFactory options = builder
                .setCrossFadeEnabled(true)
                .build();

        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.color.transparent))
                .transition(DrawableTransitionOptions.with(options))
                .transform(new RoundedCorners(com.blankj.utilcode.util.ConvertUtils.dp2px(maxSizeDp)))
                .into(imageView);
    }

    /**
     * 加载带圆角的图片
     *
     * @param context   上下文
     * @param url       图片地址
     * @param imageView 目标ImageView
     * @param radius    圆角半径(dp)
     */
    public static void loadRounded(Context context, String url, ImageView imageView, int radius) {
        if (context == null || url == null || imageView == null) {
            return;
        }

        int radiusPx = com.blankj.utilcode.util.ConvertUtils.dp2px(radius);

        String finalUrl = url.startsWith("http") ? url : (baseUrl + url);

        Glide.with(context)
                .asGif()
                .load(finalUrl)
                .apply(new RequestOptions()
                        .placeholder(R.color.transparent)
                        .transform(new CenterCrop(), new RoundedCornersTransform(radiusPx)))
                .into(imageView);
    }

    /**
     * 加载带特定圆角的图片
     *
     * @param context    上下文
     * @param url        图片地址
     * @param imageView  目标ImageView
     * @param cornerType 圆角类型：0、1、2
     * @param radius     圆角半径
     */
    public static void loadCorners(Context context, String url, ImageView imageView, int cornerType, int radius) {
        if (context == null || url == null || imageView == null) {
            return;
        }

        float radiusValue = radius;
        // The transformation receives the unconverted radius, not a value produced by ConvertUtils.dp2px.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(context, radiusValue);

        boolean topLeft = true, topRight = true, bottomLeft = true, bottomRight = true;
        if (cornerType == 1) {
            bottomLeft = false;
            bottomRight = false;
        } else if (cornerType == 2) {
            topLeft = false;
            topRight = false;
        }
        transformation.setSquareCorners(topLeft, topRight, bottomLeft, bottomRight);
        // 返回值未使用
        com.blankj.utilcode.util.ConvertUtils.dp2px(radiusValue);

        String finalUrl = url.startsWith("http") ? url : (baseUrl + url);

        Glide.with(context)
                .load(finalUrl)
                .apply(new RequestOptions()
                        .placeholder(R.color.transparent)
                        .transform(new CenterCrop(), transformation))
                .into(imageView);
    }

    /**
     * 加载资源图片的圆角处理版本
     *
     * @param context      上下文
     * @param drawableId   资源ID
     * @param imageView    目标ImageView
     * @param radius       圆角半径(dp)
     */
    public static void loadResourceCorners(Context context, int drawableId, ImageView imageView, int radius) {
        // A drawableId of 0 returns early; Android never assigns 0 as a resource ID.
        if (context == null || drawableId == 0 || imageView == null) {
            return;
        }

        int radiusPx = com.blankj.utilcode.util.ConvertUtils.dp2px(radius);
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(context, radiusPx);
        transformation.setSquareCorners(true, true, true, true);

        Glide.with(context)
                .load(drawableId)
                .optionalTransform(transformation)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载图片，带过渡效果
     *
     * @param context     上下文
     * @param url         图片地址
     * @param imageView   目标ImageView
     * @param radius      过渡工厂构建参数
     */
    public static void loadCircle(Context context, String url, ImageView imageView, int radius) {
        if (context == null || url == null || imageView == null) {
            return;
        }

        // radius only feeds the builder constructor, not any corner transform.
        DrawableCrossFadeFactory options = new DrawableCrossFadeFactory.Builder(radius)
                .setCrossFadeEnabled(true)
                .build();

        // The parameter is overwritten with the resolved URL, so the caller's original value is no
        // longer available below.
        url = url.startsWith("http") ? url : (baseUrl + url);
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.color.transparent))
                .transition(DrawableTransitionOptions.with(options))
                .into(imageView);
    }

    /**
     * 加载四角圆角图片
     *
     * @param context       上下文
     * @param url           图片地址
     * @param imageView     目标ImageView
     * @param radius        圆角半径(dp)
     */
    public static void loadRoundedSized(Context context, String url, ImageView imageView, int radius) {
        if (context == null || url == null || imageView == null) {
            return;
        }

        RoundedCornersTransformation transformation = new RoundedCornersTransformation(context, com.blankj.utilcode.util.ConvertUtils.dp2px(radius));
        transformation.setSquareCorners(true, true, true, true);

        String finalUrl = url.startsWith("http") ? url : (baseUrl + url);

        Glide.with(context)
                .load(finalUrl)
                .apply(new RequestOptions()
                        .placeholder(R.color.transparent)
                        .transform(transformation)
                        .dontAnimate())
                .into(imageView);
    }
}
