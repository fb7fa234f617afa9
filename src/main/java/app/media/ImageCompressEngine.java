/*
 * Compresses a list of image URIs with Luban and reports each result to the picture selector's
 * key-value callback, keyed by the source path. The rename listener names every output file, and
 * the compress listener reports each outcome. The whole chain is configured first, and launch() at
 * the end starts the work.
 */
package app.media;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.engine.CompressFileEngine;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;

public class ImageCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> uriList, com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener listener) {
        // ignoreBy(100) sets Luban's size threshold (in KB), so files smaller than that are left
        // uncompressed.
        Luban.with(context)
                .load(uriList)
                .ignoreBy(100)
                .setRenameListener(new top.zibin.luban.OnRenameListener() {
                    @Override
                    public String rename(String srcPath) {
                        com.hjq.http.EasyLog.print("acceptLocalMedia before availablePath:" + srcPath);
                        // The suffix is taken from the last dot in the file name, e.g. "/a/b.png"
                        // gives ".png" and a file name with no dot gives ".jpg". A dot only in a
                        // directory, as in "/x.d/img", yields ".jpg".
                        int dotIndex = srcPath.lastIndexOf(".");
                        String suffix = dotIndex > srcPath.lastIndexOf("/") ? srcPath.substring(dotIndex) : ".jpg";
                        // Output names are a generated name with the "CMP_" prefix plus the source
                        // suffix, e.g. "CMP_" + name + ".png".
                        return DateUtils.getCreateFileName("CMP_") + suffix;
                    }
                }).setCompressListener(new top.zibin.luban.OnNewCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(String srcPath, Throwable e) {
                        // A failure is reported as the source path with a null result, which lets
                        // the caller tell it apart from a success. With a null listener, results
                        // are dropped.
                        if (listener != null) {
                            listener.onCallback(srcPath, null);
                        }
                    }

                    @Override
                    public void onSuccess(String srcPath, File compressFile) {
                        if (listener != null) {
                            // Success passes the compressed file's absolute path under the same
                            // source-path key.
                            listener.onCallback(srcPath, compressFile.getAbsolutePath());
                        }
                    }
                }).launch();
    }
}
