/*
 * Shows a trial VIP offer screen: a looping video and a pay button built from a package cached in
 * MMKV, plus an agreement checkbox. Pressing pay first requires the checkbox (or acceptance in a
 * dialog), then ensureLoggedIn may route through LoginActivity via a result launcher, and
 * proceedPayment finally orders the first package item. A PaySuccessEvent delivered through
 * EventBus shows a toast, refreshes the stored user info and closes the screen. The player follows
 * the activity's pause, resume and destroy callbacks.
 */
package com.renbemex.circle.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.config.CommonConfigApi;
import com.renbemex.circle.http.api.login.UserInfoApi;
import com.renbemex.circle.http.api.user.VipPackageApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.renbemex.circle.ui.activity.login.LoginActivity;
import com.renbemex.circle.ui.dialog.user.DialogVipAgreement;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.EasyLog;
import com.hjq.toast.Toaster;

import app.base.AdActivity;
import app.data.AdConfigCache;
import app.data.AgreementHelper;
import app.data.IntentKeys;
import app.data.PulseAnimator;
import app.core.main.manager.pay.OrderManager;
import app.core.main.manager.pay.PaySuccessEvent;
import app.circle.main.data.user.UserManager;
import app.ui.binding.TryoutActivityBinding;
import app.main.core.ui.activity.pay.ProductKeys;
import app.media.VideoPlayer;

import org.greenrobot.eventbus.Subscribe;

public class TryoutActivity extends AdActivity<TryoutActivityBinding> {
    private final VideoPlayer playerManager = new VideoPlayer();
    /**
     * Read once when the activity is constructed; it may be null, which ensureLoggedIn treats as
     * no login requirement.
     */
    private final CommonConfigApi.Common commonConfig = AdConfigCache.getInstance().getCommon();
    private boolean fromSplash;
    /**
     * Stays null unless loadTryoutPackage finds a non-empty item list, and proceedPayment silently
     * does nothing while it is null.
     */
    private VipPackageApi.VipItemData vipItem;
    private ActivityResultLauncher<Intent> loginLauncher;

    @Override
    public TryoutActivityBinding createBinding() {
        return TryoutActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity);
    }

    @Override
    public void initData() {
        AgreementHelper.getInstance().showAgreement(this, binding.cbAgreement, true);
    }

    @Override
    public void initView() {
        overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity);
        // Defaults to false, so a screen opened through start() closes without opening home.
        fromSplash = getIntent().getBooleanExtra("formSplash", false);
        eventBusEnabled = true;
        setOnClickListener(binding.titleBar.getLeftView(), binding.btnPay);

        // AndroidX requires registration before the activity reaches STARTED, so this must stay in
        // initView rather than in a click handler.
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onLoginResult);
        loadTryoutPackage();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.titleBar.getLeftView()) {
            // When opened from the splash flow, the home screen is started before this one closes.
            if (fromSplash) HomeActivity.startHome(this);
            finish();
        } else if (v == binding.btnPay) {
            if (!binding.cbAgreement.isChecked()) {
                DialogVipAgreement dialog = new DialogVipAgreement(getApplicationContext());
                dialog.showPopupWindow();
                // The accept callback ticks the checkbox and continues the same flow as a normal
                // pay press.
                dialog.setListener(this::acceptAgreement);
                return;
            }
            ensureLoggedIn();
        }
    }

    private void createOrder() {
        // Reached only through proceedPayment, which guarantees vipItem is non-null.
        OrderManager.getInstance().setProductId(ProductKeys.productId).pay(this, 1, vipItem.getId());
    }

    private void initPlayerListener() {
        playerManager.initPlayer(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                // Buffering shows the cover image, the end of playback restarts it so the video
                // loops, and the ready state reveals the player view that loadTryoutPackage hid.
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        EasyLog.print("playUtil STATE_BUFFERING");
                        binding.ivCover.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_ENDED:
                        playerManager.replay();
                        break;
                    case Player.STATE_READY:
                        binding.playerView.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onRenderedFirstFrame() {
                Player.Listener.super.onRenderedFirstFrame();
                // The cover stays until a frame is actually drawn, so no blank surface shows
                // between ready and first render.
                binding.ivCover.setVisibility(View.GONE);
                EasyLog.print("playUtil onRenderedFirstFrame");
            }
        });
    }

    private void onLoginResult(ActivityResult result) {
        // Calls proceedPayment for every result, without reading the result code.
        proceedPayment();
    }

    private void acceptAgreement() {
        binding.cbAgreement.setChecked(true);
        ensureLoggedIn();
    }

    @Subscribe
    public void onVipActivated(PaySuccessEvent event) {
        Toaster.show(getString(R.string.activated_vip));
        fetchUserInfo();
    }

    private void fetchUserInfo() {
        ApiUtil.getInstance().requestUserInfo(this, new ApiUtil.OnApiListener<UserInfoApi.LoginResult>() {
            @Override
            public void onSuccess(UserInfoApi.LoginResult data) {
                UserManager.saveUserInfo(data.getUserInfo());
                // The screen closes whether the user info refresh succeeds or fails.
                TryoutActivity.this.finish();
            }

            @Override
            public void onFail(Exception e) {
                ApiUtil.OnApiListener.super.onFail(e);
                TryoutActivity.this.finish();
            }
        });
    }

    public static void showCreateOrderFailed() {
        Toaster.show("创建订单失败");
    }

    private void loadTryoutPackage() {
        MMKV kv = MMKV.mmkvWithID("SETTING");
        // A missing package returns early, leaving no video and a null vipItem.
        var data = kv.decodeParcelable("TRYOUT_VIP_PACKAGE", VipPackageApi.VipPackageEntity.class);
        if (data == null) return;
        var pkg = data;
        var media = pkg.getImg();
        // An empty item list also returns before the player is initialised.
        if (pkg.getVipItemDataList().isEmpty()) return;

        initPlayerListener();
        // Kept invisible until the player reports STATE_READY.
        binding.playerView.setVisibility(View.INVISIBLE);
        // Only the first item of the package is offered and paid for.
        vipItem = pkg.getVipItemDataList().get(0);
        playerManager.play(binding.playerView, media);
        if (!StringUtils.isEmpty(vipItem.getDescribe())) {
            binding.btnPay.setText(vipItem.getDescribe());
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TryoutActivity.class));
    }

    public static void startFromSplash(Activity activity, boolean fromSplash) {
        var intent = new Intent(activity, TryoutActivity.class);
        intent.putExtra(IntentKeys.formSplash, fromSplash);
        activity.startActivity(intent);
    }

    private void ensureLoggedIn() {
        MMKV kv = MMKV.mmkvWithID("SETTING");
        var autoLogged = kv.getBoolean("AUTO_LOGIN", false);
        // Login is demanded only when config exists, verifyLogin is 1 and AUTO_LOGIN is false; for
        // example verifyLogin 0 goes straight to payment.
        if (commonConfig != null && commonConfig.getVerifyLogin() == 1 && !autoLogged) {
            Intent intent = new Intent(this, LoginActivity.class);
            loginLauncher.launch(intent);
            return;
        }
        proceedPayment();
    }

    private void proceedPayment() {
        if (vipItem == null) return;
        createOrder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playerManager.onRelease();
        // Stops the shared PulseAnimator singleton along with releasing this screen's player.
        PulseAnimator.getInstance().stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        playerManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        playerManager.onResume();
    }
}
