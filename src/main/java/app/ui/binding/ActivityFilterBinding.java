/*
 * Holds typed references to the views of the activity_filter layout: a ConstraintLayout root with
 * a RecyclerView, a SmartRefreshLayout and a TitleBar. inflate and inflateAttached build the view
 * tree from that layout and hand it to bind. bind looks up each child by id and creates the object
 * only when all three are found. The fields are final and never reassigned, so one binding stays
 * tied to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renbemex.circle.R;

public final class ActivityFilterBinding implements ViewBinding {
    /**
     * Same object that bind received; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView rcvTemplate;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TitleBar titleBar;

    private ActivityFilterBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rcvTemplate,
                @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBar titleBar) {
        this.root = root;
        this.rcvTemplate = rcvTemplate;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in the order rcv_template, smartRefreshLayout, titleBar, and the first one that
     * returns null ends the scan.
     */
    @NonNull
    public static ActivityFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.rcv_template;
            RecyclerView rcvTemplate = rootView.findViewById(id);
            if (rcvTemplate == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; if rootView is not a
            // ConstraintLayout, this cast throws ClassCastException.
            return new ActivityFilterBinding((ConstraintLayout) rootView, rcvTemplate,
                    smartRefreshLayout, titleBar);
        }
        // id still holds the value set just before the failed lookup, so a tree lacking only
        // titleBar produces a message naming that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ActivityFilterBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater give root layout params from parent without
        // attaching it; attaching is done by hand next.
        View root = inflater.inflate(R.layout.activity_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
