/*
 * Binds the item_user_tab layout: a RelativeLayout root holding a ShapeTextView title and a
 * TextView line. bind requires both children and otherwise throws with the missing id's resource
 * name. The inflate methods build views from the layout and then call bind, so every path gets the
 * same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.renbemex.circle.R;

public final class ItemUserTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ShapeTextView tvTabDesignTitle;

    /**
     * Typed as TextView: the view found for v_tab_design_line is assigned to a TextView variable
     * in bind, so a view of another type under that id fails with ClassCastException.
     */
    @NonNull
    public final TextView vTabDesignLine;

    private ItemUserTabBinding(@NonNull RelativeLayout root, @NonNull ShapeTextView tvTabDesignTitle,
                @NonNull TextView vTabDesignLine) {
        this.root = root;
        this.tvTabDesignTitle = tvTabDesignTitle;
        this.vTabDesignLine = vTabDesignLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * tv_tab_design_title is checked first, then v_tab_design_line; the first absent one stops the
     * scan.
     */
    @NonNull
    public static ItemUserTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.tv_tab_design_title;
            ShapeTextView tvTabDesignTitle = rootView.findViewById(id);
            if (tvTabDesignTitle == null) {
                break missingId;
            }

            id = R.id.v_tab_design_line;
            TextView vTabDesignLine = rootView.findViewById(id);
            if (vTabDesignLine == null) {
                break missingId;
            }

            return new ItemUserTabBinding((RelativeLayout) rootView, tvTabDesignTitle,
                    vTabDesignLine);
        }
        // The message is the fixed prefix followed by the package-qualified name of the missing
        // view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemUserTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemUserTabBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params, then attached only if attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
