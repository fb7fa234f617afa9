/*
 * Runs the settings screen: notification and personalization switches stored in the default MMKV
 * instance, the cache size and clearing, the version and channel labels, links to the agreements,
 * and logout or account deletion for logged-in users. Both account actions go through a confirm
 * dialog that only its buttons can close. Logout goes straight to logoutLocally. Deletion first
 * posts LogoutApi and reaches the same logoutLocally only on success. Clearing the cache starts on
 * the click thread, moves to an AppExecutors worker and then posts a size refresh back to the UI
 * thread.
 */
package com.renbemex.circle.ui.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tencent.mmkv.MMKV;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.login.LogoutApi;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.ui.activity.WebActivity;
import com.renbemex.circle.ui.activity.login.LoginActivity;
import com.renbemex.circle.ui.dialog.user.ConfirmDialog;

import common.app.base.track.ClickTracker;
import com.bumptech.glide.Glide;
import app.base.AdActivity;
import app.config.AppConfig;
import app.ui.binding.ActivitySettingBinding;
import app.data.AppUtil;
import app.data.ChannelUtil;
import app.data.IntentKeys;
import app.circle.main.data.user.UserManager;
import common.app.main.manager.AppExecutors;
import common.app.main.manager.CacheUtil;

import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.OnHttpListener;

/**
 * 设置
 */
public class SettingActivity extends AdActivity<ActivitySettingBinding> {

