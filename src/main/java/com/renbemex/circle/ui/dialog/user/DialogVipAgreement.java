/*
 * Bottom popup asking the user to accept the membership agreement, with links that open
 * WebActivity. The auto-renew agreement link is added only when AppConfig reports auto-subscribe.
 * Cancel only dismisses, while agree dismisses and then runs the optional NoArgCallback. It shares
 * dialog_vip_agreement and its ids with DialogUserAgreement.
 */
package com.renbemex.circle.ui.dialog.user;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.renbemex.circle.R;
import com.renbemex.circle.annotation.SingleClick;
import app.config.AppConfig;
import com.renbemex.circle.ui.activity.WebActivity;
import app.callback.NoArgCallback;

import com.blankj.utilcode.util.SpanUtils;

import razerdp.basepopup.BasePopupWindow;

public class DialogVipAgreement extends BasePopupWindow {

    /**
     * Optional; while it is null, agreeing only closes the popup.
     */
    private NoArgCallback listener;

    public DialogVipAgreement(final Context context) {
        super(context);

        setContentView(R.layout.dialog_vip_agreement);

        setPopupGravity(Gravity.BOTTOM);

        findViewById(R.id.tvVipAgreementCancel).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tvVipAgreementAgree).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // The listener is called only here, after dismiss(); cancel never reaches it.
                dismiss();
                if (listener != null) {
                    listener.onAction();
                }
            }
        });


        final TextView tvAgreement = (TextView) findViewById(R.id.tv_vip_agreement);

        // The builder is held in a variable, not one chain, so the second link can be appended
        // conditionally before create().
        SpanUtils builder = SpanUtils.with(tvAgreement);
        builder.append("《会员服务协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Unlike DialogUserAgreement, this starts the page from the constructor
                        // context rather than getContext().
                        WebActivity.start(context, context.getString(R.string.membership_agreement), "http://app-site.example/web/agreement/vip.html");

                    }

                    // super keeps the default link drawing, then the colour is set and the
                    // background cleared; the auto-renew link repeats the same styling.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(context, R.color.c_origin));        // 设置文字颜色
                        ds.bgColor = (Color.TRANSPARENT);
                    }
                })
                .setBold();
        // Read once while the dialog is built, so a later change to the setting does not alter the
        // text of an existing dialog.
        if (AppConfig.INSTANCE.isAutoSubscribe()) {
            builder.append("《会员自动续费服务协议》")
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            WebActivity.start(context, context.getString(R.string.user_vip_auto_agreement), "http://app-site.example/web/agreement/auth.html");

                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(ContextCompat.getColor(context, R.color.c_origin));        // 设置文字颜色
                            ds.bgColor = (Color.TRANSPARENT);
                        }
                    })
                    .setBold();
        }

        // Must come after the conditional append so the optional link is included in the text
        // written to tvAgreement.
        builder.create();


    }

    /**
     * The agree handler reads this at tap time, so it can be set after the popup is constructed.
     */
    public void setListener(NoArgCallback listener) {
        this.listener = listener;
    }

}
