/*
 * Binds the item_special layout, whose ConstraintLayout root contains one ImageView with id
 * iv_special. bind looks up only that image; the root is exposed both through getRoot and through
 * the layout field. inflate creates the layout and funnels its root into bind, which throws with
 * the id's name when the image is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

/**
 * ViewBinding for {@code R.layout.item_special}
 */
public final class ItemSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView specialImage;

  @NonNull
  public final ConstraintLayout layout;

  private ItemSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView specialImage, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.specialImage = specialImage;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. A true attachToParent adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only one lookup can fail here, so the block exits early only when iv_special is missing.
    missingId: {
      id = R.id.iv_special;
      ImageView specialImage = (ImageView) rootView.findViewById(id);
      if (specialImage == null) {
        break missingId;
      }

      // The root is cast once and reused for both root and layout, so the two fields always refer
      // to one view. A root of another class throws ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ItemSpecialBinding(layout, specialImage, layout);
    }
    // Reached only when iv_special was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
