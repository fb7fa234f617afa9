/*
 * Binds item_tryout: a ConstraintLayout row with a description TextView, a time TextView and a
 * plain View divider. bind finds them in that order and throws naming the first missing ID. The
 * inflate overloads build the view and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

public final class TryoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView timeText;

  /**
   * Typed as plain View, so any widget class at v_line satisfies bind; without a cast, only View
   * methods are available.
   */
  @NonNull
  public final View divider;

  private TryoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView timeText, @NonNull View divider) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.timeText = timeText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the row the parent's layout params. Adding
    // it is left to the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tryout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryoutItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      TextView descriptionText = rootView.findViewById(R.id.tv_desc);
      if (descriptionText == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      TextView timeText = rootView.findViewById(R.id.tv_time);
      if (timeText == null) {
        id = R.id.tv_time;
        break missingId;
      }

      View divider = rootView.findViewById(R.id.v_line);
      if (divider == null) {
        id = R.id.v_line;
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type is reported only after all
      // three children are found.
      return new TryoutItemBinding((ConstraintLayout) rootView, descriptionText, timeText, divider);
    }
    // For example, a row lacking tv_time but having tv_desc fails here with tv_time's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
