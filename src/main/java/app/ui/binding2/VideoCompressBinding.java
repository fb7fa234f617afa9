/*
 * Binds the video compress screen, R.layout.activity_video_compress. The inflate overloads pass
 * the inflated root to bind. bind looks up eight child views in a fixed order, including an
 * ExoPlayer StyledPlayerView and a ShapeRadioGroup holding three quality RadioButtons, and casts
 * the root to ConstraintLayout. The root fills both rootView and container. The first missing id
 * aborts binding with an exception naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRadioGroup;

import com.renbemex.circle.R;

public final class VideoCompressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstFrameIv;

  @NonNull
  public final RadioButton highQualityRb;

  @NonNull
  public final RadioButton lowQualityRb;

  @NonNull
  public final RadioButton normalQualityRb;

  @NonNull
  public final ConstraintLayout videoControllerFl;

  @NonNull
  public final ShapeRadioGroup videoQualityTypeRg;

  /**
   * Holds the same object as rootView, so changes through container also affect getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private. bind is the only caller and passes already-checked views.
   */
  private VideoCompressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstFrameIv,
      @NonNull RadioButton highQualityRb, @NonNull RadioButton lowQualityRb,
      @NonNull RadioButton normalQualityRb, @NonNull ConstraintLayout videoControllerFl,
      @NonNull ShapeRadioGroup videoQualityTypeRg, @NonNull ConstraintLayout container,
      @NonNull StyledPlayerView playerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.firstFrameIv = firstFrameIv;
    this.highQualityRb = highQualityRb;
    this.lowQualityRb = lowQualityRb;
    this.normalQualityRb = normalQualityRb;
    this.videoControllerFl = videoControllerFl;
    this.videoQualityTypeRg = videoQualityTypeRg;
    this.container = container;
    this.playerView = playerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCompressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached and skip addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand makes inflate return this layout root, not the
    // parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCompressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Order runs from mFirstFrameIv to titleBar. If mLowQualityRb and player_view are both absent,
    // the message names mLowQualityRb.
    missingId: {
      id = R.id.mFirstFrameIv;
      ImageView firstFrameIv = rootView.findViewById(id);
      if (firstFrameIv == null) {
        break missingId;
      }

      id = R.id.mHighQualityRb;
      RadioButton highQualityRb = rootView.findViewById(id);
      if (highQualityRb == null) {
        break missingId;
      }

      id = R.id.mLowQualityRb;
      RadioButton lowQualityRb = rootView.findViewById(id);
      if (lowQualityRb == null) {
        break missingId;
      }

      id = R.id.mNormalQualityRb;
      RadioButton normalQualityRb = rootView.findViewById(id);
      if (normalQualityRb == null) {
        break missingId;
      }

      id = R.id.mVideoControllerFl;
      ConstraintLayout videoControllerFl = rootView.findViewById(id);
      if (videoControllerFl == null) {
        break missingId;
      }

      id = R.id.mVideoQualityTypeRg;
      ShapeRadioGroup videoQualityTypeRg = rootView.findViewById(id);
      if (videoQualityTypeRg == null) {
        break missingId;
      }

      // Placed between lookups but needs no id check, since it is the root itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // These ids follow a different naming style from the m-prefixed ones but are checked the
      // same way. A view of another class under the id throws ClassCastException at the
      // assignment.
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

      // The root cast requires a ConstraintLayout. It runs only after all eight lookups succeed.
      return new VideoCompressBinding((ConstraintLayout) rootView, firstFrameIv, highQualityRb,
          lowQualityRb, normalQualityRb, videoControllerFl, videoQualityTypeRg, container,
          playerView, titleBar);
    }
    // id is the last one assigned before the break, which is the view findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
