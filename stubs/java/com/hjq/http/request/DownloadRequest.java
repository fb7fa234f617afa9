/*
 * Stand-in for EasyHttp's DownloadRequest (com.hjq.http, not served): fetches the url into the file
 * over OkHttp, reporting start, progress, completion or error, and end on the main thread. With an
 * md5 set, a file that already matches is not fetched again and a fetched file must match.
 */
package com.hjq.http.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyUtils;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequest {

    private final LifecycleOwner mLifecycleOwner;
    private HttpMethod mMethod = HttpMethod.GET;
    private File mFile;
    private String mUrl;
    private String mMd5;
    private OnDownloadListener mListener;

    public DownloadRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest md5(String md5) {
        mMd5 = md5;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        EasyConfig config = EasyConfig.getInstance();
        Request request = new Request.Builder().url(mUrl).method(mMethod.name(), null).build();
        dispatch(() -> mListener.onStart(mFile));
        // The call is not tied to the owner's lifecycle. A destroyed owner only drops the listener
        // calls in dispatch, whereas EasyHttp cancels the owner's requests when it is destroyed.
        config.getClient().dispatcher().executorService().execute(() -> {
            try {
                if (mMd5 == null || !mFile.isFile() || !mMd5.equalsIgnoreCase(md5(mFile))) {
                    fetch(config, request);
                }
            } catch (Exception e) {
                dispatch(() -> {
                    mListener.onError(mFile, e);
                    mListener.onEnd(mFile);
                });
                return;
            }
            dispatch(() -> {
                mListener.onComplete(mFile);
                mListener.onEnd(mFile);
            });
        });
    }

    private void fetch(EasyConfig config, Request request) throws IOException {
        try (Response response = config.getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            File parent = mFile.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mFile)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int last = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != last) {
                        last = progress;
                        dispatch(() -> mListener.onProgress(mFile, progress));
                    }
                }
            }
        }
        if (mMd5 != null && !mMd5.equalsIgnoreCase(md5(mFile))) {
            throw new IOException("MD5 mismatch: " + mFile);
        }
    }

    private static String md5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void dispatch(Runnable runnable) {
        EasyUtils.post(() -> {
            if (mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                runnable.run();
            }
        });
    }
}
