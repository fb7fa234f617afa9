/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (not served by any registry): while enabled, turns
 * the activity to landscape or portrait as the device's orientation sensor reports.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private OrientationEventListener orientationListener;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean enable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        orientationListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN || !player.isRotateViewAuto()) return;
                if (rotation >= 240 && rotation <= 300) {
                    setScreenType(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (rotation >= 60 && rotation <= 120) {
                    setScreenType(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (rotation <= 30 || rotation >= 330) {
                    setScreenType(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        };
        orientationListener.enable();
    }

    private void setScreenType(int type) {
        if (screenType == type) return;
        screenType = type;
        activity.setRequestedOrientation(type);
    }

    public int getScreenType() {
        return screenType;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if (orientationListener == null) return;
        if (enable) orientationListener.enable(); else orientationListener.disable();
    }

    public void releaseListener() {
        if (orientationListener != null) orientationListener.disable();
        orientationListener = null;
    }
}
