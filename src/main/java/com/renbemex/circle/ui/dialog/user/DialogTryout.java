/*
 * Bottom popup that starts a VIP trial in two steps. It first shows the agreement text from the
 * given VipItemData. The first tap on the pay button switches to the rule steps and disables the
 * button while the shared CountDownManager runs for three seconds. When the countdown ends the
 * button is re-enabled, and the next tap dismisses the popup and calls Callback.onTrialAccepted.
 * trialPending carries the step between taps, the close button resets it, and every dismiss()
 * cancels the countdown.
 */
package com.renbemex.circle.ui.dialog.user;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.circle.R;
import com.renbemex.circle.annotation.SingleClick;
import com.renbemex.circle.http.api.user.VipPackageApi;
import com.renbemex.circle.ui.activity.WebActivity;
import app.ui.adapter.TryoutAdapter;
import com.renbemex.circle.util.timer.CountDownManager;

import com.blankj.utilcode.util.SpanUtils;

import kotlin.Unit;

import java.util.Locale;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BasePopupWindow;

public class DialogTryout extends BasePopupWindow {

    public interface Callback {
        void onTrialAccepted();
    }

    private final VipPackageApi.VipItemData vipItem;
    /**
     * true means the next pay tap starts the rules countdown; false means it accepts the trial.
     */
    private boolean trialPending = true;

    private TextView agreementView;
    private TextView titleView;
    private RecyclerView stepList;
    /**
     * Created with the dialog and attached to stepList in bindData, which fills it from the item's
     * step array.
     */
    private final TryoutAdapter stepAdapter = new TryoutAdapter();
    private TextView payButton;

    private DialogTryout.Callback callback;

    public DialogTryout(Context activityContext, VipPackageApi.VipItemData data) {
        super(activityContext);
        vipItem = data;
        // Must run after vipItem is assigned, because initView ends with bindData, which reads
        // vipItem.
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_tryout);

        setPopupGravity(Gravity.BOTTOM);

        agreementView = (TextView) findViewById(R.id.tv_agreement);
        titleView = (TextView) findViewById(R.id.tv_title);
        stepList = (RecyclerView) findViewById(R.id.rv_step);
        payButton = (TextView) findViewById(R.id.btn_pay);
        final TextView autoTipsView = (TextView) findViewById(R.id.tv_auto_tips);

        // The notice is one span string in which only the bracketed agreement title gets the click
        // span and bold, because SpanUtils styles the most recently appended text; create() writes
        // the result to autoTipsView.
        SpanUtils.with(autoTipsView)
                .append("开启试用即同意")
                .append("《自动续费协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebActivity.start(getContext(), getContext().getString(R.string.user_vip_auto_agreement), "http://app-site.example/web/agreement/auth.html");

                    }

                    // super keeps the default link drawing, then the colour is overridden and the
                    // background made transparent so the link shows no highlight.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.c_origin));        // 设置文字颜色
                        ds.bgColor = (Color.TRANSPARENT);
                    }
                })
                .setBold()
                .append("，开通后到期前24小时内发起续费，可随时取消")
                .create();

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Resets the step so that a later pay tap takes the countdown branch again instead
                // of accepting.
                trialPending = true;

                CountDownManager.INSTANCE.cancel();

                dismiss();
            }
        });

        // First tap shows the trial rules with a countdown, the next one confirms the trial.
        payButton.setOnClickListener(new View.OnClickListener() {

            // Tick handler that shows whole seconds left by flooring and adding one: 2,400 ms
            // gives 2 + 1 = 3, and 999 ms gives 0 + 1 = 1.
            Unit updateCountdownText(Long millisUntilFinished) {
                payButton.setText(String.format(Locale.getDefault(), "请先阅读试用规则(%d秒)", millisUntilFinished / 1000L + 1L));
                return null;
            }

            // Finish handler; within this popup it is the only place the button becomes enabled
            // again after the first tap.
            Unit enableTrialButton() {
                payButton.setText("立即开启试用");
                payButton.setBackgroundResource(R.drawable.btn_bg_gradual);
                payButton.setEnabled(true);
                return null;
            }

            @SingleClick
            @Override
            public void onClick(View v) {
                if (trialPending) {
                    // Flipped before the countdown starts, so the next accepted tap goes to the
                    // else branch.
                    trialPending = false;

                    titleView.setText("试用规则说明");
                    agreementView.setVisibility(View.GONE);
                    autoTipsView.setVisibility(View.VISIBLE);
                    stepList.setVisibility(View.VISIBLE);

                    // Disabled so the accept branch cannot be reached until enableTrialButton
                    // runs.
                    payButton.setEnabled(false);
                    payButton.setBackgroundResource(R.drawable.bg_gradual_gray);

                    // Runs with 3000 and 1000 and the two handlers above; the state lives on the
                    // shared INSTANCE, not in this popup.
                    CountDownManager.INSTANCE.start(
                            3000L, 1000L,
                            this::updateCountdownText,
                            this::enableTrialButton);
                } else {
                    // dismiss() runs first; the callback fires only when one has been set.
                    dismiss();
                    if (callback != null) {
                        callback.onTrialAccepted();
                    }
                }
            }
        });

        bindData();

    }

    /**
     * Slides down out of view on dismissal, matching the slide up from the bottom on show.
     */
    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    /**
     * Any call to dismiss(), including those from the close and accept handlers, also stops the
     * shared countdown, so its handlers stop updating the button of a closed popup.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        CountDownManager.INSTANCE.cancel();
    }

    public void setCallback(DialogTryout.Callback callback) {
        this.callback = callback;
    }

    /**
     * Sets up the agreement step: the scrollable agreement text, its title, and the data behind
     * stepList. ScrollingMovementMethod lets long agreement text scroll inside its own view.
     */
    public void bindData() {
        agreementView.setText(vipItem.getAgreementContent());
        agreementView.setMovementMethod(ScrollingMovementMethod.getInstance());
        titleView.setText("自动续费服务协议");
        stepList.setAdapter(stepAdapter);
        stepAdapter.setList(vipItem.getAgreementStepArr());
    }

}
