/*
 * Groups three static entry points for share outcomes, success, error with a Throwable, and
 * cancel, each taking the listener and the platform type.
 */
package com.app.thirdparty;

public final class ShareCallbacks {

    public static void onSuccess(ThirdPartyShare.ShareListener listener, ThirdPartyType platform) {
    }

    public static void onError(ThirdPartyShare.ShareListener listener, ThirdPartyType platform, Throwable t) {
    }

    public static void onCancel(ThirdPartyShare.ShareListener listener, ThirdPartyType platform) {
    }
}
