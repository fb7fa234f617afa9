/*
 * Binds the activity_home layout, a ConstraintLayout with seven required children: a task
 * container, cover image, circular progress bar, state text and background shape, plus a
 * navigation list and a pager. bind resolves every child by id in a fixed order. It either returns
 * a binding holding all of them or throws, so no field is ever null. inflate and inflateAttached
 * only create the view tree and delegate to bind; the binding keeps no other state.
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

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.renbemex.circle.R;
import com.renbemex.circle.widget.CircleProgressBar;
import com.renbemex.widget.layout.NoScrollViewPager;

public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Root of the layout and the view bind searched, so every public field was found under it.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clTask;

    @NonNull
    public final ShapeImageView ivTaskCover;

    @NonNull
    public final CircleProgressBar progressTaskBar;

    @NonNull
    public final RecyclerView rvHomeNavigation;

    @NonNull
    public final ShapeTextView tvTaskState;

    @NonNull
    public final ShapeView vTaskBg;

    @NonNull
    public final NoScrollViewPager vpHomePager;

    private ActivityHomeBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clTask,
                @NonNull ShapeImageView ivTaskCover, @NonNull CircleProgressBar progressTaskBar,
                @NonNull RecyclerView rvHomeNavigation, @NonNull ShapeTextView tvTaskState,
                @NonNull ShapeView vTaskBg, @NonNull NoScrollViewPager vpHomePager) {
        this.root = root;
        this.clTask = clTask;
        this.ivTaskCover = ivTaskCover;
        this.progressTaskBar = progressTaskBar;
        this.rvHomeNavigation = rvHomeNavigation;
        this.tvTaskState = tvTaskState;
        this.vTaskBg = vTaskBg;
        this.vpHomePager = vpHomePager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Order is cl_task, iv_task_cover, progress_task_bar, rv_home_navigation, tv_task_state,
     * v_task_bg, vp_home_pager. If both iv_task_cover and v_task_bg are absent, only iv_task_cover
     * is reported.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.cl_task;
            ConstraintLayout clTask = rootView.findViewById(id);
            if (clTask == null) {
                break missingId;
            }

            id = R.id.iv_task_cover;
            ShapeImageView ivTaskCover = rootView.findViewById(id);
            if (ivTaskCover == null) {
                break missingId;
            }

            id = R.id.progress_task_bar;
            CircleProgressBar progressTaskBar = rootView.findViewById(id);
            if (progressTaskBar == null) {
                break missingId;
            }

            id = R.id.rv_home_navigation;
            RecyclerView rvHomeNavigation = rootView.findViewById(id);
            if (rvHomeNavigation == null) {
                break missingId;
            }

            id = R.id.tv_task_state;
            ShapeTextView tvTaskState = rootView.findViewById(id);
            if (tvTaskState == null) {
                break missingId;
            }

            id = R.id.v_task_bg;
            ShapeView vTaskBg = rootView.findViewById(id);
            if (vTaskBg == null) {
                break missingId;
            }

            id = R.id.vp_home_pager;
            NoScrollViewPager vpHomePager = rootView.findViewById(id);
            if (vpHomePager == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast needs the inflated root to
            // be a ConstraintLayout, otherwise ClassCastException.
            return new ActivityHomeBinding((ConstraintLayout) rootView, clTask, ivTaskCover,
                    progressTaskBar, rvHomeNavigation, tvTaskState, vTaskBg, vpHomePager);
        }
        // getResourceName turns the integer id into its package:type/name form, so the message
        // names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the root gets no layout params generated from its layout_ attributes.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still lets parent resolve the root's layout_
        // attributes.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it; inflate
        // avoids this by passing false.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
