/*
 * Gives typed access to the views of the activity_crop_size layout: a root ConstraintLayout plus
 * sixteen views found by id, all held in public final fields. Either inflate overload builds the
 * view tree and passes it to bind. bind looks the views up in a fixed order and calls the private
 * constructor only when every lookup succeeds. The first id that resolves to nothing stops the
 * lookups and ends in a NullPointerException naming that id. All references are fixed at
 * construction and never reassigned.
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
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeRadioButton;
import com.renbemex.remove.view.CropFrame;
import com.renbemex.remove.view.VideoProgressView;
import com.renbemex.remove.view.WatermarkPlayer;

import com.renbemex.circle.R;

public final class CropSizeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same object in contentLayout as well.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView endTimeTv;

    @NonNull
    public final ImageView firstFrameIv;

    @NonNull
    public final VideoProgressView imageProgressView;

    /**
     * Not found by id: bind assigns the root view itself here, so contentLayout and getRoot() are
     * always the same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView playIv;

    @NonNull
    public final WatermarkPlayer player;

    @NonNull
    public final ShapeRadioGroup rateControllerGroup;

    @NonNull
    public final RelativeLayout playLayout;

    @NonNull
    public final CropFrame cropFrame;

    /**
     * These four buttons and rateControllerGroup are each resolved by their own id; bind does not
     * check that the buttons sit inside the group.
     */
    @NonNull
    public final ShapeRadioButton fourToThreeRb;

    @NonNull
    public final ShapeRadioButton freeRb;

    @NonNull
    public final ShapeRadioButton oneToOneRb;

    @NonNull
    public final ShapeRadioButton threeToFourRb;

    @NonNull
    public final ImageView startIv;

    @NonNull
    public final TextView startTimeTv;

    @NonNull
    public final FrameLayout videoControllerLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private CropSizeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endTimeTv,
            @NonNull ImageView firstFrameIv, @NonNull VideoProgressView imageProgressView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView playIv,
            @NonNull WatermarkPlayer player, @NonNull ShapeRadioGroup rateControllerGroup,
            @NonNull RelativeLayout playLayout, @NonNull CropFrame cropFrame,
            @NonNull ShapeRadioButton fourToThreeRb, @NonNull ShapeRadioButton freeRb,
            @NonNull ShapeRadioButton oneToOneRb, @NonNull ShapeRadioButton threeToFourRb,
            @NonNull ImageView startIv, @NonNull TextView startTimeTv,
            @NonNull FrameLayout videoControllerLayout, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.endTimeTv = endTimeTv;
        this.firstFrameIv = firstFrameIv;
        this.imageProgressView = imageProgressView;
        this.contentLayout = contentLayout;
        this.playIv = playIv;
        this.player = player;
        this.rateControllerGroup = rateControllerGroup;
        this.playLayout = playLayout;
        this.cropFrame = cropFrame;
        this.fourToThreeRb = fourToThreeRb;
        this.freeRb = freeRb;
        this.oneToOneRb = oneToOneRb;
        this.threeToFourRb = threeToFourRb;
        this.startIv = startIv;
        this.startTimeTv = startTimeTv;
        this.videoControllerLayout = videoControllerLayout;
        this.titleBar = titleBar;
    }

    /**
     * Satisfies ViewBinding; the returned view is the one passed to bind, not a copy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CropSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere, so the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the layout's own root comes back rather
        // than parent; parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_crop_size, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; a null parent here throws
            // NullPointerException, so callers asking to attach must pass a parent.
            parent.addView(root);
        }
        // Binding runs after attaching, so the fields point at views already inside parent's
        // hierarchy.
        return bind(root);
    }

    /**
     * Also accepts a view inflated elsewhere, for example one passed to setContentView, but the
     * view must be a ConstraintLayout or the casts below throw ClassCastException.
     */
    @NonNull
    public static CropSizeBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below while id still
        // holds the failing id; the return inside is the only normal exit.
        missingId: {
            // Lookups run in this order, so when several views are missing only the first one in
            // this order is reported.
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

            id = R.id.mImageProgressVpv;
            VideoProgressView imageProgressView = rootView.findViewById(id);
            if (imageProgressView == null) {
                break missingId;
            }

            // A cast rather than a lookup; a root of another class throws ClassCastException here,
            // after the three lookups above have passed.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.mPlayIv;
            ImageView playIv = rootView.findViewById(id);
            if (playIv == null) {
                break missingId;
            }

            id = R.id.mPlayerWp;
            // The result is cast to the declared type on assignment, so a view with this id but
            // another class fails with ClassCastException, not the missing-view error.
            WatermarkPlayer player = rootView.findViewById(id);
            if (player == null) {
                break missingId;
            }

            id = R.id.mRateControllerLl;
            ShapeRadioGroup rateControllerGroup = rootView.findViewById(id);
            if (rateControllerGroup == null) {
                break missingId;
            }

            id = R.id.mRlPlay;
            RelativeLayout playLayout = rootView.findViewById(id);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.mSizeCropBoxScb;
            CropFrame cropFrame = rootView.findViewById(id);
            if (cropFrame == null) {
                break missingId;
            }

            id = R.id.mSizeFourToThreeRb;
            ShapeRadioButton fourToThreeRb = rootView.findViewById(id);
            if (fourToThreeRb == null) {
                break missingId;
            }

            id = R.id.mSizeFreeRb;
            ShapeRadioButton freeRb = rootView.findViewById(id);
            if (freeRb == null) {
                break missingId;
            }

            id = R.id.mSizeOneToOneRb;
            ShapeRadioButton oneToOneRb = rootView.findViewById(id);
            if (oneToOneRb == null) {
                break missingId;
            }

            id = R.id.mSizeThreeToFourRb;
            ShapeRadioButton threeToFourRb = rootView.findViewById(id);
            if (threeToFourRb == null) {
                break missingId;
            }

            id = R.id.mStartIv;
            ImageView startIv = rootView.findViewById(id);
            if (startIv == null) {
                break missingId;
            }

            id = R.id.mStartTimeTv;
            TextView startTimeTv = rootView.findViewById(id);
            if (startTimeTv == null) {
                break missingId;
            }

            id = R.id.mVideoControllerFl;
            FrameLayout videoControllerLayout = rootView.findViewById(id);
            if (videoControllerLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view; the root goes in both as
            // rootView and as contentLayout.
            return new CropSizeBinding((ConstraintLayout) rootView, endTimeTv, firstFrameIv,
                    imageProgressView, contentLayout, playIv, player, rateControllerGroup,
                    playLayout, cropFrame, fourToThreeRb, freeRb, oneToOneRb, threeToFourRb,
                    startIv, startTimeTv, videoControllerLayout, titleBar);
        }
        // Example: if mPlayIv is absent, id is R.id.mPlayIv here, and getResourceName gives its
        // full name in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception: a mismatch between layout and ids surfaces when bind runs rather
        // than at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
