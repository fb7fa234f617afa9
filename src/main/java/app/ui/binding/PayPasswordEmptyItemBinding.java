/*
 * Wraps the pay password empty item layout, which has no child views to look up, so the binding
 * holds only its root, of any View type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

import java.util.Objects;

/**
 * Generated from R.layout.pay_password_empty_item.
 */
public final class PayPasswordEmptyItemBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private PayPasswordEmptyItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static PayPasswordEmptyItemBinding bind(@NonNull View view) {
        // This is the only check bind makes: a null view throws NullPointerException with the
        // message rootView. No cast is needed because the root is kept as a plain View.
        Objects.requireNonNull(view, "rootView");
        return new PayPasswordEmptyItemBinding(view);
    }

    @NonNull
    public static PayPasswordEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPasswordEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done by addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.pay_password_empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
