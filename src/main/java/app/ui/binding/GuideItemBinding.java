/*
 * Binds the guide_item layout, a single AppCompatImageView that is itself the root, so there are
 * no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

import java.util.Objects;

public final class GuideItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView root;

    private GuideItemBinding(@NonNull AppCompatImageView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return root;
    }

    /**
     * Checks only null and the root type. A null rootView throws NullPointerException with message
     * rootView, and another view type throws ClassCastException.
     */
    @NonNull
    public static GuideItemBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        return new GuideItemBinding((AppCompatImageView) rootView);
    }

    @NonNull
    public static GuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static GuideItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached with parent for layout params; addView follows only when asked, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.guide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
