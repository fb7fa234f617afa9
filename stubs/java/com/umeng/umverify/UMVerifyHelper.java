/*
 * Stand-in for Umeng's one-click login (com.umeng.umverify, not served): there is no SIM or
 * carrier here, so a token request fails with the SDK's "no SIM" code 600007.
 */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {

    private UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public String getCurrentCarrierName() {
        return "";
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void getLoginToken(Context context, int timeoutMs) {
        UMTokenResultListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> l.onTokenFailed("{\"code\":\"600007\",\"msg\":\"未检测到sim卡\"}"));
    }
}
