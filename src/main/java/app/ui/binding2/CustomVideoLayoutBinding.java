/*
 * Holds typed references to the views of the video_layout_custom_diy layout so callers skip
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind, and
 * bind can also be called directly on a tree inflated elsewhere. Bind resolves fourteen children
 * by ID and stores them in final fields. If any child is absent it throws a NullPointerException
 * naming the first missing ID, so every instance holds a full set of non-null references, with
 * getRoot returning the top-level RelativeLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

public final class CustomVideoLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it so callers can attach it
   * or use it as content.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView backTinyIv;

  @NonNull public final TextView currentTv;

  @NonNull public final ImageView fullscreenIv;

  @NonNull public final LinearLayout layoutBottom;

  @NonNull public final LinearLayout layoutTop;

  @NonNull public final ProgressBar loadingBar;

  @NonNull public final ImageView lockScreenIv;

  @NonNull public final SeekBar progressSeekBar;

  @NonNull public final ImageView smallCloseIv;

  @NonNull public final ImageView startIv;

  @NonNull public final RelativeLayout surfaceContainer;

  @NonNull public final RelativeLayout thumbLayout;

  @NonNull public final TextView titleTv;

  @NonNull public final TextView totalTv;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private CustomVideoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backTinyIv,
                                   @NonNull TextView currentTv, @NonNull ImageView fullscreenIv, @NonNull LinearLayout layoutBottom,
                                   @NonNull LinearLayout layoutTop, @NonNull ProgressBar loadingBar,
                                   @NonNull ImageView lockScreenIv, @NonNull SeekBar progressSeekBar,
                                   @NonNull ImageView smallCloseIv, @NonNull ImageView startIv,
                                   @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumbLayout,
                                   @NonNull TextView titleTv, @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.backTinyIv = backTinyIv;
    this.currentTv = currentTv;
    this.fullscreenIv = fullscreenIv;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loadingBar = loadingBar;
    this.lockScreenIv = lockScreenIv;
    this.progressSeekBar = progressSeekBar;
    this.smallCloseIv = smallCloseIv;
    this.startIv = startIv;
    this.surfaceContainer = surfaceContainer;
    this.thumbLayout = thumbLayout;
    this.titleTv = titleTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from the
    // layout's attributes; attachToRoot stays false and attaching is done by hand below, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.video_layout_custom_diy, parent, false);
    if (attachToParent) {
      // This runs before bind, so if a child is missing the root is already in the parent when the
      // exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVideoLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor call and landing
    // on the error path below; id still holds the ID whose lookup failed.
    missingId: {
      // Lookups run in this fixed order, so if both back_tiny and title are absent only back_tiny
      // is named in the exception.
      id = R.id.back_tiny;
      ImageView backTinyIv = rootView.findViewById(id);
      if (backTinyIv == null) {
        break missingId;
      }

      id = R.id.current;
      TextView currentTv = rootView.findViewById(id);
      if (currentTv == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreenIv = rootView.findViewById(id);
      if (fullscreenIv == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreenIv = rootView.findViewById(id);
      if (lockScreenIv == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progressSeekBar = rootView.findViewById(id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallCloseIv = rootView.findViewById(id);
      if (smallCloseIv == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView startIv = rootView.findViewById(id);
      if (startIv == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumbLayout = rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.total;
      TextView totalTv = rootView.findViewById(id);
      if (totalTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here even after all fourteen children were found.
      return new CustomVideoLayoutBinding((RelativeLayout) rootView, backTinyIv, currentTv,
              fullscreenIv, layoutBottom, layoutTop, loadingBar, lockScreenIv, progressSeekBar,
              smallCloseIv, startIv, surfaceContainer, thumbLayout, titleTv, totalTv);
    }
    // getResourceName returns the package:type/entry form, so a missing current view gives
    // "Missing required view with ID: <package>:id/current".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
