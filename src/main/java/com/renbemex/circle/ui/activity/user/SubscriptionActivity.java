/*
 * Shows the user's subscription state and lets them buy or cancel. initData requests the
 * subscription detail through ApiUtil, and the result arrives at onDetailLoaded. There
 * handleSubscribeEntity stores it and shows either the feature-comparison list or the current
 * subscription panel. The pay button's action depends on the fromVip extra read in initView. The
 * cancel button sends the stored subscription id to ApiUtil, and success shows a tip and closes
 * the screen. The agreement text gets a coloured, clickable span that opens the auto-renew
 * agreement in WebActivity.
 */
package com.renbemex.circle.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbemex.circle.R;
import com.renbemex.circle.http.api.user.SubscribeDetailApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.ui.activity.WebActivity;

import common.app.base.track.ClickTracker;
import app.base.AdActivity;
import app.annotation.ClickListenerAnnotation;
import app.ui.binding.ActivitySubscriptionBinding;
import com.renbemex.circle.bean.RightsData;
import app.data.IntentKeys;
import common.app.main.ui.activity.user.SubscribeCancelListener;
import common.app.main.ui.activity.user.SubscribeDetailListener;
import app.ui.adapter.RightsAdapter;

import com.blankj.utilcode.util.TimeUtils;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SubscriptionActivity extends AdActivity<ActivitySubscriptionBinding> {

    //功能列表
    private final RightsAdapter adapter = new RightsAdapter();

    /**
     * True when the fromVip extra was set, meaning the user came from the VIP page and pay should
     * just go back.
     */
    private boolean returnBack;

    /**
     * Null until the detail request has been handled; afterwards it holds the latest detail, even
     * one with id 0.
     */
    private SubscribeDetailApi.SubscribeData subscribeData;


    /**
     * The fromVip flag decides what the pay button does; SettingActivity opens this screen with
     * false.
     */
    public static void start(Context context, boolean fromVip) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra(IntentKeys.fromVip, fromVip);
        context.startActivity(intent);
    }

    @Override
    public ActivitySubscriptionBinding createBinding() {
        return ActivitySubscriptionBinding.inflate(getLayoutInflater());
    }

    /**
     * Receives the loaded detail entity and passes it to handleSubscribeEntity.
     */
    public void onDetailLoaded(SubscribeDetailApi.SubscribeEntity entity) {
        handleSubscribeEntity(entity);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        getStatusBarConfig().statusBarDarkFont(false).init();
        // The listener is built with this activity, so its result can be delivered back to this
        // screen.
        ApiUtil.getInstance().requestSubscribeDetail(this, new SubscribeDetailListener(this));
    }

    @Override
    public void initView() {
        returnBack = getBoolean(IntentKeys.fromVip);
        setOnClickListener(binding.btnPay, binding.btnCancel);

        SpannableString spannableString = new SpannableString(binding.tvAgreement.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @ClickListenerAnnotation
            @Override
            public void onClick(@NonNull View v) {
                // Resets the tapped view's background to white before opening the agreement page.
                v.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                WebActivity.start(getContext(), getString(R.string.user_vip_auto_agreement), "http://app.example/web/agreement/auth.html");
            }
        };
        // The span starts at the first 《 and covers a fixed 12 characters; for example, with 《 at
        // index 5 it covers indices 5 to 16.
        int start = binding.tvAgreement.getText().toString().indexOf("《");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.c_origin));
        spannableString.setSpan(clickableSpan, start, start + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan, start, start + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAgreement.setText(spannableString);
        binding.tvAgreement.setHighlightColor(Color.parseColor("#5A5A5A"));
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and setHighlightColor
        // sets the colour shown while pressed.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(this, v);
        // btnPay either returns or opens VIP; btnCancel sends a close request for subscribeData's
        // id.
        if (v == binding.btnPay) {
            if (returnBack) {
                onBackPressed();
            } else {
                // The activity finishes after opening VipActivity, so going back from VIP skips
                // this screen.
                VipActivity.startVip(this);
                finish();
            }
        } else if (v == binding.btnCancel) {
            //续费管理
            ApiUtil.getInstance().requestSubscribeClose(this, subscribeData.getId(), new SubscribeCancelListener(this));
        }
    }

    /**
     * Shows the cancellation tip and closes this screen.
     */
    public void onCancelSucceeded(Object result) {
        Toaster.show(getString(R.string.subscription_canceled_tip));
        finish();
    }

    private void onCancelFailed(Object result) {
        Toaster.show(getString(R.string.subscription_canceled_tip));
        finish();
    }

    private void handleSubscribeEntity(SubscribeDetailApi.SubscribeEntity entity) {
        // Stored before the null check, so a null detail also clears any earlier value.
        subscribeData = entity.getDetail();
        if (subscribeData == null) {
            return;
        }
        // An id of 0 means there is no active subscription, so the VIP feature comparison is shown
        // instead of the subscription details.
        if (subscribeData.getId() == 0) {
            showFeatureList();
        } else {
            binding.clNoSub.setVisibility(View.GONE);
            binding.clSub.setVisibility(View.VISIBLE);
            showSubscriptionInfo();
        }
    }

    private void showFeatureList() {
        binding.clNoSub.setVisibility(View.VISIBLE);
        binding.clSub.setVisibility(View.GONE);
        // The layout manager and adapter are attached on every call, not only once in initView.
        binding.rvRights.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvRights.setAdapter(adapter);
        List<RightsData> arr = new ArrayList<>();
        //view data
        arr.add(new RightsData("所有模板", "免费2次", "每天40次"));
        arr.add(new RightsData("去广告", "有广告", "告别广告烦恼"));
        arr.add(new RightsData("照片唱歌", "免费2次", "每天40次"));
        arr.add(new RightsData("特效功能", "免费2次", "每天40次"));
        arr.add(new RightsData("一键变龄", "免费2次", "每天40次"));
        arr.add(new RightsData("一键变性别", "免费2次", "每天40次"));
        // setNewData replaces the adapter's contents with these six fixed rows.
        adapter.setNewData(arr);
    }

    private void showSubscriptionInfo() {
        binding.tvSubFrom.setText(subscribeData.getSubscribeTypeName());
        // The price is formatted to two decimals, so 12.5 shows as ￥12.50.
        binding.tvSubPrice.setText(String.format(Locale.getDefault(), "￥%.2f", subscribeData.getSubscribePrice()));
        // The next renewal time is multiplied by 1000 to turn seconds into milliseconds, then
        // formatted as yyyy-MM-dd.
        binding.tvSubDate.setText(TimeUtils.millis2String(subscribeData.getSubscribeNextTime() * 1000L, "yyyy-MM-dd"));
        // The cycle is shown in days, so a value of 30 shows as 30天.
        binding.tvSubCycle.setText(String.format(Locale.getDefault(), "%d天", subscribeData.getSubscribeCycleTime()));
    }

}
