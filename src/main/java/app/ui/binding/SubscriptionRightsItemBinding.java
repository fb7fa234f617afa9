/*
 * Wraps the item_subscription_rights layout, a ConstraintLayout root with three text views under
 * tv_right_name, tv_right_normal and tv_right_vip. bind() finds each text view by ID, stopping at
 * the first missing one, and inflate() creates the view from the layout before binding it.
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

public final class SubscriptionRightsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rightNameText;

  @NonNull
  public final TextView normalText;

  @NonNull
  public final TextView vipText;

  private SubscriptionRightsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rightNameText, @NonNull TextView normalText, @NonNull TextView vipText) {
    this.rootView = rootView;
    this.rightNameText = rightNameText;
    this.normalText = normalText;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionRightsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionRightsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from the parent while keeping
    // it detached; it is added below only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_subscription_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionRightsItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; if tv_right_normal is missing, the block is left with id
    // set to it, so the message names tv_right_normal.
    int id;
    missingId: {
      id = R.id.tv_right_name;
      TextView rightNameText = (TextView) rootView.findViewById(id);
      if (rightNameText == null) {
        break missingId;
      }

      id = R.id.tv_right_normal;
      TextView normalText = (TextView) rootView.findViewById(id);
      if (normalText == null) {
        break missingId;
      }

      id = R.id.tv_right_vip;
      TextView vipText = (TextView) rootView.findViewById(id);
      if (vipText == null) {
        break missingId;
      }

      return new SubscriptionRightsItemBinding((ConstraintLayout) rootView, rightNameText,
          normalText, vipText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
