/*
 * Gives typed access to the activity_remove_water_mark layout: a root ConstraintLayout plus
 * thirteen views found by id, all in final fields. The inflate overloads inflate the layout,
 * optionally add it to a parent, and then call bind. bind resolves each id in a fixed order. It
 * passes the views to the private constructor only when all are present, and otherwise throws
 * NullPointerException naming the first one missing. Nothing is reassigned after construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.renbemex.remove.view.VideoProgressView;
import com.renbemex.remove.view.WatermarkPlayer;

import com.renbemex.circle.R;

/**
 * 去水印界面
 */
public final class RemoveWatermarkBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object is published as contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstFrameIv;

    @NonNull
    public final TextView hintTv;

    @NonNull
    public final VideoProgressView imageProgressView;

    /**
     * Holds the root view itself, not a view found by id.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView playIv;

    /**
     * Bound from the mPlayer id, not the mPlayerWp id used in the crop bindings.
     */
    @NonNull
    public final WatermarkPlayer player;

    @NonNull
    public final FrameLayout playerControllerLayout;

    @NonNull
    public final TextView playingTimeTv;

    /**
     * A second ConstraintLayout found by id, separate from the root held in contentLayout.
     */
    @NonNull
    public final ConstraintLayout progressControllerLayout;

    @NonNull
    public final RelativeLayout playLayout;

    @NonNull
    public final ImageView startIv;

    @NonNull
    public final TextView totalDurationTv;

    @NonNull
    public final FrameLayout waterMarkControllerLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so every instance comes from bind with all views already checked non-null.
     */
    private RemoveWatermarkBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView firstFrameIv, @NonNull TextView hintTv,
            @NonNull VideoProgressView imageProgressView, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView playIv, @NonNull WatermarkPlayer player,
            @NonNull FrameLayout playerControllerLayout, @NonNull TextView playingTimeTv,
            @NonNull ConstraintLayout progressControllerLayout, @NonNull RelativeLayout playLayout,
            @NonNull ImageView startIv, @NonNull TextView totalDurationTv,
            @NonNull FrameLayout waterMarkControllerLayout, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.firstFrameIv = firstFrameIv;
        this.hintTv = hintTv;
        this.imageProgressView = imageProgressView;
        this.contentLayout = contentLayout;
        this.playIv = playIv;
        this.player = player;
        this.playerControllerLayout = playerControllerLayout;
        this.playingTimeTv = playingTimeTv;
        this.progressControllerLayout = progressControllerLayout;
        this.playLayout = playLayout;
        this.startIv = startIv;
        this.totalDurationTv = totalDurationTv;
        this.waterMarkControllerLayout = waterMarkControllerLayout;
        this.titleBar = titleBar;
    }

    /**
     * Gives ViewBinding callers the same root that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add getRoot() to a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the layout root is returned; parent only provides layout params.
        View root = inflater.inflate(R.layout.activity_remove_water_mark, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent throws NullPointerException
            // here.
            parent.addView(root);
        }
        // Views are bound after attaching, so the fields point into parent's hierarchy when one
        // was given.
        return bind(root);
    }

    @NonNull
    public static RemoveWatermarkBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id on the failing view; the
        // return at its end is the only normal exit.
        missingId: {
            // The order of these lookups decides which id is reported when more than one view is
            // missing.
            id = R.id.mFirstFrameIv;
            ImageView firstFrameIv = rootView.findViewById(id);
            if (firstFrameIv == null) {
                break missingId;
            }

            id = R.id.mHintTv;
            TextView hintTv = rootView.findViewById(id);
            if (hintTv == null) {
                break missingId;
            }

            id = R.id.mImageProgressVpv;
            VideoProgressView imageProgressView = rootView.findViewById(id);
            if (imageProgressView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, after the three
            // lookups above have passed.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.mPlayIv;
            ImageView playIv = rootView.findViewById(id);
            if (playIv == null) {
                break missingId;
            }

            id = R.id.mPlayer;
            WatermarkPlayer player = rootView.findViewById(id);
            if (player == null) {
                break missingId;
            }

            id = R.id.mPlayerController;
            // The found view must be a FrameLayout; another class fails with ClassCastException
            // instead of the missing-view message.
            FrameLayout playerControllerLayout = rootView.findViewById(id);
            if (playerControllerLayout == null) {
                break missingId;
            }

            id = R.id.mPlayingTimeTv;
            TextView playingTimeTv = rootView.findViewById(id);
            if (playingTimeTv == null) {
                break missingId;
            }

            id = R.id.mProgressControllerCl;
            ConstraintLayout progressControllerLayout = rootView.findViewById(id);
            if (progressControllerLayout == null) {
                break missingId;
            }

            id = R.id.mRlPlay;
            RelativeLayout playLayout = rootView.findViewById(id);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.mStartIv;
            ImageView startIv = rootView.findViewById(id);
            if (startIv == null) {
                break missingId;
            }

            id = R.id.mTotalDurationTv;
            TextView totalDurationTv = rootView.findViewById(id);
            if (totalDurationTv == null) {
                break missingId;
            }

            id = R.id.mWaterMarkControllerFl;
            FrameLayout waterMarkControllerLayout = rootView.findViewById(id);
            if (waterMarkControllerLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the root is passed both as
            // rootView and as contentLayout.
            return new RemoveWatermarkBinding((ConstraintLayout) rootView, firstFrameIv, hintTv,
                    imageProgressView, contentLayout, playIv, player, playerControllerLayout,
                    playingTimeTv, progressControllerLayout, playLayout, startIv, totalDurationTv,
                    waterMarkControllerLayout, titleBar);
        }
        // Example: if mHintTv is absent, id equals R.id.mHintTv here and getResourceName returns
        // its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so a layout that lacks an expected id fails when bind is called, not later at
        // first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
