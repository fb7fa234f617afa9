/*
 * Binds R.layout.widget_player_view, a FrameLayout root, to thirteen children. These include a
 * VideoView, a seek bar, three time and title text views, a Lottie animation view, a lock image
 * and separate views for the message card and its text. Either inflate overload creates the tree
 * and passes it to bind. bind looks up the thirteen ids in a fixed order and builds the holder
 * through the private constructor only when all are found. Otherwise it throws with the first
 * missing id. The references never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.renbemex.circle.R;
import com.renbemex.widget.view.PlayButton;
import com.renbemex.widget.view.SmartTextView;

public final class WidgetPlayerViewBinding implements ViewBinding {


    /**
     * getRoot returns this as a FrameLayout. bind gets that type from a cast made after every
     * child lookup.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The card and the text inside it (tvPlayerViewMessage) are bound as two separate references.
     * Either can be missing on its own, and each is checked separately.
     */
    @NonNull
    public final CardView cvPlayerViewMessage;

    @NonNull
    public final PlayButton ivPlayerViewControl;

    @NonNull
    public final AppCompatImageView ivPlayerViewLeft;

    @NonNull
    public final ShapeImageView ivPlayerViewLock;

    @NonNull
    public final LottieAnimationView lavPlayerViewLottie;

    @NonNull
    public final ShapeLinearLayout llPlayerViewBottom;

    /**
     * Bound as a ShapeFrameLayout. The view with id ll_player_view_top must be that class or a
     * subclass, or the lookup throws ClassCastException.
     */
    @NonNull
    public final ShapeFrameLayout llPlayerViewTop;

    @NonNull
    public final AppCompatSeekBar sbPlayerViewProgress;

    @NonNull
    public final SmartTextView tvPlayerViewMessage;

    @NonNull
    public final AppCompatTextView tvPlayerViewPlayTime;

    @NonNull
    public final AppCompatTextView tvPlayerViewTitle;

    @NonNull
    public final AppCompatTextView tvPlayerViewTotalTime;

    /**
     * A plain android.widget.VideoView, the last view bind looks up.
     */
    @NonNull
    public final VideoView vvPlayerViewVideo;

    /**
     * Private, so instances come only from bind, after it has found all thirteen views. The
     * constructor itself does no checks.
     */
    private WidgetPlayerViewBinding(

        @NonNull FrameLayout rootView,

        @NonNull CardView cvPlayerViewMessage,

        @NonNull PlayButton ivPlayerViewControl,

        @NonNull AppCompatImageView ivPlayerViewLeft,

        @NonNull ShapeImageView ivPlayerViewLock,

        @NonNull LottieAnimationView lavPlayerViewLottie,

        @NonNull ShapeLinearLayout llPlayerViewBottom,

        @NonNull ShapeFrameLayout llPlayerViewTop,

        @NonNull AppCompatSeekBar sbPlayerViewProgress,

        @NonNull SmartTextView tvPlayerViewMessage,

        @NonNull AppCompatTextView tvPlayerViewPlayTime,

        @NonNull AppCompatTextView tvPlayerViewTitle,

        @NonNull AppCompatTextView tvPlayerViewTotalTime,

        @NonNull VideoView vvPlayerViewVideo

    ) {
        this

            .rootView = rootView;
        this

            .cvPlayerViewMessage = cvPlayerViewMessage;
        this

            .ivPlayerViewControl = ivPlayerViewControl;
        this

            .ivPlayerViewLeft = ivPlayerViewLeft;
        this

            .ivPlayerViewLock = ivPlayerViewLock;
        this

            .lavPlayerViewLottie = lavPlayerViewLottie;
        this

            .llPlayerViewBottom = llPlayerViewBottom;
        this

            .llPlayerViewTop = llPlayerViewTop;
        this

            .sbPlayerViewProgress = sbPlayerViewProgress;
        this

            .tvPlayerViewMessage = tvPlayerViewMessage;
        this

            .tvPlayerViewPlayTime = tvPlayerViewPlayTime;
        this

            .tvPlayerViewTitle = tvPlayerViewTitle;
        this

            .tvPlayerViewTotalTime = tvPlayerViewTotalTime;
        this

            .vvPlayerViewVideo = vvPlayerViewVideo;
    }

    /**
     * Returns the same view bind received, not a copy.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }


    /**
     * Null parent, no attach: the root gets no LayoutParams from its XML attributes, and the
     * caller must place it.
     */
    @NonNull
    public static WidgetPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static WidgetPlayerViewBinding inflate(

        @NonNull LayoutInflater inflater,

        @Nullable ViewGroup parent,

        boolean attachToParent) {
        // Attach false makes inflate return the layout's FrameLayout root, not parent, which is
        // what bind expects to cast.
        View root = inflater.inflate(R.layout.widget_player_view, parent, false);

        if (attachToParent) {
            // Runs before bind, so the tree is already in parent if bind throws. parent must be
            // non-null here.
            parent.addView(root);
        }

        return bind(root);
    }


    @NonNull
    public static WidgetPlayerViewBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id holds the id that was not found, and the code after the block reports it.
        missingId:
        {
            id = R.id.cv_player_view_message;

            // findViewById searches rootView and its descendants. A view with this id but a
            // different class throws ClassCastException before the null check.
            CardView cvPlayerViewMessage = rootView.findViewById(id);
            if (cvPlayerViewMessage == null) {
                break missingId;
            }

            id = R.id.iv_player_view_control;

            PlayButton ivPlayerViewControl = rootView.findViewById(id);
            if (ivPlayerViewControl == null) {
                break missingId;
            }

            id = R.id.iv_player_view_left;

            AppCompatImageView ivPlayerViewLeft = rootView.findViewById(id);
            if (ivPlayerViewLeft == null) {
                break missingId;
            }

            id = R.id.iv_player_view_lock;

            ShapeImageView ivPlayerViewLock = rootView.findViewById(id);
            if (ivPlayerViewLock == null) {
                break missingId;
            }

            id = R.id.lav_player_view_lottie;

            // A LottieAnimationView must be present in the layout even though it is one of
            // thirteen checks; its absence stops bind like any other.
            LottieAnimationView lavPlayerViewLottie =
                rootView.findViewById(id);
            if (lavPlayerViewLottie == null) {
                break missingId;
            }

            id = R.id.ll_player_view_bottom;

            ShapeLinearLayout llPlayerViewBottom = rootView.findViewById(id);
            if (llPlayerViewBottom == null) {
                break missingId;
            }

            id = R.id.ll_player_view_top;

            // Type mismatch here would throw ClassCastException rather than the missing-view
            // error.
            ShapeFrameLayout llPlayerViewTop = rootView.findViewById(id);
            if (llPlayerViewTop == null) {
                break missingId;
            }

            id = R.id.sb_player_view_progress;

            AppCompatSeekBar sbPlayerViewProgress = rootView.findViewById(id);
            if (sbPlayerViewProgress == null) {
                break missingId;
            }

            id = R.id.tv_player_view_message;

            SmartTextView tvPlayerViewMessage = rootView.findViewById(id);
            if (tvPlayerViewMessage == null) {
                break missingId;
            }

            id = R.id.tv_player_view_play_time;

            AppCompatTextView tvPlayerViewPlayTime = rootView.findViewById(id);
            if (tvPlayerViewPlayTime == null) {
                break missingId;
            }

            id = R.id.tv_player_view_title;

            AppCompatTextView tvPlayerViewTitle = rootView.findViewById(id);
            if (tvPlayerViewTitle == null) {
                break missingId;
            }

            id = R.id.tv_player_view_total_time;

            AppCompatTextView tvPlayerViewTotalTime = rootView.findViewById(id);
            if (tvPlayerViewTotalTime == null) {
                break missingId;
            }

            id = R.id.vv_player_view_video;

            // Final lookup. Its position only matters when several ids are missing, since the
            // first failure is the one reported.
            VideoView vvPlayerViewVideo = rootView.findViewById(id);
            if (vvPlayerViewVideo == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed. The FrameLayout cast on the root is
            // the last check.
            return new WidgetPlayerViewBinding((FrameLayout) rootView

                , cvPlayerViewMessage

                , ivPlayerViewControl

                , ivPlayerViewLeft

                , ivPlayerViewLock

                , lavPlayerViewLottie

                , llPlayerViewBottom

                , llPlayerViewTop

                , sbPlayerViewProgress

                , tvPlayerViewMessage

                , tvPlayerViewPlayTime

                , tvPlayerViewTitle

                , tvPlayerViewTotalTime

                , vvPlayerViewVideo

            );
        }
        // Example: if the first four views are found but lav_player_view_lottie is not, id is
        // R.id.lav_player_view_lottie and its package:type/entry name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
            .concat(missingId));

    }

}
