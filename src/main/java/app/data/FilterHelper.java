package app.data;

import android.graphics.Bitmap;
import android.net.Uri;

import h.a.a.a.a.b_2;
import h.a.a.a.a.f.c0;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterHelper {

    public static Bitmap applyFilter(b_2 mGPUImage, Bitmap originalBitmap, c0 filter) {
        mGPUImage.A(originalBitmap);
        mGPUImage.x(filter);
        return mGPUImage.k();
    }

    /**
     * Uses the same 1 to 63 id mapping and fallback as createFilter.
     */
    public static void setBitmapFilter(b_2 mGPUImage, Bitmap bitmap, final int filerFlag) {
        mGPUImage.A(bitmap);
        mGPUImage.x(FilterFactory.INSTANCE.getGPUImageFilter(filerFlag));
    }

    /**
     * Any id outside 1 to 63 gets the same f0 filter as id 1, so this never returns null.
     */
    public static c0 createFilter(int intFilter) {
        return FilterFactory.INSTANCE.getGPUImageFilter(intFilter);
    }

    public static void loadFileWithFilter(GPUImageView gpuImageView, String filePath, final int filerFlag){
        gpuImageView.setImage(Uri.fromFile(new File(filePath)));
        gpuImageView.setFilter(FilterFactory.INSTANCE.getGPUImageFilter(filerFlag));
    }



}
