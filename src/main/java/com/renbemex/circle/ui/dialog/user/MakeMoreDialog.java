/*
 * Bottom popup offering two ways to get more uses: watching an ad or buying VIP. The constructor
 * reads cached config, hides the ad button once today's watch limit is reached or the feed ad is
 * disabled, wires the buttons, and starts a VIP package request that fills the price hint and
 * stores the first package. Tapping buy registers the dialog on EventBus. A later PaySuccessEvent
 * unregisters it, shows a toast, refreshes user info, and then reports back through
 * onUserInfoUpdated.
 */
package com.renbemex.circle.ui.dialog.user;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.config.AdConfigApi;
import com.renbemex.circle.http.api.config.CommonConfigApi;
import com.renbemex.circle.http.api.login.UserInfoApi;
import com.renbemex.circle.http.api.user.VipPackageApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.ui.activity.user.VipActivity;

import app.base.BaseActivity;
import ad.provider.CheckedAdCount;
import app.annotation.ClickListenerAnnotation;
import app.data.AdConfigCache;
import app.core.main.manager.pay.OrderManager;
import app.core.main.manager.pay.PaySuccessEvent;
import app.circle.main.data.user.UserManager;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.BasePopupWindow;

public class MakeMoreDialog extends BasePopupWindow {
    /**
     * Set by casting the constructor's context, so the dialog can only be built from a
     * BaseActivity; any other Context throws ClassCastException.
     */
    private final BaseActivity activity;
    private final CommonConfigApi.MealData mealData;
    private MakeMoreListener listener;
    /**
     * Stays null until loadVipPackage gets a non-empty list, so a buy tap before that falls back
     * to VipActivity.
     */
    private VipPackageApi.VipItemData vipItem;

    public interface MakeMoreListener {
        void onUserInfoUpdated();
        void onClose();
        void onAdClick();
    }

    public void setListener(MakeMoreListener listener) {
        this.listener = listener;
    }

    public MakeMoreDialog(Context context, boolean canWatchAd) {
        super(context);
        this.mealData = AdConfigCache.getInstance().getMealData();
        // Both the pay call and the HTTP requests use this cast activity.
        activity = (BaseActivity) context;
        CommonConfigApi.AiData aiData = AdConfigCache.getInstance().getAiData();
        CommonConfigApi.Common common = AdConfigCache.getInstance().getCommon();
        setContentView(R.layout.dialog_make_more);
        TextView openAdBtn = findViewById(R.id.cl_open_ad);
        openAdBtn.setVisibility(canWatchAd ? View.VISIBLE : View.GONE);
        setOutSideDismiss(true);
        setTouchable(true);
        setPopupGravity(Gravity.BOTTOM);

        // The stored record holds a date and a count. If it or the AI config is missing, the
        // button keeps the visibility chosen by canWatchAd.
        CheckedAdCount checkedAdCount = MMKV.defaultMMKV().decodeParcelable("CHECKED_AD_COUNT_EVERYDAY", CheckedAdCount.class);
        AdConfigApi.AdData adInfo = AdConfigCache.getInstance().getFeedAd();
        if (null == checkedAdCount || null == aiData) {
            EasyLog.print("null == statisticAd || null == aiData");
        } else if (isCheckedToday(checkedAdCount) && checkedAdCount.getCount() >= aiData.getAiAdMax() || !AdConfigCache.getInstance().isEnabled(adInfo)) {
            // Hide the ad entry once today's limit is reached or the ad is disabled
            openAdBtn.setVisibility(View.GONE);
        }
        openAdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @ClickListenerAnnotation
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @ClickListenerAnnotation
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        findViewById(R.id.iv_buy_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            @ClickListenerAnnotation
            public void onClick(View v) {
                // Registration happens after dismiss, so the dialog stays subscribed while hidden
                // and can still receive the payment event. It also registers on the VipActivity
                // path, so any PaySuccessEvent posted after that refreshes user info.
                dismiss();
                // The check prevents a second registration, which EventBus rejects, when buy is
                // tapped again after an earlier tap.
                if (!EventBus.getDefault().isRegistered(MakeMoreDialog.this)) {
                    EventBus.getDefault().register(MakeMoreDialog.this);
                }
                // Direct payment needs the common config flag set to 1 and a loaded package. For
                // example, flag 1 with vipItem still null opens VipActivity instead.
                if (common != null && common.getIsDirectPay() == 1 && vipItem != null) {
                    OrderManager.getInstance().pay(activity, 1, vipItem.getId());
                } else {
                    VipActivity.startVipWithFlag(getContext(), true);
                }
            }
        });

        LinearLayout bannerAdContainer = findViewById(R.id.vBannerAdContainer);

        loadVipPackage();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Compares the stored date string to the current time formatted as yyyy-MM-dd, so a record
     * from any earlier day counts as not today and its count is ignored.
     */
    private boolean isCheckedToday(CheckedAdCount checkedAdCount) {
        String date = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        return date.equals(checkedAdCount.getDate());
    }

    /**
     * Success and failure both dismiss and call onUserInfoUpdated, so the caller is notified even
     * when the refresh fails. Only success saves the new user info.
     */
    private void loadUserInfo() {
        ApiUtil.getInstance().requestUserInfo(activity, new ApiUtil.OnApiListener<UserInfoApi.LoginResult>() {
            @Override
            public void onSuccess(UserInfoApi.LoginResult data) {
                dismiss();
                UserManager.saveUserInfo(data.getUserInfo());
                if (listener != null) {
                    listener.onUserInfoUpdated();
                }
            }

            @Override
            public void onFail(Exception e) {
                ApiUtil.OnApiListener.super.onFail(e);
                dismiss();
                if (listener != null) {
                    listener.onUserInfoUpdated();
                }
            }
        });
    }

    private void loadVipPackage() {
        // Without meal config no request is made, so vipItem stays null and buying always goes
        // through VipActivity.
        if (null == mealData) {
            return;
        }
        EasyHttp.post(activity)
                .api(new VipPackageApi().setMealId(mealData.getVipSpecialMealId()))
                .request(new OnHttpListener<HttpData<VipPackageApi.VipPackageEntity>>() {
                    @Override
                    public void onSucceed(HttpData<VipPackageApi.VipPackageEntity> data) {
                        // An empty or null response leaves the hint text and vipItem unchanged.
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        List<VipPackageApi.VipItemData> vipData = data.getData().getVipItemDataList();
                        if (vipData.isEmpty()) {
                            return;
                        }
                        // Only the first package is used. Its price is formatted to one decimal as
                        // a bold red span, e.g. 9.95 becomes "9.9" or "10.0" depending on
                        // rounding, with the default locale's decimal separator.
                        vipItem = vipData.get(0);
                        SpanUtils.with(findViewById(R.id.tv_buy_hint))
                                .append("仅需")
                                .append(String.format(Locale.getDefault(), "%.1f元", vipItem.getPrice()))
                                .setClickSpan(Color.RED, false, null).setBold()
                                .append("解锁所有模板")
                                .create();
                    }

                    @Override
                    public void onFail(Exception e) {
                        EasyLog.print("loadVipPackageData err:" + e);
                    }

                });
    }

    @Subscribe
    public void onVipActivated(PaySuccessEvent event) {
        // Unregistering first means only one payment event is handled for each buy tap.
        EventBus.getDefault().unregister(this);
        Toaster.show(getContext().getString(R.string.activated_vip));
        loadUserInfo();
    }
}
