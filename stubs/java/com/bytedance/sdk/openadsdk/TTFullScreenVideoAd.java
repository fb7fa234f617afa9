/*
 * Stand-in for Pangle/CSJ's TTFullScreenVideoAd (not served): showing puts an empty ad view in a
 * full-screen dialog and plays nothing; it reports shown, video complete, then closed.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;

public class TTFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener listener;

    private final String codeId;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        TTAdNative.post(() -> {
            FullScreenVideoAdInteractionListener l = listener;
            if (l == null) return;
            Dialog dialog = TTAdNative.showFullScreen(activity, codeId);
            l.onAdShow();
            l.onVideoComplete();
            dialog.dismiss();
            l.onAdClose();
        });
    }
}
