/*
 * Stand-in for GPUImage's GPUImage (jp.co.cyberagent.android.gpuimage; the served gpuimage 2.1.0
 * keeps its filter classes, but its GPUImage renders offscreen with GL ES, which this host lacks):
 * holds the image; with no GL here no filter is drawn, so setFilter() keeps nothing and
 * getBitmapWithFilterApplied() hands the image back as it is.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    private Bitmap image;

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
    }

    public Bitmap getBitmapWithFilterApplied() {
        return image;
    }
}
