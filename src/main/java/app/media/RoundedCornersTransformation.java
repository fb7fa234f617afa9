/*
 * Rounds the corners of a bitmap for Glide. transform takes the largest centered region of the
 * source that has the aspect ratio of outWidth×outHeight. It paints that region through a clamped
 * BitmapShader into a pooled or new bitmap of the region's size, as a rounded rectangle whose
 * radius is rescaled from output pixels to region pixels. Corners flagged false by
 * setSquareCorners are then repainted square, and the result is wrapped with the pool taken from
 * Glide at construction.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransformation implements Transformation<Bitmap> {

    private boolean topLeftSquare = true;
    private boolean topRightSquare = true;
    private boolean bottomLeftSquare = true;
    private boolean bottomRightSquare = true;
    private BitmapPool bitmapPool;
    private float radius;

    public RoundedCornersTransformation(Context context, float radius) {

        this.bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();

        // Crop the source to the aspect ratio of the requested output size
        int bitmapWidth;
        int bitmapHeight;
        // A wider output keeps the full source width first: a 1000×1000 source for a 400×200
        // output gives a 1000×500 region.
        if (outWidth > outHeight) {
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = (int)((float)bitmap.getWidth() * ((float)outHeight / (float)outWidth));
            // When the computed height exceeds the source, the full height is kept instead: a
            // 1000×300 source for 400×200 gives a 600×300 region.
            if (bitmapHeight > bitmap.getHeight()) {
                bitmapHeight = bitmap.getHeight();
                bitmapWidth = (int)((float)bitmap.getHeight() * ((float)outWidth / (float)outHeight));
            }
        } else if (outWidth < outHeight) {
            // A taller output mirrors the wider case, keeping the full source height first and
            // falling back to the full width.
            bitmapHeight = bitmap.getHeight();
            bitmapWidth = (int)((float)bitmap.getHeight() * ((float)outWidth / (float)outHeight));
            if (bitmapWidth > bitmap.getWidth()) {
                bitmapWidth = bitmap.getWidth();
                bitmapHeight = (int)((float)bitmap.getWidth() * ((float)outHeight / (float)outWidth));
            }
        } else {
            // Equal output sides take the shorter source side for both crop sides.
            bitmapHeight = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmapWidth = bitmapHeight;
        }

        // Converts the radius to crop pixels, for example 10 × 500 / 200 = 25.
        float radius = (float)bitmapHeight / (float)outHeight * this.radius;
        // A null result from the pool means no bitmap of that size and config was free, so a new
        // one is created.
        Bitmap temp = bitmapPool.get(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        if (temp == null) {
            temp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(temp);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // These offsets center the region. For a 1000-wide source and a 600-wide region, dx is
        // 200, and translating the shader by −200 makes canvas x 0 sample source x 200.
        int dx = (bitmap.getWidth() - bitmapWidth) / 2;
        int dy = (bitmap.getHeight() - bitmapHeight) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);
        // The rectangle spans the whole region bitmap, so its rounded corners fall on the bitmap's
        // corners.
        RectF rectF = new RectF(0.0F, 0.0F, (float)canvas.getWidth(), (float)canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Paint over the corners that should stay square
        if (!topLeftSquare) {
            // Each patch is a radius×radius square at its corner and uses the same shader paint,
            // so it restores the image pixels that the rounding cut away.
            canvas.drawRect(0.0F, 0.0F, radius, radius, paint);
        }

        if (!topRightSquare) {
            canvas.drawRect((float)(canvas.getWidth() - radius), 0.0F, (float)canvas.getWidth(), radius, paint);
        }

        if (!bottomLeftSquare) {
            canvas.drawRect(0.0F, (float)(canvas.getHeight() - radius), radius, (float)canvas.getHeight(), paint);
        }

        if (!bottomRightSquare) {
            canvas.drawRect((float)(canvas.getWidth() - radius), (float)(canvas.getHeight() - radius), (float)canvas.getWidth(), (float)canvas.getHeight(), paint);
        }

        // Wrapping temp with the stored pool lets Glide return it to that pool on release. The
        // input resource is left untouched.
        return BitmapResource.obtain(temp, this.bitmapPool);
    }

    /**
     * Writes nothing, so the disk cache key carries neither the radius nor the corner flags.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    /**
     * A true flag, the default, leaves that corner rounded. A false flag has the corner painted
     * square over the rounded rect.
     */
    public void setSquareCorners(boolean topLeftSquare, boolean topRightSquare, boolean bottomLeftSquare, boolean bottomRightSquare) {
        this.topLeftSquare = topLeftSquare;
        this.topRightSquare = topRightSquare;
        this.bottomLeftSquare = bottomLeftSquare;
        this.bottomRightSquare = bottomRightSquare;
    }
}
