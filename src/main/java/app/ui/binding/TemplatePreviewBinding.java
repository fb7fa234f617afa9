/*
 * Binds item_template_preview: a ConstraintLayout root with a cover ImageView, a StyledPlayerView
 * and a ProgressBar. bind exposes the root twice, once through getRoot and once as the container
 * field. It checks the three child IDs in order and throws for the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.renbemex.circle.R;

public final class TemplatePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  /**
   * Holds the same object as rootView, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  private TemplatePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
      @NonNull ConstraintLayout container, @NonNull StyledPlayerView playerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.container = container;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_template_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      ImageView coverImage = rootView.findViewById(R.id.iv_cover);
      if (coverImage == null) {
        id = R.id.iv_cover;
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it needs no null check. A root that
      // is not a ConstraintLayout throws ClassCastException here, before the player lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      StyledPlayerView playerView = rootView.findViewById(R.id.player_view);
      if (playerView == null) {
        id = R.id.player_view;
        break missingId;
      }

      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      return new TemplatePreviewBinding((ConstraintLayout) rootView, coverImage, container,
          playerView, progressBar);
    }
    // The message names whichever of iv_cover, player_view or progress_bar was checked first and
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
