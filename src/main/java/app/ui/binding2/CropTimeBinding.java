/*
 * Gives typed access to the activity_crop_time layout: a root ConstraintLayout plus seven views
 * found by id, kept in final fields. Both inflate overloads inflate the layout and hand it to
 * bind. bind resolves the views in order and builds the instance. If any view is missing, it stops
 * at the first one and throws NullPointerException with that id's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.renbemex.remove.view.VideoRangeSeekBar;
import com.renbemex.remove.view.WatermarkPlayer;

import com.renbemex.circle.R;

/**
 * 裁剪时长
 */
public final class CropTimeBinding implements ViewBinding {
    /**
     * Exposed through getRoot; contentLayout refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView endTimeTv;

    @NonNull
    public final ImageView firstFrameIv;

    /**
     * Set from the root view itself, not from an id lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final WatermarkPlayer player;

    @NonNull
    public final VideoRangeSeekBar rangeSeekBar;

    @NonNull
    public final TextView startTimeTv;

    @NonNull
    public final FrameLayout videoPlayerControllerLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so only bind creates instances, after confirming each view exists.
     */
    private CropTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endTimeTv,
            @NonNull ImageView firstFrameIv, @NonNull ConstraintLayout contentLayout,
            @NonNull WatermarkPlayer player, @NonNull VideoRangeSeekBar rangeSeekBar,
            @NonNull TextView startTimeTv, @NonNull FrameLayout videoPlayerControllerLayout,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.endTimeTv = endTimeTv;
        this.firstFrameIv = firstFrameIv;
        this.contentLayout = contentLayout;
        this.player = player;
        this.rangeSeekBar = rangeSeekBar;
        this.startTimeTv = startTimeTv;
        this.videoPlayerControllerLayout = videoPlayerControllerLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CropTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root has no container layout params until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attaching is requested; parent only shapes the layout
        // params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_crop_time, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropTimeBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // A missing view breaks out of this labeled block with id set to its id; only the first
        // missing view in lookup order gets reported.
        missingId: {
            id = R.id.mEndTimeTv;
            TextView endTimeTv = rootView.findViewById(id);
            if (endTimeTv == null) {
                break missingId;
            }

            id = R.id.mFirstFrameIv;
            ImageView firstFrameIv = rootView.findViewById(id);
            if (firstFrameIv == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.mPlayerWp;
            WatermarkPlayer player = rootView.findViewById(id);
            if (player == null) {
                break missingId;
            }

            id = R.id.mRangeVrsb;
            // If the view with this id is not a VideoRangeSeekBar, the assignment throws
            // ClassCastException rather than reaching the missing-view path.
            VideoRangeSeekBar rangeSeekBar = rootView.findViewById(id);
            if (rangeSeekBar == null) {
                break missingId;
            }

            id = R.id.mStartTimeTv;
            TextView startTimeTv = rootView.findViewById(id);
            if (startTimeTv == null) {
                break missingId;
            }

            // This layout is looked up with mVideoPlayerControllerFl, not the mVideoControllerFl
            // id used by the crop-size and preview bindings.
            id = R.id.mVideoPlayerControllerFl;
            FrameLayout videoPlayerControllerLayout = rootView.findViewById(id);
            if (videoPlayerControllerLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new CropTimeBinding((ConstraintLayout) rootView, endTimeTv, firstFrameIv,
                    contentLayout, player, rangeSeekBar, startTimeTv, videoPlayerControllerLayout,
                    titleBar);
        }
        // id still names the lookup that failed, so the message carries that view's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
