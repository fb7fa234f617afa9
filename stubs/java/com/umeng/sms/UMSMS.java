/* Stand-in for Umeng's SMS SDK (com.umeng.sms, not served): set-up only. */
package com.umeng.sms;

import android.content.Context;

public class UMSMS {

    public static void setSMSSDKInfo(Context context, String info) {
    }
}
