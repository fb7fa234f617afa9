/*
 * Stand-in for the GDT/Tencent ad SDK entry (com.qq.e, not served): init succeeds at once; the
 * stand-in's ads fail their loads with onNoAD/onError until it has run.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    private static boolean initSuccess;

    public static void init(Context context, String appId) {
        initSuccess = true;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }
}
