/*
 * Stand-in for GDT's RewardVideoAD (com.qq.e, not served): loadAD reports loaded and cached;
 * showAD puts an empty ad view in a full-screen dialog, plays nothing and reports show, expose,
 * reward, video complete, then close.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        post(() -> {
            AdError error = GDTAdSdk.loadError(posId);
            if (error != null) {
                listener.onError(error);
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        // Here this only tells that a load succeeded, and it stays true for good; GDT's isValid
        // turns false once the loaded ad has expired.
        return loaded;
    }

    public void showAD() {
        shown = true;
        post(() -> {
            Dialog dialog = GDTAdSdk.showFullScreen(context, posId);
            listener.onADShow();
            listener.onADExpose();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", UUID.randomUUID().toString().replace("-", ""));
            listener.onReward(reward);
            listener.onVideoComplete();
            dialog.dismiss();
            listener.onADClose();
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
