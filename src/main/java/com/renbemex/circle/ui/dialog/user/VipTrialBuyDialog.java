/*
 * Bottom popup that offers a VIP purchase or a cancel and carries a feed ad in its banner
 * container. Both buttons close the popup and then report the choice through the listener. Showing
 * and dismissing slide the popup from and to the bottom edge.
 */
package com.renbemex.circle.ui.dialog.user;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.renbemex.circle.R;

import ad.provider.FeedAdDelegate;
import app.annotation.ClickListenerAnnotation;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BasePopupWindow;

public class VipTrialBuyDialog extends BasePopupWindow {
    private final FeedAdDelegate adLoader;
    private VipTrialBuyListener listener;

    public interface VipTrialBuyListener {
        void cancel();

        void onBuy();
    }

    public void setListener(VipTrialBuyListener listener) {
        this.listener = listener;
    }

    public VipTrialBuyDialog(Context context) {
        super(context);
        // Created before initViews because initViews attaches the ad views through this field;
        // calling them in the other order would dereference null.
        adLoader = new FeedAdDelegate();
        initViews(context);
    }

    private void initViews(Context context) {
        setContentView(R.layout.dialog_vip_buy);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @ClickListenerAnnotation
            public void onClick(View v) {
                // dismiss() runs before the listener callback in both button handlers, and it also runs
                // when no listener is set.
                dismiss();
                if (null != listener) {
                    listener.cancel();
                }
            }
        });
        findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            @ClickListenerAnnotation
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onBuy();
                }
            }
        });
        ShapeLinearLayout layout = findViewById(R.id.vBannerAdContainer);
        // The cast means the dialog must be built with an Activity context; any other Context
        // throws ClassCastException here during construction.
        adLoader.attachViews((Activity) context, layout);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow();
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }
}
