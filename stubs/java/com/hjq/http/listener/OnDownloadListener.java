/*
 * Stand-in for EasyHttp's OnDownloadListener (com.hjq.http, not served): called on the main thread
 * in the order onStart, onProgress..., onComplete or onError, onEnd.
 */
package com.hjq.http.listener;

import java.io.File;

public interface OnDownloadListener {

    void onStart(File file);

    void onProgress(File file, int progress);

    void onComplete(File file);

    void onError(File file, Exception e);

    void onEnd(File file);
}
