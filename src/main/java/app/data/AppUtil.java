/*
 * Compares the APK record stored under CONFIG_APK_DATA in the SETTING MMKV with the installed
 * version code, and shows the update dialog when the record is newer.
 */
package app.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.pm.PackageInfoCompat;

import com.renbemex.circle.http.api.config.CommonConfigApi;
import com.tencent.mmkv.MMKV;

import app.ui.dialog.UpdateDialogs;

public final class AppUtil {
    private AppUtil() {
    }

    /**
     * Offers the APK that common/config names when its version is newer than this one; a check the
     * user asked for says so when there is none.
     */
    public static void checkUpdate(Context context, boolean userAsked) {
        CommonConfigApi.ApkData apk = MMKV.mmkvWithID("SETTING").decodeParcelable("CONFIG_APK_DATA", CommonConfigApi.ApkData.class);
        // With a record version of 12 and an installed 11 the dialog shows; an equal version or no
        // record shows nothing, or the toast when userAsked.
        if (apk != null && apk.getVersion() > versionCode(context)) {
            new UpdateDialogs.UpdateDialog(context)
                    .setTitle(apk.getVersionName())
                    .setContent(apk.getDescribe())
                    .setDownloadUrl(apk.getAppApk())
                    .setForced(apk.getIsForcedUpdate() == 1)
                    .show();
        } else if (userAsked) {
            Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    private static long versionCode(Context context) {
        try {
            return PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // Returning 0 makes any stored version above 0 count as newer, so the update is still
            // offered.
            return 0;
        }
    }
}
