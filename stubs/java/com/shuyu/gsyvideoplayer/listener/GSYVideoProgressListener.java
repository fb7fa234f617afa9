/* Stand-in for GSYVideoPlayer's GSYVideoProgressListener (not served by any registry). */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
