/*
 * Stand-in for the GDT/Tencent ad SDK entry (com.qq.e, not served): init succeeds at once; the
 * stand-in's ads fail their loads with onNoAD/onError until it has run, or for a posId that is not
 * one of its slots (slot ids are digits). Ad views are empty Views described "GDT <posId>".
 */
package com.qq.e.comm.managers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.qq.e.comm.util.AdError;

public class GDTAdSdk {

    private static boolean initSuccess;

    public static void init(Context context, String appId) {
        initSuccess = true;
    }

    public static AdError loadError(String posId) {
        if (!initSuccess) return new AdError(2001, "SDK not initialized");
        return posId != null && posId.matches("\\d+") ? null : new AdError(4001, "unknown posId " + posId);
    }

    public static View adView(Context context, String posId) {
        View view = new View(context);
        view.setContentDescription("GDT " + posId);
        return view;
    }

    /** A full-screen ad: an empty ad view in a full-screen dialog. */
    public static Dialog showFullScreen(Context context, String posId) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(adView(context, posId));
        dialog.show();
        return dialog;
    }
}
