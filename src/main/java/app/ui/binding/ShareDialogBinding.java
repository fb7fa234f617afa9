/*
 * Binds the share_dialog layout, a ShapeLinearLayout root with one RecyclerView. bind looks up
 * that list by id and throws if it is absent. inflate and inflateAttached create the views and
 * delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.renbemex.circle.R;

public final class ShareDialogBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout root;

    @NonNull
    public final RecyclerView rvShareList;

    private ShareDialogBinding(@NonNull ShapeLinearLayout root, @NonNull RecyclerView rvShareList) {
        this.root = root;
        this.rvShareList = rvShareList;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return root;
    }

    /**
     * With a single child the labeled block has one exit: either rv_share_list is found and the
     * binding returned, or control falls through to the throw.
     */
    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.rv_share_list;
            RecyclerView rvShareList = rootView.findViewById(id);
            if (rvShareList == null) {
                break missingId;
            }

            // Root must be a ShapeLinearLayout, otherwise this cast throws ClassCastException.
            return new ShareDialogBinding((ShapeLinearLayout) rootView, rvShareList);
        }
        // The message names rv_share_list, the only id that can be missing here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ShareDialogBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent resolves layout params but the view is not attached yet; the flag below controls
        // that.
        View root = inflater.inflate(R.layout.share_dialog, parent, false);
        // true with a null parent fails on addView, so callers wanting attachment must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
