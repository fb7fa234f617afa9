/*
 * Binds the crash_activity layout, whose root is a DrawerLayout holding three AppCompatImageView
 * children, three AppCompatTextView children and two LinearLayout groups. bind casts the root
 * first, then resolves eight children by id in order. It leaves a labeled block at the first miss
 * and throws with that view's resource name. inflate and inflateAttached create the tree from the
 * layout and always end in bind, so every binding passes the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

public final class CrashActivityBinding implements ViewBinding {
    /**
     * root and drawerLayout refer to the same DrawerLayout instance, because bind passes rootView
     * for both.
     */
    @NonNull
    private final DrawerLayout root;

    /**
     * Identical to getRoot(), exposed under the layout's own name for the drawer.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final AppCompatImageView ivCrashInfo;

    @NonNull
    public final AppCompatImageView ivCrashRestart;

    @NonNull
    public final AppCompatImageView ivCrashShare;

    @NonNull
    public final LinearLayout llCrashBar;

    @NonNull
    public final LinearLayout llCrashInfo;

    @NonNull
    public final AppCompatTextView tvCrashInfo;

    @NonNull
    public final AppCompatTextView tvCrashMessage;

    @NonNull
    public final AppCompatTextView tvCrashTitle;

    private CrashActivityBinding(@NonNull DrawerLayout root, @NonNull DrawerLayout drawerLayout,
                @NonNull AppCompatImageView ivCrashInfo, @NonNull AppCompatImageView ivCrashRestart,
                @NonNull AppCompatImageView ivCrashShare, @NonNull LinearLayout llCrashBar,
                @NonNull LinearLayout llCrashInfo, @NonNull AppCompatTextView tvCrashInfo,
                @NonNull AppCompatTextView tvCrashMessage, @NonNull AppCompatTextView tvCrashTitle) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.ivCrashInfo = ivCrashInfo;
        this.ivCrashRestart = ivCrashRestart;
        this.ivCrashShare = ivCrashShare;
        this.llCrashBar = llCrashBar;
        this.llCrashInfo = llCrashInfo;
        this.tvCrashInfo = tvCrashInfo;
        this.tvCrashMessage = tvCrashMessage;
        this.tvCrashTitle = tvCrashTitle;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return root;
    }

    /**
     * Check order is iv_crash_info, iv_crash_restart, iv_crash_share, ll_crash_bar, ll_crash_info,
     * tv_crash_info, tv_crash_message, tv_crash_title; the first null stops the scan.
     */
    @NonNull
    public static CrashActivityBinding bind(@NonNull View rootView) {
        // Cast happens before any lookup, so a root of the wrong type throws ClassCastException
        // even when every id exists.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_crash_info;
            AppCompatImageView ivCrashInfo = rootView.findViewById(id);
            if (ivCrashInfo == null) {
                break missingId;
            }

            id = R.id.iv_crash_restart;
            AppCompatImageView ivCrashRestart = rootView.findViewById(id);
            if (ivCrashRestart == null) {
                break missingId;
            }

            id = R.id.iv_crash_share;
            AppCompatImageView ivCrashShare = rootView.findViewById(id);
            if (ivCrashShare == null) {
                break missingId;
            }

            id = R.id.ll_crash_bar;
            LinearLayout llCrashBar = rootView.findViewById(id);
            if (llCrashBar == null) {
                break missingId;
            }

            id = R.id.ll_crash_info;
            LinearLayout llCrashInfo = rootView.findViewById(id);
            if (llCrashInfo == null) {
                break missingId;
            }

            id = R.id.tv_crash_info;
            AppCompatTextView tvCrashInfo = rootView.findViewById(id);
            if (tvCrashInfo == null) {
                break missingId;
            }

            id = R.id.tv_crash_message;
            AppCompatTextView tvCrashMessage = rootView.findViewById(id);
            if (tvCrashMessage == null) {
                break missingId;
            }

            id = R.id.tv_crash_title;
            AppCompatTextView tvCrashTitle = rootView.findViewById(id);
            if (tvCrashTitle == null) {
                break missingId;
            }

            // The second cast of rootView yields the same object as drawerLayout, so both
            // constructor arguments point at one view.
            return new CrashActivityBinding((DrawerLayout) rootView, drawerLayout, ivCrashInfo,
                    ivCrashRestart, ivCrashShare, llCrashBar, llCrashInfo, tvCrashInfo,
                    tvCrashMessage, tvCrashTitle);
        }
        // Example: a layout missing only ll_crash_bar fails after three successful lookups, and
        // the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and never attaches; root layout_ attributes are not turned into
     * layout params.
     */
    @NonNull
    public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static CrashActivityBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params but is not attached to during inflation.
        View root = inflater.inflate(R.layout.crash_activity, parent, false);
        // With attachToParent true, parent must be non-null; root is appended as the parent's last
        // child.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
