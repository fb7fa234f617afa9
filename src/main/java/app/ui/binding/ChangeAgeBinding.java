/*
 * Holds the change-age screen's views: three age rows, each a ShapeLinearLayout with its icon,
 * plus a cover image, the button and the title bar. inflate loads R.layout.activity_change_age,
 * and bind finds the nine views by id, throwing with the first missing id's name. The root must be
 * a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.renbemex.circle.R;

/**
 * Views of R.layout.activity_change_age: the three age choices (child, young, old), the cover and the button.
 */
public final class ChangeAgeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.btn_change_age and typed as TextView; a view of an unrelated type under
     * that id fails with ClassCastException when it is assigned in bind.
     */
    @NonNull
    public final TextView changeAgeButton;

    @NonNull
    public final ImageView coverImage;

    /**
     * The three icons come from R.id.iv_child, iv_young and iv_old, and the matching rows from
     * sll_child, sll_young and sll_old.
     */
    @NonNull
    public final ImageView childIcon;

    @NonNull
    public final ImageView youngIcon;

    @NonNull
    public final ImageView oldIcon;

    @NonNull
    public final ShapeLinearLayout childLayout;

    @NonNull
    public final ShapeLinearLayout youngLayout;

    @NonNull
    public final ShapeLinearLayout oldLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Called only from bind, once every lookup has produced a non-null view.
     */
    private ChangeAgeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView changeAgeButton, @NonNull ImageView coverImage, @NonNull ImageView childIcon, @NonNull ImageView youngIcon, @NonNull ImageView oldIcon, @NonNull ShapeLinearLayout childLayout, @NonNull ShapeLinearLayout youngLayout, @NonNull ShapeLinearLayout oldLayout, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.changeAgeButton = changeAgeButton;
        this.coverImage = coverImage;
        this.childIcon = childIcon;
        this.youngIcon = youngIcon;
        this.oldIcon = oldIcon;
        this.childLayout = childLayout;
        this.youngLayout = youngLayout;
        this.oldLayout = oldLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeAgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attachToParent alone decides whether the root is added, and
        // adding needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_change_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeAgeBinding bind(@NonNull View rootView) {
        // On a missing view id holds its id for the message below.
        int id;
        // Lookups run in field order and stop at the first miss. The break leaves id on that view
        // for the message below, so a layout missing several views reports only the earliest one.
        missingId: {
            id = R.id.btn_change_age;
            TextView changeAgeButton = rootView.findViewById(id);
            if (changeAgeButton == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_child;
            ImageView childIcon = rootView.findViewById(id);
            if (childIcon == null) {
                break missingId;
            }

            id = R.id.iv_young;
            ImageView youngIcon = rootView.findViewById(id);
            if (youngIcon == null) {
                break missingId;
            }

            id = R.id.iv_old;
            ImageView oldIcon = rootView.findViewById(id);
            if (oldIcon == null) {
                break missingId;
            }

            id = R.id.sll_child;
            ShapeLinearLayout childLayout = rootView.findViewById(id);
            if (childLayout == null) {
                break missingId;
            }

            id = R.id.sll_young;
            ShapeLinearLayout youngLayout = rootView.findViewById(id);
            if (youngLayout == null) {
                break missingId;
            }

            id = R.id.sll_old;
            ShapeLinearLayout oldLayout = rootView.findViewById(id);
            if (oldLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Every local is non-null at this point; the root is cast to ConstraintLayout.
            return new ChangeAgeBinding((ConstraintLayout) rootView, changeAgeButton, coverImage, childIcon, youngIcon, oldIcon, childLayout, youngLayout, oldLayout, titleBar);
        }
        // Converts the id to its full resource name for the exception text; an id absent from
        // these resources raises Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
