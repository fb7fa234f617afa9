/*
 * Binds the custom_dialog layout: inflate builds the tree and bind fetches its single confirm
 * button by id, returning a holder whose root is the CardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

public final class CustomDialogBinding implements ViewBinding {

  @NonNull
  private final CardView root;

  @NonNull
  public final AppCompatButton confirmButton;

  private CustomDialogBinding(@NonNull CardView root, @NonNull AppCompatButton confirmButton) {
    this.root = root;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from androidx.core's R class while the button id comes from the
    // app's R class. bind needs the inflated tree to contain btn_dialog_custom_ok.
    View root = inflater.inflate(androidx.core.R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The view is attached before bind runs, so it stays attached
      // even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by that id.
    int id;
    missingId: {
      id = R.id.btn_dialog_custom_ok;
      AppCompatButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CardView.
      return new CustomDialogBinding((CardView) rootView, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
