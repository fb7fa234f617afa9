/*
 * Binds the color item layout. inflate passes the inflated R.layout.item_color root to bind. bind
 * requires one CircleImageView found by id and casts the root to RelativeLayout. The root fills
 * two fields, so getRoot() and container return the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.widget.CircleImageView;

import com.renbemex.circle.R;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView colorImageView;

  @NonNull
  public final RelativeLayout container;

  private ItemColorBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView colorImageView, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.colorImageView = colorImageView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the returned view the item root, not the
    // parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.mColor;
      CircleImageView colorImageView = rootView.findViewById(id);
      if (colorImageView == null) {
        break missingId;
      }

      // No lookup is needed, because container is the root view itself and cannot be missing.
      RelativeLayout container = (RelativeLayout) rootView;

      // The cast throws ClassCastException if the bound view is not a RelativeLayout. That failure
      // skips the missing-id path.
      return new ItemColorBinding((RelativeLayout) rootView, colorImageView, container);
    }
    // mColor is the only lookup, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
