/*
 * Writes media out along two paths. saveBitmap compresses a bitmap into a timestamped PNG in the
 * cache dir. saveImage and saveVideo both go through saveToGallery, which first inserts a
 * MediaStore row under DCIM and then streams the file's bytes into it, deleting the row when the
 * copy fails. isVideo only looks at the file name.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import common.log.Logger;

/**
 * Writes media out: a bitmap to a PNG in the app's cache, and images and videos into the
 * gallery (DCIM) through MediaStore.
 */
public final class BitmapSaver {
    public static final BitmapSaver INSTANCE = new BitmapSaver();

    private BitmapSaver() {
    }

    /** Returns the PNG's path, or "" when it could not be written. */
    public String saveBitmap(Bitmap bitmap) {
        File file = new File(Utils.getApp().getCacheDir(), "frame_" + System.currentTimeMillis() + ".png");
        // Callers must check for the empty string, not null.
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG) ? file.getAbsolutePath() : "";
    }

    public boolean saveImage(Context context, String path) {
        return saveToGallery(context, path, false);
    }

    public boolean saveVideo(Context context, String path) {
        return saveToGallery(context, path, true);
    }

    public boolean isVideo(String path) {
        // The guess comes from the name's extension alone; a name with no known extension gives
        // null, and so false.
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video/");
    }

    private boolean saveToGallery(Context context, String path, boolean video) {
        File file = new File(path);
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        // An unknown extension falls back to video/mp4 or image/png, depending on which collection
        // is chosen.
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType != null ? mimeType : video ? "video/mp4" : "image/png");
        // From Android 10, MediaStore places the file from RELATIVE_PATH itself; before that, the
        // row names an absolute path in the public DCIM folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            values.put(MediaStore.MediaColumns.DATA, new File(dcim, file.getName()).getAbsolutePath());
        }
        ContentResolver resolver = context.getContentResolver();
        // The collection follows the video flag, not the guessed MIME type.
        Uri uri = resolver.insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null uri means no row exists, so there is nothing to clean up.
        if (uri == null) {
            return false;
        }
        // Try-with-resources closes both streams; a null stream from openOutputStream ends in a
        // NullPointerException, which the RuntimeException branch catches.
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            // The loop ends when read returns -1 at the end of the file.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Logger.error("saveToGallery err:" + e);
            // Deleting the row keeps an empty or partial entry out of the gallery.
            resolver.delete(uri, null, null);
            return false;
        }
    }
}
