package app.media;

import android.content.Context;
import android.widget.ImageView;

import com.renbemex.circle.R;
import e.g.a.t.r.d.e0;
import e.g.a.t.r.d.l_2;
import e.s.a.a.n.f_2;

/**
 * Holder idiom: the JVM creates INSTANCE only when getInstance first touches InstanceHolder, and
 * the private constructor keeps it the only instance.
 */
public class GlideImageEngine implements f_2 {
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
    public void a(Context context, String url, ImageView imageView) {
        // When the check on context fails, the call returns without starting any load. Pause (b)
        // and resume (c) do not run this check.
        if (!e.s.a.a.a0.c_2.a(context)) {
            return;
        }
        e.g.a.c_2.E(context)
                .p(url)
                .k1(imageView);
    }

    /**
     * 加载图片列表上的图片
     *
     * @param context   用于检测Activity是否存在
     * @param url     加载的资源
     * @param imageView 图片显示的容器
     */
    @Override
    public void d(Context context, String url, ImageView imageView) {
        if (!e.s.a.a.a0.c_2.a(context)) {
            return;
        }
        // Unlike the other loaders here, this one passes fixed values: 180 by 180, then 0.5f, then
        // l_2 followed by e0 with 8.
        e.g.a.c_2.E(context)
                .t()
                .p(url)
                .v0(180, 180)
                .F0(0.5f)
                .O0(new l_2(), new e0(8))
                .w0(R.drawable.ps_image_placeholder)//设置占位图
                .k1(imageView);
    }

    /**
     * 按200x200加载图片
     *
     * @param context   用于检测Activity是否存在
     * @param url     加载的资源
     * @param imageView 图片显示的容器
     */
    @Override
    public void e(Context context, String url, ImageView imageView) {
        if (!e.s.a.a.a0.c_2.a(context)) {
            return;
        }
        e.g.a.c_2.E(context)
                .p(url)
                .v0(200, 200)
                .h()
                .w0(R.drawable.ps_image_placeholder)//设置占位图
                .k1(imageView);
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
    public void f(Context context, ImageView imageView, String url, int width, int height) {
        // width and height are passed through unchecked.
        if (!e.s.a.a.a0.c_2.a(context)) {
            return;
        }
        e.g.a.c_2.E(context)
                .p(url)
                .v0(width, height)
                .k1(imageView);
    }

    /**
     * pause
     *
     * @param context 上下文
     */
    @Override
    public void b(Context context) {
        e.g.a.c_2.E(context).Q();
    }

    /**
     * resume
     *
     * @param context 上下文
     */
    @Override
    public void c(Context context) {
        e.g.a.c_2.E(context).S();
    }
}
