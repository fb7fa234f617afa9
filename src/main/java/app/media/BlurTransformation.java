/*
 * Blurs bitmaps for Glide. transform draws the source, scaled down by the sampling factor, into a
 * pooled or new bitmap. It then blurs that copy with RSBlur, falling back to FastBlur when
 * RenderScript throws. Radius and sampling are fixed at construction and drive the blur, the disk
 * cache key, equals and hashCode, so two instances with the same pair compare equal and write the
 * same key.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    private static final String TRANSFORM_ID = "com.example.glidetest.BlurTransformation";
    private static String CHARSET_NAME = "UTF-8";
    private static Charset UTF8_CHARSET;
    private static final byte[] ID_BYTES;
    private Context appContext;
    private BitmapPool bitmapPool;
    private int radius;
    private int sampling;
    private static int DEFAULT_RADIUS = 25;
    private static int DEFAULT_SAMPLING = 1;

    public BlurTransformation(Context context) {
        // The overloads that take only a context fetch Glide's shared bitmap pool, and every
        // overload ends in the four-argument constructor.
        this(context, com.bumptech.glide.Glide.get(context).getBitmapPool(), DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, com.bumptech.glide.Glide.get(context).getBitmapPool(), radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this(context, com.bumptech.glide.Glide.get(context).getBitmapPool(), radius, sampling);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool) {
        this(context, bitmapPool, DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool, int radius) {
        this(context, bitmapPool, radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool, int radius, int sampling) {
        this.appContext = context.getApplicationContext();
        this.bitmapPool = bitmapPool;
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends text such as "(radius=25, sampling=1)" after the identifier bytes, so changing
        // either value changes the key.
        messageDigest.update(("(radius=" + this.radius + ", sampling=" + this.sampling + ")").getBytes(UTF8_CHARSET));
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division sets the work size: a 1000×800 source with sampling 4 gives a 250×200
        // bitmap, and a sampling of zero throws ArithmeticException.
        int scaledWidth = width / this.sampling;
        int scaledHeight = height / this.sampling;
        // The bitmap comes from the pool stored at construction, not from the pool argument. A
        // null result means no fitting bitmap was free, so a new one is created.
        Bitmap bitmap = this.bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling makes the full-size source, drawn at the origin, fill
        // the smaller bitmap. At sampling 4, each drawn pixel covers a 4×4 source area.
        canvas.scale(1.0F / (float) this.sampling, 1.0F / (float) this.sampling);
        Paint paint = new Paint();
        // Smooths the downscaled draw.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0.0F, 0.0F, paint);
        // Fall back to the software blur when RenderScript fails
        try {
            bitmap = RSBlur.blur(this.appContext, bitmap, this.radius);
        } catch (RSRuntimeException exception) {
            bitmap = FastBlur.blur(bitmap, this.radius, true);
        }

        // The bitmap is returned at the reduced size, and outWidth and outHeight play no part in
        // it.
        return bitmap;
    }

    /**
     * Instances are equal, and share a hash, when their radius and sampling match, consistent
     * with the key bytes.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == this.radius
                && ((BlurTransformation) o).sampling == this.sampling;
    }

    @Override
    public int hashCode() {
        return -1101041951 + this.radius * 1000 + this.sampling * 10;
    }

    static {
        // CHARSET_NAME is already set here because its initializer comes before this block. The
        // charset must be resolved before ID_BYTES is encoded with it.
        UTF8_CHARSET = Charset.forName(CHARSET_NAME);
        ID_BYTES = TRANSFORM_ID.getBytes(UTF8_CHARSET);
    }
}
