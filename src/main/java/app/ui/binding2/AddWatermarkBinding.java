/*
 * View binding for the add-watermark layout: it inflates that layout and collects its views into
 * final typed fields. inflate always inflates without attaching, then adds the root to the parent
 * itself when asked, and hands the root to bind. bind looks up each required child id in a fixed
 * order. The first id that is not found stops the lookup and raises NullPointerException naming
 * that id, so a binding is made only when every view is present. The root ConstraintLayout is
 * stored twice, as the root and as contentLayout, and the colour picker child is wrapped in its
 * own nested binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.renbemex.remove.view.DoodleView;
import com.renbemex.remove.view.VideoProgressView;
import com.renbemex.remove.view.WatermarkPlayer;
import com.xiaopo.flying.sticker.StickerView;

import com.renbemex.circle.R;

public final class AddWatermarkBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Nested binding built from the view with id mDoodleColorPickerCl, giving typed access to that
     * included layout's children.
     */
    @NonNull
    public final DoodleColorPickerBinding doodleColorPickerBinding;

    /**
     * Filled from id mDoodleWaterMarkIv, which bind looks up as a TextView.
     */
    @NonNull
    public final TextView waterMarkTv;

    /**
     * Filled from id mDv.
     */
    @NonNull
    public final DoodleView doodleView;

    @NonNull
    public final TextView endTimeTv;

    @NonNull
    public final ImageView firstFrameIv;

    /**
     * Filled from id mImageProgressVpv.
     */
    @NonNull
    public final VideoProgressView videoProgressView;

    @NonNull
    public final TextView imageWaterMarkTv;

    /**
     * Not a separate child: bind passes the root view itself here.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView playAndPauseIv;

    /**
     * Filled from id mPlayer.
     */
    @NonNull
    public final WatermarkPlayer player;

    /**
     * Filled from id mPlayerControllerFl.
     */
    @NonNull
    public final FrameLayout playerControllerFrame;

    /**
     * Filled from id mRlPlay.
     */
    @NonNull
    public final RelativeLayout playLayout;

    @NonNull
    public final ImageView seekToStartIv;

    @NonNull
    public final TextView sizeFreeTv;

    @NonNull
    public final TextView startTimeTv;

    /**
     * Filled from id mStickerViewSv.
     */
    @NonNull
    public final StickerView stickerView;

    /**
     * Filled from id mWaterMarkOptionsLl.
     */
    @NonNull
    public final LinearLayout waterMarkOptionsRow;

    /**
     * Filled from id mWatermarkOptionsCl.
     */
    @NonNull
    public final ConstraintLayout watermarkOptionsLayout;

    /**
     * Filled from id mWatersFl.
     */
    @NonNull
    public final FrameLayout watersFrame;

    /**
     * Filled from id titleBar.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so instances come only from bind; the arguments arrive in the order bind found
     * them, and the first and ninth are the same root layout.
     */
    private AddWatermarkBinding(@NonNull ConstraintLayout rootView,
                                @NonNull DoodleColorPickerBinding doodleColorPickerBinding,
                                @NonNull TextView doodleWaterMarkIv,
                                @NonNull DoodleView dv,
                                @NonNull TextView endTimeTv,
                                @NonNull ImageView firstFrameIv,
                                @NonNull VideoProgressView imageProgressVpv,
                                @NonNull TextView imageWaterMarkTv,
                                @NonNull ConstraintLayout parent,
                                @NonNull ImageView playAndPauseIv,
                                @NonNull WatermarkPlayer player,
                                @NonNull FrameLayout playerControllerFl,
                                @NonNull RelativeLayout rlPlay,
                                @NonNull ImageView seekToStartIv,
                                @NonNull TextView sizeFreeTv,
                                @NonNull TextView startTimeTv,
                                @NonNull StickerView stickerViewSv,
                                @NonNull LinearLayout waterMarkOptionsLl,
                                @NonNull ConstraintLayout watermarkOptionsCl,
                                @NonNull FrameLayout watersFl,
                                @NonNull TitleBar titleBarRoot) {
        this.rootLayout = rootView;
        this.doodleColorPickerBinding = doodleColorPickerBinding;
        this.waterMarkTv = doodleWaterMarkIv;
        this.doodleView = dv;
        this.endTimeTv = endTimeTv;
        this.firstFrameIv = firstFrameIv;
        this.videoProgressView = imageProgressVpv;
        this.imageWaterMarkTv = imageWaterMarkTv;
        this.contentLayout = parent;
        this.playAndPauseIv = playAndPauseIv;
        this.player = player;
        this.playerControllerFrame = playerControllerFl;
        this.playLayout = rlPlay;
        this.seekToStartIv = seekToStartIv;
        this.sizeFreeTv = sizeFreeTv;
        this.startTimeTv = startTimeTv;
        this.stickerView = stickerViewSv;
        this.waterMarkOptionsRow = waterMarkOptionsLl;
        this.watermarkOptionsLayout = watermarkOptionsCl;
        this.watersFrame = watersFl;
        this.titleBar = titleBarRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AddWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container to build its layout parameters from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddWatermarkBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching, so a given parent only supplies layout
        // parameters, and the returned view is always the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_add_watermark, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddWatermarkBinding bind(@NonNull View rootView) {
        // id always holds the id being checked, so after a failed lookup it names the missing view
        // in the error below.
        int id = R.id.mDoodleColorPickerCl;
        View mDoodleColorPickerCl = rootView.findViewById(id);
        if (mDoodleColorPickerCl != null) {
            // Wraps the found include root in DoodleColorPickerBinding before the remaining ids
            // are checked.
            DoodleColorPickerBinding _mDoodleColorPickerCl = DoodleColorPickerBinding.bind(mDoodleColorPickerCl);
            id = R.id.mDoodleWaterMarkIv;
            TextView mDoodleWaterMarkIv = rootView.findViewById(id);
            if (mDoodleWaterMarkIv != null) {
                id = R.id.mDv;
                DoodleView mDv = rootView.findViewById(id);
                if (mDv != null) {
                    id = R.id.mEndTimeTv;
                    TextView mEndTimeTv = rootView.findViewById(id);
                    if (mEndTimeTv != null) {
                        id = R.id.mFirstFrameIv;
                        ImageView mFirstFrameIv = rootView.findViewById(id);
                        if (mFirstFrameIv != null) {
                            id = R.id.mImageProgressVpv;
                            VideoProgressView mImageProgressVpv = rootView.findViewById(id);
                            if (mImageProgressVpv != null) {
                                id = R.id.mImageWaterMarkTv;
                                TextView mImageWaterMarkTv = rootView.findViewById(id);
                                if (mImageWaterMarkTv != null) {
                                    // 根布局同时作为内容布局
                                    ConstraintLayout mParent = (ConstraintLayout) rootView;
                                    id = R.id.mPlayAndPauseIv;
                                    ImageView mPlayAndPauseIv = rootView.findViewById(id);
                                    if (mPlayAndPauseIv != null) {
                                        id = R.id.mPlayer;
                                        WatermarkPlayer mPlayer = rootView.findViewById(id);
                                        if (mPlayer != null) {
                                            id = R.id.mPlayerControllerFl;
                                            FrameLayout mPlayerControllerFl = rootView.findViewById(id);
                                            if (mPlayerControllerFl != null) {
                                                id = R.id.mRlPlay;
                                                RelativeLayout mRlPlay = rootView.findViewById(id);
                                                if (mRlPlay != null) {
                                                    id = R.id.mSeekToStartIv;
                                                    ImageView mSeekToStartIv = rootView.findViewById(id);
                                                    if (mSeekToStartIv != null) {
                                                        id = R.id.mSizeFreeTv;
                                                        TextView mSizeFreeTv = rootView.findViewById(id);
                                                        if (mSizeFreeTv != null) {
                                                            id = R.id.mStartTimeTv;
                                                            TextView mStartTimeTv = rootView.findViewById(id);
                                                            if (mStartTimeTv != null) {
                                                                id = R.id.mStickerViewSv;
                                                                StickerView mStickerViewSv = rootView.findViewById(id);
                                                                if (mStickerViewSv != null) {
                                                                    id = R.id.mWaterMarkOptionsLl;
                                                                    LinearLayout mWaterMarkOptionsLl = rootView.findViewById(id);
                                                                    if (mWaterMarkOptionsLl != null) {
                                                                        id = R.id.mWatermarkOptionsCl;
                                                                        ConstraintLayout mWatermarkOptionsCl = rootView.findViewById(id);
                                                                        if (mWatermarkOptionsCl != null) {
                                                                            id = R.id.mWatersFl;
                                                                            FrameLayout mWatersFl = rootView.findViewById(id);
                                                                            if (mWatersFl != null) {
                                                                                id = R.id.titleBar;
                                                                                TitleBar titleBar = rootView.findViewById(id);
                                                                                if (titleBar != null) {
                                                                                    // Reached only when every lookup succeeded; mParent
                                                                                    // is passed as both the root and contentLayout.
                                                                                    return new AddWatermarkBinding(mParent,
                                                                                            _mDoodleColorPickerCl,
                                                                                            mDoodleWaterMarkIv,
                                                                                            mDv,
                                                                                            mEndTimeTv,
                                                                                            mFirstFrameIv,
                                                                                            mImageProgressVpv,
                                                                                            mImageWaterMarkTv,
                                                                                            mParent,
                                                                                            mPlayAndPauseIv,
                                                                                            mPlayer,
                                                                                            mPlayerControllerFl,
                                                                                            mRlPlay,
                                                                                            mSeekToStartIv,
                                                                                            mSizeFreeTv,
                                                                                            mStartTimeTv,
                                                                                            mStickerViewSv,
                                                                                            mWaterMarkOptionsLl,
                                                                                            mWatermarkOptionsCl,
                                                                                            mWatersFl,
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
                            }
                        }
                    }
                }
            }
        }
        // Example: if mPlayer is missing, id still equals R.id.mPlayer, getResourceName returns
        // its full resource name, and the message reads Missing required view with ID: followed by
        // that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means bind never hands back a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
