package app.media;

import android.content.Context;
import android.widget.ImageView;

import com.renbemex.circle.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Holder idiom: the JVM creates INSTANCE only when getInstance first touches InstanceHolder, and
 * the private constructor keeps it the only instance.
 */
public class GlideImageEngine implements ImageEngine {
    private GlideImageEngine() {
    }

    public static final class InstanceHolder {
        public static final GlideImageEngine INSTANCE = new GlideImageEngine();

        private InstanceHolder() {
        }
    }

    public static GlideImageEngine getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 加载图片
     *
     * @param context 用于检测Activity是否存在
     * @param url     加载的资源
     * @param imageView 图片显示的容器
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // When the check on context fails, the call returns without starting any load. Pause and
        // resume do not run this check.
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片列表上的图片
     *
     * @param context   用于检测Activity是否存在
     * @param url     加载的资源
     * @param imageView 图片显示的容器
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Unlike the other loaders here, this one passes fixed values: 180 by 180, then 0.5f, then
        // CenterCrop followed by RoundedCorners with 8.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)//设置占位图
                .into(imageView);
    }

    /**
     * 按200x200加载图片
     *
     * @param context   用于检测Activity是否存在
     * @param url     加载的资源
     * @param imageView 图片显示的容器
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)//设置占位图
                .into(imageView);
    }

    /**
     * 根据长宽缩小加载到容器中
     *
     * @param context   用于检测Activity是否存在
     * @param url     加载的资源
     * @param width     压缩的宽
     * @param height    压缩的高
     * @param imageView 图片显示的容器
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        // width and height are passed through unchecked.
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(width, height)
                .into(imageView);
    }

    /**
     * pause
     *
     * @param context 上下文
     */
    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    /**
     * resume
     *
     * @param context 上下文
     */
    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
