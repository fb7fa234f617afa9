/*
 * Stand-in for GDT's UnifiedInterstitialAD (com.qq.e, not served): loadAD reports received and
 * rendered; show() puts an empty ad view in a dialog and reports opened, exposure, then closes it
 * (closed).
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The media listener is dropped in this stub, unlike GDT's SDK, which reports the playback
     * events of video interstitials to it.
     */
    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void loadAD() {
        post(() -> {
            AdError error = GDTAdSdk.loadError(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void show() {
        post(() -> {
            dialog = GDTAdSdk.showFullScreen(activity, posId);
            listener.onADOpened();
            listener.onADExposure();
            // The stub closes the ad as soon as it has been exposed, so onADClosed follows at
            // once; GDT's SDK keeps the ad on screen until the user closes it or close() is
            // called.
            close();
        });
    }

    public void close() {
        if (dialog == null || !dialog.isShowing()) return;
        dialog.dismiss();
        listener.onADClosed();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
