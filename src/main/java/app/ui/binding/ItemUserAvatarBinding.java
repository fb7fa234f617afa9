/*
 * Binds the item_user_avatar layout: a ConstraintLayout root with a CheckBox and a
 * CircleImageView. Both children must exist under the root, or bind throws naming the first
 * missing id. The inflate paths create the views and route through bind. The fields are final, so
 * a binding stays tied to one inflated view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.circle.widget.CircleImageView;

public final class ItemUserAvatarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final CircleImageView civPic;

    private ItemUserAvatarBinding(@NonNull ConstraintLayout root, @NonNull CheckBox checkBox,
                @NonNull CircleImageView civPic) {
        this.root = root;
        this.checkBox = checkBox;
        this.civPic = civPic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up checkBox, then civ_pic. A tree with civ_pic but no checkBox fails on the first step
     * and reports checkBox.
     */
    @NonNull
    public static ItemUserAvatarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.civ_pic;
            CircleImageView civPic = rootView.findViewById(id);
            if (civPic == null) {
                break missingId;
            }

            // Cast to ConstraintLayout happens only after both lookups; another root type throws
            // ClassCastException here.
            return new ItemUserAvatarBinding((ConstraintLayout) rootView, checkBox, civPic);
        }
        // Reached only by break; id still holds the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemUserAvatarBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; attaching is decided below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_user_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
