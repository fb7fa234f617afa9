/*
 * Applies GPUImage filters to bitmaps and image files, choosing filters by integer flag through
 * FilterFactory.INSTANCE.getGPUImageFilter. Each method sets the image first, then the filter, on
 * the GPUImage or GPUImageView it is given.
 */
package app.data;

import android.graphics.Bitmap;
import android.net.Uri;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterHelper {

    /**
     * The given GPUImage keeps this bitmap and filter afterwards.
     */
    public static Bitmap applyFilter(GPUImage mGPUImage, Bitmap originalBitmap, GPUImageFilter filter) {
        mGPUImage.setImage(originalBitmap);
        mGPUImage.setFilter(filter);
        return mGPUImage.getBitmapWithFilterApplied();
    }

    /**
     * Returns nothing; the caller reads the filtered result from mGPUImage.
     */
    public static void setBitmapFilter(GPUImage mGPUImage, Bitmap bitmap, final int filerFlag) {
        mGPUImage.setImage(bitmap);
        mGPUImage.setFilter(FilterFactory.INSTANCE.getGPUImageFilter(filerFlag));
    }

    /**
     * Any id outside 1 to 63 gets the same GPUImageAddBlendFilter as id 1, so this never returns null.
     */
    public static GPUImageFilter createFilter(int intFilter) {
        return FilterFactory.INSTANCE.getGPUImageFilter(intFilter);
    }

    public static void loadFileWithFilter(GPUImageView gpuImageView, String filePath, final int filerFlag){
        // The path is not checked for existence here.
        gpuImageView.setImage(Uri.fromFile(new File(filePath)));
        gpuImageView.setFilter(FilterFactory.INSTANCE.getGPUImageFilter(filerFlag));
    }



}
