/*
 * Binds status_item, a layout whose root is itself an AppCompatTextView, so the root and
 * statusText are the same view and bind does no ID lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

/**
 * ViewBinding for {@code status_item.xml} layout resource.
 */
public final class StatusItemBinding implements ViewBinding {

  @NonNull
  private final AppCompatTextView root;

  @NonNull
  public final AppCompatTextView statusText;

  private StatusItemBinding(@NonNull AppCompatTextView root, @NonNull AppCompatTextView statusText) {
    this.root = root;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusItemBinding bind(@NonNull View rootView) {
    // There is no child view to find, so the only check is on rootView itself; a null argument
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts throw ClassCastException if the root view is not an AppCompatTextView.
    AppCompatTextView statusText = (AppCompatTextView) rootView;

    return new StatusItemBinding((AppCompatTextView) rootView, statusText);
  }
}
