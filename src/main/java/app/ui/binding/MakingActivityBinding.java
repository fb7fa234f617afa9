/*
 * Binds activity_making, a layout with a ConstraintLayout root and seven required children: an
 * ImageView, a ProgressBar, three TextViews, a TitleBar and a LinearLayout exposed as adContainer.
 * inflate creates the tree, and bind resolves each child by ID. bind returns the holder only when
 * all children are found and otherwise throws NullPointerException with the name of the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.renbemex.circle.R;

/**
 * ViewBinding for {@code activity_making.xml} layout resource.
 */
public final class MakingActivityBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * labelText and detailText come from the IDs textView11 and textView9. Callers use the field
   * names, not the IDs, so renaming these IDs in the layout only means changing the lookups in
   * bind.
   */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout adContainer;

  /**
   * labelText and detailText are adjacent TextView parameters, and bind passes them in the same
   * order. Reordering either side would swap the two views without a compile error.
   */
  private MakingActivityBinding(@NonNull ConstraintLayout root, @NonNull ImageView coverImage,
      @NonNull ProgressBar progressBar, @NonNull TextView labelText,
      @NonNull TextView detailText, @NonNull TitleBar titleBar, @NonNull TextView progressText,
      @NonNull LinearLayout adContainer) {
    this.root = root;
    this.coverImage = coverImage;
    this.progressBar = progressBar;
    this.labelText = labelText;
    this.detailText = detailText;
    this.titleBar = titleBar;
    this.progressText = progressText;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MakingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_making, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and a break leaves id at the failing ID. For example, a
    // missing vBannerAdContainer is reported only after the six earlier views have been found.
    missingId: {
      id = R.id.iv_cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.vBannerAdContainer;
      LinearLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, after every child lookup has passed.
      return new MakingActivityBinding((ConstraintLayout) rootView, coverImage, progressBar,
          labelText, detailText, titleBar, progressText, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
