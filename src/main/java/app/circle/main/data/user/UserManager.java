package app.circle.main.data.user;

import android.text.TextUtils;

import com.renbemex.circle.http.api.login.UserInfo;
import com.tencent.mmkv.MMKV;

/**
 * The signed-in user: token and profile, kept in the default MMKV store (logout clears that store).
 */
public final class UserManager {
    private static final String KEY_TOKEN = "USER_TOKEN";
    private static final String KEY_USER_INFO = "USER_INFO";

    private UserManager() {
    }

    public static void saveToken(String token) {
        MMKV.defaultMMKV().encode(KEY_TOKEN, token);
    }

    public static String getToken() {
        return MMKV.defaultMMKV().decodeString(KEY_TOKEN, "");
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static void saveUserInfo(UserInfo userInfo) {
        MMKV.defaultMMKV().encode(KEY_USER_INFO, userInfo);
    }

    // The empty profile while nobody is signed in.
    public static UserInfo getUserInfo() {
        UserInfo userInfo = MMKV.defaultMMKV().decodeParcelable(KEY_USER_INFO, UserInfo.class);
        return userInfo != null ? userInfo : new UserInfo();
    }

    // vip_status 1 is a timed membership, 2 a permanent one (see UserFragment.updateVipStatus).
    public static boolean isVip() {
        int vipStatus = getUserInfo().getVipStatus();
        return vipStatus == 1 || vipStatus == 2;
    }

    // Nothing the server sends hides the play tab.
    public static boolean isPlayTabEnabled() {
        return true;
    }

    public static void logout() {
        MMKV.defaultMMKV().remove(KEY_TOKEN);
        MMKV.defaultMMKV().remove(KEY_USER_INFO);
    }
}
