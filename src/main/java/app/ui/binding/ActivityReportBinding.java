/*
 * Holds typed references to the views of the activity_report layout. Each inflate overload builds
 * the layout and passes its root to bind. bind looks up the edit text, the photo list and the
 * title bar by id, and stops at the first one that is absent. A binding therefore exists only once
 * every field points into that same view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.renbemex.circle.R;

public final class ActivityReportBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etReport;

  @NonNull
  public final RecyclerView rvPhotos;

  /**
   * This field is filled from the view whose id is titleBar2, not from an id named titleBar.
   */
  @NonNull
  public final TitleBar titleBar;

  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etReport, @NonNull RecyclerView rvPhotos,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.etReport = etReport;
    this.rvPhotos = rvPhotos;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it build layout params from
    // parent without adding the view. addView below attaches the root only when asked. When
    // attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order etReport, rvPhotos, titleBar2, and the first null ends the block.
    // If both rvPhotos and titleBar2 are absent, only rvPhotos is named in the exception.
    missingId: {
      id = R.id.etReport;
      ShapeEditText etReport = rootView.findViewById(id);
      if (etReport == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.titleBar2;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root throws
      // ClassCastException, even after all three lookups succeed.
      return new ActivityReportBinding((ConstraintLayout) rootView, etReport, rvPhotos, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
