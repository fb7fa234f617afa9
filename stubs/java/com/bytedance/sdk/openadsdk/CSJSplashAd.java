/*
 * Stand-in for Pangle/CSJ's CSJSplashAd (not served): an empty View; once the listener is set it
 * reports shown, then closed as at the end of the countdown. A click on the view reports a click.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class CSJSplashAd {

    private static final int CLOSE_COUNT_DOWN_OVER = 2;

    private final View view;
    private SplashAdListener listener;

    CSJSplashAd(Context context, String codeId) {
        view = TTAdNative.adView(context, codeId);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
        TTAdNative.post(() -> {
            listener.onSplashAdShow(this);
            listener.onSplashAdClose(this, CLOSE_COUNT_DOWN_OVER);
        });
    }
}
