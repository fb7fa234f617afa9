/*
 * Shows a bottom popup asking the user to accept the user agreement and privacy policy before
 * using the app. The back key cannot dismiss it. The body text is built with SpanUtils and has two
 * bold clickable links that open WebActivity. Disagree opens a second confirmation dialog: its
 * left choice exits the app, and its right choice closes it and replays a click on agree. Agree
 * forwards to the callback, which must be set beforehand; this class never calls onDisagree.
 */
package com.renbemex.circle.ui.activity.splash;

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
import com.renbemex.circle.ui.activity.WebActivity;
import com.renbemex.circle.ui.dialog.splash.PerimissionConfirmAgainDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.hjq.toast.Toaster;
import app.annotation.ClickListenerAnnotation;

import razerdp.basepopup.BasePopupWindow;

public class PermissionDialog extends BasePopupWindow implements View.OnClickListener {

    public interface PermissionCallback{
        void onAgree(PermissionDialog dialog);
        void onDisagree(PermissionDialog dialog);
    }

    /**
     * Kept as a field so that the disagree path can replay a click on it.
     */
    private final TextView agreeButton; // 同意的按钮
    public PermissionCallback callback;

    public PermissionDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_permission);
        setPopupGravity(Gravity.BOTTOM);
        agreeButton = findViewById(R.id.tv_agree);
        agreeButton.setOnClickListener(this);
        findViewById(R.id.tv_disagree).setOnClickListener(this);
        //隐私协议显示
        final TextView contentView = (TextView) findViewById(R.id.tv_content);
        final TextView tv_title = (TextView) findViewById(R.id.tvTitle);
        tv_title.setText(String.format("欢迎使用%s", getContext().getString(R.string.app_name)));
        // With back press disabled, the popup closes only through the agree or exit paths.
        setBackPressEnable(false);
        setupAgreementText(getContext(), contentView);
    }

    /**
     * Each setClickSpan and setBold applies to the segment appended just before it. create() then
     * puts the built text into contentView.
     */
    public void setupAgreementText(Context context, TextView contentView) {
        SpanUtils builder = SpanUtils.with(contentView);
        builder.append(String.format("感谢您选择使用%s!为了给您提供更优质的服务，%s将使用您的个人信息。请在使用前查看并同意",
                        context.getString(R.string.app_name), context.getString(R.string.app_name)))
                .append("《用户协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebActivity.start(getContext(), context.getString(R.string.user_agreement)
                                , "http://app.example/web/agreement/user.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Keeps the default link drawing, then recolours the text to
                        // R.color.c_origin and removes the highlight background. The same override
                        // is used for both links.
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(context, R.color.c_origin));
                        ds.bgColor = Color.TRANSPARENT;
                    }
                }).setBold()
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebActivity.start(getContext(), context.getString(R.string.private_protocol)
                                , "http://app.example/web/agreement/privacy.html");
                    }


                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(context, R.color.c_origin));
                        ds.bgColor = Color.TRANSPARENT;
                    }
                }).setBold()
                .append("，若您不同意，非常抱歉，将无法使用我们的产品及服务；若您同意该隐私政策，请点击“同意并进去”开始使用我们的产品及服务。");
        builder.create();
    }

    public void setCallback(PermissionCallback back){
        this.callback = back;
    }

    @Override
    @ClickListenerAnnotation
    public void onClick(View v) {
        final int vid = v.getId();
        if (vid == R.id.tv_disagree){
            // 不同意
            final PerimissionConfirmAgainDialog dialog = new PerimissionConfirmAgainDialog(getContext());
            dialog.setContent("您的信息仅用于为您提供服务,如果您不同意本隐私协议，很遗憾我们将无法继续为您提供服务");
            dialog.setListener(new PerimissionConfirmAgainDialog.Listener() {
                @Override
                public void onLeft(PerimissionConfirmAgainDialog dialog) {
                    // Choosing the left option exits the whole app instead of only closing the
                    // dialogs.
                    AppUtils.exitApp();
                }

                @Override
                public void onRight(PerimissionConfirmAgainDialog dialog) {
                    dialog.dismiss();
                    // performClick goes back through onClick into the agree branch, so the right
                    // choice behaves exactly like tapping agree.
                    agreeButton.performClick();
                }
            });
            dialog.showPopupWindow();
            // The toast is shown at the same moment the confirmation dialog opens.
            Toaster.show("请同意后继续使用");
        }else if (vid == R.id.tv_agree){
            // 点击同意
            if (callback != null){
                callback.onAgree(this);
            }
        }
    }
}
