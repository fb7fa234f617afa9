/*
 * Turns a video URL or path into a local image file of one frame and remembers the result. A
 * single shared instance keeps a URL-to-path map as one JSON string under "IMAGE_CACHE" in MMKV.
 * getFirstFrame checks that map first. On a miss it pulls a frame with MediaMetadataRetriever,
 * writes it through BitmapSaver, and stores the path with saveCache.
 */
package app.data;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import app.media.BitmapSaver;
import common.log.Logger;
import com.blankj.utilcode.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class VideoFrameCache {
    /**
     * Created eagerly when the class loads, and the private constructor keeps it the only
     * instance.
     */
    private static final VideoFrameCache instance = new VideoFrameCache();

    public static VideoFrameCache getInstance() {
        return instance;
    }

    private VideoFrameCache() {}

    private final Gson gson = new Gson();
    /**
     * Reads the full map from storage on every call, so lookups and saves see what was last
     * written. When StringUtils.isEmpty(str) holds, an empty map is returned without parsing.
     */
    private Map<String, String> loadCache() {
        String str = MMKV.defaultMMKV().decodeString("IMAGE_CACHE", "");
        Map<String, String> params =  new HashMap<>();
        if(StringUtils.isEmpty(str)){
            return params;
        }
        JsonObject object = gson.fromJson(str,JsonObject.class);
        for (Map.Entry<String,JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            // String values are read back without their JSON quotes
            params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return params;
    }
    
    /**
     * Returns the cached path or a newly saved one. On a failure it returns "", and that value is
     * not cached, so the next call tries again.
     */
    public String getFirstFrame(String videoUrl) {
        Map<String, String> params = loadCache();
        if(params.containsKey(videoUrl)){
            return params.get(videoUrl);
        }
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            // URLs starting with "http" use the overload that takes request headers, here an empty
            // map. Anything else is treated as a local path.
            if (videoUrl.startsWith("http")) retriever.setDataSource(videoUrl, new HashMap<>());
            else retriever.setDataSource(videoUrl);

            // The time is in microseconds, so 1000000 asks for the frame at 1 second.
            // OPTION_PREVIOUS_SYNC takes the nearest sync frame at or before it.
            Bitmap bitmap = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
            String localUrl = BitmapSaver.INSTANCE.saveBitmap(bitmap);

            Logger.log("playUtil getFirstFrameBitmap localUrl:" + localUrl);
            saveCache(videoUrl, localUrl);
            return  localUrl;
        } catch (Exception e) {
            Logger.log("getFirstFrameUrl err:" + e);
            return "";
        } finally {
            try {
                if (retriever != null) {
                    // close exists from API 33 (TIRAMISU). release is called on every version
                    // afterward.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        retriever.close();
                    }
                    retriever.release();
                }
            } catch (IOException ex) {
                Logger.log("retriever err:" + ex);
            }
        }
    }
    /**
     * Each save reloads the whole map, puts one entry, and rewrites the whole JSON string. An
     * existing key is overwritten.
     */
    public void saveCache(String key, String value) {
        Map<String, String> params = loadCache();
        params.put(key, value);
        MMKV.defaultMMKV().encode("IMAGE_CACHE", gson.toJson(params));
    }
}
