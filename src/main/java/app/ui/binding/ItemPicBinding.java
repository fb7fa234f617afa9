/*
 * Binds the item_pic layout, a ConstraintLayout root holding a CircleImageView and a
 * ConstraintLayout with id cl_circle. inflate creates the layout and forwards its root to bind.
 * bind requires both ids and reports the first one missing by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.circle.widget.CircleImageView;

/**
 * ViewBinding for {@code R.layout.item_pic}
 */
public final class ItemPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civPic;

  @NonNull
  public final ConstraintLayout clCircle;

  private ItemPicBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civPic,
      @NonNull ConstraintLayout clCircle) {
    this.rootView = rootView;
    this.civPic = civPic;
    this.clCircle = clCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false in the inflater call. A true attachToParent is honoured through
    // addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.civ_pic;
      // findViewById also matches the view it is called on. If the root carries this id, the root
      // itself is returned.
      CircleImageView civPic = (CircleImageView) rootView.findViewById(id);
      if (civPic == null) {
        break missingId;
      }

      // cl_circle is looked up by id like any other view, so it may be the root itself or a
      // descendant, as long as it is a ConstraintLayout.
      id = R.id.cl_circle;
      ConstraintLayout clCircle = (ConstraintLayout) rootView.findViewById(id);
      if (clCircle == null) {
        break missingId;
      }

      return new ItemPicBinding((ConstraintLayout) rootView, civPic, clCircle);
    }
    // id holds whichever of the two ids failed last, and its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
