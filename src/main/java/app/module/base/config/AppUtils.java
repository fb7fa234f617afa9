package app.module.base.config;

import android.content.pm.ApplicationInfo;

import com.renbemex.circle.app.AppApplication;

/**
 * Build facts of the running app, read from its package (this build has no BuildConfig).
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isDebug() {
        return (AppApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isLogEnabled() {
        return isDebug();
    }

    public static String getApplicationId() {
        return AppApplication.getInstance().getPackageName();
    }
}
