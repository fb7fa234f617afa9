/*
 * Shows the VIP purchase screen and starts an order for the package the user picks. loadMealData
 * requests the packages for one meal id, and VipPackageCallback passes the result to
 * onVipPackages. That fills two package lists and asks for the background media, which
 * UserWorksCallback passes to onUserWorks. selectPayType switches between the two payment rows,
 * puts the matching list in the adapter and picks one package. The buy button checks the agreement
 * box and may require login before pay hands the package id to OrderManager. Payment results come
 * back as EventBus events; on success the user info is fetched again and the screen closes.
 */
package com.renbemex.circle.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.UserWorkData;
import com.renbemex.circle.http.api.config.CommonConfigApi;
import com.renbemex.circle.http.api.login.UserInfoApi;
import com.renbemex.circle.http.api.user.UserWorksApi;
import com.renbemex.circle.http.api.user.VipPackageApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.ui.activity.login.LoginActivity;
import com.renbemex.circle.ui.dialog.user.DialogTryout;
import com.renbemex.circle.ui.dialog.user.DialogVipAgreement;
import com.renbemex.circle.ui.dialog.user.VipTrialBuyDialog;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyLog;
import com.hjq.toast.Toaster;
import common.app.base.track.ClickTracker;
import com.renbemex.circle.annotation.SingleClick;
import app.base.AdActivity;
import app.config.AppConfig;
import app.ui.binding.ActivityVipBinding;
import app.data.AdConfigCache;
import app.data.AgreementHelper;
import app.data.IntentKeys;
import app.data.PulseAnimator;
import app.data.ServiceLauncher;
import app.core.main.manager.pay.OrderManager;
import app.core.main.manager.pay.PayCancelEvent;
import app.core.main.manager.pay.PayFailEvent;
import app.core.main.manager.pay.PaySuccessEvent;
import app.circle.main.data.user.UserManager;
import app.core.main.ui.activity.user.PayCallback;
import app.core.main.ui.activity.user.UserWorksCallback;
import app.core.main.ui.activity.user.VipPackageCallback;
import app.ui.adapter.VipPackageAdapter;
import app.ui.decoration.GridSpaceDecoration;
import app.media.ImageLoadUtils;
import app.media.VideoPlayer;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends AdActivity<ActivityVipBinding> {

    private static final int DEFAULT_MODE = 0;
    private final VipPackageAdapter packageAdapter = new VipPackageAdapter();
    private int selectedIndex = 0;
    /**
     * Read once when the activity object is created. If the cache holds no meal data yet, this
     * stays null and loadMealData sends no request.
     */
    private final CommonConfigApi.MealData mealData = AdConfigCache.getInstance().getMealData();
    /**
     * Only ever 1 or 2. It is set through selectPayType and passed unchanged to OrderManager.pay;
     * 1 goes with the groupAlipay views and 2 with the groupWepay views.
     */
    private int payType = 1;
    /**
     * The highlighted item of the list the adapter currently shows. It is null when that list is
     * empty, and pay reads its id.
     */
    private VipPackageApi.VipItemData selectedPackage;
    /**
     * Clones of the items whose pay type is 0 or 2; these are shown when payType is 2.
     */
    private final List<VipPackageApi.VipItemData> normalPackages = new ArrayList<>();
    /**
     * Clones of the items whose pay type is 0 or 1; these are shown when payType is 1, which is
     * the default.
     */
    private final List<VipPackageApi.VipItemData> trialPackages = new ArrayList<>();
    private DialogTryout tryoutDialog;
    /**
     * A value of 1 means a video background, which onPause, onResume and onDestroy pass on to the
     * player. Any other value means a still image.
     */
    private int mediaType;
    private final VideoPlayer playerHelper = new VideoPlayer();
    private String mediaPath;
    private VipTrialBuyDialog trialBuyDialog;
    private ActivityResultLauncher<Intent> loginLauncher;
    /**
     * Read from the intent in initView; it decides which meal id loadMealData requests.
     */
    private boolean fromSubscription;

    public static void startVip(Context context) {
        startVipWithFlag(context, false);
    }

    public static void startVipWithFlag(Context context, boolean isSubscription) {
        // A user who is not logged in gets no screen and no message.
        if (!UserManager.isLogin()) {
            return;
        }
        Intent intent = new Intent(context, VipActivity.class);
        // The flag is sent under IntentKeys.fromSpecial and read back into fromSubscription.
        intent.putExtra(IntentKeys.fromSpecial, isSubscription);
        context.startActivity(intent);
    }

    @Override
    public ActivityVipBinding createBinding() {
        return ActivityVipBinding.inflate(getLayoutInflater());
    }


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        // The meal id used here depends on fromSubscription, which initView reads from the intent.
        loadMealData();
    }

    @Override
    public void initView() {
        fromSubscription = getIntent().getBooleanExtra(IntentKeys.fromSpecial,false);
        eventBusEnabled = true;
        ImmersionBar.setTitleBar(this,binding.toolBar);
        setOnClickListener( binding.ivVipCustomer
                , binding.cbAgreement
                , binding.tvAutoManage
                , binding.ivVipBack
        );
        initPackageList();
        bindTryoutViews();

        // INVISIBLE keeps the space of the auto-renew link in the layout when the link is hidden.
        binding.tvAutoManage.setVisibility(AppConfig.INSTANCE.isAutoSubscribe()?View.VISIBLE : View.INVISIBLE);

        bindSubscribeViews();


        /* 给点击vip 按钮进行 设置  */
        CommonConfigApi.Common commonConfig = AdConfigCache.getInstance().getCommon();
        MMKV mmkv = MMKV.mmkvWithID("SETTING");
        // AUTO_LOGIN is read only here and captured by the click handler below. A change to it
        // while this screen is open is not seen by checkAndPay.
        boolean autoLogin = mmkv.getBoolean("AUTO_LOGIN", false);
        binding.btnVipSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            @SingleClick
            public void onClick(View v) {
                /* 需要判断 是否勾选 */
                if (!binding.cbAgreement.isChecked()){
                    // With the box unticked, only the dialog's confirm listener goes on with the
                    // purchase: it ticks the box first and then runs the same checkAndPay as the
                    // ticked case.
                    DialogVipAgreement dialogVipAgreement = new DialogVipAgreement(getApplicationContext());
                    dialogVipAgreement.showPopupWindow();
                    dialogVipAgreement.setListener(() -> {
                        /* 点击 确定*/
                        binding.cbAgreement.setChecked(true);
                        checkAndPay(commonConfig, autoLogin);
                    });
                }else {
                    checkAndPay(commonConfig, autoLogin);
                }

            }
        });


        // The result is ignored, so payment starts whenever LoginActivity returns, whether or not
        // a login took place.
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            proceedToPay();
        });
    }

    private void proceedToPay() {
        pay();
    }

    @Override
    public void onClick(View v) {
        // Each click routed here is tracked first and then matched by view identity. cbAgreement
        // is registered as well but matches no branch here.
        ClickTracker.track(this, v);
        if(v == binding.tvAutoManage){
            SubscriptionActivity.start(this,true);
        }else if (v == binding.ivVipBack) {
            onBackPressed();
        } else if (v == binding.ivVipCustomer) {
            ServiceLauncher.getInstance().start(this);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is used only for a video background, so release is skipped for still images.
        if (mediaType == 1) {
            playerHelper.onRelease();
        }
        PulseAnimator.getInstance().stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaType == 1) {
            playerHelper.onPause();
        }
        // Removes any loading indicator left by pay and closes the tryout dialog when the screen
        // leaves the foreground.
        hideLoading();
        if (tryoutDialog != null && tryoutDialog.isShowing()) {
            tryoutDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mediaType == 1) {
            playerHelper.onResume();
        }
    }

    @Subscribe
    public void onPayFailed(PayFailEvent event) {
        // Failure and cancel only show a message and hide the loading indicator. The chosen
        // package and pay type stay as they were, so the buy button works again.
        Toaster.show("支付失败,请重试哦");
        hideLoading();
    }

    @Subscribe
    public void onPayCancelled(PayCancelEvent event) {
        Toaster.show("您取消了支付");
        hideLoading();
    }

    @Subscribe
    public void onVipActivated(PaySuccessEvent event) {
        Toaster.show(getString(R.string.activated_vip));
        // The user info is fetched again so UserManager holds the state after the purchase. The
        // screen closes whether that request succeeds or fails.
        ApiUtil.getInstance().requestUserInfo(this, new ApiUtil.OnApiListener<UserInfoApi.LoginResult>() {
            @Override
            public void onSuccess(UserInfoApi.LoginResult result) {
                UserManager.saveUserInfo(result.getUserInfo());
                hideLoading();
                finish();
            }

            @Override
            public void onFail(Exception e) {
                ApiUtil.OnApiListener.super.onFail(e);
                hideLoading();
                finish();
            }
        });
    }

    private void showTryoutDialog() {
        // The dialog's callback runs pay with whatever package is selected at the moment it fires.
        tryoutDialog = new DialogTryout(this, selectedPackage);
        tryoutDialog.setCallback(this::pay);
        tryoutDialog.showPopupWindow();
    }

    private void bindTryoutViews() {
        // Each view in the groupAlipay constraint group selects pay type 1, so a tap anywhere on
        // that row counts.
        int[] referencedIds = binding.groupAlipay.getReferencedIds();
        for (int id : referencedIds) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    selectPayType(1);
                }
            });
        }
    }

    private void bindSubscribeViews() {
        // Each view in the groupWepay group selects pay type 2.
        int[] referencedIds = binding.groupWepay.getReferencedIds();
        for (int id : referencedIds) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    selectPayType(2);
                }
            });
        }
    }

    private void initPackageList() {
        binding.rvVipPackage.setAdapter(packageAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvVipPackage.setLayoutManager(layoutManager);
        binding.rvVipPackage.addItemDecoration(new GridSpaceDecoration(ConvertUtils.dp2px(8.0F), ConvertUtils.dp2px(3.0F)));
        packageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The old item is cleared and redrawn before the new index is stored.
                // selectedPackage is not null here: a click needs a visible item, and the show
                // methods always select one when their list is not empty.
                selectedPackage.setSelected(false);
                packageAdapter.notifyItemChanged(selectedIndex);

                selectedIndex = position;
                selectedPackage = packageAdapter.getItem(selectedIndex);
                selectedPackage.setSelected(true);
                packageAdapter.notifyItemChanged(selectedIndex);

                // Updates the agreement and the button text for the newly chosen package.
                bindSelectedPackage(selectedPackage);
            }
        });
    }

    private void checkAndPay(CommonConfigApi.Common commonConfig, boolean autoLogin) {
        // An empty adapter means nothing was loaded for the current pay type, so no order is
        // started.
        if (packageAdapter.getData().isEmpty()) {
            Toaster.show(getString(R.string.please_select_package));
            return;
        }
        // The login step runs only when the config asks for it (getVerifyLogin() == 1) and
        // AUTO_LOGIN was false. A null config skips it.
        if (commonConfig != null && commonConfig.getVerifyLogin() == 1 && !autoLogin) {
            Intent intent = new Intent(this, LoginActivity.class);
            loginLauncher.launch(intent);
            return;
        }
        proceedToPay();
    }

    private void attachPlayerListener() {
        // Loops the background video. READY hides the still image, BUFFERING shows it again over
        // the player, and ENDED restarts playback, so the video repeats until the player is paused
        // or released.
        playerHelper.initPlayer(this, new Player.Listener() {
            @Override
            public void onRenderedFirstFrame() {
                Player.Listener.super.onRenderedFirstFrame();
                StringUtils.isEmpty(mediaPath);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                switch (playbackState) {
                    case Player.STATE_READY: {
                        binding.ivVipBg.setVisibility(View.GONE);
                        break;
                    }
                    case Player.STATE_BUFFERING: {
                        binding.ivVipBg.setVisibility(View.VISIBLE);
                        break;
                    }
                    case Player.STATE_ENDED: {
                        playerHelper.replay();
                        break;
                    }
                }
            }
        });
    }

    private void loadMealData() {
        // Without meal data, or with a meal id of 0, nothing is requested. The package
        // list then stays empty and the buy button only shows the select-package message.
        if (mealData == null || (fromSubscription ? mealData.getVipSpecialMealId() : mealData.getVipMealId()) == 0) {
            return;
        }
        // The same meal id as in the check above; VipPackageCallback passes the response to
        // onVipPackages.
        ApiUtil.getInstance().requestVipPackage(this, fromSubscription?mealData.getVipSpecialMealId():mealData.getVipMealId(), new VipPackageCallback(this));
    }

    public void onVipPackages(VipPackageApi.VipPackageEntity packages) {
        EasyLog.print("loadVipPackage onSuccess:"+packages);
        // The order matters. The lists must be filled before selectPayType(1) picks from them and
        // fills the adapter; the background request is independent of both.
        splitPackages(packages.getVipItemDataList());
        loadAgreement(packages.getImg());
        selectPayType(1);
    }

    private void splitPackages(List<VipPackageApi.VipItemData> packages) {
        // Each item is cloned once per list, so a type 0 item in both lists has its own selected
        // flag. Example: items of types 0, 1 and 2 give trialPackages the first two and
        // normalPackages the first and third; other types are dropped.
        for (VipPackageApi.VipItemData item : packages) {
            if (item.getPayType() == 0) {
                trialPackages.add(item.clone());
                normalPackages.add(item.clone());
            } else if (item.getPayType() == 1) {
                trialPackages.add(item.clone());
            } else if (item.getPayType() == 2) {
                normalPackages.add(item.clone());
            }
        }
    }

    private void loadAgreement(String agreement) {
        // The value passed on is the image path of the package response. UserWorksCallback hands
        // it back to onUserWorks together with the works result, where it serves as the fallback
        // background.
        ApiUtil.getInstance().requestUserWorks(this, 1, new UserWorksCallback(this, agreement));
    }

    public void onUserWorks(String agreement, UserWorksApi.UserWorkEntity entity) {
        showUserWork(agreement, entity);
    }

    private void pay() {
        showLoading(true);
        // Needs a selected package. checkAndPay only gets here with a non-empty adapter, and
        // showing a non-empty list always selects an item.
        int packageId = selectedPackage.getId();
        OrderManager.getInstance()
                .withCallback(new PayCallback(this))
                .pay(this, payType, packageId);
    }

    private void selectPayType(int type) {
        payType = type;
        // Type 2 highlights the wepay row and shows normalPackages. Any other value highlights the
        // alipay row and shows trialPackages.
        if (type == 2) {
            binding.slWepay.setSelected(true);
            binding.slAlipay.setSelected(false);
            showTrialPackages();
        } else {
            binding.slWepay.setSelected(false);
            binding.slAlipay.setSelected(true);
            showNormalPackages();
        }
    }

    private void showTrialPackages() {
        resetPackageSelection();
        if (normalPackages.isEmpty()) {
            selectedPackage = null;
        } else {
            // The index is kept from the previous list and reset to 0 only when it is out of
            // range. Example: index 2 in a three-item list becomes 0 after switching to a two-item
            // list.
            if (selectedIndex > normalPackages.size() - 1) {
                selectedIndex = 0;
            }
            selectedPackage = normalPackages.get(selectedIndex);
            selectedPackage.setSelected(true);
            // When the list is empty, this call is skipped, so the button text and agreement keep
            // the previous package's values.
            updatePriceButton(selectedPackage);
        }
        // The list is set after the selected flags, so the first draw already shows the highlight.
        packageAdapter.setList(normalPackages);
    }

    private void showNormalPackages() {
        resetPackageSelection();
        if (trialPackages.isEmpty()) {
            selectedPackage = null;
        } else {
            if (selectedIndex > trialPackages.size() - 1) {
                selectedIndex = 0;
            }
            selectedPackage = trialPackages.get(selectedIndex);
            selectedPackage.setSelected(true);
            updatePriceButton(selectedPackage);
        }
        packageAdapter.setList(trialPackages);
    }

    private void resetPackageSelection() {
        // Both lists are cleared because each holds its own clones and the previous selection may
        // be in either.
        for (VipPackageApi.VipItemData item : trialPackages) {
            item.setSelected(false);
        }
        for (VipPackageApi.VipItemData item : normalPackages) {
            item.setSelected(false);
        }
    }

    private void bindSelectedPackage(VipPackageApi.VipItemData newPackage) {
        updatePriceButton(newPackage);
    }

    private void updatePriceButton(VipPackageApi.VipItemData newPackage) {
        // Passes whether the package is a subscription (isSubscribe == 1) to AgreementHelper,
        // which shows the agreement in cbAgreement.
        AgreementHelper.getInstance().showAgreement(this, binding.cbAgreement, newPackage.getIsSubscribe() == 1);
        // An empty description falls back to the default "立即购买" label.
        binding.btnVipSubmit.setText(StringUtils.isEmpty(newPackage.getDescribe())?"立即购买":newPackage.getDescribe());
    }

    private void showMedia(String mediaPath) {
        // Only the lowercase .png and .jpg suffixes count as images. Any other path, for example
        // one ending in .webp, goes to the player and sets mediaType to 1.
        if (mediaPath.endsWith(".png") || mediaPath.endsWith(".jpg")) {
            ImageLoadUtils.loadPlain(getContext(), mediaPath, binding.ivVipBg);
        } else {
            mediaType = 1;//play
            this.mediaPath = mediaPath;
            attachPlayerListener();
            playerHelper.play(binding.playerView, mediaPath);
        }
    }

    private void showUserWork(String agreement, UserWorksApi.UserWorkEntity entity) {
        // An empty works list falls back to the package image path. Otherwise only the first work
        // is used.
        if (entity.getList().isEmpty()) {
            showMedia(agreement);
            return;
        }
        UserWorkData userWorks = (UserWorkData) entity.getList().get(0);
        mediaType = userWorks.getType();
        // For a video, the cover image stays visible under the player until the listener sees
        // READY and hides it.
        if (mediaType == 1) {
            binding.playerView.setVisibility(View.VISIBLE);
            attachPlayerListener();
            ImageLoadUtils.loadPlain(this, userWorks.getCover(), binding.ivVipBg);
            playerHelper.play(binding.playerView, userWorks.getFile());
        } else {
            binding.ivVipBg.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadPlain(getContext(), userWorks.getFile(), binding.ivVipBg);
        }
    }
}
