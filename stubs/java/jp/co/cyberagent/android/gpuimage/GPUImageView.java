/*
 * Stand-in for GPUImage's GPUImageView (jp.co.cyberagent.android.gpuimage; the served one draws on
 * a GL surface, which this host lacks): an image view that shows the image, unfiltered, and keeps it
 * with the filter in its GPUImage.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends ImageView {
    private final GPUImage gpuImage = new GPUImage();

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }

    public void setFilter(GPUImageFilter filter) {
        gpuImage.setFilter(filter);
    }

    public void setImage(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            gpuImage.setImage(bitmap);
            setImageBitmap(bitmap);
        } catch (IOException e) {
            throw new IllegalArgumentException("can't read " + uri, e);
        }
    }
}
