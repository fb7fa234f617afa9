/*
 * Holds cache directory paths, computed once at class load from the application's cache directory,
 * plus an image_cache subfolder.
 */
package app.ui.base;

import com.blankj.utilcode.util.Utils;

public class CachePaths {
    /**
     * 生成文件缓存目录/data/data/<包名>/cache
     */
    public static final String cacheDirectory = Utils.getApp().getCacheDir().getAbsolutePath();

    /**
     * 图片缓存目录/data/data/<包名>/cache/image_cache
     */
    public static final String imageCacheDirectory = cacheDirectory + "/image_cache";
}
