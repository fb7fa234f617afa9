/*
 * Stand-in for EasyHttp's EasyLog (com.hjq.http, not served): prints to logcat under "EasyHttp"
 * while the EasyConfig log switch is on.
 */
package com.hjq.http;

import android.util.Log;

public final class EasyLog {

    public static void print(String log) {
        EasyConfig config = EasyConfig.sConfig;
        if (config != null && config.isLogEnabled()) {
            Log.d("EasyHttp", String.valueOf(log));
        }
    }

    public static void print(String key, String value) {
        print(key + " = " + value);
    }
}
