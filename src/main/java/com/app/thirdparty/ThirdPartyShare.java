/*
 * Forwards the share SDK's share callbacks to the app's ShareListener. A ShareAdapter is created
 * per share with the target SHARE_MEDIA and is given to the SDK as its UMShareListener. Result,
 * error and cancel reach the listener tagged with the ThirdPartyType worked out in the
 * constructor, and onStart does nothing.
 */
package com.app.thirdparty;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public final class ThirdPartyShare {

    public interface ShareListener {
        void onSuccess(ThirdPartyType type);

        void onError(ThirdPartyType type, Throwable t);

        void onCancel(ThirdPartyType type);
    }

    /**
     * Passes the share SDK's result to a ShareListener, which may be null.
     */
    public static class ShareAdapter implements UMShareListener {
        private final ThirdPartyType type;
        private final ShareListener listener;

        public ShareAdapter(SHARE_MEDIA media, ShareListener listener) {
            // The type is null when the media is neither WEIXIN nor QQ.
            this.type = ThirdPartyType.of(media);
            this.listener = listener;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * The SDK's result callback counts as success.
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (listener != null) listener.onSuccess(type);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (listener != null) listener.onError(type, t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (listener != null) listener.onCancel(type);
        }
    }
}
