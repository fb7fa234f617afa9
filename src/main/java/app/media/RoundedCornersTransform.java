/*
 * A Glide bitmap transformation that redraws the source image into a new ARGB_8888 bitmap of the
 * same size, masked to a rounded rectangle with the configured corner radius. The disk cache key
 * is built from a fixed identifier string plus the radius bytes, so results for different radii
 * are cached separately.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransform extends BitmapTransformation {
    private static final String KEY_ID = "com.example.RoundedCornersTransformation";
    private static final byte[] KEY_ID_BYTES = KEY_ID.getBytes();

    private final float radius;

    public RoundedCornersTransform(float radius) {
        this.radius = radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(KEY_ID_BYTES);
        // Writes the float radius as four big-endian bytes, so for example radii 8f and 12f
        // produce different digests and separate cache entries.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Sized from the source bitmap, so the result keeps the original dimensions whatever size
        // was requested.
        Bitmap bitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // With CLAMP tiling the shader paints each source pixel at its own coordinates, so the
        // rounded rect acts as a mask; antialiasing smooths the curved corner edges.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return bitmap;
    }
}
