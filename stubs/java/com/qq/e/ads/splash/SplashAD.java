/*
 * Stand-in for GDT's SplashAD (com.qq.e, not served): fetchAndShowIn puts an empty View in the
 * container and reports loaded, present, exposure, then dismissed; a click on it reports a click.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD {

    private static final long EXPIRE_MS = 30 * 60 * 1000L;

    private final SplashADListener listener;
    private final String posId;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
        this.posId = posId;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdError error = GDTAdSdk.loadError(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_MS);
            View view = GDTAdSdk.adView(container.getContext(), posId);
            view.setOnClickListener(v -> listener.onADClicked());
            container.addView(view);
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }
}
