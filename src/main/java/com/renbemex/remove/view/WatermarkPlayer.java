/*
 * Extends the library's standard video player with its own layout and one optional listener. Each
 * state change first goes through the superclass, so the player's own views are updated before the
 * listener hears the same state int.
 */
package com.renbemex.remove.view;

import android.content.Context;
import android.util.AttributeSet;

import com.renbemex.circle.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The tool screens' player: GSY's standard player on layout_video_player, telling the screen each
 * state change (normal, playing, pause, complete...) and letting it toggle playback.
 */
public class WatermarkPlayer extends StandardGSYVideoPlayer {

    public interface StatusChangeListener {
        void onStatusChanged(int state);
    }

    /**
     * Null until setStatusChangeListener is called; while null, state changes are simply not
     * reported.
     */
    private StatusChangeListener statusChangeListener;

    public WatermarkPlayer(Context context) {
        super(context);
    }

    public WatermarkPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_player;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (statusChangeListener != null) {
            statusChangeListener.onStatusChanged(state);
        }
    }

    @Override
    public void clickStartIcon() {
        super.clickStartIcon();
    }

    public StatusChangeListener getStatusChangeListener() {
        return statusChangeListener;
    }

    public void setStatusChangeListener(StatusChangeListener statusChangeListener) {
        this.statusChangeListener = statusChangeListener;
    }
}
