/*
 * Binds the status widget layout: an animation view, a text view and a retry button under a
 * NestedLinearLayout root. bind resolves the three children by ID in a fixed order and either
 * returns a complete binding or throws for the first absent ID. inflate loads widget_status_layout
 * and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeButton;
import com.renbemex.circle.R;
import com.renbemex.widget.layout.NestedLinearLayout;
import com.renbemex.widget.view.SmartTextView;

/**
 * Generated from R.layout.widget_status_layout.
 */
public final class StatusLayoutBinding implements ViewBinding {

    @NonNull
    private final NestedLinearLayout rootView;

    @NonNull
    public final ShapeButton retryButton;

    @NonNull
    public final SmartTextView statusText;

    @NonNull
    public final LottieAnimationView statusIcon;

    private StatusLayoutBinding(@NonNull NestedLinearLayout rootView,
            @NonNull ShapeButton retryButton, @NonNull SmartTextView statusText,
            @NonNull LottieAnimationView statusIcon) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
    }

    @NonNull
    @Override
    public NestedLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusLayoutBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The lookup order is icon, retry button, then text, which differs from the
            // constructor's argument order. A missing iv_status_icon is reported even if the other
            // two are missing as well.
            id = R.id.iv_status_icon;
            LottieAnimationView statusIcon = view.findViewById(R.id.iv_status_icon);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.iv_status_retry;
            ShapeButton retryButton = view.findViewById(R.id.iv_status_retry);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.iv_status_text;
            SmartTextView statusText = view.findViewById(R.id.iv_status_text);
            if (statusText == null) {
                break missingId;
            }

            // Arguments follow the constructor's order (retry, text, icon), not the lookup order.
            // Each has a distinct type, so a misordered call would not compile. The root cast
            // throws ClassCastException for any root other than NestedLinearLayout.
            return new StatusLayoutBinding((NestedLinearLayout) view, retryButton, statusText,
                    statusIcon);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; addView does the attaching, so
        // attachToParent true with a null parent fails.
        View root = inflater.inflate(R.layout.widget_status_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
