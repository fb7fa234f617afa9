/*
 * View binding for the change-speed layout, built the same way as the watermark binding: inflate
 * without attaching, add the root to the parent only when asked, then bind each required child id
 * in a fixed order. A missing id ends binding with NullPointerException naming that id. The root
 * ConstraintLayout also serves as contentLayout, and the player comes from id mPlayerWp.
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
import com.zhouyou.view.seekbar.SignSeekBar;

import com.renbemex.circle.R;

public final class ChangeSpeedBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView firstFrameIv;

    /**
     * Filled from id mImageProgressVpv.
     */
    @NonNull
    public final VideoProgressView progressView;

    /**
     * Set to the root view itself, not a separate child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView playIv;

    @NonNull
    public final FrameLayout playerControllerFrame;

    /**
     * Filled from id mPlayerWp, not mPlayer as in the watermark layout.
     */
    @NonNull
    public final WatermarkPlayer player;

    @NonNull
    public final TextView playingTimeTv;

    /**
     * Filled from id mRelativeLayoutSpeedSsb.
     */
    @NonNull
    public final RelativeLayout speedLayout;

    @NonNull
    public final RelativeLayout playLayout;

    /**
     * Filled from id mSpeedSsb.
     */
    @NonNull
    public final SignSeekBar speedSeekBar;

    @NonNull
    public final ImageView startIv;

    @NonNull
    public final TextView totalDurationTv;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private; bind supplies the arguments in lookup order, with the root passed first and fifth.
     */
    private ChangeSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mBottomCl,
                               @NonNull ImageView mFirstFrameIv,
                               @NonNull VideoProgressView mImageProgressVpv, @NonNull ConstraintLayout parent,
                               @NonNull ImageView mPlayIv, @NonNull FrameLayout mPlayerControllerFl,
                               @NonNull WatermarkPlayer mPlayerWp, @NonNull TextView mPlayingTimeTv,
                               @NonNull RelativeLayout mRelativeLayoutSpeedSsb, @NonNull RelativeLayout mRlPlay,
                               @NonNull SignSeekBar mSpeedSsb, @NonNull ImageView mStartIv,
                               @NonNull TextView mTotalDurationTv, @NonNull TitleBar titleBarRoot) {
        this.rootLayout = rootView;
        this.bottomLayout = mBottomCl;
        this.firstFrameIv = mFirstFrameIv;
        this.progressView = mImageProgressVpv;
        this.contentLayout = parent;
        this.playIv = mPlayIv;
        this.playerControllerFrame = mPlayerControllerFl;
        this.player = mPlayerWp;
        this.playingTimeTv = mPlayingTimeTv;
        this.speedLayout = mRelativeLayoutSpeedSsb;
        this.playLayout = mRlPlay;
        this.speedSeekBar = mSpeedSsb;
        this.startIv = mStartIv;
        this.totalDurationTv = mTotalDurationTv;
        this.titleBar = titleBarRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChangeSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeSpeedBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the result is the layout root; a given parent only provides
        // layout parameters.
        View root = inflater.inflate(R.layout.activity_change_speed, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeSpeedBinding bind(@NonNull View rootView) {
        // id tracks the id under check so the failure message can name whichever lookup returned
        // null.
        int id = R.id.mBottomCl;
        ConstraintLayout mBottomCl = rootView.findViewById(id);
        if (mBottomCl != null) {
            id = R.id.mFirstFrameIv;
            ImageView mFirstFrameIv = rootView.findViewById(id);
            if (mFirstFrameIv != null) {
                id = R.id.mImageProgressVpv;
                VideoProgressView mImageProgressVpv = rootView.findViewById(id);
                if (mImageProgressVpv != null) {
                    // 根布局同时作为内容布局
                    ConstraintLayout mParent = (ConstraintLayout) rootView;
                    id = R.id.mPlayIv;
                    ImageView mPlayIv = rootView.findViewById(id);
                    if (mPlayIv != null) {
                        id = R.id.mPlayerControllerFl;
                        FrameLayout mPlayerControllerFl = rootView.findViewById(id);
                        if (mPlayerControllerFl != null) {
                            id = R.id.mPlayerWp;
                            WatermarkPlayer mPlayerWp = rootView.findViewById(id);
                            if (mPlayerWp != null) {
                                id = R.id.mPlayingTimeTv;
                                TextView mPlayingTimeTv = rootView.findViewById(id);
                                if (mPlayingTimeTv != null) {
                                    id = R.id.mRelativeLayoutSpeedSsb;
                                    RelativeLayout mRelativeLayoutSpeedSsb = rootView.findViewById(id);
                                    if (mRelativeLayoutSpeedSsb != null) {
                                        id = R.id.mRlPlay;
                                        RelativeLayout mRlPlay = rootView.findViewById(id);
                                        if (mRlPlay != null) {
                                            id = R.id.mSpeedSsb;
                                            SignSeekBar mSpeedSsb = rootView.findViewById(id);
                                            if (mSpeedSsb != null) {
                                                id = R.id.mStartIv;
                                                ImageView mStartIv = rootView.findViewById(id);
                                                if (mStartIv != null) {
                                                    id = R.id.mTotalDurationTv;
                                                    TextView mTotalDurationTv = rootView.findViewById(id);
                                                    if (mTotalDurationTv != null) {
                                                        id = R.id.titleBar;
                                                        TitleBar titleBar = rootView.findViewById(id);
                                                        if (titleBar != null) {
                                                            // Reached only after every child lookup and the root
                                                            // cast succeed.
                                                            return new ChangeSpeedBinding(mParent,
                                                                    mBottomCl,
                                                                    mFirstFrameIv,
                                                                    mImageProgressVpv,
                                                                    mParent,
                                                                    mPlayIv,
                                                                    mPlayerControllerFl,
                                                                    mPlayerWp,
                                                                    mPlayingTimeTv,
                                                                    mRelativeLayoutSpeedSsb,
                                                                    mRlPlay,
                                                                    mSpeedSsb,
                                                                    mStartIv,
                                                                    mTotalDurationTv,
                                                                    titleBar);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if mSpeedSsb is absent, the chain stops there with id equal to R.id.mSpeedSsb,
        // and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
