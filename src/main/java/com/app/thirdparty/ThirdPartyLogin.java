/*
 * Forwards the share SDK's authorization callbacks to the app's own LoginListener. The caller
 * builds a LoginAdapter with a SHARE_MEDIA and a listener, then hands it to the SDK as its
 * UMAuthListener. The adapter converts the media to a ThirdPartyType once, in its constructor.
 * After that, complete, error and cancel each reach the listener tagged with that type, and
 * onStart is ignored.
 */
package com.app.thirdparty;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public final class ThirdPartyLogin {

    public interface LoginListener {
        void onSuccess(ThirdPartyType type, Map<String, String> info);

        void onError(ThirdPartyType type, Throwable t);

        void onCancel(ThirdPartyType type);
    }

    /**
     * Passes the platform's user info (or its failure) to a LoginListener, which may be null.
     */
    public static class LoginAdapter implements UMAuthListener {
        private final ThirdPartyType type;
        private final LoginListener listener;

        public LoginAdapter(SHARE_MEDIA media, LoginListener listener) {
            // ThirdPartyType.of returns null for any media other than WEIXIN or QQ, and the
            // listener then receives that null as its type.
            this.type = ThirdPartyType.of(media);
            this.listener = listener;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The SDK's user-info map is passed on unchanged as info, and the action code is
            // dropped.
            if (listener != null) listener.onSuccess(type, data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (listener != null) listener.onError(type, t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (listener != null) listener.onCancel(type);
        }
    }
}
