/*
 * Bottom popup that shows links to the user service agreement and the privacy policy and asks the
 * user to agree. Tapping either link opens WebActivity with a title resource and a page. Cancel
 * only dismisses, while agree dismisses and then runs the NoArgCallback set through setListener.
 * It reuses the dialog_vip_agreement layout and its button ids, filling tv_vip_agreement with its
 * own text.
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
import com.renbemex.circle.ui.activity.WebActivity;
import app.callback.NoArgCallback;

import com.blankj.utilcode.util.SpanUtils;

import razerdp.basepopup.BasePopupWindow;

public class DialogUserAgreement extends BasePopupWindow {

    /**
     * Optional; while it is null, agreeing only closes the popup.
     */
    private NoArgCallback listener;

    public DialogUserAgreement(final Context context) {
        super(context);

        // Shares its layout with DialogVipAgreement; only the span text built below differs.
        setContentView(R.layout.dialog_vip_agreement);

        setPopupGravity(Gravity.BOTTOM);

        findViewById(R.id.tvVipAgreementCancel).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Cancel only calls dismiss(); the listener is not told.
                dismiss();
            }
        });

        findViewById(R.id.tvVipAgreementAgree).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // dismiss() runs before the listener, and the listener may be unset.
                dismiss();
                if (listener != null) {
                    listener.onAction();
                }
            }
        });


        final TextView tvAgreement = (TextView) findViewById(R.id.tv_vip_agreement);

        // Two bracketed titles are appended, each followed by its own click span and bold, because
        // SpanUtils applies these to the text appended just before; create() writes the combined
        // result to tvAgreement.
        SpanUtils.with(tvAgreement)
                .append("《用户服务协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The page title comes from the constructor context, while the page is
                        // started from getContext().
                        WebActivity.start(getContext(), context.getString(R.string.user_agreement), "http://app-site.example/web/agreement/user.html");

                    }

                    // super keeps the default link drawing, then the colour comes from c_origin
                    // through the constructor context and the background is cleared so a tapped
                    // link shows no highlight.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(context, R.color.c_origin));        // 设置文字颜色
                        ds.bgColor = (Color.TRANSPARENT);
                    }
                })
                .setBold()
                .append("《用户隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebActivity.start(getContext(), context.getString(R.string.private_protocol), "http://app-site.example/web/agreement/privacy.html");

                    }

                    // Same styling as the first link, so both titles look alike.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(context, R.color.c_origin));        // 设置文字颜色
                        ds.bgColor = (Color.TRANSPARENT);
                    }
                })
                .setBold()
                .create();


    }

    /**
     * Can be set before or after the popup is shown, because the agree handler reads the field at
     * tap time.
     */
    public void setListener(NoArgCallback listener) {
        this.listener = listener;
    }

}
