package com.renbemex.remove.activity;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import app.base.AdActivity;
import app.media.CoreServiceImpl;
import app.media.VideoEditUtil;

import kotlin.Pair;

/**
 * The base of the video tool screens: the video being edited with its duration and size, the
 * ffmpeg core service, and the hand-off of a finished video to the preview screen.
 */
public abstract class VideoBaseUI<VB extends ViewBinding> extends AdActivity<VB> {
    private final CoreServiceImpl coreService = new CoreServiceImpl();
    private String videoPath;

    public CoreServiceImpl getCoreService() {
        return coreService;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /** The duration of videoPath in milliseconds. */
    public int getVideoDuration() {
        return getVideoDuration(videoPath);
    }

    public int getVideoDuration(String path) {
        return coreService.getVideoDuration(path, false);
    }

    /** The width and height of videoPath as shown (rotation applied). */
    public Pair<Integer, Integer> getVideoSize() {
        return coreService.getVideoWidthHeight(videoPath);
    }

    /** A tool finished: the loading goes and the new video opens in the preview, to be saved. */
    public void onVideoResult(String path) {
        hideLoading();
        startActivity(new Intent(this, PreviewUI.class).putExtra(VideoEditUtil.VIDEO_PATH, path));
    }
}
