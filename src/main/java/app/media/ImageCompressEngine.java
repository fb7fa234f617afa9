package app.media;

import android.content.Context;
import android.net.Uri;

import e.s.a.a.a0.f_2;
import e.s.a.a.n.b_2;

import java.io.File;
import java.util.ArrayList;

import r.a.a.g_2;

public class ImageCompressEngine implements b_2 {

    @Override
    public void a(Context context, ArrayList<Uri> uriList, e.s.a.a.q.l_2 listener) {
        g_2.o(context)
                .y(uriList)
                .p(100)
                .E(new r.a.a.k_2() {
                    @Override
                    public String a(String srcPath) {
                        com.hjq.http.EasyLog.print("acceptLocalMedia before availablePath:" + srcPath);
                        // The suffix is taken from the last dot in the whole path, e.g. "/a/b.png"
                        // gives ".png" and a path with no dot gives ".jpg". A dot only in a
                        // directory, as in "/x.d/img", yields ".d/img".
                        int dotIndex = srcPath.lastIndexOf(".");
                        String suffix = dotIndex != -1 ? srcPath.substring(dotIndex) : ".jpg";
                        return f_2.e("CMP_") + suffix;
                    }
                }).C(new r.a.a.j_2() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void a(String srcPath, Throwable e) {
                        // On failure the listener gets srcPath with a null result path, and the
                        // throwable is dropped.
                        if (listener != null) {
                            listener.a(srcPath, null);
                        }
                    }

                    @Override
                    public void b(String srcPath, File compressFile) {
                        // On success the listener gets the absolute path of the compressed file. A
                        // null listener makes both callbacks do nothing.
                        if (listener != null) {
                            listener.a(srcPath, compressFile.getAbsolutePath());
                        }
                    }
                }).r();
    }
}
