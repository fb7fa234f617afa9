/*
 * Static helpers over the Umeng SDKs for analytics, SMS, one-tap number login, and WeChat and QQ
 * login and sharing. preInit registers the app key and channel; init then configures the SDKs,
 * starts an asynchronous OAID fetch into a static field, and sets the platform keys and
 * FileProvider authority. share2 and fetchUserInfo first check that the target app is installed,
 * reporting a NameNotFoundException to the listener otherwise, then hand off to Umeng through
 * adapters that wrap the listener. onActivityResult2 forwards activity results to UMShareAPI, and
 * startLogin configures the auth page and requests a login token.
 */
package com.app.thirdparty;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.sms.UMSMS;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import com.app.auth.AuthPageHelper;

public final class SocialHelper {

    /**
     * Stays null until the callback registered in init delivers a value.
     */
    private static String oaid;

    public static String getOperatorName(UMVerifyHelper verifyHelper) {
        // Maps the carrier codes CMCC, CUCC and CTCC to their Chinese display names; any other
        // code gets the generic 其他, and a null name throws from the String switch.
        switch (verifyHelper.getCurrentCarrierName()) {
            case "CMCC":
                return "中国移动";
            case "CUCC":
                return "中国联通";
            case "CTCC":
                return "中国电信";
            default:
                return "其他";
        }
    }

    public static String getOaid() {
        return oaid;
    }

    public static void init(Application application, boolean isDebug, boolean openLog) {
        if (isDebug)
            UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMSMS.setSMSSDKInfo(application, "YOUR_UMSMS_SDK_INFO");
        // The callback can run after init returns, so getOaid may still return null shortly after
        // startup.
        UMConfigure.getOaid(application, value -> oaid = value);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // For package com.foo.app the authority becomes "com.foo.app.provider"; it has to match a
        // FileProvider declared in the manifest for WeChat and QQ to read shared files.
        String fileProviderAuthority = application.getPackageName() + ".provider";
        PlatformConfig.setWXFileProvider(fileProviderAuthority);
        PlatformConfig.setQQFileProvider(fileProviderAuthority);
        UMConfigure.setLogEnabled(openLog);
    }

    public static boolean isInstalled(Context context, ThirdPartyType type) {
        return isPackageInstalled(context, type.getPackageName());
    }

    private static boolean isPackageInstalled(Context context, @NonNull String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // getApplicationInfo throws NameNotFoundException for an absent package, so the catch
            // branch is the not-installed result.
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void share2(Activity activity, ThirdPartyType type, ShareAction shareAction, @Nullable ThirdPartyShare.ShareListener listener) {
        if (!isPackageInstalled(activity, type.getPackageName())) {
            if (listener == null) {
                return;
            }
            // With a listener, the error is reported and Umeng is never called; without one, the
            // method returns silently.
            listener.onError(type, new PackageManager.NameNotFoundException("Is not installed"));
            return;
        }
        // ShareAdapter receives Umeng's share callbacks for this platform and passes them to the
        // optional listener.
        shareAction.setPlatform(type.getThirdParty()).setCallback(new ThirdPartyShare.ShareAdapter(type.getThirdParty(), listener)).share();
    }

    public static void fetchUserInfo(Activity activity, ThirdPartyType type, @Nullable ThirdPartyLogin.LoginListener listener) {
        if (!isInstalled(activity, type)) {
            if (listener == null) {
                return;
            }
            listener.onError(type, new PackageManager.NameNotFoundException("没有安装第三方应用哦"));
            return;
        }
        try {
            // Clears any stored authorisation for the platform, then blocks the calling thread for
            // 200 ms before requesting user info; if interrupted, getPlatformInfo is skipped and
            // only the stack trace is printed.
            UMShareAPI.get(activity).deleteOauth(activity, type.getThirdParty(), null);
            java.lang.Thread.sleep(200);
            UMShareAPI.get(activity).getPlatformInfo(activity, type.getThirdParty(), new ThirdPartyLogin.LoginAdapter(type.getThirdParty(), listener));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static void startLogin(Activity activity, UMVerifyHelper helper, AuthPageHelper authPageHelper, UMTokenResultListener listener) {
        // Android 8.0 (API 26) gets SCREEN_ORIENTATION_BEHIND, and every other version gets sensor
        // portrait.
        int orientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        helper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setPrivacyState(false)
                .setCheckboxHidden(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgPath("mytel_app_launcher")
                .setScreenOrientation(orientation)
                .create());
        authPageHelper.prepare();
        helper.setAuthListener(listener);
        // The token request times out after 5000 ms, and its result arrives through the listener
        // set just before.
        helper.getLoginToken(activity, 5000);
    }

    public static void onActivityResult2(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        // Has to be called from the activity's onActivityResult so that Umeng can deliver login
        // and share results to the adapters.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public static void preInit(Application application) {
        // Registers the app key and the channel read from the manifest; it runs before init.
        UMConfigure.preInit(application, "YOUR_UMENG_APPKEY", UMUtils.getChannel(application));
    }
}
