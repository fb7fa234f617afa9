/*
 * Holds typed references to the settings screen's views, each found once by id. inflate builds the
 * layout from R.layout.activity_setting and passes its root to bind. bind looks up each required
 * view in turn and either constructs the binding or throws with the first missing id's resource
 * name. The root must be a LinearLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.renbemex.circle.R;

/**
 * Views of R.layout.activity_setting: the settings rows and the two switches.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * The inflated layout's root, handed out through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvUserAgreement;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvCacheSize;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvAutoRenew;

    /**
     * Found under R.id.switch_notice; the other fields likewise map to the id named in bind, with
     * titleBar under R.id.titleBar.
     */
    @NonNull
    public final SwitchCompat switchNotice;

    @NonNull
    public final SwitchCompat switchPersonalized;

    @NonNull
    public final TextView tvChannel;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvDeleteAccount;

    /**
     * Only bind calls this, after every view has been found non-null.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView tvUserAgreement, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvCacheSize, @NonNull TextView tvVersion, @NonNull TextView tvAutoRenew, @NonNull SwitchCompat switchNotice, @NonNull SwitchCompat switchPersonalized, @NonNull TextView tvChannel, @NonNull TextView tvLogout, @NonNull TextView tvDeleteAccount) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvUserAgreement = tvUserAgreement;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvCacheSize = tvCacheSize;
        this.tvVersion = tvVersion;
        this.tvAutoRenew = tvAutoRenew;
        this.switchNotice = switchNotice;
        this.switchPersonalized = switchPersonalized;
        this.tvChannel = tvChannel;
        this.tvLogout = tvLogout;
        this.tvDeleteAccount = tvDeleteAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; when attachToParent is true the root is added by
        // hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // On a missing view id holds its id for the message below.
        int id;
        // Each step sets id before its lookup. When a view is missing, the break leaves id on that
        // view, and the message after the block names it. Checks run in field order and stop at
        // the first miss.
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_user_agreement;
            TextView tvUserAgreement = rootView.findViewById(id);
            if (tvUserAgreement == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = rootView.findViewById(id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_cache_size;
            TextView tvCacheSize = rootView.findViewById(id);
            if (tvCacheSize == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tv_auto_renew;
            TextView tvAutoRenew = rootView.findViewById(id);
            if (tvAutoRenew == null) {
                break missingId;
            }

            id = R.id.switch_notice;
            SwitchCompat switchNotice = rootView.findViewById(id);
            if (switchNotice == null) {
                break missingId;
            }

            id = R.id.switch_personalized;
            SwitchCompat switchPersonalized = rootView.findViewById(id);
            if (switchPersonalized == null) {
                break missingId;
            }

            id = R.id.tv_channel;
            TextView tvChannel = rootView.findViewById(id);
            if (tvChannel == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = rootView.findViewById(id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_delete_account;
            TextView tvDeleteAccount = rootView.findViewById(id);
            if (tvDeleteAccount == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ActivitySettingBinding((LinearLayout) rootView, titleBar, tvUserAgreement, tvPrivacyPolicy, tvCacheSize, tvVersion, tvAutoRenew, switchNotice, switchPersonalized, tvChannel, tvLogout, tvDeleteAccount);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
