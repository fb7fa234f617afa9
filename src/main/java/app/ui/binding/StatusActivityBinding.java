/*
 * Binds the status_activity layout, a LinearLayout root with one StatusLayout child found by id
 * hl_status_hint; inflate builds the tree and bind wraps it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.circle.widget.StatusLayout;

public final class StatusActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final StatusLayout hintLayout;

  /**
   * Private; only bind constructs it, after the lookup succeeded.
   */
  private StatusActivityBinding(@NonNull LinearLayout root, @NonNull StatusLayout hintLayout) {
    this.root = root;
    this.hintLayout = hintLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup leaves the root already in parent.
    return bind(root);
  }

  @NonNull
  public static StatusActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by that id.
    int id;
    // With a single lookup, the only failure reported is hl_status_hint; the break skips the
    // return and reaches the throw.
    missingId: {
      id = R.id.hl_status_hint;
      StatusLayout hintLayout = rootView.findViewById(id);
      if (hintLayout == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout, else ClassCastException.
      return new StatusActivityBinding((LinearLayout) rootView, hintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
