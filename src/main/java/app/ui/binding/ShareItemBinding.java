/*
 * Binds the share_item layout: a LinearLayout root with a ScaleImageView and an AppCompatTextView.
 * bind finds both by id, image first, and returns the binding only when both exist. Otherwise it
 * throws with the missing view's resource name. inflate and inflateAttached produce the views and
 * end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.widget.view.ScaleImageView;

public final class ShareItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ScaleImageView ivShareImage;

    @NonNull
    public final AppCompatTextView tvShareText;

    private ShareItemBinding(@NonNull LinearLayout root, @NonNull ScaleImageView ivShareImage,
                @NonNull AppCompatTextView tvShareText) {
        this.root = root;
        this.ivShareImage = ivShareImage;
        this.tvShareText = tvShareText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Example: a tree containing iv_share_image but not tv_share_text passes the first check,
     * breaks on the second, and the message names tv_share_text.
     */
    @NonNull
    public static ShareItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_share_image;
            ScaleImageView ivShareImage = rootView.findViewById(id);
            if (ivShareImage == null) {
                break missingId;
            }

            id = R.id.tv_share_text;
            AppCompatTextView tvShareText = rootView.findViewById(id);
            if (tvShareText == null) {
                break missingId;
            }

            // Reached with both children found; a root that is not a LinearLayout throws
            // ClassCastException on this cast.
            return new ShareItemBinding((LinearLayout) rootView, ivShareImage, tvShareText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns a binding whose root has no parent, so layout_ attributes on the root are not
     * applied as layout params.
     */
    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ShareItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false gives root parent-specific layout params while
        // leaving it unattached.
        View root = inflater.inflate(R.layout.share_item, parent, false);
        // Attachment appends root as the parent's last child and requires parent to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
