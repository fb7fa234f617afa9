/*
 * Binds the saved-video screen layout, R.layout.activity_saved_video, to typed fields. The inflate
 * overloads inflate it and pass the root to bind. bind requires twelve child views, checked one by
 * one in a fixed order, and a NestedScrollView root. Success returns an immutable binding. The
 * first view that is not found stops the lookups and raises an exception naming its id, so no
 * partial binding is ever returned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

import com.renbemex.circle.R;

public final class SavedVideoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeTextView addWatermarkIv;

  @NonNull
  public final ShapeTextView changeCoverIv;

  @NonNull
  public final ShapeTextView changeSpeedIv;

  @NonNull
  public final ShapeTextView cropTimeIv;

  @NonNull
  public final ShapeTextView playIv;

  @NonNull
  public final TextView savePathTitle;

  @NonNull
  public final TextView savedTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ShapeTextView videoCompressIv;

  @NonNull
  public final ImageView videoCoverIv;

  @NonNull
  public final ShapeTextView videoReversIv;

  /**
   * Private. bind is its sole caller and passes only the non-null views it found.
   */
  private SavedVideoBinding(@NonNull NestedScrollView rootView, @NonNull ShapeTextView addWatermarkIv,
      @NonNull ShapeTextView changeCoverIv, @NonNull ShapeTextView changeSpeedIv,
      @NonNull ShapeTextView cropTimeIv, @NonNull ShapeTextView playIv,
      @NonNull TextView savePathTitle, @NonNull TextView savedTitle, @NonNull TitleBar titleBar,
      @NonNull TextView titleTv, @NonNull ShapeTextView videoCompressIv,
      @NonNull ImageView videoCoverIv, @NonNull ShapeTextView videoReversIv) {
    this.rootView = rootView;
    this.addWatermarkIv = addWatermarkIv;
    this.changeCoverIv = changeCoverIv;
    this.changeSpeedIv = changeSpeedIv;
    this.cropTimeIv = cropTimeIv;
    this.playIv = playIv;
    this.savePathTitle = savePathTitle;
    this.savedTitle = savedTitle;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.videoCompressIv = videoCompressIv;
    this.videoCoverIv = videoCoverIv;
    this.videoReversIv = videoReversIv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView itself, the view to hand to setContentView or a parent.
    return rootView;
  }

  @NonNull
  public static SavedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean nothing is attached, so the addView branch never runs on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent. The parent still
    // supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_saved_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups go from mAddWatermarkIv to mVideoReversIv. With mPlayIv and mTitleTv both missing,
    // the error names mPlayIv, since the earlier break ends the block.
    missingId: {
      id = R.id.mAddWatermarkIv;
      ShapeTextView addWatermarkIv = rootView.findViewById(id);
      if (addWatermarkIv == null) {
        break missingId;
      }

      id = R.id.mChangeCoverIv;
      ShapeTextView changeCoverIv = rootView.findViewById(id);
      if (changeCoverIv == null) {
        break missingId;
      }

      id = R.id.mChangeSpeedIv;
      ShapeTextView changeSpeedIv = rootView.findViewById(id);
      if (changeSpeedIv == null) {
        break missingId;
      }

      id = R.id.mCropTimeIv;
      ShapeTextView cropTimeIv = rootView.findViewById(id);
      if (cropTimeIv == null) {
        break missingId;
      }

      id = R.id.mPlayIv;
      ShapeTextView playIv = rootView.findViewById(id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.mSavePathTitle;
      TextView savePathTitle = rootView.findViewById(id);
      if (savePathTitle == null) {
        break missingId;
      }

      id = R.id.mSavedTitle;
      TextView savedTitle = rootView.findViewById(id);
      if (savedTitle == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      // The assignment types each result, so a TitleBar id that resolves to a different view class
      // throws ClassCastException rather than the missing-view error.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.mVideoCompressIv;
      ShapeTextView videoCompressIv = rootView.findViewById(id);
      if (videoCompressIv == null) {
        break missingId;
      }

      id = R.id.mVideoCoverIv;
      ImageView videoCoverIv = rootView.findViewById(id);
      if (videoCoverIv == null) {
        break missingId;
      }

      id = R.id.mVideoReversIv;
      ShapeTextView videoReversIv = rootView.findViewById(id);
      if (videoReversIv == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. The cast fails only after all twelve lookups succeed.
      return new SavedVideoBinding((NestedScrollView) rootView, addWatermarkIv, changeCoverIv,
          changeSpeedIv, cropTimeIv, playIv, savePathTitle, savedTitle, titleBar, titleTv,
          videoCompressIv, videoCoverIv, videoReversIv);
    }
    // Reached only by a break, so id is the view that came back null. Its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
