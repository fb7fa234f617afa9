/*
 * Wraps the pay password normal item layout, whose root is itself the single AppCompatTextView,
 * and exposes that one view both as the root and as textView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

import java.util.Objects;

/**
 * Generated from R.layout.pay_password_normal_item.
 */
public final class PayPasswordNormalItemBinding implements ViewBinding {

    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView textView;

    private PayPasswordNormalItemBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static PayPasswordNormalItemBinding bind(@NonNull View view) {
        // A null view fails here with the message rootView, before any cast is attempted.
        Objects.requireNonNull(view, "rootView");
        // The root and textView are the same object. A root of any other type throws
        // ClassCastException here, so the layout's root element must remain an AppCompatTextView.
        AppCompatTextView textView = (AppCompatTextView) view;
        return new PayPasswordNormalItemBinding((AppCompatTextView) view, textView);
    }

    @NonNull
    public static PayPasswordNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPasswordNormalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters; attachment is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pay_password_normal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }
}
