/* Stand-in for GSYVideoPlayer's VideoAllCallBack (not served by any registry): the callbacks the stand-in player makes. */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);
}