    /**
     * Only a successful request calls onLogoutConfirmed, which clears local user data and opens
     * the login screen. On failure the user stays logged in and is told the deletion failed.
     */
    private void deleteAccount() {
        // The response body is never read; only whether the request succeeds or fails decides what
        // happens next.
        EasyHttp.post(this).api(new LogoutApi())//
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> data) {
                        // Success goes through onLogoutConfirmed, so deletion and logout share
                        // exactly the same local cleanup and redirect.
                        onLogoutConfirmed(SettingActivity.this);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure is logged and shown. The user stays logged in.
                        EasyLog.print("deleteUser err:" + e);
                        Toast.makeText(SettingActivity.this, "注销账号失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Reads the size again after clearing; clearCache reaches it through post so the TextView is
     * updated on the UI thread.
     */
    private void refreshCacheSize() {
        binding.tvCacheSize.setText(CacheUtil.getCacheSize(getActivity()));
    }

    /**
     * Runs on an AppExecutors worker started from onClick, because Glide's clearDiskCache must not
     * run on the main thread.
     */
    private void clearCache() {
        CacheUtil.clear(this);
        Glide.get(getActivity()).clearDiskCache();
        // Hands the label update back to the UI thread after both clears have finished on this
        // worker.
        post(this::refreshCacheSize);
    }

    private void showVersionInfo() {
        binding.tvChannel.setText(ChannelUtil.getChannelName());
    }

    @Override
    public void onClick(View v) {
        // Every click is tracked before the branches run, including clicks that match none of
        // them.
        ClickTracker.track(SettingActivity.this, v);

        // Branches compare the clicked view by identity with the seven binding views registered in
        // initView.
        if (v == binding.tvDeleteAccount) {
            ConfirmDialog dialog = new ConfirmDialog(SettingActivity.this);
            dialog.setContentText(getString(R.string.delete_user_warning));
            dialog.setTipText("注销账号");
            // Tapping outside and pressing back are both disabled, so only the cancel or confirm
            // callback can close the dialog.
            dialog.setOutSideDismiss(false).setBackPressEnable(false);
            dialog.setListener(new ConfirmDialog.Listener() {
                @Override
                public void onCancel(ConfirmDialog dialog) {
                    // Only cancel dismisses explicitly; onConfirm does not dismiss the dialog
                    // itself.
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    //直接调用删除账户api
                    onDeleteAccountConfirmed(SettingActivity.this);
                }
            });

            dialog.showPopupWindow();
        } else if (v == binding.tvLogout) {
            ConfirmDialog dialog = new ConfirmDialog(SettingActivity.this);
            dialog.setContentText(getString(R.string.login_out_warning));
            dialog.setTipText("退出登录");
            dialog.setOutSideDismiss(false).setBackPressEnable(false);
            dialog.setListener(new ConfirmDialog.Listener() {
                @Override
                public void onCancel(ConfirmDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    // Logout makes no server call and only clears local state through
                    // logoutLocally.
                    onLogoutConfirmed(SettingActivity.this);
                }
            });
            dialog.showPopupWindow();
        } else if (v == binding.tvUserAgreement) {
            WebActivity.start(getContext(), getString(R.string.user_agreement), "http://app.example/web/agreement/user.html");
        } else if (v == binding.tvPrivacyPolicy) {
            WebActivity.start(getContext(), getString(R.string.private_protocol), "http://app.example/web/agreement/privacy.html");
        } else if (v == binding.tvCacheSize) {
            // Memory is cleared here on the click thread, as Glide requires, before the disk work
            // is handed off.
            Glide.get(SettingActivity.this).clearMemory();
            AppExecutors.getInstance().execute(SettingActivity.this::clearCache);
        } else if (v == binding.tvVersion) {
            AppUtil.checkUpdate(getContext(), true);
        } else if (v == binding.tvAutoRenew) {
            //自动续费
            SubscriptionActivity.start(this, false);
        }
    }

    @Override
    public ActivitySettingBinding createBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        getStatusBarConfig()//
                .statusBarDarkFont(AppConfig.INSTANCE.isStatusBarDarkFont())//
                .init();
    }

    @Override
    public void initView() {
        setOnClickListener(binding.tvDeleteAccount, binding.tvLogout, binding.tvUserAgreement, binding.tvPrivacyPolicy, binding.tvCacheSize, binding.tvVersion, binding.tvAutoRenew);

        // When a key is missing, notifications default to off and personalization defaults to on.
        boolean msgNotificationOpen = MMKV.defaultMMKV().getBoolean("NOTICE_MESSAGE", false);
        binding.switchNotice.setChecked(msgNotificationOpen);
        boolean personalizedEnabled = MMKV.defaultMMKV().getBoolean("personalized", true);
        binding.switchPersonalized.setChecked(personalizedEnabled);

        // Each switch change is written to MMKV at once, with no confirmation or server sync.
        binding.switchNotice.setOnCheckedChangeListener((button, checked) -> {
            MMKV.defaultMMKV().putBoolean("NOTICE_MESSAGE", checked);
        });
        binding.switchPersonalized.setOnCheckedChangeListener((button, checked) -> {
            MMKV.defaultMMKV().putBoolean("personalized", checked);
        });

        //展示缓存
        binding.tvCacheSize.setText(CacheUtil.getCacheSize(this));
        // The version label uses a fixed string, not a value read from the package.
        binding.tvVersion.setText(String.format("版本%s", "1.0.1"));

        // Logged-out users get INVISIBLE, which keeps the space, while the auto-renew row uses
        // GONE and collapses.
        binding.tvDeleteAccount.setVisibility(UserManager.isLogin() ? View.VISIBLE : View.INVISIBLE);
        binding.tvLogout.setVisibility(UserManager.isLogin() ? View.VISIBLE : View.INVISIBLE);
        binding.tvAutoRenew.setVisibility(AppConfig.INSTANCE.isAutoSubscribe() ? View.VISIBLE : View.GONE);

        showVersionInfo();
    }


    /**
     * 退出登录
     */
    public static void onLogoutConfirmed(SettingActivity activity) {
        // The static entry points take the activity explicitly so the dialog and HTTP callbacks
        // can reach its private methods.
        activity.logoutLocally();
    }

    /**
     * 注销账户
     */
    public static void onDeleteAccountConfirmed(SettingActivity activity) {
        activity.deleteAccount();
    }

    /**
     * 退出登录和删除账号结果一样，都是清除用户信息和redirect到登录页面
     */
    private void logoutLocally() {
        // clearAll wipes the whole default instance, so the NOTICE_MESSAGE and personalized switch
        // values are reset along with the login data.
        MMKV.defaultMMKV().clearAll(); //清除用户信息和登录状态
        // APP_CACHE and SETTING are separate MMKV instances that clearAll does not touch, so these
        // flags are set after it.
        MMKV.mmkvWithID("APP_CACHE").putBoolean("Logouted", true);
        MMKV.mmkvWithID("SETTING").putBoolean("AUTO_LOGIN", false);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(IntentKeys.toHome, true);
        // LoginActivity starts with the toHome extra before UserManager.logout runs; this activity
        // is not finished here.
        startActivity(intent);
        UserManager.logout();
    }

}
