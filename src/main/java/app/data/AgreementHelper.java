package app.data;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.renbemex.circle.R;
import com.renbemex.circle.ui.activity.WebActivity;

/**
 * Writes the purchase agreement links (the same pages as DialogVipAgreement) beside the agreement
 * check box; the auto-renew agreement only for a subscription.
 */
public final class AgreementHelper {
    private static final AgreementHelper INSTANCE = new AgreementHelper();

    private AgreementHelper() {
    }

    public static AgreementHelper getInstance() {
        return INSTANCE;
    }

    public void showAgreement(Activity activity, CompoundButton checkBox, boolean isSubscribe) {
        SpannableStringBuilder text = new SpannableStringBuilder("我已阅读并同意");
        // Each appendLink call adds its label at the current end, so the links appear in call
        // order.
        appendLink(activity, text, "《会员服务协议》", R.string.membership_agreement, "http://app-site.example/web/agreement/vip.html");
        if (isSubscribe) {
            appendLink(activity, text, "《会员自动续费服务协议》", R.string.user_vip_auto_agreement, "http://app-site.example/web/agreement/auth.html");
        }
        checkBox.setText(text);
        // Without LinkMovementMethod the spans are drawn but taps never reach their onClick.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void appendLink(Activity activity, SpannableStringBuilder text, String label, int titleRes, String url) {
        // Start is taken before the append so the span covers exactly the label: the 7-character
        // prefix puts the first link at 7 to 15.
        int start = text.length();
        text.append(label);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps a later append from joining this span.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(activity, activity.getString(titleRes), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The base call sets link colour and underline; the colour is then replaced and
                // the background cleared, so the link shows no tap highlight box.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.c_origin));
                ds.bgColor = Color.TRANSPARENT;
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
