/*
 * Binds the video_select_item layout, whose root is a RatioFrameLayout, to a check container, a
 * checkbox, a ScaleImageView thumbnail and duration and size texts. inflate builds the item and
 * hands it to bind, which looks up the five IDs in a fixed order and builds the holder only when
 * all five are found, otherwise it throws naming the missing ID. getRoot returns the
 * RatioFrameLayout itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.widget.layout.RatioFrameLayout;
import com.renbemex.widget.view.ScaleImageView;

public final class VideoSelectItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  /**
   * Holds the view with ID fl_video_select_check, which wraps the checkbox below.
   */
  @NonNull
  public final FrameLayout checkContainer;

  /**
   * Holds the view with ID iv_video_select_check; despite the iv_ prefix in its ID, it is looked
   * up as an AppCompatCheckBox.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Holds the view with ID iv_video_select_image.
   */
  @NonNull
  public final ScaleImageView thumbnail;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView sizeText;

  private VideoSelectItemBinding(@NonNull RatioFrameLayout rootView,
      @NonNull FrameLayout checkContainer, @NonNull AppCompatCheckBox checkBox,
      @NonNull ScaleImageView thumbnail, @NonNull AppCompatTextView durationText,
      @NonNull AppCompatTextView sizeText) {
    this.rootView = rootView;
    this.checkContainer = checkContainer;
    this.checkBox = checkBox;
    this.thumbnail = thumbnail;
    this.durationText = durationText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach option stays false so the returned View is the RatioFrameLayout root
    // needed by bind; attaching, when requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.video_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSelectItemBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup, so the exception names the first missing view; if only
    // tv_video_select_size is absent, the message names it after four successful lookups.
    int id;
    missingId: {
      id = R.id.fl_video_select_check;
      FrameLayout checkContainer = rootView.findViewById(id);
      if (checkContainer == null) {
        break missingId;
      }

      id = R.id.iv_video_select_check;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_video_select_image;
      ScaleImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_video_select_duration;
      AppCompatTextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_video_select_size;
      AppCompatTextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      // Casting to RatioFrameLayout means bind accepts only this layout's root; any other root
      // type fails here with a ClassCastException.
      return new VideoSelectItemBinding((RatioFrameLayout) rootView, checkContainer, checkBox,
          thumbnail, durationText, sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
