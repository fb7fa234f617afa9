/*
 * Helpers for the OAID permission and its settings screen. The check and the request both look up
 * IdProviderImpl by name at runtime and call a static method on it by reflection. Any failure is
 * logged rather than thrown.
 */
package app.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import common.log.Logger;

import java.lang.reflect.Method;

public class OaidPermission {

    /**
     * 请求码
     */
    public static final int requestCode = 1000;

    /**
     * 检查是否申请OAID权限
     */
    public static int checkOaidPermission(Context context) {
        try {
            // The class and method are resolved by name, so this compiles without them, and a
            // device that lacks them ends in the catch below.
            Class<?> aClass = Class.forName("com.android.id.impl.IdProviderImpl");
            Method getUDID = aClass.getDeclaredMethod("checkSelfOAIDPermission", Context.class);
            // The invoke target is null because the method is static. The Integer it returns is
            // unboxed as the result.
            return (Integer) getUDID.invoke(null, context);
        } catch (Throwable e) {
            Logger.debug("checkOAIDPermission", "err:" + e.getLocalizedMessage());
        }
        // -2 is returned only when the reflective lookup or the call throws.
        return -2;
    }

    /**
     * 请求OAID权限
     */
    public static void requestOaidPermission(Activity activity, int requestCode) {
        try {
            Class<?> aClass = Class.forName("com.android.id.impl.IdProviderImpl");
            Method getUDID = aClass.getDeclaredMethod("requestOAIDPermission", Activity.class, int.class);
            // The request code is passed through to the provider, and requestCode above is the
            // value kept for that purpose.
            getUDID.invoke(null, activity, requestCode);
        } catch (Throwable e) {
            Logger.debug("requestOAIDPermission", "err:" + e.getLocalizedMessage());
        }
    }


    /**
     * 打开OAID设置页
     */
    public static void openOaidSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction("oplus.intent.action.settings.OAID_MAIN");
            // If no activity handles this action, the exception is caught and logged, so the call
            // has no effect.
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.debug("startSettingsUI", "err:" + e.getLocalizedMessage());
        }
    }

}
