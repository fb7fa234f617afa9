/*
 * Wraps the copy_popup layout, whose root is a LinearLayout with no child views bound, so the
 * binding carries only that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

import java.util.Objects;

public final class CopyPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private CopyPopupBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No child lookup is done. A null rootView throws NullPointerException with message rootView,
     * and a view that is not a LinearLayout throws ClassCastException.
     */
    @NonNull
    public static CopyPopupBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        return new CopyPopupBinding((LinearLayout) rootView);
    }

    @NonNull
    public static CopyPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static CopyPopupBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so its layout params apply, then attached only on request; a
        // true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.copy_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
