/*
 * Binds the home_activity layout: a LinearLayout root with a navigation RecyclerView and a
 * NoScrollViewPager. bind finds both children by id and returns a binding only if both exist.
 * inflate and inflateAttached build the tree and pass it to bind. It exposes the same list and
 * pager ids as ActivityHomeBinding but under a LinearLayout root and without the task views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.widget.layout.NoScrollViewPager;

public final class HomeActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView rvHomeNavigation;

    @NonNull
    public final NoScrollViewPager vpHomePager;

    private HomeActivityBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvHomeNavigation,
                @NonNull NoScrollViewPager vpHomePager) {
        this.root = root;
        this.rvHomeNavigation = rvHomeNavigation;
        this.vpHomePager = vpHomePager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * rv_home_navigation is checked before vp_home_pager, so when both are absent the error names
     * rv_home_navigation.
     */
    @NonNull
    public static HomeActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.rv_home_navigation;
            RecyclerView rvHomeNavigation = rootView.findViewById(id);
            if (rvHomeNavigation == null) {
                break missingId;
            }

            id = R.id.vp_home_pager;
            NoScrollViewPager vpHomePager = rootView.findViewById(id);
            if (vpHomePager == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, after both
            // lookups passed.
            return new HomeActivityBinding((LinearLayout) rootView, rvHomeNavigation, vpHomePager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static HomeActivityBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Root keeps layout params from parent even when left detached; attaching below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.home_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
