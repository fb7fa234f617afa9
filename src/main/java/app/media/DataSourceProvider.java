/*
 * Lazily builds a single CacheDataSource.Factory over a SimpleCache in the video_cache folder of
 * the cache dir; cache misses are fetched over HTTP. The getter is synchronized so the cache is
 * built only once, because SimpleCache locks its folder and a second instance over the same folder
 * would fail.
 */
package app.media;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * Online videos are played through one disk cache (in the app's cache dir), so a video played
 * again, or after scrolling back, is read from disk.
 */
public final class DataSourceProvider {
    public static final DataSourceProvider INSTANCE = new DataSourceProvider();

    private DataSource.Factory dataSourceFactory;

    private DataSourceProvider() {
    }

    /**
     * The context is used only on the first call; contexts passed later are ignored.
     */
    public synchronized DataSource.Factory getDataSourceFactory(Context context) {
        if (dataSourceFactory == null) {
            // 512L * 1024 * 1024 is 536,870,912 bytes; beyond that, the least recently used
            // entries are evicted.
            SimpleCache cache = new SimpleCache(new File(context.getCacheDir(), "video_cache"),
                    new LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024), new StandaloneDatabaseProvider(context));
            dataSourceFactory = new CacheDataSource.Factory().setCache(cache)
                    .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory())
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        }
        return dataSourceFactory;
    }
}
