/*
 * Gives typed access to the activity_preview layout: a root ConstraintLayout plus five views found
 * by id, including a StyledPlayerView from the ExoPlayer UI library. The inflate overloads inflate
 * the layout and pass it to bind. bind checks each id in turn and either returns a fully filled
 * instance or throws NullPointerException naming the first missing view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hjq.bar.TitleBar;

import com.renbemex.circle.R;

/**
 * <p>Preview</p>
 */
public final class PreviewBinding implements ViewBinding {
    /**
     * Returned by getRoot and also stored in contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstFrameIv;

    @NonNull
    public final TextView saveVideoTv;

    /**
     * Bound as a ConstraintLayout even though the crop-size binding binds the same id as a
     * FrameLayout; in this layout the view must be a ConstraintLayout or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout videoControllerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final TitleBar titleBar;

    private PreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstFrameIv,
            @NonNull TextView saveVideoTv, @NonNull ConstraintLayout videoControllerLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull StyledPlayerView playerView,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.firstFrameIv = firstFrameIv;
        this.saveVideoTv = saveVideoTv;
        this.videoControllerLayout = videoControllerLayout;
        this.contentLayout = contentLayout;
        this.playerView = playerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached with no parent layout params; the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the result is the layout root; parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Breaking out with id set lets the throw below name exactly the view that was not found.
        missingId: {
            id = R.id.mFirstFrameIv;
            ImageView firstFrameIv = rootView.findViewById(id);
            if (firstFrameIv == null) {
                break missingId;
            }

            id = R.id.mSaveVideoTv;
            TextView saveVideoTv = rootView.findViewById(id);
            if (saveVideoTv == null) {
                break missingId;
            }

            id = R.id.mVideoControllerFl;
            ConstraintLayout videoControllerLayout = rootView.findViewById(id);
            if (videoControllerLayout == null) {
                break missingId;
            }

            // The root cast doubles as contentLayout; a root of another class throws
            // ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The only lookup in these bindings that uses the player_view id; it must resolve to a
            // StyledPlayerView.
            id = R.id.player_view;
            StyledPlayerView playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed.
            return new PreviewBinding((ConstraintLayout) rootView, firstFrameIv, saveVideoTv,
                    videoControllerLayout, contentLayout, playerView, titleBar);
        }
        // Example: if mSaveVideoTv is missing, id is R.id.mSaveVideoTv here and its full resource
        // name becomes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
