/*
 * Groups three static entry points for login outcomes, success, error with a Throwable, and
 * cancel, each taking the listener and the platform type.
 */
package com.app.thirdparty;

public final class LoginCallbacks {

    public static void onSuccess(ThirdPartyLogin.LoginListener listener, ThirdPartyType platform) {
    }

    public static void onError(ThirdPartyLogin.LoginListener listener, ThirdPartyType platform, Throwable t) {
    }

    public static void onCancel(ThirdPartyLogin.LoginListener listener, ThirdPartyType platform) {
    }
}
