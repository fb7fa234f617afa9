/*
 * Binds R.layout.activity_user_worker, rooted at a LinearLayout, to five children: an ImageView,
 * two TextViews, a RecyclerView and a Toolbar. Either inflate overload creates the tree and passes
 * its top view to bind. bind checks each id in order and throws with the first one it does not
 * find. A holder is built only when all five lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

public final class UserWorkerActivityBinding implements ViewBinding {


    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Bound as a TextView. The view with id iv_edit must be a TextView or a subclass, or the
     * lookup throws ClassCastException.
     */
    @NonNull
    public final TextView ivEdit;

    @NonNull
    public final RecyclerView rcvUserWorker;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView tvDeleteall;

    private UserWorkerActivityBinding(

        @NonNull LinearLayout rootView,

        @NonNull ImageView ivBack,

        @NonNull TextView ivEdit,

        @NonNull RecyclerView rcvUserWorker,

        @NonNull Toolbar toolBar,

        @NonNull TextView tvDeleteall

    ) {
        this

            .rootView = rootView;
        this

            .ivBack = ivBack;
        this

            .ivEdit = ivEdit;
        this

            .rcvUserWorker = rcvUserWorker;
        this

            .toolBar = toolBar;
        this

            .tvDeleteall = tvDeleteall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static UserWorkerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static UserWorkerActivityBinding inflate(

        @NonNull LayoutInflater inflater,

        @Nullable ViewGroup parent,

        boolean attachToParent) {
        // The layout resource is R.layout.activity_user_worker. Attach false guarantees the
        // returned view is that layout's root, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.activity_user_worker, parent, false);

        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }


    @NonNull
    public static UserWorkerActivityBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id names the missing view and the throw after the block reports it.
        missingId:
        {
            id = R.id.iv_back;

            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_edit;

            TextView ivEdit = rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.rcv_user_worker;

            RecyclerView rcvUserWorker = rootView.findViewById(id);
            if (rcvUserWorker == null) {
                break missingId;
            }

            // R.id.toolBar is also looked up by ActivityVipBinding. Each search is limited to its
            // own rootView, so only this tree's Toolbar is found.
            id = R.id.toolBar;

            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_deleteall;

            TextView tvDeleteall = rootView.findViewById(id);
            if (tvDeleteall == null) {
                break missingId;
            }

            return new UserWorkerActivityBinding((LinearLayout) rootView

                , ivBack

                , ivEdit

                , rcvUserWorker

                , toolBar

                , tvDeleteall

            );
        }
        // Example: with iv_back and iv_edit present but rcv_user_worker absent, id is
        // R.id.rcv_user_worker and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
            .concat(missingId));

    }

}
