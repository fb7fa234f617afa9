/*
 * Stand-in for GSYVideoPlayer's GSYVideoView (not served by any registry). The state machine
 * (normal, preparing, playing, pause, auto complete, error), seeking and progress reports are
 * kept; the picture is the device's: the media's duration and size come from
 * MediaMetadataRetriever and its position from the clock while playing.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.HashMap;

public abstract class GSYVideoView extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    /**
     * Nothing buffers in this stub, so this state is never entered, unlike the library, whose
     * players pass through it while waiting for data.
     */
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final long PROGRESS_INTERVAL = 300;

    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mTitle;
    protected long mSeekOnStart = -1;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration;
    private int videoWidth;
    private int videoHeight;
    private long basePosition;
    private long startedAt;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            long position = getCurrentPositionWhenPlaying();
            if (position >= duration) {
                basePosition = duration;
                onProgressChanged(duration);
                onAutoCompletion();
                return;
            }
            onProgressChanged(position);
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public GSYVideoView(Context context) {
        this(context, null);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
    }

    public abstract int getLayoutId();

    public abstract void startPlayLogic();

    /** Every state change passes here; subclasses update their views. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    /** Position, duration and percentages on every progress tick. */
    protected void onProgressChanged(long position) {
        if (mGSYVideoProgressListener != null) {
            long progress = duration > 0 ? position * 100 / duration : 0;
            // The secondary (buffered) percentage is always 100 in this stub, while the library
            // reports how much of the media its player has buffered so far.
            mGSYVideoProgressListener.onProgress(progress, 100, position, duration);
        }
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    protected void prepareVideo() {
        GSYVideoView current = GSYVideoManager.instance().listener();
        if (current != null && current != this) current.onCompletion();
        GSYVideoManager.instance().setListener(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        handler.post(this::onPrepared);
    }

    protected void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Uri uri = Uri.parse(mUrl);
            if ("file".equals(uri.getScheme())) {
                retriever.setDataSource(uri.getPath());
            } else if (uri.getScheme() == null) {
                retriever.setDataSource(mUrl);
            } else {
                // For a remote URL this reads the media over the network on the main thread,
                // because onPrepared runs from the main-looper handler; the library's players
                // prepare asynchronously instead.
                retriever.setDataSource(mUrl, new HashMap<>());
            }
            // A source with no duration key, such as a live stream, gets 0 here, so the first
            // progress tick finds position >= duration and auto-completes at once, where the
            // library's players go on playing it.
            duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoWidth = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        basePosition = mSeekOnStart > 0 ? Math.min(mSeekOnStart, duration) : 0;
        mSeekOnStart = -1;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        startClock();
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void startClock() {
        startedAt = SystemClock.uptimeMillis();
        setStateAndUi(CURRENT_STATE_PLAYING);
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void stopClock() {
        basePosition = getCurrentPositionWhenPlaying();
        handler.removeCallbacks(progressTask);
    }

    protected void onAutoCompletion() {
        handler.removeCallbacks(progressTask);
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
    }

    /** Called when the manager releases this player. */
    public void onCompletion() {
        handler.removeCallbacks(progressTask);
        basePosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (GSYVideoManager.instance().listener() == this) GSYVideoManager.instance().setListener(null);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            stopClock();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) startClock();
    }

    public void seekTo(long position) {
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) return;
        basePosition = Math.max(0, Math.min(position, duration));
        startedAt = SystemClock.uptimeMillis();
        onProgressChanged(basePosition);
    }

    public long getCurrentPositionWhenPlaying() {
        // Unlike the library, no player is asked: for example, basePosition 2000 plus 1500 ms of
        // uptime since startedAt gives 3500, capped at the duration, and it advances even though
        // nothing is decoded.
        if (mCurrentState == CURRENT_STATE_PLAYING) return Math.min(duration, basePosition + SystemClock.uptimeMillis() - startedAt);
        return mCurrentState == CURRENT_STATE_PAUSE || mCurrentState == CURRENT_STATE_AUTO_COMPLETE ? basePosition : 0;
    }

    public long getDuration() {
        return duration;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public int getCurrentVideoWidth() {
        return videoWidth;
    }

    public int getCurrentVideoHeight() {
        return videoHeight;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }
}
